/*
 * Looks up the two text views of an organization-content row by id and stores them in the holder's
 * fields. Construction fails with an exception if either id is missing or has another view class.
 * unbind later drops both references so the holder no longer keeps the row's views.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class EnquityInvestmentProductOrganizationContentAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EnquityInvestmentProductOrganizationContentAdapter.ViewHolder target;

    @UiThread
    public EnquityInvestmentProductOrganizationContentAdapter$ViewHolder_ViewBinding(EnquityInvestmentProductOrganizationContentAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvManagementOrganizationName = Utils.findRequiredViewAsType(source, R.id.tv_management_organization_name, "field 'tvManagementOrganizationName'", TextView.class);
        target.tvManagementOrganizationContent = Utils.findRequiredViewAsType(source, R.id.tv_management_organization_content, "field 'tvManagementOrganizationContent'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnquityInvestmentProductOrganizationContentAdapter.ViewHolder target = this.target;
        // Once target has been cleared, a second unbind finds null here and throws, so each
        // binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvManagementOrganizationName = null;
        target.tvManagementOrganizationContent = null;
    }
}
