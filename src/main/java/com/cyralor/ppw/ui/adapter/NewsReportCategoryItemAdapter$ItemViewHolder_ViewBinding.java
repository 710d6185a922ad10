/*
 * Binds a row holder of the category news list to the same four ids the plain news row uses
 * (iv_news_image, tv_news_title, tv_news_source, tv_news_time), so both adapters need row layouts
 * that carry these ids. Construction fills the holder's four fields from source in a fixed order
 * and stops at the first missing or mistyped view; unbind reverses it by nulling them.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.View;

import android.support.annotation.UiThread;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

/**
 * Fills each bound field by view id, casting it to the field's type.
 */
public class NewsReportCategoryItemAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private NewsReportCategoryItemAdapter.ItemViewHolder target;

    @UiThread
    public NewsReportCategoryItemAdapter$ItemViewHolder_ViewBinding(final NewsReportCategoryItemAdapter.ItemViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails, naming the field, when the layout lacks this id.
        view = Utils.findRequiredView(source, R.id.iv_news_image, "field 'ivNewsImage'");
        target.ivNewsImage = Utils.castView(view, R.id.iv_news_image, "field 'ivNewsImage'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'");
        target.tvNewsTitle = Utils.castView(view, R.id.tv_news_title, "field 'tvNewsTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_news_source, "field 'tvNewsSource'");
        target.tvNewsSource = Utils.castView(view, R.id.tv_news_source, "field 'tvNewsSource'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_news_time, "field 'tvNewsTime'");
        target.tvNewsTime = Utils.castView(view, R.id.tv_news_time, "field 'tvNewsTime'", TextView.class);
    }

    /**
     * Clears the fields so the holder no longer keeps the views.
     */
    @Override
    public void unbind() {
        // Copies target to a local before clearing the field, so the holder's fields can still be
        // reached after this.target is null.
        NewsReportCategoryItemAdapter.ItemViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first marks this binding as spent; any later unbind call hits the check
        // above and throws IllegalStateException.
        this.target = null;

        target.ivNewsImage = null;
        target.tvNewsTitle = null;
        target.tvNewsSource = null;
        target.tvNewsTime = null;
    }
}
