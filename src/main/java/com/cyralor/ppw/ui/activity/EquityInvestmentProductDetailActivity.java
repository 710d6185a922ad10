/*
 * Shows the detail page of one equity investment product whose code arrives in the launching
 * Intent. initData reads the code, initViews builds the lists and the bottom bar controller, and
 * loadData asks a ProductDetailPresenter for the detail, which answers through onDetailLoaded or
 * onLoadError. onDetailLoaded passes each part of the response to a bind method that fills or
 * hides one section. Those bind methods also store the title, topic route values and introduction
 * URL that the click handler and bottom bar read later. Scroll callbacks hide the bottom bar on
 * scroll down and show it on scroll up or at the bottom, and pull-to-refresh reloads the same
 * code.
 */
package com.cyralor.ppw.ui.activity;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.EquityInvestmentProductDetailBean;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.adapter.EnquityInvestmentProductFQAAdapter;
import com.cyralor.ppw.ui.adapter.EquityInvesmentProductRecordsAdapter;
import com.cyralor.ppw.ui.adapter.EquityInvestmentProductRoadShowAdapter;
import com.cyralor.ppw.ui.adapter.EquitymentProductAboutNewsAdapter;
import com.cyralor.ppw.ui.helper.ProductDetailPresenter;
import com.cyralor.ppw.ui.helper.ProductDetailView;
import com.cyralor.ppw.ui.viewcontroller.EquityInvestmentProductDetailBottomViewController;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.CustomScrollView;
import com.cyralor.ppw.view.FlowLayout2;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

