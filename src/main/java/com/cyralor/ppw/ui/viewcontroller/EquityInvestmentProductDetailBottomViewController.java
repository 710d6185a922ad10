/*
 * Drives the bottom action bar of a product detail screen: a counseling-phone button, a subscribe
 * (reservation) button and a collect toggle. bindData passes the operation bean to bindOperDic,
 * which caches the request and collect sub-beans and styles both buttons from their status values.
 * setProductInfo separately supplies the product id and name used when subscribing. Clicks reach
 * onclick through the ButterKnife binding and go to the dialer dialog, the subscribe flow or the
 * collect toggle. Both flows show a loading indicator on the host, wait for an asynchronous
 * callback, then update the cached status and restyle the button, so mContext must be a
 * BaseActivity.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.EquityInvestmentProductDetailBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.PlacementCodeEvent;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.track.SCTrack;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.extra.NotificationPermissionHelper;
import com.cyralor.ppw.ui.helper.SubscriceHelper;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.dialog.DialogHelper;

/**
 * Callers should bind the operation bean (bindData or bindOperDic) and call setProductInfo before
 * the user can tap subscribe, or the title and product id passed on are null.
 */
public class EquityInvestmentProductDetailBottomViewController extends
        ViewController<EquityInvestmentProductDetailBean.DataBean.OperDicBean> {

    public static final int FLAG_ON = 1;
    public static final int FLAG_OFF = 0;

    /**
     * Values for requestStatus: STATE_ON means the reservation already exists, and subscribe()
     * then only shows a toast.
     */
    private static final int STATE_ON = 1;
    private static final int STATE_OFF = 0;
    @BindView( R.id.tvCollectionAttentionBtn )
    TextView tvCollectionAttentionBtn;
    @BindView( R.id.tv_subscribe_Btn )
    TextView tvSubscribeBtn;
    @BindView( R.id.ll_bottom )
    LinearLayout llbottom;

    private Context mContext;
    /**
     * Per instance: subscribe() checks the status this controller was bound with.
     */
    private int requestStatus = STATE_OFF;
    /**
     * Static, so one value is shared by every instance of this controller; each initView resets it
     * to STATE_OFF.
     */
    private static int lastStatus = STATE_OFF;

    /**
     * Last non-null operation bean given to bindOperDic; a null argument leaves it and the cached
     * sub-beans unchanged.
     */
    private EquityInvestmentProductDetailBean.DataBean.OperDicBean operDic;

    /**
     * toggleCollect changes collectDic in place, so showCollectResultDialog and the next tap read
     * the new status from it.
     */
    private EquityInvestmentProductDetailBean.DataBean.OperDicBean.RequestDicBean requestDic;
    private EquityInvestmentProductDetailBean.DataBean.OperDicBean.CollectDicBean collectDic;
    /**
     * Created in initView, and created again in subscribe() if it is still null.
     */
    private SubscriceHelper subscribeHelper;


    public EquityInvestmentProductDetailBottomViewController(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_equity_investment_detail_bottom;
    }

    @Override
    protected void initView(View view) {
        // Binding must happen first, because bindOperDic styles the bound TextViews.
        ButterKnife.bind(this, view);
        lastStatus = STATE_OFF;
        subscribeHelper = new SubscriceHelper(mContext);
    }

    @Override
    public void bindData(EquityInvestmentProductDetailBean.DataBean.OperDicBean data) {
        bindOperDic(data);

    }

    /**
     * Copied from the request sub-bean and sent with both reservation tracking calls and with the
     * submission.
     */
    private String requestTitle;
    private String productId;
    private String productName;

    /**
     * productId goes to the subscribe dialog and, when non-empty, to preorder tracking together
     * with productName; values are stored as given, null included.
     */
    public void setProductInfo(String productName, String productId) {

        this.productId = productId;
        this.productName = productName;
    }

    /**
     * 底部订阅、自选
     *
     * @param operDic 底部按钮
     */
    public void bindOperDic(EquityInvestmentProductDetailBean.DataBean.OperDicBean operDic) {

        // A null bean is ignored, leaving the earlier bound state and button styling in place.
        if (operDic != null) {
            this.operDic = operDic;
            bindRequestDic();
            bindCollectDic();
        }
    }

    /**
     * 订阅数据
     */
    private void bindRequestDic() {
        // Precondition: the operation bean must carry a request sub-bean, which is read here
        // without a null check.
        requestDic = operDic.getRequest_dic();

        // Stored before styling, so a later subscribe tap tests the same value the button shows.
        requestStatus = requestDic.getRequest_status();

        StatusTextStyler.styleSubscribeButton(requestStatus, tvSubscribeBtn, 1);
        if (operDic != null)
            requestTitle = requestDic.getRequest_title();
    }

    /**
     * 自选数据
     */
    private void bindCollectDic() {
        // Without a collect sub-bean the collect button keeps its previous styling and
        // toggleCollect does nothing.
        collectDic = operDic.getCollect_dic();

        if (collectDic != null) {
            updateCollectButton(collectDic);
        }
    }

    private void updateCollectButton(EquityInvestmentProductDetailBean.DataBean.OperDicBean.CollectDicBean collectDic) {
        int status = collectDic.getCollect_status();
        StatusTextStyler.styleOptionalButton(status, tvCollectionAttentionBtn);
    }

    /**
     * One handler serves all three buttons; the binding class wraps each in a debouncing listener
     * before calls reach here.
     */
    @OnClick( {R.id.tv_telephone_counseling, R.id.tv_subscribe_Btn, R.id.tvCollectionAttentionBtn} )
    public void onclick(View view) {

        switch (view.getId()) {
            case R.id.tv_telephone_counseling:
                callCounselingPhone();
                break;
            case R.id.tv_subscribe_Btn:
                // requestTitle is set only by bindData with a non-null operDic; before that it is
                // null.
                SCTrackManager.trackReservationClick(SCTrack.ORDER_TYPE.PRODUCT, requestTitle);
                subscribe();
                break;
            case R.id.tvCollectionAttentionBtn:

                AnalyticsManager.onEvent("FundDetailOption");

                toggleCollect();
                break;
        }
    }

    private void callCounselingPhone(){

        // Only the second button has a listener: it opens the dialer with the dashes stripped from
        // the number. ACTION_DIAL only pre-fills the number; the user still places the call.
        DialogHelper.showTwoButtonDialog((BaseActivity) mContext, null, "400-000-0000",
                "取消", null
                , "拨打", (dialog, which) -> {
                    dialog.dismiss();
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Uri data = Uri.parse("tel:" + "400-000-0000".replace("-",""));
                    intent.setData(data);
                    mContext.startActivity(intent);
                });

    }

    /**
     * 订阅的一系列
     */
    private void subscribe() {
        // Already reserved: no dialog and no request, just a toast.
        if (requestStatus == STATE_ON) {
            UiUtil.showToast("您已经预约成功");
        } else {
            if (subscribeHelper == null)
                subscribeHelper = new SubscriceHelper(mContext);

            // The final button state follows subscribeInfo from this callback and the success flag
            // of submitSubscribe.
            subscribeHelper.showSubscribeDialog(productId, subscribeInfo -> {

                ((BaseActivity) mContext).showLoading();

                String yzcode = StringUtils.removeQuestionMark(ApiUrls.SUBSCRIBE_URL);

                // 提交预约
                subscribeHelper.submitSubscribe(requestTitle,yzcode, success -> {

                    ((BaseActivity) mContext).dismissLoading();
                    // For example, subscribeInfo true and success false takes the else branch and
                    // resets the button to off.
                    if (subscribeInfo && success) {
                        //修改页面预约状态
                        requestStatus = STATE_ON;
                        StatusTextStyler.styleSubscribeButton(STATE_ON, tvSubscribeBtn, 1);
                        SCTrackManager.trackReservation(SCTrack.ORDER_TYPE.PRODUCT,
                                requestTitle);
                        // Preorder tracking is skipped when setProductInfo was never called or
                        // gave an empty id.
                        if (!TextUtil.isEmptyOrNull(productId))
                            TrackManager.addPreorder(productId,productName);
                    } else {
                        requestStatus = STATE_OFF;
                        StatusTextStyler.styleSubscribeButton(STATE_OFF, tvSubscribeBtn, 1);
                    }
                });
            });
        }
    }

    /**
     * 切换自选状态
     */
    private void toggleCollect() {

        // Without a bound collect sub-bean the tap does nothing, not even the loading indicator.
        if (collectDic != null) {
            String collectId = String.valueOf(collectDic.getCollect_id());
            // The status is captured before the request, so the reply is judged against the state
            // the user tapped on.
            final int status = collectDic.getCollect_status();
            if (!TextUtil.isEmptyOrNull(collectId)) {
                int collectType = collectDic.getCollect_type();
                ((BaseActivity) mContext).showLoading();
                EasyActionManager.updateCollectStatus(collectType, collectId, status, result -> {
                    // The binding's unbind sets llbottom to null, so a reply that arrives after
                    // unbinding touches no views and shows no dialog.
                    if (llbottom != null) {
                        ((BaseActivity) mContext).dismissLoading();
                        if (result) {
                            // 0 becomes 1, and 1 or any other non-zero value becomes 0. The new
                            // value is written back to collectDic for later taps and for the
                            // result dialog.
                            int newStatus = status == 0 ? 1 : 0;
                            collectDic.setCollect_status(newStatus);
                            StatusTextStyler.styleOptionalButton(newStatus, tvCollectionAttentionBtn);
                            EventManager.post(new PlacementCodeEvent(9));
                            showCollectResultDialog();
                        } else {
                            // The failure message follows the attempted direction: an old status
                            // of 0 means adding failed, otherwise removing failed.
                            if (status == 0) {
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

    /**
     * 展示加入自选弹窗
     */
    private void showCollectResultDialog() {
        // The tip text also serves as the preference key, read with false as the default.
        String netWorthClosedTip = UiUtil.getString(R.string.fund_net_worth_closed);
        // Asks about notifications only when all three hold: the item was just added (status 1),
        // notifications are off, and no flag is stored under that key. If the user declines, the
        // plain success dialog follows; if they accept, nothing more is shown here.
        if (collectDic.getCollect_status() == 1 && !NotificationPermissionHelper.isNotificationEnabled() && !SpUtil.getBoolean(netWorthClosedTip, false)) {
            NotificationPermissionHelper.showNotificationDialog(netWorthClosedTip, "加入自选后无法接收该基金净值通知", (open) -> {
                if (!open) {
                    DialogHelper.showActionDialog(R.drawable.icon_collection_success, UiUtil.getString(R.string.add_optional_success), null);
                }
            });
        } else {
            // Adding and removing share one icon and differ only in the message.
            if (collectDic.getCollect_status() == 1) {
                DialogHelper.showActionDialog(R.drawable.icon_collection_success, UiUtil.getString(R.string.add_optional_success), null);
            } else {
                DialogHelper.showActionDialog(R.drawable.icon_collection_success, UiUtil.getString(R.string.remove_optional_success), null);
            }
        }
    }

    public void onVisibilityChanged(boolean visible) {
    }
}
