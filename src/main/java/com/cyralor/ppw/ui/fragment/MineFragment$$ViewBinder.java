package com.cyralor.ppw.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CircleImageView;
import com.cyralor.ppw.view.CustomMineItem;
import com.cyralor.ppw.view.dialog.GifView;
import com.cyralor.ppw.view.refreshview.PullableLayout;

/**
 * Binds twelve view fields of MineFragment and routes four click ids to onclick.
 */
public class MineFragment$$ViewBinder<T extends MineFragment> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView throws if the id is missing from the layout; the message names both the
        // field and the method.
        view = finder.findRequiredView(source, R.id.iv_headImageView, "field 'ivHeadImageView' and method 'onclick'");
        target.ivHeadImageView = (CircleImageView) finder.castView(view, R.id.iv_headImageView, "field 'ivHeadImageView'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.tv_Phone, "field 'tvUserPhone' and method 'onclick'");
        target.tvUserPhone = (TextView) finder.castView(view, R.id.tv_Phone, "field 'tvUserPhone'");
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // These item views get no listener here; their clicks are wired in initViews through
        // setClickListener.
        target.ctRiskAssessment = (CustomMineItem) finder.castView((View) finder.findRequiredView(source, R.id.ct_risk_assessment, "field 'ctRiskAssessment'"), R.id.ct_risk_assessment, "field 'ctRiskAssessment'");
        target.ctCollectionAttention = (CustomMineItem) finder.castView((View) finder.findRequiredView(source, R.id.ct_collection_attention, "field 'ctCollectionAttention'"), R.id.ct_collection_attention, "field 'ctCollectionAttention'");
        target.ctAdvice = (CustomMineItem) finder.castView((View) finder.findRequiredView(source, R.id.ct_advice, "field 'ctAdvice'"), R.id.ct_advice, "field 'ctAdvice'");
        target.ctAboutUs = (CustomMineItem) finder.castView((View) finder.findRequiredView(source, R.id.ct_about_us, "field 'ctAboutUs'"), R.id.ct_about_us, "field 'ctAboutUs'");
        target.ctHelpCenter = (CustomMineItem) finder.castView((View) finder.findRequiredView(source, R.id.ct_help_center, "field 'ctHelpCenter'"), R.id.ct_help_center, "field 'ctHelpCenter'");
        target.rlInfo = (LinearLayout) finder.castView((View) finder.findRequiredView(source, R.id.rl_info, "field 'rlInfo'"), R.id.rl_info, "field 'rlInfo'");
        target.ledgerTotalIncome = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ledger_total_income, "field 'ledgerTotalIncome'"), R.id.ledger_total_income, "field 'ledgerTotalIncome'");
        target.ledgerTotalAssert = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.ledger_total_assert, "field 'ledgerTotalAssert'"), R.id.ledger_total_assert, "field 'ledgerTotalAssert'");
        target.pullable = (PullableLayout) finder.castView((View) finder.findRequiredView(source, R.id.pullable, "field 'pullable'"), R.id.pullable, "field 'pullable'");
        target.gfRefreshLoading = (GifView) finder.castView((View) finder.findRequiredView(source, R.id.gf_refresh, "field 'gfRefreshLoading'"), R.id.gf_refresh, "field 'gfRefreshLoading'");
        ((View) finder.findRequiredView(source, R.id.my_account, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        ((View) finder.findRequiredView(source, R.id.iv_setting, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind(T target) {
        // Fields go back to null after unbind, so callbacks arriving later must check for null
        // before touching views.
        target.ivHeadImageView = null;
        target.tvUserPhone = null;
        target.ctRiskAssessment = null;
        target.ctCollectionAttention = null;
        target.ctAdvice = null;
        target.ctAboutUs = null;
        target.ctHelpCenter = null;
        target.rlInfo = null;
        target.ledgerTotalIncome = null;
        target.ledgerTotalAssert = null;
        target.pullable = null;
        target.gfRefreshLoading = null;
    }
}
