/*
 * Looks up the four views of SevenDayYearProfitFragment by id and sets them to null on unbind.
 * After unbind, the fragment's llVp is null, and its presenter callbacks check that before
 * touching any view.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.util.ChildrenViewPager;
import com.cyralor.ppw.view.SplitButtonLayout;

public class SevenDayYearProfitFragment_ViewBinding implements Unbinder {
    private SevenDayYearProfitFragment target;

    @UiThread
    public SevenDayYearProfitFragment_ViewBinding(SevenDayYearProfitFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is missing or the view has another type; the quoted text
        // names the field in the failure message.
        target.layoutNoData = Utils.findRequiredViewAsType(source, R.id.layout_no_data, "field 'layoutNoData'", LinearLayout.class);
        target.splitButtonLayout = Utils.findRequiredViewAsType(source, R.id.split_button_layout, "field 'splitButtonLayout'", SplitButtonLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ChildrenViewPager.class);
        target.llVp = Utils.findRequiredViewAsType(source, R.id.ll_vp, "field 'llVp'", LinearLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SevenDayYearProfitFragment target = this.target;
        // unbind works once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutNoData = null;
        target.splitButtonLayout = null;
        target.vp = null;
        target.llVp = null;
    }
}
