package com.cyralor.ppw.util.click;

import android.view.View;
import android.widget.Checkable;

/**
 * 底部按钮点击: checks the clicked tab and plays the click animation of
 * {@link com.cyralor.ppw.util.anim.ViewClickHelper} on it.
 */
public class ViewClickHelper {

    private final com.cyralor.ppw.util.anim.ViewClickHelper animation = new com.cyralor.ppw.util.anim.ViewClickHelper();
    private View target;

    public ViewClickHelper check(View view) {
        target = view;
        if (view instanceof Checkable && !((Checkable) view).isChecked()) {
            ((Checkable) view).setChecked(true);
        }
        return this;
    }

    public void execute() {
        if (target != null) {
            animation.setTarget(target).play();
        }
    }
}
