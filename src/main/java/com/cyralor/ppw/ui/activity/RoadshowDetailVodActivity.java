/*
 * Shows a recorded roadshow and plays it through a Gensee on-demand player held by
 * VideoVodManager. initData parses the roadshow JSON from the intent, fills in the detail sections
 * and then loads the recording. Player callbacks in vodListener set the readiness and error flags
 * and drive the seekbar and time labels. The play buttons read those flags to choose one of three
 * paths: pause or resume a ready player, reload after an error, or check the network and watch
 * password before the first play. onResume and onPause pause or resume playback, except when the
 * user left through the home or recents key; in that case playback keeps going and a notification
 * service is started with the roadshow JSON.
 */
package com.cyralor.ppw.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.doc.OnDocViewEventListener;
import com.gensee.entity.QAMsg;
import com.gensee.entity.VodParam;
import com.gensee.pdu.IGSDocView;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.interf.QaEventListener;
import com.cyralor.ppw.manager.VideoVodManager;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.RoadshowDetailRoadshowAboutListAdapter;
import com.cyralor.ppw.ui.adapter.RoadshowPlayQAListAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.BottomBtnsScrollHelper;
import com.cyralor.ppw.ui.extra.HomeKeyWatcher;
import com.cyralor.ppw.ui.extra.RoadshowPlayNotificationService;
import com.cyralor.ppw.ui.extra.WatchPasswordDialog;
import com.cyralor.ppw.ui.extra.RoadshowWatchProgressUploader;
import com.cyralor.ppw.ui.extra.TabNavigator;
import com.cyralor.ppw.ui.helper.SubscriceHelper;
import com.cyralor.ppw.ui.helper.ShareBoardHelper;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewClickHelper;
import com.cyralor.ppw.util.StatusTextStyler;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.NetworkUtils;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.cyralor.ppw.view.AllQAListShowLayout_Gensee;
import com.cyralor.ppw.view.FullyLinearLayoutManager;
import com.cyralor.ppw.view.FunctionGuideHelper;
import com.cyralor.ppw.view.dialog.CommonDialog;

import java.util.ArrayList;
import java.util.List;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

/**
 * 路演点播页面
 */
public class RoadshowDetailVodActivity extends BaseActivity {

    // 控件
    @BindView(R.id.layout_titlebar_root)
    View mLayoutTitle;
    /**
     * View fields bound by ButterKnife; they are used after initData without further lookups.
     */
    @BindView(R.id.tv_title)
    TextView mTitle;
    @BindView(R.id.mLayoutBtnOper)
    View mLayoutBtnOper;
    @BindView(R.id.btn_consult)
    TextView btnConsult;
    @BindView(R.id.btn_collect)
    TextView btnCollect;
    private ShareBoardHelper shareHelper;

    @BindView(R.id.layout_video_play)
    View mLayoutVideo;
    @BindView(R.id.videoImg)
    ImageView mVideoImg;
    @BindView(R.id.videoBtnPlay)
    ImageView mVideoBtnPlay;
    @BindView(R.id.videoLoading)
    View mVideoLoading;
    @BindView(R.id.videoLayoutBottom)
    View mVideoLayoutBottom;
    @BindView(R.id.videoBottomFullscreen)
    ImageView mVideoBottomFullscreen;
    @BindView(R.id.videoBottomTimeCurrent)
    TextView mVideoBottomTimeCurrent;
    @BindView(R.id.videoBottomSeekbar)
    SeekBar mVideoBottomSeekbar;
    @BindView(R.id.videoBottomBtnPlay)
    ImageView mVideoBottomBtnPlay;
    @BindView(R.id.videoBottomTimeTotal)
    TextView mVideoBottomTimeTotal;
    @BindView(R.id.videoBottomViewChange)
    TextView mVideoBottomViewChange;

    @BindView(R.id.videoVideoView)
    GSVideoView mVideoVideoView;
    @BindView(R.id.videoDocView)
    GSDocViewGx mVideoDocView;

    // 推介路演详情UI列表
    @BindView(R.id.mVideoWatchedNum)
    TextView mVideoWatchedNum;
    @BindView(R.id.mVideoSharedNum)
    TextView mVideoSharedNum;
    @BindView(R.id.subject)
    TextView subject;
    @BindView(R.id.speaker)
    TextView speaker;
    @BindView(R.id.time)
    TextView time;

    @BindView(R.id.layout_QA)
    View layoutQA;
    @BindView(R.id.listUIQA)
    RecyclerView mListUIQA;
    private RoadshowPlayQAListAdapter qaListAdapter;
    @BindView(R.id.layout_aboutroadshow)
    View layoutAboutRoadshow;
    @BindView(R.id.listUIRoadshow)
    RecyclerView mListUIRoadshowAbout;
    @BindView(R.id.layout_roadshow_desc)
    View mLayoutRoadshowDesc;
    @BindView(R.id.info_desc)
    HtmlTextView desc;
    @BindView(R.id.layout_speaker_info)
    View layoutSpeakerInfo;
    @BindView(R.id.speaker_info)
    HtmlTextView speakerInfo;

