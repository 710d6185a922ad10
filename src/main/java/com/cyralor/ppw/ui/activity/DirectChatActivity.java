/*
 * Runs a one-to-one chat screen on the Tencent IM SDK. It reads the peer and conversation from the
 * launching intent and logs in to IM if no user is logged in. A ChatPresenter loads history and
 * sends messages, and reports sent and received messages back through the ChatView callbacks into
 * a ListView. A ChatPresenter2 loads the peer's profile into a header, using the investor or
 * manager layout as chosen by userType, and saves or deletes frequent phrases. Custom messages
 * with codes 1000 to 1003 carry a phone-number exchange whose state is kept in exchangeCard,
 * phoneRequested and phoneNumber.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.DirectChatClientInfoBean;
import com.cyralor.ppw.bean.DirectChatPrivatePlacementInfoBean;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.UserFulExpressionBean;
import com.cyralor.ppw.bean.im.CustomMessage;
import com.cyralor.ppw.bean.im.CustomMessageParamsBean;
import com.cyralor.ppw.bean.im.FileMessage;
import com.cyralor.ppw.bean.im.ImageMessage;
import com.cyralor.ppw.bean.im.Message;
import com.cyralor.ppw.bean.im.MessageFactory;
import com.cyralor.ppw.bean.im.TextMessage;
import com.cyralor.ppw.bean.im.VoiceMessage;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.event.StatusHolder;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.adapter.ChatAdapter;
import com.cyralor.ppw.ui.helper.ChatPresenter2;
import com.cyralor.ppw.ui.helper.ChatView2;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.im.ChatNotifier;
import com.cyralor.ppw.util.im.IMFileUtil;
import com.cyralor.ppw.util.im.VoiceRecorder;
import com.cyralor.ppw.view.dialog.DirectAddUserfulExpressionDialog;
import com.cyralor.ppw.view.dialog.DirectChangePhoneDialog;
import com.cyralor.ppw.view.dialog.DirectDeleteUserfulExpressionDialog;
import com.cyralor.ppw.view.dialog.DirectGradeDialog;
import com.cyralor.ppw.view.dialog.DirectProtocolDialog;
import com.cyralor.ppw.view.labsview.LabelsView;
import com.squareup.otto.Subscribe;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;
import com.tencent.imsdk.ext.message.TIMMessageDraft;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.qcloud.IMUserFullExpCallBack;
import com.tencent.qcloud.model.FrequentTermListBean;
import com.tencent.qcloud.presentation.business.LoginBusiness;
import com.tencent.qcloud.presentation.event.RefreshEvent;
import com.tencent.qcloud.presentation.presenter.ChatPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ChatView;
import com.tencent.qcloud.ui.ChatInput;
import com.tencent.qcloud.ui.VoiceSendingView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 直连私募
 *
 */
public class DirectChatActivity extends BaseActivity implements ChatView2, ChatView {

