package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CircleImageView;

/**
 * Binds the six holder fields by id. managerImg is cast to CircleImageView, so that id must be a
 * CircleImageView in the layout. Every view is required, so a missing id throws when the holder is
 * bound.
 */
public class FundManagerListAdapter$ItemViewHolder$$ViewBinder<T extends FundManagerListAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.manager_img, "field 'managerImg'");
    target.managerImg = finder.castView(view, R.id.manager_img, "field 'managerImg'");
    view = finder.findRequiredView(source, R.id.manager_name, "field 'managerName'");
    target.managerName = finder.castView(view, R.id.manager_name, "field 'managerName'");
    view = finder.findRequiredView(source, R.id.manager_worklife, "field 'managerWorklife'");
    target.managerWorklife = finder.castView(view, R.id.manager_worklife, "field 'managerWorklife'");
    view = finder.findRequiredView(source, R.id.manager_fundcount, "field 'managerFundcount'");
    target.managerFundcount = finder.castView(view, R.id.manager_fundcount, "field 'managerFundcount'");
    view = finder.findRequiredView(source, R.id.manager_info, "field 'managerInfo'");
    target.managerInfo = finder.castView(view, R.id.manager_info, "field 'managerInfo'");
    view = finder.findRequiredView(source, R.id.btn_see_detail, "field 'btnSeeDetail'");
    target.btnSeeDetail = finder.castView(view, R.id.btn_see_detail, "field 'btnSeeDetail'");
  }

  /**
   * Clears all six fields so the holder stops referring to its views.
   */
  @Override public void unbind(T target) {
    target.managerImg = null;
    target.managerName = null;
    target.managerWorklife = null;
    target.managerFundcount = null;
    target.managerInfo = null;
    target.btnSeeDetail = null;
  }
}