    @BindView(R.id.allContentLayout)
    AllContentShowLayout mAllContentShowLayout;//全部路演信息页面
    @BindView(R.id.allQAListLayout)
    AllQAListShowLayout_Gensee mAllQAListShowLayout;//全部问答信息页面

    private SubscriceHelper subscribeHelper;

    /**
     * Delay before the title bar, big play button and bottom bar auto-hide, 5000 ms = 5 seconds.
     */
    private static final long HIDE_DELAY_MS = 5000;
    private HomeKeyWatcher homeKeyWatcher;
    //是否正在拖动seekbar
    private volatile boolean isSeeking = false;
    //视频是否播放中
    private volatile boolean isVideoPlaying = false;
    //是否全屏播放
    private volatile boolean isFullscreen = false;
    //是否准备好播放
    private volatile boolean isVideoReady = false;
    //播放是否错误
    private volatile boolean isPlayError = false;
    //是否用户手动暂停
    private volatile boolean isPausedByUser = false;
    //是否准备完成后，自动播放
    private volatile boolean autoPlay = false;

    /**
     * Wraps the Gensee player; created in initData and released in onDestroy.
     */
    private VideoVodManager vodManager;
    /**
     * Full Q&A history from the last onQaLoaded; the inline list shows at most three items, while
     * this whole list goes to the all-Q&A overlay.
     */
    private ArrayList<QAMsg> qaMsgList = new ArrayList<>();
    /**
     * Started in onPlayReady with a supplier of the current position in seconds, and stopped in
     * onDestroy.
     */
    private RoadshowWatchProgressUploader progressReporter;

    private String roomId;
    /**
     * Resume point in milliseconds. It is applied once in onPlayReady and then cleared to 0.
     */
    private int initialSeekPosition; // 毫秒
    private RoadshowDetailBean.DataBean roadshowData;

    /**
     * Set after the watch-password dialog succeeds, so later plays in this activity skip the
     * prompt.
     */
    private boolean isPasswordVerified = false;

    @Override
    protected int getLayoutId() {
        // Keeps the screen from dimming while this window is shown, so playback is not cut off by
        // the screen timeout.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_roadshow_detail_vod;
    }

    @Override
    protected void initData() {
        // 接受跳转路演详情页面的数据
        RoadshowClickEvent clickEvent = getIntent().getParcelableExtra("key_intent_jump_data");
        // Without the click event or its JSON payload there is nothing to show, so the activity
        // closes at once.
        if (clickEvent == null || TextUtils.isEmpty(clickEvent.latestContent)) {
            finish();
            return;
        }
        roadshowData = JsonManager.fromJson(clickEvent.latestContent, RoadshowDetailBean.DataBean.class);
        // Only events whose currentState is 4 are handled here; any other state, or a payload with
        // no basic section, closes the activity.
        if (roadshowData == null || roadshowData.getBasic_dic() == null
                || clickEvent.currentState != 4) {
            finish();
            return;
        }
        // watchedDuration is in seconds and is converted to milliseconds. For example, 90 becomes
        // 90000, and any non-zero value turns on autoPlay so playback starts from there once
        // loaded.
        initialSeekPosition = clickEvent.watchedDuration * 1000;
        roomId = roadshowData.getBasic_dic().getRoom_id();
        if (initialSeekPosition > 0) {
            autoPlay = true; //有播放点的话，准备完毕后，立刻播放
        }
        progressReporter = new RoadshowWatchProgressUploader();
        vodManager = new VideoVodManager();
        //显示分享功能引导
        FunctionGuideHelper functionGuideHelper = new FunctionGuideHelper(this);
        functionGuideHelper.showShareHint();
        // Views are set up first so the seekbar listener and cover UI exist before the player
        // starts sending callbacks.
        initViews();

        // 初始化路演界面数据
        bindRoadshowInfo();
        // 初始化vod播放器
        initVodPlayer();
    }

