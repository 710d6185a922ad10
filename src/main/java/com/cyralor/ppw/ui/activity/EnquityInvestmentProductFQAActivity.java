/*
 * Shows a pull-to-refresh list of questions and answers for an equity investment product,
 * identified by a jump-data string from the launching intent. initData reads that string and
 * finishes at once if it is empty; otherwise it sets up the list and asks
 * EquityInvestmentProductFQAHelper for the first page. Pull-to-refresh repeats that request, and
 * load-more asks the helper for the next page. The helper answers through the three callback
 * methods, which switch the placeholder state and feed the adapter. Back-arrow clicks finish the
 * activity and are also reported to an analytics click aspect.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.EquityInvestmentProductDetailBean;
import com.cyralor.ppw.bean.EquityInvestmentProductFQABean;
import com.cyralor.ppw.ui.adapter.EnquityInvestmentProductFQAAdapter;
import com.cyralor.ppw.ui.helper.EquityInvestmentProductFQACallback;
import com.cyralor.ppw.ui.helper.EquityInvestmentProductFQAHelper;
import com.cyralor.ppw.util.LoadStateUtil;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 股权投产品详情页面FAQ
 */
public class EnquityInvestmentProductFQAActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener, EquityInvestmentProductFQACallback {
    /**
     * Describes onclick as a join point; it is filled in once by the static initializer so every
     * click reuses it.
     */
    private static JoinPoint.StaticPart onclickStaticPart = null;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.layout_no_data)
    LinearLayout mLayoutNoDataView;

    private EnquityInvestmentProductFQAAdapter adapter;
    private EquityInvestmentProductFQAHelper presenter;
    /**
     * The only request parameter: the first load, every pull-to-refresh and the error retry all
     * send this same value to the helper.
     */
    private String jumpData; //接口跳转参数

    private static void initStaticParts() {
        Factory factory = new Factory("EnquityInvestmentProductFQAActivity.java", EnquityInvestmentProductFQAActivity.class);
        onclickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onclick", "com.cyralor.ppw.ui.activity.EnquityInvestmentProductFQAActivity", "android.view.View", "view", "", "void"), 160);
    }

    static {
        // Running this at class load makes sure onclickStaticPart is set before onclick can ever
        // run.
        initStaticParts();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_enquity_investment_product_fqa;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void initData() {
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        // Without jump data there is nothing to query, so the activity closes, and the return
        // skips view setup and the request.
        if (StringUtil.isEmpty(jumpData)) {
            finish();
            return;
        }
        tvTitle.setText(UiUtil.getString(R.string.equity_investment_product_more_faq));

        initViews();
        loadData();
    }

    /**
     * 完成对界面View的初始化
     */
    protected void initViews() {
        // The adapter is created here but attached to the list only when the first non-empty page
        // arrives in onQuestionsLoaded.
        adapter = new EnquityInvestmentProductFQAAdapter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);

        mSmartRefreshLayout.setOnRefreshListener(this);
        mSmartRefreshLayout.setOnLoadMoreListener(this);
    }

    /**
     * 提前加载数据
     */
    private void loadData() {
        // The helper is created lazily here and in both refresh listeners, so whichever runs first
        // creates it and later calls reuse that instance.
        if (presenter == null) {
            presenter = new EquityInvestmentProductFQAHelper(this);
        }
        // Puts the placeholder and refresh layout into state 0 before the request goes out; the
        // callbacks later move them to state 1, 2 or 3.
        LoadStateUtil.showLoadState(0, mLayoutNoDataView, mSmartRefreshLayout);
        presenter.loadQuestions(jumpData);
    }


    /**
     * 问题列表加载回调
     *
     * @param responseBean 问题列表数据
     */
    @Override
    public void onQuestionsLoaded(EquityInvestmentProductFQABean responseBean) {
        // A result can arrive after the activity is closing or its views have been unbound, so
        // such a late result is dropped instead of touching cleared views.
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        List<EquityInvestmentProductDetailBean.DataBean.AnswerQuestionDicBean.ListBeanX> listBeans = null;
        // A null response, null data or null list is treated like an empty list, so each of these
        // ends in the no-data state.
        if (responseBean != null && responseBean.getData() != null && responseBean.getData().getList() != null) {
            listBeans = responseBean.getData().getList();
        }

        if (listBeans == null || listBeans.size() == 0) {
            mSmartRefreshLayout.finishRefresh();
            LoadStateUtil.showLoadState(1, mLayoutNoDataView, mSmartRefreshLayout, UiUtil.getString(R.string.hint_no_data));
        } else {
            mSmartRefreshLayout.finishRefresh();
            LoadStateUtil.showLoadState(3, mLayoutNoDataView, mSmartRefreshLayout);
            // The adapter is attached here, on a non-empty first page, and given this page through
            // setItems, while later pages go through addItems.
            recyclerView.setAdapter(adapter);
            adapter.setItems(listBeans);
        }
    }

    /**
     * 加载错误回调
     *
     * @param message 错误信息
     */
    @Override
    public void onLoadError(String message) {
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        // Load type 1 gets the full error state with a retry button that resends jumpData; any
        // other type only closes the load-more footer and keeps the rows already shown.
        if (presenter.getLoadType() == 1) {
            if (mSmartRefreshLayout.isRefreshing()) {
                mSmartRefreshLayout.finishRefresh();
            }
            //下拉刷新失败显示重新刷新界面
            LoadStateUtil.showLoadState(2, mLayoutNoDataView, mSmartRefreshLayout, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    presenter.loadQuestions(jumpData);
                }
            });
        } else {
            //加载更多失败
            if (mSmartRefreshLayout.isLoading()) {
                mSmartRefreshLayout.finishLoadMore();
            }
        }
        // The toast appears for either load type, and only when the helper passed a non-empty
        // message.
        if (!TextUtils.isEmpty(message)) {
            UiUtil.showToast(message);
        }
    }

    /**
     * 加载更多Data成功回调
     *
     * @param responseBean 更多问题数据
     */
    @Override
    public void onMoreQuestionsLoaded(EquityInvestmentProductFQABean responseBean) {
        if (isDestroyed() || isFinishing() || mSmartRefreshLayout == null) {
            return;
        }
        // The footer is closed before the result is examined, so it stops spinning whether or not
        // rows arrived.
        if (mSmartRefreshLayout.isLoading()) {
            mSmartRefreshLayout.finishLoadMore();
        }
        List<EquityInvestmentProductDetailBean.DataBean.AnswerQuestionDicBean.ListBeanX> listBeans = null;
        if (responseBean != null && responseBean.getData() != null) {
            listBeans = responseBean.getData().getList();
        }
        // An empty or missing page leaves the list unchanged and only tells the user there is
        // nothing more.
        if (listBeans == null || listBeans.size() == 0) {
            UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
        } else {
            adapter.addItems(listBeans);
            // After appending, the list is moved so the first new row comes into view: with last
            // visible position 9, that row 120 px high and a list 1000 px high, position 10 is
            // placed 880 px below the list top, so the list scrolls up by one row height.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            if (linearLayoutManager != null) {
                int lastVisibleItemPosition = linearLayoutManager.findLastVisibleItemPosition();//获取当前最后一条可见的Item
                View lastViewItem = linearLayoutManager.findViewByPosition(lastVisibleItemPosition);//获取Item高度
                // A missing view counts as height 0, which places the next position at the very
                // bottom edge of the list.
                int lastItemHeight = lastViewItem != null ? lastViewItem.getHeight() : 0;
                int totalHeight = recyclerView.getHeight();//获取列表总高度
                linearLayoutManager.scrollToPositionWithOffset(lastVisibleItemPosition + 1, totalHeight - lastItemHeight);
            }
        }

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
        // The helper is torn down only if one was created, since an activity that finished early
        // in initData never builds it.
        if (presenter != null) {
            presenter.onDestroy();
        }
    }

    @OnClick({R.id.iv_title_left_1})
    public void onclick(View view) {
        try {
            // The join point is built before the click body so the finally block can always report
            // the click to the analytics aspect, even when the body throws.
            JoinPoint joinPoint = Factory.makeJP(onclickStaticPart, this, this, view);
            try {
                switch (view.getId()) {
                    case R.id.iv_title_left_1:
                        finish();
                        break;
                }
            } finally {
                ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
            }
        } catch (Throwable throwable) {
            // Any throwable, checked ones included, leaves onclick unchanged and unwrapped by way
            // of rethrow.
            throw rethrow(throwable);
        }
    }

    /**
     * 上拉加载
     *
     * @param refreshlayout 刷新控件
     */
    @Override
    public void onLoadMore(RefreshLayout refreshlayout) {
        if (presenter == null) {
            presenter = new EquityInvestmentProductFQAHelper(this);
        }
        // Unlike refresh, load-more passes no jump data to the helper.
        presenter.loadMoreQuestions();
    }

    /**
     * 下拉刷新
     *
     * @param refreshlayout 刷新控件
     */
    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        if (presenter == null) {
            presenter = new EquityInvestmentProductFQAHelper(this);
        }
        presenter.loadQuestions(jumpData);
    }

    /**
     * 原样抛出点击切面中的异常（包括受检异常）
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception escape without being declared; the
        // RuntimeException return type only lets callers write throw rethrow(...), and the method
        // never returns normally.
        throw (T) thrown;
    }

}
