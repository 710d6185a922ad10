/*
 * Measures an activity's screen, visible-frame and content sizes, reads the status bar height,
 * makes the status bar transparent, and rewrites display metrics so the screen width spans 360 dp.
 * adaptScreenDensity captures the system density and scaledDensity into static fields on its first
 * call. It also registers a callback that refreshes scaledDensity when the font scale changes.
 * Later calls reuse those stored values to compute the new metrics.
 */
package com.cyralor.ppw.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;

public class ScreenUtil {
    /**
     * System density captured on the first adaptScreenDensity call; 0 means it has not been
     * captured yet.
     */
    private static float density;
    /**
     * System scaledDensity, kept in step with font scale changes by the registered callback.
     */
    private static float scaledDensity;

    /**
     * @return int[]{x, y}
     */
    public static int[] getScreenSize(Activity activity) {
        int[] point = new int[2];
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point outPoint = new Point();
        display.getSize(outPoint);
        point[0] = outPoint.x;
        point[1] = outPoint.y;
        return point;
    }

    /**
     * 窗口可见区域的大小
     *
     * @return int[]{width, height}
     */
    public static int[] getVisibleFrameSize(Activity activity) {
        int[] point = new int[2];
        Rect outRect = new Rect();
        // The visible display frame is the part of the window not covered by system decorations,
        // such as the status bar or an open keyboard.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(outRect);
        point[0] = outRect.width();
        point[1] = outRect.height();
        return point;
    }

    /**
     * content view 的大小
     */
    public static int[] getContentSize(Activity activity) {
        int[] point = new int[2];
        Rect outRect = new Rect();
        activity.getWindow().findViewById(Window.ID_ANDROID_CONTENT)
                .getDrawingRect(outRect);
        point[0] = outRect.width();
        point[1] = outRect.height();
        return point;
    }

    /**
     * 屏幕宽度，以及屏幕高度与可见区域高度之差
     */
    public static int[] getNavigationBarSize(Activity activity) {
        int[] point = new int[2];
        int[] screenSize = getScreenSize(activity);
        int[] visibleFrameSize = getVisibleFrameSize(activity);
        point[0] = screenSize[0];
        // Counts every pixel row outside the visible frame: a 1920 px screen height with a 1776 px
        // visible height gives 144.
        point[1] = screenSize[1] - visibleFrameSize[1];
        return point;
    }

    /**
     * 获取状态栏的大小
     */
    @SuppressLint("PrivateApi")
    public static int getStatusBarHeight(Context context) {
        Class<?> c;
        Object obj;
        Field field;
        int x, statusHeight = 0;
        try {
            // Looks up the framework's internal status_bar_height dimension id by reflection and
            // resolves it to pixels for this context; on any failure the stack trace is printed
            // and the method returns 0.
            c = Class.forName("com.android.internal.R$dimen");
            obj = c.newInstance();
            field = c.getField("status_bar_height");
            x = Integer.parseInt(field.get(obj).toString());
            statusHeight = context.getResources().getDimensionPixelSize(x);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        LogUtils.v("dev", "statusHeight="+statusHeight);
        return statusHeight;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    public static void setStatusBarTransparent(Activity activity) {
        // From Lollipop on, the window draws the bar background itself with a transparent colour;
        // on KitKat only the translucent status flag is available.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public static void adaptScreenDensity(@NonNull Activity activity, @NonNull Application application) {
        final DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        // Only the first call captures the originals and registers the callback, so later calls
        // scale from the system values rather than from the ones written below.
        if (ScreenUtil.density == 0) {
            ScreenUtil.density = displayMetrics.density;
            ScreenUtil.scaledDensity = displayMetrics.scaledDensity;
            application.registerComponentCallbacks(new ComponentCallbacks() {
                @Override
                public void onConfigurationChanged(Configuration newConfig) {
                    if (newConfig != null && newConfig.fontScale > 0) {
                        ScreenUtil.setScaledDensity(application.getResources().getDisplayMetrics().scaledDensity);
                    }
                }

                @Override
                public void onLowMemory() {

                }
            });
        }
        // Worked example: a 1080 px wide screen gives density 3.0 and densityDpi 480. With system
        // density 2.625 and scaledDensity 3.01875 (font scale 1.15), scaledDensity becomes 3.45,
        // which keeps the user's font scale.
        final float targetDensity = displayMetrics.widthPixels / 360f;
        final float targetScaleDensity = ScreenUtil.scaledDensity / ScreenUtil.density * targetDensity;
        final int targetDensityDpi = (int) (160 * targetDensity);
        displayMetrics.density = targetDensity;
        displayMetrics.scaledDensity = targetScaleDensity;
        displayMetrics.densityDpi = targetDensityDpi;

        // The activity's metrics are written as well as the application's.
        final DisplayMetrics activityDisplayMetrics = activity.getResources().getDisplayMetrics();
        activityDisplayMetrics.density = targetDensity;
        activityDisplayMetrics.scaledDensity = targetScaleDensity;
        activityDisplayMetrics.densityDpi = targetDensityDpi;

    }

    /**
     * Returns the value just stored.
     */
    static float setScaledDensity(float scaledDensity) {
        ScreenUtil.scaledDensity = scaledDensity;
        return ScreenUtil.scaledDensity;
    }
}
