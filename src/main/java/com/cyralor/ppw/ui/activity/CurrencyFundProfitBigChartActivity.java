/*
 * Shows a full-screen line chart of one currency fund's profit series, with time-range tabs to
 * switch between series. initData parses the "chartData" intent extra into a
 * CurrencyFundChartPostionModel and closes the screen if the extra is empty or does not parse.
 * setupChartData then finds the starting key in a string array and sets the title and legend, and
 * initRadioButtons builds the tabs. Checking a tab looks up that tab's key in the same key list,
 * fetches its trend model from the position model's map, and then redraws the chart or shows the
 * no-data layout. The tab listeners read chartDataKeys, radioBtnModels and chartPositionModel, so
 * setupChartData must set them before any tab is checked.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.local.CurrencyFundChartPostionModel;
import com.cyralor.ppw.bean.local.FundDtailNavTrendModel;
import com.cyralor.ppw.bean.local.ProfitChartRadioBtnModel;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.ProfitChartTitleLayout;
import com.cyralor.ppw.view.chartwrap.CurrencyTensOfThousandProfitYAxisValueFormatter;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CurrencyFundProfitBigChartActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rg_time)
    RadioGroup rgTimes;
    //显示图表
    @BindView(R.id.fundDetailProfitChart)
    LineChartLayoutView fundDetailProfitChart;
    /**
     * Trend data of the tab now shown. It is replaced on every tab check and becomes null when the
     * map has no entry for the key.
     */
    private FundDtailNavTrendModel navTrendModel;
    /**
     * One entry per created tab, pairing its view id with its index. initRadioButtons fills it,
     * and the check listener and resetRadioButtons read it.
     */
    private List<ProfitChartRadioBtnModel> radioBtnModels;
    private CurrencyFundChartPostionModel chartPositionModel;
    @BindView(R.id.ll_lengent)
    LinearLayout llLengent;
    /**
     * Index of the last checked tab, found from its view id. It is also used as the index into
     * chartDataKeys.
     */
    private int selectedIndex;
    @BindView(R.id.fl_chart)
    FrameLayout flChart;
    /**
     * Counts chart draws but only ever moves from 0 to 1, so it only tells the first draw apart
     * from later ones.
     */
    private int drawCount = 0;
    @BindView(R.id.tv_fund_title)
    TextView tvFundTitle;
    /**
     * Tab index to open with, taken from the intent model. It indexes both chartDataKeys and the
     * tab ids, so it must be below both array lengths.
     */
    private int initialPosition;
    private List chartDataKeys;
    //区分是万份收益还是七日年化
    private int chartDateType;
    @BindView(R.id.content)
    LinearLayout content;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_fund_profit_big_chart;
    }

    @Override
    protected void initData() {
        // Without this extra there is nothing to chart, so the activity closes before any view is
        // filled.
        String chartPointJson = getIntent().getStringExtra("chartData");
        if (TextUtil.isEmptyOrNull(chartPointJson)) {
            finish();
            return;
        }
        chartPositionModel = JsonManager.fromJson(chartPointJson, CurrencyFundChartPostionModel.class);
        if (chartPositionModel == null) {
            finish();
            return;
        }
        initialPosition = chartPositionModel.getPosition();
        setupChartData();
    }


    @OnClick({R.id.iv_close})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    private void setupChartData() {
        String[] chartRadioBtnKeys = UiUtil.getStringArray(R.array.currency_fund_seven_day_profit_chart_data);
        chartDataKeys = Arrays.asList(chartRadioBtnKeys);
        // Throws if the passed position lies outside the key array. The same position later
        // becomes the id of the first checked tab.
        String currentKey = String.valueOf(chartDataKeys.get(initialPosition));
        if (TextUtil.isEmptyOrNull(currentKey)) {
            finish();
            return;
        }
        //标题显示万份收益或七日年化
        chartDateType = chartPositionModel.getChartDateType();
        // Type 1 uses the first title and the chart's default axis labels. Any other value uses
        // the second title plus the CurrencyTensOfThousandProfitYAxisValueFormatter.
        if (chartDateType == 1) {
            tvFundTitle.setText(UiUtil.getStringArray(R.array.currency_chart_profit_title)[0]);
        } else {
            tvFundTitle.setText(UiUtil.getStringArray(R.array.currency_chart_profit_title)[1]);
            fundDetailProfitChart.setIAxisValueFormatter(new CurrencyTensOfThousandProfitYAxisValueFormatter());
        }
        // Only the legend uses this first lookup. The chart itself is drawn later by the tab
        // listener, which looks the key up again.
        navTrendModel = chartPositionModel.getFundDtailNavTrendModels().get(currentKey);
        if (navTrendModel == null) {
            finish();
            return;
        }
        addLegendView(navTrendModel.getModelTitle());
        initRadioButtons();
    }

    private void addLegendView(List<String> titles) {
        ProfitChartTitleLayout titleLayout = new ProfitChartTitleLayout(this);
        titleLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only the first title is shown, so an empty list throws here.
        String title = titles.get(0);
        titleLayout.setTitleAndType(title, 1);
        titleLayout.setRectangleViewColor(0);
        llLengent.addView(titleLayout);
    }

    private void initRadioButtons() {
        radioBtnModels = new ArrayList<>();
        radioBtnModels.clear();
        String[] radioBtnValues = UiUtil.getStringArray(R.array.currency_fund_seven_day_profit_chart_tab);
        RadioGroup.LayoutParams layoutParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < radioBtnValues.length; i++) {
            RadioButton radioButton = createRadioButton(i, radioBtnValues[i]);
            ProfitChartRadioBtnModel radioBtnModel = new ProfitChartRadioBtnModel(radioButton.getId(), i, radioButton);
            rgTimes.addView(radioButton, layoutParams);
            radioBtnModels.add(radioBtnModel);
        }
        // Tab ids equal their indices, so checking initialPosition fires that tab's listener,
        // which draws the first chart. This call must come after the loop so that radioBtnModels
        // is complete.
        rgTimes.check(initialPosition);
    }

    private RadioButton createRadioButton(int index, String name) {
        RadioButton radioButton = new RadioButton(this);
        // The id is the tab index, which lets findKeyByRadioId and rgTimes.check(initialPosition)
        // work with plain indices.
        radioButton.setId(index);
        radioButton.setText(name);
        radioButton.setTextSize(12);
        radioButton.setTextColor(UiUtil.getColor(R.color._555));
        // Hides the radio circle, so only the text color and background mark the selection.
        radioButton.setButtonDrawable(android.R.color.transparent);
        radioButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The reset unchecks and restyles every tab, this one included, before the highlight
            // below. The styling then follows the isChecked value passed in, not the button's
            // current state.
            resetRadioButtons();
            rgTimes.clearCheck();
            if (isChecked) {
                buttonView.setTextColor(UiUtil.getColor(R.color.accent));
                buttonView.setBackgroundResource(R.drawable.border_circle_profit_chart_corner_bg_red);
                // Example: the tab created at index 2 has id 2, maps to index 2, and reads the
                // third entry of chartDataKeys.
                selectedIndex = findKeyByRadioId(buttonView.getId(), radioBtnModels);
                String currentKey = chartDataKeys.get(selectedIndex).toString();
                if (TextUtil.isEmptyOrNull(currentKey)) {
                    return;
                }
                navTrendModel = chartPositionModel.getFundDtailNavTrendModels().get(currentKey);
                // Chart type 1 and the unit suffix are set again on every check, so each redraw
                // follows chartDateType.
                fundDetailProfitChart.setLineChartType(1);
                if (chartDateType == 1) {
                    //显示百分号
                    fundDetailProfitChart.setDigit("%");
                } else {
                    //显示 元
                    fundDetailProfitChart.setDigit("元");
                }
                if (navTrendModel != null) {
                    ViewUtils.showState(3, layoutNoData, flChart);
                    flChart.setVisibility(View.VISIBLE);
                    // The first draw passes false as the fourth setDatas argument and every later
                    // draw passes true.
                    if (drawCount == 0) {
                        fundDetailProfitChart.setDatas(navTrendModel.getModelTitle(), navTrendModel.getxDates(), navTrendModel.getyDates(), false, true);
                        drawCount++;
                    } else {
                        fundDetailProfitChart.setDatas(navTrendModel.getModelTitle(), navTrendModel.getxDates(), navTrendModel.getyDates(), true, true);
                    }
                    fundDetailProfitChart.setMaxAndMinOfYAxis(navTrendModel.getMaxValue(), navTrendModel.getMinValue());
                    // The title is made visible only when the chart reports a non-empty date list.
                    fundDetailProfitChart.setOnRefreshContentListener((dateStr, oneDate) -> {
                        if (oneDate != null && oneDate.size() != 0) {
                            tvFundTitle.setVisibility(View.VISIBLE);
                        }
                    });
                } else {
                    // When there is no trend data for the key, the chart is hidden and the no-data
                    // state is shown.
                    flChart.setVisibility(View.GONE);
                    ViewUtils.showState(1, layoutNoData, flChart);
                }
            }
        });
        // Padding is given in dp and converted to px: 15 horizontal and 5 vertical.
        radioButton.setPadding(UiUtil.dpToPx(15.0F), UiUtil.dpToPx(5.0F), UiUtil.dpToPx(15.0F), UiUtil.dpToPx(5.0F));
        return radioButton;
    }

    // 返回与单选按钮 id 对应的 key，找不到时为 0
    private int findKeyByRadioId(int rbId, List<ProfitChartRadioBtnModel> list) {
        // With ids 0 to n-1 and keys equal to the index, rbId 2 yields 2. No match leaves 0, and
        // if ids repeat the last match wins because the loop never breaks.
        int key = 0;
        for (ProfitChartRadioBtnModel model : list) {
            key = rbId == model.getRbId() ? model.getKey() : key;
        }
        return key;
    }

    private void resetRadioButtons() {
        // setChecked(false) can fire a tab's listener again with isChecked false, which only
        // repeats this reset.
        for (int i = 0; i < radioBtnModels.size(); i++) {
            CompoundButton btn = radioBtnModels.get(i).getRadioButton();
            btn.setTextColor(UiUtil.getColor(R.color._555));
            btn.setBackgroundResource(R.drawable.border_circle_profit_chart_corner_bg_translate);
            btn.setChecked(false);
        }
    }

}
