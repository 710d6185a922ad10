/*
 * Plays back a recorded roadshow: it reads the roadshow detail JSON from the launching intent,
 * shows an info fragment, and once that fragment's activity is created it logs the player in for
 * the video's vod id. The player reports back through the IPlaybackEventCallback methods, which
 * drive the cover image, loading spinner, seek bar and auto-hiding controls. It also handles
 * switching between video and the PPT document view and portrait/landscape fullscreen. It pauses
 * or keeps playing in the background depending on whether Home or Recents was pressed, and starts
 * a notification service in the background case. It resumes from a previously watched position and
 * starts a watch-progress uploader on the first start.
 */
package com.cyralor.ppw.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.bean.PelvaDorDataBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.InfosTransEvent;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.extra.HomeKeyWatcher;
import com.cyralor.ppw.ui.extra.RoadshowPlayNotificationService;
import com.cyralor.ppw.ui.extra.RoadshowWatchProgressUploader;
import com.cyralor.ppw.ui.extra.TabNavigator;
import com.cyralor.ppw.ui.extra.WatchPasswordDialog;
import com.cyralor.ppw.ui.fragment.RoadshowPlaybackInfoFragment;
import com.cyralor.ppw.ui.helper.PlaybackWatchHelper;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.NetworkUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.pelvador.ICaller;
import com.cyralor.ppw.pelvador.PelvaDorAPI;
import com.cyralor.ppw.pelvador.util.PelvadorUtil;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.cyralor.ppw.view.AllQAListShowLayout;
import com.cyralor.ppw.view.FunctionGuideHelper;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.squareup.otto.Subscribe;
import com.pelvador.business.MessageServer;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.business.widget.PPTView;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

/** 路演-回放 */
public class RoadshowDetailPlaybackActivity extends BaseActivity implements ICaller.IPlaybackEventCallback {

  /**
   * Milliseconds the title bar, bottom bar and centre play button stay visible before they are
   * hidden automatically.
   */
  private static final long CONTROLS_HIDE_DELAY = 5000L;

  @BindView(R.id.videoBtnPlay) ImageView mVideoBtnPlay;
  @BindView(R.id.videoImg) ImageView mVideoImg;
  @BindView(R.id.layout_titlebar_root) View mLayoutTitle;
  @BindView(R.id.layout_video_play) View mLayoutVideo;
  @BindView(R.id.videoLayoutBottom) View mVideoLayoutBottom;
  @BindView(R.id.videoBottomTimeCurrent) TextView mVideoBottomTimeCurrent;
  @BindView(R.id.videoBottomTimeTotal) TextView mVideoBottomTimeTotal;
  @BindView(R.id.videoBottomSeekbar) SeekBar mVideoBottomSeekbar;
  @BindView(R.id.videoBottomViewChange) TextView mVideoBottomViewChange;
  @BindView(R.id.videoBottomBtnPlay) ImageView mVideoBottomBtnPlayPause;
  @BindView(R.id.videoBottomFullscreen) ImageView mVideoBottomFullscreen;
  @BindView(R.id.videoLoading) View mVideoLoading;
  @BindView(R.id.tv_title) TextView mTitle;
  @BindView(R.id.rl_container) ContainerLayout mVideoContainerLayout;
  @BindView(R.id.allContentLayout) AllContentShowLayout mAllContentShowLayout;
  @BindView(R.id.allQAListLayout) AllQAListShowLayout mAllQAListShowLayout;
  @BindView(R.id.pptDoc) PPTView mPPTView;

  private SharedBoardHelper mShareHelper;
  private HomeKeyWatcher mHomeKeyWatcher;
  private Intent mServiceIntent;

