/*
 * Shows a full-screen chart comparing a fund's cumulative income with a chosen index over a chosen
 * time interval. initData reads the fund id and interval from the Intent and asks
 * FundProfitChartPresenter for the initial payload. showChartInit then builds one radio button per
 * index and per interval, checks the server defaults, draws the first chart and builds the legend.
 * Later radio selections either redraw from trendCache or send a query whose answer arrives in
 * showChartQuery and is cached under the current index and interval keys. The presenter calls back
 * through the FundProfitChartView methods, and each callback returns early once the activity is
 * finishing or destroyed.
 */
package com.cyralor.ppw.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FundProfitChartInitBean;
import com.cyralor.ppw.bean.FundProfitChartQueryBean;
import com.cyralor.ppw.bean.TrendDicBean;
import com.cyralor.ppw.bean.local.FundDtailNavTrendModel;
import com.cyralor.ppw.bean.local.ProfitChartRadioBtnModel;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.helper.FundProfitChartPresenter;
import com.cyralor.ppw.ui.helper.FundProfitChartView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.ProfitChartTitleLayout;
import com.cyralor.ppw.view.chartwrap.LineChartLayoutView;
import com.cyralor.ppw.view.chartwrap.OnMoreDateRefreshContentListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 基金详情 大图收益曲线
 */
public class FundProfitChartBigActivity extends BaseActivity implements FundProfitChartView {
    /**
     * Intent extra keys; the fund id and time interval must be non-empty strings, and the interval
     * must parse as an int, or initData fails or finishes.
     */
    public static final String FUND_ID_KEY = "fundId";
    public static final String TIME_INTERVAL_KEY = "timeinterval";
    public static final String FUND_NAME_KEY = "fundName";
    // 表示数据是否已经正常加载数据
    private int dataLoaded=0;

    @BindView(R.id.rg_params)
    RadioGroup rgParams;
    @BindView(R.id.rg_time)
    RadioGroup rgTimes;
    @BindView(R.id.tv_fundName)
    ProfitChartTitleLayout tvFundName;
    @BindView(R.id.tv_fundValue)
    TextView tvFundValue;
    @BindView(R.id.tv_indexName)
    ProfitChartTitleLayout tvIndexName;
    @BindView(R.id.tv_indexValue)
    TextView tvIndexValue;
    @BindView(R.id.fundDetailProfitChart)
    LineChartLayoutView lineChartLayoutView;
    @BindView(R.id.ll_lengent)
    LinearLayout llLengent;
    @BindView(R.id.fl_chart)
    FrameLayout flChart;
    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;
    @BindView(R.id.content)
    LinearLayout content;

    /**
     * Created in initData and nulled in onDestroy; radio callbacks test it for null so no query
     * starts after teardown.
     */
    private FundProfitChartPresenter presenter;
    private String fundId;
    /**
     * Current index and interval keys; together they form the trendCache key and the query
     * parameters sent by the radio listener.
     */
    private int indexKey;
    private int intervalKey;

