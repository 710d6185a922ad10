/*
 * Draws one fund-comparison profit line chart, selected by a position index taken from the
 * arguments. The data arrives in an Otto FundCompareProfitListEvent. onCreate reads the position,
 * and setupViews creates the presenter; the event handler also creates it if the event comes
 * first. For positions 0 to 3 the handler has the presenter build a chart model. It shows the
 * chart with a custom legend only when some series has at least two points, and otherwise shows
 * the no-data layout. Tapping the chart opens FundCompareBigChartActivity with the position and
 * the last received list as JSON. onDestroyView releases the presenter.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.FundCompareProfitChartBean;
import com.cyralor.ppw.bean.local.FundCompareChartModel;
import com.cyralor.ppw.bean.local.FundCompareProfitChartModel;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.event.FundCompareProfitListEvent;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.activity.FundCompareBigChartActivity;
import com.cyralor.ppw.ui.helper.FundComparePresenter;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.ProfitChartTitleLayout;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class FundCompareChartFragment extends BaseFragment {

    /**
     * Argument key shared by newInstance and onCreate.
     */
    private static final String KEY_POSITION = "position";

    @BindView(R.id.chart_profit)
    LineChartLayoutView profitChart;
    @BindView(R.id.layout_data)
    LinearLayout layoutData;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.tv_nodate_des)
    TextView tvNodateDes;
    @BindView(R.id.ll_lengent)
    LinearLayout llLengent;


    /**
     * Stays 0 when the fragment has no arguments.
     */
    private int position;
    private FundComparePresenter dataProcessor;
    /**
     * The last list received from the event, kept so onclick can forward it. It is null until the
     * first event arrives.
     */
    private List<FundCompareProfitChartBean.ListBean> profitList;


    public static FundCompareChartFragment newInstance(int position) {
        FundCompareChartFragment fragment = new FundCompareChartFragment();
        Bundle args = new Bundle();
        args.putInt(KEY_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_fun_compare_chart;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(KEY_POSITION);
        }
    }

    @Override
    protected void setupViews() {
        // Created with a null view; in this class it is only used to build chart models and is
        // destroyed in onDestroyView.
        dataProcessor = new FundComparePresenter(null);
    }

    @Subscribe
    public void onFundCompareChartEvent(FundCompareProfitListEvent event) {
        // The event can be delivered before setupViews has run, so the processor is also created
        // here.
        if (dataProcessor == null) {
            dataProcessor = new FundComparePresenter(null);
        }
        // A detached fragment, a null event or unbound views switch to state 1 and stop before
        // anything is read from the event.
        if (isDetached() || event == null || layoutData == null) {
            ViewUtils.toggleViews(1, layoutData, layoutNoData);
            return;
        }

        // Starts as an empty model. A position outside 0 to 3 matches no case below and keeps this
        // default.
        FundCompareChartModel model = new FundCompareChartModel();
        profitList = event.getItems();
        if (profitList == null || profitList.size() == 0) {
            ViewUtils.toggleViews(1, layoutData, layoutNoData);
        } else {

            // Each case passes its own number as the chart type, so cases 0 to 3 are the same as
            // buildProfitChartModel(position, profitList).
            switch (position) {
                case 0:
                    model = dataProcessor.buildProfitChartModel(0, profitList);
                    break;
                case 1:
                    model = dataProcessor.buildProfitChartModel(1, profitList);
                    break;
                case 2:
                    model = dataProcessor.buildProfitChartModel(2, profitList);
                    break;
                case 3:
                    model = dataProcessor.buildProfitChartModel(3, profitList);
                    break;
            }

            if (model != null) {
                LinkedHashMap<String, List<Float>> lineYdates = model.getLineYdates();
                boolean isShowCurveView = false;

                // A series needs more than one point to count. For example, if every series holds
                // a single value, isShowCurveView stays false and the no-data view is shown.
                for (String dataName : lineYdates.keySet()) {
                    List<Float> floats = lineYdates.get(dataName);
                    if (floats.size() > 1) {
                        isShowCurveView = true;
                        break;
                    }
                }
                if (isShowCurveView) {
                    ViewUtils.toggleViews(3, layoutData, layoutNoData);
                    // The Y range is set from the model's max and min before the series are handed
                    // to the chart.
                    profitChart.setMaxAndMinOfYAxis(model.getMaxValue(), model.getMinValue());
                    profitChart.setDatasMore(model.getModelTitle(), model.getTotalXdates(), model.getLineXdates(), model.getLineYdates(), false, false);
                    // showLegend then builds the visible legend in llLengent from the same title
                    // map passed to the chart.
                    profitChart.hintLengend(true);
                    showLegend(model.getModelTitle());
                } else {
                    ViewUtils.toggleViews(1, layoutData, layoutNoData);
                }

            } else {
                ViewUtils.toggleViews(1, layoutData, layoutNoData);
            }
        }
    }

    /**
     * Rebuilds the legend from scratch. It adds one ProfitChartTitleLayout per map value, in the
     * LinkedHashMap's insertion order, and uses the index i as that entry's colour slot so entries
     * line up with the chart's series order.
     */
    public void showLegend(LinkedHashMap<String, String> map) {
        llLengent.removeAllViews();
        List<String> titles = new ArrayList<>();
        StringBuffer count = new StringBuffer();
        for (String str : map.keySet()) {
            String value = map.get(str);
            titles.add(value);
            count.append(value);
        }
        for(int i = 0; i < titles.size(); i++) {
            String title = titles.get(i);
            ProfitChartTitleLayout profitChartTitleLayout = new ProfitChartTitleLayout(getActivity());
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // On devices not marked "pad", when there are two or more titles, a title longer than
            // 10 characters is cut to its first 8 plus "...". For example, a 12-character title
            // becomes 11 characters. A lone title keeps its full text.
            if (titles.size() >= 2 && title.length() > 10 && !DeviceInfo.deviceType.equals("pad")) {
                title = title.substring(0, 8) + "...";
            }
            profitChartTitleLayout.setLayoutParams(layoutParams);
            profitChartTitleLayout.setTitleAndType(title, 0);
            profitChartTitleLayout.setRectangleViewColor(i);
            llLengent.addView(profitChartTitleLayout);
        }

    }

    @OnClick(R.id.layout_data)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.layout_data:
                // Passes position as a string under "key_intent_jump_data" and the wrapped
                // profitList as JSON under "navTrendListBeans". profitList is null if no event has
                // arrived yet.
                Intent intent = new Intent(getActivity(), FundCompareBigChartActivity.class);
                intent.putExtra("key_intent_jump_data", String.valueOf(position));
                intent.putExtra("navTrendListBeans", JsonManager.toJson(new FundCompareProfitChartModel(profitList)));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter when the view goes, matching its creation in setupViews, before
        // the base class tears the view down.
        if (dataProcessor != null) {
            dataProcessor.onDestroy();
        }
        super.onDestroyView();
    }
}
