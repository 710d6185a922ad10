/*
 * Assigns RoadshowAllSubjectsActivity's title, refresh layout and list fields from views found by
 * id, and nulls them again in unbind. The one-argument constructor searches the window's decor
 * view.
 */
package com.cyralor.ppw.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.cyralor.ppw.R;

public class RoadshowAllSubjectsActivity_ViewBinding implements Unbinder {
    private RoadshowAllSubjectsActivity target;

    @UiThread
    public RoadshowAllSubjectsActivity_ViewBinding(RoadshowAllSubjectsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RoadshowAllSubjectsActivity_ViewBinding(RoadshowAllSubjectsActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view's type differs. The quoted text names
        // the field in that error.
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTitle'", TextView.class);
        target.mLayoutRefresh = Utils.findRequiredViewAsType(source, R.id.mLayoutRefresh, "field 'mLayoutRefresh'", SmartRefreshLayout.class);
        target.mListUI = Utils.findRequiredViewAsType(source, R.id.mListUI, "field 'mListUI'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RoadshowAllSubjectsActivity target = this.target;
        // Calling unbind twice throws, because target is nulled before the fields are cleared.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mTitle = null;
        target.mLayoutRefresh = null;
        target.mListUI = null;
    }
}
