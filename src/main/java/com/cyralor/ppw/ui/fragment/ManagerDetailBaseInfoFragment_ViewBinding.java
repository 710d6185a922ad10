/*
 * Binds the manager detail base info screen. The constructor resolves twenty-two required views
 * from the fragment root and sets them on the fragment, among them text fields for profile and
 * income figures, a news list, pie and radar chart containers, a year tab strip and a scroll view.
 * Only the see-all text gets a click listener, which forwards to onClickOfBtns. unbind sets all
 * twenty-two fields to null and refuses to run a second time.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import com.cyralor.ppw.view.CircleImageView;
import android.widget.LinearLayout;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.MyScrollView;
import com.cyralor.ppw.view.chart.PieChartLayoutView;
import com.cyralor.ppw.view.chart.RadarChartLayoutView;
import com.cyralor.ppw.view.RadioTab;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class ManagerDetailBaseInfoFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeat unbind is detected.
   */
  private com.cyralor.ppw.ui.fragment.ManagerDetailBaseInfoFragment target;

  @UiThread
  public ManagerDetailBaseInfoFragment_ViewBinding(final com.cyralor.ppw.ui.fragment.ManagerDetailBaseInfoFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView throws IllegalStateException if its id is absent, so the fragment's
    // layout must contain every id below. The first missing one stops binding and leaves the later
    // fields unset.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // The head image must be a CircleImageView; castView throws IllegalStateException naming
    // 'ivHead' for any other type.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_company, "field 'tvCompany'");
    target.tvCompany = Utils.castView(view, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cumulative_average_income, "field 'tvCumulativeAverageIncome'");
    target.tvCumulativeAverageIncome = Utils.castView(view, R.id.tv_cumulative_average_income, "field 'tvCumulativeAverageIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_this_year_average_income, "field 'tvThisYearAverageIncome'");
    target.tvThisYearAverageIncome = Utils.castView(view, R.id.tv_this_year_average_income, "field 'tvThisYearAverageIncome'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_degree, "field 'tvDegree'");
    target.tvDegree = Utils.castView(view, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_qualifications, "field 'tvQualifications'");
    target.tvQualifications = Utils.castView(view, R.id.tv_qualifications, "field 'tvQualifications'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_occupation_background, "field 'tvOccupationBackground'");
    target.tvOccupationBackground = Utils.castView(view, R.id.tv_occupation_background, "field 'tvOccupationBackground'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_its_fund, "field 'tvItsFund'");
    target.tvItsFund = Utils.castView(view, R.id.tv_its_fund, "field 'tvItsFund'", TextView.class);
    // The id tv_workTime binds to a field named tvWorkTimes. The quoted description uses the field
    // name, so error messages show 'tvWorkTimes'.
    view = Utils.findRequiredView(source, R.id.tv_workTime, "field 'tvWorkTimes'");
    target.tvWorkTimes = Utils.castView(view, R.id.tv_workTime, "field 'tvWorkTimes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_person_detail, "field 'tvPersonDetail'");
    target.tvPersonDetail = Utils.castView(view, R.id.tv_person_detail, "field 'tvPersonDetail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lv_news, "field 'lvNews'");
    // lvNews must be a MeasuredListView; a plain ListView under lv_news fails the cast.
    target.lvNews = Utils.castView(view, R.id.lv_news, "field 'lvNews'", MeasuredListView.class);
    view = Utils.findRequiredView(source, R.id.pieChart, "field 'mPieChart'");
    target.mPieChart = Utils.castView(view, R.id.pieChart, "field 'mPieChart'", PieChartLayoutView.class);
    // mLayoutData and mLayoutNoDataView are stored as plain Views with no cast, so any container
    // type works under layout_data and layout_no_data.
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    target.mLayoutData = view;
    view = Utils.findRequiredView(source, R.id.ll_news, "field 'llNews'");
    target.llNews = Utils.castView(view, R.id.ll_news, "field 'llNews'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    // The view under performance_years_tabs must be a RadioTab, or the cast throws.
    view = Utils.findRequiredView(source, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
    target.performanceYearsTabs = Utils.castView(view, R.id.performance_years_tabs, "field 'performanceYearsTabs'", RadioTab.class);
    view = Utils.findRequiredView(source, R.id.btn_see_all_manager, "field 'btnSeeAll' and method 'onClickOfBtns'");
    target.btnSeeAll = Utils.castView(view, R.id.btn_see_all_manager, "field 'btnSeeAll'", TextView.class);
    // Clicks on the see-all text go through a debouncing listener to onClickOfBtns, so two taps
    // that land before the main thread re-enables clicks count once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View clicked
      ) {
        target.onClickOfBtns(clicked);
      }
    });
    // llSeeAll is a separate LinearLayout found under ll_see_all and has no listener of its own;
    // only btn_see_all_manager forwards clicks.
    view = Utils.findRequiredView(source, R.id.ll_see_all, "field 'llSeeAll'");
    target.llSeeAll = Utils.castView(view, R.id.ll_see_all, "field 'llSeeAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    target.scrollView = Utils.castView(view, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
    view = Utils.findRequiredView(source, R.id.radarChart, "field 'radarChart'");
    target.radarChart = Utils.castView(view, R.id.radarChart, "field 'radarChart'", RadarChartLayoutView.class);
  }

  @Override
  public void unbind() {
    com.cyralor.ppw.ui.fragment.ManagerDetailBaseInfoFragment target = this.target;
    // A null target means the bindings were already cleared, so this throws rather than nulling
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener set on btn_see_all_manager is not removed here; only the fragment's field
    // references are dropped.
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