    /**
     * Request codes for startActivityForResult; onActivityResult routes these four codes itself
     * and passes any other code to shareHelper.
     */
    private static final int REQUEST_CAPTURE_PHOTO = 100;
    private static final int REQUEST_PICK_IMAGE = 200;
    private static final int REQUEST_PICK_FILE = 300;
    private static final int REQUEST_PREVIEW_IMAGE = 400;
    private static final int REQUEST_CODE_SPARE = 500;
    @BindView(R.id.iv_title_right_1)
    ImageView ivTitleRight1;
    @BindView(R.id.list)
    ListView listView;
    @BindView(R.id.input_panel)
    ChatInput input;
    @BindView(R.id.fr_content)
    FrameLayout frContent;
    @BindView(R.id.ll_direct_head)
    LinearLayout llDirectHead;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_change_phone)
    TextView tvChangePhone;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    /**
     * Created in initView only after the parameter check passes, so it stays null when the screen
     * closes early; onDestroy checks for that.
     */
    private ChatPresenter chatPresenter;
    private ChatAdapter messageAdapter;
    private View privatePlacementHeader;
    private View clientHeader;
    private Uri photoUri;
    private LabelsView labelsView;
    /**
     * 1 means the current user has already rated this peer; it is read from the manager profile
     * and set after a rating is saved. The back button opens the rating flow only while it is not
     * 1 and the account link type is 1.
     */
    private int scoreStatus = 0;
    private TextView riskView;
    private TextView profitView;
    private TextView timeView;
    private TextView companyView;
    private TextView jobView;
    private TextView scoreView;
    /**
     * 0 means phones have not been exchanged and the change-phone button sends a request (code
     * 1000); 1 means they have, and the button dials phoneNumber instead.
     */
    private int exchangeCard = 0;
    /**
     * Set to 1 after the first history batch has been processed, so the custom-message replay in
     * showMessage(List) runs once per screen.
     */
    private int historyLoaded = 0;
    private DirectChatClientInfoBean clientInfo;
    private DirectChatPrivatePlacementInfoBean privatePlacementInfo;
    private VoiceSendingView voiceSendingView;
    /**
     * Backing list of the adapter, oldest message first; a list position minus the header count
     * gives the index in it.
     */
    private List<Message> messages = new ArrayList<>();
    /**
     * All custom messages of the most recent history batch, in the batch's order, including the
     * codes that are kept out of the visible list; cleared at the start of each batch.
     */
    private List<CustomMessage> customMessages = new ArrayList<>();
    private VoiceRecorder voiceRecorder = new VoiceRecorder();
    private SharedBoardHelper shareHelper;
    /**
     * Drives updateFollowButton, where 1 shows the followed style and any other value shows the
     * unfollowed one.
     */
    private int followStatus;
    private TIMConversationType conversationType;
    private String identify;
    /**
     * Counts only messages from the peer that arrive one at a time through
     * showMessage(TIMMessage); history batches do not add to it. It is reported by the tracking
     * call after each successful send.
     */
    private int receivedCount = 0;
    private StateViewHelper stateView;
    private ChatPresenter2 expressionHelper;
    private DirectAddUserfulExpressionDialog addExpressionDialog;
    private DirectDeleteUserfulExpressionDialog deleteExpressionDialog;
    private DirectProtocolDialog protocolDialog;
    private IMUserFullExpCallBack addExpressionCallback;
    private IMUserFullExpCallBack deleteExpressionCallback;
    private EditText expressionEditText;
    private DirectChangePhoneDialog changePhoneDialog;
    private int userType;
    private String phoneNumber;
    private String userKey;
    /**
     * Set when this user sends a phone request (code 1000). When the peer's acceptance (1001)
     * arrives while it is true, own phone and a 1003 are sent and it is cleared, so the reply
     * happens once.
     */
    private boolean phoneRequested = false;
    /**
     * Consumes back-key events with repeat count 0, so a dialog given this listener is not closed
     * by a normal back press; every other key event is passed on with false.
     */
    DialogInterface.OnKeyListener backKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        // The layout must contain every id bound by the @BindView fields above.
        return R.layout.activity_chat;
    }

    @Override
    protected void initView() {
        // Without an IM user, logs in with the signal credentials stored for the account. A failed
        // login closes the screen; success does nothing further. Setup below continues at once and
        // does not wait for the login result.
        boolean stopChat = TextUtil.isEmptyOrNull(TIMManager.getInstance().getLoginUser());

        if (stopChat) {
            LoginUserInfo loginUserInfo = UserUtils.getLoginUserInfo();
            if (loginUserInfo != null && loginUserInfo.getData() != null) {
                LoginUserInfo.DataBean.SignalDicBean signalDic = loginUserInfo.getData().getSignal_dic();
                if (signalDic != null) {
                    LoginBusiness.loginIm(signalDic.getIdentifier(), signalDic.getUser_sig(), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            finish();
                        }

                        @Override
                        public void onSuccess() {

                        }
                    });

                }
            }
        }
        stateView = new StateViewHelper(frContent);
        expressionHelper = new ChatPresenter2(this);
        userKey = getIntent().getStringExtra("userKey");
        userType = getIntent().getIntExtra("userType", 0);
        identify = getIntent().getStringExtra("identify");
        conversationType = (TIMConversationType) getIntent().getSerializableExtra("type");
        // Both extras are required. Without them the screen shows a toast and finishes before any
        // list or presenter setup.
        if (TextUtil.isEmptyOrNull(userKey) || TextUtil.isEmptyOrNull(identify)) {
            UiUtil.showToast("参数错误");
            finish();
            return;
        }

        ivTitleRight1.setImageDrawable(UiUtil.getDrawable(R.drawable.icon_chat_black_more));
        EasyActionManager.applyLog(userKey, "chat");
        // The notice header is added before setAdapter below, which older Android releases require
        // for header views.
        addNoticeHeader();
        messageAdapter = new ChatAdapter(this, R.layout.item_message, messages);
        listView.setAdapter(messageAdapter);
        // Normal transcript mode scrolls to the bottom on new data only when the list is already
        // showing its last item.
        listView.setTranscriptMode(ListView.TRANSCRIPT_MODE_NORMAL);
        // A touch that starts on the list collapses the input panel; returning false lets the list
        // still scroll and handle clicks.
        listView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    input.setInputMode(ChatInput.InputMode.NONE);
                    break;
                default:
                    break;
            }
            return false;
        });
        // Loads older history when scrolling stops with position 0 on screen, which is the notice
        // header. The oldest loaded message is passed as the anchor, or null when nothing is
        // loaded yet.
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            private int firstVisible;

            @Override
            public void onScrollStateChanged(AbsListView absListView, int state) {
                if (state == SCROLL_STATE_IDLE && firstVisible == 0) {
                    if (firstVisible == 0) {
                        chatPresenter.getMessage(messages.size() > 0 ? messages.get(0).getMessage() : null);
                    }
                }
            }

            @Override
            public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                firstVisible = firstVisibleItem;
            }
        });

        // Item choices from the long-press menu arrive in onContextItemSelected as ids 1 to 4.
        registerForContextMenu(listView);
        // The input panel calls back into this activity's sendText, sendImage, startSendVoice and
        // the other ChatView methods.
        input.setChatView(this);

        // identify and conversationType come from the intent; start() must run after the adapter
        // exists, because results arrive in showMessage.
        chatPresenter = new ChatPresenter(this, identify, conversationType);

        voiceSendingView = findViewById(R.id.voice_sending);
        chatPresenter.start();
        // The loading state stays until showManagerInfo or showInvestorInfo sets the normal state,
        // or showError sets the error state.
        stateView.stateLoading();
        loadUserInfo();
    }

    private void addNoticeHeader() {
        // Inflated without a parent; the ListView lays it out as a header once it is added.
        View noticeHeader = LayoutInflater.from(DirectChatActivity.this).inflate(R.layout.view_chat_head_notice, null);
        TextView notice = noticeHeader.findViewById(R.id.tv_notice);
        notice.setText(HtmlUtils.parseHtml(UiUtil.getString(R.string.safe_notice)));
        // Tapping the notice opens the protocol dialog in mode 1 with a single dismissing
        // listener. This differs from showProtocolDialog, which uses mode 0 with accept and reject
        // listeners.
        notice.setOnClickListener(v -> {
            // 直连守则
            DirectProtocolDialog dialog = new DirectProtocolDialog.Builder(DirectChatActivity.this).
                    createDialog(null, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }, 1);
            WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
            // The integer division runs first, so the height is truncated: 1920 gives 384 * 4 =
            // 1536 pixels, and 1921 also gives 1536.
            params.height = DeviceInfo.screenHeightPixels / 5 * 4;
            dialog.getWindow().setAttributes(params);
            dialog.show();
        });
        // At setup the list is empty, so the first visible position is 0 and the header is always
        // added here.
        if (listView.getFirstVisiblePosition() == 0) {
            listView.addHeaderView(noticeHeader);
        }

    }

    private void loadUserInfo() {
        // The input panel is set up for the account link type before the profile arrives.
        input.initUserType(UserUtils.getAccountLinkType());
        // initView has already created the helper; it is rebuilt here only if it is missing.
        if (expressionHelper == null) {
            expressionHelper = new ChatPresenter2(this);
        }
        // userType 1 loads the investor view and 2 the manager view. Any other value loads
        // neither, so the loading state set in initView stays.
        if (userType == 1) {
            expressionHelper.loadInvestorInfo(userKey);
        } else if (userType == 2) {
            expressionHelper.loadManagerInfo(userKey);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // A non-empty input is stored as a draft in the conversation; an empty one clears any
        // draft by passing null. showDraft restores the draft on the next visit.
        if (input.getText().length() > 0) {
            TextMessage message = new TextMessage(input.getText());
            chatPresenter.saveDraft(message.getMessage());
        } else {
            chatPresenter.saveDraft(null);
        }
        // Triggers a refresh of other screens, marks the conversation read and clears chat
        // notifications on every pause, not just when the screen closes.
        RefreshEvent.getInstance().onRefresh();
        chatPresenter.readMessages();
        ChatNotifier.getInstance().clearNotification();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // chatPresenter is null when initView returned early because of missing extras.
        if (chatPresenter != null) {
            chatPresenter.stop();
        }
    }

    /**
     * Handles own custom messages, including those echoed back after a successful send. A request
     * (1000) or a decline (1002) is listed and scrolled to. An acceptance (1001) only switches the
     * button to dialing and is not listed. Any other code, such as 1003, is ignored.
     */
    private void handleSelfCustomMessage(CustomMessage customMessage) {
        CustomMessageParamsBean bean = customMessage.getCustomMessageParamsBean();
        if (bean != null) {
            LogUtils.d("chat", "我发的" + bean.toString());
        }
        if (bean != null) {
            switch (bean.getCode()) {
                case 1000:
                    messages.add(customMessage);
                    messageAdapter.notifyDataSetChanged();
                    listView.setSelection(messageAdapter.getCount() - 1);
                    break;
                case 1002:
                    messages.add(customMessage);
                    messageAdapter.notifyDataSetChanged();
                    listView.setSelection(messageAdapter.getCount() - 1);
                    break;
                case 1001:
                    tvChangePhone.setText("拨打电话");
                    exchangeCard = 1;
                    break;
            }
        }
    }

    /**
     * Shows the incoming phone-request dialog unless one is already showing, in which case the new
     * request is dropped. bean.getMsg() holds the requester's phone, as packed by
     * sendCustomMessage on their side.
     */
    private void showChangePhoneDialog(CustomMessage customMessage) {
        CustomMessageParamsBean bean = customMessage.getCustomMessageParamsBean();
        if (bean != null) {
            if (changePhoneDialog == null || !changePhoneDialog.isShowing()) {
                changePhoneDialog = new DirectChangePhoneDialog.Builder(this).create(bean.getMsg(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // First listener: declines the request by sending code 1002.
                        sendCustomMessage(1002);
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Second listener: accepts by sending 1001 plus a plain text with own
                        // phone, marks the exchange done and keeps the requester's number for
                        // dialing. The server call is made only when both keys are present, and
                        // its result is ignored.
                        sendCustomMessage(1001);
                        sendPhoneMessage(UserUtils.getAccountPhone());
                        exchangeCard = 1;
                        phoneNumber = bean.getMsg();
                        String keyJson = bean.getUserKey();
                        if (!TextUtil.isEmptyOrNull(keyJson) && !TextUtil.isEmptyOrNull(userKey)) {
                            EasyActionManager.applyExchangeCard(userKey, keyJson, new CompletionCallback() {
                                @Override
                                public void onCompleted(boolean success) {

                                }
                            });
                        }
                    }
                });
                changePhoneDialog.show();
                // Set after show; with backKeyListener the dialog closes only through its two
                // buttons.
                changePhoneDialog.setOnKeyListener(backKeyListener);
            }
        }
    }

    /**
     * Handles the peer's custom messages. A request (1000) opens the accept/decline dialog. An
     * acceptance (1001) carries the peer's phone in msg. A decline (1002) is listed. Any other
     * code is ignored.
     */
    private void handleOtherCustomMessage(CustomMessage customMessage) {
        CustomMessageParamsBean bean = customMessage.getCustomMessageParamsBean();
        if (bean != null) {
            LogUtils.d("chat", "收到的" + bean.toString());
        }
        if (bean != null) {
            switch (bean.getCode()) {
                case 1000:
                    showChangePhoneDialog(customMessage);
                    break;
                case 1001:
                    //用户点击同意
                    SCTrackManager.trackSwapPhone("同意");
                    phoneNumber = bean.getMsg();
                    LogUtils.d("chat", "同意后：" + phoneNumber);
                    tvChangePhone.setText("拨打电话");
                    exchangeCard = 1;
                    // The peer accepted a request made by this user, so own phone and the
                    // completion code 1003 go back once; the flag is cleared first so a repeated
                    // 1001 does not send again.
                    if (phoneRequested) {
                        phoneRequested = false;
                        sendPhoneMessage(UserUtils.getAccountPhone());
                        sendCustomMessage(1003);
                    }
                    break;
                case 1002:
                    SCTrackManager.trackSwapPhone("拒绝");
                    messages.add(customMessage);
                    messageAdapter.notifyDataSetChanged();
                    listView.setSelection(messageAdapter.getCount() - 1);
                    break;
            }
        }
    }

    @Override
    public void showMessage(TIMMessage message) {
        if (message == null) {
            messageAdapter.notifyDataSetChanged();
        } else {
            Message mMessage = MessageFactory.getMessage(message);
            if (mMessage != null) {
                if (!mMessage.isSelf()) {
                    receivedCount += 1;
                }
                // Custom messages are split by sender and never reach the time-stamp and append
                // path below.
                if (mMessage instanceof CustomMessage) {
                    CustomMessage customMessage = (CustomMessage) mMessage;
                    if (message.isSelf()) {
                        //自己发的自定义消息
                        handleSelfCustomMessage(customMessage);
                    } else {
                        //对方发的自定义消息
                        handleOtherCustomMessage(customMessage);
                    }
                } else {
                    if (message.isSelf()) {
                        LogUtils.d("chat", "我发送普通消息");
                    } else {
                        LogUtils.d("chat", "收到普通消息");
                    }
                    // setHasTime gets the previous message's SDK object, or null for the first
                    // one, so each item can decide whether to show its own time.
                    if (messages.size() == 0) {
                        mMessage.setHasTime(null);
                    } else {
                        mMessage.setHasTime(messages.get(messages.size() - 1).getMessage());
                    }
                    messages.add(mMessage);
                    messageAdapter.notifyDataSetChanged();
                    listView.setSelection(messageAdapter.getCount() - 1);
                }
            }
        }
    }

    @Override
    public void showMessage(List<TIMMessage> messages) {
        customMessages.clear();
        int count = 0;
        for (int i = 0; i < messages.size(); ++i) {
            Message mMessage = MessageFactory.getMessage(messages.get(i));
            if (mMessage instanceof CustomMessage) {
                CustomMessage customMessage = (CustomMessage) mMessage;
                // instanceof already excludes null, so every custom message of the batch is
                // collected here before the filtering below.
                if (customMessage != null) {
                    customMessages.add(customMessage);
                }
                CustomMessageParamsBean paramsBean = customMessage.getCustomMessageParamsBean();
                // Custom messages with no parsed parameters are neither listed nor replayed.
                if (paramsBean == null) {
                    continue;
                }
                LogUtils.d("chat", "遍历最近消息" + paramsBean.toString());
                // 1001 和 1003 的自定义消息不加入列表
                if (paramsBean.getCode() == 1001) {
                    continue;
                } else if (paramsBean.getCode() == 1003) {
                    continue;
                }
            }
            // Null wrappers and messages with HasDeleted status are skipped and not counted.
            if (mMessage == null || messages.get(i).status() == TIMMessageStatus.HasDeleted) continue;
            count++;
            if (i != messages.size() - 1) {
                // The neighbour at i + 1 is the next older element of the raw batch, even if that
                // element is itself skipped. The last, oldest element gets null.
                mMessage.setHasTime(messages.get(i + 1));
                this.messages.add(0, mMessage);
            } else {
                mMessage.setHasTime(null);
                this.messages.add(0, mMessage);
            }

        }
        messageAdapter.notifyDataSetChanged();
        // With the header at position 0, position count is the newest item of this batch, just
        // above the messages that were shown before.
        listView.setSelection(count);

        // The replay below runs only for the first batch and not while the screen is closing.
        if (isDestroyed() || isFinishing() || historyLoaded == 1) {
            return;
        }
        // Replays the phone exchange from the newest custom message backwards. A peer 1000 reopens
        // the dialog. A peer 1001 stores the peer's phone, and if an older own 1000 exists, sends
        // own phone and 1003. For example, [peer 1001, own 1000] sends both, while [own 1003, peer
        // 1001, own 1000] stops at once.
        for (int j = 0; j < customMessages.size(); j++) {
            CustomMessage customMessage = customMessages.get(j);
            CustomMessageParamsBean bean = customMessage.getCustomMessageParamsBean();
            if (bean == null) {
                continue;
            }
            int code = bean.getCode();
            //判断换完电话后是否有拒绝
            if (code == 1002
                    || code == 1003) {
                break;
            } else if (code == 1001) {
                if (!customMessage.isSelf()) {
                    phoneNumber = bean.getMsg();
                    if (hasOwnPhoneRequest(customMessages, j + 1)) {
                        sendPhoneMessage(UserUtils.getAccountPhone());
                        sendCustomMessage(1003);
                    }

                }
            } else if (code == 1000) {
                if (!customMessage.isSelf()) {
                    showChangePhoneDialog(customMessage);
                }
            }
        }
        historyLoaded = 1;
    }

    /**
     * Looks at positions from "from" to the end, which are older than the caller's message in the
     * batch's newest-first order, for a 1000 sent by this user.
     */
    private boolean hasOwnPhoneRequest(List<CustomMessage> list, int from) {
        for (int k = from; k < list.size(); k++) {
            CustomMessage m = list.get(k);
            CustomMessageParamsBean b = m.getCustomMessageParamsBean();
            if (b != null && m.isSelf() && b.getCode() == 1000) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showRevokeMessage(TIMMessageLocator locator) {
        // Only redraws the list for each message matching the locator; no message is removed from
        // the list here.
        for (Message message : messages) {
            if (new TIMMessageExt(message.getMessage()).checkEquals(locator)) {
                messageAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void clearAllMessage() {
        // Empties the adapter's backing list; the adapter redraws it on its next
        // notifyDataSetChanged.
        messages.clear();
    }

    @Override
    public void onSendMessageSuccess(TIMMessage message) {
        // Sent messages go through the same path as incoming ones, so own custom messages reach
        // handleSelfCustomMessage and are counted out of receivedCount.
        showMessage(message);
        // Link type 1 reports with the peer's client profile and the other types with the manager
        // profile. Nothing is reported until the matching profile has loaded.
        if (UserUtils.getAccountLinkType() == 1) {
            if (clientInfo == null || clientInfo.getData() == null) {
                return;
            }
            DirectChatClientInfoBean.DataBean.BaseDicBean baseDic = clientInfo.getData().getBase_dic();
            String grade;
            int riskStatus = baseDic.getRisk_status();
            // A risk_status of 0 is reported with a fixed label; any other value goes through
            // getProductGradeName.
            if (riskStatus == 0) {
                grade = "未评级";
            } else {
                grade = UserUtils.getProductGradeName(riskStatus);
            }
            SCTrackManager.trackClientChat(identify, grade, receivedCount, 0,
                    grade, baseDic.getAge_range(), baseDic.getIncome_range(), baseDic.getInvestment_term(),
                    baseDic.getLine_state());
        } else {
            if (privatePlacementInfo == null || privatePlacementInfo.getData() == null) {
                return;
            }
            DirectChatPrivatePlacementInfoBean.DataBean.BaseDicBean baseDic = privatePlacementInfo.getData().getBase_dic();
            SCTrackManager.trackPrivatePlacementChat(identify, 0,
                    String.valueOf(receivedCount), baseDic.getCompany_name(), baseDic.getJob(),
                    String.valueOf(baseDic.getEvaluation_score()), baseDic.getChat_count(),
                    baseDic.getBe_follow_count(), baseDic.getCumulative_income(), 0);
        }
    }

    @Override
    public void onSendMessageFail(int code, String desc, TIMMessage message) {
        // Matches the failed message by its unique id. Code 80001 puts the string resource for
        // blocked content on each match, and every other code changes nothing. The continue keeps
        // the scan going over the rest of the list.
        long id = message.getMsgUniqueId();
        for (Message msg : messages) {
            if (msg.getMessage().getMsgUniqueId() == id) {
                switch (code) {
                    case 80001:
                        //发送内容包含敏感词
                        msg.setDesc(getString(R.string.chat_content_bad));
                        messageAdapter.notifyDataSetChanged();
                        break;
                    default:
                        break;
                }
                continue;
            }
        }
        // Redraws once more after the scan, whatever the code.
        messageAdapter.notifyDataSetChanged();
    }

    @Override
    public void sendImage() {
        // The picked image is not sent directly: onActivityResult opens the preview, and sending
        // happens when the preview returns.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    @Override
    public void sendPhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Does nothing when no camera app can handle the intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            File file = IMFileUtil.createFile(IMFileUtil.FileType.IMG);
            // If no file could be created, photoUri keeps its earlier value, and that value is the
            // output target passed below.
            if (file != null) {
                photoUri = Uri.fromFile(file);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
            startActivityForResult(intent, REQUEST_CAPTURE_PHOTO);
        }
    }

    @Override
    public void sending() {
        if (conversationType == TIMConversationType.C2C) {
        }
    }

    @Override
    public void sendText() {
        // The input is cleared only after the message has been handed to the presenter.
        Message message = new TextMessage(input.getText());
        chatPresenter.sendMessage(message.getMessage());
        input.setText("");
    }

    /**
     * Sent as an ordinary text message, so it is listed like any other text; the number follows a
     * fixed prefix.
     */
    public void sendPhoneMessage(String s) {
        Message message = new TextMessage("我的电话：" + s);
        chatPresenter.sendMessage(message.getMessage());
    }

    /**
     * Packs own IM identifier, the code, own phone in msg and the peer's userKey. The receiving
     * side reads the sender's phone from msg, which is why code 1001 sets phoneNumber from it.
     * Sending 1000 also sets phoneRequested.
     */
    public void sendCustomMessage(int code) {
        String uid = UserUtils.getLoginUserInfo().getData().getSignal_dic().getIdentifier();
        CustomMessageParamsBean paramsBean = new CustomMessageParamsBean();
        paramsBean.setChatKey(uid);
        paramsBean.setCode(code);
        paramsBean.setMsg(UserUtils.getAccountPhone());
        paramsBean.setUserKey(userKey);
        if (code == 1000) {
            phoneRequested = true;
        }
        Message message = new CustomMessage(paramsBean);
        chatPresenter.sendMessage(message.getMessage());
    }

    @Override
    public void adduserFulExpression(String key, IMUserFullExpCallBack back) {
        // The callback is kept so showAddResult can hand it the updated phrase list once the
        // server answers.
        addExpressionCallback = back;
        DirectAddUserfulExpressionDialog.Builder addExpressionBuilder = new DirectAddUserfulExpressionDialog.Builder(this);
        addExpressionDialog = addExpressionBuilder.create((dialogInterface, which) -> {
            expressionEditText = addExpressionBuilder.getEditText();
            expressionEditText.clearFocus();
            // Length is counted in Java chars: 21 characters show the limit toast and nothing is
            // saved, while 20 or fewer are sent with mode 0 and no id.
            if (expressionEditText.getText().toString().length() > 20) {
                UiUtil.showToast("最多20个字");
            } else {
                showLoading();
                if (expressionHelper != null) {
                    expressionHelper.saveFrequentTerm(0, null, expressionEditText.getText().toString());
                }
            }

        });
        addExpressionDialog.show();
    }

    @Override
    public void deleteUserFulExpression(int id, String key, IMUserFullExpCallBack back) {
        // The callback is kept for showDeleteResult. On confirm the phrase is removed with mode 1
        // and its id as a string; key is passed to the dialog.
        this.deleteExpressionCallback = back;
        DirectDeleteUserfulExpressionDialog.Builder deleteExpressionBuilder = new DirectDeleteUserfulExpressionDialog.Builder(this);
        deleteExpressionDialog = deleteExpressionBuilder.createDialog((dialogInterface, which) -> {
            if (expressionHelper != null) {
                expressionHelper.saveFrequentTerm(1, String.valueOf(id), null);
            }

        }, key);
        deleteExpressionDialog.show();

    }

    @Override
    public void sendFile() {
        // Accepts any MIME type; the chosen path is checked for size in sendFileMessage.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_PICK_FILE);
    }

    @Override
    public void startSendVoice() {
        // Shows the recording overlay and starts the recorder; endSendVoice reverses both.
        voiceSendingView.setVisibility(View.VISIBLE);
        voiceSendingView.showRecording();
        voiceRecorder.start();
    }

    @Override
    public void endSendVoice() {
        voiceSendingView.release();
        voiceSendingView.setVisibility(View.GONE);
        voiceRecorder.stop();
        // The duration must lie from 1 to 60 inclusive. A result of 0 gives the too-short toast
        // and 61 gives the too-long toast; in both cases nothing is sent.
        if (voiceRecorder.getDuration() < 1) {
            //时间太短，录音失败
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_short), Toast.LENGTH_SHORT).show();
        } else if (voiceRecorder.getDuration() > 60) {
            //时间太长
            Toast.makeText(this, getResources().getString(R.string.chat_audio_too_long), Toast.LENGTH_SHORT).show();
        } else {
            Message message = new VoiceMessage(voiceRecorder.getDuration(), voiceRecorder.getFilePath());
            chatPresenter.sendMessage(message.getMessage());
        }
    }

    @Override
    public void cancelSendVoice() {

    }

    @Override
    public void share() {
        // Built on first use and reused; activity and permission results are passed to it further
        // below.
        if (shareHelper == null) {
            shareHelper = new SharedBoardHelper(this);
        }
        shareHelper.showShareBoard("download", "", true);
    }

    @Override
    public void videoAction() {

    }

    @Override
    public void sendVideo(String videoPath) {

    }

    @Override
    public void showDraft(TIMMessageDraft draft) {
        // Appends the draft text to whatever the input already holds rather than replacing it.
        input.getText().append(TextMessage.getString(draft.getElems(), this));
    }

    @Override
    public void showToast(String text) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        final AdapterView.AdapterContextMenuInfo info = (AdapterView.AdapterContextMenuInfo) item.getMenuInfo();
        // List positions include the header. With one header, position 3 maps to index 2; a
        // negative index means the header itself was pressed.
        final int index = info.position - listView.getHeaderViewsCount();
        if (index < 0) {
            return super.onContextItemSelected(item);
        }
        Message message = messages.get(index);
        switch (item.getItemId()) {
            case 1:
                //删除本地消息
                message.remove();
                messages.remove(index);
                messageAdapter.notifyDataSetChanged();
                break;
            case 2:
                //重发
                messages.remove(message);
                chatPresenter.sendMessage(message.getMessage());
                break;
            case 3:
                message.save();
                break;
            case 4:
                //撤回消息
                chatPresenter.revokeMessage(message.getMessage());
                break;

            default:
                break;
        }
        return super.onContextItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results both go through the image preview first. A picked file goes
        // straight to sendFileMessage.
        if (requestCode == REQUEST_CAPTURE_PHOTO) {
            if (resultCode == RESULT_OK && photoUri != null) {
                openImagePreview(photoUri.getPath());
            }
        } else if (requestCode == REQUEST_PICK_IMAGE) {
            if (resultCode == RESULT_OK && data != null) {
                openImagePreview(IMFileUtil.getPathFromUri(this, data.getData()));
            }
        } else if (requestCode == REQUEST_PICK_FILE) {
            if (resultCode == RESULT_OK) {
                sendFileMessage(IMFileUtil.getPathFromUri(this, data.getData()));
            }
        } else if (requestCode == REQUEST_PREVIEW_IMAGE) {
            if (resultCode == RESULT_OK) {
                // The preview returns the final path and the isOri flag, which is passed unchanged
                // to ImageMessage.
                boolean isOri = data.getBooleanExtra("isOri", false);
                String path = data.getStringExtra("path");
                File file = new File(path);
                if (file.exists()) {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // Decodes only the image bounds, so outWidth is filled without loading any
                    // pixels.
                    options.inJustDecodeBounds = true;
                    BitmapFactory.decodeFile(path, options);
                    // Refused as missing only when the file is empty and no width could be read.
                    // Files over 10 * 1024 * 1024 = 10485760 bytes are refused as too large.
                    if (file.length() == 0 && options.outWidth == 0) {
                        Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                        return;
                    } else if (file.length() > 10 * 1024 * 1024) {
                        Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Message image = new ImageMessage(path, isOri);
                    chatPresenter.sendMessage(image.getMessage());
                } else {
                    Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
                }
            }
        } else {
            // Any other request code belongs to the share board.
            if (shareHelper != null) {
                shareHelper.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (shareHelper != null) {
            // Permission results are passed to the share board whenever it exists.
            shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void openImagePreview(String path) {
        // A null path, for example from a URI that could not be resolved, opens nothing.
        if (path != null) {
            Intent intent = new Intent(this, IMImagePreviewActivity.class);
            intent.putExtra("path", path);
            startActivityForResult(intent, REQUEST_PREVIEW_IMAGE);
        }
    }

    private void sendFileMessage(String path) {
        if (path != null) {
            File file = new File(path);
            if (file.exists()) {
                // Uses the same 10485760-byte limit as images, but with no image check.
                if (file.length() > 10 * 1024 * 1024) {
                    Toast.makeText(this, getString(R.string.chat_file_too_large), Toast.LENGTH_SHORT).show();
                    return;
                }
                Message mfile = new FileMessage(path);
                chatPresenter.sendMessage(mfile.getMessage());
            } else {
                Toast.makeText(this, getString(R.string.chat_file_not_exist), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void showManagerInfo(DirectChatPrivatePlacementInfoBean result) {
        // Ignored once the screen is closing or when the data is missing, so the loading state
        // stays.
        if (isDestroyed() || isFinishing() || frContent == null || result.getData() == null) {
            return;
        }
        stateView.stateNormal();
        // The manager header is inflated and added once; later results reuse its views.
        if (privatePlacementHeader == null) {
            privatePlacementHeader = LayoutInflater.from(this).inflate(R.layout.view_direct_chat_privateplacement_head, null);
            companyView = privatePlacementHeader.findViewById(R.id.tv_company);
            jobView = privatePlacementHeader.findViewById(R.id.tv_job);
            scoreView = privatePlacementHeader.findViewById(R.id.tv_star_score);
            labelsView = privatePlacementHeader.findViewById(R.id.labelViewAssets);
            llDirectHead.addView(privatePlacementHeader);
        }
        privatePlacementInfo = result;
        DirectChatPrivatePlacementInfoBean.DataBean.BaseDicBean baseDic = result.getData().getBase_dic();
        if (baseDic != null) {
            scoreStatus = baseDic.getScore_status();
            tvTitle.setText(baseDic.getUser_name());
            String userJob = baseDic.getJob();
            // A job and company give "job    company", with four spaces between them; an empty job
            // gives the company name alone.
            if (!TextUtil.isEmptyOrNull(userJob)) {
                userJob += "    " + baseDic.getCompany_name();
            } else {
                userJob = baseDic.getCompany_name();
            }
            jobView.setText(userJob);
            scoreView.setText(TextUtil.formatOneDecimal(baseDic.getEvaluation_score()));
            LoginUserInfo userInfo = UserUtils.getLoginUserInfo();
            String myAvatar = "";
            if (userInfo != null && userInfo.getData() != null && userInfo.getData().getAccount_dic() != null) {
                myAvatar = userInfo.getData().getAccount_dic().getAccount_icon();
            }
            String privatePlacementAvatar = baseDic.getImage_url();
            // The peer's avatar comes first and the signed-in user's avatar second.
            messageAdapter.setAvatarUrls(privatePlacementAvatar, myAvatar);
        }
        List<String> labels = result.getData().getLabel_list();
        if (labels != null && labels.size() > 0) {
            labelsView.setVisibility(View.VISIBLE);
            // Each label's own string is shown as its text.
            labelsView.setLabels(labels, (label, position, data) -> data);
        } else {
            labelsView.setVisibility(View.GONE);
        }

        DirectChatPrivatePlacementInfoBean.DataBean.RelationDicBean relationDic = result.getData().getRelation_dic();
        if (relationDic != null) {
            followStatus = relationDic.getFollow_status();
            updateFollowButton(followStatus);
            // When already exchanged, the number to dial is taken from the profile; otherwise the
            // button offers the request.
            exchangeCard = relationDic.getExchange_card();
            if (exchangeCard == 0) {
                tvChangePhone.setText("换电话");
            } else {
                tvChangePhone.setText("拨打电话");
                phoneNumber = baseDic.getPhone();
            }
        }

    }

    private void updateFollowButton(int follow) {
        // Only 1 counts as followed; 0 and any other value show the unfollowed text, colour and
        // icon.
        if (follow == 1) {
            tvAttention.setText("已关注");
            tvAttention.setTextColor(UiUtil.getColor(R.color.accent));
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(UiUtil.getDrawable(R.drawable.icon_direct_attention_select), null, null, null);
        } else {
            tvAttention.setText("关注");
            tvAttention.setTextColor(UiUtil.getColor(R.color._35));
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(UiUtil.getDrawable(R.drawable.icon_chat_collect_default), null, null, null);
        }
    }

    @Override
    public void showInvestorInfo(DirectChatClientInfoBean result) {
        if (isDestroyed() || isFinishing() || frContent == null) {
            return;
        }
        if (result != null && result.getData() != null) {
            stateView.stateNormal();
            // Runs on every successful load; showProtocolDialog itself skips accounts that have
            // already accepted.
            showProtocolDialog();
            if (clientHeader == null) {
                clientHeader = LayoutInflater.from(this).inflate(R.layout.view_direct_chat_client_head, null);
                llDirectHead.addView(clientHeader);
                riskView = clientHeader.findViewById(R.id.tv_risk);
                profitView = clientHeader.findViewById(R.id.tv_profit);
                timeView = clientHeader.findViewById(R.id.tv_time);
            }
            clientInfo = result;
            DirectChatClientInfoBean.DataBean.BaseDicBean baseDic = result.getData().getBase_dic();
            if (baseDic != null) {
                tvTitle.setText(baseDic.getUser_name());
                riskView.setText(UserUtils.getProductGradeName(baseDic.getRisk_status()));
                TextUtil.setConcatText(profitView, "R: ", baseDic.getIncome_range());
                TextUtil.setConcatText(timeView, "期限: ", baseDic.getInvestment_term());
                LoginUserInfo userInfo = UserUtils.getLoginUserInfo();
                String myAvatar = "";
                if (userInfo != null && userInfo.getData() != null && userInfo.getData().getAccount_dic() != null) {
                    myAvatar = userInfo.getData().getAccount_dic().getAccount_icon();
                }
                String clientAvatar = baseDic.getImage_url();
                messageAdapter.setAvatarUrls(clientAvatar, myAvatar);
                DirectChatClientInfoBean.DataBean.RelationDicBean relationDic = result.getData().getRelation_dic();
                if (relationDic != null) {
                    followStatus = relationDic.getFollow_status();
                    updateFollowButton(relationDic.getFollow_status());
                    exchangeCard = relationDic.getExchange_card();
                    if (exchangeCard == 0) {
                        tvChangePhone.setText("换电话");
                    } else {
                        tvChangePhone.setText("拨打电话");
                        phoneNumber = baseDic.getPhone();
                    }
                }

                List<FrequentTermListBean> expressionList = result.getData().getFrequent_term_list();
                // An empty or missing list leaves the input panel's phrase list as it was.
                if (expressionList != null && expressionList.size() > 0) {
                    input.setUserFulExpressionList(expressionList);
                }
            }

        }
    }

    @Override
    public void showError(String msg) {
        if (isDestroyed() || isFinishing() || frContent == null) {
            return;
        }
        // Shows the error state with a retry that repeats the load chosen by userType. Other
        // userType values get no retry listener.
        hideLoading();
        stateView.stateError();
        if (!TextUtil.isEmptyOrNull(msg)) {
            UiUtil.showToast(msg);
        }
        if (userType == 1) {
            stateView.onReloadClickListener(v -> {
                expressionHelper.loadInvestorInfo(userKey);
            });
        } else if (userType == 2) {
            stateView.onReloadClickListener(v -> {
                expressionHelper.loadManagerInfo(userKey);
            });
        }
    }

    @Override
    public void showDeleteResult(UserFulExpressionBean result) {
        // Unlike the profile callbacks, it does not check isFinishing.
        if (isDestroyed() || frContent == null) {
            return;
        }
        if (result != null) {
            UiUtil.showToast("删除成功");
            if (deleteExpressionDialog != null) {
                deleteExpressionDialog.cancel();
            }
            if (deleteExpressionCallback != null) {
                // Hands the server's updated phrase list back to the input panel through the
                // callback saved in deleteUserFulExpression.
                deleteExpressionCallback.callBack(true, result.getData().getList());
            }
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                // Hides the keyboard that the dialog may have raised.
                imm.hideSoftInputFromWindow(frContent.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void showAddResult(UserFulExpressionBean result) {
        if (isDestroyed() || frContent == null) {
            return;
        }
        if (result != null) {
            // Ends the loading shown when the add dialog was confirmed, then clears the field and
            // closes the dialog.
            hideLoading();
            UiUtil.showToast("新增成功");
            if (expressionEditText != null) {
                expressionEditText.setText("");
            }
            if (addExpressionDialog != null) {
                addExpressionDialog.cancel();
            }
            if (addExpressionCallback != null) {
                addExpressionCallback.callBack(true, result.getData().getList());

            }
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(frContent.getWindowToken(), 0);
            }
            // Switches the input panel back to the phrase view so the new list is visible.
            input.setInputMode(ChatInput.InputMode.USERFULLEXPRESSION);
        }
    }

    @OnClick({R.id.iv_title_right_1, R.id.ll_change_phone, R.id.tv_attention, R.id.iv_title_left_1})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                // Leaving with link type 1 while not yet rated asks the presenter first through
                // isChat. An error closes the screen directly, and success opens the rating
                // dialog.
                if (UserUtils.getAccountLinkType() == 1 && scoreStatus != 1) {
                    //还没评分
                    showLoading();
                    chatPresenter.isChat(chatPresenter.getConversation(), new TIMCallBack() {
                        @Override
                        public void onError(int code, String desc) {
                            hideLoading();
                            finish();
                        }

                        @Override
                        public void onSuccess() {
                            hideLoading();
                            DirectGradeDialog.Builder gradeBuilder = new DirectGradeDialog.Builder(DirectChatActivity.this);
                            // First listener: closing the dialog saves scores of 5.0 for all three
                            // ratings, then closes the screen.
                            gradeBuilder.createDialog((dialog, which) -> {
                                // 评分关闭
                                showLoading();
                                SCTrackManager.bindViewTitle(ivTitleRight1, "评分关闭", "直连私募-用户聊天页");
                                EasyActionManager.saveScore(5.0F, 5.0F, 5.0F, userKey,
                                        new CompletionCallback() {
                                            @Override
                                            public void onCompleted(boolean success) {
                                                if (isDestroyed() || isDestroyed()) {
                                                    return;
                                                }
                                                hideLoading();
                                                dialog.cancel();
                                                finish();
                                                scoreStatus = 1;
                                            }
                                        });
                            }, (dialog, which) -> {
                                SCTrackManager.bindViewTitle(ivTitleRight1, "评分提交", "直连私募-用户聊天页");
                                EasyActionManager.saveScore(gradeBuilder.getMannerRating(),
                                        gradeBuilder.getServiceRating(), gradeBuilder.getDescribRating(), userKey,
                                        new CompletionCallback() {
                                            @Override
                                            public void onCompleted(boolean success) {
                                                dialog.cancel();
                                                finish();
                                                if (success) {
                                                    UiUtil.showToast("评价成功,谢谢您的评价");
                                                }
                                                scoreStatus = 1;
                                            }
                                        });
                            }).show();
                        }
                    });


                } else {
                    finish();
                }
                break;
            case R.id.iv_title_right_1:
                SCTrackManager.bindViewTitle(ivTitleRight1, "更多设置", "直连私募-用户聊天页");

                // Opens the settings screen for this peer, passing the contact type and
                // conversation id.
                ActivityNavigator.from(this)
                        .putExtra("contact_type", userType)
                        .putExtra("identify", identify)
                        .navigateTo(userKey, DirectChatSettingActivity.class);

                break;
            case R.id.ll_change_phone:
                SCTrackManager.bindViewTitle(tvChangePhone, "交换电话", "直连私募-用户聊天页");
                // After an exchange it opens the dialer with the number already filled in;
                // ACTION_DIAL does not place the call itself. Before an exchange it sends a phone
                // request (code 1000), which also sets phoneRequested.
                if (exchangeCard == 1) {
                    if (!TextUtil.isEmptyOrNull(phoneNumber)) {
                        Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                        dialIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        dialIntent.setData(Uri.parse("tel:" + phoneNumber));
                        startActivity(dialIntent);
                    } else {
                        UiUtil.showToast("手机号码为空");
                    }
                } else {
                    sendCustomMessage(1000);
                }
                break;
            case R.id.tv_attention:
                SCTrackManager.bindViewTitle(tvAttention, "关注按钮", "直连私募-用户聊天页");
                showLoading();
                // The requested state is 1 when followStatus is 0 and 0 otherwise; on success the
                // local value flips the same way. A value of 2, for example, asks for 0 and
                // becomes 0.
                EasyActionManager.applyFollow(userKey, followStatus != 0 ? 0 : 1, (CompletionCallback) success -> {
                    hideLoading();
                    if (success) {
                        if (isDestroyed() || frContent == null) {
                            return;
                        }
                        followStatus = followStatus == 0 ? 1 : 0;
                        updateFollowButton(followStatus);
                        // Other subscribers hear the new status; this screen's own subscriber
                        // below then sets the same value again.
                        EventManager.post(new StatusHolder(followStatus));

                    } else {
                        UiUtil.showToast("操作失败");
                    }

                });
                break;
        }
    }

    @Subscribe
    public void onBanAccountEvent() {
        // Switches to the error state once the profile helper exists, which is always after a
        // normal initView.
        if (expressionHelper != null) {
            stateView.stateError();
        }
    }

    @Subscribe
    public void OnEventDirectFollowStatusChange(StatusHolder statusHolder) {
        // Takes the status from the event and redraws the follow button, including events this
        // screen posted itself.
        if (statusHolder != null) {
            followStatus = statusHolder.status;
            updateFollowButton(followStatus);
        }
    }

    /**
     * Extra keys must match those read in initView. userKey and conversationId must be non-empty
     * or the screen closes at once.
     */
    public static void start(Context context, int userType, String conversationId, String userKey, TIMConversationType
            type) {
        Intent intent = new Intent(context, DirectChatActivity.class);
        intent.putExtra("identify", conversationId);
        // The conversation type is stored as a Serializable; initView reads it back with
        // getSerializableExtra.
        intent.putExtra("type", type);
        intent.putExtra("userKey", userKey);
        intent.putExtra("userType", userType);
        context.startActivity(intent);
    }

    /**
     * 直连私募守则弹窗
     */
    public void showProtocolDialog() {
        // 没有accountId直接跳过
        if (TextUtil.isEmptyOrNull(UserUtils.getAccountId())) {
            return;
        }
        // 记录本地状态，第一次进聊天页将弹窗提示
        boolean temp = SpUtil.getBoolean(UserUtils.getAccountId(), false);
        // The flag is stored under the account id, so each account sees the dialog until it
        // accepts. The first listener stores true and dismisses. The second dismisses and closes
        // the chat without storing, so the dialog returns on the next visit.
        if (!temp) {
            protocolDialog = new DirectProtocolDialog.Builder(this).
                    createDialog(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (!TextUtil.isEmptyOrNull(UserUtils.getAccountId())) {
                                SpUtil.setBoolean(UserUtils.getAccountId(), true);
                            }
                            dialog.dismiss();
                        }
                    }, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            finish();
                        }
                    }, 0);
            WindowManager.LayoutParams params = protocolDialog.getWindow().getAttributes();
            // The same truncating four-fifths height as the notice dialog: 1920 pixels give 1536.
            params.height = DeviceInfo.screenHeightPixels / 5 * 4;
            protocolDialog.getWindow().setAttributes(params);
            protocolDialog.show();
            // With backKeyListener the dialog cannot be dismissed by back, so the user must accept
            // or leave.
            protocolDialog.setOnKeyListener(backKeyListener);
        }
    }


}
