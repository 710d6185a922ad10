/*
 * Shows theme subjects as a list of cover images. Each entry is fetched with getItem and cast to
 * ThemeListBean. Binding only loads the theme image, with a default drawable resource passed
 * alongside the URL. A tap starts the subject list screen with the theme's name and then records a
 * tracking event.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.RoadshowBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RoadshowSubjectListActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;

public class RoadshowHomeSubjectsAdapter extends BaseRecyclerViewAdapter {
    public RoadshowHomeSubjectsAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        return createSubjectViewHolder(parent, viewType);
    }

    @Override
    protected void onBindItemViewHolder(BaseViewHolder holder, int position) {
        bindSubjectItem((ItemVievHolder) holder, position);
    }

    protected ItemVievHolder createSubjectViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_home_subject, parent, false);
        return new ItemVievHolder(view);
    }

    protected void bindSubjectItem(ItemVievHolder holder, int position) {
        // No null check here, so a null entry fails at getTheme_image.
        RoadshowBean.DataBean.ThemeListBean themeListBean = (RoadshowBean.DataBean.ThemeListBean) getItem(position);
        ImageLoader2.loadImage(themeListBean.getTheme_image(), holder.img, R.drawable.smw_default_news_big);
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        // Returns true for every position.
        return true;
    }

    @Override
    protected void onItemClick(View v, int position) {
        RoadshowBean.DataBean.ThemeListBean themeListBean = (RoadshowBean.DataBean.ThemeListBean) getItem(position);
        // The theme name is handed to the navigator together with the target activity class.
        ActivityNavigator.with(activity).start(themeListBean.getTheme_name(), RoadshowSubjectListActivity.class);
        // The tracking event is added only after the navigation call has been made.
        TrackManager.addEvent(AppRoutes.code110015);
    }

    static class ItemVievHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;

        ItemVievHolder(View itemView) {
            super(itemView);
        }
    }
}
