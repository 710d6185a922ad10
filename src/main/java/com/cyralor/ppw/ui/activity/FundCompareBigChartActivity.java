/*
 * Shows a full-screen comparison line chart of fund profit trends, switchable by time-range tabs.
 * initData reads the trend list as JSON plus an initial tab key from the intent, builds a chart
 * model through FundComparePresenter, adds one legend entry per model title and one radio button
 * per tab, then checks the initial tab. Checking a button fires its change listener, which
 * rebuilds the model for that tab's key and redraws the chart: without animation the first time,
 * animated after. When the chart reports values for a touched point, they are written back into
 * the legend entries by position.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FundCompareProfitChartBean;
import com.cyralor.ppw.bean.local.FundCompareChartModel;
import com.cyralor.ppw.bean.local.FundCompareProfitChartModel;
import com.cyralor.ppw.bean.local.ProfitChartRadioBtnModel;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.helper.FundComparePresenter;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.ProfitChartTitleLayout;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;
import com.cyralor.ppw.view.chartwrap.OnMoreDateRefreshContentListener;

import java.util.ArrayList;
import java.util.List;

public class FundCompareBigChartActivity extends BaseActivity {


    @BindView(R.id.rg_time)
    RadioGroup rgTimes;
    @BindView(R.id.fundDetailProfitChart)
    LineChartLayoutView lineChartLayoutView;
    @BindView(R.id.ll_lengent)
    LinearLayout llLengent;

    /**
     * Parsed trend data kept for the whole screen, so every tab switch rebuilds its model from
     * this same list.
     */
    private List<FundCompareProfitChartBean.ListBean> navTrendList;
    private FundComparePresenter chartHelper;

    /**
     * Counts successful draws from the check listener; only the first draw (count 0) runs without
     * animation.
     */
    private int initialCheckCount = 0;
    private int selectedTabKey;
    private FundCompareChartModel chartModel;
    private List<ProfitChartRadioBtnModel> radioBtnModels;

    //图例标题
    private List<ProfitChartTitleLayout> titleLayouts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_compare_chart_big;
    }

    @Override
    protected void initData() {
        chartHelper = new FundComparePresenter(null);
        String jumpData = this.getIntent().getStringExtra("key_intent_jump_data");
        String navTrendListBeans = this.getIntent().getStringExtra("navTrendListBeans");
        if (navTrendListBeans == null) {
            UiUtil.showToast("no date");
            this.finish();
        } else {
            FundCompareProfitChartModel tempModel = JsonManager.fromJson(navTrendListBeans, FundCompareProfitChartModel.class);
            if (tempModel == null) {
                this.finish();
            }
            // Integer.parseInt throws NumberFormatException if the extra is not a decimal integer;
            // an absent extra selects tab 0.
            int key = jumpData != null ? Integer.parseInt(jumpData) : 0;
            if (tempModel != null) {
                navTrendList = tempModel.getNavTrendListBeans();
            }

            // Built once here only to get the legend titles; the chart itself is first drawn when
            // rgTimes.check below fires a button's listener.
            chartModel = chartHelper.buildProfitChartModel(key, navTrendList);
            if(chartModel!=null){
                List<String> temp = new ArrayList<>();
                for (String item : chartModel.getModelTitle().values()) {
                    temp.add(item);
                }
                addTitleLayouts(temp);

                radioBtnModels = new ArrayList<>();
                radioBtnModels.clear();
                // Buttons get ids 0, 1, 2… in tab order, so a tab key, a button id and an index
                // into tabs are the same number, which lets rgTimes.check(key) select by key.
                String[] tabs = UiUtil.getStringArray(R.array.fund_profit_chart_tab);
                RadioGroup.LayoutParams marginParams = new RadioGroup.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                for (int i = 0; i < tabs.length; i++) {
                    RadioButton rb = createRadioButton(i, tabs[i]);
                    ProfitChartRadioBtnModel model = new ProfitChartRadioBtnModel(rb.getId(), i, rb);
                    rgTimes.addView(rb, marginParams);
                    radioBtnModels.add(model);
                }
                // Checking triggers that button's OnCheckedChangeListener, so the first chart draw
                // happens here, after radioBtnModels is fully filled for findKeyByRbId.
                rgTimes.check(key);

                lineChartLayoutView.setOnRefreshContentListener(new OnMoreDateRefreshContentListener() {
                    @Override
                    public void onRefreshContent(String minValue,List<String> moreYValue) {
                        // Values are matched to legend entries by index, so moreYValue must not be
                        // longer than titleLayouts.
                        for (int i = 0; i < moreYValue.size(); i++) {
                            String item = moreYValue.get(i);
                            // A "%" is appended only to non-empty values that do not contain the
                            // R.string.temp text.
                            if (!item.contains(UiUtil.getString(R.string.temp)) && !TextUtil.isEmptyOrNull(item)){
                                item = item + "%";
                            }
                            titleLayouts.get(i).setTitileValue(item);
                        }
                    }
                });
            } else {
                UiUtil.showToast("数据解析错误");
            }
        }
    }

    public void updateChart(FundCompareChartModel chartModel, boolean isAnim) {
        // Y-axis bounds are set from the model before the data is passed, so the new lines are
        // drawn within them.
        lineChartLayoutView.setMaxAndMinOfYAxis(chartModel.getMaxValue(),chartModel.getMinValue());
        lineChartLayoutView.setDatasMore(chartModel.getModelTitle(),chartModel.getTotalXdates(),chartModel.getLineXdates(),chartModel.getLineYdates(),isAnim,true);
    }

    //初始化图例标题
    private void addTitleLayouts(List<String> strings) {
        List<String> temp=new ArrayList<>();
        // With exactly three titles, any title over 8 characters is cut to its first 8 plus "...":
        // a 10-character "ABCDEFGHIJ" becomes "ABCDEFGH..."; with any other count, titles stay
        // whole.
        if(strings.size()==3){//标题为3个时，超过8个字符的进行省略处理
            String longStr = null;
            for (int i = 0; i < strings.size(); i++) {
                longStr=strings.get(i);
                if(longStr.length()>8){
                    longStr=longStr.substring(0,8)+"...";
                }
                temp.add(longStr);
            }
        }else{
            for (int i = 0; i < strings.size(); i++) {
                temp.add(strings.get(i));
            }
        }
        titleLayouts = new ArrayList<>();
        for (int i = 0; i < temp.size(); i++) {
            String str = temp.get(i);
            ProfitChartTitleLayout tl = new ProfitChartTitleLayout(this);
            tl.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT));
            tl.setTitleAndType(str, 1);
            // The swatch colour is chosen from the entry's index i.
            tl.setRectangleViewColor(i);
            llLengent.addView(tl);
            titleLayouts.add(tl);
        }
    }


    /**
     * Returns every tab button to the unselected text colour and background and unchecks it; the
     * change listener calls this before highlighting the newly checked one.
     */
    private void resetRadioButtons() {
        for (int i = 0; i < radioBtnModels.size(); i++) {
            ProfitChartRadioBtnModel model = radioBtnModels.get(i);
            CompoundButton temp = model.getRadioButton();
            temp.setTextColor(UiUtil.getColor(R.color._555));
            temp.setBackgroundResource(R.drawable.border_circle_profit_chart_corner_bg_translate);
            temp.setChecked(false);
        }
    }

    /**
     * Scans all models and returns the key of the last one whose button id matches, or 0 if none
     * does; for a button created with id 2 the key is also 2.
     */
    private int findKeyByRbId(int id, List<ProfitChartRadioBtnModel> models) {
        int temp = 0;
        for (ProfitChartRadioBtnModel model : models) {
            if (id == model.getRbId()) {
                temp = model.getKey();
            }
        }
        return temp;
    }

    @OnClick({R.id.iv_close})
    public void onclick(final View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                this.finish();
                break;
        }
    }


    private RadioButton createRadioButton(int id, String text) {
        RadioButton rb = new RadioButton(this);
        rb.setId(id);
        rb.setText(text);
        rb.setTextSize(12);
        rb.setTextColor(UiUtil.getColor(R.color._555));
        rb.setButtonDrawable(android.R.color.transparent);

        rb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Runs on both check and uncheck events; styling and chart rebuilding below happen
                // only when b is true.
                resetRadioButtons();
                rgTimes.clearCheck();
                if (b) {
                    compoundButton.setTextColor(UiUtil.getColor(R.color.accent));
                    compoundButton.setBackgroundResource(R.drawable.border_circle_profit_chart_corner_bg_red);
                    selectedTabKey = findKeyByRbId(compoundButton.getId(), radioBtnModels);
                    chartModel = chartHelper.buildProfitChartModel(selectedTabKey, navTrendList);
                    if (chartModel != null) {
                        if (initialCheckCount == 0) {
                            updateChart(chartModel, false);
                            initialCheckCount++;
                        } else {
                            updateChart(chartModel, true);
                        }
                    } else {
                        UiUtil.showToast("数据解析错误");
                    }

                }
            }
        });
        rb.setPadding(UiUtil.dpToPx(15.0F), UiUtil.dpToPx(5.0F), UiUtil.dpToPx(15.0F), UiUtil.dpToPx(5.0F));
        return rb;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Empties and drops the button model list before the base class teardown.
        if (radioBtnModels != null) {
            radioBtnModels.clear();
            radioBtnModels = null;
        }
        super.onDestroy();
    }
}
