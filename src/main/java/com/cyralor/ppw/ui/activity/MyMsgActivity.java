/*
 * Lists the user's messages from a presenter and shows a banner asking to turn on notifications.
 * initData sets up the list and pull-to-refresh and starts the first load; the presenter answers
 * through showOneList, showError or showOperationResult. Each of these, the refresh gesture, retry
 * clicks and two bus events all lead back to loadOneList. The banner is recomputed at start and on
 * every resume from the notification setting and a saved dismissal date.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.squareup.otto.Subscribe;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.bean.MsgOneListBean;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.EnabledEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.MyMsgAdapter;
import com.cyralor.ppw.ui.extra.NotificationPermissionHelper;
import com.cyralor.ppw.ui.helper.MsgOneListPresenter;
import com.cyralor.ppw.ui.helper.MsgOneListCallback;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.util.DateUtils;

import java.util.Date;
import java.util.List;

public class MyMsgActivity extends BaseActivity implements OnRefreshListener, MsgOneListCallback {

    @BindView(R.id.iv_title_left_1)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.ll_notice)
    RelativeLayout llNotice;
    @BindView(R.id.tv_msg_open_notice)
    TextView tvMsgOpenNotice;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private MyMsgAdapter msgAdapter;
    private MsgOneListPresenter msgPresenter;
    /**
     * Holds today's date as yyyy-MM-dd; compared with the saved dismissal date to decide whether
     * the banner shows.
     */
    private String noticeDate = "";//关闭天

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_msg;
    }

    @Override
    protected void initData() {
        tvTitle.setText(R.string.my_msg);
        // Called here and again in onResume, so returning from system settings re-checks the
        // permission.
        updateNoticeVisibility();
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(llm);
        msgAdapter = new MyMsgAdapter();
        mRecyclerView.setAdapter(msgAdapter);

        smartRefreshLayout.setOnRefreshListener(this);
        // Only refresh is enabled; each load replaces the whole list in one call.
        smartRefreshLayout.setEnableLoadMore(false);
        // The presenter takes this activity as its callback and must exist before any loadOneList
        // call.
        msgPresenter = new MsgOneListPresenter(this);
        msgPresenter.loadOneList();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        msgPresenter.loadOneList();
    }

    @Override
    public void showError(String msg) {
        // The response may arrive after the activity is closing or its views are unbound;
        // returning early avoids touching released views.
        if (isFinishing() || isDestroyed()) return;
        if (null == mRecyclerView) return;
        // Stops the refresh indicator whether or not the load was started by a pull.
        smartRefreshLayout.finishRefresh();
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        } else {
            UiUtil.showToast(UiUtil.getString(R.string.query_fail));
        }
        // Retry switches to state 0 first, then reloads; the next callback sets the final state.
        ViewUtils.showStateWithRetry(2,
                mLayoutNoDataView,
                mRecyclerView,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ViewUtils.showState(0, mLayoutNoDataView, mRecyclerView);
                        msgPresenter.loadOneList();
                    }
                });
    }

    @Override
    public void showOneList(MsgOneListBean listBeans) {
        if (isFinishing() || isDestroyed()) return;
        if (null == mRecyclerView) return;
        smartRefreshLayout.finishRefresh();
        // A null bean, a null list or an empty list all go to the empty state with a retry rather
        // than to the list.
        if (null == listBeans || null == listBeans.getList() || listBeans.getList().size() == 0) {
            ViewUtils.showStateWithRetry(1,
                    mLayoutNoDataView,
                    mRecyclerView,
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ViewUtils.showState(0, mLayoutNoDataView, mRecyclerView);
                            msgPresenter.loadOneList();
                        }
                    });

        } else {
            List<MsgOneListBean.ListBean> list = listBeans.getList();
            msgAdapter.setItems(list);
            // The adapter is filled before the content state is shown.
            ViewUtils.showState(3, mLayoutNoDataView, mRecyclerView);
        }
    }

    @Override
    public void showOperationResult(BaseResponse response) {
        if (isFinishing() || isDestroyed()) return;
        // Any operation result triggers a full reload; no view is touched here, so only the
        // finishing check is needed.
        msgPresenter.loadOneList();
    }

    @OnClick({R.id.iv_title_left_1, R.id.iv_close, R.id.ll_notice})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.ll_notice:
                // Hides the banner before opening settings; onResume shows it again if
                // notifications are still off and it was not dismissed today.
                llNotice.setVisibility(View.GONE);
                UserUtils.openAppSettings();
                break;
            case R.id.iv_close:
                //关闭后当天不再提醒
                llNotice.setVisibility(View.GONE);
                // Dismissing saves today's string; later the same day updateNoticeVisibility finds
                // an equal string and keeps the banner hidden, while on the next day the strings
                // differ and it shows again.
                noticeDate = DateUtils.format(new Date(), "yyyy-MM-dd");
                SpUtil.setString("key_notice_date", noticeDate);
                break;
        }
    }

    @Subscribe
    public void refreshDate(EnabledEvent event) {
        // Events with enabled false are ignored.
        if (event.enabled) {
            msgPresenter.loadOneList();
        }
    }


    @Subscribe
    public void loginStatusChangeEvent(BooleanFlagEvent event) {
        if (event.enabled) {
            // The null check drops an event that arrives before initData has created the
            // presenter.
            if (msgPresenter != null) msgPresenter.loadOneList();
        }
    }

    private void updateNoticeVisibility() {
        // When notifications are on, the saved date is not read at all.
        if (NotificationPermissionHelper.isNotificationEnabled()) {
            llNotice.setVisibility(View.GONE);
        } else {
            String content = UiUtil.getString(R.string.msg_open_notice_common);
            tvMsgOpenNotice.setText(content);
            noticeDate = DateUtils.format(new Date(), "yyyy-MM-dd");
            String date = SpUtil.getString("key_notice_date", "");
            // An empty or missing saved date counts as not dismissed.
            if (TextUtil.isEmptyOrNull(date) || !noticeDate.equals(date)) {
                llNotice.setVisibility(
                        View.VISIBLE
                );
            } else {
                llNotice.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // onPostResume records messageList, onResume records memberNotice, and onPause closes both.
        TrackManager.addPageIn(AppRoutes.messageList);
    }

    @Override
    protected void onResume() {
        super.onResume();
        TrackManager.addPageIn(AppRoutes.memberNotice);
        updateNoticeVisibility();
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.memberNotice);
        TrackManager.addPageOut(AppRoutes.messageList);
    }

    @Override
    protected void onDestroy() {
        // Lets the presenter release its work before the base class tears down the activity.
        if (msgPresenter != null) msgPresenter.onDestroy();
        super.onDestroy();
    }
}
