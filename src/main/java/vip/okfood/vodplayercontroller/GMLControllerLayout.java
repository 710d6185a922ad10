/*
 * Builds and drives the on-screen player controls inside a GestureMaskLayout: it inflates the
 * panel, sends button clicks to the PlayerControls callback, and reads PlayerState to show
 * progress. A LayoutHandler on the constructing thread's looper carries two messages. MSG_TICK
 * polls position, buffer and completion once a second. MSG_HIDE hides the title and bottom bars
 * five seconds after it is posted. The expected order is construct, then updateViews to reset to
 * the stopped state, then a play tap, which runs startPlay once the player is ready and starts the
 * ticker; release drops every pending message. The flags locked, seeking and gestureActive decide
 * whether the bars may be toggled or hidden.
 */
package vip.okfood.vodplayercontroller;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.ref.WeakReference;

/**
 * 控制面板布局
 */
@SuppressLint("SetTextI18n")
class GMLControllerLayout implements View.OnClickListener {

    private Context context;
    private GMLInterface.PlayerState playerInfo;
    private GMLInterface.PlayerControls playerCallback;
    private GestureMaskLayout maskLayout;
    private View rootView;

    /**
     * Holds the controller only through a weak reference, so queued tick or hide messages do not
     * keep it reachable.
     */
    private LayoutHandler handler; // 隐藏控制面板, 主界面时钟
    private static final int MSG_HIDE = 4097; // 隐藏界面UI
    private static final int MSG_TICK = 4098; // 每秒钟更新一次界面
    private static final int TICK_INTERVAL_MS = 1000;
    /**
     * Delay between posting MSG_HIDE and hiding the bars; both scheduleHide and resetHideTimer use
     * it.
     */
    private static final long HIDE_DELAY_MS = 5000;

    /**
     * Written by GestureMaskLayout on every finger-up, before the tap reaches child views; while
     * true, a tap on the spare area does not toggle the bars.
     */
    private boolean gestureActive;
    /**
     * Cleared by updateViews and set by the first tick that sees the player prepared; the
     * play/pause button uses it to choose between a full start and a plain resume.
     */
    private boolean dataLoaded; // 只在第一次播放准备完成时设置数据

    /*******************************************************************************************************/

    private ImageView thumbView; // 视频预览
    private ImageView playButton; // 开始播放按钮

    private View titleLayout; // title layout
    private ImageView goBackButton;
    private ImageView goBackAlwaysButton;
    private TextView titleView;
    private ImageView shareButton;
    private ImageView danmuButton; // 显示弹幕
    private ImageView menuButton; // 弹出更多操作菜单面板

    private LinearLayout bottomLayout; //bottom layout
    private ImageView playOrPauseButton;
    private TextView currentTimeView;
    private SeekBar seekBar;
    private TextView totalTimeView;
    private ImageView fullscreenButton;
    private ProgressBar cachingProgress; //中间加载等待 UI

    private ImageView lockButton; //锁定控制面板按钮
    private ImageView captureButton; //截屏

    private GestureMenuPopup menu; // 设置菜单面板UI
    private GMLDanmuView danmuView;
    /*******************************************************************************************************/

    /**
     * set play progress.
     *
     * @param times    time string like 00:00
     * @param progress progress
     */
    void updateProgress(String times, int progress) {
        // The progress must be in the seek bar's units, whose max onTimeTick sets to the player
        // duration.
        currentTimeView.setText(times);
        seekBar.setProgress(progress);
    }

    /**
     * 锁定控制面板, 保持状态不变
     */
    boolean locked = false;


