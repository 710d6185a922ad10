/*
 * Shows a paged list of notification messages in a pull-to-refresh list, driven by the
 * key_intent_jump_data intent extra that is handed to every presenter load. The activity is the
 * presenter's callback: first-page results arrive in showFirstPage, next-page results in
 * showNextPage, failures in showError, and a finished mark-as-read in onNoticeRead, which reloads
 * the first page. Otto bus events can also request a mark-as-read or a full reload. Each callback
 * first checks that the activity is not finishing or destroyed and that its views are still bound,
 * so a late response touches no views.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.MsgNoticeListBean;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.CodeLabelEvent;
import com.cyralor.ppw.event.EnabledEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.MsgNoticeListAdapter;
import com.cyralor.ppw.ui.helper.MsgNoticeListPresenter;
import com.cyralor.ppw.ui.helper.MsgNoticeListCallback;
import com.cyralor.ppw.util.RecyclerViewScrollHelper;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * Desc 通知消息
 */

public class MsgNoticeListActivity extends BaseActivity implements OnLoadMoreListener, OnRefreshListener,
        MsgNoticeListCallback {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.iv_title_left_1)
    ImageView ivBack;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private MsgNoticeListPresenter presenter;
    /**
     * Request value passed unchanged to every presenter load; initData closes the activity when it
     * is missing or empty, so later loads see a non-empty value.
     */
    private String jumpData = "";
    private MsgNoticeListAdapter adapter;
    /**
     * Static, so one value is shared by every instance: only CodeLabelEvents whose code equals it
     * (0 as initialised) start a mark-as-read.
     */
    public static int noticeType = 0;
    public static String defaultTag = "one";


    @Override
    protected int getLayoutId() {
        return R.layout.activity_msg_notice;
    }

    @Override
    protected void initData() {
        // Without a jump value there is nothing to query, so the activity finishes before initView
        // runs or the presenter is created; the return is needed because finish() does not stop
        // this method.
        jumpData = getIntent().getStringExtra("key_intent_jump_data");
        if (TextUtil.isEmptyOrNull(jumpData)) {
            finish();
            return;
        }
        // initView runs first so the adapter and refresh listeners are in place before the first
        // load is requested.
        initView();
        presenter = new MsgNoticeListPresenter(this);
        presenter.loadFirstPage(jumpData);
    }

    protected void initView() {
        tvTitle.setText(R.string.mine_home_message_notification);
        // Pull-down refresh and pull-up load-more are both on, with the activity as listener,
        // routing them to loadFirstPage and loadNextPage.
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setOnLoadMoreListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(manager);
        adapter = new MsgNoticeListAdapter(this);
        recyclerView.setAdapter(adapter);

    }


    /**
     * Receives clicks from the views listed in the annotation through the debounced listeners set
     * up by the binding class, and dispatches on the view id.
     */
    @OnClick({R.id.iv_title_left_1, R.id.iv_close, R.id.ll_notice, R.id.tv_title_right_txt})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            default:
                break;

        }
    }

    @Subscribe
    public void markMsgNoticeRed(CodeLabelEvent codeLabelEvent) {
        // Null events are ignored; the event's label is passed with an empty second argument, and
        // completion comes back through onNoticeRead.
        if (codeLabelEvent != null) {
            if (codeLabelEvent.getCode() == noticeType) {
                presenter.markNoticeRead(codeLabelEvent.getLabel(),"");
            }
        }
    }

    @Override
    public void showFirstPage(MsgNoticeListBean bean) {
        // Guards against delivery after the activity starts finishing or after unbind has set
        // mRefreshLayout to null.
        if (!isFinishing() && !isDestroyed() && !(mRefreshLayout == null)) {
            // The refresh spinner is stopped whether the page is empty or not.
            mRefreshLayout.finishRefresh();
            // An empty or missing list hands state 1 and a retry listener to ViewUtils together
            // with the no-data view and refresh layout; retry reloads the first page.
            if (isEmptyList(bean)) {
                ViewUtils.showStateWithRetry(1, mLayoutNoDataView, mRefreshLayout,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.loadFirstPage(jumpData);
                            }
                        });
            } else {
                // isEmptyList has already checked every link of this chain for null, so the
                // getters cannot throw here; the first page goes to setNotices, later pages to
                // appendNotices.
                List<MsgNoticeListBean.DataBean.ListDicBean.ListBean> list = bean.getData().getList_dic().getList();
                adapter.setNotices(list);
                ViewUtils.showState(3, mLayoutNoDataView, mRefreshLayout);
            }
        }
    }

    @Override
    public void showError(String e) {
        if (!isFinishing() && !isDestroyed() && !(mRefreshLayout == null)) {
            // A server message is preferred; a null or empty one falls back to the generic
            // query-failed string.
            if (!TextUtils.isEmpty(e)) {
                UiUtil.showToast(e);
            } else {
                UiUtil.showToast(UiUtil.getString(R.string.query_fail));
            }
            // A getPage() of 1 is read as a failed first-page load: the refresh spinner stops and
            // state 2 with a retry listener is shown. Any other page only stops the load-more
            // footer, leaving the rows already listed untouched.
            if (presenter.getPage() == 1) {
                mRefreshLayout.finishRefresh();
                ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mRefreshLayout,
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                presenter.loadFirstPage(jumpData);
                            }
                        });
            } else {
                mRefreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadNextPage(jumpData);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadFirstPage(jumpData);
    }

    /**
     * True when any level of the response is null or the list has zero items; for example a bean
     * whose list_dic is null counts as empty rather than throwing.
     */
    private boolean isEmptyList(MsgNoticeListBean bean) {
        return bean == null || bean.getData() == null || bean.getData().getList_dic() == null ||
                bean.getData().getList_dic().getList() == null ||
                bean.getData().getList_dic().getList().size() == 0;
    }

    @Override
    public void showNextPage(MsgNoticeListBean bean) {
        if (!isFinishing() && !isDestroyed() && !(mRefreshLayout == null)) {
            mRefreshLayout.finishLoadMore();
            // An empty next page only shows a no-more-data toast; load-more stays enabled.
            if (isEmptyList(bean)) {
                UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
            } else {
                adapter.appendNotices(bean.getData().getList_dic().getList());
                RecyclerViewScrollHelper.scrollToNextPage(recyclerView);
            }
        }
    }

    @Override
    public void onNoticeRead(BaseResponse bean) {
        if (!isFinishing() && !isDestroyed() && !(mRefreshLayout == null)) {
            // A mark-as-read reloads the whole list from the first page instead of changing a
            // single row.
            presenter.loadFirstPage(jumpData);
        }
    }

    @Subscribe
    public void refreshDate(EnabledEvent event) {
        // Only an event with enabled set to true reloads; false is ignored.
        if (event.enabled) {
            presenter.loadFirstPage(jumpData);
        }
    }

    @Subscribe
    public void loginStatusChangeEvent(BooleanFlagEvent event) {
        if (event.enabled) {
            // presenter is still null if initData finished early before creating it, hence the
            // check.
            if (presenter != null) {
                presenter.loadFirstPage(jumpData);
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // onPostResume runs after onResume, so one resume logs page-in for both messageList and
        // memberNotice; onPause logs page-out for both, keeping the pairs balanced.
        TrackManager.addPageIn(AppRoutes.messageList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackManager.addPageIn(AppRoutes.memberNotice);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.messageList);
        TrackManager.addPageOut(AppRoutes.memberNotice);
    }


    @Override
    protected void onDestroy() {
        // Tells the presenter the screen is going away; presenter is null when initData finished
        // before creating it.
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
