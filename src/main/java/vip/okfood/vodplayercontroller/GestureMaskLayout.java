/*
 * Hosts the controller panel and watches every touch before passing it to the children. Callers
 * set the player state and controls with the chained setters, then call attachControls. The
 * forwarding methods below hand work to the controller. A drag is classified once it passes
 * TOUCH_SLOP: horizontal means seek, vertical on the left half means brightness, vertical on the
 * right half means volume. The starting value for that adjustment is captured at that moment. The
 * progress ticker pauses on finger-down and resumes on finger-up. The activity window is kept
 * awake from construction on.
 */
package vip.okfood.vodplayercontroller;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * 控制层面板容器
 * <p>
 * 主要处理: 事件拦截(手势滑动监听, 单击监听), 控制界面显示隐藏, <p>
 * 界面锁定(锁定状态不处理手势), 退出点击
 */
public class GestureMaskLayout extends FrameLayout {

    /**
     * Compared directly against raw pixel distances from MotionEvent coordinates.
     */
    public static final int TOUCH_SLOP = 20;//移动超过此阈值才意为调整进度值

    private GMLControllerLayout controlLayout;
    private GestureProgressOverlay gestureHelper; // 手势滑动操作效果显示辅助UI

    /**********************************************************************************************************/
    private GMLInterface.PlayerState playerInfo;
    private GMLInterface.PlayerControls playerCallback;
    /**
     * When false, drags are never classified, though down and up still pause and resume the
     * ticker.
     */
    private boolean gesturesEnabled = true; // 是否启用手势调节

    public GestureMaskLayout setGesturesEnabled(boolean gesturesEnabled) {
        this.gesturesEnabled = gesturesEnabled;
        return this;
    }

    /**
     * 设置播放器 数据展示
     */
    public GestureMaskLayout setPlayerInfo(GMLInterface.PlayerState playerInfo) {
        this.playerInfo = playerInfo;
        return this;
    }

    public GestureMaskLayout setPlayerCallback(GMLInterface.PlayerControls callback) {
        this.playerCallback = callback;
        return this;
    }

    /**********************************************************************************************************/

    private float downX;  // 用于过滤点击 和 滑动手势
    private float downY;

    // 用于处理滑动手势操作
    private boolean volumeAdjusting; // 正在调整音量
    private boolean seekAdjusting; // 调整视频播放进度中
    private boolean brightnessAdjusting; // 正在调整视频亮度

    //进度, 亮度, 音量调整用到的对象.
    private AudioManager audioManager;
    private long seekStartPosition; // 进入seek调整 进度开始播放位置
    private int startVolume; // 起始音量
    private float startBrightness; // screen brightness.
    private int lastAdjust;

    public GestureMaskLayout(@NonNull Context context) {
        this(context, null);
    }

    public GestureMaskLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureMaskLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Posted so the size is read after the first layout pass; until then both stay -1 and
        // handleTouch ignores events.
        post(() -> {
            //异步获取控制布局的尺寸
            layoutWidth = getWidth();
            layoutHeight = getHeight();
            Logger.logDebug("get: mWidth=" + layoutWidth + ",mHeight=" + layoutHeight);
        });
        // Being clickable makes this view consume ACTION_DOWN, so the MOVE and UP events of the
        // same gesture keep arriving here.
        setClickable(true); // 拦截 MotionEvent.
        Window window = AppUtils.getActivityWindow(context);
        // 设置 屏幕常亮 FLAG
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /**
     * 外部调用接口 附加UI界面
     */
    public void attachControls() {

        // Both setters must be called before this, or an IllegalArgumentException is thrown.
        if (playerInfo == null) {
            throw new IllegalArgumentException("please set GMLInterface.Listener");
        }
        if (playerCallback == null) {
            throw new IllegalArgumentException("please set GMLInterface.Callback");
        }

        // The controller's constructor adds its own views into this layout.
        this.controlLayout = new GMLControllerLayout(this, playerInfo, playerCallback);
        this.gestureHelper = new GestureProgressOverlay(this);

    }