    /**
     * 控制面板
     *
     * @param controlLayout 控制层容器
     */
    @SuppressLint("ClickableViewAccessibility")
    GMLControllerLayout(@NonNull GestureMaskLayout controlLayout, @NonNull GMLInterface.PlayerState playerInfo, @NonNull GMLInterface.PlayerControls playerCallback) {

        this.maskLayout = controlLayout;
        this.playerInfo = playerInfo;
        this.playerCallback = playerCallback;

        this.context = maskLayout.getContext();
        // Inflated without attaching, then added at the end of the constructor with explicit
        // match-parent parameters.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.gml_lay_controller, this.maskLayout, false);

        thumbView = rootView.findViewById(R.id.videoThumb);
        playButton = rootView.findViewById(R.id.btnPlay);
        titleLayout = rootView.findViewById(R.id.layoutTitle);
        goBackButton = rootView.findViewById(R.id.titleBtnGoBack);
        goBackAlwaysButton = rootView.findViewById(R.id.titleBtnGoBackAlways);
        titleView = rootView.findViewById(R.id.title);
        shareButton = rootView.findViewById(R.id.titleBtnShare);
        danmuButton = rootView.findViewById(R.id.titleBtnDanmu);
        menuButton = rootView.findViewById(R.id.titleBtnMenu);
        bottomLayout = rootView.findViewById(R.id.layoutBottom);
        playOrPauseButton = rootView.findViewById(R.id.bottomPlayOrPause);
        currentTimeView = rootView.findViewById(R.id.bottomCurrentTime);
        seekBar = rootView.findViewById(R.id.bottomSeekbar);
        totalTimeView = rootView.findViewById(R.id.bottomTotalTime);
        fullscreenButton = rootView.findViewById(R.id.bottomBtnFullscreen);
        cachingProgress = rootView.findViewById(R.id.cachingUI);
        lockButton = rootView.findViewById(R.id.btnLock); // 锁定控制面板
        captureButton = rootView.findViewById(R.id.btnCapture); // 截屏
        danmuView = rootView.findViewById(R.id.danmu_view); // 弹幕

        // Initial state: the title shows and the bottom bar stays hidden until updateViews makes
        // it visible.
        titleLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.GONE);
        goBackButton.setOnClickListener(this);
        goBackAlwaysButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        danmuButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        playOrPauseButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        playOrPauseButton.setSelected(false);
        fullscreenButton.setSelected(false);
        seekBar.setOnSeekBarChangeListener(seekBarListener);
        cachingProgress.setVisibility(View.GONE);
        playButton.setVisibility(View.VISIBLE);

        lockButton.setOnClickListener(this);
        lockButton.setImageResource(R.drawable.gml_icon_screen_unlock);
        captureButton.setOnClickListener(this);

        // Created after all views are looked up, because tick and hide messages touch them.
        this.handler = new LayoutHandler(this);


        // Tapping the empty middle area is the only way to show or hide the bars by hand.
        rootView.findViewById(R.id.layoutSpare).setOnClickListener(v -> toggleControls());


        // These four buttons start hidden; their click handling stays wired.
        menuButton.setVisibility(View.GONE);
        lockButton.setVisibility(View.GONE);
        captureButton.setVisibility(View.GONE);
        danmuButton.setVisibility(View.GONE);