  private PlaybackWatchHelper mPlayer;
  /**
   * Started once on the first playStart with the room id and a supplier of the current position in
   * seconds; stopped in onDestroy.
   */
  private RoadshowWatchProgressUploader mScreenKeeper;
  private RoadshowDetailBean.DataBean mRoadshowDetail;
  private String mRoomId;
  /**
   * Set after the password dialog reports success, so the password is asked for at most once per
   * activity instance.
   */
  private boolean mPasswordVerified = false;
  /**
   * Resume point taken from the launching event; -1 or 0 means start from the beginning, and it is
   * reset to -1 after a successful seek.
   */
  private int mSeekPosition = -1;
  /**
   * Stays -1 until the async video-info query answers; any other value leaves the view-change
   * button and PPT view as they are.
   */
  private int mVideoLayoutType = -1; // 1 仅视频，2 仅文档，3 视频和文档

  /**
   * Registered non-recursively in initViews before the info fragment is committed, so it fires for
   * that fragment and the player exists by then.
   */
  private FragmentManager.FragmentLifecycleCallbacks mFragmentCallbacks
      = new FragmentManager.FragmentLifecycleCallbacks() {
    @Override public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
      // Without a video dictionary there is nothing to play, so initResult(false) closes the page.
      RoadshowDetailBean.DataBean.VideoDicBean roadshowVideo = mRoadshowDetail.getVideo_dic();
      if (roadshowVideo == null) {
        initResult(false);
        return;
      }
      String vodId = roadshowVideo.getVod_id();
      // 请求视频信息，用于判断回放的视频源是文档还是视频
      PelvaDorAPI.queryVideoInfo(vodId, bean -> {
        if (bean != null && bean.getData() != null) {
          PelvaDorDataBean.VideoInfoBean.DataBean detail = bean.getData();
          mVideoLayoutType = detail.getLayout();
        }
      });
      mPlayer.loginAndInitWatch(vodId);
    }
  };

  /**
   * Guards the one-time work in playStart (resume seek, initial view choice, uploader start)
   * against later playStart calls, e.g. after pause and resume.
   */
  private boolean mSeekRestored = false;
  private Runnable mProgressRunnable = new Runnable() {
    @Override public void run() {
      // The runnable reschedules itself every second before any other check, so it keeps running
      // until it is removed in playError, playOver, playStart or onDestroy.
      UiUtil.postDelayed(mProgressRunnable, 1000);
      if (isActivityGone()) {
        return;
      }
      // The seek bar's max is the duration, so position and progress share one unit; setProgress
      // here also fires onProgressChanged, which refreshes the time label.
      int position = (int) mPlayer.getWatchPlayback().getCurrentPosition();
      mVideoBottomTimeCurrent.setText(PelvadorUtil.converLongTimeToStr(position));
      mVideoBottomSeekbar.setProgress(position);
    }
  };

  /**
   * Read in playViedoSize, onBackPressed and toggleFullscreen; it is flipped only at the end of
   * toggleFullscreen, after the new height has been chosen.
   */
  private volatile AtomicBoolean mIsFullscreen = new AtomicBoolean(false);
  /**
   * Portrait height of the video area, captured on the first fullscreen toggle and restored when
   * leaving fullscreen.
   */
  private int mVideoHeight = -1;

  /**
   * Removes any other pending copy of itself first, so a run is not doubled, then hides the
   * controls if the views are still there.
   */
  private Runnable mHideControlsRunnable = new Runnable() {
    @Override public void run() {
      UiUtil.removeCallbacks(mHideControlsRunnable);
      if (!isActivityGone() && mLayoutTitle != null && mVideoLayoutBottom != null) {
        mVideoBtnPlay.setVisibility(View.GONE);
        mLayoutTitle.setVisibility(View.GONE);
        mVideoLayoutBottom.setVisibility(View.GONE);
      }
    }
  };

  @Override protected boolean shouldShowStatusBar() {
    return false;
  }

  @Override protected int getLayoutId() {
    // The flag is added here because getLayoutId runs while the window is being set up; it keeps
    // the screen on for the whole page.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    return R.layout.activity_roadshow_detail_playback;
  }

  @Override protected void initViews() {
    // Missing extras or unparsable JSON end the page at once, before any player or fragment is
    // created.
    RoadshowClickEvent event = getIntent().getParcelableExtra("key_intent_jump_data");
    if (event == null || TextUtils.isEmpty(event.latestContent)) {
      finish();
      return;
    }
    mRoadshowDetail = JsonManager.fromJson(event.latestContent, RoadshowDetailBean.DataBean.class);
    if (mRoadshowDetail == null || mRoadshowDetail.getBasic_dic() == null) {
      finish();
      return;
    }
    mRoomId = mRoadshowDetail.getBasic_dic().getRoom_id();
    // watchedDuration is in seconds and the player position uses the unit of the seek bar, so 90
    // becomes 90000 here.
    mSeekPosition = (event.watchedDuration) * 1000;
    mTitle.setText(mRoadshowDetail.getBasic_dic().getRoom_title());
    findView(R.id.iv_title_left_1).setVisibility(View.GONE);
    ((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.icon_share_white_2);
    mLayoutTitle.setBackgroundResource(R.drawable.roadshow_gradient_up);
    mTitle.setTextColor(Color.WHITE);
    findView(R.id.title_devider_line).setVisibility(View.GONE);
    new FunctionGuideHelper(this).showShareHint();
    mPPTView.setVisibility(View.GONE);
    mVideoBottomTimeCurrent.setText(R.string.roadshow_time_placeholder);
    ImageLoader2.displayImage(mRoadshowDetail.getBasic_dic().getRoom_image(), mVideoImg, R.drawable.smw_default_banner_roadshow);
    initPlayer();
    mScreenKeeper = new RoadshowWatchProgressUploader();
    mPlayer = new PlaybackWatchHelper(mVideoContainerLayout, this);
    // The callback must be registered before the commit, or the fragment's activity-created event
    // would be missed and the player never logged in.
    getSupportFragmentManager().registerFragmentLifecycleCallbacks(mFragmentCallbacks, false);
    Fragment fragment = RoadshowPlaybackInfoFragment.newInstance(event.latestContent);
    getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment,
        "RoadshowPlaybackInfoFragment").commit();
  }

  /**
   * Called by the player after login or by the fragment callback when there is no video;
   * initPlayback runs in both cases, and a failure then closes the page.
   */
  @Override public void initResult(boolean success) {
    // 视频初始化结果回调，失败则关闭页面
    initPlayback();
    if (!success) {
      finish();
      return;
    }
  }

  /**
   * Returns the UI to its idle state with the cover and large play icon, and stops both the
   * progress ticker and the pending auto-hide.
   */
  @Override public void playError() {
    if (isActivityGone()) {
      return;
    }
    mVideoBottomBtnPlayPause.setSelected(false);
    mVideoBtnPlay.setImageResource(R.drawable.video_play_icon_large);
    mVideoImg.setVisibility(View.VISIBLE);
    mVideoBtnPlay.setVisibility(View.VISIBLE);
    mVideoLoading.setVisibility(View.GONE);
    mVideoLayoutBottom.setVisibility(View.GONE);
    UiUtil.removeCallbacks(mProgressRunnable);
    UiUtil.removeCallbacks(mHideControlsRunnable);
  }

  /**
   * Like playError but leaves the title and bottom bars visible, so the user can replay or seek
   * after the end.
   */
  @Override public void playOver() {
    if (isActivityGone()) {
      return;
    }
    mVideoBottomBtnPlayPause.setSelected(false);
    mVideoBtnPlay.setImageResource(R.drawable.video_play_icon_large);
    mVideoImg.setVisibility(View.VISIBLE);
    mVideoBtnPlay.setVisibility(View.VISIBLE);
    mLayoutTitle.setVisibility(View.VISIBLE);
    mVideoLayoutBottom.setVisibility(View.VISIBLE);
    mVideoLoading.setVisibility(View.GONE);
    UiUtil.removeCallbacks(mProgressRunnable);
    UiUtil.removeCallbacks(mHideControlsRunnable);
  }

  /**
   * Called on each start of playback; the seek-bar listener and duration are set up again every
   * time, while the block guarded by mSeekRestored runs only once.
   */
  @Override public void playStart() {
    if (isActivityGone()) {
      return;
    }
    mVideoImg.setVisibility(View.GONE);
    // This lambda is a new instance each time, so it is not cancelled by removing
    // mHideControlsRunnable; it hides the controls 5 seconds after every start.
    UiUtil.postDelayed(() -> {
      if (mLayoutTitle != null) {
        mVideoBtnPlay.setVisibility(View.GONE);
        mLayoutTitle.setVisibility(View.GONE);
        mVideoLayoutBottom.setVisibility(View.GONE);
      }
    }, CONTROLS_HIDE_DELAY);
    long totalTime = mPlayer.getWatchPlayback().getDuration();
    mVideoBottomTimeTotal.setText(PelvadorUtil.converLongTimeToStr(totalTime));
    // The seek bar works directly in player position units, so the cast keeps the full duration as
    // the max.
    mVideoBottomSeekbar.setMax((int) totalTime);
    mVideoBottomSeekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
      // Holds the last progress reported while dragging; seeking happens only when the touch ends,
      // so the player is not asked to seek on every move.
      private int progress = mVideoBottomSeekbar.getProgress();

      @Override public void onProgressChanged(SeekBar seekBar, int progres, boolean fromUser) {
        mVideoBottomTimeCurrent.setText(PelvadorUtil.converLongTimeToStr(progres));
        this.progress = progres;
      }

      @Override public void onStartTrackingTouch(SeekBar seekbar) {
        UiUtil.removeCallbacks(mHideControlsRunnable);
      }

      @Override public void onStopTrackingTouch(SeekBar seekBar) {
        UiUtil.postDelayed(mHideControlsRunnable, CONTROLS_HIDE_DELAY);
        mPlayer.getWatchPlayback().seekTo(progress);
      }
    });
    // Removing before posting keeps only one ticker chain alive even when playStart is called
    // several times.
    UiUtil.removeCallbacks(mProgressRunnable);
    UiUtil.post(mProgressRunnable);
    // The resume seek happens only if the saved point lies strictly inside the video: with a max
    // of 600000, 90000 seeks, while 0 or 600000 are ignored. The uploader then receives a supplier
    // returning progress / 1000, so 90500 gives 90, or -1 once the seek bar is unbound.
    if (!mSeekRestored) {
      mSeekRestored = true;
      if (mSeekPosition > 0 && mSeekPosition < mVideoBottomSeekbar.getMax()) {
        mPlayer.getWatchPlayback().seekTo(mSeekPosition);
        mSeekPosition = -1;
      }
      switch (mVideoLayoutType) {
        case 1: // 仅视频
          mPPTView.setVisibility(View.GONE);
          mVideoBottomViewChange.setText(R.string.roadshow_btn_doc);
          break;
        case 2: // 仅文档
          mPPTView.setVisibility(View.VISIBLE);
          mVideoBottomViewChange.setText(R.string.roadshow_btn_video);
          break;
        case 3: // 视频和文档
          mVideoBottomViewChange.setText(R.string.roadshow_btn_doc);
          break;
        default:
          break;
      }
      // 开始记录回放[观看进度]
      mScreenKeeper.start(mRoomId, () ->
          mVideoBottomSeekbar == null ? -1 : mVideoBottomSeekbar.getProgress() / 1000);
    }
  }

  /**
   * While fullscreen, size reports are ignored so they cannot shrink the MATCH_PARENT fullscreen
   * layout; otherwise only the reported height is applied.
   */
  @Override public void playViedoSize(int videoHeight, int width, int height) {
    if (isActivityGone() || mIsFullscreen.get()) {
      return;
    }
    ViewGroup.LayoutParams lp = mLayoutVideo.getLayoutParams();
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    lp.height = height;
    mLayoutVideo.setLayoutParams(lp);
  }

  @Override public void playCaching(boolean isCaching) {
    if (isActivityGone()) {
      return;
    }
    mVideoLoading.setVisibility(isCaching ? View.VISIBLE : View.GONE);
  }

  @SuppressWarnings("checkstyle:abbreviationaswordinname")
  @Override public void onPlayPPTDocument(String xml, List<MessageServer.MsgInfo> info_list) {
    if (mPPTView != null) {
      mPPTView.setSteps(xml, info_list);
    }
  }

  @SuppressWarnings("checkstyle:abbreviationaswordinname")
  @Override public void onPlayPPTDocument(MessageServer.MsgInfo info) {
    if (mPPTView != null) {
      mPPTView.setStep(info);
    }
  }

  @OnClick({R.id.btn_back, R.id.iv_title_right_1, R.id.layout_video_play,
      R.id.videoBtnPlay, R.id.videoBottomBtnPlay, R.id.videoBottomFullscreen,
      R.id.videoBottomViewChange})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        onBackPressed();
        break;
      case R.id.iv_title_right_1:
        showShareDialog();
        TabNavigator.navigateToFifthEntry();
        break;
      case R.id.layout_video_play:
        toggleControls();
        break;
      case R.id.videoBtnPlay:
      case R.id.videoBottomBtnPlay:
        // Play and pause share one handler: playing means pause and keep the controls shown,
        // otherwise start playback, asking first when not on Wi-Fi.
        if (mPlayer.getWatchPlayback().isPlaying()) {
          playCaching(false);
          mPlayer.getWatchPlayback().onPause();
          mVideoBtnPlay.setVisibility(View.VISIBLE);
          mVideoBtnPlay.setImageResource(R.drawable.video_play_icon_large);
          mVideoBottomBtnPlayPause.setSelected(false);
          UiUtil.removeCallbacks(mHideControlsRunnable);
        } else {
          if (!NetworkUtils.isWifiConnected(this)) {
            new CommonDialog.Builder(this).gravity(Gravity.CENTER)
                .setMessage(UiUtil.getString(R.string.roadshow_hint_video_play))
                .setCancelable(false)
                .setMessageColor(UiUtil.getColor(R.color._666))
                .setNegativeButton(UiUtil.getString(R.string.cancel), null)
                .setPositiveButton(UiUtil.getString(R.string.sure), (dialog, which) -> {
                  dialog.dismiss();
                  startPlayback();
                })
                .create().show();
          } else {
            startPlayback();
          }
        }
        TrackManager.addEvent(AppRoutes.codePlaybackDetailClickPlayButton);
        break;
      case R.id.videoBottomFullscreen:
        toggleFullscreen();
        break;
      case R.id.videoBottomViewChange:
        if (mVideoBottomViewChange == null) {
          return;
        }
        // The button text shows the view a tap switches to: "video" means the document is showing,
        // so the tap hides the PPT; layout types 2 and 1 refuse the switch with a toast.
        if (TextUtils.equals(mVideoBottomViewChange.getText().toString(),
            getString(R.string.roadshow_btn_video))) {
          if (mVideoLayoutType == 2) { // 仅文档，不需要切换
            UiUtil.showToast("当前无视频");
            return;
          }
          mPPTView.setVisibility(View.GONE);
          mVideoBottomViewChange.setText(R.string.roadshow_btn_doc);
        } else {
          if (mVideoLayoutType == 1) { // 仅视频，不需要切换
            UiUtil.showToast("当前无文档");
            return;
          }
          mPPTView.setVisibility(View.VISIBLE);
          mVideoBottomViewChange.setText(R.string.roadshow_btn_video);
        }
        break;
      default:
        break;
    }
  }

  /**
   * Plays at once when there is no password or it was already verified; otherwise playback starts
   * only from the dialog's success callback, and a wrong entry leaves the UI unchanged.
   */
  private void startPlayback() {
    String password = mRoadshowDetail.getVideo_dic().getWatch_password();
    if (TextUtils.isEmpty(password) || mPasswordVerified) {
      mVideoBtnPlay.setVisibility(View.GONE);
      mVideoBtnPlay.setImageResource(R.drawable.video_pause_icon_large);
      mVideoBottomBtnPlayPause.setSelected(true);
      mVideoLoading.setVisibility(View.VISIBLE);
      mPlayer.getWatchPlayback().onResume();
      mPlayer.getWatchPlayback().start();
    } else {
      new WatchPasswordDialog().showWatchPasswordInput(this, password, valid -> {
        if (valid) {
          mPasswordVerified = true;
          mVideoBtnPlay.setVisibility(View.GONE);
          mVideoBtnPlay.setImageResource(R.drawable.video_pause_icon_large);
          mVideoBottomBtnPlayPause.setSelected(true);
          mVideoLoading.setVisibility(View.VISIBLE);
          mPlayer.getWatchPlayback().onResume();
          mPlayer.getWatchPlayback().start();
        }
      });
    }
  }

  private void showShareDialog() {
    // The share helper is created lazily, and the permission and activity-result callbacks below
    // are forwarded to it only once it exists.
    if (mShareHelper == null) {
      mShareHelper = new SharedBoardHelper(this);
    }
    mShareHelper.showShareBoard("roadshow", mRoomId);
  }

  /**
   * Entering hides the navigation bar and info area, sets the fullscreen flags and landscape;
   * leaving reverses the flags and returns to portrait.
   */
  @SuppressLint("NewApi")
  private void toggleFullscreen() {
    if (mIsFullscreen.get()) { // 退出全屏
      mVideoBottomFullscreen.setImageResource(R.drawable.icon_full_screen_go);
      findView(R.id.layoutVideoData).setVisibility(View.VISIBLE);
      // 退出全屏
      WindowManager.LayoutParams attrs = getWindow().getAttributes();
      attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().setAttributes(attrs);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      getStatusBar().setBarColor(UiUtil.getColor(R.color.black));
    } else { // 进入全屏
      mVideoBottomFullscreen.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      mVideoBottomFullscreen.setImageResource(R.drawable.icon_full_screen_back);
      findView(R.id.layoutVideoData).setVisibility(View.GONE);
      // 进入全屏
      WindowManager.LayoutParams attrs = getWindow().getAttributes();
      attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
      getWindow().setAttributes(attrs);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      getStatusBar().setBarColor(UiUtil.getColor(R.color.transparent));
    }
    ViewGroup.LayoutParams lp = mLayoutVideo.getLayoutParams();
    // The portrait height is captured only once, on the first toggle, when the layout is still
    // portrait; later toggles reuse that value.
    if (mVideoHeight == -1) {
      mVideoHeight = lp.height;
    }
    lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // mIsFullscreen still holds the old state here: true means leaving, so the saved height comes
    // back; false means entering, so MATCH_PARENT is used.
    lp.height = mIsFullscreen.get() ? mVideoHeight : ViewGroup.LayoutParams.MATCH_PARENT;
    mLayoutVideo.setLayoutParams(lp);
    mIsFullscreen.set(!mIsFullscreen.get());
  }

  /**
   * Title bar visibility decides the toggle; showing also schedules the auto-hide, and hiding
   * cancels it so it cannot fire later on controls shown again.
   */
  private void toggleControls() {
    if (mLayoutTitle.getVisibility() == View.GONE) {
      mVideoBtnPlay.setVisibility(View.VISIBLE);
      mLayoutTitle.setVisibility(View.VISIBLE);
      mVideoLayoutBottom.setVisibility(View.VISIBLE);
      UiUtil.postDelayed(mHideControlsRunnable, CONTROLS_HIDE_DELAY);
    } else {
      UiUtil.removeCallbacks(mHideControlsRunnable);
      mVideoBtnPlay.setVisibility(View.GONE);
      mLayoutTitle.setVisibility(View.GONE);
      mVideoLayoutBottom.setVisibility(View.GONE);
    }
  }

  /**
   * Otto subscription for requests from the info fragment: type 1 shows full content, 2 opens
   * sharing, 3 shows all questions; other types are ignored.
   */
  @Subscribe public void onEventOfInfosTrans(InfosTransEvent event) {
    switch (event.type) {
      case 1: // 显示全部内容
        mAllContentShowLayout.showWithTitle(event.title, event.content);
        break;
      case 2: // 分享
        showShareDialog();
        break;
      case 3: // 显示全部问答
        mAllQAListShowLayout.showQuestions(event.questions);
        break;
      default:
        break;
    }
  }

  /**
   * Back undoes the top layer first: fullscreen, then the content overlay, then the Q&A overlay,
   * and only then closes the page.
   */
  @Override public void onBackPressed() {
    if (mIsFullscreen.get()) {
      toggleFullscreen();
    } else if (mAllContentShowLayout != null && mAllContentShowLayout.isVisible()) {
      mAllContentShowLayout.hide();
    } else if (mAllQAListShowLayout != null && mAllQAListShowLayout.isVisible()) {
      mAllQAListShowLayout.hide();
    } else {
      KeyboardUtils.hideKeyboard(findView(R.id.btn_back));
      finish();
    }
  }

  /**
   * A null bound title view or a destroyed activity counts as gone, so late player callbacks and
   * runnables do not touch the views.
   */
  private boolean isActivityGone() {
    return mLayoutTitle == null || isDestroyed();
  }

  /**
   * Set by the Home and Recents key listener; onPause reads it to keep playing in the background
   * instead of pausing.
   */
  private boolean mIsToHome = false;

  @Override protected void onResume() {
    if (mHomeKeyWatcher == null) {
      mHomeKeyWatcher = new HomeKeyWatcher(this);
    }
    mHomeKeyWatcher.setListener(new HomeKeyWatcher.HomeKeyListener() {
      @Override public void onHomeKey() {
        mIsToHome = true;
      }

      @Override public void onRecentAppsKey() {
        mIsToHome = true;
      }
    });
    // Back in the foreground, the background notification service is stopped before the Home key
    // watcher is registered again.
    updatePlayService(false);
    mHomeKeyWatcher.register();
    // Clears a Home or Recents flag left from the previous time away, shortly after the page comes
    // back.
    UiUtil.postDelayed(() -> mIsToHome = false, 30);

    // If the player is already usable, for example after returning from another page, playback
    // restarts, going through the password check again if needed.
    if (mPlayer.getWatchPlayback().isAvaliable()) {
      startPlayback();
    }

    super.onResume();
    KeyboardUtils.hideKeyboard(mVideoContainerLayout);
    TrackManager.addPageIn(String.format(AppRoutes.roadshowDetail, mRoomId));
  }

  @Override protected void onPause() {
    LogUtils.d("VideoPlay", "mIsToHome=" + mIsToHome);
    // Playback pauses only when leaving for another reason than Home or Recents; in those cases it
    // keeps playing and the service below is started.
    if (!mIsToHome) {
      mPlayer.getWatchPlayback().onPause();
    }
    super.onPause();
    mHomeKeyWatcher.unregister();
    updatePlayService(mIsToHome);
    TrackManager.addPageOut(String.format(AppRoutes.roadshowDetail, mRoomId));
  }

  /**
   * The intent is built once but its extra is refreshed with the current detail JSON on every
   * call, whether the service is started or stopped.
   */
  private void updatePlayService(boolean play) {
    if (mServiceIntent == null) {
      mServiceIntent = new Intent(this, RoadshowPlayNotificationService.class);
    }
    mServiceIntent.putExtra("key_intent_jump_data", JsonManager.toJson(mRoadshowDetail));
    if (play) {
      startService(mServiceIntent);
    } else {
      stopService(mServiceIntent);
    }
  }

  /**
   * Stops the ticker, releases the player, and stops the uploader and notification service, so
   * nothing keeps running for this page after it is destroyed.
   */
  @Override protected void onDestroy() {
    UiUtil.removeCallbacks(mProgressRunnable);
    if (mPlayer != null) {
      mPlayer.release();
      mPlayer = null;
    }
    if (mShareHelper != null) {
      mShareHelper.onDestroy();
    }
    if (mScreenKeeper != null) {
      mScreenKeeper.stop();
    }
    if (mServiceIntent != null) {
      stopService(mServiceIntent);
    }
    // Unregisters the callback set up in initViews so the fragment manager no longer calls into
    // this activity.
    getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(mFragmentCallbacks);
    super.onDestroy();
  }

  /**
   * Forwarded so the share helper can finish a share that needed a runtime permission.
   */
  @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                                   @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (mShareHelper != null) {
      mShareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (mShareHelper != null) {
      mShareHelper.onActivityResult(requestCode, resultCode, data);
    }
  }
}
