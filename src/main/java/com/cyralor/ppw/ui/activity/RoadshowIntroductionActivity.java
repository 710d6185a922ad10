/*
 * Shows the introduction page for one roadshow room, built from a JSON detail record carried in
 * the launching intent. initData parses that record and finishes the activity when it is missing
 * or unusable; otherwise showDetail fills the banner, text sections, related-roadshow image and
 * bottom buttons. One ButterKnife click method handles every button: ordering the room, toggling
 * collection, opening company or related-roadshow pages, expanding long text and opening a share
 * board. The parsed detail, the room id and the collection status are shared state, and network
 * callbacks update them before redrawing buttons. Page open and close tracking follows onResume
 * and onPause.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.event.RoadshowPlayInfoShareEvent;
import com.cyralor.ppw.event.SeeAllContentEvent;
import com.cyralor.ppw.interf.IActionCallback;
import com.cyralor.ppw.manager.EasyActionManager2;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.extra.BottomBtnsDisplayWithScrollHelper;
import com.cyralor.ppw.ui.helper.ShareboardHelper;
import com.cyralor.ppw.util.DateTimeUtil;
import com.cyralor.ppw.util.HtmlUtil;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.cyralor.ppw.view.FunctionGuideHelper;
import com.cyralor.ppw.view.ObservableScrollView;
import com.squareup.otto.Subscribe;

import java.util.List;

/**
 * 路演介绍
 */
public class RoadshowIntroductionActivity extends BaseActivity {

