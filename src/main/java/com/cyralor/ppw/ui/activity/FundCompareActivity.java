/*
 * Shows a side-by-side comparison of up to three funds, one per search slot. The first slot is
 * filled from the launching intent's fund name and id, and the other two start empty. Each slot
 * change (a delete, an add event from the Otto bus, or a retry) goes through refreshCompareData.
 * It rebuilds the shared fundIds map from the three search views, shows or hides the comparison
 * sections and asks FundComparePresenter to load. The view callbacks showFundCompare and showError
 * then fill four adapter-backed lists and bind the profit chart. The same fundIds map is sent as
 * JSON to the search and picker screens and joined into the page-tracking route.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FundCompareBean;
import com.cyralor.ppw.bean.local.CompareFundModel;
import com.cyralor.ppw.event.NameCodeCountEvent;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.FundCompareAdapter;
import com.cyralor.ppw.ui.helper.FundComparePresenter;
import com.cyralor.ppw.ui.helper.FundCompareView;
import com.cyralor.ppw.ui.viewcontroller.FundCompareProfitChartViewController;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.BottomHintView;
import com.cyralor.ppw.view.FundCompareItemTitle;
import com.cyralor.ppw.view.FundCompareSearchView;
import com.cyralor.ppw.view.MeasuredListView;
import com.squareup.otto.Subscribe;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * 基金对比
 */
public class FundCompareActivity extends BaseActivity implements FundCompareView {

    public static final int SOURCE_DEFAULT = 0;
    /**
     * Both extras are required: initData closes the activity if either the name or the id is null
     * or empty.
     */
    public static final String EXTRA_FUND_NAME = "fundName";
    public static final String EXTRA_FUND_ID = "fundId";
    /**
     * 搜索模块数量
     */
    private static final int SEARCH_VIEW_COUNT = 3;
    /**
     * Slot indexes used as keys of searchViewsByIndex. Each is also sent as the
     * key_intent_jump_data extra and matched again against NameCodeCountEvent.getCount().
     */
    private static final int INDEX_FIRST = 0;
    private static final int INDEX_SECOND = 1;
    private static final int INDEX_THIRD = 2;
    @BindView(R.id.bottom_notice)
    BottomHintView bottomNotice;
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    //空页面
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    //滚动View
    @BindView(R.id.my_scroll)
    ScrollView myScrollView;
    //收益标题
    @BindView(R.id.title_profit)
    FundCompareItemTitle titleProfit;
    //收益列表
    @BindView(R.id.measure_list_profit)
    MeasuredListView measureListProfit;
    //元素标题
    @BindView(R.id.title_element)
    FundCompareItemTitle titleElement;
    //元素列表
    @BindView(R.id.measure_list_element)
    MeasuredListView measureListElement;
    //收益整体布局
    @BindView(R.id.ll_profit_compare)
    LinearLayout llProfitCompare;
    //公司标题
    @BindView(R.id.title_company)
    com.cyralor.ppw.view.FundCompareItemTitle titleCompany;
    //公司列表
    @BindView(R.id.measure_list_company)
    MeasuredListView measureListCompany;
    //公司整体布局
    @BindView(R.id.ll_company_compare)
    LinearLayout llCompanyCompare;
    //经理标题
    @BindView(R.id.title_manager)
    com.cyralor.ppw.view.FundCompareItemTitle titleManager;
    //经理列表
    @BindView(R.id.measure_list_manager)
    MeasuredListView measureListManager;
    //经理整体布局
    @BindView(R.id.ll_manager_compare)
    LinearLayout llManagerCompare;
    //元素整体布局
    @BindView(R.id.ll_element_compare)
    LinearLayout llElementCompare;
    //收益折线图
    @BindView(R.id.ll_profit_chart)
    LinearLayout llProfitChart;
    //第1,2,3个搜索控件
    @BindView(R.id.searchBtn1)
    FundCompareSearchView searchBtn1;
    @BindView(R.id.searchBtn2)
    FundCompareSearchView searchBtn2;
    @BindView(R.id.searchBtn3)
    FundCompareSearchView searchBtn3;
    /**
     * Parent of the search slots. refreshCompareData reads its first three children by position
     * and casts them, so those children must be FundCompareSearchView instances or the cast fails.
     */
    @BindView(R.id.ll_search)
    LinearLayout llSearch;

