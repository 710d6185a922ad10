/*
 * Binds four views of the fingerprint screen to the activity's fields and sends clicks on four
 * views to the activity's OnClick method, which switches on the view id. The skip link, the open
 * button and the other-login link are both stored and clickable. The instruction title is only
 * stored, and the icon is only clickable. Each clicked view is also kept privately, so unbind can
 * remove its listener after nulling the activity's fields. unbind must run once; a second call
 * throws.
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

public class FingerprintPwdSetOrAuthActivity_ViewBinding implements Unbinder {
    private FingerprintPwdSetOrAuthActivity target;

    /**
     * These four references exist only for unbind; viewOpenFingerprintIcon has no matching
     * activity field.
     */
    private View viewTitleRightTxt;
    private View viewOpenFingerprintButton;
    private View viewOpenFingerprintIcon;
    private View viewUseOtherLoginMethod;

    @UiThread
    public FingerprintPwdSetOrAuthActivity_ViewBinding(FingerprintPwdSetOrAuthActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FingerprintPwdSetOrAuthActivity_ViewBinding(final FingerprintPwdSetOrAuthActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the method, so an error for a missing view
        // reports both uses.
        view = Utils.findRequiredView(source, R.id.tv_title_right_txt, "field 'tvPass' and method 'OnClick'");
        target.tvPass = Utils.castView(view, R.id.tv_title_right_txt, "field 'tvPass'", TextView.class);
        viewTitleRightTxt = view;
        // Every listener calls the same OnClick, and the activity tells them apart by getId. The
        // ids here must match its switch cases.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        target.tvInstructTitle = Utils.findRequiredViewAsType(source, R.id.tv_instruct_title, "field 'tvInstructTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_open_fingerprint, "field 'btnOpenFingerprint' and method 'OnClick'");
        target.btnOpenFingerprint = Utils.castView(view, R.id.btn_open_fingerprint, "field 'btnOpenFingerprint'", TextView.class);
        viewOpenFingerprintButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_use_other_login_method, "field 'tvUserOtherLoginMethod' and method 'OnClick'");
        target.tvUserOtherLoginMethod = Utils.castView(view, R.id.tv_use_other_login_method, "field 'tvUserOtherLoginMethod'", TextView.class);
        viewUseOtherLoginMethod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        // Found but never cast, since only its click is needed.
        view = Utils.findRequiredView(source, R.id.iv_open_fingerprint, "method 'OnClick'");
        viewOpenFingerprintIcon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FingerprintPwdSetOrAuthActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPass = null;
        target.tvInstructTitle = null;
        target.btnOpenFingerprint = null;
        target.tvUserOtherLoginMethod = null;

        // Listeners are removed through the kept views, because the activity's fields are already
        // null at this point.
        viewTitleRightTxt.setOnClickListener(null);
        viewTitleRightTxt = null;
        viewOpenFingerprintButton.setOnClickListener(null);
        viewOpenFingerprintButton = null;
        viewUseOtherLoginMethod.setOnClickListener(null);
        viewUseOtherLoginMethod = null;
        viewOpenFingerprintIcon.setOnClickListener(null);
        viewOpenFingerprintIcon = null;
    }
}
