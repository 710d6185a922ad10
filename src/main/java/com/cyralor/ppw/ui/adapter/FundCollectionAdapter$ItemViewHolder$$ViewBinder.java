package com.cyralor.ppw.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

/**
 * Binds the four holder fields by id. Every view is required, so a layout missing any of these ids
 * throws when the holder is bound.
 */
public class FundCollectionAdapter$ItemViewHolder$$ViewBinder<T extends FundCollectionAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_collection_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_collection_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.tv_new_income, "field 'tvNewIncome'");
    target.tvNewIncome = finder.castView(view, R.id.tv_new_income, "field 'tvNewIncome'");
    view = finder.findRequiredView(source, R.id.tv_income_change, "field 'tvIncomeChange'");
    target.tvIncomeChange = finder.castView(view, R.id.tv_income_change, "field 'tvIncomeChange'");
    view = finder.findRequiredView(source, R.id.tv_new_income_date, "field 'tvNewIncomeDate'");
    target.tvNewIncomeDate = finder.castView(view, R.id.tv_new_income_date, "field 'tvNewIncomeDate'");
  }

  /**
   * Clears the fields so the holder stops referring to its views.
   */
  @Override public void unbind(T target) {
    target.tvTitle = null;
    target.tvNewIncome = null;
    target.tvIncomeChange = null;
    target.tvNewIncomeDate = null;
  }
}
