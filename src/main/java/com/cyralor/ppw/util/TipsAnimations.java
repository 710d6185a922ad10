/*
 * Loads the enter and exit animations for tips from the cd_enter_tips and cd_exit_tips resources,
 * returning a new Animation for the given context on each call.
 */
package com.cyralor.ppw.util;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cyralor.ppw.R;

public final class TipsAnimations {

    private TipsAnimations() {

    }

    public static Animation enterTipsAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.cd_enter_tips);
    }

    public static Animation exitTipsAnimation(Context context) {
        return AnimationUtils.loadAnimation(context, R.anim.cd_exit_tips);
    }
}
