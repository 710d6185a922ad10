/*
 * Plays a press effect on a target View by scaling it on both axes from 1.0 down to 0.7 and back
 * to 1.0, both axes together, over the configured duration.
 */
package com.cyralor.ppw.util.anim;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;

/**
 * View点击时先缩小再恢复的辅助类
 */
public class ViewClickHelper extends BaseAnimation {

    private View target;
    private long duration = BaseAnimation.DURATION_SHORT;

    public ViewClickHelper setTarget(View target) {
        this.target = target;
        return this;
    }

    public ViewClickHelper setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public void play() {
        // Without a target, nothing happens. A GONE target is made VISIBLE first, and the
        // animation is posted to the view's queue, so it starts only after that change is
        // processed.
        if (target != null) {
            if (target.getVisibility() == View.GONE) {
                target.setVisibility(View.VISIBLE);
            }
            target.post(new Runnable() {
                @Override
                public void run() {
                    ObjectAnimator scaleXAnim = ObjectAnimator.ofFloat(target, "scaleX", 1.0f, 0.7f, 1f);
                    ObjectAnimator scaleYAnim = ObjectAnimator.ofFloat(target, "scaleY", 1.0f, 0.7f, 1f);

                    scaleXAnim.setDuration(duration);
                    scaleYAnim.setDuration(duration);

                    AnimatorSet set = new AnimatorSet();
                    // The set's duration is applied to each child animator, so it matches the
                    // per-child values set above.
                    set.setDuration(duration);
                    set.playTogether(scaleXAnim, scaleYAnim);
                    set.start();
                }
            });

        }
    }
}
