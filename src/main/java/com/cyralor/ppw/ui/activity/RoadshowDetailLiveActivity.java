/*
 * Plays a live roadshow stream on a single screen. The screen is launched with a click event whose
 * JSON content is parsed into roadshow data, and it shows three tabs whose fragments each get that
 * data. Playback joins the session through VideoLiveManager, asking for a watch password first if
 * one is set. Callbacks on liveListener move the video area between its default, loading and
 * playing states, and while playing a main-thread timer refreshes the elapsed time every second.
 * onResume and onPause stop and restart the stream, or hand off to a notification service when the
 * user leaves with Home or recent apps. Otto subscriptions handle share requests, tab-content
 * events and unread dots on the chat and ask tabs.
 */
package com.cyralor.ppw.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gensee.doc.OnDocViewEventListener;
import com.gensee.pdu.IGSDocView;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoView;
import com.sensorsdata.analytics.android.runtime.ViewOnClickListenerAspectj;
import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.event.RoadshowInfoTransEvent;
import com.cyralor.ppw.event.ReloadEvent;
import com.cyralor.ppw.event.SelectedIndexEvent;
import com.cyralor.ppw.interf.QaEventListener;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.VideoLiveManager;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.ui.extra.HomeKeyWatcher;
import com.cyralor.ppw.ui.extra.RoadshowPlayNotificationService;
import com.cyralor.ppw.ui.extra.WatchPasswordDialog;
import com.cyralor.ppw.ui.extra.RoadshowWatchProgressUploader;
import com.cyralor.ppw.ui.fragment.RoadshowLiveAskFragment;
import com.cyralor.ppw.ui.fragment.RoadshowLiveChatFragment;
import com.cyralor.ppw.ui.fragment.RoadshowLiveInfoFragment;
import com.cyralor.ppw.ui.helper.SharedBoardHelper;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.KeyboardUtils;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.AllContentShowLayout;
import com.cyralor.ppw.view.FunctionGuideHelper;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * Description:直播页面
 */
public class RoadshowDetailLiveActivity extends BaseActivity {
	/**
	 * Built once in the static initializer. Each click combines it with this activity and the
	 * clicked view to make the JoinPoint that is handed to the click aspect.
	 */
	private static JoinPoint.StaticPart onclickOfBtnsJoinPoint = null;

	@BindView(R.id.layout_titlebar_root)
	View mLayoutTitle;
	@BindView(R.id.tv_title)
	TextView mTitle;

	@BindView(R.id.videoImg)
	ImageView mVideoImg;
	@BindView(R.id.videoBtnPlay)
	ImageView mVideoBtnPlay;
	@BindView(R.id.videoLoading)
	View      mVideoLoading;
	@BindView(R.id.videoVideoView)
	GSVideoView mVideoVideoView;
	@BindView(R.id.videoDocView)
	GSDocViewGx mVideoDocView;

	@BindView(R.id.videoLayoutBottom)
	View mVideoLayoutBottom;
	@BindView(R.id.videoBottomSeekbar)
	SeekBar mVideoBottomSeekbar;
	@BindView(R.id.videoBottomTimeTotal)
	TextView mVideoBottomTimeTotal;
	@BindView(R.id.videoBottomViewChange)
	TextView mVideoBottomViewChange;
	@BindView(R.id.videoBottomFullscreen)
	ImageView mVideoBottomFullscreen;

	@BindView(R.id.layout_video_play)
	View mLayoutVideo;

	@BindView(R.id.roadshow_play_tabsContainer)
	ViewPager mTabsContainer;
	@BindView(R.id.point1)
	View mHintPoint1;
	@BindView(R.id.point2)
	View mHintPoint2;
	@BindView(R.id.tabsLayoutRoot)
	View mLayoutTabsRoot;
	@BindView(R.id.allContentLayout)
	AllContentShowLayout mAllContentShowLayout;

