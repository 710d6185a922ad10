/*
 * Binds the four views of a news list row to the fields of a NewsAdapter.ItemViewHolder, and
 * clears them again on unbind. The constructor looks up each view by id inside the given source
 * view and stores it in the target. unbind nulls those same fields and then drops the stored
 * target, so a second call throws IllegalStateException.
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

public class NewsAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private NewsAdapter.ItemViewHolder target;

    @UiThread
    public NewsAdapter$ItemViewHolder_ViewBinding(NewsAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the layout lacks the id or the view has another type,
        // and the quoted field name goes into that error message.
        target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        target.tvNewsSource = Utils.findRequiredViewAsType(source, R.id.tv_news_source, "field 'tvNewsSource'", TextView.class);
        target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivNewsImage = null;
        target.tvNewsTitle = null;
        target.tvNewsSource = null;
        target.tvNewsTime = null;
    }
}
