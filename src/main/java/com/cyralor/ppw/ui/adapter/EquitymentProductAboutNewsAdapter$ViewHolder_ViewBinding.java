/*
 * Wires a news row's image, title, source and time views and its divider into the about-news
 * adapter's holder, finding each by id. The four widgets are checked against their ImageView or
 * TextView class, while the divider is fetched as a plain View; a missing id throws in either
 * case. unbind nulls all five fields, and it can do so only once.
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

public class EquitymentProductAboutNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private EquitymentProductAboutNewsAdapter.ViewHolder target;

    @UiThread
    public EquitymentProductAboutNewsAdapter$ViewHolder_ViewBinding(EquitymentProductAboutNewsAdapter.ViewHolder
                                                                            target, View source) {
        this.target = target;

        target.ivNewsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'ivNewsImage'", ImageView
                .class);
        target.tvNewsTitle = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'tvNewsTitle'", TextView
                .class);
        target.tvNewsSource = Utils.findRequiredViewAsType(source, R.id.tv_news_source, "field 'tvNewsSource'",
                TextView.class);
        target.tvNewsTime = Utils.findRequiredViewAsType(source, R.id.tv_news_time, "field 'tvNewsTime'", TextView
                .class);
        // Only the divider's existence is required, since the adapter only toggles its visibility.
        target.dividerLine = Utils.findRequiredView(source, R.id.dividerLine, "field 'dividerLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        EquitymentProductAboutNewsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first means a second unbind sees null and throws.
        this.target = null;

        target.ivNewsImage = null;
        target.tvNewsTitle = null;
        target.tvNewsSource = null;
        target.tvNewsTime = null;
        target.dividerLine = null;
    }
}
