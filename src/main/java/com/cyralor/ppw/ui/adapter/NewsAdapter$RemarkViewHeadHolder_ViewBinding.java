/*
 * Connects four views in the remark header layout to a RemarkViewHeadHolder and releases them on
 * unbind: the title, the index value, the change text and the status icon. The constructor needs a
 * source view inflated from a layout that carries all four ids. unbind works only once, because it
 * drops the stored target before clearing the fields.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class NewsAdapter$RemarkViewHeadHolder_ViewBinding implements Unbinder {
    private NewsAdapter.RemarkViewHeadHolder target;

    @UiThread
    public NewsAdapter$RemarkViewHeadHolder_ViewBinding(NewsAdapter.RemarkViewHeadHolder target, View source) {
        this.target = target;

        target.tvIndexTitle = Utils.findRequiredViewAsType(source, R.id.tv_index_title, "field 'tvIndexTitle'", TextView.class);
        target.tvRemarkIndex = Utils.findRequiredViewAsType(source, R.id.tv_remark_index, "field 'tvRemarkIndex'", TextView.class);
        target.tvRemarkChange = Utils.findRequiredViewAsType(source, R.id.tv_remark_change, "field 'tvRemarkChange'", TextView.class);
        // The iv_status view is stored in the field spelled ivStatue, which NewsAdapter uses to
        // show the up or down arrow.
        target.ivStatue = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'ivStatue'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsAdapter.RemarkViewHeadHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvIndexTitle = null;
        target.tvRemarkIndex = null;
        target.tvRemarkChange = null;
        target.ivStatue = null;
    }
}
