/*
 * Wires four views of the gesture check screen to one click handler and releases them again on
 * unbind. The two-argument constructor looks up each view by id under a root view and keeps a
 * reference to it. It also attaches a Butter Knife DebouncingOnClickListener that forwards the
 * click to target.onClickOfBtns, so the four ids share one handler that must branch on the view
 * id. unbind may run only once; afterwards the views hold no listener and the binding holds no
 * references.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class GesturePasswordCheckActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind uses it as the bound flag and clears it before anything
     * else.
     */
    private GesturePasswordCheckActivity target;
    private View backView;
    private View forgetView;
    private View fingerView;
    private View otherView;

    @UiThread
    public GesturePasswordCheckActivity_ViewBinding(GesturePasswordCheckActivity gesturePasswordCheckActivity) {
        // Uses the window's decor view as the root, so ids anywhere in the activity's layout are
        // found.
        this(gesturePasswordCheckActivity, gesturePasswordCheckActivity.getWindow().getDecorView());
    }

    @UiThread
    public GesturePasswordCheckActivity_ViewBinding(final GesturePasswordCheckActivity target, View view) {
        this.target = target;
        // findRequiredView throws when the id is absent under the root and names the handler in
        // its message; the three lookups below behave the same way.
        View backView = Utils.findRequiredView(view, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        this.backView = backView;
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        View forgetView = Utils.findRequiredView(view, R.id.btnForgetGesturePassword, "method 'onClickOfBtns'");
        this.forgetView = forgetView;
        forgetView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        View fingerView = Utils.findRequiredView(view, R.id.btn_method_finger, "method 'onClickOfBtns'");
        this.fingerView = fingerView;
        fingerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        View otherView = Utils.findRequiredView(view, R.id.btn_method_other, "method 'onClickOfBtns'");
        this.otherView = otherView;
        otherView.setOnClickListener(new DebouncingOnClickListener() {
            @Override // butterknife.internal.DebouncingOnClickListener
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        // A second call finds target null and reaches the IllegalStateException below, instead of
        // touching views that were already set to null.
        if (this.target != null) {
            this.target = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.forgetView.setOnClickListener(null);
            this.forgetView = null;
            this.fingerView.setOnClickListener(null);
            this.fingerView = null;
            this.otherView.setOnClickListener(null);
            this.otherView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
