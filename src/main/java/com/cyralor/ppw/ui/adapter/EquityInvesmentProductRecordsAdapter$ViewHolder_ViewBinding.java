/*
 * Finds a record row's title text view and its separator layout by id and assigns them to the
 * holder. Construction throws if either view is absent or not of the expected class, and unbind
 * releases both.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class EquityInvesmentProductRecordsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EquityInvesmentProductRecordsAdapter.ViewHolder target;

    @UiThread
    public EquityInvesmentProductRecordsAdapter$ViewHolder_ViewBinding(EquityInvesmentProductRecordsAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvRecordName = Utils.findRequiredViewAsType(source, R.id.tv_record_name, "field 'tvRecordName'", TextView.class);
        target.line = Utils.findRequiredViewAsType(source, R.id.ll_line, "field 'line'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquityInvesmentProductRecordsAdapter.ViewHolder target = this.target;
        // Clearing target before nulling the fields means a repeated unbind throws instead of
        // quietly succeeding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvRecordName = null;
        target.line = null;
    }
}
