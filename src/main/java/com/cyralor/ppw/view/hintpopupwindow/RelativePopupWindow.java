/*
 * Extends PopupWindow so a popup can be placed on any side of an anchor view, with hooks for
 * subclasses. showAsAnchored asks shouldShow first and routes dismissal to onDismissed. It then
 * measures the content, turns the two position constants into drop-down offsets, shows the window
 * and calls onShow.
 */
package com.cyralor.ppw.view.hintpopupwindow;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.widget.PopupWindowCompat;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.PopupWindow;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class RelativePopupWindow extends PopupWindow {

    public RelativePopupWindow(Context context) {
        super(context);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RelativePopupWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public RelativePopupWindow(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public RelativePopupWindow() {
        super();
    }

    public RelativePopupWindow(View contentView) {
        super(contentView);
    }

    public RelativePopupWindow(int width, int height) {
        super(width, height);
    }

    public RelativePopupWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    public RelativePopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    /**
     * 无偏移显示
     */
    public void showAsAnchored(@NonNull View anchor, @VerticalPosition int vPosition,
            @HorizontalPosition int hPosition) {
        // Passes zero extra offset, so the popup edges line up exactly with the anchor for the
        // chosen positions.
        showAsAnchored(anchor, vPosition, hPosition, 0, 0);
    }

    /**
     * 显示位置 {@code VerticalPosition}为基准位置
     *
     * @param anchor     显示位置基准View
     * @param vPosition  相对于anchor在y轴的位置，参考{@link VerticalPosition}
     * @param hPosition  相对于anchor在x轴的位置，参考{@link HorizontalPosition}
     * @param x          x轴偏移量
     * @param y          y轴偏移量
     */
    @SuppressWarnings("deprecation")
    public void showAsAnchored(@NonNull View anchor, @VerticalPosition int vPosition,
            @HorizontalPosition int hPosition, int x, int y) {
        //检查是否显示
        if (!shouldShow()) {
            return;
        }
        //防止5.0消失显示有动画
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setAnimationStyle(0);
        }
        //消失监听
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                onDismissed();
            }
        });

        View view = getContentView();
        // The content has not been laid out yet, so it is measured without constraints; its
        // natural size drives the offsets below.
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int w = view.getMeasuredWidth();
        final int h = view.getMeasuredHeight();

        // Offsets start from the anchor's bottom-left corner. Take an anchor 40 high and a popup
        // 100 high: ABOVE gives y -= 140, so the popup's bottom meets the anchor's top. CENTER
        // gives y -= 20 + 50, so the centers meet. ALIGN_TOP gives y -= 40 and ALIGN_BOTTOM gives
        // y -= 100.
        switch (vPosition) {
            case VerticalPosition.ABOVE:
                y -= h + anchor.getHeight();
                break;
            case VerticalPosition.ALIGN_TOP:
                y -= anchor.getHeight();
                break;
            case VerticalPosition.CENTER:
                y -= anchor.getHeight() / 2 + h / 2;
                break;
            case VerticalPosition.ALIGN_BOTTOM:
                y -= h;
                break;
            case VerticalPosition.BELOW:
            // BELOW and any unlisted value leave y as is, so the popup hangs from the anchor's
            // bottom edge.
            default:
                break;
        }

        // Take an anchor 80 wide and a popup 120 wide: LEFT_OF gives x -= 120, ending the popup at
        // the anchor's left edge. CENTER adds 40 - 60 = -20. ALIGN_RIGHT gives x -= 40, so the
        // right edges line up. RIGHT_OF adds 80.
        switch (hPosition) {
            case HorizontalPosition.LEFT_OF:
                x -= w;
                break;
            case HorizontalPosition.CENTER:
                x += anchor.getWidth() / 2 - w / 2;
                break;
            case HorizontalPosition.ALIGN_RIGHT:
                x -= w - anchor.getWidth();
                break;
            case HorizontalPosition.RIGHT_OF:
                x += anchor.getWidth();
                break;
            case HorizontalPosition.ALIGN_LEFT:
            default:
                break;
        }

        // Gravity 0 passes no gravity flags, so only the x and y computed above move the window
        // relative to the anchor.
        PopupWindowCompat.showAsDropDown(RelativePopupWindow.this, anchor, x, y, 0);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        }
        onShow();
    }

    @SuppressWarnings("deprecation")
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void startCircularReveal(@NonNull final View anchor) {
        final View contentView = getContentView();
        if (contentView != null) {
            // Posting defers the work until after the current layout pass, so the screen positions
            // read below are settled.
            contentView.post(new Runnable() {
                @SuppressWarnings("TargetApi")
                @Override
                public void run() {
                    try {
                        // 获取contentView的位置
                        int[] contentLoc = new int[2];
                        int[] ancLoc = new int[2];
                        contentView.getLocationOnScreen(contentLoc);
                        anchor.getLocationOnScreen(ancLoc);
                        // 设置中心点
                        int cx = ancLoc[0] - contentLoc[0] + anchor.getWidth() / 2;
                        int cy = ancLoc[1] - contentLoc[1] + anchor.getHeight() / 2;
                        // 这里设置了一个全覆盖dialog半径的动画
                        contentView.measure(0, 0);
                        int w = contentView.getMeasuredWidth();
                        int h = contentView.getMeasuredHeight();
                        // The radius reaches the farthest corner so the circle ends up covering
                        // all the content. For example, with cx 10 in a width of 100, the
                        // horizontal reach is max(10, 90) = 90.
                        float radius = (float) Math.hypot(Math.max(cx, w - cx), Math.max(cy, h - cy));
                        Animator animator = ViewAnimationUtils.createCircularReveal(contentView,
                                cx, cy, 0, radius);
                        animator.setDuration(500L);
                        animator.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 应用PopupWindow样式
     */
    protected void applyPopupStyle(boolean show) {
        // With false nothing changes. With true, the transparent background plus outside-touchable
        // lets a tap outside the window close it.
        if (show) {
            setFocusable(true);
            setOutsideTouchable(true);
            setBackgroundDrawable(new ColorDrawable(0x00000000));
        }
    }

    /**
     * 是否显示pop,供子类继承
     *
     * @return 默认true --显示
     */
    protected boolean shouldShow() {
        // The default lets every popup show; returning false makes showAsAnchored return before
        // any listener is set or anything is measured or displayed.
        return true;
    }

    /**
     * 显示后的操作
     */
    protected void onShow() {
    }

    /**
     * 消失后的操作
     */
    protected void onDismissed() {
    }

    /**
     * These IntDef constants are source-only and checked by lint on annotated parameters. At
     * runtime they are plain ints, so any value still reaches the switch statements.
     */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({VerticalPosition.CENTER, VerticalPosition.ABOVE, VerticalPosition.BELOW,
            VerticalPosition.ALIGN_BOTTOM, VerticalPosition.ALIGN_TOP})
    public @interface VerticalPosition {
        int CENTER = 0;
        int ABOVE = 1;
        int BELOW = 2;
        int ALIGN_BOTTOM = 3;
        int ALIGN_TOP = 4;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HorizontalPosition.CENTER, HorizontalPosition.LEFT_OF, HorizontalPosition.RIGHT_OF,
            HorizontalPosition.ALIGN_LEFT, HorizontalPosition.ALIGN_RIGHT})
    public @interface HorizontalPosition {
        int CENTER = 0;
        int LEFT_OF = 1;
        int RIGHT_OF = 2;
        int ALIGN_LEFT = 3;
        int ALIGN_RIGHT = 4;
    }
}
