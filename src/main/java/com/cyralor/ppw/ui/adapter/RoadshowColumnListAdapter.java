/*
 * Lists roadshow rooms, optionally beneath a strip of column labels. When setColumns has supplied
 * a non-empty column list, position 0 becomes the strip and every later position is a room row;
 * otherwise every position is a room row. Tapping a label records selectedIndex, marks that label
 * selected and passes the column id as a string to the ColumnSelectListener. Tapping a room row
 * routes by the room's port and key. getItemViewType and bindItemViewHolder test the same
 * condition, and the holder casts in bind rely on that agreement.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.RoadShowHomeItemInitBean;
import com.cyralor.ppw.bean.RoadShowInfoBean;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.view.labsview.LabelsView;

import java.util.List;

public class RoadshowColumnListAdapter extends BaseRecyclerViewAdapter<RoadShowInfoBean, BaseViewHolder> {

    private static final int TYPE_COLUMN = 0;
    private static final int TYPE_LIST = 1;

    /**
     * 0 until the column strip has been set up, then 1; the setup runs once per column holder.
     */
    private int columnBound = 0;
    private int selectedIndex = 0;

    /**
     * Receives the id of the tapped column, converted to a string, each time a label is clicked.
     */
    public interface ColumnSelectListener {
        void onColumnSelected(String column);
    }

    private ColumnSelectListener listener;

    private List<RoadShowHomeItemInitBean.DataBean.ChildColumnDicBean.ListBean> columns;

    /**
     * Stores the columns and listener without notifying the adapter, so rows already drawn keep
     * their old view types until the list is refreshed.
     */
    public void setColumns(List<RoadShowHomeItemInitBean.DataBean.ChildColumnDicBean.ListBean> columns, ColumnSelectListener listener) {
        this.columns = columns;
        this.listener = listener;
    }

    public RoadshowColumnListAdapter(BaseActivity activity) {
        super(activity);
    }

    /**
     * Holds the most recently inflated column strip view.
     */
    private View columnView;

    @Override
    protected BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder result = null;
        switch (viewType) {
            case TYPE_COLUMN:
                columnView = LayoutInflater.from(activity).inflate(R.layout.item_roadhow_column, parent, false);
                result = new ColumnViewHolder(columnView);
                // A new strip needs its labels and click handler installed, so the next bind of
                // position 0 must run the setup again.
                columnBound = 0;
                break;
            default:
                result = new ListViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_roadhow_home_big_img, parent, false));
                break;
        }
        return result;
    }

    @Override
    protected void bindItemViewHolder(BaseViewHolder holder, int position) {
        // Same test as getItemViewType, so the holder here is a ColumnViewHolder. With no columns,
        // position 0 falls through to a room row.
        if (position == 0 && columns != null && columns.size() > 0) {
            // Later binds of the strip, such as after a scroll brings it back, skip the setup and
            // leave the labels and selection as they are.
            if (columnBound == 0) {
                ColumnViewHolder viewHolder = (ColumnViewHolder) holder;
                viewHolder.labsView.setLabels(columns, new LabelsView.LabelTextProvider<RoadShowHomeItemInitBean.DataBean.ChildColumnDicBean.ListBean>() {
                    @Override
                    public CharSequence getLabelText(TextView label, int position, RoadShowHomeItemInitBean.DataBean.ChildColumnDicBean.ListBean item) {
                        return item.getColumn_title();
                    }
                });
                viewHolder.labsView.setOnLabelClickListener((label, data, index) -> {
                    selectedIndex = index;
                    viewHolder.labsView.setSelects(index);
                    RoadShowHomeItemInitBean.DataBean.ChildColumnDicBean.ListBean item = (RoadShowHomeItemInitBean.DataBean.ChildColumnDicBean.ListBean) data;
                    if (listener != null) {
                        listener.onColumnSelected(String.valueOf(item.getColumn_id()));
                    }
                });

                // The first column starts selected (a new strip keeps the user's last choice), but the
                // listener is not called for this default.
                viewHolder.labsView.setSelects(selectedIndex);
                columnBound = 1;
            }
        } else {
            // Rows index items by adapter position, so when the strip occupies position 0 the room
            // at items.get(0) is never drawn, while position 3 still shows items.get(3).
            RoadShowInfoBean item = items.get(position);
            ListViewHolder viewHolder = (ListViewHolder) holder;
            // A null entry leaves the recycled row showing whatever it displayed before.
            if (item != null) {
                viewHolder.tvTopDesc.setText(item.getRoom_title());
                viewHolder.tvManagerCompany.setText(item.getRoom_host_title());
                viewHolder.tvViewNum.setText(TextUtil.formatResString(R.string.roadshow_video_watched, item.getViews_number()));
                ImageLoader2.loadImage(item.getRoom_image(), viewHolder.ivRoadshow);
            }
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        RoadShowInfoBean item = items.get(position);
        if (item != null) {
            // Without columns, every row routes. With columns, position 0 is the strip, whose taps
            // are handled by its labels, so only positions after it route.
            if (columns == null || columns.size() == 0) {
                RouteUtil.route(activity, item.getRoute_port(), item.getRoute_key());
            } else {
                if (position != 0) {
                    RouteUtil.route(activity, item.getRoute_port(), item.getRoute_key());
                }
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Must use the same test as bindItemViewHolder, which casts holders on the strength of it.
        return position == 0 && columns != null && columns.size() > 0 ? TYPE_COLUMN : TYPE_LIST;
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    static class ListViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_roadshow)
        ImageView ivRoadshow;
        @BindView(R.id.tv_top_desc)
        TextView tvTopDesc;
        @BindView(R.id.tv_manager_company)
        TextView tvManagerCompany;
        @BindView(R.id.tv_view_num)
        TextView tvViewNum;

        ListViewHolder(View view) {
            super(view);
            ButterKnife.bind(view);
        }

    }

    static class ColumnViewHolder extends BaseViewHolder {
        @BindView(R.id.labs_view)
        LabelsView labsView;

        ColumnViewHolder(View view) {
            super(view);
            ButterKnife.bind(view);
        }
    }
}
