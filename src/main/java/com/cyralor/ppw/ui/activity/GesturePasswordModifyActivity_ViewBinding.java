/*
 * Connects three views of the gesture setup screen (the back icon, the reset button and the
 * right-hand title text) to GesturePasswordModifyActivity.onClickOfBtns, which branches on the
 * clicked view's id. Each view is found by id under the given root, stored, and given a Butter
 * Knife DebouncingOnClickListener that forwards the click. unbind removes the listeners, drops
 * every reference and may be called only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class GesturePasswordModifyActivity_ViewBinding implements Unbinder {
    /**
     * Doubles as the bound flag: it is set in the constructor and cleared first in unbind.
     */
    private GesturePasswordModifyActivity target;
    private View backView;
    private View resetView;
    private View rightTextView;

    @UiThread
    public GesturePasswordModifyActivity_ViewBinding(GesturePasswordModifyActivity gesturePasswordModifyActivity) {
        // Delegates with the window's decor view, so the ids are searched across the whole
        // activity layout.
        this(gesturePasswordModifyActivity, gesturePasswordModifyActivity.getWindow().getDecorView());
    }

    @UiThread
    public GesturePasswordModifyActivity_ViewBinding(final GesturePasswordModifyActivity target, View view) {
        this.target = target;
        // Throws if the id is not under the root, so a layout missing any of these three views
        // fails here rather than at click time.
        View backView = Utils.findRequiredView(view, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        View resetView = Utils.findRequiredView(view, R.id.btnReset, "method 'onClickOfBtns'");
        this.resetView = resetView;
        resetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        View rightTextView = Utils.findRequiredView(view, R.id.tv_title_right_txt, "method 'onClickOfBtns'");
        this.rightTextView = rightTextView;
        rightTextView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // Once the bindings are cleared, a repeat call reaches the IllegalStateException instead
        // of dereferencing the views that were set to null.
        if (this.target != null) {
            this.target = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.resetView.setOnClickListener(null);
            this.resetView = null;
            this.rightTextView.setOnClickListener(null);
            this.rightTextView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
