/*
 * Binds FundDetailCompanyFragment to twenty-one views of its layout and routes taps on
 * btn_see_all_manager to its onClickOfBtns. The constructor resolves each id in source in a fixed
 * order: an image, eleven text views, the pie chart, two plain containers, the RadioTab, the
 * see-all TextView and its LinearLayout, the trend section and chart, and a MyScrollView. Any
 * missing id or wrong class stops construction with an IllegalStateException. unbind clears all
 * twenty-one fields after nulling its own reference, so it can be called only once.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.MyScrollView;
import com.cyralor.ppw.view.RadioTab;
import com.cyralor.ppw.view.chart.PieChartLayoutView;
import com.cyralor.ppw.view.chart.TrendChartLayoutView;

public class FundDetailCompanyFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which is what the guard in unbind tests.
   */
  private FundDetailCompanyFragment target;

  @UiThread
  public FundDetailCompanyFragment_ViewBinding(final FundDetailCompanyFragment target, View source) {
    this.target = target;

    View view;
    // iv_head fills ivHead; ImageView.class makes castView reject any other widget at that id.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = Utils.castView(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_important_people, "field 'tvImportantPeople'");
    target.tvImportantPeople = Utils.castView(view, R.id.tv_important_people, "field 'tvImportantPeople'", TextView.class);
    // Each TextView lookup checks only that the id exists and that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_cumulative_average_income, "field 'tvCumulativeAverageIncome'");
    target.tvCumulativeAverageIncome = Utils.castView(view, R.id.tv_cumulative_average_income, "field 'tvCumulativeAverageIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_this_year_average_income, "field 'tvThisYearAverageIncome'");
    target.tvThisYearAverageIncome = Utils.castView(view, R.id.tv_this_year_average_income, "field 'tvThisYearAverageIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_record_number, "field 'tvRecordNumber'");
    target.tvRecordNumber = Utils.castView(view, R.id.tv_record_number, "field 'tvRecordNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_its_fund, "field 'tvItsFund'");
    target.tvItsFund = Utils.castView(view, R.id.tv_its_fund, "field 'tvItsFund'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_registing_property, "field 'tvRegistingProperty'");
    target.tvRegistingProperty = Utils.castView(view, R.id.tv_registing_property, "field 'tvRegistingProperty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_detail, "field 'tvCompanyDetail'");
    target.tvCompanyDetail = Utils.castView(view, R.id.tv_company_detail, "field 'tvCompanyDetail'", TextView.class);
    // pieChart and performance_years_tabs need the PieChartLayoutView and RadioTab classes; the
    // same ids and types are bound in CompanyDetailBaseBaseInfoFragment_ViewBinding.
    view = Utils.findRequiredView(source, R.id.pieChart, "field 'mPieChart'");
    target.mPieChart = Utils.castView(view, R.id.pieChart, "field 'mPieChart'", PieChartLayoutView.class);
    // mLayoutData and mLayoutNoDataView are stored uncast, as plain Views.
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = Utils.findRequiredView(source, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
    target.performanceYearsTabs = Utils.castView(view, R.id.performance_years_tabs, "field 'performanceYearsTabs'", RadioTab.class);
    // The see-all button is both stored in a field and given the click handler. That is why its
    // description names the method too.
    view = Utils.findRequiredView(source, R.id.btn_see_all_manager, "field 'btnSeeAll' and method 'onClickOfBtns'");
    // castView runs before the listener is set, so a mistyped btn_see_all_manager fails before any
    // click wiring happens.
    target.btnSeeAll = Utils.castView(view, R.id.btn_see_all_manager, "field 'btnSeeAll'", TextView.class);
    // DebouncingOnClickListener drops rapid repeat clicks. A burst of taps therefore opens the
    // full-profile screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          // Hands the tapped view to the fragment; the listener holds the final parameter target,
          // so it does not depend on this.target.
          target.onClickOfBtns(v);
        }
      });
    // ll_see_all is a LinearLayout here, separate from the see-all TextView bound just above.
    view = Utils.findRequiredView(source, R.id.ll_see_all, "field 'llSeeAll'");
    target.llSeeAll = Utils.castView(view, R.id.ll_see_all, "field 'llSeeAll'", LinearLayout.class);
    // layout_trend is kept as a plain View, while trendChart below must be a TrendChartLayoutView.
    view = Utils.findRequiredView(source, R.id.layout_trend, "field 'layoutTrend'");
    target.layoutTrend = view;
    view = Utils.findRequiredView(source, R.id.trendChart, "field 'trendChart'");
    target.trendChart = Utils.castView(view, R.id.trendChart, "field 'trendChart'", TrendChartLayoutView.class);
    // scroll_view must be a MyScrollView; it is the last lookup, so if this one fails, every
    // earlier view has already been stored.
    view = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = Utils.castView(view, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
  }

  /**
   * Clears every bound view reference when the fragment's views go away. The posted runnable in
   * showCompany null-checks tvCompanyDetail and btnSeeAll because of this.
   */
  @Override
  public void unbind() {
    // The local copy keeps the fragment reachable for the field clearing after this.target is
    // nulled.
    FundDetailCompanyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-one fields are cleared, in the order they were bound.
    target.ivHead = null;
    target.tvCompanyName = null;
    target.tvCreateTime = null;
    target.tvImportantPeople = null;
    target.tvCumulativeAverageIncome = null;
    target.tvThisYearAverageIncome = null;
    target.tvName = null;
    target.tvRecordNumber = null;
    target.tvAddress = null;
    target.tvItsFund = null;
    target.tvRegistingProperty = null;
    target.tvCompanyDetail = null;
    target.mPieChart = null;
    target.mLayoutData = null;
    target.mLayoutNoDataView = null;
    target.performanceYearsTabs = null;
    target.btnSeeAll = null;
    target.llSeeAll = null;
    target.layoutTrend = null;
    target.trendChart = null;
    target.scrollView = null;
  }
}
