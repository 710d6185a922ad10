/*
 * Sizes a banner view to the full screen width with a 20:9 aspect ratio. The work is posted to the
 * view's queue, and any failure is logged instead of thrown.
 */
package com.cyralor.ppw.ui.extra;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.cyralor.ppw.util.LogUtils;

/**
 * 路演 UI的适配器 目前只适配了一个Banner 20：9
 */

public final class RoadshowBannerAdjuster {
    private static final String TAG = "UIRatioAdapter";

    private RoadshowBannerAdjuster() {
    }

    /**
     * 设置路演的广告栏
     */
    public static void adjustBannerRatio(View bannerView) {
        if (bannerView != null) {
            bannerView.post(() -> {
                try {
                    Context context = bannerView.getContext();
                    int width = context.getResources().getDisplayMetrics().widthPixels;
                    // For a 1080-pixel-wide screen this gives 9 * 1080 / 20 = 486 pixels; the cast
                    // drops any fraction.
                    int height = (int) ((9f * width) / 20f);
                    LogUtils.d(TAG, "adjustRoadshowBanner: width=" + width + ", height=" + height);
                    ViewGroup.LayoutParams params = bannerView.getLayoutParams();
                    // A view without layout params gets new ones, so the size can still be
                    // applied.
                    if (params == null) {
                        params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    params.width = width;
                    params.height = height;
                    bannerView.setLayoutParams(params);
                } catch (Exception e) {
                    LogUtils.e(TAG, e.getMessage());
                }
            });
        }
    }
}
