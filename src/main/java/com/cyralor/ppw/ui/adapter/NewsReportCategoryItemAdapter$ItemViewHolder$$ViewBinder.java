package com.cyralor.ppw.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.cyralor.ppw.R;

/**
 * Fills each bound field by view id, casting it to the field's type.
 */
public class NewsReportCategoryItemAdapter$ItemViewHolder$$ViewBinder<T extends NewsReportCategoryItemAdapter.ItemViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // findRequiredView fails, naming the field, when the layout lacks this id.
        view = finder.findRequiredView(source, R.id.iv_news_image, "field 'ivNewsImage'");
        target.ivNewsImage = finder.castView(view, R.id.iv_news_image, "field 'ivNewsImage'");
        view = finder.findRequiredView(source, R.id.tv_news_title, "field 'tvNewsTitle'");
        target.tvNewsTitle = finder.castView(view, R.id.tv_news_title, "field 'tvNewsTitle'");
        view = finder.findRequiredView(source, R.id.tv_news_source, "field 'tvNewsSource'");
        target.tvNewsSource = finder.castView(view, R.id.tv_news_source, "field 'tvNewsSource'");
        view = finder.findRequiredView(source, R.id.tv_news_time, "field 'tvNewsTime'");
        target.tvNewsTime = finder.castView(view, R.id.tv_news_time, "field 'tvNewsTime'");
    }

    /**
     * Clears the fields so the holder no longer keeps the views.
     */
    @Override public void unbind(T target) {
        target.ivNewsImage = null;
        target.tvNewsTitle = null;
        target.tvNewsSource = null;
        target.tvNewsTime = null;
    }
}
