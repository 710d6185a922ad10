/*
 * Plays one roadshow room either live (status 3) or as a replay (status 4), with a video or
 * document view on top and a tabbed pager below. initData parses the room JSON from the launching
 * intent, and initViews checks the status. setupVideoPlayer then binds the views to the live or
 * replay player and either asks for a watch password through RoadshowDetailInputWatchPswActivity
 * or calls startPlayback, which hands playCallback to VideoManager. The callbacks and the click
 * handler move the UI between idle, loading and playing states and build the tabs, using flags
 * such as isVideoStarted, needsRetry and isPausedByUser. The lifecycle methods pause or resume
 * playback, and when the user leaves with the Home key they start a notification service instead
 * of pausing.
 */
package com.cyralor.ppw.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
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

import com.gensee.entity.VodParam;
import com.gensee.pdu.GSDocView;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.event.RoadshowPlayInfoShareEvent;
import com.cyralor.ppw.event.RoadshowPlayMsgComeEvent;
import com.cyralor.ppw.event.SeeAllContentEvent;
import com.cyralor.ppw.interf.IVideoPlayCallback;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.VideoManager;
import com.cyralor.ppw.ui.extra.HomeKeyWatcher;
import com.cyralor.ppw.ui.extra.RoadshowPlayNotificationService;
import com.cyralor.ppw.ui.fragment.RoadshowPlayChatFragment;
import com.cyralor.ppw.ui.fragment.RoadshowPlayInfoFragment;
import com.cyralor.ppw.ui.fragment.RoadshowPlayQAFragment;
import com.cyralor.ppw.ui.fragment.RoadshowPlayQuestionFragment;
import com.cyralor.ppw.ui.helper.ShareboardHelper;
import com.cyralor.ppw.util.DateTimeUtil;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.InputMethodUtil;
import com.cyralor.ppw.util.NetworkUtil;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.VideoMsg;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.cyralor.ppw.view.FunctionGuideHelper;
import com.cyralor.ppw.view.dialog.CustomDialog;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

public class RoadshowPlayActivity extends BaseActivity {

