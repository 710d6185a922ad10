package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class CompanyDetailFundFragment$$ViewBinder<T extends com.cyralor.ppw.ui.fragment.CompanyDetailFundFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    // castView converts the view to the field's declared type. The string only names the field in
    // error messages.
    view = finder.findRequiredView(source, R.id.layout_root, "field 'layoutScroll'");
    target.layoutScroll = finder.castView(view, R.id.layout_root, "field 'layoutScroll'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.profit_total, "field 'profitTotal'");
    target.profitTotal = finder.castView(view, R.id.profit_total, "field 'profitTotal'");
    view = finder.findRequiredView(source, R.id.profit_year, "field 'profitYear'");
    target.profitYear = finder.castView(view, R.id.profit_year, "field 'profitYear'");
    view = finder.findRequiredView(source, R.id.item2, "field 'nav'");
    target.nav = finder.castView(view, R.id.item2, "field 'nav'");
    view = finder.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = finder.castView(view, R.id.rank, "field 'rank'");
    view = finder.findRequiredView(source, R.id.lineChart, "field 'mChart'");
    target.mChart = finder.castView(view, R.id.lineChart, "field 'mChart'");
    view = finder.findRequiredView(source, R.id.btn_see_detail, "field 'btnSeeDetail' and method 'onClickOfBtns'");
    target.btnSeeDetail = view;
    // A DebouncingOnClickListener ignores a click that follows too closely on the previous one, so
    // a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.layout_fundmore, "field 'layoutFundmore'");
    target.layoutFundmore = view;
    view = finder.findRequiredView(source, R.id.fundMoreListview, "field 'fundMoreListview'");
    target.fundMoreListview = finder.castView(view, R.id.fundMoreListview, "field 'fundMoreListview'");
    view = finder.findRequiredView(source, R.id.btn_see_more, "field 'btnSeeMore' and method 'onClickOfBtns'");
    target.btnSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    // This button has no field, only the click handler, so unbind has nothing to clear for it.
    view = finder.findRequiredView(source, R.id.btn_see_more_btn, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
  }

  @Override
  public void unbind(T target) {
    target.mLayoutNoDataView = null;
    target.layoutScroll = null;
    target.name = null;
    target.profitTotal = null;
    target.profitYear = null;
    target.nav = null;
    target.rank = null;
    target.mChart = null;
    target.btnSeeDetail = null;
    target.layoutFundmore = null;
    target.fundMoreListview = null;
    target.btnSeeMore = null;
  }
}
