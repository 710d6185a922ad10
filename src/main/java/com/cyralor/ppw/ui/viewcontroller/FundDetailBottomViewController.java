/*
 * Runs the bottom action bar of the fund detail screen: the watchlist (自选) toggle, the tally,
 * compare and booking (预约) buttons, and a watchlist hint the user can close. bindData relies on
 * initViews having bound the views, reset the shared hint state and created the handler and
 * booking helper. bindData takes the operation bean, copies the booking status and title and the
 * collect bean, and styles the buttons. setFundInfo separately supplies the id, name and tally
 * status that the click paths read. Each click goes through onclick, which records tracking events
 * and then starts an activity, shows a toast or runs an asynchronous toggle whose callback
 * restyles the button.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.activity.FundCompareActivity;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.activity.LedgerInfoActivity;
import com.cyralor.ppw.ui.extra.NotificationPermissionHelper;
import com.cyralor.ppw.ui.helper.SubscriceHelper;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 基金详情页，底部按钮模块ViewController
 */

public class FundDetailBottomViewController extends ViewController<FundDetailBean.DataBean.OperDicBean> {
    /**
     * The hint shows while the stored count is below this value. With 3, it appears for stored
     * counts 0, 1 and 2 and stops once the count reaches 3.
     */
    private static final int MAX_NOTICE_TIMES = 3;//最大提示次数
    /**
     * setNoticeVisible can bring the hint back only in NOTICE_SHOWN. NOTICE_DISMISSED means the
     * delayed hide has already run.
     */
    private static final int NOTICE_NONE = 0;//初始化状态
    private static final int NOTICE_SHOWN = 1;//正在显示
    private static final int NOTICE_DISMISSED = 2;//已消失
    /**
     * toggleSubscribe treats only STATE_ACTIVE as already booked; any other value lets the booking
     * flow start.
     */
    public static final int STATE_DEFAULT = 0;//没有预约
    public static final int STATE_ACTIVE = 1;//预约
    /**
     * noticeState is static, so it is shared by every instance. It has to be static because the
     * static NoticeHandler writes it without a controller reference.
     */
    private int requestStatus = STATE_DEFAULT;//预约状态
    /**
     * Reset to NOTICE_NONE in initViews, set to NOTICE_SHOWN when bindCollectState shows the hint,
     * and set to NOTICE_DISMISSED by NoticeHandler.
     */
    private static int noticeState = NOTICE_NONE;//提示状态

    @BindView(R.id.ll_bottom)
    LinearLayout llbottom;
    @BindView(R.id.ll_collect_notice)
    RelativeLayout lvCollectNotice;
    @BindView(R.id.tvCollectionAttentionBtn)
    TextView tvCollectionAttentionBtn;//自选按钮
    @BindView(R.id.tv_tally)
    TextView tvTally;//记账按钮
    @BindView(R.id.tv_compare)
    TextView tvCompare;//比较按钮
    @BindView(R.id.tv_subscribe_Btn)
    TextView tvSubscribeBtn;// 预约按钮


    private Context context;
    private String fundId;//fundId
    private String fundName;
    /**
     * Read by the tally click: a null or empty value, or text containing 清算, each block opening
     * the ledger screen.
     */
    private String tallyStatus;
    private SubscriceHelper subscribeHelper;//预约辅助类
    private FundDetailBean.DataBean.OperDicBean operDicBean;
    private FundDetailBean.DataBean.OperDicBean.RequestDicBean requestDic;
    private FundDetailBean.DataBean.OperDicBean.CollectDicBean collectDic;
    /**
     * Created in initViews and posted to from the Timer thread in bindCollectState.
     */
    private FundDetailBottomViewController.NoticeHandler noticeHandler;
    /**
     * Set in bindRequestDic and passed as the booking title to tracking and submitSubscribe; null
     * until bindData has run.
     */
    private String requestTitle;