    /**
     * Root of the banner area; showDetail makes it visible, and this is reached only for room
     * statuses 2 and 5.
     */
    @BindView(R.id.layout_root)
    View mLayoutImg;
    @BindView(R.id.banner_img)
    ImageView mTopImg;
    @BindView(R.id.banner_desc)
    TextView mTopDesc;
    @BindView(R.id.banner_btn)
    ImageView mTopBtn;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.speaker)
    TextView speaker;
    @BindView(R.id.agency)
    TextView agency;
    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.info_desc)
    TextView desc;
    @BindView(R.id.btn_see_all_desc_roadshow)
    TextView btnSeeAllRoadshowDesc;

    @BindView(R.id.layout_speaker_info)
    View layoutSpeakerInfo;
    @BindView(R.id.speaker_info)
    TextView speakerInfo;
    @BindView(R.id.btn_see_all_desc_speaker)
    TextView btnSeeAllSpeakerDesc;

    @BindView(R.id.layout_meeting_agenda)
    View layoutMeetingAgenda;
    @BindView(R.id.meeting_agenda)
    TextView meetingAgenda;
    @BindView(R.id.btn_see_all_desc_meetingAgenda)
    TextView btnSeeAllMeetingAgenda;

    @BindView(R.id.layout_aboutroadshow)
    View layoutAboutRoadshow;
    @BindView(R.id.aboutroadshow_img)
    ImageView aboutRoadshowImg;

    @BindView(R.id.btn_collect)
    TextView btnCollect;
    @BindView(R.id.btn_share)
    TextView btnShare;
    @BindView(R.id.btn_knowmore)
    TextView btnKnowMore;
    @BindView(R.id.btn_order)
    View btnOrder;
    @BindView(R.id.btn_order_txt)
    TextView btnOrderTxt;

    /**
     * Taken from the parsed detail in initData and used for banner ordering, the share board and
     * the page tracking path.
     */
    private String roomId;
    private ShareboardHelper shareboardHelper;
    /**
     * Once initData passes its checks, this and its information section are non-null, which the
     * click handlers rely on without checking again.
     */
    private RoadshowDetailBean roadshowDetail;
    /**
     * Stays -1 until collect info arrives. 1 draws the collected state and any other value draws
     * uncollected. A successful toggle maps 1 to 0 and every other value to 1.
     */
    private int collectStatus = -1;

    @Override
    protected int getLayoutId() {
        // Passing 0 for both animations turns off the window transition for this activity.
        overridePendingTransition(0, 0);
        return R.layout.activity_roadshow_introduction;
    }

    @Override
    protected void initData() {
        // The intent must carry a RoadshowClickEvent whose latestContent holds the detail JSON;
        // without it there is nothing to show, so the activity finishes.
        RoadshowClickEvent event = getIntent().getParcelableExtra("key_intent_jump_data");
        if (event == null || TextUtils.isEmpty(event.latestContent)) {
            finish();
            return;
        }

        // A failed parse or a record without an information section also finishes here, so later
        // code can call getInformation() freely.
        roadshowDetail = JsonManager.parseObject(event.latestContent, RoadshowDetailBean.class);
        if (roadshowDetail == null || roadshowDetail.getInformation() == null) {
            finish();
            return;
        }
        roomId = roadshowDetail.getInformation().getRoom_id();
        showDetail();
        // Links the scroll view to the bottom button bar, so the bar's display follows scrolling
        // as the helper decides.
        ObservableScrollView scrollView = (ObservableScrollView) findView(R.id.layoutScrollView);
        BottomBtnsDisplayWithScrollHelper helper = new BottomBtnsDisplayWithScrollHelper();
        helper.attachScrollListener(scrollView, findView(R.id.layout_bottom_btns));
    }

    public void showDetail() {
        new FunctionGuideHelper(this).show();
        final RoadshowDetailBean.InformationEntity info = roadshowDetail.getInformation();

        mTitle.setText(info.getRoom_title());

        // Reuses the right title icon as a menu button; its click opens the share board.
        ImageView shareImage = (ImageView) findView(R.id.iv_title_right_1);
        shareImage.setImageResource(R.drawable.selector_btn_menu);

        // Only statuses 2 and 5 produce a page; any other status finishes the activity before any
        // section is filled. Status 2 adds the order button and a live countdown, while status 5
        // shows a fixed description string.
        int roomStatus = info.getRoom_status();
        if (roomStatus == 2 || roomStatus == 5) {
            mLayoutImg.setVisibility(View.VISIBLE);
            ImageLoader2.loadImageWithPlaceholder(info.getRoom_image(), mTopImg, R.drawable.smw_default_banner_roadshow);
            if (roomStatus == 2) {
                mTopBtn.setVisibility(View.VISIBLE);
                mTopBtn.setImageResource(R.drawable.smw_roadshow_btn_ordernow);

                // The begin timestamp is in seconds and is scaled to milliseconds for the
                // countdown, e.g. 1,000 s becomes 1,000,000 ms.
                long beginTime = info.getBegin_timestamp() * 1000L;
                startCountdown(beginTime);
                // 交由 startCountdown 处理文字显示
            } else {
                mTopDesc.setText(R.string.roadshow_desc_detail);
            }
        } else {
            finish();
            return;
        }

        // 标题
        subject.setText(HtmlUtil.fromHtml(info.getRoom_title()));
        // 所属机构
        agency.setText(String.format("机构：%s", info.getRoom_company()));
        // 主讲嘉宾
        speaker.setText(String.format("主讲：%s", info.getRoom_host()));
        // 直播日期
        time.setText(String.format("时间：%s", info.getRoom_time()));
        // 路演介绍
        desc.setText(HtmlUtil.fromHtml(info.getRoom_profile()));
        // A line count is known only after layout, so the check is posted to run later. Text
        // longer than 5 lines is clamped to 5 and its "see all" button shown: 8 lines shows 5 plus
        // the button, while exactly 5 hides the button. The tag keeps the raw profile string. The
        // null checks skip the work if the views are no longer bound.
        desc.post(new Runnable() {
            @Override
            public void run() {
                if (RoadshowIntroductionActivity.this.desc == null || btnSeeAllRoadshowDesc == null) {
                    return;
                }
                if (desc.getLineCount() > 5) {
                    desc.setMaxLines(5);
                    desc.setTag(info.getRoom_profile());
                    btnSeeAllRoadshowDesc.setVisibility(View.VISIBLE);
                } else {
                    btnSeeAllRoadshowDesc.setVisibility(View.GONE);
                }
            }
        });

        // 主讲人介绍, 没内容就不显示该模块
        String roomHostProfile = info.getRoom_host_profile();
        // The section is hidden when the profile is null or empty, but the text is still set and
        // the line check still runs.
        layoutSpeakerInfo.setVisibility(TextUtils.isEmpty(roomHostProfile) ? View.GONE : View.VISIBLE);
        speakerInfo.setText(HtmlUtil.fromHtml(roomHostProfile));
        // Same five-line clamp and "see all" rule as the description above.
        speakerInfo.post(new Runnable() {
            @Override
            public void run() {
                if (RoadshowIntroductionActivity.this.speakerInfo == null || btnSeeAllSpeakerDesc == null) {
                    return;
                }
                if (speakerInfo.getLineCount() > 5) {
                    speakerInfo.setMaxLines(5);
                    speakerInfo.setTag(info.getRoom_host_profile());
                    btnSeeAllSpeakerDesc.setVisibility(View.VISIBLE);
                } else {
                    btnSeeAllSpeakerDesc.setVisibility(View.GONE);
                }
            }
        });

        // 会议日程, 没内容就不显示该模块
        String roomAgenda = info.getRoom_agenda();
        layoutMeetingAgenda.setVisibility(TextUtils.isEmpty(roomAgenda) ? View.GONE : View.VISIBLE);
        meetingAgenda.setText(HtmlUtil.fromHtml(roomAgenda));
        // Same five-line clamp and "see all" rule for the agenda.
        meetingAgenda.post(new Runnable() {
            @Override
            public void run() {
                if (RoadshowIntroductionActivity.this.meetingAgenda == null || btnSeeAllMeetingAgenda == null) {
                    return;
                }
                if (meetingAgenda.getLineCount() > 5) {
                    meetingAgenda.setMaxLines(5);
                    meetingAgenda.setTag(info.getRoom_agenda());
                    btnSeeAllMeetingAgenda.setVisibility(View.VISIBLE);
                } else {
                    btnSeeAllMeetingAgenda.setVisibility(View.GONE);
                }
            }
        });

        // 相关路演
        List<RoadshowDetailBean.RelateListEntity> relateList = roadshowDetail.getRelate_list();
        // Only the first related entry is shown. It is stored as a tag keyed by the view's own id,
        // so the click handler can read it back with the same key.
        if (relateList != null && relateList.size() != 0 && relateList.get(0) != null) {
            layoutAboutRoadshow.setVisibility(View.VISIBLE);
            RoadshowDetailBean.RelateListEntity relateRoadshow = relateList.get(0);
            aboutRoadshowImg.setTag(aboutRoadshowImg.getId(), relateRoadshow);
            ImageLoader2.loadImageWithPlaceholder(relateRoadshow.getRoom_image(), aboutRoadshowImg, R.drawable.smw_default_banner_roadshow);
        } else {
            layoutAboutRoadshow.setVisibility(View.GONE);
        }


        // The status here is 2 or 5. Status 2 shows collect, know-more and order; otherwise
        // collect, share and know-more appear. Other buttons keep whatever visibility the layout
        // gives them.
        if (info.getRoom_status() == 2) {
            btnCollect.setVisibility(View.VISIBLE);
            btnKnowMore.setVisibility(View.VISIBLE);
            btnOrder.setVisibility(View.VISIBLE);
        } else {
            btnCollect.setVisibility(View.VISIBLE);
            btnShare.setVisibility(View.VISIBLE);
            btnKnowMore.setVisibility(View.VISIBLE);
        }

        // 收藏
        RoadshowDetailBean.CollectInfoEntity collectInfo = roadshowDetail.getCollect_info();
        // Without collect info, the button tag stays unset and collectStatus stays -1, so a
        // collect click has no effect in toggleCollect.
        if (collectInfo != null) {
            collectStatus = collectInfo.getCollect_status();
            btnCollect.setTag(btnCollect.getId(), collectInfo);
            updateCollectState();
        }

        // 预约
        RoadshowDetailBean.RequestInfoEntity requestInfo = roadshowDetail.getRequest_info();
        // A request status of 1 means the room is already ordered, so both order buttons are
        // disabled at once.
        if (requestInfo != null && requestInfo.getRequest_status() == 1) {
            //预约过
            markOrdered();
        }

    }

    /**
     * Sets the countdown text now and then re-posts itself every 60 seconds through UiUtil.
     * Rescheduling stops only when mTopDesc is found null, and the runnable then removes itself.
     * DateTimeUtil.formatCountdown builds the remaining-time text from the begin time in
     * milliseconds.
     */
    private void startCountdown(final long beginTimestamp) {
        UiUtil.post(new Runnable() {
            @Override
            public void run() {
                String countdown = DateTimeUtil.formatCountdown(beginTimestamp);
                if (mTopDesc != null) {
                    mTopDesc.setText(String.format("距离开始还有%s", countdown));
                    UiUtil.postDelayed(this, 60000L);
                } else {
                    UiUtil.removeCallbacks(this);
                }
            }
        });
    }

    /**
     * Clicks on every listed view arrive here and are dispatched by view id.
     */
    @OnClick({R.id.iv_title_left_1, R.id.iv_title_right_1, R.id.btn_collect, R.id.btn_share, R.id.btn_knowmore, R.id.btn_order, R.id.banner_btn, R.id.btn_see_all_desc_roadshow, R.id.btn_see_all_desc_speaker, R.id.btn_see_all_desc_meetingAgenda, R.id.aboutroadshow_img})
    public void onclickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                onBackPressed();
                break;
            case R.id.iv_title_right_1:
                showShareBoard();
                break;

            case R.id.aboutroadshow_img:
                // The tag is read with the same key (the view id) that showDetail used; it is null
                // when no related roadshow was shown.
                Object tag = view.getTag(view.getId());
                if (tag != null) {
                    RoadshowDetailBean.RelateListEntity entity = (RoadshowDetailBean.RelateListEntity) tag;

                    Intent intent = new Intent(this, RoadshowDetailActivity.class);
                    // The detail screen gets an event built only from the related room id, not
                    // from JSON content.
                    intent.putExtra("key_intent_jump_data", new RoadshowClickEvent(entity.getRoom_id()));
                    startActivity(intent);
                    // 统计 关联路演被点击
                    StatisticsManager.onEvent("RoadshowDetailAboutRoadshow");
                    // 埋点 关联路演被点击
                    TrackManager.logEvent(Track.trackCode10046);
                }
                break;
            // 顶部按钮 立即预约
            case R.id.banner_btn:
                // The loading indicator stays until the callback. On success a toast appears and
                // the order buttons are disabled. The tracking and statistics calls run right
                // away, whatever the result.
                showLoading();
                EasyActionManager2.setRoomOrdered(roomId, new IActionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        hideLoading();
                        if (success) {
                            UiUtil.showToast("预约成功");
                            markOrdered();
                        }
                    }
                });
                // 埋点 路演详情立即预约
                TrackManager.logEvent(Track.trackCode10044);
                // 统计 顶部按钮 立即预约
                StatisticsManager.onEvent("RoadshowDetailTopButton");
                break;
            // 底部模块 收藏
            case R.id.btn_collect:
                // The tag is the collect info stored in showDetail, or null when none came;
                // toggleCollect then does nothing, but tracking is still logged.
                toggleCollect((RoadshowDetailBean.CollectInfoEntity) view.getTag(view.getId()));
                // 埋点 路演详情收藏按钮点击
                TrackManager.logEvent(Track.trackCode13011);
                StatisticsManager.onEvent("RoadshowDetailCollect");
                break;
            // 底部模块 分享
            case R.id.btn_share:
                // Sharing goes through an event; onEventNeedShare receives it when this activity
                // is a registered subscriber.
                EventManager.post(new RoadshowPlayInfoShareEvent());
                break;
            // 底部模块 了解机构
            case R.id.btn_knowmore:
                // 打开机构详情页，传入机构id
                String companyId = roadshowDetail.getInformation().getCompany_id();
                // With an empty company id, a toast is shown and the method returns, so statistics
                // and tracking are skipped.
                if (TextUtils.isEmpty(companyId)) {
                    UiUtil.showToast(getString(R.string.roadshow_hint_not_company_info));
                    return;
                }
                openActivity(CompanyDetailActivity.class, companyId);
                // 统计 了解机构
                StatisticsManager.onEvent("RoadshowDetailKnowAgence");
                // 埋点 路演详情了解机构按钮点击
                TrackManager.logEvent(Track.trackCode10047);
                break;
            // 底部模块 立即预约
            case R.id.btn_order:
                // This local shadows the field but reads the same room id from the detail.
                String roomId = roadshowDetail.getInformation().getRoom_id();
                showLoading();
                EasyActionManager2.setRoomOrdered(roomId, new IActionCallback() {
                    @Override
                    public void onResult(boolean success) {
                        // Once the activity is destroyed or finishing, the callback returns
                        // without touching any view.
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        hideLoading();
                        if (success) {
                            markOrdered();
                        }
                    }
                });
                // 埋点 路演详情立即预约
                TrackManager.logEvent(Track.trackCode10048);
                // 统计 底部模块 立即预约
                StatisticsManager.onEvent("RoadshowDetailOrderNow");
                break;
            // 路演介绍 显示全部
            case R.id.btn_see_all_desc_roadshow:
                // The full text is re-read from the detail rather than from the view tag; empty
                // text does nothing.
                String desc = roadshowDetail.getInformation().getRoom_profile();
                if (!TextUtils.isEmpty(desc)) {
                    showAllContent(new SeeAllContentEvent(getString(R.string.roadshow_detail_desc_title),
                            desc));
                    // 统计 路演介绍显示全部
                    StatisticsManager.onEvent("RoadshowDetailAllIntroduction");
                    // 埋点 路演文字介绍查看全部按钮点击
                    TrackManager.logEvent(Track.trackCode10045);
                }
                break;
            // 主讲人介绍 显示全部
            case R.id.btn_see_all_desc_speaker:
                // The speaker and agenda expansions log the same statistic name and tracking code
                // as the description expansion.
                String detail = roadshowDetail.getInformation().getRoom_host_profile();
                if (!TextUtils.isEmpty(detail)) {
                    showAllContent(new SeeAllContentEvent(getString(R.string.roadshow_detail_speaker_info_title),
                            detail));
                    // 统计 主讲人介绍显示全部
                    StatisticsManager.onEvent("RoadshowDetailAllIntroduction");
                    // 埋点 路演文字介绍查看全部按钮点击
                    TrackManager.logEvent(Track.trackCode10045);
                }
                break;
            // 会议日程 显示全部
            case R.id.btn_see_all_desc_meetingAgenda:
                String agenda = roadshowDetail.getInformation().getRoom_agenda();
                if (!TextUtils.isEmpty(agenda)) {
                    showAllContent(new SeeAllContentEvent(getString(R.string.roadshow_detail_meeting_title),
                            agenda));
                    // 统计 会议日程显示全部
                    StatisticsManager.onEvent("RoadshowDetailAllIntroduction");
                    // 埋点 路演文字介绍查看全部按钮点击
                    TrackManager.logEvent(Track.trackCode10045);
                }
                break;

        }
    }

    /**
     * Sends the collect type as a string, the collect id and the current collectStatus. On success
     * it flips the local status and redraws, without re-reading the server state. For example,
     * status 0 is sent as 0, and a success makes it 1, which shows "collected". A null entity
     * makes no request.
     */
    private void toggleCollect(RoadshowDetailBean.CollectInfoEntity collectInfoEntity) {
        if (collectInfoEntity != null) {
            showLoading();
            EasyActionManager2.collect(String.valueOf(collectInfoEntity.getCollect_type()), collectInfoEntity.getCollect_id(), collectStatus, new IActionCallback() {
                @Override
                public void onResult(boolean success) {
                    if (!isDestroyed() && !isFinishing()) {
                        hideLoading();
                        if (success) {
                            collectStatus = collectStatus == 1 ? 0 : 1;
                            updateCollectState();
                        }
                    }
                }
            });
        }
    }

    /**
     * The drawable's bounds are set from its minimum size, because setCompoundDrawables draws
     * using the bounds already on the drawable. The icon goes above the text.
     */
    private void updateCollectState() {
        Drawable drawable;
        if (collectStatus == 1) {
            btnCollect.setText(R.string.roadshow_detail_btn_collected);
            btnCollect.setTextColor(UiUtil.getColor(R.color.red));
            drawable = UiUtil.getDrawable(R.drawable.collection);
        } else {
            btnCollect.setText(R.string.roadshow_detail_btn_uncollect);
            btnCollect.setTextColor(UiUtil.getColor(R.color.text_999));
            drawable = UiUtil.getDrawable(R.drawable.collection_default);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnCollect.setCompoundDrawables(null, drawable, null, null);
    }

    /**
     * Called from showDetail and from both order callbacks. It disables the bottom order button
     * and the banner button, recolours the button and switches its text. The whole body is skipped
     * when btnOrder is not bound.
     */
    private void markOrdered() {
        if (btnOrder != null) {
            btnOrder.setEnabled(false);
            btnOrder.setClickable(false);
            mTopBtn.setEnabled(false);
            btnOrder.setBackgroundColor(UiUtil.getColor(R.color.red_light));
            btnOrderTxt.setText(R.string.roadshow_btn_orderhas);
        }
    }

    /**
     * Shows the overlay layout with the given title and full text; empty content is ignored.
     */
    public void showAllContent(SeeAllContentEvent event) {
        if (!TextUtils.isEmpty(event.content)) {
            AllContentShowLayout layout = (AllContentShowLayout) findView(R.id.allContentLayout);
            layout.showWithTitle(event.title, event.content);
        }
    }

    /**
     * Otto delivers RoadshowPlayInfoShareEvent here, including the one posted by the bottom share
     * button.
     */
    @Subscribe
    public void onEventNeedShare(RoadshowPlayInfoShareEvent event) {
        showShareBoard();
    }

    /**
     * Creates the helper on first use and reuses it, so the later release and result forwarding
     * reach the same instance.
     */
    private void showShareBoard() {
        if (shareboardHelper == null) {
            shareboardHelper = new ShareboardHelper(this);
        }
        shareboardHelper.show("roadshow", roomId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the page open on resume and its close on pause with the same path, so each visible
        // period forms a pair.
        TrackManager.logEvent(String.format(Track.trackRoadshowIdPath, roomId));
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.logClose(String.format(Track.trackRoadshowIdPath, roomId));
    }

    @Override
    protected void onDestroy() {
        // Releases the share helper before the base class tears down.
        if (shareboardHelper != null) {
            shareboardHelper.release();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded so the share helper can continue flows it started; this
        // happens only if the helper exists.
        if (shareboardHelper != null) {
            shareboardHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to the share helper in the same way, only once it has
        // been created.
        if (shareboardHelper != null) {
            shareboardHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
