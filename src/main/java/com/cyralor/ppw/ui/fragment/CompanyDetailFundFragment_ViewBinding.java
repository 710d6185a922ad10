/*
 * Binds CompanyDetailFundFragment to twelve views and routes three clicks to its onClickOfBtns.
 * The constructor looks up each id in source and stores it either raw or cast to
 * ObservableScrollView, TextView, LineChartLayoutView or MeasuredListView. It puts a debounced
 * listener on btn_see_detail, btn_see_more and btn_see_more_btn. All three listeners pass the
 * clicked view, and unbind nulls the twelve fields and the stored fragment; a second call throws.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import com.cyralor.ppw.view.chart.LineChartLayoutView;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.ObservableScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class CompanyDetailFundFragment_ViewBinding implements Unbinder {
  private com.cyralor.ppw.ui.fragment.CompanyDetailFundFragment target;

  @UiThread
  public CompanyDetailFundFragment_ViewBinding(final com.cyralor.ppw.ui.fragment.CompanyDetailFundFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    // The no-data view is not cast, so any view type at layout_no_data works.
    target.mLayoutNoDataView = view;
    // castView converts the view to the field's declared type. The string only names the field in
    // error messages.
    view = Utils.findRequiredView(source, R.id.layout_root, "field 'layoutScroll'");
    // layout_root must be an ObservableScrollView, and the field is named layoutScroll rather than
    // after the id.
    target.layoutScroll = Utils.castView(view, R.id.layout_root, "field 'layoutScroll'", ObservableScrollView.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profit_total, "field 'profitTotal'");
    target.profitTotal = Utils.castView(view, R.id.profit_total, "field 'profitTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.profit_year, "field 'profitYear'");
    target.profitYear = Utils.castView(view, R.id.profit_year, "field 'profitYear'", TextView.class);
    // The id item2 fills the field nav, and lineChart below fills mChart; ids and field names do
    // not match here.
    view = Utils.findRequiredView(source, R.id.item2, "field 'nav'");
    target.nav = Utils.castView(view, R.id.item2, "field 'nav'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rank, "field 'rank'");
    target.rank = Utils.castView(view, R.id.rank, "field 'rank'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lineChart, "field 'mChart'");
    target.mChart = Utils.castView(view, R.id.lineChart, "field 'mChart'", LineChartLayoutView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_detail, "field 'btnSeeDetail' and method 'onClickOfBtns'");
    // btnSeeDetail is kept as a plain View, so the clickable element at btn_see_detail can be a
    // button, a text view or a layout.
    target.btnSeeDetail = view;
    // A DebouncingOnClickListener ignores a click that follows too closely on the previous one, so
    // a double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Passes the tapped view on to the fragment; the same handler serves all three clickable
        // views bound here.
        target.onClickOfBtns(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_fundmore, "field 'layoutFundmore'");
    target.layoutFundmore = view;
    view = Utils.findRequiredView(source, R.id.fundMoreListview, "field 'fundMoreListview'");
    target.fundMoreListview = Utils.castView(view, R.id.fundMoreListview, "field 'fundMoreListview'", MeasuredListView.class);
    view = Utils.findRequiredView(source, R.id.btn_see_more, "field 'btnSeeMore' and method 'onClickOfBtns'");
    // btnSeeMore, like btnSeeDetail, is stored uncast before its listener is attached to the same
    // view object.
    target.btnSeeMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
    // This button has no field, only the click handler, so unbind has nothing to clear for it.
    view = Utils.findRequiredView(source, R.id.btn_see_more_btn, "method 'onClickOfBtns'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickOfBtns(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    com.cyralor.ppw.ui.fragment.CompanyDetailFundFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Twelve fields are cleared here, one for each field assignment in the constructor.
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
