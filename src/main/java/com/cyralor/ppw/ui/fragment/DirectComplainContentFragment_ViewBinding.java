/*
 * Fills the complaint EditText and the count-hint TextView of DirectComplainContentFragment by id
 * from the root view. unbind sets both to null, which the fragment's callbacks test through
 * etComplaint.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class DirectComplainContentFragment_ViewBinding implements Unbinder {
    private DirectComplainContentFragment target;

    @UiThread
    public DirectComplainContentFragment_ViewBinding(DirectComplainContentFragment target, View source) {
        this.target = target;

        target.etComplaint = Utils.findRequiredViewAsType(source, R.id.et_complaint, "field 'etComplaint'", EditText.class);
        target.textCountHint = Utils.findRequiredViewAsType(source, R.id.text_count_hint, "field 'textCountHint'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectComplainContentFragment target = this.target;
        // target is cleared on the first call, so a repeated unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etComplaint = null;
        target.textCountHint = null;
    }
}
