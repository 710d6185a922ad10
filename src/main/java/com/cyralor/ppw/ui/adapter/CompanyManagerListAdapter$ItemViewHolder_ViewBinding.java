/*
 * Binds a CompanyManagerListAdapter.ItemViewHolder to the six views of one manager row: a
 * CircleImageView for the photo and five TextViews, among them the see-detail button. Each view is
 * required, and the first absent or mis-typed one stops the constructor with IllegalStateException
 * naming its field. No listeners are attached here, so btnSeeDetail gets no click handling from
 * this binding. unbind nulls all six fields and may be called only once per binding.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CircleImageView;

public class CompanyManagerListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; its null state is the guard against a second
     * unbind.
     */
    private CompanyManagerListAdapter.ItemViewHolder target;

    @UiThread
    public CompanyManagerListAdapter$ItemViewHolder_ViewBinding(final CompanyManagerListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.manager_img, "field 'managerImg'");
        target.managerImg = Utils.castView(view, R.id.manager_img, "field 'managerImg'", CircleImageView.class);
        view = Utils.findRequiredView(source, R.id.manager_name, "field 'managerName'");
        target.managerName = Utils.castView(view, R.id.manager_name, "field 'managerName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.manager_worklife, "field 'managerWorklife'");
        target.managerWorklife = Utils.castView(view, R.id.manager_worklife, "field 'managerWorklife'", TextView.class);
        view = Utils.findRequiredView(source, R.id.manager_fundcount, "field 'managerFundcount'");
        target.managerFundcount = Utils.castView(view, R.id.manager_fundcount, "field 'managerFundcount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.manager_info, "field 'managerInfo'");
        target.managerInfo = Utils.castView(view, R.id.manager_info, "field 'managerInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_see_detail, "field 'btnSeeDetail'");
        // btnSeeDetail is bound as a TextView, so the layout may use any TextView subclass under
        // this id, Button included.
        target.btnSeeDetail = Utils.castView(view, R.id.btn_see_detail, "field 'btnSeeDetail'", TextView.class);
    }

    @Override
    public void unbind() {
        CompanyManagerListAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.managerImg = null;
        target.managerName = null;
        target.managerWorklife = null;
        target.managerFundcount = null;
        target.managerInfo = null;
        target.btnSeeDetail = null;
    }
}
