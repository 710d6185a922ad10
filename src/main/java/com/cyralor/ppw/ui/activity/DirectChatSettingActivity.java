/*
 * Shows the settings screen for a one-to-one chat. It reads the chat id, contact type and IM peer
 * id from the launching Intent, asks ChatPresenter2 to load either a manager's or an investor's
 * profile, and fills the matching header when the presenter calls back through the ChatView2
 * methods. Three switches change the follow, mute and blacklist relations on the server through
 * EasyActionManager. Their shared 0/1 status fields are set from the loaded relation data and are
 * changed by the listeners only after a successful request. Blacklisting is also copied into the
 * IM SDK blacklist, and the delete button removes the local IM conversation and closes the chat
 * screen.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DirectChatClientInfoBean;
import com.cyralor.ppw.bean.DirectChatPrivatePlacementInfoBean;
import com.cyralor.ppw.bean.UserFulExpressionBean;
import com.cyralor.ppw.event.PositionEvent;
import com.cyralor.ppw.event.UrlEvent;
import com.cyralor.ppw.event.StatusHolder;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.helper.ChatPresenter2;
import com.cyralor.ppw.ui.helper.ChatView2;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.RoundImageView;
import com.cyralor.ppw.view.switchbutton.SwitchButton;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMValueCallBack;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.imsdk.ext.sns.TIMFriendResult;
import com.tencent.imsdk.ext.sns.TIMFriendshipManagerExt;

import java.util.ArrayList;
import java.util.List;

public class DirectChatSettingActivity extends BaseActivity implements ChatView2 {

    @BindView(R.id.imgAvatarClient)
    RoundImageView mImgAvatarClient;
    @BindView(R.id.ivBlueVip)
    ImageView mIvBlueVip;
    @BindView(R.id.tvClientName)
    TextView mTvClientName;
    @BindView(R.id.ivClientSexFlag)
    ImageView mIvClientSexFlag;
    @BindView(R.id.tvRealNameFlag)
    TextView mTvRealNameFlag;
    @BindView(R.id.tvPhoneNumber)
    TextView mTvPhoneNumber;
    @BindView(R.id.tvClientJob)
    TextView mTvClientJob;
    @BindView(R.id.tvClientAgeRange)
    TextView mTvClientAgeRange;
    @BindView(R.id.tvClientEducationBg)
    TextView mTvClientEducationBg;
    @BindView(R.id.imgAvatarManager)
    RoundImageView mImgAvatarManager;
    @BindView(R.id.tvManagerName)
    TextView mTvManagerName;
    @BindView(R.id.ivManagerSexFlag)
    ImageView mIvManagerSexFlag;
    @BindView(R.id.tvCumulativeProfit)
    TextView mTvCumulativeProfit;
    @BindView(R.id.tvManagerMark)
    TextView mTvManagerMark;
    @BindView(R.id.tvManagerJob)
    TextView mTvManagerJob;
    @BindView(R.id.tvManagerBelongCompany)
    TextView mTvManagerBelongCompany;
    @BindView(R.id.tvServiceNum)
    TextView mTvServiceNum;
    @BindView(R.id.tvBeFollowedNum)
    TextView mTvBeFollowedNum;
    @BindView(R.id.switchBtnFollow)
    SwitchButton mSwitchBtnFollow;
    @BindView(R.id.switchBtnNotFit)
    SwitchButton mSwitchBtnNotFit;
    @BindView(R.id.switchBtnAdd2Black)
    SwitchButton mSwitchBtnAdd2Black;
    @BindView(R.id.btnDeleteContact)
    TextView mBtnDeleteContact;
    /**
     * Only one of the two header layouts is shown, chosen by contactType in initViews.
     */
    @BindView(R.id.layoutClientTopLayout)
    View layoutClientTopLayout;
    @BindView(R.id.layoutManagerTopLayout)
    View layoutManagerTopLayout;

    /**
     * Server-side chat id, used for profile loading, relation changes and the complaint screen;
     * not the same value as peerId.
     */
    private String chatId;
    private int contactType;//用来区分当前聊天对象是经理人、普通投资者
    /**
     * IM SDK identifier of the other user, used for conversation lookup, deletion and the SDK
     * blacklist.
     */
    private String peerId;
    private ChatPresenter2 contactPresenter;
    private StateViewHelper stateViewHelper;

    /**
     * The three status fields hold the relation state as 1 for on and any other value for off.
     * They are filled by showManagerInfo or showInvestorInfo and are the only source the switches
     * are redrawn from.
     */
    private int followStatus;
    private int muteStatus;
    private int blacklistStatus;

    /**
     * The requested value comes from followStatus, not from isChecked. With followStatus 1 it asks
     * for 0; on success followStatus becomes 0 and the switch is redrawn unchecked with the _ccc
     * background. On failure followStatus stays 1, so the redraw below puts the switch back to
     * checked with the accent colour.
     */
    private CompoundButton.OnCheckedChangeListener followListener = (buttonView, isChecked) -> {
        EasyActionManager.changeFollowStatus(chatId, followStatus == 1 ? 0 : 1, new CompletionCallback() {
            @Override
            public void onCompleted(boolean success) {
                if (success) {
                    followStatus = (followStatus == 1) ? 0 : 1;
                    UiUtil.showToast("设置成功");
                    // Broadcasts the new follow state so other screens can update; it is sent only
                    // on success.
                    EventManager.post(new StatusHolder(followStatus));
                }
                // Runs whether or not the request succeeded, so the switch always ends up matching
                // the stored status.
                mSwitchBtnFollow.setCheckedNoEvent(followStatus == 1);
                mSwitchBtnFollow.setBackColorRes(followStatus == 1 ? R.color.accent : R.color._ccc);
            }
        });
    };

    /**
     * Same flip-on-success and redraw pattern as followListener, sent as the "mute" relation, but
     * no event is posted.
     */
    private CompoundButton.OnCheckedChangeListener muteListener = (buttonView, isChecked) -> {
        EasyActionManager.changeRelationStatus(chatId, "mute", muteStatus == 1 ? 0 : 1, new CompletionCallback() {
            @Override
            public void onCompleted(boolean success) {
                if (success) {
                    muteStatus = (muteStatus == 1) ? 0 : 1;
                    UiUtil.showToast("设置成功");
                }
                mSwitchBtnNotFit.setCheckedNoEvent(muteStatus == 1);
                mSwitchBtnNotFit.setBackColorRes(muteStatus == 1 ? R.color.accent : R.color._ccc);
            }
        });
    };

    /**
     * Same pattern, sent as the "blacklist" relation. On success it also updates the IM SDK
     * blacklist and posts PositionEvent with the new 0/1 value.
     */
    private CompoundButton.OnCheckedChangeListener blacklistListener = (buttonView, isChecked) -> {
        EasyActionManager.changeRelationStatus(chatId, "blacklist", blacklistStatus == 1 ? 0 : 1, new CompletionCallback() {

            @Override
            public void onCompleted(boolean success) {
                if (success) {
                    blacklistStatus = (blacklistStatus == 1) ? 0 : 1;
                    UiUtil.showToast("设置成功");

                    // Here blacklistStatus already holds the new value, so 1 means the user was
                    // just blacklisted.
                    if (blacklistStatus == 1) {
                        addToBlacklist(peerId);
                        EventManager.post(new PositionEvent(1));
                    } else {
                        removeFromBlacklist(peerId);
                        EventManager.post(new PositionEvent(0));
                    }
                }
                mSwitchBtnAdd2Black.setCheckedNoEvent(blacklistStatus == 1);
                mSwitchBtnAdd2Black.setBackColorRes(blacklistStatus == 1 ? R.color.accent : R.color._ccc);
            }
        });
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_direct_chat_setting;
    }

    /**
     * Reads the Intent extras, rejects incomplete ones, wires the switches and starts the profile
     * load for the contact type.
     */
    @Override
    protected void initViews() {
        //先获取参数
        chatId = getIntent().getStringExtra("key_intent_jump_data");
        // Defaults to 0 when the extra is absent, which the check below treats as invalid. A value
        // of 2 selects the manager profile; any other non-zero value selects the investor profile.
        contactType = getIntent().getIntExtra("contact_type", 0);
        peerId = getIntent().getStringExtra("identify");

        //参数验证
        if (TextUtil.isEmptyOrNull(chatId) || contactType == 0 || TextUtil.isEmptyOrNull(peerId)) {
            UiUtil.showToast("参数错误");
            finish();
            return;
        }

        ((TextView) findView(R.id.tv_title)).setText("聊天设置");
        ((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.icon_share_black_2);

        // Listeners are attached before any data arrives. Each one sends a request built from the
        // current status field, and those fields stay 0 until a profile callback sets them.
        mSwitchBtnFollow.setOnCheckedChangeListener(followListener);
        mSwitchBtnNotFit.setOnCheckedChangeListener(muteListener);
        mSwitchBtnAdd2Black.setOnCheckedChangeListener(blacklistListener);

        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer));
        contactPresenter = new ChatPresenter2(this);
        if (contactType == 2) {
            layoutManagerTopLayout.setVisibility(View.VISIBLE);
            layoutClientTopLayout.setVisibility(View.GONE);
            contactPresenter.loadManagerInfo(chatId);
        } else {
            layoutManagerTopLayout.setVisibility(View.GONE);
            layoutClientTopLayout.setVisibility(View.VISIBLE);
            contactPresenter.loadInvestorInfo(chatId);
        }
        // Shows the loading overlay. showManagerInfo and showInvestorInfo replace it with the
        // normal state, and showError replaces it with the error state.
        stateViewHelper.stateLoading();
    }

    /**
     * Handles the delete, complaint, back and share taps, which are bound by ButterKnife.
     */
    @OnClick({R.id.btnDeleteContact, R.id.itemComplain, R.id.iv_title_left_1, R.id.iv_title_right_1})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnDeleteContact:
                deleteConversation(peerId);
                // Also closes every open DirectChatActivity, so the user does not return to a
                // conversation that was just deleted.
                MyApp.getInstance().finishActivitiesOf(DirectChatActivity.class);
                finish();
                break;
            case R.id.itemComplain://投诉
                SCTrackManager.bindViewTitle(view, "投诉", "用户聊天设置页");
                // The complaint screen receives the server chat id, not the IM peer id.
                ActivityNavigator.with(this).start(chatId, DirectComplainActivity.class);
                break;
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.iv_title_right_1:
                SCTrackManager.bindViewTitle(view, "分享", "用户聊天设置页");
                // The share helper is created on the first share tap. Until then it stays null,
                // and the permission and activity-result forwards below skip it.
                if (shareHelper == null) {
                    shareHelper = new SharedBoardHelper(this);
                }
                shareHelper.showShareBoard("download", "", true);
                break;
        }
    }

    /**
     * Presenter callback for a manager contact. It leaves the loading state even when the bean or
     * its data is null, in which case the screen stays unfilled.
     */
    @Override
    public void showManagerInfo(DirectChatPrivatePlacementInfoBean bean) {
        stateViewHelper.stateNormal();
        if (bean != null && bean.getData() != null) {

            DirectChatPrivatePlacementInfoBean.DataBean.BaseDicBean baseDic = bean.getData()
                    .getBase_dic();
            //基本信息填充
            if (baseDic != null) {
                ImageLoader2.loadImage(baseDic.getImage_url(), mImgAvatarManager);//头像
                mTvManagerName.setText(baseDic.getUser_name());//名字
                // A sex value of 1 selects the male icon; every other value selects the female
                // icon.
                mIvManagerSexFlag.setImageResource(baseDic.getSex() == 1 ? R.drawable.icon_sex_man
                        : R.drawable.icon_sex_woman);//性别

                mTvManagerMark.setText(TextUtil.formatOneDecimal(baseDic.getEvaluation_score()));
                //职位
                if (TextUtil.isEmptyOrNull(baseDic.getJob())) {
                    mTvManagerJob.setVisibility(View.GONE);
                } else {
                    mTvManagerJob.setVisibility(View.VISIBLE);
                    mTvManagerJob.setText(baseDic.getJob());
                }

                //公司
                if (TextUtil.isEmptyOrNull(baseDic.getCompany_name())) {
                    mTvManagerBelongCompany.setVisibility(View.GONE);
                } else {
                    mTvManagerBelongCompany.setVisibility(View.VISIBLE);
                    mTvManagerBelongCompany.setText(baseDic.getCompany_name());
                }

                mTvServiceNum.setText(String.valueOf(baseDic.getChat_count()));//接待投资者个数
                mTvBeFollowedNum.setText(String.valueOf(baseDic.getBe_follow_count()));
                // The view and the raw cumulative income are passed together to
                // TextUtil.setPercentColor.
                TextUtil.setPercentColor(mTvCumulativeProfit, baseDic.getCumulative_income());
            }

            //关系信息填充
            DirectChatPrivatePlacementInfoBean.DataBean.RelationDicBean relationDic = bean.getData()
                    .getRelation_dic();
            // Status values are stored before the switches are redrawn, because the listeners
            // build their next request from these fields.
            followStatus = relationDic.getFollow_status();
            muteStatus = relationDic.getMute_status();
            blacklistStatus = relationDic.getBlacklist_status();
            // The switches are set with setCheckedNoEvent, the same call the listeners use to
            // redraw them.
            mSwitchBtnFollow.setCheckedNoEvent(followStatus == 1);
            mSwitchBtnFollow.setBackColorRes(followStatus == 1 ? R.color.accent : R.color._ccc);

            mSwitchBtnNotFit.setCheckedNoEvent(muteStatus == 1);
            mSwitchBtnNotFit.setBackColorRes(muteStatus == 1 ? R.color.accent : R.color._ccc);
            mSwitchBtnAdd2Black.setCheckedNoEvent(blacklistStatus == 1);
            mSwitchBtnAdd2Black.setBackColorRes(blacklistStatus == 1 ? R.color.accent : R.color
                    ._ccc);

            // The delete button is shown only when a local IM conversation with peerId exists, as
            // found by isConversationExisting.
            mBtnDeleteContact.setVisibility(isConversationExisting(peerId) ? View.VISIBLE : View
                    .GONE);
        }
    }

    /**
     * Presenter callback for an investor contact. It follows the same steps as showManagerInfo,
     * but fills the client header fields.
     */
    @Override
    public void showInvestorInfo(DirectChatClientInfoBean bean) {
        stateViewHelper.stateNormal();
        if (bean != null && bean.getData() != null) {
            DirectChatClientInfoBean.DataBean.BaseDicBean baseDic = bean.getData()
                    .getBase_dic();
            if (baseDic != null) {
                //基本信息填充
                ImageLoader2.loadImage(baseDic.getImage_url(), mImgAvatarClient);

                // The blue VIP badge and the real-name flag each appear only when their value is
                // exactly 1.
                mIvBlueVip.setVisibility(baseDic.getBlue_vip() == 1 ? View.VISIBLE : View.GONE);
                mTvClientName.setText(baseDic.getUser_name());
                mIvClientSexFlag.setImageResource(baseDic.getSex() == 1 ? R.drawable.icon_sex_man :
                        R.drawable.icon_sex_woman);
                mTvRealNameFlag.setVisibility(baseDic.getInvestor_status() == 1 ? View.VISIBLE :
                        View.GONE);
                mTvPhoneNumber.setText(baseDic.getPhone());
                mTvClientJob.setText(baseDic.getProfession());
                mTvClientAgeRange.setText(baseDic.getAge_range());
                mTvClientEducationBg.setText(baseDic.getEducation());
            }

            DirectChatClientInfoBean.DataBean.RelationDicBean relationDic = bean.getData()
                    .getRelation_dic();
            followStatus = relationDic.getFollow_status();
            muteStatus = relationDic.getMute_status();
            blacklistStatus = relationDic.getBlacklist_status();
            mSwitchBtnFollow.setCheckedNoEvent(followStatus == 1);
            mSwitchBtnFollow.setBackColorRes(followStatus == 1 ? R.color.accent : R.color._ccc);
            mSwitchBtnNotFit.setCheckedNoEvent(muteStatus == 1);
            mSwitchBtnNotFit.setBackColorRes(muteStatus == 1 ? R.color.accent : R.color._ccc);
            mSwitchBtnAdd2Black.setCheckedNoEvent(blacklistStatus == 1);
            mSwitchBtnAdd2Black.setBackColorRes(blacklistStatus == 1 ? R.color.accent : R.color
                    ._ccc);

            mBtnDeleteContact.setVisibility(isConversationExisting(peerId) ? View.VISIBLE : View
                    .GONE);
        }

    }

    /**
     * Shows the message as a toast when one is given, then switches to the error state. Its reload
     * button repeats the same load that initViews chose for contactType.
     */
    @Override
    public void showError(String errorMsg) {
        if (!TextUtil.isEmptyOrNull(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }

        stateViewHelper.onReloadClickListener(v -> {
            if (contactType == 2) {
                contactPresenter.loadManagerInfo(chatId);
            } else {
                contactPresenter.loadInvestorInfo(chatId);
            }
        }).stateError();
    }

    @Override
    public void showDeleteResult(UserFulExpressionBean bean) {
        //不需要处理
    }

    @Override
    public void showAddResult(UserFulExpressionBean bean) {
        //不需要处理
    }

    /**
     * 删除聊天
     *
     * @param peer 另一端用户id identify
     */
    private void deleteConversation(String peer) {
        TIMManagerExt.getInstance().deleteConversation(TIMConversationType.C2C, peer);
        EventManager.post(new UrlEvent(peer));
        UiUtil.showToast("删除成功");
    }

    /**
     * 判断会话是否存在
     *
     * @param peer
     */
    private boolean isConversationExisting(String peer) {
        boolean isExist = false;
        List<TIMConversation> list = TIMManagerExt.getInstance().getConversationList();
        if (list != null && list.size() != 0) {
            for (TIMConversation conversation : list) {
                if (conversation.getPeer().equals(peer)) {
                    isExist = true;
                    break;
                }
            }
        }

        return isExist;
    }

    /**
     * 添加到黑名单
     *
     * @param peer
     */
    private void addToBlacklist(String peer) {
        List<String> list = new ArrayList<>();
        list.add(peer);
        TIMFriendshipManagerExt.getInstance().addBlackList(list, new TIMValueCallBack<List<TIMFriendResult>>
                () {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {

            }
        });
    }

    /**
     * 从黑名单移除
     *
     * @param peer
     */
    private void removeFromBlacklist(String peer) {
        List<String> list = new ArrayList<>();
        list.add(peer);
        TIMFriendshipManagerExt.getInstance().delBlackList(list, new TIMValueCallBack<List<TIMFriendResult>>() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onSuccess(List<TIMFriendResult> timFriendResults) {

            }
        });
    }

    /**
     * Forwards permission results to the share helper so its share flow can continue, but only
     * once the helper has been created by a share tap.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[]
            grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (shareHelper != null) {
            shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Forwards activity results to the share helper as well, skipped while it is still null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Releases the presenter before the activity is torn down. The presenter is null when
     * initViews returned early because of bad parameters.
     */
    @Override
    protected void onDestroy() {
        if (contactPresenter != null) {
            contactPresenter.onDestroy();
        }
        super.onDestroy();
    }

    /**
     * Created the first time the share button is tapped; it stays null otherwise.
     */
    private SharedBoardHelper shareHelper;
}
