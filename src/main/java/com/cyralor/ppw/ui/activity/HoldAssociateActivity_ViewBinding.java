/*
 * Connects HoldAssociateActivity to its layout. The constructor looks up each bound view under the
 * given root and stores it in the activity's fields. It also attaches debounced click listeners to
 * the commit button and the back icon, and both call onClickOfBtns. unbind nulls the fields and
 * detaches the listeners, and a second call throws IllegalStateException because target is already
 * null.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class HoldAssociateActivity_ViewBinding implements Unbinder {
    private HoldAssociateActivity target;
    /**
     * Kept only so unbind can remove the back icon's listener, since the activity has no field for
     * this view.
     */
    private View viewTitleLeft;
    private View viewCommit;

    @UiThread
    public HoldAssociateActivity_ViewBinding(HoldAssociateActivity target) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HoldAssociateActivity_ViewBinding(final HoldAssociateActivity target, View source) {
        this.target = target;

        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mSpinnerType = Utils.findRequiredViewAsType(source, R.id.spinnerType, "field 'mSpinnerType'", AppCompatSpinner.class);
        target.mInputCardCode = Utils.findRequiredViewAsType(source, R.id.mInputCardCode, "field 'mInputCardCode'", EditText.class);
        target.mInputRelateCode = Utils.findRequiredViewAsType(source, R.id.mInputRelateCode, "field 'mInputRelateCode'", EditText.class);
        // The commit button is both a field and a click target, so it is looked up once as a plain
        // View and then cast.
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'mBtnCommit' and method 'onClickOfBtns'");
        target.mBtnCommit = Utils.castView(view, R.id.btn_commit, "field 'mBtnCommit'", Button.class);
        viewCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onClickOfBtns(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClickOfBtns'");
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onClickOfBtns(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind () {
        HoldAssociateActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitle = null;
        target.mSpinnerType = null;
        target.mInputCardCode = null;
        target.mInputRelateCode = null;
        target.mBtnCommit = null;

        // Removing the listeners drops the anonymous classes that hold target, so the views no
        // longer reference the activity.
        viewCommit.setOnClickListener(null);
        viewCommit = null;
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
    }
}
