/*
 * Shows a list of roadshow themes, each row an image and a name, and opens the subject list for a
 * theme when its row is tapped. Rows come from the base adapter's items through getItem. Each row
 * view is inflated from item_roadshow_all_subjects, and its two views are filled on bind.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.RoadshowAllSubjectsBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.RoadshowSubjectListActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.ImageLoader2;

public class RoadshowAllSubjectsAdapter extends BaseRecyclerViewAdapter<RoadshowAllSubjectsBean.DataBean.ThemeListBean, RoadshowAllSubjectsAdapter.ItemVievHolder> {
    public RoadshowAllSubjectsAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected ItemVievHolder createItemViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_all_subjects, parent, false));
    }

    @Override
    protected void bindItemViewHolder(ItemVievHolder holder, int position) {
        RoadshowAllSubjectsBean.DataBean.ThemeListBean item = getItem(position);
        // The living placeholder drawable is handed to the loader together with the theme image
        // address and the target view.
        ImageLoader2.loadImage(item.getTheme_image(), holder.img, R.drawable.placeholder_roadshow_living);
        holder.title.setText(item.getTheme_name());
    }

    @Override
    protected void onItemClick(View view, int position) {
        RoadshowAllSubjectsBean.DataBean.ThemeListBean item = getItem(position);
        // The subject list screen receives the theme name, not an id, and a tracking event is
        // logged after each navigation.
        ActivityNavigator.from(activity).start(item.getTheme_name(), RoadshowSubjectListActivity.class);
        TrackManager.onEvent(AppRoutes.code110017);
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return true;
    }

    /**
     * Its img and title fields are filled by the matching _ViewBinding class when that class is
     * constructed for this holder.
     */
    static class ItemVievHolder extends BaseViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.title)
        TextView title;

        ItemVievHolder(View view) {
            super(view);
        }
    }
}
