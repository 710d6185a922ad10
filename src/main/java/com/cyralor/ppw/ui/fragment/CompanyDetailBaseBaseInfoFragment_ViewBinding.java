/*
 * Binds CompanyDetailBaseBaseInfoFragment to twenty-three views of its layout and wires two of
 * them to its click handler. The constructor resolves ids in source one after another. It stores
 * containers as plain Views and casts the rest to TextView, ImageView, RadioTab, the pie and trend
 * chart views and MeasuredListView; the first missing or mistyped id aborts it. btn_see_all and
 * aboutroadshow_img each get a debounced listener that calls target.onClickOfBtns with the clicked
 * view. unbind nulls every field and the stored fragment, and may be called at most once.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import android.widget.ImageView;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.chart.PieChartLayoutView;
import com.cyralor.ppw.view.RadioTab;
import android.widget.TextView;
import com.cyralor.ppw.view.chart.TrendChartLayoutView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class CompanyDetailBaseBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * The fragment receiving the views; the click listeners capture the constructor's final
   * parameter, not this field.
   */
  private com.cyralor.ppw.ui.fragment.CompanyDetailBaseBaseInfoFragment target;

  @UiThread
  public CompanyDetailBaseBaseInfoFragment_ViewBinding(final com.cyralor.ppw.ui.fragment.CompanyDetailBaseBaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, using the given description, if the inflated layout lacks the
    // id. Every bound view must therefore exist in the layout returned by getLayoutId.
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    // mLayoutNoDataView and mLayoutData are kept as plain Views, so the empty and data containers
    // may be any layout type.
    target.mLayoutNoDataView = view;
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    // The lookup id img_logo differs from the field name img; the description string uses the
    // field name, so an error points at the Java side.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'img'");
    // castView casts to the field's declared type. A layout element of another type fails here
    // with the description in the message.
    target.img = Utils.castView(view, R.id.img_logo, "field 'img'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.name, "field 'name'");
    target.name = Utils.castView(view, R.id.name, "field 'name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_founded, "field 'dateFounded'");
    target.dateFounded = Utils.castView(view, R.id.date_founded, "field 'dateFounded'", TextView.class);
    view = Utils.findRequiredView(source, R.id.core_person, "field 'corePerson'");
    target.corePerson = Utils.castView(view, R.id.core_person, "field 'corePerson'", TextView.class);
    view = Utils.findRequiredView(source, R.id.performance_profit_total, "field 'performanceProfitTotal'");
    target.performanceProfitTotal = Utils.castView(view, R.id.performance_profit_total, "field 'performanceProfitTotal'", TextView.class);
    view = Utils.findRequiredView(source, R.id.performance_profit_thisyear, "field 'performanceProfitThisyear'");
    target.performanceProfitThisyear = Utils.castView(view, R.id.performance_profit_thisyear, "field 'performanceProfitThisyear'", TextView.class);
    // performance_years_tabs must be a RadioTab, and pieChart below must be a PieChartLayoutView;
    // either cast fails otherwise.
    view = Utils.findRequiredView(source, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
    target.performanceYearsTabs = Utils.castView(view, R.id.performance_years_tabs, "field 'performanceYearsTabs'", RadioTab.class);
    view = Utils.findRequiredView(source, R.id.pieChart, "field 'piechart'");
    target.piechart = Utils.castView(view, R.id.pieChart, "field 'piechart'", PieChartLayoutView.class);
    view = Utils.findRequiredView(source, R.id.introduce_name, "field 'introduceName'");
    target.introduceName = Utils.castView(view, R.id.introduce_name, "field 'introduceName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.introduce_icp, "field 'introduceIcp'");
    target.introduceIcp = Utils.castView(view, R.id.introduce_icp, "field 'introduceIcp'", TextView.class);
    // The id and field name differ here: introduce_position fills introduceLocation.
    view = Utils.findRequiredView(source, R.id.introduce_position, "field 'introduceLocation'");
    target.introduceLocation = Utils.castView(view, R.id.introduce_position, "field 'introduceLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.introduce_fund, "field 'introduceFund'");
    target.introduceFund = Utils.castView(view, R.id.introduce_fund, "field 'introduceFund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.introduce_capital, "field 'introduceCapital'");
    target.introduceCapital = Utils.castView(view, R.id.introduce_capital, "field 'introduceCapital'", TextView.class);
    view = Utils.findRequiredView(source, R.id.introduce_content, "field 'introduceContent'");
    target.introduceContent = Utils.castView(view, R.id.introduce_content, "field 'introduceContent'", TextView.class);
    // The description names both the field and onClickOfBtns because this one lookup serves both
    // the field and the click binding that follows.
    view = Utils.findRequiredView(source, R.id.btn_see_all, "field 'introduceBtnSeeAll' and method 'onClickOfBtns'");
    // view still holds the uncast lookup result here, and the listener below is set on that same
    // object, so the field and the click source are one view.
    target.introduceBtnSeeAll = Utils.castView(view, R.id.btn_see_all, "field 'introduceBtnSeeAll'", TextView.class);
    // Debounced, so a quick second tap does not open a second activity. Both clickable views
    // call the same onClickOfBtns, which tells them apart by id.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v) {
          // The listener refers to the final parameter target, not to the field this.target, so
          // nulling this.target in unbind does not reach it.
          target.onClickOfBtns(v);
        }
      });
    // layoutTrend, layoutAboutroadshow and layoutAboutnews are section containers stored uncast.
    view = Utils.findRequiredView(source, R.id.layout_trend, "field 'layoutTrend'");
    target.layoutTrend = view;
    view = Utils.findRequiredView(source, R.id.trendChart, "field 'trendChart'");
    target.trendChart = Utils.castView(view, R.id.trendChart, "field 'trendChart'", TrendChartLayoutView.class);
    view = Utils.findRequiredView(source, R.id.layout_aboutroadshow, "field 'layoutAboutroadshow'");
    target.layoutAboutroadshow = view;
    // The second clickable view: its field is cast to ImageView, and the same onClickOfBtns
    // handler is attached.
    view = Utils.findRequiredView(source, R.id.aboutroadshow_img, "field 'aboutroadshowImg' and method 'onClickOfBtns'");
    target.aboutroadshowImg = Utils.castView(view, R.id.aboutroadshow_img, "field 'aboutroadshowImg'", ImageView.class);
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View v) {
          target.onClickOfBtns(v);
        }
      });
    view = Utils.findRequiredView(source, R.id.layout_aboutnews, "field 'layoutAboutnews'");
    target.layoutAboutnews = view;
    // aboutnews_listview fills the field named aboutroadshowListview.
    view = Utils.findRequiredView(source, R.id.aboutnews_listview, "field 'aboutroadshowListview'");
    // castView rejects any view at this id that is not a MeasuredListView.
    target.aboutroadshowListview = Utils.castView(view, R.id.aboutnews_listview, "field 'aboutroadshowListview'", MeasuredListView.class);
  }

  /**
   * Clears every bound field so the views can be released. Code that runs later, such as the
   * runnable posted in showBaseInfo, must check these fields for null.
   */
  @Override
  public void unbind() {
    // Reading target into a local first lets the method null this.target before the field clearing
    // below.
    com.cyralor.ppw.ui.fragment.CompanyDetailBaseBaseInfoFragment target = this.target;
    // Guards against a second unbind, since the first one left this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the same order they were bound, twenty-three in all.
    target.mLayoutNoDataView = null;
    target.mLayoutData = null;
    target.img = null;
    target.name = null;
    target.dateFounded = null;
    target.corePerson = null;
    target.performanceProfitTotal = null;
    target.performanceProfitThisyear = null;
    target.performanceYearsTabs = null;
    target.piechart = null;
    target.introduceName = null;
    target.introduceIcp = null;
    target.introduceLocation = null;
    target.introduceFund = null;
    target.introduceCapital = null;
    target.introduceContent = null;
    target.introduceBtnSeeAll = null;
    target.layoutTrend = null;
    target.trendChart = null;
    target.layoutAboutroadshow = null;
    target.aboutroadshowImg = null;
    target.layoutAboutnews = null;
    target.aboutroadshowListview = null;

  }
}