    /**
     * 手势执行区域
     */
    private int layoutWidth = -1; // 控制面板宽高, 布局完成后获取
    private int layoutHeight = -1; // 控制面板宽高

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Nothing is handled before attachControls or while locked, but super still dispatches, so
        // child buttons keep working.
        if (controlLayout != null && !controlLayout.locked) {
            handleTouch(ev);
        }
        return super.dispatchTouchEvent(ev);
    }

    //处理手势滑动
    private void handleTouch(MotionEvent ev) {
        if (layoutWidth == -1 || layoutHeight == -1) {
            return;
        }
        float x = ev.getX(), y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = x; //接收down事件后记录
                downY = y;
                volumeAdjusting = false;
                seekAdjusting = false;
                brightnessAdjusting = false;
                // Freezes the seek bar while the finger is down.
                if (controlLayout != null) controlLayout.stopTicker();//若接收down事件后  停止更新进度条
                break;
            case MotionEvent.ACTION_UP: {
                if (controlLayout != null) controlLayout.startTicker();//在抬起时开启更新进度条
                // Set before super dispatches the UP, so a drag blocks the spare-area tap from
                // toggling the bars, while a plain tap (all flags false) lets it toggle.
                if (controlLayout != null) controlLayout.setGestureActive(seekAdjusting || volumeAdjusting || brightnessAdjusting);//流程结束作标记
                gestureHelper.hideOverlays();
                if (seekAdjusting && playerCallback != null && playerInfo != null) {
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                float diffX = x - downX;
                float diffY = y - downY;
                float absDiffX = Math.abs(diffX);
                float absDiffY = Math.abs(diffY);
                // x 大于 阈值. 说明是 seek 动作, 滑动手势有效
                if (gesturesEnabled && !seekAdjusting && !volumeAdjusting && !brightnessAdjusting && //滑动的某个方向有效且超过阈值
                        (absDiffX > TOUCH_SLOP || absDiffY > TOUCH_SLOP)) {
                    // Horizontal wins whenever it reaches the slop, even if vertical is larger: dx
                    // 25 with dy 40 starts a seek.
                    if (absDiffX >= TOUCH_SLOP) { // seek
                        seekAdjusting = true;
                        if (playerInfo != null) {
                            seekStartPosition = playerInfo.getCurrentPosition(); // update
                        } else {
                            seekStartPosition = 0;
                        }
                    } else {
                        // Chooses by where the finger went down, not where it is now.
                        if (downX < getWidth() * 0.5f) {
                            brightnessAdjusting = true;
                            Window window = AppUtils.getActivityWindow(getContext());
                            WindowManager.LayoutParams lpa = window.getAttributes();
                            // A negative window brightness means the window follows the system, so
                            // the system setting (0–255) is read; otherwise the window value (0–1)
                            // is scaled, so 0.4 becomes 102.
                            if (lpa.screenBrightness < 0) { // current bright.
                                try {
                                    startBrightness = android.provider.Settings.System.getInt(
                                            getContext().getContentResolver(),
                                            android.provider.Settings.System.SCREEN_BRIGHTNESS);
                                    Logger.logDebug("current system brightness: " + startBrightness);
                                } catch (Settings.SettingNotFoundException e) {
                                    // If the setting is missing, startBrightness keeps the value
                                    // from the previous gesture.
                                    e.printStackTrace();
                                }
                            } else {
                                startBrightness = lpa.screenBrightness * 255;
                                Logger.logDebug("current activity brightness: " + startBrightness);
                            }
                        } else {
                            volumeAdjusting = true;
                            startVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                        }
                    }
                }

                //handle seek changed
                if (seekAdjusting) {

                }

                //handle volume changed
                if (volumeAdjusting) {
                }

                //handle brightness changed
                if (brightnessAdjusting) {
                }

                break;
            }
        }
    }


    /**
     * 退出按钮拦截 返回键
     */
    public boolean interceptBack() {
        Logger.logDebug("interceptBack.");
        boolean full;
        // When the controller leaves fullscreen, back is consumed and true is returned; otherwise
        // the hosting activity, if any, is finished and false is returned.
        if (controlLayout != null && (controlLayout.interceptBack())) { // 关闭全屏
            full = true;
            Logger.logDebug("interceptBack true.");
        } else { // close activity
            Logger.logDebug("interceptBack false.");
            full = false;
            Activity activity = AppUtils.getActivity(getContext());
            if (activity != null) activity.finish();
        }
        return full;
    }

    /**
     * 调用接口显示
     */
    public void showControls() {
        if (controlLayout != null) {
            // updateViews also stops the player, so this resets the panel to its not-started
            // state.
            controlLayout.updateViews();
        }
    }

    /**
     * 释放控制面板的消息
     */
    public void hideControls() {
        if (controlLayout != null) {
            // Only clears the controller's pending messages; bar visibility is left unchanged.
            controlLayout.release();
        }
    }
}