	//变量定义
	private static final long HIDE_DELAY_MILLIS = 5000;//5s
	/**
	 * Only showPlaying sets this to true, and resetVideoUi and showLoading clear it. It gates
	 * tap-to-toggle of the controls and keeps the elapsed-time timer running.
	 */
	private volatile boolean isVideoPlaying     = false;//是否正在播放视频
	/**
	 * Flipped at the end of toggleFullscreen. While it is true, back leaves fullscreen instead of
	 * closing the page.
	 */
	private volatile boolean isFullscreen       = false;//是否正在全屏显示
	/**
	 * Guards onVideoStarted so that onVideoBegin and onJoinResult cannot both initialise the
	 * views. startPlay and onLeave clear it, and onResume and onPause read it.
	 */
	private volatile boolean isPlayerStarted    = false;//是否已经完成过一次视频的所有初始化操作(顺利开播过一次)
	/**
	 * Once set, later startPlay calls, such as the one from onResume, skip the password dialog.
	 */
	private volatile boolean isPasswordVerified = false;//观看密码是否已输入过
	/**
	 * Set by the HomeKeyWatcher callbacks and cleared at the end of onResume. onPause reads it to
	 * decide whether to stop playback or start the notification service.
	 */
	private boolean isInBackground;//当前页面是否处于后台(HOME键退出)
	/**
	 * Scheduled begin time minus 30 minutes, so at the scheduled start the elapsed counter reads
	 * 1800 seconds.
	 */
	private long     playbackBaseMillis;//计时起点(毫秒)
	private HomeKeyWatcher homeKeyWatcher;
	/**
	 * Created lazily and reused, so stopService addresses the same component that startService
	 * launched.
	 */
	private Intent notificationIntent;//由此activity主动启动的NotifactionService

	private String roomId;
	private VideoLiveManager liveManager;
	private RoadshowDetailBean.DataBean roadshowData;
	/**
	 * Started with the room id only from onJoinError, and stopped in onDestroy.
	 */
	private RoadshowWatchProgressUploader liveStatusController;

	/**
	 * The order must match the fragments added in initView. Indices 1 and 2 are the tabs that own
	 * the hint dots point1 and point2.
	 */
	private static final List<String> TAB_TITLES = Arrays.asList("路演信息", "聊天", "提问");

	static {
		// Runs at class load, so the join point exists before any click can reach onclickOfBtns.
		initOnclickJoinPoint();
	}

	@Override
	protected boolean isSwipeBackEnabled() {
		return false;
	}

	@Override
	protected int getContentViewResId() {
		// The flag is set while the content view is being chosen, so the screen stays awake for
		// this page's whole lifetime.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);//添加常亮显示flag(防止屏幕息屏)
		return R.layout.activity_roadshow_detail_live;
	}

