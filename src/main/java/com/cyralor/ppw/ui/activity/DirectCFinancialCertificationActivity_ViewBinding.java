/*
 * Binds the activity's views: it looks up each required view by id, casts it into the activity's
 * fields, and attaches click listeners to the three clickable views, all forwarding to
 * target.onClick. The one-argument constructor uses the window's decor view as the lookup root.
 * unbind undoes this by clearing fields and listeners.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;
import com.cyralor.ppw.view.FinancialCertifyPickUploadImgItem;

public class DirectCFinancialCertificationActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; null marks the bindings as cleared.
     */
    private DirectCFinancialCertificationActivity target;

    /**
     * These three views are kept only so unbind can remove their click listeners.
     */
    private View rightCommitView;
    private View leftBackView;
    private View forwardQuestionView;

    @UiThread
    public DirectCFinancialCertificationActivity_ViewBinding(DirectCFinancialCertificationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DirectCFinancialCertificationActivity_ViewBinding(final DirectCFinancialCertificationActivity target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // This view serves both as the tvRightCommit field and as a click source, so its
        // description names both uses for error messages.
        View view = Utils.findRequiredView(source, R.id.tv_title_right_txt, "field 'tvRightCommit' and method 'onClick'");
        target.tvRightCommit = Utils.castView(view, R.id.tv_title_right_txt, "field 'tvRightCommit'", TextView.class);
        rightCommitView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before forwarding to the
        // activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvFinancialCertTips = Utils.findRequiredViewAsType(source, R.id.tv_financial_cert_tips, "field 'tvFinancialCertTips'", TextView.class);
        target.tvForwardInstr = Utils.findRequiredViewAsType(source, R.id.tvForwardInstr, "field 'tvForwardInstr'", TextView.class);
        target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tvCompanyName, "field 'tvCompanyName'", TextView.class);
        target.tvDepartmentName = Utils.findRequiredViewAsType(source, R.id.tvDepartmentName, "field 'tvDepartmentName'", TextView.class);
        target.tvJobName = Utils.findRequiredViewAsType(source, R.id.tvJobName, "field 'tvJobName'", TextView.class);
        target.itemForwardImg = Utils.findRequiredViewAsType(source, R.id.itemForwardImg, "field 'itemForwardImg'", FinancialCertifyPickUploadImgItem.class);
        target.itemPersonCardImg = Utils.findRequiredViewAsType(source, R.id.itemPersonCardImg, "field 'itemPersonCardImg'", FinancialCertifyPickUploadImgItem.class);
        target.itemHoldYourCardImg = Utils.findRequiredViewAsType(source, R.id.itemHoldYourCardImg, "field 'itemHoldYourCardImg'", FinancialCertifyPickUploadImgItem.class);

        // The same local is reused for each click-only view; each view is saved to its own field
        // before being overwritten.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "method 'onClick'");
        leftBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivForwardQuestion, "method 'onClick'");
        forwardQuestionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectCFinancialCertificationActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvRightCommit = null;
        target.tvFinancialCertTips = null;
        target.tvForwardInstr = null;
        target.tvCompanyName = null;
        target.tvDepartmentName = null;
        target.tvJobName = null;
        target.itemForwardImg = null;
        target.itemPersonCardImg = null;
        target.itemHoldYourCardImg = null;

        // Listeners are removed so the views no longer hold a path back to the activity.
        rightCommitView.setOnClickListener(null);
        rightCommitView = null;
        leftBackView.setOnClickListener(null);
        leftBackView = null;
        forwardQuestionView.setOnClickListener(null);
        forwardQuestionView = null;
    }
}
