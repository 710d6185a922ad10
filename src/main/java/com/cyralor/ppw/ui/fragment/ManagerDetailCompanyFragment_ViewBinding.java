/*
 * Binds the company detail layout's views to the fields of ManagerDetailCompanyFragment by
 * resource id, and sends clicks on the see-all button to the fragment's onClickOfBtns. The
 * constructor runs once for each inflated layout. It looks up each id under source, casts the view
 * when the field is a typed widget, and assigns it. unbind later nulls the same fields and drops
 * the target. The only state is the target reference, which is non-null from construction until
 * the first unbind; a second unbind throws. Each field assigned in the constructor is nulled again
 * in unbind, so the two lists must stay in step.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;

import android.support.annotation.UiThread;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.cyralor.ppw.view.MyScrollView;
import com.cyralor.ppw.view.chart.PieChartLayoutView;
import com.cyralor.ppw.view.RadioTab;
import android.widget.TextView;
import com.cyralor.ppw.view.chart.TrendChartLayoutView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class ManagerDetailCompanyFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the fragment. Null means the bindings are already cleared.
   */
  private ManagerDetailCompanyFragment target;

  /**
   * source is the root that every id is searched under. The annotation marks the constructor for
   * the UI thread, where views may be touched.
   */
  @UiThread
  public ManagerDetailCompanyFragment_ViewBinding(final ManagerDetailCompanyFragment target, View source) {
    this.target = target;

    // One scratch variable is reused for every lookup, so each cast and assignment uses the view
    // found on the line just before it.
    View view;
    // findRequiredView throws when the id is missing from the layout. The description string names
    // the field in that error.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead'");
    // castView throws IllegalStateException, naming the field, when the found view is not the
    // given class. For example, it throws if iv_head were declared as a TextView in the layout.
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_company_name, "field 'tvCompanyName'");
    target.tvCompanyName = Utils.castView(view, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_create_time, "field 'tvCreateTime'");
    target.tvCreateTime = Utils.castView(view, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_important_people, "field 'tvImportantPeople'");
    target.tvImportantPeople = Utils.castView(view, R.id.tv_important_people, "field 'tvImportantPeople'", TextView.class);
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
    // The layout must declare pieChart as a PieChartLayoutView or a subclass, or the cast throws.
    view = Utils.findRequiredView(source, R.id.pieChart, "field 'mPieChart'");
    target.mPieChart = Utils.castView(view, R.id.pieChart, "field 'mPieChart'", PieChartLayoutView.class);
    view = Utils.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
    // layout_data, layout_no_data and layout_trend are declared as plain View, so no cast is
    // needed.
    target.mLayoutData = view;
    view = Utils.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
    target.mLayoutNoDataView = view;
    view = Utils.findRequiredView(source, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
    // performance_years_tabs must be a RadioTab in the layout for this cast to pass.
    target.performanceYearsTabs = Utils.castView(view, R.id.performance_years_tabs, "field 'performanceYearsTabs'", RadioTab.class);
    // This view is both the btnSeeAll field and the source of onClickOfBtns, so the description
    // names both.
    view = Utils.findRequiredView(source, R.id.btn_see_all_manager, "field 'btnSeeAll' and method 'onClickOfBtns'");
    // The cast message names only the field, because the cast concerns only the field's type.
    target.btnSeeAll = Utils.castView(view, R.id.btn_see_all_manager, "field 'btnSeeAll'", TextView.class);
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so a double tap opens
    // AllDescShowActivity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      // doClick runs only after the debounce check passes. The listener captured the final
      // constructor parameter, not this.target, so it still reaches the fragment after unbind
      // because unbind does not remove it.
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, and onClickOfBtns switches on its id.
        target.onClickOfBtns(clickedView);
      }
    });
    // The ll_see_all container is bound apart from the button inside it, so the fragment can
    // change either one on its own.
    view = Utils.findRequiredView(source, R.id.ll_see_all, "field 'llSeeAll'");
    target.llSeeAll = Utils.castView(view, R.id.ll_see_all, "field 'llSeeAll'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.layout_trend, "field 'layoutTrend'");
    target.layoutTrend = view;
    view = Utils.findRequiredView(source, R.id.trendChart, "field 'trendChart'");
    // trendChart must be a TrendChartLayoutView in the layout.
    target.trendChart = Utils.castView(view, R.id.trendChart, "field 'trendChart'", TrendChartLayoutView.class);
    view = Utils.findRequiredView(source, R.id.scroll_view, "field 'scrollView'");
    // scroll_view is bound last and is cast to the custom MyScrollView class.
    target.scrollView = Utils.castView(view, R.id.scroll_view, "field 'scrollView'", MyScrollView.class);
  }

  /**
   * Nulls every bound field. Code that runs later, such as the Runnable posted in showCompany,
   * must check for null before touching a view.
   */
  @Override
  public void unbind() {
    // A local copy lets the fields be cleared after this.target has already been set to null.
    ManagerDetailCompanyFragment target = this.target;
    // A repeated unbind fails here rather than nulling fields on a fragment that is already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call to unbind reaches the throw
    // above.
    this.target = null;

    // Fields are cleared in the same order the constructor assigned them, which makes a missing
    // entry easy to spot.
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