    private String indexTitle;
    /**
     * Built in showChartInit; each entry pairs a radio button id with its server key, and
     * resetRadioButtons walks these lists by group.
     */
    private List<ProfitChartRadioBtnModel> indexModels;
    private List<ProfitChartRadioBtnModel> intervalModels;
    /**
     * Legend rows in the same order as the chart series (fund first, then index), so position i
     * matches entry i of the hover values.
     */
    private List<ProfitChartTitleLayout> legendLayouts;
    private String fundName;
    /**
     * Chart models keyed by index key followed by interval key as decimal strings, e.g. index 5
     * with interval 12 gives "512"; cleared in onDestroy.
     */
    private Map<String, FundDtailNavTrendModel> trendCache = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_profit_chart_big;
    }

    @Override
    protected void initData() {
        // A missing fund id or interval closes the screen before any presenter or request exists.
        fundId = getIntent().getStringExtra(FUND_ID_KEY);
        fundName = getIntent().getStringExtra(FUND_NAME_KEY);
        String timeintervl = getIntent().getStringExtra(TIME_INTERVAL_KEY);
        if (TextUtil.isEmptyOrNull(fundId) || TextUtil.isEmptyOrNull(timeintervl)) {
            finish();
            return;
        }
        presenter = new FundProfitChartPresenter(this);
        // The interval extra seeds intervalKey until showChartInit replaces it with the server
        // default.
        intervalKey = Integer.parseInt(timeintervl);
        // 网络请求初始化参数
        showLoading();
        // Sends the interval as the raw string; the response comes back through showChartInit or
        // showError.
        presenter.loadChartInit(fundId, timeintervl);

        tvFundName.setTitle(fundName);
        tvFundName.setRectangleViewColor(0);
        // On chart hover, each series value goes to the legend row with the same index; e.g.
        // values ["1.2", "", "-0.5"] become "1.2%", "", "-0.5%". Values containing the
        // R.string.temp text keep no suffix, and the last row also gets indexTitle back as its
        // title.
        lineChartLayoutView.setOnRefreshContentListener(new OnMoreDateRefreshContentListener() {
            @Override
            public void onRefreshContent(String xDate, List<String> moreFundDates) {
                for (int i = 0; i < moreFundDates.size(); i++) {
                    String moreFundDate = moreFundDates.get(i);

                    if (!moreFundDate.contains(UiUtil.getString(R.string.temp)) && !TextUtil.isEmptyOrNull(moreFundDate)) {
                        moreFundDate = moreFundDate + "%";
                    }

                    legendLayouts.get(i).setTitileValue(moreFundDate);
                    if (i==moreFundDates.size()-1){
                        legendLayouts.get(i).setTitle(indexTitle);
                    }
                }
            }
        });
        // Keeps the content hidden for 500 ms after initData; UiUtil.postDelayedOnMain runs the
        // visibility change on the main thread.
        UiUtil.postDelayedOnMain(()->content.setVisibility(View.VISIBLE),500);
    }

    // 添加从服务器拿到的指标线
    private void addLegendViews(List<String> title) {
        // A null list leaves legendLayouts untouched; otherwise it is replaced, and each title
        // gets a row whose colour slot is its position, matching the series order.
        if (title != null) {
            legendLayouts=new ArrayList<>();
            for (int i = 0; i < title.size(); i++) {
                String tile = title.get(i);
                ProfitChartTitleLayout titleLayout = new ProfitChartTitleLayout(this);
                titleLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                titleLayout.setTitleAndType(tile, 1);
                titleLayout.setRectangleViewColor(i);
                llLengent.addView(titleLayout);

                legendLayouts.add(titleLayout);
            }
        }
    }

    /**
     * 根据当前状态来处理两个RaidoButton组
     *
     * @param tag 当前需要处理的一组RadioButton
     */
    private void resetRadioButtons(int tag) {
        // Tag 0 selects the index group and any other tag the interval group; every button in that
        // group is restyled to the unselected look and unchecked.
        int size = 0;
        if (tag == 0) {
            size = indexModels.size();
        } else {
            size = intervalModels.size();
        }
        for (int i = 0; i < size; i++) {
            RadioButton rdoButton;
            if (tag == 0) {
                rdoButton = indexModels.get(i).getRadioButton();
            } else {
                rdoButton = intervalModels.get(i).getRadioButton();
            }
            rdoButton.setTextColor(UiUtil.getColor(R.color._555));
            rdoButton.setBackgroundResource(R.drawable.border_circle_profit_chart_corner_bg_translate);
            rdoButton.setChecked(false);
        }
    }

    @Override
    public void showChartInit(FundProfitChartInitBean initBean) {
        // Skips UI work when the presenter answers after the activity has started closing.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        hideLoading();
        FundProfitChartInitBean.NavTrendDicBean data = initBean.getData();
        if (data != null) {
            List<FundProfitChartInitBean.NavTrendDicBean.IndexListBean> index_listBeen = data.getIndex_list();
            List<FundProfitChartInitBean.NavTrendDicBean.IntervalListBean> interval_listBeen = data.getInterval_list();
            // Without any index choices no buttons, defaults or chart are built, and the loading
            // state has already been hidden.
            if (index_listBeen == null || index_listBeen.size() == 0) {
                return;
            }
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(
                    RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT);
            // A 15 dp left margin spaces the buttons; the same params object is passed for every
            // button in both groups.
            params.setMargins(UiUtil.dpToPx(15), 0, 0, 0);

            indexModels = new ArrayList<>();
            indexModels.clear();
            // 构建拟合指数radioButton
            for (FundProfitChartInitBean.NavTrendDicBean.IndexListBean bean : index_listBeen) {
                int key = bean.getKey();
                // createRadioButton uses the server key as the view id, so keys double as radio
                // ids and must be unique within the activity.
                RadioButton radioButton = createRadioButton(key, bean.getTitle(), 0);
                ProfitChartRadioBtnModel model = new ProfitChartRadioBtnModel(radioButton.getId(), key, radioButton);
                rgParams.addView(radioButton, params);

                indexModels.add(model);
            }
            intervalModels = new ArrayList<>();
            intervalModels.clear();
            // 构建时间区间radioButton
            for (FundProfitChartInitBean.NavTrendDicBean.IntervalListBean bean : interval_listBeen) {
                int key = bean.getKey();
                RadioButton radioButton = createRadioButton(key, bean.getTitle(), 1);
                ProfitChartRadioBtnModel model = new ProfitChartRadioBtnModel(radioButton.getId(), key, radioButton);
                rgTimes.addView(radioButton, params);
                intervalModels.add(model);
            }

            // 指数标题
            indexTitle = data.getIndex_title();
            tvIndexName.setTitle(indexTitle);
            tvIndexName.setRectangleViewColor(1);

            // The server defaults overwrite the keys taken from the Intent, so the first cache
            // entry and query use these values.
            int index_key_defal = data.getIndex_key();
            int interval_key_defal = data.getInterval_key();

            indexKey = index_key_defal;
            intervalKey = interval_key_defal;

            RadioButton defalIndexBtn = null;
            // 构建指数初始化默认key
            for (int i = 0; i < indexModels.size(); i++) {
                ProfitChartRadioBtnModel model = indexModels.get(i);
                if (index_key_defal == model.getKey()) {
                    defalIndexBtn = model.getRadioButton();
                }
            }
            if (defalIndexBtn != null) {
                // dataLoaded is still 0 here, so the checked-change callbacks fired by these check
                // calls only restyle the buttons and start no query.
                rgParams.check(defalIndexBtn.getId());
                // 处理时间区间初始化默认key
                int timeBtnId = 0;
                // Maps interval keys to button positions: 0, 1, 3 and 12 pick the first four
                // interval buttons in server order, e.g. key 3 checks the third button. Any other
                // key leaves timeBtnId at 0.
                switch (interval_key_defal) {
                    case 0:
                        timeBtnId = intervalModels.get(0).getRadioButton().getId();
                        break;
                    case 1:
                        timeBtnId = intervalModels.get(1).getRadioButton().getId();
                        break;
                    case 3:
                        timeBtnId = intervalModels.get(2).getRadioButton().getId();
                        break;
                    case 12:
                        timeBtnId = intervalModels.get(3).getRadioButton().getId();
                        break;
                }
                rgTimes.check(timeBtnId);

                // From here on, user selections run the cache lookup or query in the radio
                // listener.
                dataLoaded=1;
                // The first chart is drawn from the trend data embedded in the init payload; that
                // model is not stored in trendCache.
                FundDtailNavTrendModel fundDtailNavTrendModel = buildTrendModel(initBean.getData().getTrend_dic());
                if (fundDtailNavTrendModel != null) {
                    drawLineChart(fundDtailNavTrendModel);
                }
                // If the trend data is unusable, the legend falls back to the fund name and index
                // title so the two rows still exist.
                addLegendViews(fundDtailNavTrendModel != null ? fundDtailNavTrendModel.getModelTitle()
                        : Arrays.asList(fundName, indexTitle));
            }
        }
    }

    /**
     * 根据当前选中的RadioButton的id来获取指标线或时间区间的key
     *
     * @param radioButtonId 需要查找的RadioButton的ID
     * @param modelList     RadioButton所在组的数组列表
     */
    private int getKeyByRadioId(int radioButtonId, List<ProfitChartRadioBtnModel> modelList) {
        // Returns the key of the last model whose stored id equals radioButtonId, or 0 when none
        // matches.
        int tmpKey = 0;
        for (ProfitChartRadioBtnModel model : modelList) {
            if (radioButtonId == model.getRbId()) {
                tmpKey = model.getKey();
            }
        }
        return tmpKey;
    }

    @Override
    public void showError(String msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        hideLoading();
        UiUtil.showToast(msg);

    }

    @Override
    public void showChartQuery(FundProfitChartQueryBean queryBean) {
        // A null response is dropped without hiding the loading state.
        if (isFinishing() || isDestroyed() || queryBean == null) {
            return;
        }
        hideLoading();
        FundDtailNavTrendModel fundDtailNavTrendModel = buildTrendModel(queryBean.getData());
        if (fundDtailNavTrendModel != null) {
            refreshChart(fundDtailNavTrendModel);
            // The model is cached under the keys current when the response arrives.
            trendCache.put(String.valueOf(indexKey) + String.valueOf(intervalKey), fundDtailNavTrendModel);
        }
    }

    /**
     * The titles are re-applied after drawing so both header rows match the selection behind the
     * drawn data.
     */
    private void refreshChart(FundDtailNavTrendModel fundDtailNavTrendModel) {
        drawLineChart(fundDtailNavTrendModel);
        tvIndexName.setTitle(indexTitle);
        tvFundName.setTitle(fundName);
    }

    private void drawLineChart(FundDtailNavTrendModel fundDtailNavTrendModel) {
        // Fewer than two dates switches to ViewUtils.showState state 1 with the no-data layout and
        // chart frame. Otherwise it uses state 3, sets the Y range from the model's max and min,
        // and passes the titles, dates and series.
        if (fundDtailNavTrendModel.getxDates().size() <= 1) {
            ViewUtils.showState(1, layoutNoData, flChart);
        } else {
            ViewUtils.showState(3, layoutNoData, flChart);
            lineChartLayoutView.setMaxAndMinOfYAxis(fundDtailNavTrendModel.getMaxValue(),
                    fundDtailNavTrendModel.getMinValue());
            lineChartLayoutView.setDatas(fundDtailNavTrendModel.getModelTitle(),
                    fundDtailNavTrendModel.getxDates(),
                    fundDtailNavTrendModel.getyDates(), true, true);
        }
    }

    @Override
    public void showQueryError(String msg) {
        if (isFinishing() || isDestroyed()) {
            return;
        }
        hideLoading();
        UiUtil.showToast(msg);
    }

    /**
     * The button's view id is the server key. The shared listener keeps one highlighted button per
     * group and turns a user selection into a redraw.
     */
    private RadioButton createRadioButton(int key, String title, int tag) {
        RadioButton radioButton = new RadioButton(this);
        radioButton.setId(key);
        radioButton.setText(title);
        radioButton.setTextSize(12);
        radioButton.setTextColor(UiUtil.getColor(R.color._555));
        radioButton.setButtonDrawable(android.R.color.transparent);// 去除原来的底部原点，改为背景图片
        // The listener captures tag, so buttons from each group only reset and update their own
        // group and key.
        radioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                                                   @Override
                                                   public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                                                       resetRadioButtons(tag);
                                                       // Unchecked callbacks stop after the reset.
                                                       if (b) {
                                                           compoundButton.setTextColor(UiUtil.getColor(R.color.accent));
                                                           compoundButton.setBackgroundResource(R.drawable.border_circle_profit_chart_corner_bg_red);
                                                           // Selections made before the init data has loaded,
                                                           // or after the presenter is released, only change
                                                           // appearance.
                                                           if (presenter != null && dataLoaded==1) {
                                                               if (tag == 0) {// 点击了指数
                                                                   // The index title is read from the button text. It
                                                                   // updates legend row 1 and the header before the new
                                                                   // key is looked up.
                                                                   indexTitle = compoundButton.getText().toString();
                                                                   legendLayouts.get(1).setTitle(indexTitle);
                                                                   tvIndexName.setTitle("" + indexTitle);
                                                                   indexKey = getKeyByRadioId(compoundButton.getId(), indexModels);
                                                               } else {// 点击了区间
                                                                   intervalKey = getKeyByRadioId(compoundButton.getId(), intervalModels);
                                                               }
                                                               // Uses the same key format as showChartQuery, so a
                                                               // selection already seen redraws from memory without
                                                               // a request.
                                                               String queryKey = String.valueOf(indexKey) + String.valueOf(intervalKey);
                                                               FundDtailNavTrendModel model = trendCache.get(queryKey);
                                                               if (model == null) {
                                                                   // 向服务器发送，根据查询条件加载数据
                                                                   showLoading();
                                                                   // Query parameter order is fund id, interval, then
                                                                   // index, unlike the cache key, which puts the index
                                                                   // first.
                                                                   presenter.queryChart(fundId, String.valueOf(intervalKey), String.valueOf(indexKey));
                                                               } else {
                                                                   refreshChart(model);
                                                               }
                                                           }
                                                       }
                                                   }
                                               }
        );

        radioButton.setPadding(UiUtil.dpToPx(15), UiUtil.dpToPx(5),
                UiUtil.dpToPx(15), UiUtil.dpToPx(5));
        return radioButton;
    }

    /**
     * 解析从后台返回的数据
     *
     * @param trend_dic 服务器返回的数据
     */
    private FundDtailNavTrendModel buildTrendModel(TrendDicBean trend_dic) {
        // Titles come from the current fundName and indexTitle, so the tooltip and legend names
        // follow the current index selection.
        FundDtailNavTrendModel fundDtailNavTrendModel = new FundDtailNavTrendModel();
        List<String> modelTitle = new ArrayList<>();
        modelTitle.add(fundName);
        modelTitle.add(indexTitle);
        fundDtailNavTrendModel.setModelTitle(modelTitle);
        fundDtailNavTrendModel.setTitle(fundName);
        FundDtailNavTrendModel result = null;
        if (trend_dic != null) {
            // The income strings go through Float.parseFloat, which throws NumberFormatException
            // on text that is not a number.
            float max_income = Float.parseFloat(trend_dic.getMax_income());
            float min_income = Float.parseFloat(trend_dic.getMin_income());
            fundDtailNavTrendModel.setMaxValue(max_income);
            fundDtailNavTrendModel.setMinValue(min_income);
            List<TrendDicBean.ListBean> listBeen = trend_dic.getList();
            // A payload with no points yields null, and callers then skip drawing and caching.
            if (listBeen != null && listBeen.size() != 0) {
                List<String> xDates = new ArrayList<>();
                List<Float> fundYDates = new ArrayList<>();
                List<Float> indexYDates = new ArrayList<>();
                // 构建指标和指数的值
                for (TrendDicBean.ListBean bean : listBeen) {
                    xDates.add(bean.getPrice_date());
                    fundYDates.add(Float.parseFloat(bean.getFund_income()));
                    indexYDates.add(Float.parseFloat(bean.getIndex_income()));
                }
                List<List<Float>> yDates = new ArrayList<>();
                yDates.add(fundYDates);
                yDates.add(indexYDates);
                fundDtailNavTrendModel.setxDates(xDates);
                fundDtailNavTrendModel.setyDates(yDates);
                result = fundDtailNavTrendModel;
            }
        }
        return result;
    }

    @OnClick(R.id.iv_close)
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                // Records the close in both the analytics and tracking managers before finishing.
                AnalyticsManager.onEvent("FundProfitChartClose");
                TrackManager.addEvent(AppRoutes.code101004);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the cache and releases the presenter before super.onDestroy. The null presenter
        // makes any later radio callback skip queries.
        trendCache.clear();
        if (presenter != null) {
            presenter.onDestroy();
        }
        presenter = null;
        super.onDestroy();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Logs a page-in only when a fund id exists, with the fund id formatted into the route.
        if (!TextUtil.isEmptyOrNull(fundId)) {
            TrackManager.addPageIn(String.format(AppRoutes.fundDetailsEnlarge, fundId));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The page-out is logged with the same formatted route as the page-in, so the two pair up.
        TrackManager.addPageOut(String.format(AppRoutes.fundDetailsEnlarge, fundId));
    }
}
