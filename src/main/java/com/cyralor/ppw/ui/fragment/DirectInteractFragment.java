/*
 * Shows a screen of three counters with badges (views, follows, notices) above a pull-to-refresh
 * list of one-to-one IM conversations, each decorated with contact info fetched from the app's
 * server. setupViews builds the widgets, adapter and both presenters, then asks
 * ChatContactPresenter for notices and for contact info of every peer in the IM SDK's conversation
 * list. onContacts stores the returned map, attaches entries to conversations, deletes
 * conversations with no entry and, 600 ms later, asks ConversationPresenter to load conversations
 * again. initView and updateMessage rebuild and reorder the conversations list that the adapter
 * also holds. Badge totals are posted as a ProgressEvent, and Otto events trigger reloads or local
 * message deletion.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.sensorsdata.analytics.android.runtime.FragmentAspectj;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.AccountAuditStatusBean;
import com.cyralor.ppw.bean.DirectHomeInteractBean;
import com.cyralor.ppw.bean.IMppwServiceSysMsgBean;
import com.cyralor.ppw.bean.im.Conversation;
import com.cyralor.ppw.bean.im.CustomMessage;
import com.cyralor.ppw.bean.im.MessageFactory;
import com.cyralor.ppw.bean.im.NomalConversation;
import com.cyralor.ppw.bean.local.ChatInfo;
import com.cyralor.ppw.bean.local.DirectChatHistoryInfoModel;
import com.cyralor.ppw.event.ActionDoneEvent;
import com.cyralor.ppw.event.ProgressEvent;
import com.cyralor.ppw.event.SignalEvent;
import com.cyralor.ppw.event.TipHolder;
import com.cyralor.ppw.event.UrlEvent;
import com.cyralor.ppw.manager.CustomLinearLayoutManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.BanStopDialogActivity;
import com.cyralor.ppw.ui.activity.DirectBLookOrFollowMeListActivity;
import com.cyralor.ppw.ui.activity.DirectCLookOrFollowMeListActivity;
import com.cyralor.ppw.ui.activity.DirectNoticeListActivity;
import com.cyralor.ppw.ui.adapter.DirectChatHistoryAdapter;
import com.cyralor.ppw.ui.helper.ChatContactPresenter;
import com.cyralor.ppw.ui.helper.ChatContactView;
import com.cyralor.ppw.util.SwipeItemLayout;
import com.cyralor.ppw.util.NotificationHelper;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.BadgeView;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMConversationExt;
import com.tencent.imsdk.ext.message.TIMManagerExt;
import com.tencent.qcloud.presentation.presenter.ConversationPresenter;
import com.tencent.qcloud.presentation.viewfeatures.ConversationView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class DirectInteractFragment extends BaseFragment implements OnRefreshListener, DirectChatHistoryAdapter.OnDeleteListener, ChatContactView, ConversationView {
    /**
     * Static join-point descriptor for onResume, filled once by initJoinPoints from the static
     * initializer and handed to FragmentAspectj on every resume.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        initJoinPoints();
    }

    @BindView(R.id.iv_view_me)
    ImageView ivViewMe;
    @BindView(R.id.tv_view_me)
    TextView tvViewMe;
    @BindView(R.id.ll_view_me)
    LinearLayout llViewMe;
    @BindView(R.id.iv_attention_me)
    ImageView ivAttentionMe;
    @BindView(R.id.tv_attention_me)
    TextView tvAttentionMe;
    @BindView(R.id.ll_attention_me)
    LinearLayout llAttentionMe;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.tv_notice_me)
    TextView tvNoticeMe;
    @BindView(R.id.ll_notice)
    LinearLayout llNotice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.smartRefresh)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Last counts read back from the three badge views by updateBadgeCounts; their sum is the
     * value it posts.
     */
    private int viewMeCount;
    private int attentionCount;
    private int noticeCount;
    private BadgeView viewMeBadge;
    private BadgeView noticeBadge;
    private BadgeView attentionBadge;
    private DirectChatHistoryAdapter chatAdapter;
    /**
     * Contact info keyed by conversation identify; replaced wholesale by each non-empty onContacts
     * reply and empty until then.
     */
    private Map<String, ChatInfo> chatInfoMap;
    /**
     * Peer ids sent to loadContactsByPlatform; rebuilt by loadConversations and updateMessage,
     * reset by initView, and null until one of them runs.
     */
    private List<String> identifyList;
    private List<String> peerIds;
    private ChatContactPresenter chatHistoryPresenter;
    private ConversationPresenter conversationPresenter;
    @BindView(R.id.fr_chathistory)
    FrameLayout frContent;
    private StateViewHelper stateViewHelper;
    /**
     * One list shared with the adapter by reference through setItems, so every add, remove or sort
     * here changes what the list shows once the adapter is notified.
     */
    private List<Conversation> conversations;
    /**
     * Set to 1 when some conversation has no entry in chatInfoMap; updateChatInfo then requests
     * contacts again, and refresh resets it to 0.
     */
    private int chatInfoMissing;
    private int placeholderCount;

    public DirectInteractFragment() {
        super();
        // Created before any view exists so that initPointcuts can hand this same instance to the
        // adapter.
        this.conversations = new LinkedList();
        this.chatInfoMissing = 0;
        placeholderCount = 0;
    }

    // Join point used by the analytics aspect woven around onResume
    private static void initJoinPoints() {
        final Factory factory = new Factory("DirectInteractFragment.java", DirectInteractFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onResume", "com.cyralor.ppw.ui.fragment.DirectInteractFragment", "", "", "", "void"), 331);
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_direct_interact;
    }

    @Override
    protected void setupViews() {
        // Must run first: it creates the state helper and the presenter used on the next two
        // lines.
        this.initPointcuts();
        this.stateViewHelper.stateLoading();
        this.chatHistoryPresenter.loadNotices();
        this.chatAdapter.notifyDataSetChanged();
    }

    /**
     * Creates every non-view collaborator (contact map, state helper, badges, adapter, both
     * presenters) and configures the refresh layout and list, using the views ButterKnife has
     * already bound, then starts the first contact load through loadConversations.
     */
    private void initPointcuts() {
        this.chatInfoMap = new HashMap<>();
        this.stateViewHelper = new StateViewHelper(this.frContent);
        this.chatHistoryPresenter = new ChatContactPresenter(this);
        this.viewMeBadge = new BadgeView(this.getActivity());
        this.attentionBadge = new BadgeView(this.getActivity());
        this.noticeBadge = new BadgeView(this.getActivity());
        this.mSmartRefreshLayout.setOnRefreshListener(this);
        this.mSmartRefreshLayout.setEnableRefresh(true);
        // Only pull-down refresh is used; onRefresh reloads notices and contacts.
        this.mSmartRefreshLayout.setEnableLoadMore(false);
        final CustomLinearLayoutManager mLayoutManager = new CustomLinearLayoutManager(this.getContext());
        mLayoutManager.setScrollEnabled(false); // a shrunk call whose name is lost: chosen by intent (the list scrolls inside its parent)
        mLayoutManager.setOrientation(RecyclerView.VERTICAL);
        this.mRecyclerView.setLayoutManager(mLayoutManager);
        this.mRecyclerView.setNestedScrollingEnabled(false);
        (this.chatAdapter = new DirectChatHistoryAdapter((BaseActivity) this.getActivity())).setOnDeleteListener(this);
        this.mRecyclerView.setAdapter(this.chatAdapter);
        // Routes touch events to the swipe-capable row layouts.
        this.mRecyclerView.addOnItemTouchListener(new SwipeItemLayout.OnSwipeItemTouchListener(this.getActivity()));
        // Long-press menus on the list are handled in onContextItemSelected.
        this.registerForContextMenu(this.mRecyclerView);
        // Hands over the shared list itself, still empty here; later changes reach the adapter
        // through this reference.
        this.chatAdapter.setItems(this.conversations);
        this.conversationPresenter = new ConversationPresenter(this);
        this.loadConversations();
    }

    /**
     * Rebuilds conversations from the SDK list, keeping only C2C entries wrapped as
     * NomalConversation and dropping every other type. It also resets identifyList to an empty
     * list and collects peer ids separately, and it does not notify the adapter, so a later
     * refresh or notify is needed to show the result.
     */
    public void initView(final List<TIMConversation> list) {
        this.conversations.clear();
        this.identifyList = new ArrayList<>();
        this.peerIds = new ArrayList<>();
        for (final TIMConversation timConversation : list) {
            switch (timConversation.getType()) {
                case C2C: {
                    this.conversations.add(new NomalConversation(timConversation));
                    this.peerIds.add(timConversation.getPeer());
                    break;
                }
                default: {
                    break;
                }
            }
        }
    }

    /**
     * Merges one incoming message into the list: a stored conversation equal to the message's
     * conversation is reused, given the message and removed so it can be re-added in sorted
     * position; otherwise a fresh wrapper is used. A null message only re-renders the adapter.
     */
    public void updateMessage(final TIMMessage timMessage) {
        if (timMessage != null) {
            NomalConversation conversation = new NomalConversation(timMessage.getConversation());
            final Iterator<Conversation> iterator = this.conversations.iterator();
            while (iterator.hasNext()) {
                final Conversation storedConversation = iterator.next();
                // Matching goes through Conversation.equals, and the loop stops at the first
                // match, so at most one stored entry is replaced.
                if (conversation.equals(storedConversation)) {
                    (conversation = (NomalConversation) storedConversation).setTIMMessage(timMessage);
                    iterator.remove();
                    break;
                }
            }
            conversation.setLastMessage(MessageFactory.getMessage(timMessage));
            // Messages from the service account carry system notices instead of chat content
            if (conversation.getIdentify().equals("smppw_admin")) {
                // Admin conversations are not re-added, so after the removal above they never stay
                // in the list.
                this.handleAuditMessage(conversation, timMessage);
            } else {
                this.conversations.add(conversation);
                // Sorting after every insert keeps the order that Conversation's compareTo
                // defines.
                Collections.sort(this.conversations);
            }
            // identifyList is rebuilt from the list as it now stands; every conversation without a
            // map entry sets chatInfoMissing, and entries that already have info keep it.
            this.identifyList.clear();
            for (Conversation conversation4 : this.conversations) {
                this.identifyList.add(conversation4.getIdentify());
                final ChatInfo info = chatInfoMap.get(conversation4.getIdentify());
                if (chatInfoMap.get(conversation4.getIdentify()) == null) {
                    chatInfoMissing = 1;
                } else {
                    if (conversation4.getChatInfo() != null) {
                        continue;
                    }

                    conversation4.setChatInfo(info);
                }
            }
            // Shows the empty state when no non-admin conversation remains.
            if (identifyList == null || identifyList.size() == 0) {
                stateViewHelper.stateEmpty();
            } else {
                stateViewHelper.stateNormal();
            }
            // refresh re-sorts, re-hands the list to the adapter and republishes the badge total,
            // which is how this update becomes visible.
            this.refresh();
            return;
        }
        this.chatAdapter.notifyDataSetChanged();
    }

    /**
     * Attaches cached ChatInfo to conversations that lack it and, when chatInfoMissing is set,
     * shows loading and requests contacts for identifyList. The flag is not reset here, so one
     * left from an earlier pass also triggers the request; refresh is what clears it.
     */
    public void updateChatInfo() {
        for (final Conversation conversation : this.conversations) {
            this.identifyList.add(conversation.getIdentify());
            final ChatInfo info = chatInfoMap.get(conversation.getIdentify());
            if (chatInfoMap.get(conversation.getIdentify()) == null) {
                chatInfoMissing = 1;
            } else {
                if (conversation.getChatInfo() != null) {
                    continue;
                }
                conversation.setChatInfo(info);
            }
        }
        if (chatInfoMissing != 0) {
            this.stateViewHelper.stateLoading();
            if (this.chatHistoryPresenter != null) {
                this.chatHistoryPresenter.loadContactsByPlatform(this.identifyList);
            }
        }
        this.chatAdapter.notifyDataSetChanged();
    }

    /**
     * Seeds identifyList with the peer of every conversation the IM SDK holds, of any type, and
     * when there is at least one shows loading and asks the server for their contact info; with
     * none, no request is made.
     */
    private void loadConversations() {
        if (this.identifyList != null) {
            this.identifyList.clear();
        } else {
            this.identifyList = new ArrayList<>();
        }
        final List<TIMConversation> conversationList = TIMManagerExt.getInstance().getConversationList();
        for (final TIMConversation timConversation : conversationList) {
            this.identifyList.add(timConversation.getPeer());
        }
        if (this.identifyList != null && this.identifyList.size() > 0) {
            this.stateViewHelper.stateLoading();
            if (this.chatHistoryPresenter != null) {
                this.chatHistoryPresenter.loadContactsByPlatform(this.identifyList);
            }
        }
    }

    /**
     * Acts on a service-account message only while the conversation has unread messages, so a
     * notice is not handled twice once it is read. The first element of a custom message is
     * decoded as UTF-8 JSON. A system_route type shows a local notification; codes 4082 and 4083
     * save the code into the stored audit data and open the stop or ban dialog; code 0 saves 0.
     * Codes 4082 and 0 also reload contacts.
     */
    private void handleAuditMessage(final Conversation conversation, final TIMMessage timMessage) {
        final long unreadNum = conversation.getUnreadNum();
        try {
            if (unreadNum <= 0L) {
                return;
            }
            String string = null;
            if (MessageFactory.getMessage(timMessage) instanceof CustomMessage) {
                // Only element 0 is decoded; other message kinds leave string null and return
                // below.
                final TIMCustomElem timElem = (TIMCustomElem) timMessage.getElement(0);
                string = new String(timElem.getData(), "UTF-8");
            }
            if (TextUtil.isEmptyOrNull(string)) {
                return;
            }
            final IMppwServiceSysMsgBean imppwServiceSysMsgBean = JsonManager.fromJson(string, IMppwServiceSysMsgBean.class);
            if (imppwServiceSysMsgBean != null && "system_route".equals(imppwServiceSysMsgBean.getSystem_type())) {
                new NotificationHelper(imppwServiceSysMsgBean.getTitle(), imppwServiceSysMsgBean.getContent(), string).show();
            } else if (imppwServiceSysMsgBean != null && "4082".equals(imppwServiceSysMsgBean.getCode())) {
                if (identifyList == null) {
                    identifyList = new ArrayList<>();
                }
                chatHistoryPresenter.loadContactsByPlatform(identifyList);
                final AccountAuditStatusBean.DataBean banStopData = UserState.getBanStopData();
                banStopData.setError_code(4082);
                // 4082 keeps the server's content as the error message; 4083 below stores only the
                // code.
                banStopData.setError_message(imppwServiceSysMsgBean.getContent());
                UserState.saveAuthInfo(banStopData);
                DialogHelper.showBanStopDialog(BanStopDialogActivity.TYPE_STOP);
            } else if (imppwServiceSysMsgBean != null && "4083".equals(imppwServiceSysMsgBean.getCode())) {
                EventManager.post(new ActionDoneEvent());
                final AccountAuditStatusBean.DataBean banStopData = UserState.getBanStopData();
                banStopData.setError_code(4083);
                UserState.saveAuthInfo(banStopData);
                DialogHelper.showBanStopDialog(BanStopDialogActivity.TYPE_BAN);
            } else if (imppwServiceSysMsgBean != null && "0".equals(imppwServiceSysMsgBean.getCode())) {
                if (identifyList == null) {
                    identifyList = new ArrayList<>();
                }
                chatHistoryPresenter.loadContactsByPlatform(identifyList);
                final AccountAuditStatusBean.DataBean banStopData = UserState.getBanStopData();
                banStopData.setError_code(0);
                UserState.saveAuthInfo(banStopData);
            }
        } catch (Exception ex) {}
        // Reached after a parsed notice or after any exception above, but not after the two early
        // returns.
        conversation.readAllMessage();
    }

    /**
     * Also clears chatInfoMissing, and it is the shared step that makes list changes visible and
     * keeps the posted badge total current.
     */
    public void refresh() {
        this.chatInfoMissing = 0;
        Collections.sort(this.conversations);
        this.chatAdapter.setItems(this.conversations);
        this.updateBadgeCounts();
    }

    public void onResume() {
        // The aspect is notified in finally, so it still runs if super.onResume throws.
        final JoinPoint joinPoint = Factory.makeJP(DirectInteractFragment.ajc$tjp_0, this, this);
        try {
            super.onResume();
        } finally {
            FragmentAspectj.aspectOf().onResumeMethod(joinPoint);
        }
    }

    public boolean onContextItemSelected(final MenuItem menuItem) {
        // A menu without adapter row info (the RecyclerView's rows give none) is left to super.
        // The list has no header row, so the row position is the conversation's index.
        if (!(menuItem.getMenuInfo() instanceof AdapterView.AdapterContextMenuInfo)) {
            return super.onContextItemSelected(menuItem);
        }
        // The cast holds because initView and updateMessage only ever add NomalConversation
        // entries.
        final NomalConversation nomalConversation = (NomalConversation) this.conversations.get(((AdapterView.AdapterContextMenuInfo) menuItem.getMenuInfo()).position);
        switch (menuItem.getItemId()) {
            // Item id 1 deletes the conversation; the row leaves the list only when the presenter
            // reports the deletion succeeded.
            case 1: {
                if (nomalConversation == null) {
                    break;
                }
                if (this.conversationPresenter.delConversation(nomalConversation.getType(), nomalConversation.getIdentify())) {
                    this.conversations.remove(nomalConversation);
                    this.chatAdapter.notifyDataSetChanged();
                    break;
                }
                break;
            }
        }
        return super.onContextItemSelected(menuItem);
    }

    @Override
    public void onNotices(DirectHomeInteractBean directHomeInteractBean) {
        // Replies arriving after the fragment is detached, removed or unbound are dropped; unbind
        // sets mSmartRefreshLayout to null.
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }


        if (directHomeInteractBean != null && directHomeInteractBean.getData() != null) {
            mSmartRefreshLayout.finishRefresh();

            if (directHomeInteractBean.getData().getNotice_dic() != null) {
                // Each counter sets its badge, then installs a click listener that clears the
                // badge locally and opens a list; account link type 2 picks the B activity and any
                // other type the C one, with extra 1 for views and 2 for follows.
                final int be_view_count = directHomeInteractBean.getData().getNotice_dic().getBe_view_count();
                this.bindBadge(this.viewMeBadge, be_view_count, this.llViewMe);
                this.llViewMe.setOnClickListener(view -> {
                    SCTrackManager.bindViewTitle(llViewMe, "查看我", "我的-我的互动");
                    viewMeBadge.setBadgeCount(0);
                    viewMeBadge.setVisibility(View.GONE);
                    if (UserUtils.getAccountLinkType() == 2) {
                        ActivityNavigator.from(getActivity()).putExtra("key_intent_jump_data", 1).start(DirectBLookOrFollowMeListActivity.class);
                    } else {
                        ActivityNavigator.from(getActivity()).putExtra("key_intent_jump_data", 1).start(DirectCLookOrFollowMeListActivity.class);
                    }
                });

                final int be_follow_count = directHomeInteractBean.getData().getNotice_dic().getBe_follow_count();
                this.bindBadge(this.attentionBadge, be_follow_count, this.llAttentionMe);
                this.llAttentionMe.setOnClickListener(view -> {
                    SCTrackManager.bindViewTitle(llAttentionMe, "关注我", "我的-我的互动");
                    attentionBadge.setBadgeCount(0);
                    attentionBadge.setVisibility(View.GONE);
                    if (UserUtils.getAccountLinkType() == 2) {
                        ActivityNavigator.from(getActivity()).putExtra("key_intent_jump_data", 2).start(DirectBLookOrFollowMeListActivity.class);
                    } else {
                        ActivityNavigator.from(getActivity()).putExtra("key_intent_jump_data", 2).start(DirectCLookOrFollowMeListActivity.class);
                    }
                });

                // Notices always open DirectNoticeListActivity; the link type only changes the
                // extra, 1 for type 2 and 2 otherwise.
                int notice_count = directHomeInteractBean.getData().getNotice_dic().getNotice_count();
                this.bindBadge(this.noticeBadge, notice_count, this.llNotice);
                this.llNotice.setOnClickListener(view -> {
                    SCTrackManager.bindViewTitle(llNotice, "通知", "我的-我的互动");
                    noticeBadge.setBadgeCount(0);
                    noticeBadge.setVisibility(View.GONE);
                    if (UserUtils.getAccountLinkType() == 2) {
                        ActivityNavigator.from(getActivity()).putExtra("key_intent_jump_data", 1).start(DirectNoticeListActivity.class);
                    } else {
                        ActivityNavigator.from(getActivity()).putExtra("key_intent_jump_data", 2).start(DirectNoticeListActivity.class);
                    }
                });

                // Reads the new counts back, so badges of 3, 0 and 5 post ProgressEvent(8).
                this.updateBadgeCounts();
            }
        }
    }

    /**
     * Caches each badge's count, skipping badges not yet created, and posts their sum; the posted
     * total covers only the three badges.
     */
    private void updateBadgeCounts() {
        if (this.viewMeBadge != null) {
            viewMeCount = this.viewMeBadge.getBadgeCount();
        }
        if (this.attentionBadge != null) {
            attentionCount = this.attentionBadge.getBadgeCount();
        }
        if (this.noticeBadge != null) {
            noticeCount = this.noticeBadge.getBadgeCount();
        }

        int unreadSum = (int) this.sumUnreadCount();

        EventManager.post(new ProgressEvent(this.viewMeCount + this.attentionCount + this.noticeCount));
    }

    @Override
    public void onContacts(final DirectChatHistoryInfoModel directChatHistoryInfoModel) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }

        if (directChatHistoryInfoModel == null || directChatHistoryInfoModel.getChatInfos() == null || directChatHistoryInfoModel.getChatInfos().size() == 0) {
            this.stateViewHelper.stateEmpty();
        } else {
            this.stateViewHelper.stateNormal();
            this.chatInfoMap.clear();
            // The server's map replaces the old one outright, so ids it omits lose their cached
            // info.
            this.chatInfoMap = directChatHistoryInfoModel.getChatInfos();
            try {
                // Iterates over a copy because onDeleteClick removes from the live list; a
                // conversation with no info for its id is dropped from identifyList and deleted
                // through the same path as a row delete.
                for (final Conversation conversation : new ArrayList<>(conversations)) {
                    if (conversation != null && !TextUtil.isEmptyOrNull(conversation.getIdentify()) && this.chatInfoMap.get(conversation.getIdentify()) != null) {
                        conversation.setChatInfo(this.chatInfoMap.get(conversation.getIdentify()));
                    } else {
                       this.identifyList.remove(conversation.getIdentify());
                        onDeleteClick(conversation);
                    }
                }
            } catch (Exception ex) {}
            // After 600 ms the conversation presenter is asked to load conversations again.
            UiUtil.postDelayedOnMain(new Runnable(){
                public void run() {
                    DirectInteractFragment.this.conversationPresenter.getConversation();
                }
            }, 600L);
        }
    }

    @Override
    public void onContactsError(final String s) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }
        // Shows the error state with a retry that re-requests contacts for the current
        // identifyList.
        this.stateViewHelper.stateError();
        this.stateViewHelper.onReloadClickListener(view -> {
            if (chatHistoryPresenter != null) {
                chatHistoryPresenter.loadContactsByPlatform(identifyList);
            }
        });
    }

    @Override
    public void onNoticesError(final String s) {
        if (isDetached() || isRemoving() || mSmartRefreshLayout == null) {
            return;
        }
        this.dismissProgressDialog();
        // Ends the pull-down refresh and shows the server's message as a toast when it is
        // non-empty.
        this.mSmartRefreshLayout.finishRefresh();
        if (!TextUtil.isEmptyOrNull(s)) {
            UiUtil.showToast(s);
        }
    }

    @Override
    public void onRefresh(final RefreshLayout refreshLayout) {
        // Pull-down reloads both notices and contact info; the list itself changes when onContacts
        // answers.
        if (this.chatHistoryPresenter != null) {
            this.chatHistoryPresenter.loadNotices();
        }
        this.chatHistoryPresenter.loadContactsByPlatform(this.identifyList);
    }

    /**
     * Zero stores 0 and hides the badge; any other value, negatives included, attaches the badge
     * to the row layout and shows the number. The badge keeps this count, which updateBadgeCounts
     * reads back.
     */
    private void bindBadge(final BadgeView badgeView, final int n, final LinearLayout linearLayout) {
        if (n != 0) {
            badgeView.setVisibility(View.VISIBLE);
            badgeView.setTargetView(linearLayout);
            badgeView.setBadgeCount(n);
        } else {
            badgeView.setBadgeCount(0);
            badgeView.setVisibility(View.GONE);
        }
    }

    /**
     * Sum of getUnreadNum over all conversations; an empty list gives 0.
     */
    private long sumUnreadCount() {
        long n = 0L;
        final Iterator<Conversation> iterator = this.conversations.iterator();
        while (iterator.hasNext()) {
            n += iterator.next().getUnreadNum();
        }
        return n;
    }

    /**
     * Removes only the first conversation whose identify equals s, notifies the adapter and shows
     * a toast; with no match nothing changes, and the IM SDK is not asked to delete anything.
     */
    public void removeConversation( String s) {
        Iterator<Conversation> it = this.conversations.iterator();
        while (it.hasNext()) {
            Conversation t = it.next();
            if (t.getIdentify() !=null && t.getIdentify().equals(s)) {
                it.remove();
                this.chatAdapter.notifyDataSetChanged();
                UiUtil.showToast("删除成功");
                return;
            }
        }
    }

    @Override
    public void onDeleteClick(final Conversation conversation) {
        if (conversation != null) {
            if (this.conversationPresenter.delConversation(TIMConversationType.C2C, conversation.getIdentify())) {
                this.conversations.remove(conversation);
                this.chatAdapter.notifyDataSetChanged();
                this.chatAdapter.setItems(this.conversations);
                UiUtil.showToast("删除成功");
                this.updateBadgeCounts();
            }
        }
        if (conversations == null || conversations.size() == 0) {
            this.stateViewHelper.stateEmpty();
        }
    }

    @com.squareup.otto.Subscribe
    public void OnEventDirectRefreshHasRead(final TipHolder tipHolder) {
        if ("be_view".equals(tipHolder.tip) || "be_follow".equals(tipHolder.tip) || "be_notice".equals(tipHolder.tip)) {
            this.refresh();
        }
    }

    @com.squareup.otto.Subscribe
    public void OnEventDirectDeleteContact(final UrlEvent urlEvent) {
        if (urlEvent != null) {

            TIMConversation conversation = TIMManager.getInstance().getConversation(TIMConversationType.C2C, urlEvent.url);
            new TIMConversationExt(conversation).deleteLocalMessage(new TIMCallBack() {
                @Override
                public void onError(int i, String s) {

                }

                @Override
                public void onSuccess() {

                }
            });
           conversationPresenter.getConversation();
        }
    }

    @com.squareup.otto.Subscribe
    public void refreshData(SignalEvent signalEvent) {
        if (signalEvent != null && chatHistoryPresenter != null) {
            this.chatHistoryPresenter.loadNotices();
            this.chatHistoryPresenter.loadContactsByPlatform(this.identifyList);
        }
    }
}
