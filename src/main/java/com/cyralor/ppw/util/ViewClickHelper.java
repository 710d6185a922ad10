/*
 * Turns count quick taps on a view into one callback by keeping the last count tap times and
 * checking whether the oldest falls inside a window scaled by count. The view is held weakly, and
 * reportVideoPlatform uses four taps to toast a label for a video's platform code.
 */
package com.cyralor.ppw.util;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewConfiguration;

import com.cyralor.ppw.bean.RoadshowDetailBean;
import com.cyralor.ppw.interf.CompletionCallback;

import java.lang.ref.WeakReference;

public class ViewClickHelper {
    private static final String TAG = "ViewHelper";
    private WeakReference<View> viewRef;


    public ViewClickHelper(View view) {
        this.viewRef = new WeakReference<View>(view);
    }

    /**
     * 给view添加连续点击事件（会替换原有的单击事件）。
     *
     * @param count    连续点击次数，>0
     * @param callback 达到点击次数后的回调
     */
    public void setMultiClickListener(int count, final CompletionCallback callback) {
        if (viewRef != null) {
            View view = viewRef.get();
            if (view != null) {
                // count must be positive, because zero makes each tap throw. Slots start at 0, so
                // fewer than count taps never fire.
                final long[] mHits = new long[count];
                // The division comes first: with a 300 ms timeout and count 4, the window is 150 *
                // 4 = 600 ms.
                final int TWO_CLICK_TIME = ViewConfiguration.getDoubleTapTimeout() / 2 * count;
                view.setOnClickListener(v -> {
                    // 每次点击时，数组向前移动一位
                    System.arraycopy(mHits, 1, mHits, 0, mHits.length - 1);
                    // 为数组最后一位赋值
                    mHits[mHits.length - 1] = SystemClock.uptimeMillis();
                    if (SystemClock.uptimeMillis() - mHits[0] <= TWO_CLICK_TIME) {
                        if (callback != null) {
                            callback.onCompleted(true);
                        }
                    }
                });

            }
        }
    }

    public static void reportVideoPlatform(View view, RoadshowDetailBean.DataBean.VideoDicBean vodicBean) {
        new ViewClickHelper(view).setMultiClickListener(4, done -> {
            try {
                int platform = vodicBean.getVideo_platform();
                String msg = "unkown";
                // Codes other than 1, 2 and 99 keep the default label, and any exception is
                // logged, not thrown.
                if (platform == 1) {
                    msg = "ZS";
                } else if (platform == 2) {
                    msg = "WH";
                } else if (platform == 99) {
                    msg = "TX";
                }
                UiUtil.showToastWithDuration(msg, 80);
            } catch (Exception e) {
                LogUtils.e(TAG, e.getMessage());
            }
        });
    }
}
