/*
 * Slides a View vertically with ObjectAnimator on the View.Y property, using the position and
 * height captured at construction. slideOutUp moves the view up by its height and then hides it.
 * slideInDown makes the view visible and moves it from -height to 0. moveDown and moveUp shift the
 * view without listeners. Only the two slide methods set and clear the animating flag.
 */
package com.cyralor.ppw.util.anim;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * 垂直滑动(向上滑出隐藏/向下滑入可见/上下移动)
 */
public class VerticalSlider {
    private View view;
    private float startY;
    private long duration = BaseAnimation.DURATION_LONG;
    private float height;

    private boolean animating = false;

    /**
     * Y and height are read only once, here, so the view should already be laid out; before layout
     * getHeight() returns 0 and every movement distance is zero.
     */
    public VerticalSlider(View view) {
        this.view = view;
        this.startY = this.view.getY();
        this.height = this.view.getHeight();
    }

    public VerticalSlider setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    public boolean isAnimating() {
        return this.animating;
    }

    /**
     * 内容向上滑动(目标隐藏)
     */
    public void slideOutUp() {
        // For example, startY 100 and height 50 animates Y from 100 to 50; when the animation
        // ends, the view is set to GONE.
        ObjectAnimator moveUp = ObjectAnimator.ofFloat(view, View.Y, startY, startY - height);
        moveUp.setDuration(duration);
        moveUp.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        moveUp.start();
    }

    /**
     * 内容向下滑动(目标出现)
     */
    public void slideInDown() {
        // Starts at -height and ends at absolute Y 0, not at startY. The view is made VISIBLE
        // before the start so that the movement can be seen.
        ObjectAnimator moveTop = ObjectAnimator.ofFloat(view, View.Y, -height, 0);
        moveTop.setDuration(duration);
        view.setVisibility(View.VISIBLE);
        moveTop.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                animating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                animating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        moveTop.start();
    }

    /**
     * 向下移动自身高度的距离
     */
    public void moveDown() {
        // For example, startY 100 and height 50 moves Y from 100 to 150.
        ObjectAnimator moveDown = ObjectAnimator.ofFloat(view, View.Y, startY, startY + height);
        moveDown.setDuration(duration);
        moveDown.start();
    }

    /**
     * 向上移动到头部
     */
    public void moveUp() {
        // Starts at startY + height, where moveDown ends, and moves to Y 0; for example, from 150
        // to 0.
        ObjectAnimator moveDown = ObjectAnimator.ofFloat(view, View.Y, startY + height, 0);
        moveDown.setDuration(duration);
        moveDown.start();
    }

}
