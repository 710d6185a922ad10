package com.cyralor.ppw.ui.fragment;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;

public class CompanyDetailBaseBaseInfoFragment$$ViewBinder<T extends com.cyralor.ppw.ui.fragment.CompanyDetailBaseBaseInfoFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws, using the given description, if the inflated layout lacks the
        // id. Every bound view must therefore exist in the layout returned by getLayoutId.
        view = finder.findRequiredView(source, R.id.layout_no_data, "field 'mLayoutNoDataView'");
        target.mLayoutNoDataView = view;
        view = finder.findRequiredView(source, R.id.layout_data, "field 'mLayoutData'");
        target.mLayoutData = view;
        view = finder.findRequiredView(source, R.id.img_logo, "field 'img'");
        // castView casts to the field's declared type. A layout element of another type fails here
        // with the description in the message.
        target.img = finder.castView(view, R.id.img_logo, "field 'img'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.date_founded, "field 'dateFounded'");
        target.dateFounded = finder.castView(view, R.id.date_founded, "field 'dateFounded'");
        view = finder.findRequiredView(source, R.id.core_person, "field 'corePerson'");
        target.corePerson = finder.castView(view, R.id.core_person, "field 'corePerson'");
        view = finder.findRequiredView(source, R.id.performance_profit_total, "field 'performanceProfitTotal'");
        target.performanceProfitTotal = finder.castView(view, R.id.performance_profit_total, "field 'performanceProfitTotal'");
        view = finder.findRequiredView(source, R.id.performance_profit_thisyear, "field 'performanceProfitThisyear'");
        target.performanceProfitThisyear = finder.castView(view, R.id.performance_profit_thisyear, "field 'performanceProfitThisyear'");
        view = finder.findRequiredView(source, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
        target.performanceYearsTabs = finder.castView(view, R.id.performance_years_tabs, "field 'performanceYearsTabs'");
        view = finder.findRequiredView(source, R.id.pieChart, "field 'piechart'");
        target.piechart = finder.castView(view, R.id.pieChart, "field 'piechart'");
        view = finder.findRequiredView(source, R.id.introduce_name, "field 'introduceName'");
        target.introduceName = finder.castView(view, R.id.introduce_name, "field 'introduceName'");
        view = finder.findRequiredView(source, R.id.introduce_icp, "field 'introduceIcp'");
        target.introduceIcp = finder.castView(view, R.id.introduce_icp, "field 'introduceIcp'");
        // The id and field name differ here: introduce_position fills introduceLocation.
        view = finder.findRequiredView(source, R.id.introduce_position, "field 'introduceLocation'");
        target.introduceLocation = finder.castView(view, R.id.introduce_position, "field 'introduceLocation'");
        view = finder.findRequiredView(source, R.id.introduce_fund, "field 'introduceFund'");
        target.introduceFund = finder.castView(view, R.id.introduce_fund, "field 'introduceFund'");
        view = finder.findRequiredView(source, R.id.introduce_capital, "field 'introduceCapital'");
        target.introduceCapital = finder.castView(view, R.id.introduce_capital, "field 'introduceCapital'");
        view = finder.findRequiredView(source, R.id.introduce_content, "field 'introduceContent'");
        target.introduceContent = finder.castView(view, R.id.introduce_content, "field 'introduceContent'");
        view = finder.findRequiredView(source, R.id.btn_see_all, "field 'introduceBtnSeeAll' and method 'onClickOfBtns'");
        target.introduceBtnSeeAll = finder.castView(view, R.id.btn_see_all, "field 'introduceBtnSeeAll'");
        // Debounced, so a quick second tap does not open a second activity. Both clickable views
        // call the same onClickOfBtns, which tells them apart by id.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v) {
                        target.onClickOfBtns(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_trend, "field 'layoutTrend'");
        target.layoutTrend = view;
        view = finder.findRequiredView(source, R.id.trendChart, "field 'trendChart'");
        target.trendChart = finder.castView(view, R.id.trendChart, "field 'trendChart'");
        view = finder.findRequiredView(source, R.id.layout_aboutroadshow, "field 'layoutAboutroadshow'");
        target.layoutAboutroadshow = view;
        view = finder.findRequiredView(source, R.id.aboutroadshow_img, "field 'aboutroadshowImg' and method 'onClickOfBtns'");
        target.aboutroadshowImg = finder.castView(view, R.id.aboutroadshow_img, "field 'aboutroadshowImg'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View v) {
                        target.onClickOfBtns(v);
                    }
                });
        view = finder.findRequiredView(source, R.id.layout_aboutnews, "field 'layoutAboutnews'");
        target.layoutAboutnews = view;
        // aboutnews_listview fills the field named aboutroadshowListview.
        view = finder.findRequiredView(source, R.id.aboutnews_listview, "field 'aboutroadshowListview'");
        target.aboutroadshowListview = finder.castView(view, R.id.aboutnews_listview, "field 'aboutroadshowListview'");
    }

    /**
     * Clears every bound field so the views can be released. Code that runs later, such as the
     * runnable posted in showBaseInfo, must check these fields for null.
     */
    @Override
    public void unbind(T target) {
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
