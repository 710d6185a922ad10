/*
 * Finds the image, title, source and time views of a news list row by id and stores them in the
 * EquitymentProductAboutNewsListAdapter holder. Construction throws if any view is missing or of
 * the wrong class. Unlike the about-news binding, it looks up no divider, even though both holders
 * are created from item_news. unbind clears the four references.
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

public class EquitymentProductAboutNewsListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EquitymentProductAboutNewsListAdapter.ViewHolder target;

    @UiThread
    public EquitymentProductAboutNewsListAdapter$ViewHolder_ViewBinding(EquitymentProductAboutNewsListAdapter
                                                                                .ViewHolder target, View source) {
        this.target = target;

        target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView
                .class);
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView
                .class);
        target.tvNewsSource = Utils.findRequiredViewAsType(source, R.id.tv_news_source, "field 'tvNewsSource'",
                TextView.class);
        target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView
                .class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EquitymentProductAboutNewsListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // After the first unbind the target is gone, so a repeat call throws
        // IllegalStateException.
        this.target = null;

        target.ivNewsImage = null;
        target.tvNewsTitle = null;
        target.tvNewsSource = null;
        target.tvNewsTime = null;
    }
}
