/*
 * Shows a live roadshow: it parses roadshow JSON from the launching intent, builds three tabs
 * (info, chat, questions), and once all three tab fragments have had their activity created it
 * queries the video layout and asks LiveWatchHelper to log in and start watching. The helper
 * reports back through the ILiveEventCallback methods (initResult, playStart, playCaching and
 * others), which drive the player views. A Wi-Fi confirmation and an optional watch-password
 * dialog sit in front of playback. Controls hide 5 seconds after showing, and fullscreen switches
 * orientation and window flags. Leaving with home or recents keeps the watch running under a
 * notification service; any other pause stops it, and onResume stops the service and replays when
 * possible.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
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

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.bean.PelvaDorDataBean;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.event.ShareContentEvent;
import com.cyralor.ppw.event.SelectedIndexEvent;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.extra.HomeKeyWatcher;
import com.cyralor.ppw.ui.extra.RoadshowPlayNotificationService;
import com.cyralor.ppw.ui.extra.WatchPasswordDialog;
import com.cyralor.ppw.ui.fragment.RoadshowLivingChatFragment;
import com.cyralor.ppw.ui.fragment.RoadshowLivingInfoFragment;
import com.cyralor.ppw.ui.fragment.RoadshowLivingQuestionFragment;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.ui.helper.LiveWatchHelper;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.NetworkUtils;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.pelvador.ICaller;
import com.cyralor.ppw.pelvador.PelvaDorAPI;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.cyralor.ppw.view.FunctionGuideHelper;
import com.cyralor.ppw.view.dialog.CommonDialog;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.squareup.otto.Subscribe;
import com.pelvador.business.MessageServer;
import com.pelvador.business.widget.ContainerLayout;
import com.pelvador.business.widget.PPTView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class RoadshowDetailLivingActivity extends BaseActivity implements ICaller.ILiveEventCallback {

  /**
   * Delay before the title bar and bottom controls are hidden; used by playStart and by
   * toggleControlsVisibility.
   */
  private static final long CONTROLS_HIDE_DELAY_MS = 5000L;
  /**
   * Its size (3) sets the ViewPager offscreen limit and is the number of fragment activity-created
   * callbacks to wait for before the watch login starts.
   */
  private static final List<String> tabTitles = Arrays.asList("路演信息", "聊天", "提问");
  /**
   * Set in initData, which finishes the activity when this or its basic_dic is null, so later code
   * reads basic_dic without a null check.
   */
  private RoadshowDetailBean.DataBean roadshowData;
  private String roomId;

  private LiveWatchHelper playerHelper;
  private SharedBoardHelper shareHelper;

  /**
   * Created lazily and reused so that the same intent that started the notification service can
   * stop it later.
   */
  private Intent playServiceIntent;

  // 标记活动权限认证过
  private boolean passwordVerified = false;
  // 标记视频布局方式
  private int videoLayoutType = -1;

  /**
   * Only ever incremented, so the equality test at the callback fires at most once, on the third
   * callback; later callbacks push it past 3 and are ignored.
   */
  private int attachedFragmentCount = 0;

  private FragmentManager.FragmentLifecycleCallbacks fragmentLifecycleCallback = new FragmentManager.FragmentLifecycleCallbacks() {
    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
      attachedFragmentCount++;
      if (attachedFragmentCount == tabTitles.size()) {
        // Without video_dic there is nothing to watch, so initResult(false) finishes the activity.
        RoadshowDetailBean.DataBean.VideoDicBean video_dic = roadshowData.getVideo_dic();
        if (video_dic == null) {
          initResult(false);
          return;
        }
        final String live_id = video_dic.getLive_id();
        // Asynchronous; until the result arrives videoLayoutType stays -1, so playStart's switch
        // takes no branch and neither "no video"/"no document" check on the view-change button
        // matches.
        PelvaDorAPI.queryVideoInfo(live_id, bean -> {
          if (bean != null && bean.getData() != null) {
            PelvaDorDataBean.VideoInfoBean.DataBean data = bean.getData();
            videoLayoutType = data.getLayout();
            LogUtils.d(TAG, "当前直播布局方式:" + videoLayoutType + " , (1为单视频，2为“语音+文档”，3为“视频+文档”)");
          }
        });
        // Start point in milliseconds: begin timestamp in seconds ×1000 minus 30 minutes, e.g.
        // 1,000,000 s gives 1,000,000,000 − 1,800,000 = 998,200,000 ms.
        long seekTime = roadshowData.getBasic_dic().getBegin_timestamp() * 1000L - 30 * 60 * 1000L;
        // The helper was built with this activity as its callback, so this login feeds back into
        // the ILiveEventCallback methods below.
        playerHelper.loginAndInitWatch(live_id, seekTime);
      }
    }
  };

  @BindView(R.id.layout_titlebar_root) View mLayoutTitle;
  @BindView(R.id.tv_title) TextView mTitle;

  @BindView(R.id.layout_video_play) View mLayoutVideo;
  @BindView(R.id.rl_container) ContainerLayout mVideoContainerLayout;
  @BindView(R.id.pptDoc) PPTView mPPTView;
  @BindView(R.id.videoImg) ImageView mVideoImg;
  @BindView(R.id.videoBtnPlay) ImageView mVideoBtnPlay;
  @BindView(R.id.videoLoading) View mVideoLoading;
  @BindView(R.id.videoLayoutBottom) View mVideoLayoutBottom;
  @BindView(R.id.videoBottomSeekbar) SeekBar mVideoBottomSeekbar;
  @BindView(R.id.videoBottomViewChange) TextView mVideoBottomViewChange;
  @BindView(R.id.videoBottomTimeTotal) TextView mVideoBottomTimeTotal;
  @BindView(R.id.videoBottomFullscreen) ImageView mVideoBottomFullscreen;

  @BindView(R.id.allContentLayout) AllContentShowLayout mAllContentShowLayout;
  @BindView(R.id.roadshow_play_tabsContainer) ViewPager mTabsContainer;
  @BindView(R.id.point1) View mHintPoint1;
  @BindView(R.id.point2) View mHintPoint2;

  @Override
  protected boolean isTitleBarEnabled() {
    return false;
  }

  @Override
  protected int getLayoutId() {
    // Keeps the screen on for this window; nothing in this class clears the flag.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    return R.layout.activity_roadshow_detail_living;
  }

  @Override
  protected void initData() {
    // The same extra key is used when handing roadshow JSON to the notification service in
    // setPlayServiceRunning.
    RoadshowClickEvent event = getIntent().getParcelableExtra("key_intent_jump_data");
    if (event == null || TextUtils.isEmpty(event.latestContent)) {
      finish();
      return;
    }

    roadshowData = JsonManager.fromJson(event.latestContent, RoadshowDetailBean.DataBean.class);
    if (roadshowData == null || roadshowData.getBasic_dic() == null) {
      finish();
      return;
    }

    roomId = roadshowData.getBasic_dic().getRoom_id();
    mTitle.setText(roadshowData.getBasic_dic().getRoom_title());
    findView(R.id.iv_title_left_1).setVisibility(View.GONE);
    ((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.icon_share_white_2);
    mLayoutTitle.setBackgroundResource(R.drawable.roadshow_gradient_up);
    mTitle.setTextColor(Color.WHITE);
    findView(R.id.title_devider_line).setVisibility(View.GONE);

    // Live playback has no seeking; nothing in this class re-enables the seek bar.
    mVideoBottomSeekbar.setEnabled(false);

    IndicatorUtil.bindAdjustableTitles(
        this, tabTitles, (MagicIndicator) findView(R.id.roadshow_play_tabs),
        mTabsContainer, UiUtil.dpToPx(3.0F), true);

    // 分享功能提示
    new FunctionGuideHelper(this).showShareHint();

    // The PPT view stays hidden until playStart or the view-change button shows it.
    mPPTView.setVisibility(View.GONE);

    mVideoBottomTimeTotal.setText(R.string.roadshow_time_placeholder);
    ImageLoader2.display(roadshowData.getBasic_dic().getRoom_image(), mVideoImg, R.drawable.smw_default_banner_roadshow);

    showLoading();
    playerHelper = new LiveWatchHelper(mVideoContainerLayout, this);
    // Registered before the adapter is set, so the creation of every tab fragment is seen by the
    // counting callback; false means fragments nested in child managers are not counted.
    getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragmentLifecycleCallback, false);

    mTabsContainer.addOnPageChangeListener(pageChangeListener);
    // A limit of 3 makes the ViewPager create all three fragments up front, which the counter
    // needs to reach 3 and start the watch.
    mTabsContainer.setOffscreenPageLimit(tabTitles.size());

    List<Fragment> fragments = new ArrayList<>();
    fragments.add(RoadshowLivingInfoFragment.newInstance(event.latestContent));
    RoadshowLivingChatFragment chatFragment = RoadshowLivingChatFragment.newInstance();
    fragments.add(chatFragment);
    RoadshowLivingQuestionFragment questionFragment = RoadshowLivingQuestionFragment.newInstance();
    fragments.add(questionFragment);

    // Chat and question fragments receive their messages from the watch helper, so these must be
    // set before the login begins.
    playerHelper.setChatListener(chatFragment);
    playerHelper.setQuestionListener(questionFragment);

    mTabsContainer.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments));
  }

  @Override
  public void initResult(boolean result) {
    toggleFullScreenLayoutFlags();
    if (!result) {
      finish();
    } else {
      // performClick runs the same path as a user tap, including the Wi-Fi confirmation and
      // password dialog.
      mVideoBtnPlay.performClick();
    }
  }

  @Override
  public void playError() {
    // Callbacks may arrive after the activity is gone; isActivityInvalid turns them into no-ops.
    if (isActivityInvalid()) return;
    mVideoImg.setVisibility(View.VISIBLE);
    mVideoBtnPlay.setVisibility(View.VISIBLE);
    mVideoLoading.setVisibility(View.GONE);
    mVideoLayoutBottom.setVisibility(View.GONE);
  }

  @Override
  public void playStart() {
    mVideoImg.setVisibility(View.GONE);

    // This lambda is separate from hideControlsRunnable, so
    // removeMainCallbacks(hideControlsRunnable) does not cancel it.
    UiUtil.postDelayedOnMain(() -> {
      if (mLayoutTitle != null) {
        mLayoutTitle.setVisibility(View.GONE);
        mVideoLayoutBottom.setVisibility(View.GONE);
      }
    }, CONTROLS_HIDE_DELAY_MS);

    // Per the log text: 1 is single video (hide PPT, button offers the document), 2 is voice plus
    // document (show PPT, button offers video), 3 is video plus document (PPT visibility left as
    // is); -1 matches no case.
    switch (videoLayoutType) {
      case 1:
        mPPTView.setVisibility(View.GONE);
        mVideoBottomViewChange.setText(R.string.roadshow_btn_doc);
        break;
      case 2:
        mPPTView.setVisibility(View.VISIBLE);
        mVideoBottomViewChange.setText(R.string.roadshow_btn_video);
        break;
      case 3:
        mVideoBottomViewChange.setText(R.string.roadshow_btn_doc);
        break;
      default:
        break;
    }
  }

  @Override
  public void playViedoSize(int width, int videoHeight, int viewHeight) {
    // In fullscreen the container height is MATCH_PARENT from toggleFullScreen, so reported sizes
    // are ignored to keep it.
    if (isActivityInvalid() || fullScreen.get()) return;
    ViewGroup.LayoutParams videoLP = mLayoutVideo.getLayoutParams();
    videoLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
    videoLP.height = viewHeight;
    mLayoutVideo.setLayoutParams(videoLP);
  }

  @Override
  public void playCaching(boolean isCaching) {
    if (isActivityInvalid()) return;
    mVideoLoading.setVisibility(isCaching ? View.VISIBLE : View.GONE);
  }

  @Override
  public void playLivedDuration(long currentPosition, String durationText) {
    if (isActivityInvalid()) return;
    mVideoBottomTimeTotal.setText(durationText);
  }

  @Override
  public void onPlayQuitLivingRoom() {
    playError();
  }

  @Override
  public void onPlayPPTDocument(MessageServer.MsgInfo msgInfo) {
    // Document step messages from the live stream move the PPT view to the matching page.
    if (mPPTView != null)
      mPPTView.setStep(msgInfo);
  }

  @OnClick({
      R.id.btn_back,
      R.id.iv_title_right_1,
      R.id.layout_video_play,
      R.id.videoBtnPlay,
      R.id.videoBottomViewChange,
      R.id.videoBottomFullscreen})
  public void onClick(final View view) {
    switch (view.getId()) {
      case R.id.btn_back:
        onBackPressed();
        break;
      case R.id.iv_title_right_1:
        showShareDialog();
        break;
      case R.id.layout_video_play:
        // Tapping the video area toggles the controls only while playing.
        if (playerHelper.isPlaying()) {
          toggleControlsVisibility();
        }
        break;
      case R.id.videoBtnPlay:
        // Off Wi-Fi a confirmation dialog is shown first; cancel does nothing, confirm starts
        // playback.
        if (!NetworkUtils.isWifiConnected(this)) {
          new CommonDialog.Builder(this)
              .setGravity(Gravity.CENTER)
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
        break;
      case R.id.videoBottomViewChange:
        if (mVideoBottomViewChange == null) break;
        // The button label records the state: showing the "video" label means the document is on
        // screen, so this branch returns to video; layout 2 has no video, layout 1 has no
        // document.
        if (TextUtils.equals(mVideoBottomViewChange.getText().toString(), getString(R.string.roadshow_btn_video))) {
          if (videoLayoutType == 2) {
            UiUtil.showToast("当前无视频");
            return;
          }
          mPPTView.setVisibility(View.GONE);
          mVideoBottomViewChange.setText(R.string.roadshow_btn_doc);
        } else {
          if (videoLayoutType == 1) {
            UiUtil.showToast("当前无文档");
            return;
          }
          mPPTView.setVisibility(View.VISIBLE);
          mVideoBottomViewChange.setText(R.string.roadshow_btn_video);
        }
        break;
      case R.id.videoBottomFullscreen:
        // Falls into default, which only breaks.
        toggleFullScreen();
      default:
        break;
    }
  }

  /**
   * The password is asked at most once per activity instance: passwordVerified is set only on a
   * verified result, and an empty password skips the dialog.
   */
  private void startPlayback() {
    String password = roadshowData.getVideo_dic().getWatch_password();
    if (!TextUtils.isEmpty(password) && !passwordVerified) {
      new WatchPasswordDialog().showWatchPasswordInput(this, password, verified -> {
        if (verified) {
          passwordVerified = true;
          mVideoBtnPlay.setVisibility(View.GONE);
          mVideoLoading.setVisibility(View.VISIBLE);
          playerHelper.getWatchLive().start();
          // If start() leaves the player already playing, the loading view is hidden at once
          // through playCaching(false).
          if (playerHelper.getWatchLive().isPlaying()) {
            playCaching(false);
          }
        }
      });
    } else {
      mVideoBtnPlay.setVisibility(View.GONE);
      mVideoLoading.setVisibility(View.VISIBLE);
      playerHelper.getWatchLive().start();
      if (playerHelper.getWatchLive().isPlaying()) {
        playCaching(false);
      }
    }
  }

  private void showShareDialog() {
    if (shareHelper == null) {
      shareHelper = new SharedBoardHelper(this);
    }
    // Opens the share board for type "roadshow" with the room id taken in initData.
    shareHelper.showShareBoard("roadshow", roomId);
  }

  /**
   * Read by playViedoSize and onBackPressed; flipped only at the end of toggleFullScreen.
   */
  private volatile AtomicBoolean fullScreen = new AtomicBoolean(false);
  /**
   * Captured on the first toggle, which always enters fullscreen since the state starts false, so
   * it holds the portrait height before it becomes MATCH_PARENT.
   */
  private int normalVideoHeight = -1;

  private void toggleFullScreen() {
    if (fullScreen.get()) {
      mVideoBottomFullscreen.setImageResource(R.drawable.icon_full_screen_go);
      findView(R.id.layoutVideoData).setVisibility(View.VISIBLE);
      WindowManager.LayoutParams attrs = getWindow().getAttributes();
      attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
      getWindow().setAttributes(attrs);
      getWindow().clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
      getStatusBar().setColor(UiUtil.getColor(R.color.black));
    } else {
      mVideoBottomFullscreen.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
      mVideoBottomFullscreen.setImageResource(R.drawable.icon_full_screen_back);
      findView(R.id.layoutVideoData).setVisibility(View.GONE);
      WindowManager.LayoutParams attrs = getWindow().getAttributes();
      attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
      getWindow().setAttributes(attrs);
      getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
      setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
      getStatusBar().setColor(UiUtil.getColor(R.color.transparent));
    }

    ViewGroup.LayoutParams videoLP = mLayoutVideo.getLayoutParams();
    if (normalVideoHeight == -1) {
      normalVideoHeight = videoLP.height;
    }
    videoLP.width = ViewGroup.LayoutParams.MATCH_PARENT;
    // fullScreen still holds the old state here: true means fullscreen is being left, so the saved
    // height is restored.
    videoLP.height = fullScreen.get() ? normalVideoHeight : ViewGroup.LayoutParams.MATCH_PARENT;
    mLayoutVideo.setLayoutParams(videoLP);

    fullScreen.set(!fullScreen.get());
  }

  private void toggleControlsVisibility() {
    if (mLayoutTitle.getVisibility() == View.GONE) {
      mLayoutTitle.setVisibility(View.VISIBLE);
      mVideoLayoutBottom.setVisibility(View.VISIBLE);
      // Schedules the auto-hide; the other branch cancels it so a pending run cannot act after a
      // manual hide.
      UiUtil.postDelayedOnMain(hideControlsRunnable, CONTROLS_HIDE_DELAY_MS);
    } else {
      UiUtil.removeMainCallbacks(hideControlsRunnable);
      mLayoutTitle.setVisibility(View.GONE);
      mVideoLayoutBottom.setVisibility(View.GONE);
    }
  }

  private Runnable hideControlsRunnable = new Runnable() {
    @Override
    public void run() {
      // Clears any further queued copies of this runnable before hiding.
      UiUtil.removeMainCallbacks(hideControlsRunnable);
      if (isActivityInvalid() || mLayoutTitle == null || mVideoLayoutBottom == null) return;
      mLayoutTitle.setVisibility(View.GONE);
      mVideoLayoutBottom.setVisibility(View.GONE);
    }
  };

  @Subscribe
  public void onEventOfInfosTrans(ShareContentEvent event) {
    // Type 1 shows the event's title and content in the full-content overlay; type 2 opens the
    // share board; other types are ignored.
    switch (event.type) {
      case 1:
        mAllContentShowLayout.showWithTitle(event.title, event.content);
        break;
      case 2:
        showShareDialog();
        break;
      default:
        break;
    }
  }

  @Subscribe
  public void onEventWhenMsgCome(SelectedIndexEvent event) {
    if (mTabsContainer == null) return;
    // A dot marks a tab with new messages only when that tab is not the current one; index 0 has
    // no dot.
    if (event.index != mTabsContainer.getCurrentItem()) {
      if (event.index == 1) {
        mHintPoint1.setVisibility(View.VISIBLE);
      } else if (event.index == 2) {
        mHintPoint2.setVisibility(View.VISIBLE);
      }
    }
  }

  private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
      // Selecting the chat or question tab clears its dot; INVISIBLE keeps its space in the
      // layout.
      if (position == 1) {
        mHintPoint1.setVisibility(View.INVISIBLE);
      } else if (position == 2) {
        mHintPoint2.setVisibility(View.INVISIBLE);
      }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
  };

  @Override
  public void onBackPressed() {
    // Back first leaves fullscreen, then closes the content overlay, and only then hides the
    // keyboard and finishes.
    if (fullScreen.get()) {
      toggleFullScreen();
    } else if (mAllContentShowLayout != null && mAllContentShowLayout.isVisible()) {
      mAllContentShowLayout.hide();
    } else {
      KeyboardUtils.hideKeyboard(findView(R.id.btn_back));
      finish();
    }
  }

  private boolean isActivityInvalid() {
    // A null bound view or a destroyed activity both count as invalid, so late player callbacks
    // and delayed hides do nothing.
    return mLayoutTitle == null || isDestroyed();
  }

  /**
   * 退出当前页时播放提示
   **/
  private HomeKeyWatcher homeKeyWatcher;
  private boolean homeKeyPressed = false;

  @Override
  protected void onResume() {
    super.onResume();
    // The watcher is reused; its listener is set again on each resume.
    if (homeKeyWatcher == null) {
      homeKeyWatcher = new HomeKeyWatcher(this);
    }
    homeKeyWatcher.setListener(new HomeKeyWatcher.HomeKeyListener() {
      @Override
      public void onHomeKey() {
        homeKeyPressed = true;
      }

      @Override
      public void onRecentAppsKey() {
        homeKeyPressed = true;
      }
    });
    // Coming back to the foreground stops the notification service started in onPause.
    setPlayServiceRunning(false);
    homeKeyWatcher.register();
    // Reset after registering so only a home or recents press during this resume affects the next
    // onPause.
    homeKeyPressed = false;

    // Resumes playback through the same click path when the watch reports itself available.
    if (playerHelper.getWatchLive().isAvaliable()) {
      mVideoBtnPlay.performClick();
    }
    KeyboardUtils.hideKeyboard(mVideoContainerLayout);
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Home or recents keeps the watch running for the notification service; any other pause stops
    // it.
    if (!homeKeyPressed) {
      playerHelper.stopWatch();
    }
    homeKeyWatcher.unregister();
    // Starts the service when leaving by home or recents, and stops it otherwise.
    setPlayServiceRunning(homeKeyPressed);
  }

  private void setPlayServiceRunning(boolean running) {
    if (playServiceIntent == null) {
      playServiceIntent = new Intent(this, RoadshowPlayNotificationService.class);
    }
    // The extra is refreshed on every call with the current roadshow JSON, under the key the
    // activity itself reads.
    playServiceIntent.putExtra("key_intent_jump_data", JsonManager.toJson(roadshowData));
    if (running) {
      startService(playServiceIntent);
    } else {
      stopService(playServiceIntent);
    }
  }

  @Override
  protected void onDestroy() {
    if (playerHelper != null) {
      // The helper is nulled after destroy, so later lifecycle calls guarded on it skip it.
      playerHelper.destroyWatch();
      playerHelper = null;
    }
    if (shareHelper != null) {
      shareHelper.onDestroy();
    }
    if (playServiceIntent != null) {
      stopService(playServiceIntent);
    }
    if (mTabsContainer != null) {
      mTabsContainer.clearOnPageChangeListeners();
    }
    // Paired with the registration in initData so the callback does not outlive the activity.
    getSupportFragmentManager().unregisterFragmentLifecycleCallbacks(fragmentLifecycleCallback);
    super.onDestroy();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Permission results are passed on to the share helper only when a share board has been
    // created.
    if (shareHelper != null)
      shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Activity results are likewise passed on only once the share helper exists.
    if (shareHelper != null)
      shareHelper.onActivityResult(requestCode, resultCode, data);
  }
}
