/*
 * Looks up MineFragment's views by id under the inflated root, stores them in the fragment's
 * fields, and attaches debouncing listeners that forward clicks to the fragment's onclick. There
 * are two styles. Views that need both a field and a listener go through the scratch variable,
 * while field-only and listener-only views use a single nested call. my_account and iv_setting get
 * a listener but no field, so unbind has nothing to clear for them. unbind nulls every assigned
 * field once and throws on a second call.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import android.support.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.CircleImageView;
import com.cyralor.ppw.view.CustomMineItem;
import com.cyralor.ppw.view.dialog.GifView;
import com.cyralor.ppw.view.refreshview.PullableLayout;

/**
 * Binds twelve view fields of MineFragment and routes four click ids to onclick.
 */
public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind; null afterwards marks the bindings as
     * cleared.
     */
    private MineFragment target;

    /**
     * Intended for the UI thread. source must contain every id below, or binding stops at the
     * first one missing.
     */
    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        // Only the first two lookups use this variable, because those views need a field and a
        // listener from the same lookup.
        View view;
        // findRequiredView throws if the id is missing from the layout; the message names both the
        // field and the method.
        view = Utils.findRequiredView(source, R.id.iv_headImageView, "field 'ivHeadImageView' and method 'onclick'");
        // The layout must declare iv_headImageView as a CircleImageView, or castView throws.
        target.ivHeadImageView = Utils.castView(view, R.id.iv_headImageView, "field 'ivHeadImageView'", CircleImageView.class);
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            // p0 is the view that was clicked. All four listeners call the same onclick, and this
            // argument is the only thing that tells them apart.
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_Phone, "field 'tvUserPhone' and method 'onclick'");
        // tv_Phone is stored in the field tvUserPhone; the messages use the field name, not the
        // id.
        target.tvUserPhone = Utils.castView(view, R.id.tv_Phone, "field 'tvUserPhone'", TextView.class);
        ((View) view).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        // These item views get no listener here; their clicks are wired in initViews through
        // setClickListener.
        target.ctRiskAssessment = Utils.castView(Utils.findRequiredView(source, R.id.ct_risk_assessment, "field 'ctRiskAssessment'"), R.id.ct_risk_assessment, "field 'ctRiskAssessment'", CustomMineItem.class);
        // Each nested call finds the view and casts it in one step. CustomMineItem must match the
        // class declared in the layout.
        target.ctCollectionAttention = Utils.castView(Utils.findRequiredView(source, R.id.ct_collection_attention, "field 'ctCollectionAttention'"), R.id.ct_collection_attention, "field 'ctCollectionAttention'", CustomMineItem.class);
        target.ctAdvice = Utils.castView(Utils.findRequiredView(source, R.id.ct_advice, "field 'ctAdvice'"), R.id.ct_advice, "field 'ctAdvice'", CustomMineItem.class);
        target.ctAboutUs = Utils.castView(Utils.findRequiredView(source, R.id.ct_about_us, "field 'ctAboutUs'"), R.id.ct_about_us, "field 'ctAboutUs'", CustomMineItem.class);
        target.ctHelpCenter = Utils.castView(Utils.findRequiredView(source, R.id.ct_help_center, "field 'ctHelpCenter'"), R.id.ct_help_center, "field 'ctHelpCenter'", CustomMineItem.class);
        // rl_info is cast to LinearLayout, so the layout must declare it as one.
        target.rlInfo = Utils.castView(Utils.findRequiredView(source, R.id.rl_info, "field 'rlInfo'"), R.id.rl_info, "field 'rlInfo'", LinearLayout.class);
        target.ledgerTotalIncome = Utils.castView(Utils.findRequiredView(source, R.id.ledger_total_income, "field 'ledgerTotalIncome'"), R.id.ledger_total_income, "field 'ledgerTotalIncome'", TextView.class);
        target.ledgerTotalAssert = Utils.castView(Utils.findRequiredView(source, R.id.ledger_total_assert, "field 'ledgerTotalAssert'"), R.id.ledger_total_assert, "field 'ledgerTotalAssert'", TextView.class);
        // pullable must be a PullableLayout in the layout.
        target.pullable = Utils.castView(Utils.findRequiredView(source, R.id.pullable, "field 'pullable'"), R.id.pullable, "field 'pullable'", PullableLayout.class);
        // The id gf_refresh maps to the field gfRefreshLoading, and the error messages use the
        // field name.
        target.gfRefreshLoading = Utils.castView(Utils.findRequiredView(source, R.id.gf_refresh, "field 'gfRefreshLoading'"), R.id.gf_refresh, "field 'gfRefreshLoading'", GifView.class);
        (Utils.findRequiredView(source, R.id.my_account, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {

            // my_account has no field, so only this listener holds a reference to the view.
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
        (Utils.findRequiredView(source, R.id.iv_setting, "method 'onclick'")).setOnClickListener(new DebouncingOnClickListener() {

            // iv_setting, like my_account, is bound for its click only.
            @Override
            public void doClick(View p0) {
                target.onclick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the fragment reachable after this.target is cleared just below.
        MineFragment target = this.target;
        // A second unbind throws here instead of clearing fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields go back to null after unbind, so callbacks arriving later must check for null
        // before touching views.
        target.ivHeadImageView = null;
        // Cleared in the order the constructor assigned them. The listeners stay attached because
        // only fields are nulled.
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
