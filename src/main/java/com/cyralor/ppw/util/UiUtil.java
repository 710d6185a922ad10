/*
 * Static UI helpers built on the application context and the main-thread objects held by MyApp.
 * They cover posting and removing work on the main handler, resource and color lookups, layout
 * inflation, dp and pixel conversion, styled toasts, a one-time launcher shortcut, a shake
 * animation and vibration. Toasts share the static toast field. showStyledToast builds a new toast
 * on the main thread only when no earlier toast view is still attached or when notifications are
 * blocked; in the blocked case the view is shown through DialogHelper instead of as a toast.
 * Several methods are aliases that delegate to another helper.
 */
package com.cyralor.ppw.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.Vibrator;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.ui.activity.SplashActivity;
import com.cyralor.ppw.ui.extra.NotificationPermissionHelper;
import com.cyralor.ppw.view.dialog.DialogHelper;

/**
 * UI工具类, 操作都需要Context,放在这里
 */
public class UiUtil {

    private static final String TAG = UiUtil.class.getSimpleName();

    public static Context getAppContext() {
        // Every resource and view helper here resolves through this application context rather
        // than an activity.
        return MyApp.getInstance();
    }

    public static Thread getMainThread() {
        return MyApp.getMainThread();
    }

    public static long getMainThreadId() {
        return MyApp.getMainThreadId();
    }

    public static Looper getMainLooper() {
        return MyApp.getAppMainLooper();
    }

    public static Handler getMainHandler() {
        return MyApp.getMainHandler();
    }

    public static boolean postDelayedOnMain(Runnable runnable, long delayMillis) {
        // Returns false when the message could not be queued, for example while the main looper is
        // quitting.
        return getMainHandler().postDelayed(runnable, delayMillis);
    }

    public static boolean postOnMain(Runnable runnable) {
        return getMainHandler().post(runnable);
    }

    public static void removeMainCallbacks(Runnable runnable) {
        // Removes only pending posts of this same Runnable instance; a run already in progress is
        // not stopped.
        getMainHandler().removeCallbacks(runnable);
    }

    /**
     * 判断当前线程是否在主线程。
     */
    public static boolean isMainThread() {
        // Compares the caller's kernel thread id with the value from MyApp, so the result is true
        // only when that stored id is the main thread's Process.myTid().
        return android.os.Process.myTid() == getMainThreadId();
    }

