/*
 * An adapter for table rows whose right parts scroll sideways together. Each created row scrolls
 * its R.id.layout_right_scroll child to the shared offset and records that child in scrollViews.
 * HVScrollerLayout moves all recorded children at once and pushes the offset back through
 * setScrollOffset. Binding stores the position on the row and routes clicks to onItemClick;
 * subclasses fill rows through one of the onBindItem overloads.
 */
package com.cyralor.ppw.view.hvscrollview;

import android.app.Activity;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cyralor.ppw.R;

import java.util.ArrayList;
import java.util.List;

public abstract class HVBaseAdapter<T> extends RecyclerView.Adapter {
    protected Activity activity;
    protected int layoutResId;
    /**
     * This list grows with every created holder and is handed out as the same object, so the
     * layout also sees rows created after it was bound.
     */
    private List<View> scrollViews = new ArrayList<>();
    /**
     * The pixel offset applied to rows created later, so new rows line up with rows already
     * scrolled.
     */
    private int scrollOffset = 0;
    protected List<T> items = new ArrayList<>();

    public void replaceItems(List<T> items) {
        // Null or empty input leaves the current items in place, so this method cannot clear the
        // list.
        if (items == null || items.size() == 0) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public void appendItems(List<T> items) {
        if (items == null || items.size() == 0) {
            return;
        }
        // New rows are reported from the old size: 10 existing items plus 5 appended notify
        // positions 10 through 14.
        int positionStart = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(positionStart, items.size());

    }

    public void setScrollOffset(int scrollOffset) {
        this.scrollOffset = scrollOffset;
    }

    public HVBaseAdapter(Activity activity, @LayoutRes int layoutResId) {
        this.activity = activity;
        this.layoutResId = layoutResId;
    }

    @Override
    public
    @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    //子类可以重写该方法
    @NonNull
    public BaseViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
        // The inflated layout must contain this id, or scrollTo fails on a null view.
        View horizontalScroll = view.findViewById(R.id.layout_right_scroll);
        horizontalScroll.scrollTo(scrollOffset, 0);
        scrollViews.add(horizontalScroll);
        return new HVBaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseViewHolder) holder, position);
    }

    public void bindItemViewHolder(@NonNull BaseViewHolder viewHolder, int position) {
        // The tag key is the row's own id, so the row root needs an id from the app's resources;
        // setTag with a key rejects other values.
        viewHolder.itemView.setTag(viewHolder.itemView.getId(), position);
        viewHolder.itemView.setOnClickListener(itemClickListener);

        onBindItem(viewHolder, position);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int index = (Integer) view.getTag(view.getId());
            T item = getItem(index);
            // getItem throws for a position outside the list, and a null element is not reported
            // as a click.
            if (item != null) {
                HVBaseAdapter.this.onItemClick(view, index);
            }
        }
    };

    public T getItem(int position) {
        return items.get(position);
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract void onItemClick(View view, int positionInAdapter);

    /**
     * Adapters bind rows by overriding either this or onBindItem(HVBaseViewHolder, int) (the two
     * names of the holder in use); by default this one hands over to the other.
     */
    protected void onBindItem(@NonNull BaseViewHolder viewHolder, int positionInAdapter) {
        if (viewHolder instanceof HVBaseViewHolder) {
            onBindItem((HVBaseViewHolder) viewHolder, positionInAdapter);
        }
    }

    protected void onBindItem(@NonNull HVBaseViewHolder viewHolder, int positionInAdapter) {
    }

    public List<View> getScrollViews() {
        return scrollViews;
    }
}
