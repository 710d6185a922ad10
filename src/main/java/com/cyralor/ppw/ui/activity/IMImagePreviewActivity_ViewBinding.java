/*
 * Fills IMImagePreviewActivity's three title views from the layout and makes the back icon and the
 * right title text send debounced clicks to onclick. unbind nulls those fields, detaches both
 * listeners and throws IllegalStateException if called again. The checkbox and the image view are
 * not bound here, because the activity finds them itself.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class IMImagePreviewActivity_ViewBinding implements Unbinder {
    private IMImagePreviewActivity target;
    private View viewTitleLeft;
    private View viewTitleRight;

    @UiThread
    public IMImagePreviewActivity_ViewBinding(IMImagePreviewActivity target) {
        // Searches from the decor view, so the whole window content is in scope.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMImagePreviewActivity_ViewBinding(final IMImagePreviewActivity target, View source) {
        this.target = target;

        View view;
        // A view that is both a field and a click target is fetched once and then cast. The raw
        // View is kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_title_left_1, "field 'ivTitleLeft1' and method 'onclick'");
        target.ivTitleLeft1 = Utils.castView(view, R.id.iv_title_left_1, "field 'ivTitleLeft1'", ImageView.class);
        viewTitleLeft = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onclick(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_title_right_txt, "field 'tvTitleRightTxt' and method 'onclick'");
        target.tvTitleRightTxt = Utils.castView(view, R.id.tv_title_right_txt, "field 'tvTitleRightTxt'", TextView.class);
        viewTitleRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick (View v) {
                target.onclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind () {
        IMImagePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTitleLeft1 = null;
        target.tvTitle = null;
        target.tvTitleRightTxt = null;

        // Detaching the listeners releases their hold on target.
        viewTitleLeft.setOnClickListener(null);
        viewTitleLeft = null;
        viewTitleRight.setOnClickListener(null);
        viewTitleRight = null;
    }
}
