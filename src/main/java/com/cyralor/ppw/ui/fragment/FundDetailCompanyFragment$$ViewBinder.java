package com.cyralor.ppw.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.MyScrollView;
import com.cyralor.ppw.view.RadioTab;
import com.cyralor.ppw.view.chart.PieChartLayoutView;
import com.cyralor.ppw.view.chart.TrendChartLayoutView;

public class FundDetailCompanyFragment$$ViewBinder<T extends FundDetailCompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = (ImageView) finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = (View) finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = (TextView) finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = (View) finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = (TextView) finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = (View) finder.findRequiredView(source, R.id.tv_important_people, "field 'tvImportantPeople'");
    target.tvImportantPeople = (TextView) finder.castView(view, R.id.tv_important_people, "field 'tvImportantPeople'");
    view = (View) finder.findRequiredView(source, R.id.tv_cumulative_average_income, "field 'tvCumulativeAverageIncome'");
    target.tvCumulativeAverageIncome = (TextView) finder.castView(view, R.id.tv_cumulative_average_income, "field 'tvCumulativeAverageIncome'");
    view = (View) finder.findRequiredView(source, R.id.tv_this_year_average_income, "field 'tvThisYearAverageIncome'");
    target.tvThisYearAverageIncome = (TextView) finder.castView(view, R.id.tv_this_year_average_income, "field 'tvThisYearAverageIncome'");
    view = (View) finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = (TextView) finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = (View) finder.findRequiredView(source, R.id.tv_record_number, "field 'tvRecordNumber'");
    target.tvRecordNumber = (TextView) finder.castView(view, R.id.tv_record_number, "field 'tvRecordNumber'");
    view = (View) finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = (TextView) finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = (View) finder.findRequiredView(source, R.id.tv_its_fund, "field 'tvItsFund'");
    target.tvItsFund = (TextView) finder.castView(view, R.id.tv_its_fund, "field 'tvItsFund'");
    view = (View) finder.findRequiredView(source, R.id.tv_registing_property, "field 'tvRegistingProperty'");
    target.tvRegistingProperty = (TextView) finder.castView(view, R.id.tv_registing_property, "field 'tvRegistingProperty'");
    view = (View) finder.findRequiredView(source, R.id.tv_company_detail, "field 'tvCompanyDetail'");
    target.tvCompanyDetail = (TextView) finder.castView(view, R.id.tv_company_detail, "field 'tvCompanyDetail'");
    view = (View) finder.findRequiredView(source, R.id.pieChart, "field 'mPieChart'");
    target.mPieChart = (PieChartLayoutView) finder.castView(view, R.id.pieChart, "field 'mPieChart'");
    view = (View) finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = (View) finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = (View) finder.findRequiredView(source, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
    target.performanceYearsTabs = (RadioTab) finder.castView(view, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
    // The see-all button is both stored in a field and given the click handler. That is why its
    // description names the method too.
    view = (View) finder.findRequiredView(source, R.id.btn_see_all_manager, "field 'btnSeeAll' and method 'onClickOfBtns'");
    target.btnSeeAll = (TextView) finder.castView(view, R.id.btn_see_all_manager, "field 'btnSeeAll'");
    // DebouncingOnClickListener drops rapid repeat clicks. A burst of taps therefore opens the
    // full-profile screen only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View v) {
          target.onClickOfBtns(v);
        }
      });
    view = (View) finder.findRequiredView(source, R.id.ll_see_all, "field 'llSeeAll'");
    target.llSeeAll = (LinearLayout) finder.castView(view, R.id.ll_see_all, "field 'llSeeAll'");
    view = (View) finder.findRequiredView(source, R.id.layout_trend, "field 'layoutTrend'");
    target.layoutTrend = view;
    view = (View) finder.findRequiredView(source, R.id.trendChart, "field 'trendChart'");
    target.trendChart = (TrendChartLayoutView) finder.castView(view, R.id.trendChart, "field 'trendChart'");
    view = (View) finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = (MyScrollView) finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  /**
   * Clears every bound view reference when the fragment's views go away. The posted runnable in
   * showCompany null-checks tvCompanyDetail and btnSeeAll because of this.
   */
  @Override public void unbind(T target) {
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
