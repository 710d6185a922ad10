/*
 * Binds the five views of a HomeNewsAdapter.ViewHolder from an inflated item layout and releases
 * them again through ButterKnife's Unbinder contract. The constructor looks up each view by id and
 * writes it into the holder's package-visible fields. unbind() nulls those fields and the stored
 * holder, so it can be called only once per binding.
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

/**
 * ViewHolder绑定帮助类
 */
public class HomeNewsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HomeNewsAdapter.ViewHolder holder;

    @UiThread
    public HomeNewsAdapter$ViewHolder_ViewBinding(HomeNewsAdapter.ViewHolder holder, View view) {
        this.holder = holder;
        // findRequiredViewAsType throws if the id is absent from the layout or the view has a
        // different type. The quoted field name goes into that error message.
        holder.ivNewsImage = Utils.findRequiredViewAsType(view, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
        holder.tvNewsTitle = Utils.findRequiredViewAsType(view, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        holder.tvNewsSource = Utils.findRequiredViewAsType(view, R.id.tv_news_source, "field 'tvNewsSource'", TextView.class);
        holder.tvNewsViews = Utils.findRequiredViewAsType(view, R.id.tv_news_views, "field 'tvNewsViews'", TextView.class);
        holder.dividerLine = Utils.findRequiredView(view, R.id.dividerLine, "field 'dividerLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeNewsAdapter.ViewHolder holder = this.holder;
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;
        holder.ivNewsImage = null;
        holder.tvNewsTitle = null;
        holder.tvNewsSource = null;
        holder.tvNewsViews = null;
        holder.dividerLine = null;
    }
}