        // -1 is MATCH_PARENT for both width and height.
        this.maskLayout.addView(rootView, new FrameLayout.LayoutParams(-1, -1));

    }

    /**
     * 更新控制panel数据展示. 界面执行播放操作之后的第一个动作
     * 1. bind views. 2. init data.
     */
    void updateViews() {
        // Stops the player right after binding, so calling this during playback returns everything
        // to the not-started state.
        playerCallback.bindViews(titleView, thumbView);
        playerCallback.stop(); // stop first.
        // The hide message is separate from the tick message, so stopping the ticker next does not
        // cancel the scheduled hide.
        scheduleHide();//定时隐藏控制栏
        stopTicker(); // 停止进度更新

        // init data
        currentTimeView.setText("00:00");
        totalTimeView.setText("00:00");
        seekBar.setProgress(0);
        seekBar.setSecondaryProgress(0);

        //set up ui
        cachingProgress.setVisibility(View.GONE);//缓冲进度条
        playButton.setVisibility(View.VISIBLE);//播放 按钮
        thumbView.setVisibility(View.VISIBLE);
        titleLayout.setVisibility(View.VISIBLE);
        bottomLayout.setVisibility(View.VISIBLE);
        // Left enabled so a tap on it before the first play goes through the dataLoaded == false
        // branch in onClick, which clicks the big play button.
        playOrPauseButton.setEnabled(true);
        playOrPauseButton.setSelected(false); // default status.

        // 重置数据载入标记
        dataLoaded = false;

    }

    /**
     * 在可见 和 播放情况下, 切换控制面板显示状态
     * Change layout title & bottom visibility.
     */
    private void toggleControls() {
        boolean show = false;
        // Returns early while paused, during a drag gesture, while the seek bar is dragged, or
        // when locked; after a pause the bars therefore stay as they are.
        if (!playerInfo.isPlaying() || gestureActive || seeking || locked) {
            return;
        }
        // The title bar's visibility stands for both bars, since they are always shown and hidden
        // together here.
        if (titleLayout.getVisibility() == View.VISIBLE) {
            titleLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
            this.scheduleHide();
        } else {
            titleLayout.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
            // Showing the bars restarts the five-second countdown so they hide again if left
            // alone.
            this.resetHideTimer();
            show = true;
        }
        Logger.logDebug("changeLayoutTitleBottomVisible: " + (show ? "show" : "hide"));
    }

    /**
     * 设置 正处于手势调节中(播放进度,亮度,音量)
     * Set gesture active or not.
     *
     * @param gestureActive yes or no
     */
    void setGestureActive(boolean gestureActive) {
        this.gestureActive = gestureActive;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // One listener serves every button; the view id selects the action.
        if (id == R.id.titleBtnGoBack || id == R.id.titleBtnGoBackAlways) {
            // 返回
            maskLayout.interceptBack();
        } else if (id == R.id.titleBtnShare) {
            // 视频分享
            playerCallback.onShare();
        } else if (id == R.id.titleBtnDanmu) {
            // 显示隐藏弹幕
            toggleDanmu();
        } else if (id == R.id.titleBtnMenu) {
            // 弹出更多操作菜单面板
            if (menu == null) {
                // Created on the first menu tap and reused afterwards.
                menu = new GestureMenuPopup(maskLayout, playerInfo, playerCallback);
            }
            menu.showMenu();
        } else if (id == R.id.btnPlay) {
            //播放按钮
            if (AppUtils.isWifiConnected(context)) {
                // 当前是wifi环境直接播放
                startPlay();
            } else {
                startPlay();
            }
        } else if (id == R.id.bottomPlayOrPause) {
            // 暂停视频播放
            if (playerInfo.isPlaying()) {
                // Unselected means the paused look; the ticker is stopped so the seek bar freezes,
                // and the bars are forced visible. The scheduled hide then does nothing, because
                // hideControls only hides while playing.
                playOrPauseButton.setSelected(false);
                playerCallback.pause();
                stopTicker(); // 关闭控制面板更新
                scheduleHide();//控制栏到时消失
                titleLayout.setVisibility(View.VISIBLE);
                bottomLayout.setVisibility(View.VISIBLE);
            } else {
                // 继续播放视频
                playOrPauseButton.setSelected(true);
                // Before the first prepare there is no duration yet, so the tap runs the big play
                // button's branch, which calls startPlay.
                if (!dataLoaded) {
                    // first play. 首次播放, 执行播放按钮操作, 配置UI
                    playButton.performClick();
                } else {
                    // The ticker restarts so position updates and completion checks resume.
                    playerCallback.resume();
                    startTicker(); // 开启控制面板更新
                }
            }
        } else if (id == R.id.bottomBtnFullscreen) {
            // 设置全屏 和 取消全屏
            boolean landscape = AppUtils.isLandscape(context);
            // Passes the current orientation: true means leave fullscreen. In landscape the screen
            // goes to portrait; in portrait it goes to landscape and fullscreen.
            setFullscreen(landscape);
        } else if (id == R.id.btnLock) {
            // 锁定当前控制面板状态
            toggleLock();
        } else if (id == R.id.btnCapture) {
            // 播放器视频屏幕截图 操作
            playerCallback.capture(bitmap -> {
                // Shows the captured frame in a wrap-content popup. With a 1080 px wide mask and
                // 100 dp equal to 300 px, the x offset is 780 and the y offset is half the mask
                // height.
                PopupWindow screenPopup = new PopupWindow(AppUtils.getActivity(context));
                screenPopup.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
                screenPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(context).inflate(R.layout.gml_lay_screen_capture, maskLayout, false);
                ((ImageView) view.findViewById(R.id.screenCapturedImg)).setImageBitmap(bitmap);
                screenPopup.setContentView(view);
                screenPopup.setOutsideTouchable(true);
                screenPopup.setFocusable(true);
                int xPos = maskLayout.getWidth() - AppUtils.dpToPx(context, 100);
                screenPopup.showAtLocation(maskLayout, Gravity.CENTER_VERTICAL, xPos, maskLayout.getHeight() / 2);
            });
        }
    }

    /**
     * 弹出非wifi播放提示
     */
    private void showNonWifiDialog() {
        // The positive button starts playback through startPlay; with cancelable false, only the
        // two buttons close the dialog.
        AlertDialog.Builder builder =
                new AlertDialog.Builder(new WeakReference<>(AppUtils.getActivity(context)).get())
                        .setTitle("提示")
                        .setMessage("当前网络为非WiFi环境，是否继续播放?")
                        .setNegativeButton("不了", (dialogInterface, i) -> dialogInterface.dismiss())
                        .setPositiveButton("继续播放", (dialogInterface, i) -> {
                            dialogInterface.dismiss();
                            startPlay();
                        }).setCancelable(false);
        builder.create().show();
    }

    /**
     * 弹幕控制
     */
    private boolean danmuOn;

    private void toggleDanmu() {
        // The button and the danmu view take the new state before the flag flips, so the first tap
        // turns sending on. The view ignores the request until it has finished preparing.
        danmuButton.setSelected(!danmuOn);
        danmuView.setSending(!danmuOn);
        danmuOn = !danmuOn;
    }

    /**
     * 播放准备完成之后 执行操作
     */
    private void startPlay() {
        // Everything below runs only once the callback reports the player ready.
        playerCallback.runWhenReady(() -> {
            // Play/pause stays disabled and the spinner visible until the first tick after prepare
            // re-enables and hides them.
            playOrPauseButton.setEnabled(false);//按钮控制失效
            playButton.setVisibility(View.GONE);
            cachingProgress.setVisibility(View.VISIBLE);
            startTicker(); // 开启控制面板更新(初始化播放)
            playerCallback.start();
            playOrPauseButton.setSelected(true);//当前状态为正在播放状态
        });
    }

    /**
     * 锁定控制面板
     */
    private void toggleLock() {
        // Branches read the old value. Locking swaps the icon and hides both bars, and
        // GestureMaskLayout stops handling gestures. Unlocking only swaps the icon, so the bars
        // stay hidden until the next tap.
        if (locked) {
            lockButton.setImageResource(R.drawable.gml_icon_screen_unlock);
        } else {
            lockButton.setImageResource(R.drawable.gml_icon_screen_locked);
            scheduleHide(); // 隐藏控制面板
            titleLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
        locked = !locked;
    }

    /**
     * 设置全屏. Activity 层级
     * <p>
     * Set Player to Full-screen or not.
     *
     * @param landscape yes or no
     */
    private void setFullscreen(boolean landscape) {
        // Selected means fullscreen, which is the opposite of the current landscape state.
        fullscreenButton.setSelected(!landscape);
        Window window = AppUtils.getActivityWindow(context);
        WindowManager.LayoutParams params = window.getAttributes();
        if (landscape) {
            // Clears only the FLAG_FULLSCREEN bit and keeps the other window flags.
            params.flags &= ~WindowManager.LayoutParams.FLAG_FULLSCREEN; //clear full screen
            window.setAttributes(params);
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            //hide navigation bar
            fullscreenButton.setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
            // get full screen.
            params.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
            window.setAttributes(params);
            window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        // Requests the orientation opposite to the current one, then tells the callback the new
        // fullscreen state.
        int orientation = landscape ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        AppUtils.setOrientation(context, orientation);
        playerCallback.setFullscreen(!landscape);
        // The menu button is hidden again after every switch.
        menuButton.setVisibility(View.GONE);
    }

    /**
     * this control layout will first intercept back operation when
     * full screen to get screen normal(activity level).
     * 返回退出操作
     */
    boolean interceptBack() {
        // Short-circuits: the fullscreen button is clicked only when the activity asked for
        // landscape. Its click leaves fullscreen, and performClick returns true because a listener
        // is set, so back is consumed; otherwise false is returned and the caller finishes the
        // activity.
        return AppUtils.getActivity(context).getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                && fullscreenButton.performClick();//横屏时点击此按钮退出全屏
    }

    /**
     * Static so it holds no strong outer reference. The no-argument Handler constructor binds it
     * to the looper of the thread that builds the controller.
     */
    private static class LayoutHandler extends Handler {

        private WeakReference<GMLControllerLayout> layoutRef;

        LayoutHandler(GMLControllerLayout layout) {
            layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            GMLControllerLayout layout = layoutRef.get();
            // If the controller has been collected, the message is dropped.
            if (layout == null) return;

            switch (msg.what) {
                case MSG_HIDE:
                    layout.hideControls();
                    break;
                case MSG_TICK:
                    layout.onTimeTick();
                    break;
            }
        }
    }

    /**
     * 每秒去获取当前播放时间进度, 交给下一秒再获取
     * Handle time tick
     */
    private void onTimeTick() {
        Logger.logDebug("TimeTicker===> " + "mListener: start=" + playerInfo.isPrepared() + ", playing=" + playerInfo.isPlaying()
                + ", caching=" + playerInfo.isCaching() + ", completed=" + playerInfo.isCompleted());
        // The next tick is posted first, so every branch keeps polling. Only the completion branch
        // stops the chain, by clearing all messages afterwards.
        handler.sendEmptyMessageDelayed(MSG_TICK, TICK_INTERVAL_MS); // keep tick
        // Runs once per load. It enables play/pause, hides the spinner and thumbnail, and uses the
        // duration as the seek bar max; for example, 125000 becomes both the max and the formatted
        // total time.
        if (playerInfo.isPrepared() && !dataLoaded) { // set data only once(set totalTime only when prepared)
            dataLoaded = true; // first set success
            playOrPauseButton.setEnabled(true);
            cachingProgress.setVisibility(View.GONE);
            thumbView.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.VISIBLE);
            // total time
            resetHideTimer(); //设置隐藏界面时间
            duration = playerInfo.getDuration();
            seekBar.setMax(duration);
            totalTimeView.setText(AppUtils.formatTime(duration));
            Logger.logDebug("set data once.");
        } else if (playerInfo.isPlaying() && !seeking) {
            // currentTime
            int current = playerInfo.getCurrentPosition();
            currentTimeView.setText(AppUtils.formatTime(current));
            seekBar.setProgress(current);
            seekBar.setSecondaryProgress(playerInfo.getBufferedPosition());
        } else if (playerInfo.isCompleted()) {
            // 重新恢复初始状态
            updateViews();
            totalTimeView.setText(AppUtils.formatTime(duration));
            handler.removeCallbacksAndMessages(null); // 清空所有消息
        }
    }

    /**
     * 隐藏状态栏(自动)
     * 播放过程中, 非seek
     * Hide status and progress.
     */
    private void hideControls() {
        // Hides nothing while paused or dragging, so the bars stay visible in those states.
        if (playerInfo.isPlaying() && !seeking) {
            titleLayout.setVisibility(View.GONE);
            bottomLayout.setVisibility(View.GONE);
        }
    }

    //拖拽进度条时不自动隐藏进度条
    private boolean seeking; // seekBar 是否在滑动中
    /**
     * -1 means the user has not moved the thumb during the current drag.
     */
    private int seekTarget; // last call seekByProgress setting.
    /**
     * Cached at the first prepared tick so the completion branch can restore the total time after
     * updateViews.
     */
    private int duration;  // 播放总时长

    /**
     * Watch the seekBar drag changing.
     */
    private SeekBar.OnSeekBarChangeListener seekBarListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            Logger.logVerbose("onProgressChanged: progress=" + progress + ", fromUser=" + fromUser);
            // Only user moves are recorded; setProgress calls from the ticker arrive with fromUser
            // false and are ignored.
            if (fromUser) {
                seekTarget = progress;
                currentTimeView.setText(AppUtils.formatTime(seekTarget));
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // 开始拖动seekBar触发
            seekTarget = -1; // reset seek target.
            seeking = true;
            // The hide still fires during the drag, but hideControls skips hiding while seeking is
            // true.
            scheduleHide();
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            // Tracking end triggered. 执行 seek 操作
            seeking = false;
            // Seeks only when the thumb actually moved, then restarts the countdown to hide.
            if (seekTarget != -1) {
                playerCallback.seekTo(seekTarget);
            }
            resetHideTimer();
        }
    };

    void startTicker() {
        // Removing first keeps at most one tick chain alive; otherwise each call would start
        // another chain, each posting every second.
        handler.removeMessages(MSG_TICK);
        handler.sendEmptyMessage(MSG_TICK); // 立即更新一次
    }

    void stopTicker() {
        handler.removeMessages(MSG_TICK);
    }

    /**
     * Replaces any pending hide with a new one five seconds away; resetHideTimer below does
     * exactly the same.
     */
    private void scheduleHide() {
        handler.removeMessages(MSG_HIDE);
        handler.sendEmptyMessageDelayed(MSG_HIDE, HIDE_DELAY_MS);
    }

    private void resetHideTimer() {
        handler.removeMessages(MSG_HIDE);
        handler.sendEmptyMessageDelayed(MSG_HIDE, HIDE_DELAY_MS);
    }

    public void release() {
        // Clears ticks and hides; views and visibility are left as they are.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);//清空所有消息
        }
    }
}