    /**
     * The context is cast to FundDetailActivity in initViews and to BaseActivity for loading, so
     * anything else fails with a ClassCastException.
     */
    public FundDetailBottomViewController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fund_detail_bottom;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
        // Reset because noticeState is static and can still hold the value left by an earlier
        // controller.
        noticeState = NOTICE_NONE;
        // The handler holds the activity only weakly, so a pending hide message does not keep a
        // finished activity alive. It is created with no Looper argument, so it belongs to the
        // thread running initViews.
        noticeHandler = new FundDetailBottomViewController.NoticeHandler((FundDetailActivity) context);
        subscribeHelper = new SubscriceHelper(context);
    }

    @Override
    public void bindData(FundDetailBean.DataBean.OperDicBean bean) {
        bindOperDic(bean);
    }

    /**
     * 设置基金详情的信息
     *
     * @param fundId      基金ID
     * @param fundName    基金名称
     * @param tallyStatus 基金状态文本
     */
    public void setFundInfo(String fundId, String fundName, String tallyStatus) {
        this.fundName = fundName;
        this.fundId = fundId;
        this.tallyStatus = tallyStatus;
    }

    /*绑定运营相关*/
    private void bindOperDic(FundDetailBean.DataBean.OperDicBean dic) {
        // A null bean leaves the buttons, requestStatus and collectDic as they were.
        if (dic != null) {
            this.operDicBean = dic;
            bindRequestDic();//绑定预约
            bindCollectDic();//绑定自选
        }
    }

    // 预约按钮状态绑定
    private void bindRequestDic() {
        requestDic = operDicBean.getRequest_dic();
        // Overwritten from the bean on each bind, which replaces any value set locally by
        // toggleSubscribe.
        requestStatus = requestDic.getRequest_status();
        StatusTextStyler.styleSubscribeButton(requestStatus, tvSubscribeBtn, 1);
        if (operDicBean != null) {
            requestTitle = requestDic.getRequest_title();
        }
    }

    // 收藏按钮状态绑定
    private void bindCollectDic() {
        collectDic = operDicBean.getCollect_dic();
        // Without a collect bean, the hint and watchlist button keep their previous state and
        // toggleCollect does nothing.
        if (collectDic != null) {
            bindCollectState(collectDic);
        }
    }

    /**
     * 底部按钮（自选、记账、比较、预约、关闭自选通知）点击处理
     */
    @OnClick({R.id.tvCollectionAttentionBtn, R.id.tv_tally, R.id.tv_compare, R.id.tv_subscribe_Btn, R.id.icon_collection_close})
    public void onclick(View v) {
        // Each branch records a tracking event before acting. The close icon only hides the hint
        // and leaves noticeState as it is, so while it is still NOTICE_SHOWN a later
        // setNoticeVisible(true) shows the hint again.
        switch (v.getId()) {
            case R.id.tvCollectionAttentionBtn:// 自选
                TrackManager.addEvent(AppRoutes.code101020);
                AnalyticsManager.onEvent("FundDetailOption");
                toggleCollect();
                break;
            case R.id.tv_tally:// 记账
                AnalyticsManager.onEvent("FundDetailTally");
                TrackManager.addEvent(AppRoutes.code101021);
                // An empty status and a status containing 清算 each show their own toast; any other
                // status opens LedgerInfoActivity in add mode for fundId.
                if (TextUtil.isEmptyOrNull(tallyStatus)) {
                    UiUtil.showToast(UiUtil.getString(R.string.fund_tally_status_null));
                } else if (tallyStatus.contains("清算")) {
                    UiUtil.showToast(UiUtil.getString(R.string.fund_tally_notice));
                } else {
                    MyApp.getInstance().finishActivitiesOf(LedgerInfoActivity.class);
                    Intent intent = new Intent(context, LedgerInfoActivity.class);
                    intent.putExtra("KEY_TYPE", LedgerInfoActivity.TYPE_ADD);
                    intent.putExtra("KEY_QUERY_ID", fundId);
                    context.startActivity(intent);
                }
                break;
            case R.id.tv_compare:// 比较
                TrackManager.addEvent(AppRoutes.code101022);
                // Name and id come from setFundInfo and are null in the extras if it was never
                // called.
                Intent mIntent = new Intent(context, FundCompareActivity.class);
                mIntent.putExtra("fundName", fundName);
                mIntent.putExtra("fundId", fundId);
                context.startActivity(mIntent);
                break;
            case R.id.tv_subscribe_Btn://预约
                TrackManager.addEvent(AppRoutes.code101023);
                SCTrackManager.trackReservationClick(SCTrack.ORDER_TYPE.PRODUCT, requestTitle);
                toggleSubscribe();
                break;
            case R.id.icon_collection_close://自选通知关闭
                lvCollectNotice.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * 预约按钮切换
     */
    private void toggleSubscribe() {
        // A booked fund only gets a toast; booking cannot be undone from here.
        if (requestStatus == STATE_ACTIVE) {
            UiUtil.showToast("您已经预约成功");
        } else {
            // Normally already created in initViews; it is created again here only if it is null.
            if (subscribeHelper == null) {
                subscribeHelper = new SubscriceHelper(context);
            }
            // Booking has two steps: a confirmation, then a submission. Loading shows between them
            // and hides in the submit callback. The final button state follows the confirmation
            // result subscribeStatus and the submit result subscribeTime.
            subscribeHelper.showSubscribeDialog(fundName, subscribeStatus -> {
                ((BaseActivity) context).showLoading();
                String url = StringUtils.removeQuestionMark(ApiUrls.SUBSCRIBE);
                subscribeHelper.submitSubscribe(requestTitle, url, subscribeTime -> {
                    ((BaseActivity) context).hideLoading();
                    // Only true for both results gives STATE_ACTIVE. For example, a confirmed
                    // dialog followed by a failed submit resets the button to STATE_DEFAULT.
                    if (subscribeStatus && subscribeTime) {
                        requestStatus = STATE_ACTIVE;
                        StatusTextStyler.styleSubscribeButton(STATE_ACTIVE, tvSubscribeBtn, 1);
                        SCTrackManager.trackReservation(SCTrack.ORDER_TYPE.PRODUCT, requestTitle);
                        // The preorder is recorded only when fundName is non-empty; the other
                        // tracking call above always runs on success.
                        if (!TextUtil.isEmptyOrNull(fundName)) {
                            TrackManager.addPreorder(fundName, fundId);
                        }
                    } else {
                        requestStatus = STATE_DEFAULT;
                        StatusTextStyler.styleSubscribeButton(STATE_DEFAULT, tvSubscribeBtn, 1);
                    }
                });
            });
        }
    }

    /*增加或取消自选*/
    private void toggleCollect() {
        if (collectDic != null) {
            String collectId = String.valueOf(collectDic.getCollect_id());
            // Captured before the request, so the callback works from the status at click time.
            // For example, 0 becomes 1 on success, and on failure 0 picks the add-failed toast.
            final int collect_status = collectDic.getCollect_status();
            if (!TextUtil.isEmptyOrNull(collectId)) {
                ((BaseActivity) context).showLoading();
                EasyActionManager.updateCollectStatus(collectDic.getCollect_type(), collectId, collect_status, result -> {
                    // After the binding is cleared, llbottom is null and the callback does nothing
                    // at all, including hiding the loading indicator.
                    if (llbottom != null) {
                        ((BaseActivity) context).hideLoading();
                        if (result) {
                            // 0 becomes 1 (added), and any other value becomes 0.
                            int collectStatus = collect_status == 0 ? 1 : 0;
                            collectDic.setCollect_status(collectStatus);
                            StatusTextStyler.styleOptionalButton(collectStatus, tvCollectionAttentionBtn);
                            EventManager.post(new PlacementCodeEvent(2));
                            showCollectResult();
                        } else {
                            if (collect_status == 0) {
                                UiUtil.showToast(UiUtil.getString(R.string.fund_add_option_fail));
                            } else {
                                UiUtil.showToast(UiUtil.getString(R.string.fund_cancel_option_fail));
                            }
                        }
                    }
                });
            }
        }
    }

    private void showCollectResult() {
        String key = UiUtil.getString(R.string.fund_net_worth_closed);
        // The notification dialog appears only when the fund was just added, notifications are off
        // and the flag stored under the key from the string resource is false. Declining shows the
        // add-success dialog; confirming shows nothing here.
        if (collectDic.getCollect_status() == 1 && !NotificationPermissionHelper.isNotificationEnabled() && !SpUtil.getBoolean(key, false)) {
            NotificationPermissionHelper.showNotificationDialog(key, "加入自选后无法接收该基金净值通知", confirmed -> {
                if (!confirmed) {
                    DialogHelper.showActionDialog(R.drawable.icon_collection_success, UiUtil.getString(R.string.add_optional_success), null);
                }
            });
        } else {
            // Otherwise the message follows the new status, and both cases use the same success
            // icon.
            if (collectDic.getCollect_status() == 1) {
                DialogHelper.showActionDialog(R.drawable.icon_collection_success, UiUtil.getString(R.string.add_optional_success), null);
            } else {
                DialogHelper.showActionDialog(R.drawable.icon_collection_success, UiUtil.getString(R.string.remove_optional_success), null);
            }
        }
    }

    /*绑定收藏相关内容*/
    private void bindCollectState(FundDetailBean.DataBean.OperDicBean.CollectDicBean operDicBeanCollect) {
        int collect_status = operDicBeanCollect.getCollect_status();
        // The hint is shown only for a fund not yet in the watchlist (status 0) and while the
        // stored count is under MAX_NOTICE_TIMES. For example, a stored count of 2 shows it and
        // stores 3, and the next such bind hides it.
        if (collect_status == 0) {
            int num = SpUtil.getInt("FUND_NOTICE_TIMES", 0);
            if (num < MAX_NOTICE_TIMES) {
                noticeState = NOTICE_SHOWN;
                lvCollectNotice.setVisibility(View.VISIBLE);
                // TimerTask runs on a background thread, so the hide is posted through
                // noticeHandler to the thread that created it in initViews. The notice hides after
                // 4000 ms.
                // Every call starts its own Timer thread.
                final Timer timer = new Timer();
                TimerTask task = new TimerTask() {
                    @Override
                    public void run() {
                        noticeHandler.sendMessage(new Message());
                        timer.cancel();
                    }
                };
                timer.schedule(task, 4000);
                // The count goes up when the hide is scheduled, whether or not the hint stays on
                // screen for the full delay.
                num++;
                SpUtil.setInt("FUND_NOTICE_TIMES", num);
            } else {
                lvCollectNotice.setVisibility(View.GONE);
            }
        } else {
            lvCollectNotice.setVisibility(View.GONE);
        }

        // The button is styled from collect_status in every branch.
        StatusTextStyler.styleOptionalButton(collect_status, tvCollectionAttentionBtn);
    }


    //设置自选通知显示状态
    public void setNoticeVisible(boolean showNotice) {
        // Showing restores the hint only when it is in NOTICE_SHOWN and currently GONE. Hiding
        // leaves noticeState unchanged, so a later show can restore it.
        if (showNotice) {
            if (noticeState == NOTICE_SHOWN && lvCollectNotice.getVisibility() == View.GONE) {
                lvCollectNotice.setVisibility(View.VISIBLE);
            }
        } else {
            if (lvCollectNotice.getVisibility() == View.VISIBLE) {
                lvCollectNotice.setVisibility(View.GONE);
            }
        }
    }


    /**
     * Static, so it holds no implicit reference to the controller. It reaches the hint through the
     * activity's view tree by id ll_collect_notice instead of through lvCollectNotice.
     */
    private static class NoticeHandler extends Handler {
        final WeakReference<FundDetailActivity> activityRef;

        NoticeHandler(FundDetailActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FundDetailActivity activity = activityRef.get();
            // If the activity has been collected, the message is dropped and noticeState stays
            // NOTICE_SHOWN.
            if (activity != null) {
                noticeState = NOTICE_DISMISSED;
                RelativeLayout lv = activity.findViewById(R.id.ll_collect_notice);
                if (lv != null) {
                    lv.setVisibility(View.GONE);
                }
            }
        }
    }
}
