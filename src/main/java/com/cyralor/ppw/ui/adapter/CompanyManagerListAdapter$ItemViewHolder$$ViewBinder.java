package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CircleImageView;

/**
 * Binds six views by id into ItemViewHolder. Each one is required, so the item layout must contain
 * all six ids or binding fails. managerImg must be a CircleImageView and the rest TextViews, or
 * the cast fails.
 */
public class CompanyManagerListAdapter$ItemViewHolder$$ViewBinder<T extends CompanyManagerListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.manager_img, "field 'managerImg'");
        target.managerImg = (CircleImageView) finder.castView(view, R.id.manager_img, "field 'managerImg'");
        view = finder.findRequiredView(source, R.id.manager_name, "field 'managerName'");
        target.managerName = (TextView) finder.castView(view, R.id.manager_name, "field 'managerName'");
        view = finder.findRequiredView(source, R.id.manager_worklife, "field 'managerWorklife'");
        target.managerWorklife = (TextView) finder.castView(view, R.id.manager_worklife, "field 'managerWorklife'");
        view = finder.findRequiredView(source, R.id.manager_fundcount, "field 'managerFundcount'");
        target.managerFundcount = (TextView) finder.castView(view, R.id.manager_fundcount, "field 'managerFundcount'");
        view = finder.findRequiredView(source, R.id.manager_info, "field 'managerInfo'");
        target.managerInfo = (TextView) finder.castView(view, R.id.manager_info, "field 'managerInfo'");
        view = finder.findRequiredView(source, R.id.btn_see_detail, "field 'btnSeeDetail'");
        target.btnSeeDetail = (TextView) finder.castView(view, R.id.btn_see_detail, "field 'btnSeeDetail'");
    }

    @Override
    public void unbind(T target) {
        // Clearing all six fields stops the holder from keeping references to the views.
        target.managerImg = null;
        target.managerName = null;
        target.managerWorklife = null;
        target.managerFundcount = null;
        target.managerInfo = null;
        target.btnSeeDetail = null;
    }
}