    @BindView(R.id.layout_titlebar_root)
    View mLayoutTitle;
    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.layout_video_play)
    View mLayoutVideo;
    @BindView(R.id.layout_fragment_container_roadshow_info)
    View mLayoutRoadshowPlayInfo;
    @BindView(R.id.tabsLayoutRoot)
    View mLayoutTabsRoot;
    @BindView(R.id.videoImg)
    ImageView mVideoImg;
    @BindView(R.id.videoBtnPlay)
    ImageView mVideoBtnPlay;
    @BindView(R.id.videoBtnPause)
    ImageView mVideoBtnPause;
    @BindView(R.id.videoLoading)
    View mVideoLoading;
    @BindView(R.id.videoVideoView)
    GSVideoView mVideoVideoView;
    @BindView(R.id.videoDocView)
    GSDocViewGx mVideoDocView;
    @BindView(R.id.videoLayoutBottom)
    View mVideoLayoutBottom;
    @BindView(R.id.videoBottomBtnPlay)
    ImageView mVideoBottomBtnPlay;
    @BindView(R.id.videoBottomTimeCurrent)
    TextView mVideoBottomTimeCurrent;
    @BindView(R.id.videoBottomSeekbar)
    SeekBar mVideoBottomSeekbar;
    @BindView(R.id.videoBottomTimeTotal)
    TextView mVideoBottomTimeTotal;
    @BindView(R.id.videoBottomViewChange)
    TextView mVideoBottomViewChange;
    @BindView(R.id.videoBottomFullscreen)
    TextView mVideoBottomFullscreen;
    @BindView(R.id.roadshow_play_tabsContainer)
    ViewPager mTabsContainer;

    @BindView(R.id.hintChat)
    View mHintChat;
    @BindView(R.id.hintQuestion)
    View mHintQuestion;

    private FragmentManager fragmentManager;
    /**
     * True only while the user drags the seek bar; hideControlsRunnable keeps rescheduling itself
     * every second while this is set, so the controls stay visible during a drag.
     */
    private boolean isSeeking = false;
    /**
     * Set by showPlayingState and cleared by showIdleState; taps on the video area or document
     * view toggle the controls only while this is true.
     */
    private boolean isVideoReady = false;
    private boolean isFullscreen = false;
    /**
     * Set once playback has really begun (onVideoStarted or onPlayEnd); it gates the bottom play
     * button, the video/document switch and the pause/resume logic in onPause and onResume.
     */
    private boolean isVideoStarted = false;
    //出错后需要重新加载
    private boolean needsRetry = false;
    //为true时暂停直播时长计时
    private boolean isBuffering = false;
    //用户手动暂停
    private boolean isPausedByUser = false;
    /**
     * Milliseconds before the controls auto-hide, used both for the first hide after start and for
     * each hide after toggleControls shows them.
     */
    private long controlsHideDelay = 3000;

    private RoadshowDetailBean roadshowDetail;
    private VideoManager videoManager;

    private List<String> tabTitles;
    private String roomId;
    /**
     * Taken from the intent; when true, onVodParamLoaded clicks the big play button by itself, and
     * a retry sets it so the reloaded player starts without another tap.
     */
    private boolean playNow;

    private RoadshowClickEvent clickEvent;
    private ShareboardHelper shareboardHelper;

    @Override
    protected int getLayoutId() {
        // No enter animation for this screen, and the keep-screen-on flag stays on the window for
        // the activity's whole life.
        overridePendingTransition(0, 0);
        //保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        return R.layout.activity_roadshow_play;
    }

    @Override
    protected boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    protected void initData() {
        VideoMsg.init();
        // The extra under "key_intent_jump_data" carries the room JSON in latestContent; without
        // it nothing can be shown, so the screen closes. updateNotificationService puts the same
        // event back under the same key.
        clickEvent = getIntent().getParcelableExtra("key_intent_jump_data");
        if (clickEvent == null || TextUtils.isEmpty(clickEvent.latestContent)) {
            finish();
            return;
        }

        // information is assigned inside the condition, so a JSON that parses but has no
        // information block also closes the screen.
        roadshowDetail = JsonManager.parseObject(clickEvent.latestContent, RoadshowDetailBean.class);
        RoadshowDetailBean.InformationEntity information;
        if (roadshowDetail == null || (information = roadshowDetail.getInformation()) == null) {
            finish();
            return;
        }
        // roomId is used only for the tracking paths and the share board.
        roomId = information.getRoom_id();
        playNow = clickEvent.playNow;
        fragmentManager = getSupportFragmentManager();
        videoManager = new VideoManager();
        // The listener is attached before initViews so it is in place before any player progress
        // arrives.
        mVideoBottomSeekbar.setOnSeekBarChangeListener(seekBarListener);
        initViews();
    }

    public void initViews() {
        new FunctionGuideHelper(this).show();

        RoadshowDetailBean.InformationEntity information = roadshowDetail.getInformation();

        // begin_timestamp is in seconds; it becomes milliseconds and then moves 30 minutes
        // earlier. For example, 1,000,000 s gives 1,000,000,000 − 1,800,000 = 998,200,000 ms.
        // Multiplying by the long literal keeps the product in long arithmetic. progressUpdater
        // shows now minus this value as elapsed time.
        beginTimestamp = information.getBegin_timestamp() * 1000l - 30 * 60 * 1000;

        mTitle.setText(information.getRoom_title());
        findView(R.id.iv_title_left_1).setVisibility(View.GONE);
        ((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.selector_btn_menu);

        int roomState = information.getRoom_status();

        // Only statuses 3 and 4 get the video layout and a player; any other status closes the
        // screen.
        switch (roomState) {
            case 3:
            case 4:
                mLayoutTitle.setBackgroundResource(R.drawable.roadshow_gradient_up);
                mTitle.setTextColor(Color.WHITE);
                findView(R.id.title_devider_line).setVisibility(View.GONE);
                mLayoutVideo.setVisibility(View.VISIBLE);
                mLayoutTabsRoot.setVisibility(View.VISIBLE);
                mVideoImg.setVisibility(View.VISIBLE);
                mVideoBtnPlay.setVisibility(View.VISIBLE);
                ImageLoader2.loadImageWithPlaceholder(information.getRoom_image(), mVideoImg, R.drawable.smw_default_banner_roadshow);
                RoadshowDetailBean.InformationEntity.RoomVideoInfoEntity video_info = information.getRoom_video_info();
                if (video_info == null) {
                    finish();
                    return;
                }
                // With the "document" flag the document view is shown first, so the button offers
                // switching to video. switchVideoDoc later reads this label back as the current
                // state.
                if ("document".equals(video_info.getVideo_flag())) {
                    mVideoBottomViewChange.setText(R.string.roadshow_btn_video);
                } else {
                    mVideoBottomViewChange.setText(R.string.roadshow_btn_doc);
                }
                //初始化视频播放器
                setupVideoPlayer();
                break;
            default:
                finish();
                break;
        }

    }

    /**
     * Player callbacks, each run with a null check on a bound view so nothing touches the layout
     * after it has been cleared. Several of them treat a non-empty message as a failure: they
     * toast it, return to the idle state and set needsRetry.
     */
    private IVideoPlayCallback playCallback = new IVideoPlayCallback() {
        @Override
        public void onVodParamLoaded(VodParam param) {
            if (mVideoBottomSeekbar != null) {
                dismissLoadingDialog();
                // The duration is in milliseconds, so the seek bar works in ms and only the labels
                // divide by 1000. For example, 125000 ms sets max 125000 and shows the text for
                // 125 seconds.
                int totalTime = (int) param.getDuration();
                mVideoBottomSeekbar.setMax(totalTime);
                mVideoBottomTimeTotal.setText(NumberUtil.formatDuration(totalTime / 1000));
                mVideoBottomBtnPlay.setSelected(false);
                // performClick runs the videoBtnPlay branch of onclickOfBtns, so the Wi-Fi dialog
                // and the retry path apply to auto-play as well.
                if (playNow) {
                    mVideoBtnPlay.performClick();
                }
                setupTabs();
            }
        }

        @Override
        public void onPlayEnd() {
            // Shows the playing state and picks the document or video view from video_flag. It
            // then schedules the controls to hide after controlsHideDelay and marks the video as
            // started.
            if (mVideoDocView != null) {
                String videoFlag = roadshowDetail.getInformation().getRoom_video_info().getVideo_flag();
                if ("document".equals(videoFlag)) {
                    mVideoDocView.setVisibility(View.VISIBLE);
                    mVideoVideoView.setVisibility(View.GONE);
                } else {
                    mVideoDocView.setVisibility(View.GONE);
                    mVideoVideoView.setVisibility(View.VISIBLE);
                }
                //更新UI
                showPlayingState();
                UiUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //播放一段时间后隐藏控制按钮
                        if (mLayoutTitle != null) {
                            mLayoutTitle.setVisibility(View.GONE);
                            mVideoLayoutBottom.setVisibility(View.GONE);
                        }
                    }
                }, controlsHideDelay);
                isVideoStarted = true;
            }
        }


        @Override
        public void onProgress(int progress) {
            if (mVideoBottomSeekbar != null) {
                mVideoBottomSeekbar.setProgress(progress);
                mVideoBottomTimeCurrent.setText(NumberUtil.formatDuration(progress / 1000));
            }
        }

        @Override
        public void onPlayStateChanged(boolean isPlaying) {
            if (mVideoBtnPause != null) {
                if (isPlaying) {
                    mVideoBtnPause.setVisibility(View.GONE);
                } else {
                    mVideoBtnPause.setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onTitleChanged(String toastMsg) {
            if (!TextUtils.isEmpty(toastMsg)) {
                // Any message sets needsRetry and is toasted; the activity finishes in every case,
                // with or without a message.
                needsRetry = true;
                UiUtil.showToast(toastMsg);
            }
            finish();
        }

        @Override
        public void onDocUrlChanged(String toastMsg) {
            // Guards against toasting into a finishing or destroyed activity; a message means
            // failure, so the UI goes back to idle and the next tap reloads the player.
            if (!isFinishing() && !isDestroyed()) {
                if (!TextUtils.isEmpty(toastMsg)) {
                    UiUtil.showToast(toastMsg);
                    needsRetry = true;
                }
                showIdleState();
            }
        }

        @Override
        public void onChatMessage(String toastMsg) {
            // The blocking dialog from startPlayback gives way to the inline spinner. On a
            // message, showIdleState hides that spinner again and brings back the play button. The
            // tabs are built in both cases.
            dismissLoadingDialog();
            showLoading();
            if (!TextUtils.isEmpty(toastMsg)) {
                UiUtil.showToast(toastMsg);
                showIdleState();
                needsRetry = true;
            }
            setupTabs();
        }

        @Override
        public void onNoticeReceived(String toastMsg) {
            // Same failure handling as above, without showing the inline spinner; tabs are built
            // whether or not a message came.
            dismissLoadingDialog();
            if (!TextUtils.isEmpty(toastMsg)) {
                UiUtil.showToast(toastMsg);
                showIdleState();
                needsRetry = true;
            }
            setupTabs();
        }

        @Override
        public void onNoticeRemoved(String toastMsg) {
            if (!TextUtils.isEmpty(toastMsg)) {
                UiUtil.showToast(toastMsg);
                showIdleState();
                needsRetry = true;
            }
        }

        @Override
        public void onMutedChanged(boolean isMuted) {
        }

        @Override
        public void onPlayPaused() {
            // While set, progressUpdater keeps ticking but leaves the elapsed-time label
            // unchanged; onVideoStarted clears it.
            isBuffering = true;
        }

        @Override
        public void onPlayResumed() {
            // onVideoStarted runs on the first start, or again after onPause has paused a live
            // room (resumeLiveOnStart), which also restarts the progressUpdater that onPause
            // removed. The flag is then cleared, so only one of this callback and
            // onVideoSizeChanged acts.
            if (resumeLiveOnStart) {
                onVideoStarted();
            } else if (!isVideoStarted) {
                onVideoStarted();
            }
            resumeLiveOnStart = false;
        }

        @Override
        public void onVideoSizeChanged(int i, int i1, int i2) {
            // Same start logic as onPlayResumed; whichever of the two arrives first starts the UI,
            // and the second finds isVideoStarted set and the flag cleared.
            if (resumeLiveOnStart) {
                onVideoStarted();
            } else if (!isVideoStarted) {
                onVideoStarted();
            }
            resumeLiveOnStart = false;
        }

        @Override
        public void onPlayStopped() {
            showIdleState();
        }
    };

    /**
     * Reposts itself every 1000 ms and writes elapsed time since beginTimestamp into the
     * total-time label. For example, 40 minutes after the room's begin time it shows 70 minutes
     * (4200 s). It stops itself once the views are gone, and onPause removes it.
     */
    private Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (mVideoBottomTimeCurrent == null) {
                UiUtil.removeCallbacks(this);
                return;
            }

            if (isBuffering) {
                UiUtil.postDelayed(this, 1000);
            } else {
                long deltaTime = DateTimeUtil.getCurrentTimeMillis() - beginTimestamp;
                mVideoBottomTimeTotal.setText(NumberUtil.formatDuration(deltaTime / 1000));
                UiUtil.postDelayed(this, 1000);
            }
        }
    };
    private GSDocView.OnDocViewEventListener docViewListener = new GSDocView.OnDocViewEventListener() {
        @Override
        public boolean onSingleClicked(GSDocView gsDocView) {
            // Returning true consumes the tap only once the video is ready; before that, false
            // leaves the tap to the document view.
            if (isVideoReady) {
                toggleControls();
                return true;
            }
            return false;
        }

        @Override
        public boolean onDoubleClicked(GSDocView gsDocView) {
            return false;
        }

        @Override
        public boolean onEndHDirection(GSDocView gsDocView, int i, int i1) {
            return false;
        }
    };
    /**
     * Posted by toggleControls. While a seek drag is running it checks again every second;
     * otherwise it removes any pending copy of itself and hides both bars.
     */
    private Runnable hideControlsRunnable = new Runnable() {
        @Override
        public void run() {
            if (isSeeking) {
                UiUtil.postDelayed(this, 1000);
            } else {
                UiUtil.removeCallbacks(this);
                if (mLayoutTitle == null || mVideoLayoutBottom == null) {
                    return;
                }
                mLayoutTitle.setVisibility(View.GONE);
                mVideoLayoutBottom.setVisibility(View.GONE);
            }
        }
    };
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Fires for player progress as well as drags, so the current-time label follows the
            // thumb while the user is dragging.
            mVideoBottomTimeCurrent.setText(NumberUtil.formatDuration(progress / 1000));
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            isSeeking = true;
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Seeks only when the finger lifts, so a drag issues one seek. Only the replay player
            // is used; setupVideoPlayer disables the bar for live rooms.
            videoManager.getVodPlayer().seekTo(seekBar.getProgress());
            isSeeking = false;
        }
    };
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Opening tab 1 or 2 clears that tab's new-message dot. In replay, tab 1 is Q&A but
            // still clears mHintChat. setupTabs may add this listener more than once; the calls
            // have the same effect each time.
            if (position == 1) {
                mHintChat.setVisibility(View.INVISIBLE);
            } else if (position == 2) {
                mHintQuestion.setVisibility(View.INVISIBLE);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private long beginTimestamp;
    private HomeKeyWatcher homeKeyWatcher;
    /**
     * Set by the Home-key listener and read by onPause, so playback keeps going and the
     * notification service starts. onResume resets it at its end.
     */
    private boolean isLeavingForHome = false;//按Home键离开APP


    @OnClick({R.id.btn_back, R.id.iv_title_right_1, R.id.layout_video_play, R.id.videoBtnPlay
            , R.id.videoBtnPause
            , R.id.videoBottomBtnPlay, R.id.videoBottomViewChange, R.id.videoBottomFullscreen})
    public void onclickOfBtns(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.iv_title_right_1:
                shareRoadshow();
                break;
            case R.id.videoBtnPlay:
                //轻点播放
                if (needsRetry) {
                    playNow = true;
                    setupVideoPlayer();
                } else {
                    playVideo();
                }
                break;
            case R.id.videoBtnPause:
                //继续播放
                mVideoBottomBtnPlay.setSelected(false);
                togglePlayPause();
                break;
            case R.id.layout_video_play:
                //播放期间轻点显示或隐藏控制按钮
                if (isVideoReady) {
                    toggleControls();
                }
                break;
            case R.id.videoBottomBtnPlay:
                //播放、暂停按钮
                if (isVideoStarted) {
                    RoadshowDetailBean.InformationEntity information = roadshowDetail.getInformation();
                    if (information.getRoom_status() == 3) {
                        //直播
                    } else {
                        togglePlayPause();
                    }
                } else {
                    if (needsRetry) {
                        playNow = true;
                        setupVideoPlayer();
                    } else {
                        playVideo();
                    }
                }
                break;
            case R.id.videoBottomViewChange:
                //切换视频/文档
                if (isVideoStarted) {
                    switchVideoDoc();
                }
                break;
            case R.id.videoBottomFullscreen:
                toggleFullscreen();
                break;
        }
    }

    private void playVideo() {
        // On Wi-Fi playback starts at once; otherwise the user must confirm using mobile data. The
        // button labelled R.string.sure (wired as the negative button) starts playback, and the
        // other button has no listener.
        if (NetworkUtil.isWifiConnected(this)) {
            tryPlayVideo();
        } else {
            //是否继续使用流量的提示框
            new CustomDialog.AlertBuilder(this)
                    .setMessageGravity(Gravity.CENTER)
                    .setMessageText(UiUtil.getString(R.string.roadshow_hint_video_play))
                    .setCanceledOnTouchOutside(false)
                    .setNegativeTextColor(UiUtil.getColor(R.color.text_666))
                    .setPositiveButton(UiUtil.getString(R.string.cancle), null)
                    .setNegativeButton(UiUtil.getString(R.string.sure), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            tryPlayVideo();
                        }
                    })
                    .create().show();
        }
    }

    /**
     * 全屏、恢复竖屏
     */
    private void toggleFullscreen() {
        // Branches on the state before the toggle and flips isFullscreen only at the end. Entering
        // hides the data area, sets fullscreen and no-limits flags, forces landscape and makes the
        // status bar transparent; leaving reverses each step.
        if (!isFullscreen) {
            //需要全屏
            mVideoBottomFullscreen.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            mVideoBottomFullscreen.setText(R.string.roadshow_btn_fullscreen_back);
            findView(R.id.layoutVideoData).setVisibility(View.GONE);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            getWindow().setAttributes(lp);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            getStatusBarTint().setTintColor(UiUtil.getColor(R.color.transparent));
        } else {
            //返回竖屏
            mVideoBottomFullscreen.setText(R.string.roadshow_btn_fullscreen);
            findView(R.id.layoutVideoData).setVisibility(View.VISIBLE);

            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
            getWindow().setAttributes(lp);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            getStatusBarTint().setTintColor(UiUtil.getColor(R.color.black));
        }

        ViewGroup.LayoutParams videoParams;
        videoParams = mLayoutVideo.getLayoutParams();
        videoParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // isFullscreen still holds the old value here: entering makes the video fill the screen,
        // and leaving restores the R.dimen.video_height height.
        videoParams.height = !isFullscreen ? ViewGroup.LayoutParams.MATCH_PARENT : UiUtil.getDimensionPixelSize(R.dimen.video_height);
        mLayoutVideo.setLayoutParams(videoParams);

        isFullscreen = !isFullscreen;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * 播放暂停
     */
    private void togglePlayPause() {
        // A selected bottom button means playing. For live rooms the button is forced selected and
        // made unclickable. For replays it pauses or resumes the replay player, and isPausedByUser
        // stops onResume from resuming a video the user paused.
        RoadshowDetailBean.InformationEntity information = roadshowDetail.getInformation();
        if (information.getRoom_status() == 3) {
            mVideoBottomBtnPlay.setSelected(true);
            mVideoBottomBtnPlay.setClickable(false);
        } else {
            mVideoBottomBtnPlay.setClickable(true);
            if (mVideoBottomBtnPlay.isSelected()) {
                videoManager.getVodPlayer().pause();
                mVideoBottomBtnPlay.setSelected(false);
                isPausedByUser = true;
            } else {
                videoManager.getVodPlayer().resume();
                mVideoBottomBtnPlay.setSelected(true);
                isPausedByUser = false;
            }
        }
    }

    /**
     * 尝试播放视频，非WiFi网络下用户选择继续的情况也会调用此方法
     */
    private void tryPlayVideo() {
        // A visible spinner means a start is already under way, so repeated taps don't start the
        // player twice.
        if (mVideoLoading == null || mVideoLoading.getVisibility() == View.VISIBLE) {
            return;
        }
        String password = roadshowDetail.getInformation().getRoom_video_info().getWatch_password();
        // When the room has a watch password, playback waits for the password screen, and
        // onActivityResult continues from there.
        if (!TextUtils.isEmpty(password)) {
            dismissLoadingDialog();
            RoadshowDetailInputWatchPswActivity.startForResult(this
                    , roadshowDetail.getInformation().getRoom_status(), password);
        } else {
            showLoading();
            videoManager.startPlay();
        }
    }

    /**
     * Back to idle: both bars and the play button show, the spinner hides, and taps stop toggling
     * the controls until playback starts again.
     */
    private void showIdleState() {
        if (mLayoutTitle != null) {
            mLayoutTitle.setVisibility(View.VISIBLE);
            mVideoLayoutBottom.setVisibility(View.VISIBLE);
            mVideoLoading.setVisibility(View.GONE);
            mVideoBtnPlay.setVisibility(View.VISIBLE);
            isVideoReady = false;
        }
    }

    public void showLoading() {
        if (mVideoLoading != null) {
            mVideoLoading.setVisibility(View.VISIBLE);
            mVideoBtnPlay.setVisibility(View.GONE);
        }
    }

    /**
     * Selecting the bottom button marks the playing state that togglePlayPause reads.
     */
    private void showPlayingState() {
        if (mVideoLoading != null) {
            mVideoLoading.setVisibility(View.GONE);
            mVideoBtnPlay.setVisibility(View.GONE);
            mVideoImg.setVisibility(View.GONE);
            mVideoBottomBtnPlay.setSelected(true);
            isVideoReady = true;
        }
    }

    private void switchVideoDoc() {
        if (mVideoBottomViewChange != null) {
            //判断当前是否为video为true
            if (mVideoBottomViewChange.getText().toString().equals(getString(R.string.roadshow_btn_video))) {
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
     * 显示/隐藏控制按钮
     */
    private void toggleControls() {
        // Showing the bars schedules hideControlsRunnable after controlsHideDelay; hiding them
        // cancels any pending hide, so a later show starts a fresh delay.
        if (mLayoutTitle != null) {
            if (mLayoutTitle.getVisibility() == View.GONE) {
                mLayoutTitle.setVisibility(View.VISIBLE);
                mVideoLayoutBottom.setVisibility(View.VISIBLE);
                UiUtil.postDelayed(hideControlsRunnable, controlsHideDelay);
            } else {
                UiUtil.removeCallbacks(hideControlsRunnable);
                mLayoutTitle.setVisibility(View.GONE);
                mVideoLayoutBottom.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 按直播/回播设置播放器，有观看密码时先输入密码
     */
    private void setupVideoPlayer() {
        // Live rooms bind the views to the live player and use live_id; replays use the replay
        // player and vod_id. Any other status, or a null id, closes the screen.
        RoadshowDetailBean.InformationEntity information = roadshowDetail.getInformation();
        RoadshowDetailBean.InformationEntity.RoomVideoInfoEntity videoInfo =
                information.getRoom_video_info();
        if (videoInfo == null) {
            return;
        }

        mVideoLayoutBottom.setVisibility(View.VISIBLE);
        mVideoDocView.setOnDocViewClickedListener(docViewListener);
        String id = null;
        int status = information.getRoom_status();
        if (status == 3) {
            //直播
            videoManager.getLivePlayer().setGSVideoView(mVideoVideoView);
            videoManager.getLivePlayer().setGSDocViewGx(mVideoDocView);
            id = videoInfo.getLive_id();
            // Live streams can't be paused or sought, so the bottom play button and current time
            // are hidden and the seek bar is disabled.
            mVideoBottomBtnPlay.setVisibility(View.GONE);
            mVideoBottomTimeCurrent.setVisibility(View.GONE);
            mVideoBottomSeekbar.setEnabled(false);
        } else if (status == 4) {
            //回播
            videoManager.getVodPlayer().setGSVideoView(mVideoVideoView);
            videoManager.getVodPlayer().setGSDocViewGx(mVideoDocView);
            id = videoInfo.getVod_id();
            mVideoBottomBtnPlay.setVisibility(View.VISIBLE);
            mVideoBottomTimeCurrent.setVisibility(View.VISIBLE);
            mVideoBottomSeekbar.setEnabled(true);
        }
        if (id == null) {
            //结束播放
            finish();
        } else {
            // Replays initialise the player straight away and ask for the password later in
            // tryPlayVideo, when the user taps play; live rooms ask for it before initialising.
            if (status == 4) {
                startPlayback(id, videoInfo);
            } else {
                String password = information.getRoom_video_info().getWatch_password();
                if (!TextUtils.isEmpty(password)) {
                    RoadshowDetailInputWatchPswActivity.startForResult(this
                            , status
                            , password);
                } else {
                    startPlayback(id, videoInfo);
                }
            }
        }
    }

    private void startPlayback(String id, RoadshowDetailBean.InformationEntity.RoomVideoInfoEntity videoInfo) {
        // The dialog shown here is dismissed by the callbacks (onVodParamLoaded, onChatMessage,
        // onNoticeReceived). The statistics event name is chosen by status: 3 gives the live
        // event, anything else the replay event.
        showLoadingDialog();
        int state = roadshowDetail.getInformation().getRoom_status();
        String liveName = videoInfo.getLive_name();
        videoManager.init(state, id
                , videoInfo.getLogin_name()
                , videoInfo.getLogin_password()
                , videoInfo.getWatch_password()
                , liveName
                , playCallback);
        StatisticsManager.onEvent(state == 3 ? "RoadshowDetailEnterLive" : "RoadshowDetailBackSee");
    }

    /**
     * 显示标签页，直播时显示聊天、提问标签页，回播时显示问答标签页
     */
    private void setupTabs() {
        // Replaces the info area with the pager. Live rooms get info, chat and question tabs (3);
        // replays get info and Q&A (2). Each call makes a new title list and a new adapter.
        if (mLayoutRoadshowPlayInfo != null) {
            mLayoutRoadshowPlayInfo.setVisibility(View.GONE);
            mLayoutTabsRoot.setVisibility(View.VISIBLE);
            tabTitles = new ArrayList<>();
            tabTitles.add(getString(R.string.roadshow_play_tab_info));
            if (roadshowDetail.getInformation().getRoom_status() == 3) {
                tabTitles.add(getString(R.string.roadshow_play_tab_chat));
                tabTitles.add(getString(R.string.roadshow_play_tab_question));
            } else {
                tabTitles.add(getString(R.string.roadshow_play_tab_qa));
            }
            IndicatorUtil.bindDefaultTitles(this, tabTitles, (MagicIndicator) findView(R.id.roadshow_play_tabs), mTabsContainer);
            // The off-screen limit equals the tab count, so every tab's fragment stays alive while
            // the others are shown.
            mTabsContainer.setOffscreenPageLimit(tabTitles.size());
            mTabsContainer.setAdapter(new MyFragmentPagerAdapter(fragmentManager));
            mTabsContainer.addOnPageChangeListener(pageChangeListener);
            mTabsContainer.setCurrentItem(0);
        }
    }

    /**
     * 视频开始播放后更新界面并开始计时
     */
    private void onVideoStarted() {
        //界面已销毁
        if (mVideoDocView == null) {
            return;
        }

        //更新UI
        showPlayingState();
        String videoFlag = roadshowDetail.getInformation().getRoom_video_info().getVideo_flag();
        if ("document".equals(videoFlag)) {
            mVideoDocView.setVisibility(View.VISIBLE);
            mVideoVideoView.setVisibility(View.GONE);
        } else {
            mVideoDocView.setVisibility(View.GONE);
            mVideoVideoView.setVisibility(View.VISIBLE);
        }
        //更新时间
        UiUtil.post(progressUpdater);

        //播放一段时间后隐藏控制按钮
        UiUtil.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mLayoutTitle != null) {
                    mLayoutTitle.setVisibility(View.GONE);
                    mVideoLayoutBottom.setVisibility(View.GONE);
                }
            }
        }, controlsHideDelay);
        // isBuffering is cleared so the elapsed-time label starts updating again.
        isVideoStarted = true;
        isBuffering = false;
    }

    @Override
    protected void onResume() {
        //回到页面，如果没有手动暂停，则继续播放
        if (isVideoStarted && !isPausedByUser && !isLeavingForHome) {
            videoManager.resume();
        }
        super.onResume();
        TrackManager.logAccess(String.format(Track.trackRoadshowIdPath,roomId));
        if (homeKeyWatcher == null) {
            homeKeyWatcher = new HomeKeyWatcher(this);
        }
        // A new listener is set on each resume; both a short and a long Home press only set the
        // flag that onPause reads.
        homeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                //短按
                isLeavingForHome = true;
            }

            @Override
            public void onHomeLongPressed() {
                //长按
                isLeavingForHome = true;

            }
        });

        // Back on screen, so any notification started when the user left with Home is stopped.
        updateNotificationService(false);

        homeKeyWatcher.startWatch();
        isLeavingForHome = false;
    }

    @Override
    protected void onPause() {
        //非按Home键离开时暂停播放
        if (isVideoStarted && !isLeavingForHome) {
            videoManager.pause();
            RoadshowDetailBean.InformationEntity information = roadshowDetail.getInformation();
            if (information.getRoom_status() == 3) {
                resumeLiveOnStart = true;
            }

        }
        // The elapsed-time timer always stops here; onVideoStarted restarts it.
        UiUtil.removeCallbacks(progressUpdater);

        super.onPause();

        TrackManager.logClose(String.format(Track.trackRoadshowIdPath,roomId));
        //停止监听Home键
        homeKeyWatcher.stopWatch();
        // Starts the notification service only when the user left with Home; otherwise stops it.
        updateNotificationService(isLeavingForHome);

    }

    private Intent notificationIntent;

    /**
     * Creates the service intent on first use and refreshes the room event on every call, then
     * starts or stops the service depending on isPush.
     */
    private void updateNotificationService(boolean isPush) {
        if (notificationIntent == null) {
            notificationIntent = new Intent(this, RoadshowPlayNotificationService.class);
        }
        notificationIntent.putExtra("key_intent_jump_data", clickEvent);
        if (isPush) {
            startService(notificationIntent);
        } else {
            stopService(notificationIntent);
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the player, detaches the share helper, stops the notification service and drops
        // page listeners before the base teardown.
        if (videoManager != null) {
            videoManager.release();
        }

        if (shareboardHelper != null) {
            shareboardHelper.detachView();
        }

        if (notificationIntent != null) {
            stopService(notificationIntent);
        }

        if (mTabsContainer != null) {
            mTabsContainer.clearOnPageChangeListeners();
        }
        super.onDestroy();
    }


    @Override
    public void onBackPressed() {
        //全屏时先退出全屏，否则关闭页面
        if (isFullscreen) {
            toggleFullscreen();
        } else {
            InputMethodUtil.hideSoftInput(findView(R.id.btn_back));
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (shareboardHelper != null) {
            shareboardHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go to the share helper first. After that, any OK result with data is read as the
        // password screen's answer under "KEY_RESULT".
        super.onActivityResult(requestCode, resultCode, data);
        if (shareboardHelper != null) {
            shareboardHelper.onActivityResult(requestCode, resultCode, data);
        }
        if (resultCode == RESULT_OK && data != null) {
            //输入密码跳转回来
            boolean hasWatchPermission = data.getBooleanExtra("KEY_RESULT", false);
            int status = roadshowDetail.getInformation().getRoom_status();
            // Live: a refusal closes the screen and a pass initialises playback with live_id.
            // Replay: the player is already initialised, so a pass only starts it, and a refusal
            // leaves the screen idle.
            if (status == 3) {
                if (!hasWatchPermission) {
                    finish();
                } else {
                    showLoadingDialog();
                    RoadshowDetailBean.InformationEntity information = roadshowDetail.getInformation();
                    startPlayback(information.getRoom_video_info().getLive_id(), information.getRoom_video_info());
                }
            } else if (status == 4) {
                if (hasWatchPermission) {
                    showLoading();
                    videoManager.startPlay();
                }
            }
        }
    }

    @Subscribe
    public void onEventNeedShare(RoadshowPlayInfoShareEvent event) {
        shareRoadshow();
    }

    @Subscribe
    public void onEventWhenMsgCome(RoadshowPlayMsgComeEvent event) {
        // A dot appears only for a tab the user isn't looking at; msgIndex 1 is chat and 2 is
        // questions, matching onPageSelected.
        if (mTabsContainer != null && event.msgIndex != mTabsContainer.getCurrentItem()) {
            if (event.msgIndex == 1) {
                mHintChat.setVisibility(View.VISIBLE);
            } else if (event.msgIndex == 2) {
                mHintQuestion.setVisibility(View.VISIBLE);
            }
        }
    }

    @Subscribe
    public void onEventWhenNeedShowAllContent(SeeAllContentEvent event) {
        // Empty content shows nothing; otherwise the overlay shows the title and full text.
        if (!TextUtils.isEmpty(event.content)) {
            ((AllContentShowLayout) findView(R.id.allContentLayout)).showWithTitle(event.title, event.content);
        }
    }

    private void shareRoadshow() {
        // The helper is created on first share and kept, so onDestroy, onActivityResult and
        // onRequestPermissionsResult can reach it.
        if (shareboardHelper == null) {
            shareboardHelper = new ShareboardHelper(this);
        }
        shareboardHelper.open("roadshow", roomId);
    }

    public VideoManager getVideoManager() {
        return videoManager;
    }


    /**
     * Set by onPause for live rooms and cleared by the first resume callback after it.
     */
    private boolean resumeLiveOnStart = false;

    /**
     * Maps pager positions to fragments, each given the room detail as JSON. Position 0 is info, 1
     * is chat (live) or Q&A (replay), 2 is questions, and anything else throws.
     */
    private class MyFragmentPagerAdapter extends FragmentPagerAdapter {

        MyFragmentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            BaseFragment fragment;
            if (position == 0) {
                fragment = RoadshowPlayInfoFragment.newInstance(JsonManager.toJson(roadshowDetail));
            } else if (position == 1) {
                if (roadshowDetail.getInformation().getRoom_status() == 3) {
                    fragment = RoadshowPlayChatFragment.newInstance(JsonManager.toJson(roadshowDetail));
                } else {
                    fragment = RoadshowPlayQAFragment.newInstance(JsonManager.toJson(roadshowDetail));
                }
            } else if (position == 2) {
                fragment = RoadshowPlayQuestionFragment.newInstance(JsonManager.toJson(roadshowDetail));

            } else {
                throw new IllegalArgumentException("state or tab size error!");
            }
            return fragment;

        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles and count come from the tabTitles list built in setupTabs, so a replay pager
            // never asks for position 2.
            return tabTitles.get(position);
        }

        @Override
        public int getCount() {
            return tabTitles.size();
        }
    }
}
