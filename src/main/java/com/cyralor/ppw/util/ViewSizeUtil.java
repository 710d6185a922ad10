/*
 * Sizes views from the display width. Most helpers post a task that sets the height to (screen
 * width minus a dp margin) times a ratio. The image limiters cap width and height instead, and
 * setCardSize sets both width and height at once. Posting defers the work to the view's UI queue,
 * where it runs once the view is attached.
 */
package com.cyralor.ppw.util;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * View的大小辅助类
 */

public class ViewSizeUtil {
    public static void setBannerHeight(View view) {
        if (view != null) {
            // Example: a 1080 px screen width gives a banner 486 px high.
            applyHeightRatio(view, 0.45f, 0);
        }
    }

    public static void setPosterHeight(View view) {
        if (view != null) {
            applyHeightRatio(view, 0.5294118f, 0);
        }
    }

    public static void limitImageSize(ImageView view, int margin) {
        if (view != null) {
            // Caps the width at screen width minus 100 dp and the height at 0.5294118 of that,
            // letting the height wrap: a 1080 px screen where 100 dp is 300 px gives a max width
            // of 780 and a max height of 412.
            view.post(() -> {
                int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
                int finalHeight = (int) (
                        (screenWidth - UiUtil.dpToPx(100)) * 0.5294118f);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setMaxWidth(screenWidth - UiUtil.dpToPx(100));
                view.setMaxHeight(finalHeight);
                view.setLayoutParams(params);
            });
        }
    }

    public static void setHeightByRatio(View view, int margin, float ratio) {
        if (view != null){
            applyHeightRatio(view, ratio, margin);
        }
    }

    /**
     * 卡片模式的尺寸，宽高比 5:3
     * @param view 卡片根视图
     */
    public static void setCardSize(View view) {
        if (view != null) {
            int screenWidth = view.getContext().getResources()
                    .getDisplayMetrics().widthPixels;
            // Card width is four fifths of (screen width minus 30 dp) and height is 0.6 of that,
            // giving 5:3: a 1080 px screen where 30 dp is 90 px gives 792 by 475.
            screenWidth = (screenWidth - UiUtil.dpToPx(20 + 10)) * 4 / 5;
            int sizeHeight = (int) (screenWidth * 0.6f);
            // Runs without post, so the view must already have layout params.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = sizeHeight;
            params.width = screenWidth;
            view.setLayoutParams(params);
        }
    }

    public static void setThumbHeight(View view) {
        if (view != null) {
            applyHeightRatio(view, 0.4090909f, 0);
        }
    }

    public static void setCoverHeight(View view) {
        if (view != null) {
            applyHeightRatio(view, 0.30769232f, 0);
        }
    }

    public static void setBadgeHeight(View view) {
        if (view != null) {
            applyHeightRatio(view, 0.42857143f, 0);
        }
    }

    public static void setSmallImageHeight(ImageView view) {
        if (view != null){
            applyHeightRatio(view, 0.21333334f, 0);
        }
    }

    /**
     * 图片高度比例
     */
    public static void setImageHeightByRatio(ImageView view, float ratio) {
        if (view != null) {
            applyHeightRatio(view, ratio, 0);
        }
    }

    private static void applyHeightRatio(View view, float ratio, int margin) {
        // Ratio is height over width: with a 20 dp margin on a 1080 px screen where 20 dp is 60
        // px, the width is 1020 and a ratio of 0.45 gives a height of 459. Only the height
        // changes, and the layout params must be non-null when the task runs.
        view.post(() -> {
            int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
            int sizeWidth = screenWidth - UiUtil.dpToPx(margin);
            int sizeHeight = (int) (sizeWidth * ratio);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = sizeHeight;
            view.setLayoutParams(params);
        });
    }

    public static void limitImageWidthByRatio(ImageView view, float ratio) {
        if (view != null) {
            // Works like limitImageSize, but takes the ratio for the height cap from the caller.
            view.post(()-> {
                int screenWidth = view.getContext().getResources().getDisplayMetrics().widthPixels;
                int finalHeight = (int) (
                        (screenWidth - UiUtil.dpToPx(100)) * ratio);
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                view.setMaxWidth(screenWidth - UiUtil.dpToPx(100));
                view.setMaxHeight(finalHeight);
                view.setLayoutParams(params);
            });
        }
    }
}
