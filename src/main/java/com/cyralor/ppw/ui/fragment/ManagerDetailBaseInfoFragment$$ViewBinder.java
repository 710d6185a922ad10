package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

/**
 * Binds each annotated field of the fragment to its view in the inflated layout. Every id must
 * exist in that layout, because findRequiredView throws instead of returning null. castView casts
 * the view to the field's declared type, so the layout's view class must match.
 */
public class ManagerDetailBaseInfoFragment$$ViewBinder<T extends com.cyralor.ppw.ui.fragment.ManagerDetailBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    target.ivHead = finder.castView(view, R.id.iv_head, "field 'ivHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = finder.castView(view, R.id.tv_company_name, "field 'tvCompanyName'");
    view = finder.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = finder.castView(view, R.id.tv_company, "field 'tvCompany'");
    view = finder.findRequiredView(source, R.id.tv_cumulative_average_income, "field 'tvCumulativeAverageIncome'");
    target.tvCumulativeAverageIncome = finder.castView(view, R.id.tv_cumulative_average_income, "field 'tvCumulativeAverageIncome'");
    view = finder.findRequiredView(source, R.id.tv_this_year_average_income, "field 'tvThisYearAverageIncome'");
    target.tvThisYearAverageIncome = finder.castView(view, R.id.tv_this_year_average_income, "field 'tvThisYearAverageIncome'");
    view = finder.findRequiredView(source, R.id.tv_degree, "field 'tvDegree'");
    target.tvDegree = finder.castView(view, R.id.tv_degree, "field 'tvDegree'");
    view = finder.findRequiredView(source, R.id.tv_qualifications, "field 'tvQualifications'");
    target.tvQualifications = finder.castView(view, R.id.tv_qualifications, "field 'tvQualifications'");
    view = finder.findRequiredView(source, R.id.tv_occupation_background, "field 'tvOccupationBackground'");
    target.tvOccupationBackground = finder.castView(view, R.id.tv_occupation_background, "field 'tvOccupationBackground'");
    view = finder.findRequiredView(source, R.id.tv_its_fund, "field 'tvItsFund'");
    target.tvItsFund = finder.castView(view, R.id.tv_its_fund, "field 'tvItsFund'");
    view = finder.findRequiredView(source, R.id.tv_workTime, "field 'tvWorkTimes'");
    target.tvWorkTimes = finder.castView(view, R.id.tv_workTime, "field 'tvWorkTimes'");
    view = finder.findRequiredView(source, R.id.tv_person_detail, "field 'tvPersonDetail'");
    target.tvPersonDetail = finder.castView(view, R.id.tv_person_detail, "field 'tvPersonDetail'");
    view = finder.findRequiredView(source, R.id.lv_news, "field 'lvNews'");
    target.lvNews = finder.castView(view, R.id.lv_news, "field 'lvNews'");
    view = finder.findRequiredView(source, R.id.pieChart, "field 'mPieChart'");
    target.mPieChart = finder.castView(view, R.id.pieChart, "field 'mPieChart'");
    // The field is declared as a plain View, so it is assigned without a cast.
    view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = finder.findRequiredView(source, R.id.ll_news, "field 'llNews'");
    target.llNews = finder.castView(view, R.id.ll_news, "field 'llNews'");
    view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = finder.findRequiredView(source, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
    target.performanceYearsTabs = finder.castView(view, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
    // The description names both the field and the click method, so a missing view is reported for
    // both uses.
    view = finder.findRequiredView(source, R.id.btn_see_all_manager, "field 'btnSeeAll' and method 'onClickOfBtns'");
    target.btnSeeAll = finder.castView(view, R.id.btn_see_all_manager, "field 'btnSeeAll'");
    // This is a debounced listener. A tap that arrives before the previous click has finished
    // being handled is dropped, so rapid repeated taps do not each reach onClickOfBtns.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClickOfBtns(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.ll_see_all, "field 'llSeeAll'");
    target.llSeeAll = finder.castView(view, R.id.ll_see_all, "field 'llSeeAll'");
    view = finder.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scroll_view, "field 'scrollView'");
    view = finder.findRequiredView(source, R.id.radarChart, "field 'radarChart'");
    target.radarChart = finder.castView(view, R.id.radarChart, "field 'radarChart'");
  }

  /**
   * Nulls every bound field, so code that runs afterwards, such as the Runnable posted in
   * showBaseInfo, must check for null. The click listener set on the button is not removed here.
   */
  @Override public void unbind(T target) {
    target.ivHead = null;
    target.tvName = null;
    target.tvCompanyName = null;
    target.tvCompany = null;
    target.tvCumulativeAverageIncome = null;
    target.tvThisYearAverageIncome = null;
    target.tvDegree = null;
    target.tvQualifications = null;
    target.tvOccupationBackground = null;
    target.tvItsFund = null;
    target.tvWorkTimes = null;
    target.tvPersonDetail = null;
    target.lvNews = null;
    target.mPieChart = null;
    target.mLayoutData = null;
    target.llNews = null;
    target.mLayoutNoDataView = null;
    target.performanceYearsTabs = null;
    target.btnSeeAll = null;
    target.llSeeAll = null;
    target.scrollView = null;
    target.radarChart = null;
  }
}
