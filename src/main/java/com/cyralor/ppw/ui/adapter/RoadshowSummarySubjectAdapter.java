/*
 * Shows a row of subject buttons and tracks which one is selected. Each bind tags the button with
 * its position and attaches one shared click listener. A click reads that tag, marks the position
 * selected and posts a SubjectSelectedEvent carrying it, so other screens learn of the choice
 * through the event bus. The selection is a single int, and rebinding after notifyDataSetChanged
 * redraws every button's selected state from it.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.RoadshowSummaryBean;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.activity.RoadshowSummaryActivity;

public class RoadshowSummarySubjectAdapter extends BaseRecyclerViewAdapter<RoadshowSummaryBean.DataBean.ThemeDicBean.ListBean, BaseViewHolder> {

    public RoadshowSummarySubjectAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected ItemVievHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_summary_subjects, parent, false));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        bindItemView((ItemVievHolder) holder, position);
    }

    /**
     * Starts at 0, so the first subject shows as selected before any click. It is a position, not
     * an id, so it refers to whatever item sits at that index.
     */
    private int selectedPosition;


    /**
     * A single listener serves every button. It knows which button was clicked only from the tag
     * set in bindItemView.
     */
    private View.OnClickListener subjectClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxing the tag assumes bindItemView has already set an Integer on this view.
            int position = (int) v.getTag();
            // The selection is updated before the event is posted, so code reacting to the event
            // sees the new state.
            setSelectedPosition(position);

            EventManager.post(new RoadshowSummaryActivity.SubjectSelectedEvent(position));
        }
    };

    protected void bindItemView(ItemVievHolder holder, int position) {
        RoadshowSummaryBean.DataBean.ThemeDicBean.ListBean bean = getItem(position);
        holder.subjectButton.setText(bean.getTheme_title());
        holder.subjectButton.setSelected(selectedPosition == position);
        holder.subjectButton.setTag(position);
        // Clicks are handled on the button, which is why onItemClick below is left empty.
        holder.subjectButton.setOnClickListener(subjectClickListener);

    }

    @Override
    protected void onItemClick(View v, int position) {
    }

    @Override
    protected boolean onItemLongClick(View v, int position) {
        return true;
    }

    static class ItemVievHolder extends BaseViewHolder {
        @BindView(R.id.subjectTitle)
        TextView subjectButton;

        ItemVievHolder(View itemView) {
            super(itemView);
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        // Skips a full redraw when the same position is chosen again. A change calls
        // notifyDataSetChanged so that both the old and the new button rebind.
        if (this.selectedPosition != selectedPosition) {
            this.selectedPosition = selectedPosition;
            notifyDataSetChanged();
        }
    }

}