    public void initViews() {
        // Restyles the shared title bar for video: the left icon and divider are hidden, the right
        // icon becomes share, and the text is white on a gradient.
        mTitle.setText(roadshowData.getBasic_dic().getRoom_title());
        findView(R.id.iv_title_left_1).setVisibility(View.GONE);
        ((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.icon_share_white_2);
        mLayoutTitle.setBackgroundResource(R.drawable.roadshow_gradient_up);
        mTitle.setTextColor(Color.WHITE);
        findView(R.id.title_devider_line).setVisibility(View.GONE);
        ImageLoader2.load(roadshowData.getBasic_dic().getRoom_image(), mVideoImg, R.drawable.smw_default_banner_roadshow);
        // Starts in the idle state: cover image and big play button visible, bottom bar hidden.
        resetPlayerUi();

        RoadshowDetailBean.DataBean.VideoDicBean video_dic = roadshowData.getVideo_dic();
        if (video_dic == null) {
            finish();
        } else {

            // The button label names the view the user can switch to. A document-flagged roadshow
            // shows the document first, so the button offers "video"; any other flag offers
            // "document".
            if ("document".equals(video_dic.getVideo_flag())) {

                mVideoBottomViewChange.setText(R.string.roadshow_btn_video);
            } else {

                mVideoBottomViewChange.setText(R.string.roadshow_btn_doc);
            }


            // The seekbar listener is attached only when video data exists.
            mVideoBottomSeekbar.setOnSeekBarChangeListener(seekBarListener);
        }
    }

    private void bindRoadshowInfo() {
        RoadshowDetailBean.DataBean.BasicDicBean basic_dic = roadshowData.getBasic_dic();

        // Watched and shared counts are put into string resources.
        mVideoWatchedNum.setText(TextUtil.formatResString(R.string.roadshow_video_watched, basic_dic.getViews_number()));
        mVideoSharedNum.setText(TextUtil.formatResString(R.string.roadshow_video_shared, basic_dic.getShare_number()));

        // 路演信息UI
        subject.setText(HtmlUtils.toPlainText(basic_dic.getRoom_title()));
        speaker.setText(basic_dic.getRoom_host_title());
        time.setText(UserUtils.formatTimeRange(basic_dic.getBegin_timestamp(), basic_dic.getEnd_timestamp()));

        String room_profile = basic_dic.getRoom_profile();
        // The description section becomes visible only when a profile is present, and its HTML
        // images are loaded by HtmlHttpImageGetter into the same view.
        if (!TextUtils.isEmpty(room_profile)) {
            mLayoutRoadshowDesc.setVisibility(View.VISIBLE);
            desc.setHtml(room_profile, new HtmlHttpImageGetter(desc));
        }
        String room_host_profile = basic_dic.getRoom_host_profile();
        // The speaker section follows the same rule: it is shown only when a non-empty host
        // profile exists.
        if (!TextUtils.isEmpty(room_host_profile)) {
            layoutSpeakerInfo.setVisibility(View.VISIBLE);
            speakerInfo.setHtml(room_host_profile, new HtmlHttpImageGetter(speakerInfo));
        }

        // 问答列表UI
        mListUIQA.setNestedScrollingEnabled(false);
        mListUIQA.setLayoutManager(new FullyLinearLayoutManager(mListUIQA));
        RoadshowPlayQAListAdapter roadshowPlayQAListAdapter = new RoadshowPlayQAListAdapter(this);
        // The adapter is kept in a field because onQaLoaded fills it later and checks whether it
        // is still empty.
        qaListAdapter = roadshowPlayQAListAdapter;
        mListUIQA.setAdapter(roadshowPlayQAListAdapter);

        // 相关路演UI
        if (roadshowData.getRelate_roadshow_dic() != null
                && roadshowData.getRelate_roadshow_dic().getList() != null
                && !roadshowData.getRelate_roadshow_dic().getList().isEmpty()) {
            layoutAboutRoadshow.setVisibility(View.VISIBLE);
            mListUIRoadshowAbout.setLayoutManager(new FullyLinearLayoutManager(mListUIRoadshowAbout));
            mListUIRoadshowAbout
                    .setAdapter(new RoadshowDetailRoadshowAboutListAdapter(this, roadshowData.getRelate_roadshow_dic().getList()));

        }


        //操作按钮
        mLayoutBtnOper.setVisibility(View.VISIBLE);
        btnConsult.setVisibility(View.VISIBLE);
        RoadshowDetailBean.DataBean.OperDicBean oper_dic = roadshowData.getOper_dic();
        if (oper_dic != null) {
            RoadshowDetailBean.DataBean.OperDicBean.CollectDicBean collect_dic = oper_dic.getCollect_dic();
            if (collect_dic != null) {
                StatusTextStyler.styleCollectionButton(collect_dic.getCollect_status(), btnCollect);
            }
        }

        // 监听ScrollView Btns
        new BottomBtnsScrollHelper().handleScroll(findView(R.id.layoutScrollView), findView(R.id.layout_bottom_btns));

        // Passes the subject view and video data to ViewClickHelper.reportVideoPlatform.
        ViewClickHelper.reportVideoPlatform(subject, roadshowData.getVideo_dic());
    }

    /**
     * Also used to retry after an error: the play buttons call it again with autoPlay set.
     */
    private void initVodPlayer() {
        RoadshowDetailBean.DataBean.VideoDicBean video_dic = roadshowData.getVideo_dic();
        // Null-safe read of the recording id; with no id there is nothing to load, so the activity
        // closes.
        String vod_id = video_dic == null ? null : video_dic.getVod_id();
        if (TextUtils.isEmpty(vod_id)) {
            finish();
            return;
        }
        // Clears the error flag so a retry starts clean; onPlayFailed or onError set it again if
        // loading fails.
        isPlayError = false;
        // The video and document views are attached to the player before loading, so both surfaces
        // can receive output.
        vodManager.getPlayer().setGSVideoView(mVideoVideoView);
        vodManager.getPlayer().setGSDocViewGx(mVideoDocView);
        mVideoDocView.setOnDocViewClickedListener(docViewListener);
        // The loading dialog is dismissed in onVodLoaded or onError.
        showLoadingDialog();
        vodManager.addListener(vodListener);
        // Loads the recording with the login, watch-password and name values from the video data.
        vodManager.loadVod(vod_id, video_dic.getLogin_name(), video_dic.getLogin_password(),
                video_dic.getWatch_password(), video_dic.getLive_name());
    }

    /**
     * Returns the player area to its idle state and clears isVideoPlaying, which also stops taps
     * on the video from toggling controls.
     */
    private void resetPlayerUi() {
        // Each UI update here is skipped when the bound view fields are null.
        if (mLayoutTitle != null) {
            mLayoutTitle.setVisibility(View.VISIBLE);
            mVideoImg.setVisibility(View.VISIBLE);
            mVideoBtnPlay.setVisibility(View.VISIBLE);
            mVideoLayoutBottom.setVisibility(View.GONE);
            mVideoLoading.setVisibility(View.GONE);
            mVideoBottomBtnPlay.setSelected(false);
            isVideoPlaying = false;
            mVideoBtnPlay.setImageResource(R.drawable.video_play_icon_large);
        }
    }

    /**
     * Sets the buffering state before play. The bottom button is marked selected, so the next
     * togglePlayPause pauses.
     */
    public void showLoading() {
        if (mVideoLoading != null) {
            mVideoLoading.setVisibility(View.VISIBLE);
            mVideoBtnPlay.setVisibility(View.GONE);
            mVideoBottomBtnPlay.setSelected(true);
            isVideoPlaying = false;
            mVideoBtnPlay.setImageResource(R.drawable.video_pause_icon_large);
        }
    }

    /**
     * Marks the player as playing: the cover and spinner are hidden, and isVideoPlaying turns on
     * tap-to-toggle for the controls.
     */
    private void showPlaying() {
        if (mVideoLoading != null) {
            mVideoLoading.setVisibility(View.GONE);
            mVideoBtnPlay.setVisibility(View.GONE);
            mVideoImg.setVisibility(View.GONE);
            mVideoBottomBtnPlay.setSelected(true);
            isVideoPlaying = true;
            mVideoBtnPlay.setImageResource(R.drawable.video_pause_icon_large);
        }
    }

    /**
     * Receives player events and keeps the UI and flags in step with playback.
     */
    private QaEventListener vodListener = new QaEventListener() {
        @Override
        public void onVodLoaded(VodParam vod) {
            // Seekbar units are milliseconds. For example, a duration of 3725000 sets the max to
            // 3725000 and the total label from 3725 seconds. Q&A history is requested here, and
            // with autoPlay the big play button is clicked so the usual network and password
            // checks still run.
            if (mVideoBottomSeekbar != null) {
                dismissLoadingDialog();
                vodManager.loadQaHistory(1);
                int totalMsec = (int) vod.getDuration();
                mVideoBottomSeekbar.setMax(totalMsec);
                mVideoBottomTimeTotal.setText(NumberUtil.formatDuration(totalMsec / 1000));
                mVideoBottomBtnPlay.setSelected(false);
                if (autoPlay) {
                    mVideoBtnPlay.performClick();
                }
            }
        }

        @Override
        public void onQaLoaded(String title, List<QAMsg> qaMsgs, int time, boolean isLive) {
            // Only the first delivery that finds the adapter empty fills the list; later ones are
            // ignored. For example, with 5 messages the preview gets the first 3 and qaMsgList
            // keeps all 5.
            if (layoutQA != null && qaMsgs != null && qaListAdapter.getItemCount() <= 0) {
                qaMsgList.clear();
                qaMsgList.addAll(qaMsgs);
                layoutQA.setVisibility(qaMsgs.size() > 0 ? View.VISIBLE : View.GONE);
                List<QAMsg> subList = qaMsgs;
                if (qaMsgs.size() > 3) {
                    subList = qaMsgs.subList(0, 3);
                }
                qaListAdapter.setItems(subList);
            }
        }

        @Override
        public void onPlayReady() {
            if (mVideoDocView != null) {
                isPlayError = false;
                // The starting surface follows the video flag, matching the label set in
                // initViews.
                if ("document".equals(roadshowData.getVideo_dic().getVideo_flag())) {
                    mVideoDocView.setVisibility(View.VISIBLE);
                    mVideoVideoView.setVisibility(View.GONE);
                } else {
                    mVideoDocView.setVisibility(View.GONE);
                    mVideoVideoView.setVisibility(View.VISIBLE);
                }
                showPlaying();
                // Hides the title and bottom bar 5 seconds after playback starts.
                UiUtil.postDelayedOnMain(() -> {
                    if (mLayoutTitle != null) {
                        mLayoutTitle.setVisibility(View.GONE);
                        mVideoLayoutBottom.setVisibility(View.GONE);
                    }
                }, HIDE_DELAY_MS);
                // Once this is true, the play buttons pause or resume instead of starting a load.
                isVideoReady = true;
                // Seeks to the resume point only if it lies inside the recording. For example,
                // 90000 with a max of 3725000 seeks; it is then cleared so a later onPlayReady
                // does not seek again.
                if (initialSeekPosition > 0 && initialSeekPosition < mVideoBottomSeekbar.getMax()) {
                    vodManager.getPlayer().seekTo(initialSeekPosition);
                    initialSeekPosition = 0;
                }
                // The reporter reads the position in seconds from the seekbar, or -1 once the
                // seekbar is gone.
                progressReporter.start(roomId, () -> {
                    return mVideoBottomSeekbar == null ? -1 :
                            mVideoBottomSeekbar.getProgress() / 1000;
                });
            }
        }

        @Override
        public void onPlayFailed(String hint) {
            // With the error flag set, the next play tap reloads through initVodPlayer instead of
            // calling play.
            isPlayError = true;
            if (!TextUtils.isEmpty(hint)) {
                UiUtil.showToast(hint);
            }
            resetPlayerUi();
        }

        @Override
        public void onPlayingChanged(boolean playing) {
            // Keeps the big button in step with playback: it is hidden while playing and shows the
            // play icon when stopped.
            if (mVideoBtnPlay != null) {
                mVideoBtnPlay.setImageResource(playing ? R.drawable.video_pause_icon_large : R.drawable.video_play_icon_large);
                mVideoBtnPlay.setVisibility(playing ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        public void onProgress(int time) {
            // time is in milliseconds; the label shows whole seconds.
            if (mVideoBottomSeekbar != null) {
                mVideoBottomSeekbar.setProgress(time);
                mVideoBottomTimeCurrent.setText(NumberUtil.formatDuration(time / 1000));
            }
        }

        @Override
        public void onError(String hint) {
            // Unlike onPlayFailed, this also dismisses the loading dialog, because the error can
            // arrive before onVodLoaded.
            isPlayError = true;
            dismissLoadingDialog();
            if (!TextUtils.isEmpty(hint)) {
                UiUtil.showToast(hint);
            }
            resetPlayerUi();
        }

        @Override
        public void onLoadingChanged(boolean loading) {
            // Shows the buffering spinner only while the player reports loading.
            if (mVideoLoading != null) {
                mVideoLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
            }
        }
    };

    /**
     * Decides by the current label text. If the label says "video", the video view is shown and
     * the label flips to "document", and the other way round.
     */
    private void switchViewMode() {
        if (mVideoBottomViewChange != null) {
            if (TextUtils.equals(mVideoBottomViewChange.getText().toString(), getString(R.string.roadshow_btn_video))) {
                mVideoVideoView.setVisibility(View.VISIBLE);
                mVideoDocView.setVisibility(View.GONE);
                mVideoBottomViewChange.setText(R.string.roadshow_btn_doc);
            } else {
                mVideoVideoView.setVisibility(View.GONE);
                mVideoDocView.setVisibility(View.VISIBLE);
                mVideoBottomViewChange.setText(R.string.roadshow_btn_video);
            }
        }
    }

    /**
     * Showing the controls schedules hideControlsRunnable after 5 seconds. Hiding them removes any
     * pending run so it cannot fire on controls the user shows again.
     */
    private void toggleControls() {
        if (mLayoutTitle != null) {
            if (mLayoutTitle.getVisibility() == View.GONE) {
                mLayoutTitle.setVisibility(View.VISIBLE);
                mVideoBtnPlay.setVisibility(View.VISIBLE);
                mVideoLayoutBottom.setVisibility(View.VISIBLE);
                UiUtil.postDelayedOnMain(hideControlsRunnable, HIDE_DELAY_MS);
            } else {
                UiUtil.removeMainCallbacks(hideControlsRunnable);
                mLayoutTitle.setVisibility(View.GONE);
                mVideoBtnPlay.setVisibility(View.GONE);
                mVideoLayoutBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * While the seekbar is being dragged, the runnable reposts itself every second, so the
     * controls stay up until the drag ends.
     */
    private Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSeeking) {
                UiUtil.postDelayedOnMain(hideControlsRunnable, 1000);
            } else {
                // Removes any other queued copy before hiding, so no second hide is left pending.
                UiUtil.removeMainCallbacks(hideControlsRunnable);
                if (mLayoutTitle != null && mVideoLayoutBottom != null) {
                    mLayoutTitle.setVisibility(View.GONE);
                    mVideoBtnPlay.setVisibility(View.GONE);
                    mVideoLayoutBottom.setVisibility(View.GONE);
                }
            }
        }
    };

    /**
     * Single click handler for the title bar, section headers, action buttons and player controls.
     */
    @OnClick({R.id.btn_back, R.id.btn_share, R.id.mItemTitleLayoutRoadshowDesc, R.id.btn_consult, R.id.btn_knowmore,
            R.id.mItemTitleLayoutSpeakerDesc, R.id.mItemTitleLayoutQA, R.id.mItemTitleLayoutRoadshowAbout, R.id.videoBottomFullscreen,
            R.id.videoBottomViewChange, R.id.btn_collect, R.id.iv_title_right_1, R.id.layout_video_play,
            R.id.videoBottomBtnPlay, R.id.videoBtnPlay})
    public void onclickOfBtns(View view) {
        switch (view.getId()) {
            // Both share entries open the share board and call TabNavigator.navigateToFifthEntry.
            case R.id.btn_share:
                showShareDialog();
                TabNavigator.navigateToFifthEntry();
                break;

            case R.id.iv_title_right_1:
                showShareDialog();
                TabNavigator.navigateToFifthEntry();
                break;
            case R.id.videoBtnPlay:
                // Three paths: a ready player pauses or resumes; after an error the recording
                // reloads with autoPlay so it starts once loaded; otherwise the network check and
                // password flow run before play.
                if (isVideoReady) {
                    togglePlayPause();
                } else if (isPlayError) {
                    autoPlay = true;
                    initVodPlayer();
                    // The retry path breaks early, so no tracking event is recorded for it.
                    break;
                } else {
                    checkNetworkAndPlay();
                }
                TrackManager.addEvent(AppRoutes.code111000);
                break;

            case R.id.videoBottomBtnPlay:
                if (isVideoReady) {
                    togglePlayPause();
                } else if (isPlayError) {
                    autoPlay = true;
                    initVodPlayer();
                } else {
                    checkNetworkAndPlay();
                }
                break;
            case R.id.videoBottomViewChange:
                // Switching surfaces is allowed only after onPlayReady.
                if (isVideoReady) {
                    switchViewMode();
                }
                break;
            case R.id.videoBottomFullscreen:
                toggleFullscreen();
                break;
            case R.id.btn_collect:
                // Returns without doing anything when collect data is missing.
                if (roadshowData == null || roadshowData.getOper_dic() == null || roadshowData.getOper_dic().getCollect_dic() == null) {
                    return;
                }
                RoadshowDetailBean.DataBean.OperDicBean.CollectDicBean collect_dic = roadshowData.getOper_dic().getCollect_dic();
                if (collect_dic != null) {
                    // Sends the current collect status with type 5. On success the callback flips
                    // it (1 becomes 0, anything else becomes 1), restyles the button and stores
                    // the new value so the next click sends it.
                    EasyActionManager.updateCollectStatus(5, roomId, collect_dic.getCollect_status(), status -> {
                        if (btnCollect == null || !status) {
                            return;
                        }
                        int updateStatus = collect_dic.getCollect_status() == 1 ? 0 : 1;
                        StatusTextStyler.styleCollectionButton(updateStatus, btnCollect);
                        roadshowData.getOper_dic().getCollect_dic().setCollect_status(updateStatus);
                    });
                    TabNavigator.navigateToFourthEntry();
                }
                break;
            case R.id.btn_consult:
                // The subscribe helper is created on first use and released in onDestroy.
                if (subscribeHelper == null) {
                    subscribeHelper = new SubscriceHelper(this);
                }
                // When the dialog callback fires, a subscription is submitted with the room id and
                // company from the basic data.
                subscribeHelper.showSubscribeDialog(getString(R.string.roadshow_detail_btn_consult), booleanParams -> {
                    RoadshowDetailBean.DataBean.BasicDicBean basic_dic = roadshowData.getBasic_dic();
                    subscribeHelper.submitRoadshowSubscribe(
                            basic_dic.getRoom_id(),
                            basic_dic.getRoom_company(),
                            null);
                });
                TrackManager.addEvent(AppRoutes.code111007);
                break;
            case R.id.btn_knowmore:
                // Without a company id only a hint toast is shown; otherwise AuthDialogHelper is
                // called with type 4 and the company id.
                String company_id = roadshowData.getBasic_dic().getCompany_id();
                if (TextUtils.isEmpty(company_id)) {
                    UiUtil.showToast(getString(R.string.roadshow_hint_not_company_info));
                } else {
                    AuthDialogHelper.showHintMessage(4, company_id);
                    TabNavigator.navigateToSixthEntry();
                }
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.mItemTitleLayoutQA:
                // The all-Q&A overlay opens only when there is at least one message.
                if (qaMsgList.size() == 0) {
                    return;
                }
                mAllQAListShowLayout.showQa(vodManager, qaMsgList);
                break;
            case R.id.mItemTitleLayoutRoadshowDesc:
                // Opens the full-text overlay with the raw HTML profile; back closes it.
                mAllContentShowLayout.showWithTitle(getString(R.string.roadshow_detail_desc_title),
                        roadshowData.getBasic_dic().getRoom_profile());
                TabNavigator.navigateToFirstEntry();
                break;

            case R.id.mItemTitleLayoutSpeakerDesc:
                mAllContentShowLayout.showWithTitle(getString(R.string.roadshow_detail_speaker_info_title),
                        roadshowData.getBasic_dic().getRoom_host_profile());

                TabNavigator.navigateToSecondEntry();
                break;
            case R.id.mItemTitleLayoutRoadshowAbout:
                // Opens the related-roadshows list for this room.
                ActivityNavigator.with(this).open(roomId, RoadshowDetailAboutMoreActivity.class);
                TabNavigator.navigateToThirdEntry();
                break;
            case R.id.layout_video_play:
                // Taps on the video area toggle the controls only while playing; when idle, the
                // big play button handles input.
                if (isVideoPlaying) {
                    toggleControls();
                }
                break;
        }
    }

    /**
     * 播放前的网络检测
     */
    private void checkNetworkAndPlay() {
        // On a connection other than Wi-Fi, a confirm dialog asks before playing; Cancel does
        // nothing, and Sure goes on to the password step.
        if (!NetworkUtils.isWifiConnected(this)) {
            CommonDialog.Builder builder = new CommonDialog.Builder(this);
            CommonDialog dialog = builder.setGravity(Gravity.CENTER)
                    .setMessage(UiUtil.getString(R.string.roadshow_hint_video_play))
                    .setCancelable(false)
                    .setMessageColor(UiUtil.getColor(R.color._666))
                    .setNegativeButton(UiUtil.getString(R.string.cancel), null)
                    .setPositiveButton(UiUtil.getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            verifyPasswordAndPlay();
                        }
                    }).create();
            dialog.show();
        } else {
            verifyPasswordAndPlay();
        }
    }

    /**
     * 密码验证后播放
     */
    private void verifyPasswordAndPlay() {
        // Returns while the spinner is visible, so repeated taps during loading do not start play
        // twice.
        if (mVideoLoading == null || mVideoLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        RoadshowDetailBean.DataBean.VideoDicBean videoDic = roadshowData.getVideo_dic();
        String password = videoDic.getWatch_password();
        // Plays straight away when there is no watch password or it was already verified.
        if (TextUtils.isEmpty(password) || isPasswordVerified) {
            showLoading();
            vodManager.play();
            return;
        }
        // The dialog is given the expected password; play starts only when the callback reports
        // success.
        new WatchPasswordDialog().showWatchPasswordInput(this, password, isSuccess -> {
            if (isSuccess) {
                showLoading();
                vodManager.play();
                isPasswordVerified = true;
            }
        });
    }

    /**
     * 切换全屏
     */
    private void toggleFullscreen() {
        // Leaving fullscreen restores the detail area, window flags, portrait orientation and a
        // black status bar. Entering hides navigation and the detail area, sets fullscreen, allows
        // layout into the system bar areas, switches to landscape and makes the status bar
        // transparent.
        if (isFullscreen) {
            mVideoBottomFullscreen.setImageResource(R.drawable.icon_full_screen_go);
            findView(R.id.layoutVideoData).setVisibility(View.VISIBLE);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(attrs);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getStatusBarHelper().setColor(UiUtil.getColor(R.color.black));
        } else {
            mVideoBottomFullscreen.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            mVideoBottomFullscreen.setImageResource(R.drawable.icon_full_screen_back);
            findView(R.id.layoutVideoData).setVisibility(View.GONE);
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(attrs);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getStatusBarHelper().setColor(UiUtil.getColor(R.color.transparent));
        }
        final ViewGroup.LayoutParams lp = mLayoutVideo.getLayoutParams();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The height uses the state before the flip: entering fills the screen, and leaving sets
        // screenWidth * 9 / 20. For example, 1080 gives 486.
        lp.height =
                !isFullscreen ?
                        ViewGroup.LayoutParams.MATCH_PARENT
                        : DeviceInfo.screenWidth * 9 / 20;
        mLayoutVideo.setLayoutParams(lp);
        // The flag flips last because every branch above reads the old value.
        isFullscreen = !isFullscreen;
    }

    /**
     * Only calls the base class.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    /**
     * Seekbar values are in milliseconds, set from onProgress and by the user's drag.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Runs for both player and user changes, so the time label follows the thumb while
            // dragging.
            mVideoBottomTimeCurrent.setText(NumberUtil.formatDuration(progress / 1000));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            //拖曳时设为正在拖拽视频播放进度
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only when the drag is released, so the player is not asked to seek on every
            // move.
            vodManager.getPlayer().seekTo(seekBar.getProgress());
            // Clearing the flag lets the next hideControlsRunnable run hide the controls.
            isSeeking = false;

        }
    };

    /**
     * The selected state of the bottom button is the source of truth for playing. isPausedByUser
     * stops onResume from resuming a recording the user paused.
     */
    private void togglePlayPause() {
        mVideoBottomBtnPlay.setClickable(true);
        if (mVideoBottomBtnPlay.isSelected()) {
            vodManager.getPlayer().pause();
            mVideoBottomBtnPlay.setSelected(false);
            isPausedByUser = true;
        } else {
            vodManager.getPlayer().resume();
            mVideoBottomBtnPlay.setSelected(true);
            isPausedByUser = false;
        }
    }

    /**
     * Document taps act like taps on the video area: while playing they toggle the controls and
     * consume the event.
     */
    private OnDocViewEventListener docViewListener = new OnDocViewEventListener() {
        @Override
        public boolean onSingleClicked(IGSDocView iGSDocView) {
            if (isVideoPlaying) {
                toggleControls();
                return true;
            }
            return false;
        }

        @Override
        public boolean onDoubleClicked(IGSDocView iGSDocView) {
            // Double taps and edge swipes are not consumed, so the document view handles them
            // itself.
            return false;
        }

        @Override
        public boolean onEndHDirection(IGSDocView iGSDocView, int i, int i2) {
            return false;
        }
    };

    /**
     * The share helper is created lazily and reused; permission and activity results are forwarded
     * to it.
     */
    private void showShareDialog() {
        if (shareHelper == null) {
            shareHelper = new ShareBoardHelper(this);
        }
        shareHelper.showShareBoard("roadshow", roomId);
    }

    @Override
    public void onBackPressed() {
        // Back unwinds in order: leave fullscreen, then close the content overlay, then close the
        // Q&A overlay, and only then finish.
        if (isFullscreen) {
            toggleFullscreen();
        } else {
            if (mAllContentShowLayout != null && mAllContentShowLayout.isVisible()) {
                mAllContentShowLayout.hide();
            } else if (mAllQAListShowLayout != null && mAllQAListShowLayout.isVisible()) {
                mAllQAListShowLayout.hide();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        // Resumes only a ready player that the user did not pause. After a home or recents exit,
        // onPause never paused it, so there is nothing to resume.
        if (isVideoReady) {
            if (!isPausedByUser && !isHomeKeyPressed) {
                vodManager.resume();
            }
        }
        super.onResume();
        if (homeKeyWatcher == null) {
            homeKeyWatcher = new HomeKeyWatcher(this);
        }
        homeKeyWatcher.setListener(homeKeyListener);
        // Stops the background notification service on return, since the page is in the foreground
        // again.
        updateRoadshowService(false);
        homeKeyWatcher.register();
        // Reset after the checks above, which need the value from the previous exit.
        isHomeKeyPressed = false;

        TrackManager.addPageIn(String.format(AppRoutes.roadshowDetail, roomId));
    }

    @Override
    protected void onPause() {
        // Pauses on leaving, unless the exit came from the home or recents key; then playback
        // keeps going and the service below is started.
        if (isVideoReady) {
            if (!isHomeKeyPressed) {
                vodManager.pause();
            }
        }
        super.onPause();
        // Safe to dereference because onResume always runs before onPause and creates the watcher.
        homeKeyWatcher.unregister();
        updateRoadshowService(isHomeKeyPressed);

        TrackManager.addPageOut(String.format(AppRoutes.roadshowDetail, roomId));
    }

    private Intent serviceIntent;

    /**
     * The intent is built once; its extra is refreshed with the current roadshow JSON on every
     * call, so the service gets the latest collect status.
     */
    private void updateRoadshowService(boolean start) {
        if (serviceIntent == null) {
            serviceIntent = new Intent(this, RoadshowPlayNotificationService.class);
        }
        serviceIntent.putExtra("key_intent_jump_data", JsonManager.toJson(roadshowData));
        if (start) {
            startService(serviceIntent);
        } else {
            stopService(serviceIntent);
        }
    }

    /**
     * Set by the home-key watcher and cleared at the end of onResume.
     */
    private boolean isHomeKeyPressed = false;
    /**
     * Both keys count as leaving to the background, where playback keeps running.
     */
    private HomeKeyWatcher.HomeKeyListener homeKeyListener = new HomeKeyWatcher.HomeKeyListener() {
        @Override
        public void onHomeKey() {
            isHomeKeyPressed = true;
        }

        @Override
        public void onRecentAppsKey() {
            isHomeKeyPressed = true;
        }
    };

    @Override
    protected void onDestroy() {
        // Releases the player and helpers and stops progress uploads, so no callbacks or timers
        // run after the activity is gone.
        if (vodManager != null) {
            vodManager.destroy();
        }
        if (shareHelper != null) {
            shareHelper.onDestroy();
        }
        if (subscribeHelper != null) {
            subscribeHelper.onDestroy();
        }
        if (progressReporter != null) {
            progressReporter.stop();
        }
        // Stops the notification service in case the activity is destroyed while it is running.
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
        super.onDestroy();
    }

    /**
     * Forwards permission results to the share helper, which may have asked for them.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (shareHelper != null) {
            shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Forwards activity results to the share helper when a share flow returns.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (shareHelper != null) {
            shareHelper.onActivityResult(requestCode, resultCode, data);
        }
    }
}