	@Override
	protected void initView() {
		// The page finishes unless the event exists, carries non-empty latestContent and has
		// currentState equal to 3.
		RoadshowClickEvent mRoadshowClickEvent = getIntent().getParcelableExtra("key_intent_jump_data");
		if (mRoadshowClickEvent == null
		|| TextUtils.isEmpty(mRoadshowClickEvent.latestContent) || mRoadshowClickEvent.currentState != 3) {
			finish();
			return;
		}
		// The room id, title, image and begin time all come from basic_dic, so a parse failure or
		// a missing basic_dic also finishes the page.
		roadshowData = JsonManager.fromJson(mRoadshowClickEvent.latestContent, RoadshowDetailBean.DataBean.class);
		if (roadshowData == null || roadshowData.getBasic_dic() == null) {
			finish();
			return;
		}
		this.roomId = roadshowData.getBasic_dic().getRoom_id();

		liveStatusController = new RoadshowWatchProgressUploader();
		liveManager = new VideoLiveManager();

		//tabs
		IndicatorUtil.bindAdjustableTitles(this, TAB_TITLES, (MagicIndicator) findView(R.id.roadshow_play_tabs), mTabsContainer, UiUtil.dp2px(3.0F), true);

		List<Fragment> fragments = new ArrayList<>();
		// Each fragment gets its own serialized JSON copy of the data, not a shared object.
		fragments.add(RoadshowLiveInfoFragment.newInstance(JsonManager.toJson(roadshowData)));
		fragments.add(RoadshowLiveChatFragment.newInstance(JsonManager.toJson(roadshowData)));
		fragments.add(RoadshowLiveAskFragment.newInstance(JsonManager.toJson(roadshowData)));
		mTabsContainer.setAdapter(new FragmentListAdapter(getSupportFragmentManager(), fragments).setTitles(TAB_TITLES));
		// A limit equal to the tab count keeps every tab's fragment alive while the user swipes
		// between them.
		mTabsContainer.setOffscreenPageLimit(TAB_TITLES.size());
		mTabsContainer.addOnPageChangeListener(pageChangeListener);
		mTabsContainer.setCurrentItem(0);

		//功能指南
		new FunctionGuideHelper(this).showGuides();

		initVideoViews();

		// Runs last because it needs the bound views, the switch-button label and liveManager, all
		// prepared above.
		startPlay();
	}

	/**
	 * Returns the manager created in initView; it is null before initView runs or if initView
	 * finished early.
	 */
	public VideoLiveManager getLiveManager() {
		return this.liveManager;
	}

