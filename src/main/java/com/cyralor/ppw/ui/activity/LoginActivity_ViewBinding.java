/*
 * Binds the views of LoginActivity's layout into the activity's fields and routes clicks from
 * eight views to the activity's single onClick(View) method, following ButterKnife's Unbinder
 * contract. The constructor looks up each view by id under the source view and stores the needed
 * ones on the target. It also keeps a private reference to each clickable view, and unbind() later
 * reverses both steps. The constructor must run before unbind(), and unbind() may run only once.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.InputEditText;

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * A null target marks the binding as cleared, so a second call to unbind() throws
     * IllegalStateException instead of touching views again.
     */
    private LoginActivity target;

    /**
     * Each view* field keeps a clicked view only so that unbind() can detach its listener. These
     * fields stay set until unbind() runs.
     */
    private View viewBtnNext;

    private View viewItemLoginWb;

    private View viewItemLoginQq;

    private View viewIvBack;

    private View viewLoginMethodType;

    private View viewSmwUserProtocol;

    private View viewIvLoginClosePage;

    private View viewItemLoginWx;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Uses the window's decor view as the search root, so every id looked up below must exist
        // somewhere in the activity's window hierarchy.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent. The description string names the field
        // and method, so the failure message shows which binding was missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        viewIvBack = view;
        // ButterKnife's DebouncingOnClickListener drops a click that follows another one too
        // closely. Every listener here forwards to the same target.onClick, which must tell the
        // views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvLoginAdTip = Utils.findRequiredViewAsType(source, R.id.login_ad_tip, "field 'tvLoginAdTip'", TextView.class);
        target.inputEditText = Utils.findRequiredViewAsType(source, R.id.inputEditText, "field 'inputEditText'", InputEditText.class);
        view = Utils.findRequiredView(source, R.id.login_method_type, "field 'loginMethodType' and method 'onClick'");
        target.loginMethodType = Utils.castView(view, R.id.login_method_type, "field 'loginMethodType'", TextView.class);
        viewLoginMethodType = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
        view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onClick'");
        target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", TextView.class);
        viewBtnNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // llThirdLogin is kept as a plain View, with no cast and no listener.
        target.llThirdLogin = Utils.findRequiredView(source, R.id.ll_third_login, "field 'llThirdLogin'");
        // From here on, views are only listened to and are not stored on the target, so the
        // private fields are the only references this class keeps to them.
        view = Utils.findRequiredView(source, R.id.iv_login_close_page, "method 'onClick'");
        viewIvLoginClosePage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.smw_user_protocol, "method 'onClick'");
        viewSmwUserProtocol = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_login_qq, "method 'onClick'");
        viewItemLoginQq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_login_wx, "method 'onClick'");
        viewItemLoginWx = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.item_login_wb, "method 'onClick'");
        viewItemLoginWb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Target is read into a local before the field is cleared, so the rest of the method can
        // still reach the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the activity's fields drops its references to the views of the layout being
        // torn down.
        target.ivBack = null;
        target.tvLoginAdTip = null;
        target.inputEditText = null;
        target.loginMethodType = null;
        target.cbProtocol = null;
        target.btnNext = null;
        target.llThirdLogin = null;

        // Each listener is removed before its view reference is dropped, because the listener
        // holds the activity and would keep it reachable through the view.
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
        viewLoginMethodType.setOnClickListener(null);
        viewLoginMethodType = null;
        viewBtnNext.setOnClickListener(null);
        viewBtnNext = null;
        viewIvLoginClosePage.setOnClickListener(null);
        viewIvLoginClosePage = null;
        viewSmwUserProtocol.setOnClickListener(null);
        viewSmwUserProtocol = null;
        viewItemLoginQq.setOnClickListener(null);
        viewItemLoginQq = null;
        viewItemLoginWx.setOnClickListener(null);
        viewItemLoginWx = null;
        viewItemLoginWb.setOnClickListener(null);
        viewItemLoginWb = null;
    }
}
