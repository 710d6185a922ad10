package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

/**
 * Fills the holder's three text fields from the item view passed as source.
 */
public class MoreFundAdapter$ItemViewHolder$$ViewBinder<T extends MoreFundAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails if the view lacks this id. The quoted field name is used in that
    // failure.
    target.tvFundName = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_manager_fund_name, "field 'tvFundName'"), R.id.tv_manager_fund_name, "field 'tvFundName'");
    target.tvTotalProfit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_manager_total_profit, "field 'tvTotalProfit'"), R.id.tv_manager_total_profit, "field 'tvTotalProfit'");
    target.tvYearProfit = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.tv_manager_year_profit, "field 'tvYearProfit'"), R.id.tv_manager_year_profit, "field 'tvYearProfit'");
  }

  /**
   * Nulls all three fields so the holder no longer points at the views.
   */
  @Override public void unbind(T target) {
    target.tvFundName = null;
    target.tvTotalProfit = null;
    target.tvYearProfit = null;
  }
}