	//初始化控件
	public void initVideoViews() {
		mTitle.setText(roadshowData.getBasic_dic().getRoom_title());
		findView(R.id.iv_title_left_1).setVisibility(View.GONE);
		((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.icon_share_white_2);
		mLayoutTitle.setBackgroundResource(R.drawable.roadshow_gradient_up);
		mTitle.setTextColor(Color.WHITE);
		findView(R.id.title_devider_line).setVisibility(View.GONE);
		// The cover image stays visible until showPlaying hides it.
		ImageLoader2.load(roadshowData.getBasic_dic().getRoom_image(), mVideoImg, R.drawable.smw_default_banner_roadshow);
		resetVideoUi();

		// Nothing in this class enables the seek bar again; the bottom bar only reports elapsed
		// time.
		mVideoBottomSeekbar.setEnabled(false);

		//计算计时起点：直播开始时间提前30分钟
		long roadshowTimeMillis = roadshowData.getBasic_dic().getBegin_timestamp() * 1000L;//时间戳是秒单位
		long readyTimeSpanMillis = 30 * 60 * 1000L; //直播开始前能提前进入的时间(毫秒)
		playbackBaseMillis = roadshowTimeMillis - readyTimeSpanMillis;
	}

	//开始播放
	private void startPlay() {
		// Cleared so that the next onVideoBegin or onJoinResult runs onVideoStarted again instead
		// of returning early.
		isPlayerStarted = false;

		RoadshowDetailBean.DataBean.VideoDicBean videoData = roadshowData.getVideo_dic();
		if (videoData == null) {
			finish();
			return;
		}

		// The label names the view the button will switch to. In document mode it offers video;
		// otherwise it offers the document. switchVideoAndDoc reads this text back.
		if ("document".equals(videoData.getVideo_flag())) {
			this.mVideoBottomViewChange.setText(R.string.roadshow_btn_video);
		} else {
			this.mVideoBottomViewChange.setText(R.string.roadshow_btn_doc);
		}

		String watchPassword = videoData.getWatch_password();
		// With no password, or one already verified, the page joins at once. Otherwise the dialog
		// below runs and startPlay is called again afterwards.
		if (TextUtils.isEmpty(watchPassword) || isPasswordVerified) {
			resetVideoUi();
			String liveId = videoData.getLive_id();
			if (TextUtils.isEmpty(liveId)) {
				UiUtil.showToast("未找到当前直播ID");
				finish();
				return;
			}

			// Clears what was last rendered in both views before they are bound to the player
			// again.
			mVideoVideoView.renderDefault();
			mVideoDocView.resetDocPage();
			mVideoDocView.setOnDocViewClickedListener(docViewClickListener);

			// Both views are attached to the player before join, so the stream has surfaces to
			// draw into once it starts.
			liveManager.getPlayer().setGSVideoView(mVideoVideoView);
			liveManager.getPlayer().setGSDocViewGx(mVideoDocView);

			showLoading();
			// The listener is set before join, so join's callbacks reach liveListener.
			liveManager.setListener(liveListener);
			liveManager.join(liveId,
					videoData.getLogin_name(),
					videoData.getLogin_password(),
					videoData.getWatch_password(),
					videoData.getLive_name());
			return;
		}

		// A correct password sets the flag and calls startPlay again, which now takes the join
		// branch. A wrong one changes nothing and leaves the default UI showing.
		new WatchPasswordDialog().showWatchPasswordInput(this, watchPassword, isCorrect -> {
			if (isCorrect) {
				isPasswordVerified = true;
				startPlay();
			}
		});
	}

	/**
	 * 视频开始播放
	 */
	private void onVideoStarted() {
		if (isPlayerStarted) {//播放器已经初始化过了，不再重复初始化
			return;
		}

		isPlayerStarted = true;

		// Everything below is skipped when the video view is not bound, although isPlayerStarted
		// has already been set.
		if (this.mVideoVideoView != null) {
			mVideoVideoView.renderDefault();
			mVideoDocView.resetDocPage();
			// The first visible surface follows video_flag, which agrees with the button label set
			// in startPlay.
			if ("document".equals(roadshowData.getVideo_dic().getVideo_flag())) {
				this.mVideoDocView.setVisibility(View.VISIBLE);
				this.mVideoVideoView.setVisibility(View.GONE);
			} else {
				this.mVideoDocView.setVisibility(View.GONE);
				this.mVideoVideoView.setVisibility(View.VISIBLE);
			}

			showPlaying();
			// Removing before posting keeps a single timer chain running when playback restarts.
			UiUtil.removeMainCallbacks(elapsedTimeUpdater);
			UiUtil.postOnMain(elapsedTimeUpdater);

			//五秒后隐藏顶部和底部操作栏
			UiUtil.postDelayedOnMain(() -> {
				if (mLayoutTitle != null) {
					mLayoutTitle.setVisibility(View.GONE);
					mVideoLayoutBottom.setVisibility(View.GONE);
				}
			}, HIDE_DELAY_MILLIS);
		}
	}

	/**
	 * 视频无法播放时重置UI(缺省状态)
	 */
	private void resetVideoUi() {
		// Only the title view is null-checked, and every other view here is touched under that
		// same check.
		if (mLayoutTitle != null) {
			mLayoutTitle.setVisibility(View.VISIBLE);
			mVideoImg.setVisibility(View.VISIBLE);
			mVideoBtnPlay.setVisibility(View.VISIBLE);

			mVideoLayoutBottom.setVisibility(View.GONE);
			mVideoLoading.setVisibility(View.GONE);
			// Clearing the flag also ends the elapsed-time timer on its next tick and turns off
			// tap-to-toggle.
			isVideoPlaying = false;
		}
	}

	/**
	 * 视频加载动画UI
	 */
	public void showLoading() {
		if (mVideoLoading != null) {
			mVideoLoading.setVisibility(View.VISIBLE);
			mVideoBtnPlay.setVisibility(View.GONE);
			// Loading counts as not playing, so taps on the video area do nothing until
			// showPlaying runs.
			isVideoPlaying = false;
		}
	}

	/**
	 * 视频正在播放时的UI
	 */
	private void showPlaying() {
		if (mVideoLoading != null) {
			mVideoLoading.setVisibility(View.GONE);
			mVideoBtnPlay.setVisibility(View.GONE);
			mVideoImg.setVisibility(View.GONE);
			// This is the only place that turns on the tap toggle and the timer's repeat
			// condition.
			isVideoPlaying = true;
		}
	}

	/**
	 * 视频与文档切换
	 */
	private void switchVideoAndDoc() {
		if (this.mVideoBottomViewChange != null) {
			// The label decides the direction. A "video" label means the document is showing, so
			// the video is shown and the label changes to offer the document, and the reverse.
			if (TextUtils.equals(mVideoBottomViewChange.getText().toString(), getString(R.string.roadshow_btn_video))) {
				this.mVideoVideoView.setVisibility(View.VISIBLE);
				this.mVideoDocView.setVisibility(View.GONE);
				this.mVideoBottomViewChange.setText(R.string.roadshow_btn_doc);
			} else {
				this.mVideoVideoView.setVisibility(View.GONE);
				this.mVideoDocView.setVisibility(View.VISIBLE);
				this.mVideoBottomViewChange.setText(R.string.roadshow_btn_video);
			}
		}
	}

	//隐藏显示控制栏切换
	private void toggleControls() {
		if (this.mLayoutTitle == null) {
			return;
		}

		// Showing the bars schedules an auto-hide after 5 s. Hiding them by hand cancels any
		// pending auto-hide first.
		if (this.mLayoutTitle.getVisibility() == View.GONE) {
			mLayoutTitle.setVisibility(View.VISIBLE);
			mVideoLayoutBottom.setVisibility(View.VISIBLE);
			UiUtil.postDelayedOnMain(hideControlsRunnable, HIDE_DELAY_MILLIS);
		} else {
			UiUtil.removeMainCallbacks(hideControlsRunnable);
			mLayoutTitle.setVisibility(View.GONE);
			mVideoLayoutBottom.setVisibility(View.GONE);
		}
	}

	@OnClick({R.id.btn_back, R.id.videoBottomFullscreen, R.id.videoBottomViewChange, R.id.videoBtnPlay, R.id.layout_video_play, R.id.iv_title_right_1})
	public void onclickOfBtns(View view) {
		try {
			// The JoinPoint records this activity as target and the view as argument. The aspect
			// call sits in finally, so it runs even when a handler throws.
			JoinPoint joinPoint = Factory.makeJP(onclickOfBtnsJoinPoint, this, this, view);
			try {
				switch (view.getId()) {
					case R.id.videoBtnPlay:
						startPlay();
						break;
					case R.id.btn_back:
						onBackPressed();
						break;
					case R.id.iv_title_right_1:
						share();
						break;
					case R.id.layout_video_play:
						// Taps on the video area toggle the bars only while playing.
						if (this.isVideoPlaying) toggleControls();
						break;
					case R.id.videoBottomFullscreen://全屏显示/退出全屏
						toggleFullscreen();
						break;
					case R.id.videoBottomViewChange:
						// Switching is ignored until the player has started once.
						if (isPlayerStarted) switchVideoAndDoc();
						break;
					default:
						break;
				}
			} finally {
				ViewOnClickListenerAspectj.aspectOf().onButterknifeClickAOP(joinPoint);
			}
		} catch (Throwable thrown) {
			// Passes any Throwable on unchecked, without wrapping it.
			throw rethrow(thrown);
		}
	}

	//全屏显示与退出全屏切换
	private void toggleFullscreen() {
		// Leaving fullscreen: the data area comes back, the fullscreen and no-limits window flags
		// are cleared, the page returns to portrait and the status bar is tinted black.
		if (isFullscreen) {
			this.mVideoBottomFullscreen.setImageResource(R.drawable.icon_full_screen_go);
			findView(R.id.layoutVideoData).setVisibility(View.VISIBLE);

			android.view.WindowManager.LayoutParams attr = getWindow().getAttributes();
			attr.flags &= (~android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
			getWindow().setAttributes(attr);
			getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);

			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
			getSystemBarTint().setStatusBarTintColor(UiUtil.getColor(R.color.black));
		} else {
			// Entering fullscreen: the navigation bar is hidden, the data area is hidden, the
			// window is laid out without limits, and the page turns to landscape with a
			// transparent status bar.
			this.mVideoBottomFullscreen.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
			this.mVideoBottomFullscreen.setImageResource(R.drawable.icon_full_screen_back);
			findView(R.id.layoutVideoData).setVisibility(View.GONE);

			android.view.WindowManager.LayoutParams attr = getWindow().getAttributes();
			attr.flags |= android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
			getWindow().setAttributes(attr);
			getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
			getSystemBarTint().setStatusBarTintColor(UiUtil.getColor(R.color.transparent));
		}

		ViewGroup.LayoutParams paramsRoot = mLayoutVideo.getLayoutParams();
		paramsRoot.width = ViewGroup.LayoutParams.MATCH_PARENT;
		// isFullscreen still holds the old state here, so leaving fullscreen picks this height and
		// entering it picks MATCH_PARENT. Example: width 1080 px times 9/20 gives 486 px.
		int tmpHeight = DeviceInfo.screenWidth * 9 / 20;
		paramsRoot.height = isFullscreen ? tmpHeight : (ViewGroup.LayoutParams.MATCH_PARENT);
		mLayoutVideo.setLayoutParams(paramsRoot);
		// Flipped last because the height choice above depends on the state before the toggle.
		isFullscreen = !isFullscreen;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * 主动调用分享
	 */
	@Subscribe
	public void onEventNeedShare(ReloadEvent event) {
		Activity topActivity = MyApp.getInstance().getTopActivity();
		// Compares simple class names, so the share board opens only when this page is the top
		// activity.
		if (topActivity != null && topActivity.getClass().getSimpleName().equals(RoadshowDetailLiveActivity.class.getSimpleName())) {
			share();
		}
	}

	/**
	 * 各个版块通信事件
	 */
	@Subscribe
	public void onEventOfInfosTrans(RoadshowInfoTransEvent event) {
		// Types 1, 2 and 3 show rich text, open the about page with roomId, and share. Any other
		// type is ignored.
		switch (event.type) {
			case 1://展示富文本信息
				mAllContentShowLayout.showWithTitle(event.title, event.content);
				break;
			case 2://进入路演简介界面
				ActivityNavigator.with(this).start(roomId, RoadshowDetailAboutMoreActivity.class);
				break;
			case 3://点击分享
				share();
				break;
			default:
				break;
		}
	}

	@Subscribe
	public void onEventWhenMsgCome(SelectedIndexEvent event) {
		// A dot appears only for tab 1 or 2 and only when that tab is not the one selected. Index
		// 0 never gets a dot.
		if (mTabsContainer != null && event.index != mTabsContainer.getCurrentItem()) {
			if (event.index == 1) {
				mHintPoint1.setVisibility(View.VISIBLE);
			}
			else if (event.index == 2) {
				mHintPoint2.setVisibility(View.VISIBLE);
			}
		}
	}

	private SharedBoardHelper shareHelper;
	/**
	 * Created on first share and reused. It also receives permission and activity results below
	 * and is destroyed in onDestroy.
	 */
	private void share() {
		if (this.shareHelper == null) {
			this.shareHelper = new SharedBoardHelper(this);
		}
		this.shareHelper.showShareBoard("roadshow", roomId);
	}

	//点击返回退出
	@Override
	public void onBackPressed() {
		// Back works in order: leave fullscreen, then close the content overlay, then hide the
		// keyboard and finish.
		if (isFullscreen) {
			toggleFullscreen();
		} else if (this.mAllContentShowLayout != null && mAllContentShowLayout.isVisible()) {
			mAllContentShowLayout.hide();
		} else {
			KeyboardUtils.hideSoftInput(findView(R.id.btn_back));
			finish();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Restarts only if playback had begun and the page was not left with Home or recent apps.
		// In that case onPause did not stop the stream.
		if (isPlayerStarted && !isInBackground) {
			startPlay();//恢复播放
		}
		if (homeKeyWatcher == null) {
			homeKeyWatcher = new HomeKeyWatcher(this);
		}
		// A new listener replaces the old one on every resume, and both keys mark the page as
		// backgrounded.
		homeKeyWatcher.setListener(new HomeKeyWatcher.HomeKeyListener() {
			@Override
			public void onHomeKey() {
				isInBackground = true;
			}

			@Override
			public void onRecentAppsKey() {
				isInBackground = true;
			}
		});
		// Back in the foreground, any notification service this page started is stopped.
		toggleNotificationService(false);
		homeKeyWatcher.register();
		// Cleared after registering, so each pause starts from the foreground state unless a Home
		// or recent-apps key arrives.
		isInBackground = false;

		TrackManager.onPageStart(String.format(AppRoutes.PAGE_ROADSHOW_LIVE, roomId));
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Playback is stopped only when the pause did not come from Home or recent apps; otherwise
		// it keeps running.
		if (isPlayerStarted && !isInBackground) {
			resetVideoUi();
			liveManager.stop();
		}
		homeKeyWatcher.unregister();
		// Starts the notification service when backgrounded and stops it otherwise.
		toggleNotificationService(isInBackground);

		TrackManager.onPageEnd(String.format(AppRoutes.PAGE_ROADSHOW_LIVE, roomId));
	}

	/**
	 * 启动或停止由当前activity主动启动的notification服务
	 *
	 * @param toShow 是否启动NotificationService
	 */
	private void toggleNotificationService(boolean toShow) {
		if (notificationIntent == null) {
			notificationIntent = new Intent(this, RoadshowPlayNotificationService.class);
		}

		// The extra is rewritten with the current data as JSON on every call, for starts and stops
		// alike.
		notificationIntent.putExtra("key_intent_jump_data", JsonManager.toJson(roadshowData));
		if (toShow) {
			startService(notificationIntent);
		} else {
			stopService(notificationIntent);
		}
	}

	@Override
	protected void onDestroy() {
		if (liveManager != null) {
			// Releases the player before the other helpers and before the superclass teardown.
			liveManager.release();
		}
		if (shareHelper != null) {
			shareHelper.onDestroy();
		}
		if (mTabsContainer != null) {
			mTabsContainer.clearOnPageChangeListeners();
		}
		if (liveStatusController != null) {
			liveStatusController.stop();
		}
		if (notificationIntent != null) {
			// Stops the service even if the page is destroyed while backgrounded.
			stopService(notificationIntent);
		}
		super.onDestroy();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		if (this.shareHelper != null) {
			// Forwarded so the share board can finish permission requests it made.
			shareHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (this.shareHelper != null) {
			// Forwarded so the share board receives results from activities it launched.
			shareHelper.onActivityResult(requestCode, resultCode, data);
		}
	}

	//----------------------------------路演流程推进----------------------------------

	/**
	 * 路演直播各种流程事件监听(主要是视频/直播相关)
	 */
	private QaEventListener liveListener = new QaEventListener() {
		@Override
		public void onVideoBegin() {
			// Both this callback and onJoinResult call onVideoStarted; the isPlayerStarted guard
			// lets only the first one initialise.
			onVideoStarted();//视频开始初始化
		}

		@Override
		public void onJoinResult(int errorCode, int vod, int sms) {
			// The error code and the other two arguments are not checked here.
			onVideoStarted();
		}

		@Override
		public void onVideoEnd() {
			resetVideoUi();//播放结束
		}

		@Override
		public void onJoinError(String errMsg) {
			if (!TextUtils.isEmpty(errMsg)) {
				UiUtil.showToast(errMsg);
				resetVideoUi();
			}
			// Runs on every join error, with or without a message.
			liveStatusController.start(roomId, null);
		}

		@Override
		public void onPlayError(String errMsg) {
			if (!TextUtils.isEmpty(errMsg)) {
				UiUtil.showToast(errMsg);
				resetVideoUi();
			}
		}

		@Override
		public void onLeave(String errMsg) {
			if (!TextUtils.isEmpty(errMsg)) {
				UiUtil.showToast(errMsg);
				resetVideoUi();
			}
			// Cleared so onResume will not restart the stream and the next begin callback
			// initialises again.
			isPlayerStarted = false;
		}
	};

	/** 更新暂定当前播放的时长 */
	private Runnable elapsedTimeUpdater = new Runnable() {
		@Override
		public void run() {
			if (mVideoBottomTimeTotal != null && isVideoPlaying) {
				// Each tick computes now minus the base in milliseconds, shown as seconds.
				// Example: 45 minutes past the base gives 2,700,000 ms, which is 2700 s.
				long playedMillis = DateUtils.getCurrentTimeMillis() - playbackBaseMillis;
				mVideoBottomTimeTotal.setText(NumberUtil.formatSeconds(playedMillis / 1000));
				// Reposts itself every 1000 ms while playing. The else branch ends the chain once
				// playback stops.
				UiUtil.postDelayedOnMain(this, 1000);
			} else {
				UiUtil.removeMainCallbacks(this);
			}
		}
	};

	/**隐藏底部，顶部操作按钮*/
	private Runnable hideControlsRunnable = new Runnable() {
		@Override
		public void run() {
			// Removes any other queued copies so a single run settles the bars.
			UiUtil.removeMainCallbacks(hideControlsRunnable);
			if (mLayoutTitle != null && mVideoLayoutBottom != null) {
				mLayoutTitle.setVisibility(View.GONE);
				mVideoLayoutBottom.setVisibility(View.GONE);
			}
		}
	};

	/**视频区域点击监听*/
	private OnDocViewEventListener docViewClickListener = new OnDocViewEventListener() {
		@Override
		public boolean onDoubleClicked(IGSDocView docView) {
			return false;
		}

		@Override
		public boolean onSingleClicked(IGSDocView docView) {
			// A single tap on the document toggles the bars while playing and returns true to
			// consume the tap. Otherwise it returns false.
			if (isVideoPlaying) {
				toggleControls();//当前正在播放视频时，显示/隐藏底部操作栏
				return true;
			} else {
				return false;
			}
		}

		@Override
		public boolean onEndHDirection(IGSDocView docView, int index, int count) {
			return false;
		}
	};

	/** 底部TAB切换处理 */
	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

		@Override
		public void onPageSelected(int position) {
			// Selecting tab 1 or 2 hides its dot with INVISIBLE; tab 0 has no dot.
			if (position == 1) {
				mHintPoint1.setVisibility(View.INVISIBLE);
			} else if (position == 2) {
				mHintPoint2.setVisibility(View.INVISIBLE);
			}
		}

		@Override
		public void onPageScrollStateChanged(int state) {}
	};

	/** AspectJ 点击事件织入点 */
	private static void initOnclickJoinPoint() {
		// Describes onclickOfBtns as a method execution with modifier "1", one View parameter
		// named view, and a void return.
		Factory factory = new Factory("RoadshowDetailLiveActivity.java", RoadshowDetailLiveActivity.class);
		onclickOfBtnsJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onclickOfBtns",
				"com.cyralor.ppw.ui.activity.RoadshowDetailLiveActivity", "android.view.View", "view", "", "void"), 347);
	}

	/**
	 * The unchecked generic cast lets a checked Throwable leave without being declared. The
	 * RuntimeException return type lets callers write throw rethrow(...).
	 */
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