public class EquityInvestmentProductDetailActivity extends BaseActivity
        implements OnRefreshListener, ProductDetailView, CustomScrollView.ScrollListener {

    /**
     * Success-case labels of this many characters or more are cut to eight characters plus "...".
     * A 10-character name therefore shows as 11 characters.
     */
    private static final int SUCCESS_CASE_TEXT_MAX_LENGTH = 9;
    /**
     * A displayed label of at most this many characters gets a third-width cell and a longer one
     * gets a half-width cell. A truncated label is 11 characters long, so it always gets half
     * width.
     */
    private static final int SUCCESS_CASE_SHORT_LENGTH = 5;

    /**
     * Product risk level, taken from information_dic in bindInformation and compared with
     * userLevel in showRiskDialog. It stays 0 until a detail has been bound.
     */
    private int riskStatus=0;  // 风险等级
    /**
     * Kept in a field because confirmListener checks it after the dialog is closed, not only
     * inside showRiskDialog.
     */
    private int userLevel;//风险测评返回的等级
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoDataView;

    @BindView(R.id.ll_content_view)
    LinearLayout mContentView;

    @BindView(R.id.customScrollView)
    CustomScrollView mCustomScrollView;

    @BindView(R.id.equity_investment_produc_smartrefreshlayout)
    SmartRefreshLayout mSmartRefreshLayout;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_equity_investment_product_fund_name)
    TextView tvEquityInvestmentProductFundName;
    /*基金类型*/
    @BindView(R.id.tv_equity_investment_product_fund_type_value)
    TextView tvEquityInvestmentProductFundTypeValue;
    @BindView(R.id.tv_equity_investment_product_term_title)
    TextView tvEquityInvestmentProductTermTitle;
    @BindView(R.id.tv_equity_investment_product_term)
    TextView tvEquityInvestmentProductTerm;
    @BindView(R.id.tv_equity_investment_product_remark)
    TextView tvEquityInvestmentProductRemark;
    @BindView(R.id.ll_equity_investment_product_remark)
    LinearLayout llEquityInvestmentProductRemark;

    @BindView(R.id.ll_equity_investment_product_topic)
    RelativeLayout llEquityInvestmentProductTopic;
    @BindView(R.id.iv_equity_investment_produc_recoment_topic)
    ImageView ivEquityInvestmentProducRecomentTopic;
    @BindView(R.id.ll_equity_investment_product_roadshow)
    LinearLayout llEquityInvestmentProductRoadshow;
    @BindView(R.id.rcl_equity_investment_product_roadshow)
    RecyclerView rclEquityInvestmentProductRoadshow;
    /*基金管理机构：*/
    @BindView(R.id.tv_equity_investment_product_management_organization)
    TextView tvEquityInvestmentProductManagementOrganization;
    @BindView(R.id.ll_equity_investment_product_records)
    LinearLayout llEquityInvestmentProductRecords;
    @BindView(R.id.rcl_equity_investment_product_record)
    RecyclerView rclEquityInvestmentProductRecord;
    @BindView(R.id.tv_management_organization)
    TextView tvManagementOrganization;
    @BindView(R.id.flowLayout)
    FlowLayout2 flowLayout;
    @BindView(R.id.ll_success_case)
    LinearLayout llSuccessCase;
    @BindView(R.id.ll_equity_investment_fqa)
    LinearLayout llEquityInvestmentFqa;
    @BindView(R.id.rcl_equity_investment_product_fqa)
    RecyclerView rclEquityInvestmentProductFqa;
    @BindView(R.id.tv_equity_investment_product_query_more)
    TextView tvEquityInvestmentProductQueryMore;
    @BindView(R.id.ll_equity_about_news)
    LinearLayout llEquityAboutNews;
    @BindView(R.id.rcl_equity_investment_about_news)
    RecyclerView rclEquityInvestmentAboutNews;
    @BindView(R.id.tv_equity_investment_about_news_more)
    TextView tvEquityInvestmentAboutNewsMore;
    /*最下方*/
    @BindView(R.id.ll_bottom_btn)
    LinearLayout llBottom;

    /**
     * The FAQ and news sections show at most this many items here, and a "more" link opens the
     * full list.
     */
    private static final int FQA_PREVIEW_COUNT = 3;
    private static final int ABOUT_NEWS_PREVIEW_COUNT = 2;

    /**
     * Created lazily by loadData or onRefresh, whichever runs first, and released in onDestroy.
     */
    private ProductDetailPresenter presenter;
    /**
     * Created in initViews and given the product code, title and oper_dic after every successful
     * load. It is also told whenever the bar's visibility changes.
     */
    private EquityInvestmentProductDetailBottomViewController bottomViewController;

    private String productCode;
    /**
     * Set by bindInformation, which runs before the value is handed to the bottom bar in
     * onDetailLoaded.
     */
    private String productTitle;
    /**
     * subjectKey and subjectPort are stored by bindSubject only when the topic banner is shown,
     * and are read when the banner is clicked.
     */
    private String subjectKey;
    private int subjectPort;
    /**
     * Holds the last risk dialog created and stays null while no prompt has been needed.
     */
    private Dialog riskDialog;
    @Override
    protected int getLayoutResId() {
        return R.layout.activity_equity_investment_product_detail;
    }

    @Override
    protected void initData() {
        //传过来的产品标识
        productCode = getIntent().getStringExtra("key_intent_jump_data");
        if (TextUtil.isEmptyOrNull(productCode))
            finish();
        else {
            initViews();
            loadData();
        }
    }

    /**
     * 显示风险提示
     */
    private void showRiskDialog() {
        // Re-read on every call, so a level changed on the risk assessment page is used when the
        // detail is bound again.
        userLevel = UserState.getRiskStatus();
        UserUtils.getUserGradeName(userLevel);
        String productGradeName = UserUtils.getProductGradeName(riskStatus);
        // A prompt appears only when the user's level is below the product's level. A user at
        // level 1 gets the risk test dialog and any other user gets the tolerance dialog; for
        // example, user 2 against product 4 gets the tolerance dialog.
        if (userLevel < riskStatus) { //用户风险等级低于产品时提示
            if (userLevel == 1) {
                riskDialog = DialogHelper.showRiskTestDialog(EquityInvestmentProductDetailActivity.this, productGradeName, confirmListener, cancelListener);
            } else {
                riskDialog = DialogHelper.showRiskToleranceDialog(EquityInvestmentProductDetailActivity.this, productGradeName, confirmListener, cancelListener);
            }
        }
        if (riskDialog != null) {
            // The back key dismisses the dialog and also closes this page. Every other key returns
            // true, so it is consumed before the dialog handles it.
            riskDialog.setOnKeyListener((dialog, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键监听
                    riskDialog.dismiss();
                    finish();
                    return false;
                }
                return true;
            });
        }
    }

    /**
     * Confirming always dismisses the dialog, and for a level-1 user it also closes the page.
     * Users at other levels stay on the detail.
     */
    private DialogInterface.OnClickListener confirmListener = (dialog, which) -> {
        dialog.dismiss();
        if (userLevel == 1) {
            finish();
        }
    };

    /**
     * The cancel button opens the risk assessment page and leaves this page underneath it.
     */
    private DialogInterface.OnClickListener cancelListener = (dialog, which) ->
            ActivityNavigator.with(this).start(RiskAssessmentActivity.class);


    /**
     * Must run before any bind method, because the adapters and bottomViewController created here
     * are used by them.
     */
    protected void initViews() {
        tvTitle.setText(UiUtil.getString(R.string.title_product_detail));
        mCustomScrollView.setScrollListenner(this);
        bottomViewController = new EquityInvestmentProductDetailBottomViewController(this);
        bottomViewController.initView(llBottom);
        rclEquityInvestmentProductRoadshow.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rclEquityInvestmentProductFqa.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rclEquityInvestmentProductRecord.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rclEquityInvestmentAboutNews.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        // Fixed size and disabled nested scrolling keep each list at full height inside the outer
        // CustomScrollView, which does all the scrolling and drives the scroll callbacks.
        rclEquityInvestmentProductRoadshow.setHasFixedSize(true);
        rclEquityInvestmentProductFqa.setHasFixedSize(true);
        rclEquityInvestmentProductRecord.setHasFixedSize(true);
        rclEquityInvestmentAboutNews.setHasFixedSize(true);

        rclEquityInvestmentProductRoadshow.setNestedScrollingEnabled(false);
        rclEquityInvestmentProductFqa.setNestedScrollingEnabled(false);
        rclEquityInvestmentProductRecord.setNestedScrollingEnabled(false);
        rclEquityInvestmentAboutNews.setNestedScrollingEnabled(false);

        // Each adapter is created once and reused on every refresh. It is attached to its
        // RecyclerView only when its section has data.
        roadShowAdapter = new EquityInvestmentProductRoadShowAdapter(this);
        recordsAdapter = new EquityInvesmentProductRecordsAdapter(this);
        fqaAdapter = new EnquityInvestmentProductFQAAdapter(this);
        aboutNewsAdapter = new EquitymentProductAboutNewsAdapter(this);

        // Only pull-down refresh is used; there is no paging.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(this);
    }


    /**
     * Used for the first load and for the retry action of the error view. It switches ViewUtils to
     * state 0 before the request, whereas onRefresh skips that step and leaves the content
     * visible.
     */
    private void loadData() {
        if (presenter == null) {
            presenter = new ProductDetailPresenter(this);
        }
        ViewUtils.showState(0, mLayoutNoDataView, mContentView);
        presenter.loadProductDetail(productCode);
    }

    @Override
    public void onLoadError(String message) {
        // The response can arrive after the page has started closing, so the method stops before
        // touching any view.
        if (isDestroyed() || isFinishing() || mContentView == null) return;

        if (!TextUtil.isEmptyOrNull(message)) {
            UiUtil.showToast(message);
        }
        // The retry action goes through loadData again, with the same state switch and the same
        // product code.
        ViewUtils.showStateWithRetry(2, mLayoutNoDataView,
                mContentView, view -> loadData());
    }

    @Override
    public void onDetailLoaded(EquityInvestmentProductDetailBean productDetailBean) {
        if (isDestroyed() || isFinishing() || mContentView == null) return;

        // A missing bean, data or information_dic counts as "no data". The hint is shown and the
        // bottom bar hidden; the other sections keep whatever they showed before.
        if (productDetailBean == null || productDetailBean.getData() == null || productDetailBean.getData().getInformation_dic() == null) {
            ViewUtils.showStateWithText(1, mLayoutNoDataView,
                    mContentView, UiUtil.getString(R.string.hint_no_data));
            llBottom.setVisibility(View.GONE);
            return;
        }
        llBottom.setVisibility(View.VISIBLE);

        // The indicator needs stopping only when this load came from pull-to-refresh.
        if (mSmartRefreshLayout.isRefreshing()) {
            mSmartRefreshLayout.finishRefresh();
        }
        ViewUtils.showState(3, mLayoutNoDataView, mContentView);

        // bindInformation runs first because it sets productTitle, which setProductInfo below
        // passes on. Each later bind hides its own section when its part of the response is empty.
        EquityInvestmentProductDetailBean.DataBean data = productDetailBean.getData();
        bindInformation(data.getInformation_dic());
        bindSubject(data.getSubject_dic());
        bindRoadshow(data.getRelate_roadshow_dic());
        bindArchive(data.getArchive_dic());
        bindFqa(data.getAnswer_question_dic());
        bindSuccessCases(data.getCase_list());
        bindAboutNews(data.getArticle_dic());
        bottomViewController.setProductInfo(productCode, productTitle);
        bottomViewController.bindOperDic(productDetailBean.getData().getOper_dic());
    }

    /**
     * Returns early on null, leaving riskStatus and productTitle at their earlier values. The risk
     * prompt is checked here, on each bind, only when UserState.isInfoChecked is true.
     */
    private void bindInformation(EquityInvestmentProductDetailBean.DataBean.InformationDicBean informationDicBean) {
        if (informationDicBean == null) return;
        riskStatus=informationDicBean.getRisk_status();
        if(UserState.isInfoChecked()){
            showRiskDialog();
        }
        productTitle = informationDicBean.getTitle();
        tvEquityInvestmentProductFundName.setText(informationDicBean.getTitle());
        tvEquityInvestmentProductFundTypeValue.setText(informationDicBean.getType_str());
        // The unit goes in full-width brackets after the term title; for example, term_type 30
        // gives "（月）".
        tvEquityInvestmentProductTermTitle.setText(
                new StringBuilder(UiUtil.getString(R.string.equity_investment_product_term)).append("（")
                        .append(getTermUnit(informationDicBean.getTerm_type())).append("）"));
        tvEquityInvestmentProductTerm.setText(informationDicBean.getTerm_value());

        // The remark row is hidden only when both the amount and the remark are empty.
        if (TextUtil.isEmptyOrNull(informationDicBean.getRemark()) &&
                TextUtil.isEmptyOrNull(informationDicBean.getPurchase_amount())) {
            llEquityInvestmentProductRemark.setVisibility(View.GONE);
        } else {
            llEquityInvestmentProductRemark.setVisibility(View.VISIBLE);
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtil.isEmptyOrNull(informationDicBean.getPurchase_amount())) {
                // With purchase amount "100", unit 5 and currency CNY, the text becomes
                // "<b>100万元</b>起投". It is parsed as HTML, so the amount shows in bold.
                String unit = formatAmountUnit(informationDicBean.getAmount_unit(), informationDicBean.getAmount_currency_code(), informationDicBean.getAmount_currency_title());
                String strPurchaseAmount = new StringBuilder(informationDicBean.getPurchase_amount() + unit).toString();
                stringBuilder.append("<b>" + strPurchaseAmount + "</b>起投");
            }
            // The comma separator is added only when both the amount and the remark are present.
            if (!TextUtil.isEmptyOrNull(informationDicBean.getPurchase_amount()) && !TextUtil.isEmptyOrNull(informationDicBean.getRemark())) {
                stringBuilder.append(",");
            }
            if (!TextUtil.isEmptyOrNull(informationDicBean.getRemark())) {
                stringBuilder.append(informationDicBean.getRemark());
            }
            tvEquityInvestmentProductRemark.setText(HtmlUtils.fromHtml(stringBuilder.toString()));
        }
    }

    /**
     * The banner is hidden when there is no image URL. Its height is 4/9 of the screen width, so a
     * 1080-pixel screen gives a 480-pixel banner.
     */
    private void bindSubject(EquityInvestmentProductDetailBean.DataBean.SubjectDicBean subjectDicBean) {
        if (subjectDicBean == null || TextUtil.isEmptyOrNull(subjectDicBean.getSubject_image())) {

            llEquityInvestmentProductTopic.setVisibility(View.GONE);
            return;
        }
        //适配屏幕的宽度
        int width = getResources().getDisplayMetrics().widthPixels;
        // A zero screen width would give a zero-height banner, so the banner is hidden instead.
        if (width == 0) {
            llEquityInvestmentProductTopic.setVisibility(View.GONE);
        } else {
            llEquityInvestmentProductTopic.setVisibility(View.VISIBLE);
            this.subjectKey = subjectDicBean.getSubject_key();
            this.subjectPort = subjectDicBean.getSubject_port();
            ViewGroup.LayoutParams layoutParams = llEquityInvestmentProductTopic.getLayoutParams();
            layoutParams.height = width * 4 / 9;
            llEquityInvestmentProductTopic.setLayoutParams(layoutParams);
            ImageLoader2.load(subjectDicBean.getSubject_image(), ivEquityInvestmentProducRecomentTopic);
        }
    }

    private EquityInvestmentProductRoadShowAdapter roadShowAdapter;

    /**
     * The section is shown only for a non-empty list, and the adapter is attached at that point.
     */
    private void bindRoadshow(EquityInvestmentProductDetailBean.DataBean.RelateRoadshowDicBean relateRoadshowDicBean) {
        if (relateRoadshowDicBean == null || relateRoadshowDicBean.getList() == null
                || relateRoadshowDicBean.getList().size() == 0) {
            llEquityInvestmentProductRoadshow.setVisibility(View.GONE);
        } else {
            llEquityInvestmentProductRoadshow.setVisibility(View.VISIBLE);
            rclEquityInvestmentProductRoadshow.setAdapter(roadShowAdapter);
            roadShowAdapter.setItems(relateRoadshowDicBean.getList());
        }
    }

    private String introduceUrl;
    private EquityInvesmentProductRecordsAdapter recordsAdapter;

    /**
     * The section is hidden when the archive is null or when both the introduce list and the
     * mechanism list are empty. If only mechanisms exist, the records adapter still receives the
     * null or empty introduce list.
     */
    private void bindArchive(EquityInvestmentProductDetailBean.DataBean.ArchiveDicBean archiveDicBean) {
        if (archiveDicBean == null) {
            llEquityInvestmentProductRecords.setVisibility(View.GONE);
        } else {
            boolean isRecordEmpty = archiveDicBean.getIntroduce_list() == null
                    || archiveDicBean.getIntroduce_list().size() == 0;
            boolean isMechanismEmpty = archiveDicBean.getMechanism_list() == null
                    || archiveDicBean.getMechanism_list().size() == 0;
            if (isRecordEmpty && isMechanismEmpty) {
                llEquityInvestmentProductRecords.setVisibility(View.GONE);
            } else {
                // Read later by the management organization click, which passes it to
                // EquityInvestmentProductRecordActivity.
                introduceUrl = archiveDicBean.getIntroduce_url();
                List<EquityInvestmentProductDetailBean.DataBean.ArchiveDicBean.IntroduceListBean> introduceList = archiveDicBean.getIntroduce_list();
                llEquityInvestmentProductRecords.setVisibility(View.VISIBLE);
                rclEquityInvestmentProductRecord.setAdapter(recordsAdapter);
                recordsAdapter.setItems(introduceList);
                // The adapter also gets the product code, presumably for its own item navigation.
                recordsAdapter.setJumpData(productCode);

                if (isMechanismEmpty) {
                    // When there are no mechanisms, a placeholder string resource is shown instead
                    // of names.
                    tvManagementOrganization.setText(UiUtil.getString(R.string.temp));
                } else {

                    StringBuilder stringBuilder = new StringBuilder();
                    List<EquityInvestmentProductDetailBean.DataBean.ArchiveDicBean.MechanismListBean> mechanismList = archiveDicBean.getMechanism_list();
                    if (mechanismList != null && mechanismList.size() != 0) {
                        for (EquityInvestmentProductDetailBean.DataBean.ArchiveDicBean.MechanismListBean mechanismListBean : mechanismList) {
                            // Joins the titles with a full-width comma and then drops the trailing
                            // one. For example, ["A", "B"] becomes "A，B".
                            stringBuilder.append(mechanismListBean.getTitle()).append("，");
                        }
                        tvManagementOrganization.setText(stringBuilder.subSequence(0, stringBuilder.length() - 1));
                    }

                }
            }
        }
    }

    private EnquityInvestmentProductFQAAdapter fqaAdapter;

    /**
     * Whether to cut the list is decided by the server's total, not the list size. With total 5,
     * list items 0 to 2 are shown and the "more" link appears; with total 3 or less, the whole
     * list is shown and the link is hidden.
     */
    private void bindFqa(EquityInvestmentProductDetailBean.DataBean.AnswerQuestionDicBean answerQuestionDicBean) {
        if (answerQuestionDicBean == null || answerQuestionDicBean.getList() == null || answerQuestionDicBean.getList().size() == 0) {
            llEquityInvestmentFqa.setVisibility(View.GONE);
        } else {
            llEquityInvestmentFqa.setVisibility(View.VISIBLE);
            List<EquityInvestmentProductDetailBean.DataBean.AnswerQuestionDicBean.ListBeanX> list = answerQuestionDicBean.getList();
            List<EquityInvestmentProductDetailBean.DataBean.AnswerQuestionDicBean.ListBeanX> preShobBeanList = new ArrayList<>();
            // The adapter is reattached on every bind; a new preview list is built each time, so
            // the adapter never holds the previous list object.
            rclEquityInvestmentProductFqa.setAdapter(fqaAdapter);
            if (answerQuestionDicBean.getTotal() > FQA_PREVIEW_COUNT) {
                preShobBeanList.clear();
                tvEquityInvestmentProductQueryMore.setVisibility(View.VISIBLE);
                for (int i = 0; i < FQA_PREVIEW_COUNT; i++) {
                    preShobBeanList.add(list.get(i));
                }
                fqaAdapter.setItems(preShobBeanList);
            } else {
                tvEquityInvestmentProductQueryMore.setVisibility(View.GONE);
                fqaAdapter.setItems(list);
            }
        }
    }

    private EquitymentProductAboutNewsAdapter aboutNewsAdapter;

    /**
     * Works like bindFqa with a preview of two. With total 4, the first two articles are shown
     * along with the "more" link.
     */
    private void bindAboutNews(EquityInvestmentProductDetailBean.DataBean.ArticleDicBean articleDicBean) {
        if (articleDicBean == null || articleDicBean.getList() == null || articleDicBean.getList().size() == 0) {
            llEquityAboutNews.setVisibility(View.GONE);
        } else {
            llEquityAboutNews.setVisibility(View.VISIBLE);
            List<EquityInvestmentProductDetailBean.DataBean.ArticleDicBean.ListBeanXX> list = articleDicBean.getList();
            List<EquityInvestmentProductDetailBean.DataBean.ArticleDicBean.ListBeanXX> preShobBeanList = new ArrayList<>();
            rclEquityInvestmentAboutNews.setAdapter(aboutNewsAdapter);
            if (articleDicBean.getTotal() > ABOUT_NEWS_PREVIEW_COUNT) {
                preShobBeanList.clear();
                tvEquityInvestmentAboutNewsMore.setVisibility(View.VISIBLE);
                for (int i = 0; i < ABOUT_NEWS_PREVIEW_COUNT; i++) {
                    preShobBeanList.add(list.get(i));
                }
                aboutNewsAdapter.setItems(preShobBeanList);
            } else {
                tvEquityInvestmentAboutNewsMore.setVisibility(View.GONE);
                aboutNewsAdapter.setItems(list);
            }
        }
    }

    /**
     * At most this many success-case labels are added, however many the server sends.
     */
    private static final int SUCCESS_CASE_MAX_COUNT = 6;

    private void bindSuccessCases(List<String> caseList) {
        // The old labels are cleared first, so a refresh replaces them instead of appending to
        // them.
        flowLayout.removeAllViews();
        if (caseList == null || caseList.size() == 0) {
            llSuccessCase.setVisibility(View.GONE);
        } else {
            llSuccessCase.setVisibility(View.VISIBLE);
            // For example, 8 cases give 6 labels and 4 cases give 4.
            int length = caseList.size() > SUCCESS_CASE_MAX_COUNT ? SUCCESS_CASE_MAX_COUNT : caseList.size();
            for (int i = 0; i < length; i++) {
                // Inflating against flowLayout without attaching gives the view layout params from
                // that parent. The width is then set before the view is added below.
                TextView textView = (TextView) LayoutInflater.from(this).inflate(
                        R.layout.view_success_example, flowLayout, false);
                String str = caseList.get(i);
                // A 9-character name is cut too, since the check is "at least" nine: it shows its
                // first 8 characters plus "...".
                if (str.length() >= SUCCESS_CASE_TEXT_MAX_LENGTH) {
                    str = str.substring(0, SUCCESS_CASE_TEXT_MAX_LENGTH - 1) + "...";
                }
                textView.setText(str);
                ViewGroup.LayoutParams layoutParams = textView.getLayoutParams();
                // The cell width uses the stored screen width. For example, at 1080 px and a
                // density where 40 dp is 120 px, a short label gets (1080 − 120) / 3 = 320 px.
                int screenWidth = DeviceInfo.screenWidthPixels;
                if (str.length() <= SUCCESS_CASE_SHORT_LENGTH) {
                    layoutParams.width = (screenWidth - UiUtil.dpToPx(40f)) / 3;
                } else {
                    // At the same density, 30 dp is 90 px, so a long label gets (1080 − 90) / 2 =
                    // 495 px.
                    layoutParams.width = (screenWidth - UiUtil.dpToPx(30f)) / 2;
                }
                textView.setLayoutParams(layoutParams);
                flowLayout.addView(textView);
            }
        }
    }

    /**
     * Maps the term type to a unit character: 1 gives 日, 30 gives 月, and 365 or 366 gives 年. Any
     * other value gives an empty unit, so the title ends in empty brackets.
     */
    private String getTermUnit(int termType) {
        String unit = "";
        switch (termType) {
            case 1:
                unit = "日";
                break;
            case 30:
                unit = "月";
                break;
            case 365:
            case 366:
                unit = "年";
                break;
        }
        return unit;
    }

    /**
     * Unit 1 gives 元 for CNY and keeps the given currency title for other currencies. Unit 5 gives
     * 万元 for CNY or 万 plus the title, so a title 美元 becomes 万美元. Any other unit gives an empty
     * string, which leaves the bare amount.
     */
    private String formatAmountUnit(int unit, String code, String title) {
        switch (unit) {
            case 1:
                if (code.equals("CNY")) {
                    title = "元";
                }
                break;
            case 5:
                title = code.equals("CNY") ? "万元" : "万" + title;
                break;
            default:
                title = "";
        }
        return title;
    }

    @OnClick({R.id.iv_title_left_1,
            R.id.tv_equity_investment_product_query_more,
            R.id.ll_equity_investment_product_topic,
            R.id.tv_equity_investment_product_management_organization,
            R.id.ll_management_organization,
            R.id.tv_equity_investment_about_news_more,
            2131297983
    })
    public void onclick(View view) {
        // Each case opens a page keyed by productCode, except the back icon, which closes the
        // page, and the topic banner, which routes through RouteUtil.
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.tv_equity_investment_product_query_more:
                ActivityNavigator.with(this)
                        .startWithData(productCode, EnquityInvestmentProductFQAActivity.class);
                break;
            case R.id.ll_equity_investment_product_topic:
                // Uses the values stored by bindSubject. Before a successful bind they are still
                // null and 0.
                RouteUtil.route(this, subjectPort, subjectKey);
                break;
            case R.id.ll_management_organization:
            case R.id.tv_equity_investment_product_management_organization:
                // An explicit Intent is used here because three extras are needed: the code, the
                // introduction URL stored by bindArchive, and the page selector for the management
                // organization tab.
                Intent intent = new Intent(this, EquityInvestmentProductRecordActivity.class);
                intent.putExtra("key_intent_jump_data", productCode);
                intent.putExtra("key_intent_url_path", introduceUrl);
                intent.putExtra("key_page_sel", EquityInvestmentProductRecordActivity.PAGE_MANAGEMENT_ORGANIZATION);
                startActivity(intent);

                break;
            case R.id.tv_equity_investment_about_news_more:
                ActivityNavigator.with(this)
                        .startWithData(productCode, EquitymentProductsAboutNewsListActivity.class);
                break;

        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

        // Unlike loadData, this does not switch the view state, so the content stays visible while
        // the indicator spins. onDetailLoaded stops the indicator when the data arrives.
        if (presenter == null) {
            presenter = new ProductDetailPresenter(this);
        }
        presenter.loadProductDetail(productCode);
    }

    @Override
    public void onScrollDown() {
        // The change happens only when the bar is currently visible, so repeated scroll events do
        // not notify the controller again.
        if (llBottom.getVisibility() == View.VISIBLE) {
            setBottomVisible(false);
        }
    }

    @Override
    public void onScrollUp() {
        // Scrolling up shows the bar only if it is hidden, which keeps controller notifications to
        // actual changes.
        if (View.GONE == llBottom.getVisibility()) {
            setBottomVisible(true);
        }
    }

    @Override
    public void onScrollBottom() {
        // Reaching the bottom of the scroll view also brings the bar back.
        if (View.GONE == llBottom.getVisibility()) {
            setBottomVisible(true);
        }
    }

    /**
     * Every visibility change goes through here, so the controller always sees the same state as
     * the view.
     */
    private void setBottomVisible(boolean isVisible) {
        if (isVisible) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        bottomViewController.onVisibilityChanged(isVisible);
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
        super.onDestroy();
        // The null checks matter because initData may finish the page before either object is
        // created.
        if (presenter != null) presenter.onDestroy();
        if (bottomViewController != null) bottomViewController.destroy();
    }
}
