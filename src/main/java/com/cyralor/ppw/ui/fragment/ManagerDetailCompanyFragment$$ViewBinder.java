package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class ManagerDetailCompanyFragment$$ViewBinder<T extends ManagerDetailCompanyFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field in that error.
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = finder.castView(view, R.id.tv_create_time, "field 'tvCreateTime'");
    view = finder.findRequiredView(source, R.id.tv_important_people, "field 'tvImportantPeople'");
    target.tvImportantPeople = finder.castView(view, R.id.tv_important_people, "field 'tvImportantPeople'");
    view = finder.findRequiredView(source, R.id.tv_cumulative_average_income, "field 'tvCumulativeAverageIncome'");
    target.tvCumulativeAverageIncome = finder.castView(view, R.id.tv_cumulative_average_income, "field 'tvCumulativeAverageIncome'");
    view = finder.findRequiredView(source, R.id.tv_this_year_average_income, "field 'tvThisYearAverageIncome'");
    target.tvThisYearAverageIncome = finder.castView(view, R.id.tv_this_year_average_income, "field 'tvThisYearAverageIncome'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_record_number, "field 'tvRecordNumber'");
    target.tvRecordNumber = finder.castView(view, R.id.tv_record_number, "field 'tvRecordNumber'");
    view = finder.findRequiredView(source, R.id.tv_address, "field 'tvAddress'");
    target.tvAddress = finder.castView(view, R.id.tv_address, "field 'tvAddress'");
    view = finder.findRequiredView(source, R.id.tv_its_fund, "field 'tvItsFund'");
    target.tvItsFund = finder.castView(view, R.id.tv_its_fund, "field 'tvItsFund'");
    view = finder.findRequiredView(source, R.id.tv_registing_property, "field 'tvRegistingProperty'");
    target.tvRegistingProperty = finder.castView(view, R.id.tv_registing_property, "field 'tvRegistingProperty'");
    view = finder.findRequiredView(source, R.id.tv_company_detail, "field 'tvCompanyDetail'");
    target.tvCompanyDetail = finder.castView(view, R.id.tv_company_detail, "field 'tvCompanyDetail'");
    view = finder.findRequiredView(source, R.id.pieChart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.pieChart, "field 'mPieChart'");
    view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    // layout_data, layout_no_data and layout_trend are declared as plain View, so no cast is
    // needed.
    target.mLayoutData = view;
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = finder.findRequiredView(source, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
    target.performanceYearsTabs = finder.castView(view, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
    // This view is both the btnSeeAll field and the source of onClickOfBtns, so the description
    // names both.
    view = finder.findRequiredView(source, R.id.btn_see_all_manager, "field 'btnSeeAll' and method 'onClickOfBtns'");
    target.btnSeeAll = finder.castView(view, R.id.btn_see_all_manager, "field 'btnSeeAll'");
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap opens
    // AllDescShowActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, and onClickOfBtns switches on its id.
        target.onClickOfBtns(clickedView);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_see_all, "field 'llSeeAll'");
    target.llSeeAll = finder.castView(view, R.id.ll_see_all, "field 'llSeeAll'");
    view = finder.findRequiredView(source, R.id.layout_trend, "field 'layoutTrend'");
    target.layoutTrend = view;
    view = finder.findRequiredView(source, R.id.trendChart, "field 'trendChart'");
    target.trendChart = finder.castView(view, R.id.trendChart, "field 'trendChart'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
  }

  /**
   * Nulls every bound field. Code that runs later, such as the Runnable posted in showCompany,
   * must check for null before touching a view.
   */
  @Override
  public void unbind(T target) {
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
