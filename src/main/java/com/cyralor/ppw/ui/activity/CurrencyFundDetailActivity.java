/*
 * Shows the detail page of one currency fund, whose id arrives as the "key_intent_jump_data"
 * intent extra, and lets the user add it to or remove it from their watch list, book it, call the
 * hotline, share it, or open explanation screens. FundInfoPresenter loads the data and reports
 * back through onFundInfoLoaded or onFundInfoError. A successful load fills the header, the profit
 * text and the detail rows, and caches collectDic, requestDic, rateDic and the explanation texts.
 * The click handlers and onItemClick later read those cached fields, so they only work once a load
 * has succeeded. Scroll callbacks hide or show the bottom action bar.
 */
package com.cyralor.ppw.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.CurrencyFundInfoBean;
import com.cyralor.ppw.bean.QuizDicBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.event.StringPairEvent;
import com.cyralor.ppw.event.ViewStateEvent;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.extra.NotificationPermissionHelper;
import com.cyralor.ppw.ui.helper.FundInfoPresenter;
import com.cyralor.ppw.ui.helper.FundInfoView;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.ui.helper.SubscriceHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.CustomScrollView;
import com.cyralor.ppw.view.FundDetailItem;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.squareup.otto.Subscribe;

public class CurrencyFundDetailActivity extends BaseActivity implements OnRefreshListener, FundInfoView,
        CustomScrollView.ScrollListener, FundDetailItem.FundDetailItemClickListener {

    /**
     * Public constant; nothing in this class reads it.
     */
    public static final int COUNT_LIMIT = 10;

    /**
     * Key of the intent extra that carries explainType to CurrencyFundOtherExplainActivity; the
     * string must match the key the receiving screen reads.
     */
    public static final String EXPLAIN_TYPE_KEY = "KEY_CURRENCY_FUND_EXPLAIN_TY[E";
    public static final String EXPLAIN_TITLE_KEY = "KEY_CURRENCY_FUND_EXPLAIN_TITLE";
    /**
     * Shared "on" value: 1 means booked for subscribed and means on the watch list for the collect
     * status.
     */
    public static final int FLAG_ENABLED = 1;

    @BindView(R.id.customScrollView)
    CustomScrollView customScrollView;
    @BindView(R.id.tv_fund_name)
    TextView tvFundName;
    @BindView(R.id.tv_year_profit)
    TextView tvYearProfit;
    @BindView(R.id.tv_total_profit)
    TextView tvTotalProfit;
    @BindView(R.id.tv_fund_remark)
    TextView tvFundRemark;
    @BindView(R.id.ll_history_income)
    RelativeLayout llHistoryIncome;
    @BindView(R.id.btn_more_element)
    TextView btnMoreElement;
    @BindView(R.id.ll_investment_strategy)
    FundDetailItem llInvestmentStrategy;
    @BindView(R.id.ll_dividend_policy)
    FundDetailItem llDividendPolicy;
    @BindView(R.id.ll_scope_of_investment)
    FundDetailItem llScopeOfInvestment;
    @BindView(R.id.ll_fund_name)
    FundDetailItem llFundName;
    @BindView(R.id.ll_fund_code)
    FundDetailItem llFundCode;
    @BindView(R.id.ll_fund_type)
    FundDetailItem llFundType;
    @BindView(R.id.ll_fund_create_date)
    FundDetailItem llFundCreateDate;
    @BindView(R.id.ll_asset_size)
    FundDetailItem llAssetSize;
    @BindView(R.id.ll_fund_manager)
    FundDetailItem llFundManager;
    @BindView(R.id.ll_fund_custodian)
    FundDetailItem llFundCustodian;
    @BindView(R.id.ll_rate_exlain)
    FundDetailItem llRateExlain;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_records_more)
    LinearLayout llRecordsMore;
    @BindView(R.id.tv_subscribe_Btn)
    TextView tvSubscribeBtn;
    @BindView(R.id.tv_add_optional)
    TextView tvAddOptional;
    @BindView(R.id.layout_no_data)
    LinearLayout llNoDate;
    @BindView(R.id.ll_administarnt)
    FundDetailItem ll_administarnt;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout smartRefresh;
    @BindView(R.id.iv_title_right_1)
    ImageView ivTitleRight1;
    @BindView(R.id.tv_tens_of_thousands_profit_title)
    TextView tvTensOfThousandsProfitTitle;
    @BindView(R.id.view_manager_mask)
    View viewManagerMask;
    private SharedBoardHelper shareHelper;
    private SubscriceHelper subscribeHelper;
    // 预约状态：1为已预约，0为未预约
    private int subscribed = 0;
    private String fundId;
    /**
     * Fee data cached by updateDetailVisibility; onItemClick sends it as JSON to the rate screen.
     */
    private CurrencyFundInfoBean.DataBean.InformationDicBean.RateDicBean rateDic;
    /**
     * Risk grade of the product, taken from the loaded data; showRiskDialog compares the user's
     * grade against it.
     */
    private int riskStatus = 0;
    /**
     * User's own risk grade, read from UserState each time showRiskDialog runs, so the dialog
     * listener sees the latest value.
     */
    private int riskLevel;
    private CurrencyFundInfoBean.DataBean.OperDicBean.CollectDicBean collectDic;
    private CurrencyFundInfoBean.DataBean.OperDicBean.RequestDicBean requestDic;
    /**
     * The three explanation texts are cached by updateDetailVisibility and handed to the explain
     * screen by onItemClick.
     */
    private String investmentStrategy;
    private String dividendRule;
    private String investmentScope;
    /**
     * Set by onItemClick to 1 for strategy, 2 for dividend policy or 0 for investment scope, then
     * sent with the explanation text.
     */
    private int explainType;
    private String explainContent;
    private String fundTitle;
    private FundInfoPresenter dataHelper;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_currency_detail;
    }

    @Override
    protected void initData() {
        subscribed = 0;
        // The same extra key carries data into every screen this activity opens, so the receivers
        // read it under one name.
        fundId = getIntent().getStringExtra("key_intent_jump_data");

        // Without an id nothing can be loaded, so the page closes at once, and the presenter and
        // views are never set up.
        if (TextUtil.isEmptyOrNull(fundId)) {
            finish();
            return;
        }
        // The presenter is built with this activity as its FundInfoView, so its results come back
        // through onFundInfoLoaded or onFundInfoError.
        dataHelper = new FundInfoPresenter(this);
        dataHelper.loadFundInfo(fundId);

        initViews();
    }

    protected void initViews() {
        smartRefresh.setFocusable(true);
        smartRefresh.setFocusableInTouchMode(true);
        smartRefresh.requestFocus();
        tvTitle.setText("产品详情");
        ivTitleRight1.setVisibility(View.GONE);

        // Pull-to-refresh is on and load-more is off; onRefresh simply reloads the whole fund.
        smartRefresh.setEnableRefresh(true);
        smartRefresh.setEnableLoadMore(false);
        smartRefresh.setOnRefreshListener(this);

        customScrollView.setScrollListenner(this);

        // Each item passes its own view id as the callback id, and onItemClick switches on that id
        // to decide what to open.
        llRateExlain.setItemClickListener(this, llRateExlain.getId());
        llInvestmentStrategy.setItemClickListener(this, llInvestmentStrategy.getId());
        llDividendPolicy.setItemClickListener(this, llDividendPolicy.getId());
        llScopeOfInvestment.setItemClickListener(this, llScopeOfInvestment.getId());
    }


    @Subscribe
    public void dealViewFragmentHeight(ViewStateEvent event) {
        if (event == null || event.getView() == null) return;

        switch (event.getPosition()) {
            default:
                break;
        }
    }

    @OnClick({R.id.iv_title_left_1, R.id.iv_title_right_1, R.id.tv_add_optional, R.id.tv_telephone_counseling,
            R.id.tv_subscribe_Btn, R.id.btn_more_element, R.id.ll_history_income})
    public void onClick(View view) {
        // The subscribe and watch-list branches depend on requestDic and collectDic, which only
        // exist after a successful load.
        switch (view.getId()) {
            case R.id.ll_history_income:
                // The history screen gets fundId as its jump data; after a load this is the id
                // sent by the server, not the one from the intent.
                ActivityNavigator.from(this).start(fundId, CurrencyFundHistoryIncomeListActivity.class);
                break;
            case R.id.iv_title_left_1:
                TrackManager.addEvent(AppRoutes.code122000);
                finish();
                break;
            case R.id.iv_title_right_1:
                TrackManager.addEvent(AppRoutes.code122001);
                if (shareHelper == null) {
                    shareHelper = new SharedBoardHelper(this);
                }
                shareHelper.showShareBoard("fund", fundId, true);
                break;
            case R.id.btn_more_element:
                llRecordsMore.setVisibility(View.VISIBLE);
                btnMoreElement.setVisibility(View.GONE);
                viewManagerMask.setVisibility(View.GONE);
                break;
            case R.id.tv_subscribe_Btn:
                // requestDic is null until the fund data has loaded with a request block, and
                // subscribe() dereferences it, so the tap is ignored until then.
                if (requestDic == null) break;
                TrackManager.addEvent(AppRoutes.code122010);
                SCTrackManager.trackReservationClick(SCTrack.ORDER_TYPE.PRODUCT, requestDic.getRequest_title());
                subscribe();
                break;
            case R.id.tv_add_optional:
                TrackManager.addEvent(AppRoutes.code122008);
                addOrRemoveOptional();
                break;
            case R.id.tv_telephone_counseling:
                TrackManager.addEvent(AppRoutes.code122009);
                callCustomerService();
                break;
            default:
                break;
        }
    }

    /**
     * 预约功能
     */
    private void subscribe() {
        // A booking already made in this session stops a second submission and shows a toast
        // instead.
        if (subscribed == FLAG_ENABLED) {
            UiUtil.showToast("您已经预约成功");
            return;
        }
        if (subscribeHelper == null) {
            subscribeHelper = new SubscriceHelper(this);
        }
        // There are two nested asynchronous steps: the dialog callback confirms the booking, then
        // submitSubscribe reports success or failure. The loading dialog spans only the second
        // step.
        subscribeHelper.showSubscribeDialog(fundTitle, result -> {
            showLoadingDialog();
            String path = StringUtils.removeQuestionMark(ApiUrls.SUBSCRIBE_URL);
            subscribeHelper.submitSubscribe(requestDic.getRequest_title(), path, result1 -> {
                // The activity may have closed while the request was running, and touching views
                // then would fail, so the callback exits early.
                if (isFinishing() || isDestroyed() || customScrollView == null) return;
                dismissLoadingDialog();
                if (result1) {
                    subscribed = FLAG_ENABLED;
                    // On success the button is styled with the booked value; on failure it is
                    // styled back to 0 and subscribed is reset, so a retry is possible.
                    StatusTextStyler.styleSubscribeButton(FLAG_ENABLED, tvSubscribeBtn, FLAG_ENABLED);
                    SCTrackManager.trackReservation(SCTrack.ORDER_TYPE.PRODUCT, requestDic.getRequest_title());
                    if (!TextUtil.isEmptyOrNull(requestDic.getRequest_title())) {
                        TrackManager.addPreorder(fundTitle, fundId);
                    }
                } else {
                    subscribed = 0;
                    StatusTextStyler.styleSubscribeButton(0, tvSubscribeBtn, FLAG_ENABLED);
                }
            });
        });
    }

    /**
     * 自选功能
     */
    private void addOrRemoveOptional() {
        // collectDic is only set once a load contains a collect block; before that the button does
        // nothing.
        if (collectDic == null) return;
        String id = String.valueOf(collectDic.getCollect_id());
        // 1为自选，0为非自选
        final int state = collectDic.getCollect_status();

        if (TextUtil.isEmptyOrNull(id)) return;
        showLoadingDialog();
        EasyActionManager.setCollectState(String.valueOf(collectDic.getCollect_type()), id, state, result -> {

            if (isDestroyed() || isFinishing() || customScrollView == null) return;
            dismissLoadingDialog();
            if (result) {
                // 1为自选，0为非自选
                int newState = state == 0 ? 1 : 0;
                collectDic.setCollect_status(newState);

                StatusTextStyler.styleCurrencyOptionalButton(newState, tvAddOptional);
                // Other parts of the app are told through the event bus that the watch list
                // changed.
                EventManager.post(new PlacementCodeEvent(8));
                showOptionalToast();
            } else {
                // On failure the state was not changed, so the old value decides which message to
                // show: add failed when it was 0, remove failed when it was 1.
                if (state == 0) {
                    UiUtil.showToast(UiUtil.getResString(R.string.fund_add_option_fail));
                } else {
                    UiUtil.showToast(UiUtil.getResString(R.string.fund_cancel_option_fail));
                }
            }

        });
    }

    private void callCustomerService() {
        final String customerServiceTel = "400-000-0000";
        DialogHelper.showTwoButtonDialog(this, null, customerServiceTel,
                "取消", null,
                "拨打", (dialog, which) -> {
                    dialog.dismiss();
                    // ACTION_DIAL only fills in the number in the dialer and does not place the
                    // call, so no call permission is needed.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // Hyphens are dropped for the tel: URI, so "400-000-0000" becomes
                    // "tel:4000000000".
                    intent.setData(Uri.parse("tel:" + customerServiceTel.replace("-", "")));
                    startActivity(intent);
                });
    }


    private Dialog riskDialog;
    /**
     * Positive action of the risk dialog: it always dismisses, and it also closes the page when
     * the user's grade is 1.
     */
    private DialogInterface.OnClickListener riskDialogListener = (dialog, which) -> {
        dialog.dismiss();
        if (riskLevel == 1) {
            finish();
        }
    };

    /**
     * Negative action: opens the risk assessment screen.
     */
    private DialogInterface.OnClickListener riskDialogNegativeListener = (dialog, which) -> {
        ActivityNavigator.from(this).start(RiskAssessmentActivity.class);
    };

    /**
     * 弹出风险评估窗口
     */
    private void showRiskDialog() {
        // A dialog appears only when the user's grade is below the product's grade. Grade 1 gets
        // the test dialog and higher grades get the tolerance dialog. For example, user grade 2
        // against product grade 3 shows the tolerance dialog.
        riskLevel = UserState.getRiskStatus();
        UserUtils.getUserGradeName(riskLevel);
        String productGradeName = UserUtils.getProductGradeName(riskStatus);
        if (riskLevel < riskStatus) {
            if (riskLevel == 1) {
                riskDialog = DialogHelper.showRiskTestDialog(this, productGradeName,
                        riskDialogListener, riskDialogNegativeListener);
            } else {
                riskDialog = DialogHelper.showRiskToleranceDialog(this, productGradeName,
                        riskDialogListener, riskDialogNegativeListener);
            }
        }

        // The check uses the field, so a dialog created by an earlier call also gets this
        // listener. Back dismisses it and closes the page, and every other key is consumed by
        // returning true.
        if (riskDialog != null) {
            riskDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    riskDialog.dismiss();
                    finish();
                    return false;
                }
                return true;
            });
        }
    }

    @Override
    public void onFundInfoError(String msg) {
        // Errors that arrive after the activity has closed are ignored, so dead views are never
        // touched.
        if (isFinishing() || isDestroyed() || customScrollView == null) return;
        if (msg != null) {
            UiUtil.showToast(msg);
        }
        // The retry action reloads with the current fundId, which may already have been replaced
        // by the server's id from an earlier load.
        ViewUtils.showStateWithRetry(2, llNoDate, smartRefresh, (v) -> {
            if (dataHelper != null) {
                dataHelper.loadFundInfo(fundId);
            }
        });
    }

    /**
     * 请求基金详情成功后设置基金信息
     */
    @Override
    public void onFundInfoLoaded(CurrencyFundInfoBean currencyFundInfoBean) {

        if (isFinishing() || isDestroyed() || customScrollView == null) return;
        // The refresh header is stopped first, so a pull-to-refresh ends even when the data turns
        // out empty.
        smartRefresh.finishRefresh();
        // If the data or its information block is missing, the empty state is shown and the bottom
        // bar is hidden, so no action buttons appear without data.
        if (currencyFundInfoBean == null ||
                currencyFundInfoBean.getData() == null ||
                currencyFundInfoBean.getData().getInformation_dic() == null) {
            ViewUtils.showState(1, llNoDate, smartRefresh);
            llBottom.setVisibility(View.GONE);
            return;
        } else {
            ViewUtils.showState(3, llNoDate, smartRefresh);
            llBottom.setVisibility(View.VISIBLE);
        }
        CurrencyFundInfoBean.DataBean.InformationDicBean informationDic = currencyFundInfoBean.getData().getInformation_dic();

        if (informationDic != null) {
            riskStatus = informationDic.getRisk_status();
            // fundId is replaced by the server's value; later reloads, sharing, booking and
            // history all use this id.
            fundId = informationDic.getFund_id();
            fundTitle = informationDic.getTitle();
            tvFundName.setText(fundTitle);

            setProfitInfo(informationDic);
            setFundDetails(informationDic);
            //判断详情是否为空选择展示
            updateDetailVisibility(informationDic);
        }

        // post对照问卷的结果
        QuizDicBean quizDic = currencyFundInfoBean.getData().getQuiz_dic();
        // The quiz data is handed to other parts of the app through the event bus.
        if (quizDic != null) {
            EventManager.post(quizDic);
        }

        CurrencyFundInfoBean.DataBean.OperDicBean operDic = currencyFundInfoBean.getData().getOper_dic();

        // 设置自选按钮
        if (operDic != null && operDic.getCollect_dic() != null) {
            collectDic = currencyFundInfoBean.getData().getOper_dic().getCollect_dic();
            StatusTextStyler.styleCurrencyOptionalButton(collectDic.getCollect_status(), tvAddOptional);
        }
        // 设置预约按钮
        if (operDic != null && operDic.getRequest_dic() != null) {
            requestDic = operDic.getRequest_dic();
            // The second argument is the server's request status; the third value differs from the
            // one used after a booking, and StatusTextStyler decides what each means.
            StatusTextStyler.styleSubscribeButton(requestDic.getRequest_status(), tvSubscribeBtn, 4);
        }

        // 延迟300ms发送基金标题与id
        UiUtil.postDelayedOnMain(() -> EventManager.post(new StringPairEvent(fundTitle, fundId)), 300L);
    }


    /**
     * 收益描述
     */
    private void setProfitInfo(CurrencyFundInfoBean.DataBean.InformationDicBean informationDic) {
        if (informationDic == null) return;

        // 七日年化收益率
        TextUtil.setPercentWithDecimals(tvYearProfit, informationDic.getSeven_days_income_rate(), 4);
        //万份收益
        TextUtil.setAccentColorText(tvTotalProfit, informationDic.getTen_thousand_income());
        //万份收益title
        String ten_thousand_income_date = informationDic.getTen_thousand_income_date();
        String ten_thousands_profit_title;
        // Values shorter than 3 characters fall back to the bare title. Otherwise the text after
        // the first "-" is used, so "ab-cd" gives 万份收益（cd）. If there is no "-", indexOf returns -1
        // and the whole string is kept.
        if (TextUtil.isEmptyOrNull(ten_thousand_income_date) || ten_thousand_income_date.length() < 3) {
            ten_thousands_profit_title = "万份收益";
        } else {
            int i = ten_thousand_income_date.indexOf("-");
            ten_thousands_profit_title = "万份收益" + "（" + ten_thousand_income_date.substring(i + 1) + "）";
        }
        tvTensOfThousandsProfitTitle.setText(ten_thousands_profit_title);

        //申购赎回说明
        StringBuilder sb = new StringBuilder();
        // Becomes true once a segment has been written, so the separator "， " only goes between
        // segments and never in front of the first one.
        boolean needSegment = false;

        String purchase_amount_str = informationDic.getPurchase_amount_str();
        String redeem_cycle = informationDic.getRedeem_cycle();
        String quotas = informationDic.getQuotas();

        // Each part is skipped when it is empty or equals the R.string.temp placeholder. For
        // example, amount "1元" and cycle "1" with no quotas give "<b>1元</b>起投， <b>1</b>日赎回到账".
        if (!TextUtil.isEmptyOrNull(purchase_amount_str) && !purchase_amount_str.equals(UiUtil.getResString(R.string.temp))) {
            sb.append("<b>" + purchase_amount_str + "</b>" + "起投");
            needSegment = true;
        }
        if (!TextUtil.isEmptyOrNull(redeem_cycle) && !redeem_cycle.equals(UiUtil.getResString(R.string.temp))) {
            if (needSegment) sb.append("，" + " ");
            sb.append("<b>" + redeem_cycle + "</b>" + "日赎回到账");
            needSegment = true;
        }
        if (!TextUtil.isEmptyOrNull(quotas) && !quotas.equals(UiUtil.getResString(R.string.temp))) {
            if (needSegment) sb.append("，" + " ");
            // Quotas is the last segment, so needSegment is not updated after it. Unlike the other
            // parts, it is appended without bold tags.
            sb.append(quotas);
        }


        // The text is parsed as HTML so the <b> tags show as bold. Server text that contains
        // markup is parsed too.
        tvFundRemark.setText(Html.fromHtml(sb.toString()));
    }

    private void setFundDetails(CurrencyFundInfoBean.DataBean.InformationDicBean informationDic) {
        // Every row shows the R.string.temp placeholder when its value is missing. The later rows
        // also treat a value equal to the placeholder as missing, which shows the same text.
        String tempContent = UiUtil.getResString(R.string.temp);
        // 基金名称
        String fundName = informationDic.getName();
        if (TextUtil.isEmptyOrNull(fundName)) {
            llFundName.setRightTextContent(tempContent);
        } else {
            llFundName.setRightTextContent(informationDic.getName());
        }
        // 基金代码
        String code = informationDic.getCode();
        if (TextUtil.isEmptyOrNull(code)) {
            llFundCode.setRightTextContent(tempContent);
        } else {
            llFundCode.setRightTextContent(code);
        }
        // 基金类型
        String fundType = informationDic.getFund_type();
        if (TextUtil.isEmptyOrNull(fundType)) {
            llFundType.setRightTextContent(tempContent);
        } else {
            llFundType.setRightTextContent(fundType);
        }
        // 成立日期
        String createData = informationDic.getCreate_date();
        if (TextUtil.isEmptyOrNull(createData) || createData.equals(tempContent)) {
            llFundCreateDate.setRightTextContent(tempContent);
        } else {
            llFundCreateDate.setRightTextContent(createData);
        }
        // 基金规模
        String fundStatus = informationDic.getInitial_scale();
        if (TextUtil.isEmptyOrNull(fundStatus) || fundStatus.equals(tempContent)) {
            llAssetSize.setRightTextContent(tempContent);
        } else {
            llAssetSize.setRightTextContent(fundStatus);
        }
        // 基金管理人
        String managerName = informationDic.getManager_name();
        if (TextUtil.isEmptyOrNull(managerName) || managerName.equals(tempContent)) {
            llFundManager.setRightTextContent(tempContent);
        } else {
            llFundManager.setRightTextContent(managerName);
        }
        // 行政管理人
        String administarnt = informationDic.getAdministarnt();
        if (TextUtil.isEmptyOrNull(administarnt) || administarnt.equals(tempContent)) {
            ll_administarnt.setRightTextContent(tempContent);
        } else {
            ll_administarnt.setRightTextContent(administarnt);
        }
        // 基金托管方
        String fundCustodian = informationDic.getCustodian();
        if (TextUtil.isEmptyOrNull(fundCustodian) || fundCustodian.equals(tempContent)) {
            llFundCustodian.setRightTextContent(tempContent);
        } else {
            llFundCustodian.setRightTextContent(fundCustodian);
        }
    }

    /**
     * 判断详情是否为空选择展示
     */
    public void updateDetailVisibility(CurrencyFundInfoBean.DataBean.InformationDicBean informationDic) {
        // Nothing is updated when the fund code is empty, so the four rows and the cached texts
        // keep whatever an earlier load left.
        if (informationDic != null && !TextUtil.isEmptyOrNull(informationDic.getCode())) {

            // The rate row is shown only when fee data exists. The other three rows are shown only
            // when their text is non-empty, which stops an empty explanation screen from opening.
            rateDic = informationDic.getRate_dic();
            if (rateDic == null) {
                llRateExlain.setVisibility(View.GONE);
            } else {
                llRateExlain.setVisibility(View.VISIBLE);
            }

            investmentScope = informationDic.getInvestment_scope();
            if (!TextUtil.isEmptyOrNull(investmentScope)) {
                llScopeOfInvestment.setVisibility(View.VISIBLE);
            } else {
                llScopeOfInvestment.setVisibility(View.GONE);
            }

            investmentStrategy = informationDic.getInvestment_strategy();
            if (!TextUtil.isEmptyOrNull(investmentStrategy)) {
                llInvestmentStrategy.setVisibility(View.VISIBLE);
            } else {
                llInvestmentStrategy.setVisibility(View.GONE);
            }

            dividendRule = informationDic.getDividend_rule();
            if (!TextUtil.isEmptyOrNull(dividendRule)) {
                llDividendPolicy.setVisibility(View.VISIBLE);
            } else {
                llDividendPolicy.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 弹出加入/移除自选成功提示
     */
    private void showOptionalToast() {
        // The hint string is also used as the SpUtil key, so changing the resource text also
        // changes the stored flag.
        String worthClosedHint = UiUtil.getResString(R.string.fund_net_worth_closed);
        // The notification prompt appears only when the fund was just added, notifications are
        // off, and the stored flag is not set. The success dialog is then shown only if the
        // callback reports no permission.
        if (collectDic.getCollect_status() == FLAG_ENABLED &&
                !NotificationPermissionHelper.isNotificationEnabled() &&
                !SpUtil.getBoolean(worthClosedHint, false)) {
            String subTitle = "加入自选后无法接收该基金净值通知";
            NotificationPermissionHelper.showNotificationDialog(worthClosedHint, subTitle, alreadyHasPermission -> {
                if (!alreadyHasPermission) {
                    DialogHelper.showActionDialog(R.drawable.icon_collection_success, UiUtil.getResString(R.string.add_optional_success), null);
                }
            });
        } else if (collectDic.getCollect_status() == FLAG_ENABLED) {
            DialogHelper.showActionDialog(R.drawable.icon_collection_success, UiUtil.getResString(R.string.add_optional_success), null);
        } else {
            DialogHelper.showActionDialog(R.drawable.icon_collection_success, UiUtil.getResString(R.string.remove_optional_success), null);
        }
    }


    private void setBottomVisible(boolean show) {
        if (show) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
        if (dataHelper != null) {
            dataHelper.loadFundInfo(fundId);
        }
    }

    @Override
    public void onItemClick(int callbackId) {
        // An empty title remains for any id not in the switch, such as the rate item, which uses
        // its own branch below.
        String title = "";

        switch (callbackId) {
            case R.id.ll_investment_strategy:
                TrackManager.addEvent(AppRoutes.code122006);
                title = UiUtil.getResString(R.string.currency_detail_investment_strategy);
                explainType = 1;
                explainContent = investmentStrategy;
                break;
            case R.id.ll_dividend_policy:
                TrackManager.addEvent(AppRoutes.code122007);
                title = UiUtil.getResString(R.string.currency_detail_dividend_policy);
                explainType = 2;
                explainContent = dividendRule;
                break;
            case R.id.ll_scope_of_investment:
                TrackManager.addEvent(AppRoutes.code122005);
                title = UiUtil.getResString(R.string.currency_detail_scope_of_investment);
                // Investment scope uses type 0, strategy uses 1 and dividend policy uses 2. The
                // type goes to the explain screen together with the cached text.
                explainType = 0;
                explainContent = investmentScope;
                break;
            default:
                break;
        }

        // The rate item falls through the switch to the default case and is handled here. It sends
        // rateDic as JSON to the rate screen, while every other id opens the generic explain
        // screen.
        if (callbackId == R.id.ll_rate_exlain) {
            TrackManager.addEvent(AppRoutes.code122004);
            ActivityNavigator.from(this)
                    .putExtra("key_intent_jump_data", JsonManager.toJson(rateDic))
                    .start(CurrencyFundRateExplainActivity.class);
        } else {
            ActivityNavigator.from(this)
                    .putExtra("key_intent_jump_data", explainContent)
                    .putExtra(EXPLAIN_TITLE_KEY, title)
                    .putExtra(EXPLAIN_TYPE_KEY, explainType)
                    .start(CurrencyFundOtherExplainActivity.class);
        }
    }

    @Override
    public void onScrollDown() {
        // Scrolling down hides the bar and scrolling up or reaching the bottom shows it again. The
        // visibility checks avoid setting a state that is already in place.
        if (llBottom.getVisibility() == View.VISIBLE) {
            setBottomVisible(false);
        }
    }

    @Override
    public void onScrollUp() {
        if (View.GONE == llBottom.getVisibility()) {
            setBottomVisible(true);
        }
    }

    @Override
    public void onScrollBottom() {
        if (View.GONE == llBottom.getVisibility()) {
            setBottomVisible(true);
        }
    }
}
