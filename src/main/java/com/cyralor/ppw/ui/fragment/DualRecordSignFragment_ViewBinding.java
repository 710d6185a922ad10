/*
 * Binds the signature fragment's hint and sign views, and routes clicks on the clear and submit
 * buttons to onClickOfBtns through debouncing listeners. The button views are kept so that unbind
 * can remove those listeners.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.HandwrittenSignView;

public class DualRecordSignFragment_ViewBinding implements Unbinder {
    private DualRecordSignFragment target;

    /**
     * Held only so unbind can detach the click listeners.
     */
    private View viewClear;
    private View viewSubmit;

    @UiThread
    public DualRecordSignFragment_ViewBinding(final DualRecordSignFragment target, View source) {
        this.target = target;

        target.mSignHint = Utils.findRequiredView(source, R.id.signHint, "field 'mSignHint'");
        target.mSignView = Utils.findRequiredViewAsType(source, R.id.signView, "field 'mSignView'", HandwrittenSignView.class);
        viewClear = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClickOfBtns'");
        // The debouncing listener ignores repeat clicks in quick succession, so a fast double tap
        // on submit is handled once.
        viewClear.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
        viewSubmit = Utils.findRequiredView(source, R.id.btn_submit, "method 'onClickOfBtns'");
        viewSubmit.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickOfBtns(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DualRecordSignFragment target = this.target;
        // A second unbind throws, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mSignHint = null;
        target.mSignView = null;

        // Removing the listeners stops the buttons from calling into the fragment after unbind.
        viewClear.setOnClickListener(null);
        viewClear = null;
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