    /**
     * Maps fund id to displayed text, in slot order. It is rebuilt in place by refreshCompareData
     * and read by the chart, the tracking route and the extras sent to the picker screens. It is
     * null until the first refresh.
     */
    private LinkedHashMap<String, String> fundIds;
    private FundComparePresenter presenter;
    private FundCompareProfitChartViewController profitChartController;
    /**
     * Maps slot index 0 to 2 to its search view so that an incoming event's count can find the
     * slot to fill.
     */
    private LinkedHashMap<Integer, FundCompareSearchView> searchViewsByIndex;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fund_compare;
    }

    @Override
    protected void initData() {

        tvTitle.setText(UiUtil.getString(R.string.title_fund_compare));
        // Created only when absent; showError's retry action uses the same guard.
        if (presenter == null) {
            presenter = new FundComparePresenter(this);
        }

        String fundName = getIntent().getStringExtra(EXTRA_FUND_NAME);
        String fundId = getIntent().getStringExtra(EXTRA_FUND_ID);
        //数据合法性检查
        if (!TextUtil.isEmptyOrNull(fundName) && !TextUtil.isEmptyOrNull(fundId)) {
            // Slot 1 is filled before bindSearchView runs, which puts the default text into any
            // slot whose getFundId is null. If the slot has no text view, the intent fund is not
            // shown but setup still continues.
            if (searchBtn1.getTextView() != null) {
                searchBtn1.getTextView().setTextColor(UiUtil.getColor(R.color._333));
                searchBtn1.setFund(fundId, fundName, UiUtil.getString(R.string.fund_compare_delete));
            }
        } else {
            // Without both extras there is nothing to compare, so the screen closes before any
            // other view setup.
            finish();
            return;
        }

        //收益折线图
        profitChartController = new FundCompareProfitChartViewController(this);
        profitChartController.attach(llProfitChart);

        //底部风险提示
        String notice = UiUtil.getString(R.string.fund_compare_risk_notice);
        // Passes the range of the last four characters of the notice text; for example, a
        // 30-character notice gives 26 to 30.
        bottomNotice.setNotice(this, notice, notice.length() - 4, notice.length());

        // Filled before the slots are bound, since onEventAddOptional looks slots up here.
        searchViewsByIndex = new LinkedHashMap<>();
        searchViewsByIndex.put(INDEX_FIRST, searchBtn1);
        searchViewsByIndex.put(INDEX_SECOND, searchBtn2);
        searchViewsByIndex.put(INDEX_THIRD, searchBtn3);
        bindSearchView(searchBtn1, INDEX_FIRST);
        bindSearchView(searchBtn2, INDEX_SECOND);
        bindSearchView(searchBtn3, INDEX_THIRD);

        // First load uses whatever slots are filled at this point, normally only slot 1.
        refreshCompareData();
    }

    /**
     * 收集搜索控件中的基金并刷新对比数据
     */
    private void refreshCompareData() {

        // The map object is reused rather than replaced, so holders of the reference, such as the
        // chart binding posted from showFundCompare, see the new contents.
        if (fundIds != null) {
            fundIds.clear();
        } else {
            fundIds = new LinkedHashMap<>();
        }

        // Reads slots by their position in llSearch, not through searchViewsByIndex. Slots with a
        // null or empty fund id are skipped, and a repeated id keeps its first position. For
        // example, slots A, empty, A give {A: text of slot 3}, size 1.
        for (int i = 0; i < SEARCH_VIEW_COUNT; i++) {
            FundCompareSearchView currentSearchView = (FundCompareSearchView) llSearch.getChildAt(i);
            if (currentSearchView == null || TextUtil.isEmptyOrNull(currentSearchView.getFundId())) {
                continue;
            }
            fundIds.put(currentSearchView.getFundId(), currentSearchView.getTextViewText());
        }

        // Runs before the empty check so that clearing every slot hides all sections instead of
        // leaving stale results on screen.
        setCompareVisibility(fundIds.size());

        //1.重新拿数据
        if (fundIds == null || fundIds.size() == 0) {
            return;
        }
        showLoading();

        //2.刷新收益折线图
        if (profitChartController != null) {
            // Clears the old chart before the new request so it does not keep funds that were
            // removed.
            profitChartController.reset();
        }

        //3.刷新信息
        presenter.loadFundCompare(fundIds);
    }

    @Override
    protected void onResume() {
        // The route embeds the ids from joinFundIds. onStop builds the same string, so page-in and
        // page-out carry the same ids as long as the slots have not changed in between.
        TrackManager.addPageIn(String.format(AppRoutes.fundComparison, joinFundIds()));
        super.onResume();
    }

    @Override
    protected void onStop() {
        TrackManager.addPageOut(String.format(AppRoutes.fundComparison, joinFundIds()));
        super.onStop();
    }

    /**
     * Joins the fund ids in slot order with underscores; for example, keys 001 and 002 give
     * "001_002". A null or empty map gives an empty string.
     */
    private String joinFundIds() {
        StringBuilder fundIdsStr = new StringBuilder();
        if (fundIds != null && fundIds.size() > 0) {
            int index = 0;
            for (String key : fundIds.keySet()) {
                if (index == 0) {
                    fundIdsStr.append(key);
                    index++;
                } else {
                    fundIdsStr.append("_").append(key);
                }
            }
        }
        return fundIdsStr.toString();
    }


    /**
     * 请求成功
     */
    @Override
    public void showFundCompare(FundCompareBean fundCompareBean) {
        // A result can arrive after the screen has started closing; such late responses are
        // dropped.
        if (isDestroyed() || isFinishing()) {
            return;
        }
        // mLayoutNoDataView becomes null when the view binding is unbound, so this also stops work
        // on views that have been cleared.
        if (mLayoutNoDataView == null) {
            return;
        }
        hideLoading();

        if (fundCompareBean == null || fundCompareBean.getData() == null) {
            // State 1 is used when the body or its data is null, and state 3 below when data is
            // present.
            ViewUtils.showState(1, mLayoutNoDataView, myScrollView);
            return;
        }

        ViewUtils.showState(3, mLayoutNoDataView, myScrollView);

        // Each section is filled only if its list is non-null; a null list leaves that section's
        // previous adapter in place.
        FundCompareBean.DataBean data = fundCompareBean.getData();
        //1.基金经理
        if (data.getManager_list() != null) {
            showManagerList(data.getManager_list());
        }
        //2.所属公司
        if (data.getCompany_list() != null) {
            showCompanyList(data.getCompany_list());

        }
        //3.基金基本要素
        if (data.getElement_list() != null) {
            showElementList(data.getElement_list());
        }
        //4.收益
        if (data.getIncome_dic() != null) {
            showProfitList(data.getIncome_dic());
        }
        //5.收益拆线图
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                profitChartController.bindData(fundIds);
            }
        }, 500);
    }

    /**
     * 请求失败
     */
    @Override
    public void showError(String errorMsg) {
        if (isDestroyed() || isFinishing()) {
            return;
        }
        if (mLayoutNoDataView == null) {
            return;
        }
        hideLoading();

        // A toast appears only for a non-empty message, but the retry state below is shown either
        // way.
        if (!TextUtil.isEmptyOrNull(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }

        // State 2 comes with a retry action that reloads using whatever slots are filled at the
        // time of the tap.
        ViewUtils.showStateWithRetry(2, mLayoutNoDataView, myScrollView, view -> {
            if (presenter == null) {
                presenter = new FundComparePresenter(FundCompareActivity.this);
            }
            refreshCompareData();
        });
    }

    /**
     * 绑定搜索View
     */
    private void bindSearchView(final FundCompareSearchView searchView, @IndexDef final int index) {
        // An empty slot starts as a deleted one: the default text and the add button.
        if (searchView.getFundId() == null) {
            searchView.setFund("", UiUtil.getString(R.string.fund_compare_default_text), UiUtil.getString(R.string.add_compare_optional));
        }

        // Tapping the text opens the search screen only for an empty slot, recognised by empty or
        // default text; a tap on a filled slot does nothing.
        searchView.setTextViewOnclickLisentener(() -> {

            String text = searchView.getTextViewText().trim();

            //添加回调
            if (TextUtil.isEmptyOrNull(text) || text.equals(UiUtil.getString(R.string.fund_compare_default_text))) {
                //1.文字为空或为默认文字时，跳到搜索页面
                Intent intent = new Intent(FundCompareActivity.this, FundCompareSearchActivity.class);
                // Passes the slot index as a string matching the keys of searchViewsByIndex,
                // together with the current selection as JSON.
                intent.putExtra("key_intent_jump_data", String.valueOf(index));
                intent.putExtra("fundIds", JsonManager.toJson(fundIds));
                startActivity(intent);
            }
        });

        //删除/添加
        searchView.setAddOptionalOnclickLisentener((text, position, clickedView) -> {
            // Position 0 of the add/delete button means delete: the slot returns to its default
            // text and the comparison reloads without it. Any other position opens the
            // optional-list picker for this slot.
            if (position == 0) {
                //删除回调
                searchView.resetState();
                searchView.setFund("", UiUtil.getString(R.string.fund_compare_default_text), UiUtil.getString(R.string.add_compare_optional));
                refreshCompareData();

            } else {
                //添加回调
                Intent intent = new Intent(FundCompareActivity.this, FundCompareOptionalListActivity.class);
                intent.putExtra("key_intent_jump_data", String.valueOf(index));
                intent.putExtra("fundIds", JsonManager.toJson(fundIds));
                startActivity(intent);
            }
        });
    }

    /**
     * Receives a chosen fund over the Otto bus, where getCount() is the slot index. An index
     * outside 0 to 2 finds no view, but the comparison still reloads.
     */
    @Subscribe
    public void onEventAddOptional(NameCodeCountEvent nameCodeCountObj) {

        if (nameCodeCountObj == null) {
            return;
        }
        FundCompareSearchView compareSearchView = searchViewsByIndex.get(nameCodeCountObj.getCount());

        if (compareSearchView != null) {
            setSearchFund(nameCodeCountObj.getName(), nameCodeCountObj.getCode(), compareSearchView);
        }
        refreshCompareData();
    }

    /**
     * Marks the slot active after filling it, with the delete label for its button.
     */
    private void setSearchFund(String name, String code, FundCompareSearchView searchBtn) {
        searchBtn.setFund(name, code, UiUtil.getString(R.string.fund_compare_delete));
        searchBtn.setActiveState();
    }


    /**
     * 绑定收益
     */
    private void showProfitList(FundCompareBean.DataBean.IncomeDicBean incomeDic) {
        // Unlike the other sections, profit hides its whole layout when it has no rows.
        // setCompareVisibility shows it again on the next refresh that has any funds.
        if (incomeDic == null || incomeDic.getIncome_list() == null || incomeDic.getIncome_list().size() == 0) {
            llProfitCompare.setVisibility(View.GONE);
        } else {
            // Rows are built against the title view. The adapter gets the title's child count and
            // a first argument of 0, where the other three sections pass 3.
            List<CompareFundModel> incomeModels = presenter.buildIncomeModels(titleProfit, incomeDic);
            FundCompareAdapter adapter = new FundCompareAdapter(0, titleProfit.getChildCount(), incomeModels);
            measureListProfit.setAdapter(adapter);
        }
    }

    /**
     * 绑定元素
     */
    private void showElementList(List<FundCompareBean.DataBean.ElementListBean> element_list) {
        // Element, company and manager rows also receive fundIds, which the profit rows do not.
        List<CompareFundModel> elementModels = presenter.buildElementModels(titleElement, fundIds, element_list);
        FundCompareAdapter adapter = new FundCompareAdapter(3, titleElement.getChildCount(), elementModels);
        measureListElement.setAdapter(adapter);
    }

    /**
     * 绑定公司
     */
    private void showCompanyList(List<FundCompareBean.DataBean.CompanyListBean> company_list) {
        List<CompareFundModel> companyModels = presenter.buildCompanyModels(titleCompany, fundIds, company_list);
        FundCompareAdapter adapter = new FundCompareAdapter(3, titleCompany.getChildCount(), companyModels);
        measureListCompany.setAdapter(adapter);
    }

    /**
     * 经理
     */
    private void showManagerList(List<FundCompareBean.DataBean.ManagerListBean> manager_list) {
        List<CompareFundModel> managerModels = presenter.buildManagerModels(titleManager, fundIds, manager_list);
        FundCompareAdapter adapter = new FundCompareAdapter(3, titleManager.getChildCount(), managerModels);
        measureListManager.setAdapter(adapter);
    }

    /**
     * Only the title back icon is bound here, and it closes the screen.
     */
    @OnClick({R.id.iv_title_left_1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * 设置对比控件显示隐藏
     */
    private void setCompareVisibility(int count) {
        // Zero funds hide the chart, every comparison section and the risk notice; any other count
        // shows them all.
        switch (count) {
            case 0:
                llProfitChart.setVisibility(View.GONE);
                llProfitCompare.setVisibility(View.GONE);
                llCompanyCompare.setVisibility(View.GONE);
                llManagerCompare.setVisibility(View.GONE);
                llElementCompare.setVisibility(View.GONE);
                bottomNotice.setVisibility(View.GONE);
                break;
            default:
                llProfitChart.setVisibility(View.VISIBLE);
                llProfitCompare.setVisibility(View.VISIBLE);
                llCompanyCompare.setVisibility(View.VISIBLE);
                llManagerCompare.setVisibility(View.VISIBLE);
                llElementCompare.setVisibility(View.VISIBLE);
                bottomNotice.setVisibility(View.VISIBLE);
                break;
        }

    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the base class teardown.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Declares no members or meta-annotations; it only marks the slot index parameter of
     * bindSearchView.
     */
    @interface IndexDef {

    }
}
