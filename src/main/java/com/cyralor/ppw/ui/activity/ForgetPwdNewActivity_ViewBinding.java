/*
 * Assigns ForgetPwdNewActivity's annotated fields from views found by id under a source view.
 * Clicks on the submit button and the back icon both go to the activity's onClick, which switches
 * on the view id. The two clicked views are kept so unbind can detach their listeners and clear
 * every field it set; unbind may run only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.ClearEditText;
import com.cyralor.ppw.view.CountdownButton;
import com.cyralor.ppw.view.InputEditText;

public class ForgetPwdNewActivity_ViewBinding implements Unbinder {
    private ForgetPwdNewActivity target;

    /**
     * Kept only so unbind can remove the click listeners.
     */
    private View submitView;
    private View backView;

    @UiThread
    public ForgetPwdNewActivity_ViewBinding(ForgetPwdNewActivity target) {
        // With no source given, lookups start from the window's decor view, so the content view
        // must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ForgetPwdNewActivity_ViewBinding(final ForgetPwdNewActivity target, View source) {
        this.target = target;

        View view;
        target.edtUserPhone = Utils.findRequiredViewAsType(source, R.id.input_phonenumber, "field 'edtUserPhone'", ClearEditText.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.input_code, "field 'edtCode'", ClearEditText.class);
        // Looked up as a plain View first because the same view is both the btnSubmit field and a
        // click target.
        view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onClick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", TextView.class);
        submitView = view;
        // Butter Knife's debouncing listener suppresses rapid repeat clicks before forwarding to
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // No click is bound on this view; the activity sets its own countdown listener in init.
        target.btnGetCode = Utils.findRequiredViewAsType(source, R.id.btn_get_code, "field 'btnGetCode'", CountdownButton.class);
        target.inputEditText = Utils.findRequiredViewAsType(source, R.id.it_newPwd, "field 'inputEditText'", InputEditText.class);
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ForgetPwdNewActivity target = this.target;
        // A second call throws, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edtUserPhone = null;
        target.edtCode = null;
        target.btnSubmit = null;
        target.btnGetCode = null;
        target.inputEditText = null;

        // Listeners are detached before the view references are dropped, so the views no longer
        // point back to the activity.
        submitView.setOnClickListener(null);
        submitView = null;
        backView.setOnClickListener(null);
        backView = null;
    }
}