    /**
     * 如果当前在主线程中则直接执行，否则就发送到主线程中运行
     */
    public static void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            // On the main thread the runnable finishes before this method returns. From other
            // threads it is queued and runs later, so callers must not rely on its effects right
            // away.
            runnable.run();
        } else {
            postOnMain(runnable);
        }
    }

    public static boolean postDelayed(Runnable runnable, long delayMillis) {
        return postDelayedOnMain(runnable, delayMillis);
    }

    public static boolean post(Runnable runnable) {
        return postOnMain(runnable);
    }

    public static void removeCallbacks(Runnable runnable) {
        removeMainCallbacks(runnable);
    }

    public static void runOnUiThread(Runnable runnable) {
        runOnMainThread(runnable);
    }

    public static View inflateLayout(int layoutResId) {
        // No parent is passed, so the root's layout_ attributes from the XML are not applied until
        // the view is added to a container.
        return LayoutInflater.from(getAppContext()).inflate(layoutResId, null);
    }

    public static View inflateLayoutFrom(Context context, int layoutResId) {
        return LayoutInflater.from(context).inflate(layoutResId, null);
    }

    public static Resources getResources() {
        return getAppContext().getResources();
    }

    public static String getString(int resId) {
        return getResources().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return getResources().getStringArray(resId);
    }

    public static String getResString(int resId) {
        return getString(resId);
    }

    public static Bitmap getBitmap(int resId) {
        return decodeBitmapResource(resId);
    }

    public static View inflate(int layoutResId) {
        return inflateLayout(layoutResId);
    }

    public static void showToastWithGravity(String text, int gravity) {
        showToastWithDuration(text, gravity);
    }

    public static int getDimensionPixelSize(int resId) {
        return getResources().getDimensionPixelSize(resId);
    }

    public static Drawable getDrawable(int resId) {
        // In general method call is equivalent to calling {@link Context#getDrawable}
        return ContextCompat.getDrawable(getAppContext(), resId);
    }

    /**
     * 根据资源获取位图
     */
    public static Bitmap decodeBitmapResource(int resId) {
        // Decodes a new Bitmap on each call; nothing is cached.
        return BitmapFactory.decodeResource(getResources(), resId);
    }

    /**
     * Returns a color associated with a particular resource ID and styled for
     * the current theme.
     */
    public static int getColor(int resId) {
        // In general method call is equivalent to calling
        // {@link Context#getColor}.
        return ContextCompat.getColor(getAppContext(), resId);
    }

    /**
     * Returns a color state list associated with a particular resource ID and
     * styled for the current theme.
     */
    public static ColorStateList getColorStateList(int resId) {
        // In general method call is equivalent to calling
        // {@link Context#getColorStateList}.
        return ContextCompat.getColorStateList(getAppContext(), resId);
    }

    /**
     * 根据手机的分辨率将dp(dip) 的单位转成为px(像素)
     */
    public static int dpToPx(float dp) {
        final float density = getAppContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest value: 10 dp at density 2.75 is
        // 27.5, plus 0.5 gives 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int dp2px(float dp) {
        return dpToPx(dp);
    }

    /**
     * 根据手机的分辨率将px(像素)的单位转成为dp
     */
    public static int pxToDp(int px) {
        final float density = getAppContext().getResources().getDisplayMetrics().density;
        // Rounds the same way in the other direction: 28 px at density 2.75 is 10.18, plus 0.5
        // truncates to 10 dp.
        return (int) (px / density + 0.5f);
    }

    /**
     * The last toast created; the parent of its view tells whether it is still on screen. It is
     * written only by createToast, which runs inside runOnMainThread.
     */
    private static Toast toast;

    /**
     * 显示使用系统 Toast
     */
    public static void showToastResource(int resource) {
        showToast(getString(resource));
    }

    /**
     * 显示使用系统 Toast
     */
    public static void showToast(String text) {
        showToastWithDuration(text, Gravity.CENTER);
    }

    /**
     * 显示指定位置的 Toast
     */
    public static void showToastWithDuration(String text, int gravity) {
        // Defaults are a short duration, a #666666 background, 14 sp text and 5 dp corners.
        showStyledToast(text, Toast.LENGTH_SHORT, "#666666", 14, dpToPx(5), gravity);
    }

    /**
     * 根据 Toast 的样式显示提示信息
     */
    public static void showStyledToast(String content, int showTime, String bgColor, int textSize, int radius, int toastGravity) {
        boolean isNotificationDisabled = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // 5.0以下系统方式创建Toast像以前一样不用处理，这里针对5.0以上系统获取通知权限判断后，使用自定义布局
            isNotificationDisabled = !NotificationPermissionHelper.isNotificationEnabled();
        }

        // While the last toast's view is still attached to a window, the call does nothing and the
        // new text is dropped; a blocked notification state always forces a new toast.
        if (isNotificationDisabled || toast == null || toast.getView().getParent() == null) {

            // Final copies let the anonymous Runnable capture the arguments.
            final boolean hasBlockNotification = isNotificationDisabled;
            final String text = content;
            final int duration = showTime;
            final String backgroundColor = bgColor;
            final int size = textSize;
            final int round = radius;
            final int gravity = toastGravity;

            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    toast = createToast(text, duration, backgroundColor, size, round, gravity);

                    View view = toast.getView();
                    // When notifications are blocked, the view is handed to DialogHelper's HUD
                    // rather than shown as a toast.
                    if (hasBlockNotification && view != null) {
                        DialogHelper.showCustomViewHud(view);

                    } else {
                        toast.show();
                    }
                }
            });
        }
    }

    @SuppressLint("ShowToast")
    private static Toast createToast(String content, int showTime, String bgColor, int textSize, int radius, int toastGravity) {
        // Also replaces the shared toast field, so the caller's assignment stores the same object.
        toast = new Toast(getAppContext());

        // Set duration.
        toast.setDuration(showTime);

        // Set gravity.
        int gravityYOffset = 0;
        if (Gravity.BOTTOM == toastGravity) {
            // Bottom-gravity toasts are lifted 150 px, a raw pixel value not scaled by density;
            // other gravities use no offset.
            gravityYOffset = 150;
        }
        toast.setGravity(toastGravity, 0, gravityYOffset);

        // Create TextView.
        TextView textView = new TextView(getAppContext());
        int px20 = UiUtil.dpToPx(20);
        int px7 = UiUtil.dpToPx(7);
        textView.setPadding(px20, px7, px20, px7);
        textView.setGravity(Gravity.CENTER);
        textView.setText(content);
        textView.setTextColor(Color.WHITE);
        // textSize is read as sp, so it follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);

        // Create LinearLayout, set drawable format and add TextView.
        LinearLayout linearLayout = new LinearLayout(getAppContext());
        GradientDrawable drawable = new GradientDrawable();
        // bgColor must be a string that Color.parseColor accepts, such as #666666, or an
        // IllegalArgumentException is thrown.
        drawable.setColor(Color.parseColor(bgColor));
        drawable.setCornerRadius(radius);
        drawable.setStroke(1, Color.parseColor(bgColor));
        drawable.setAlpha(204); // set alpha 255*0.8=204
        linearLayout.setBackgroundDrawable(drawable);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.addView(textView);

        // Set content view.
        toast.setView(linearLayout);
        return toast;
    }

    public static void addDesktopShortcut(Context context) {
        try {
            // The preference flag makes the shortcut request go out only while the flag is unset.
            // It is set only after sendBroadcast returns, so a throw before that leaves it false
            // and a later call tries again.
            boolean hasAddedIconOnDesktop = SpUtil.getBoolean("key_has_add_icon_on_desktop_by_auto", false);
            if (!hasAddedIconOnDesktop) {
                // 创建快捷方式的Intent
                final Intent addShortcutIntent = new Intent("com.android.launcher.action.INSTALL_SHORTCUT");
                // 不允许重复创建
                addShortcutIntent.putExtra("duplicate", false);

                // 需要显示的名称
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_NAME, getString(R.string.app_name));
                // 快捷图片
                Parcelable icon = Intent.ShortcutIconResource.fromContext(context, R.mipmap.ic_launcher);
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE, icon);

                // 点击快捷图片，运行的程序主入口
                Intent intent = new Intent(Intent.ACTION_MAIN);
                // Tapping the shortcut starts SplashActivity as a launcher entry.
                intent.setClass(context, SplashActivity.class);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                addShortcutIntent.putExtra(Intent.EXTRA_SHORTCUT_INTENT, intent);

                // 发送广播
                context.sendBroadcast(addShortcutIntent);
                SpUtil.setBoolean("key_has_add_icon_on_desktop_by_auto", true);
            }
        } catch (Throwable e) {
            // Throwable is caught, not only Exception, so even errors inside the block are only
            // printed.
            e.printStackTrace();
        }
    }

    public static void shakeView(View view) {
        // Loads R.anim.shake anew on each call and starts it on the view.
        Animation shake = AnimationUtils.loadAnimation(getAppContext(), R.anim.shake);
        view.startAnimation(shake);
    }

    /**
     * 震动的时间，以毫秒为单位
     */
    public static void vibrate(final Activity activity, long milliseconds) {
        // The service is fetched from the activity, and the call needs the VIBRATE permission to
        // succeed.
        Vibrator vib = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(milliseconds);
    }

}
