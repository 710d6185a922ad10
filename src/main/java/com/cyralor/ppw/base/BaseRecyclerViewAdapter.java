package com.cyralor.ppw.base;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.cyralor.ppw.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Holders come only from inflateViewHolder, so the unchecked cast to VHH in onBindViewHolder
 * holds.
 */
public abstract class BaseRecyclerViewAdapter<T, VHH extends BaseViewHolder> extends
        RecyclerView.Adapter {

    protected final String tag = getClass().getSimpleName();

    /**
     * Never null; setters copy elements in rather than keeping the caller's list.
     */
    protected List<T> items = new ArrayList<T>();

    protected BaseActivity activity;

    public BaseRecyclerViewAdapter(BaseActivity context) {
        this.activity = context;
        items.clear();
    }

    /**
     * Null leaves items unchanged; any other list replaces all items with a full refresh.
     */
    public void setItems(List<T> newItems) {
        if (newItems != null) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    public void addItems(List<T> newItems) {
        if (newItems != null && newItems.size() != 0) {
            // Insertion starts at the old size: with 3 items and 2 added, notifies 2 items
            // inserted at position 3.
            int start = items.size();
            items.addAll(newItems);
            notifyItemRangeInserted(start, newItems.size());
        }
    }

    /**
     * Returns the live list; changes made through it send no notification.
     */
    public List<T> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        // Out-of-range positions return null instead of throwing.
        return position < items.size() && position >= 0 ? items.get(position) : null;
    }

    public T removeItem(int position) {
        LogUtils.d(tag, "removeItem:" + position);
        T result = null;
        if (position < items.size() && position >= 0) {
            result = items.remove(position);
            // Full refresh rebinds every holder, so position tags stay in step after a removal.
            notifyDataSetChanged();
        }
        return result;
    }


    /**
     * Creates the view holder for an item through {@link #inflateViewHolder(ViewGroup, int)}.
     *
     * @param parent   The ViewGroup into which the new View will be added.
     * @param viewType The view type of the new View.
     * @return A new view holder for the given view type.
     */
    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }


    /**
     * Binds the item at the given position to the holder.
     *
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItem(position) != null) {
            // The position is stored as a tag keyed by the item view's id; shared listeners read
            // it back on click.
            holder.itemView.setTag(holder.itemView.getId(), position);
            holder.itemView.setOnClickListener(innerClickListener);
            holder.itemView.setOnLongClickListener(innerLongClickListener);
        }
        // Unchecked cast; see the class comment on where holders come from.
        bindViewHolder((VHH) holder, position);
    }

    /**
     * Creation hook; by default {@link #inflateViewHolder(ViewGroup, int)}. Adapters of the
     * different generations implement one of the creation hooks below; each default passes on to
     * the next.
     */
    @NonNull
    protected VHH createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    protected VHH inflateViewHolder(ViewGroup parent, int type) {
        return newViewHolder(parent, type);
    }

    protected VHH newViewHolder(ViewGroup parent, int type) {
        return onCreateItemViewHolder(parent, type);
    }

    protected VHH onCreateItemViewHolder(ViewGroup parent, int type) {
        throw new IllegalStateException(tag + " creates no view holder");
    }

    /**
     * Binding hook, called only for a position that has an item; by default
     * {@link #onBindItem(BaseViewHolder, int)}. As with creation, each binding hook below passes
     * on to the next one by default.
     */
    protected void bindViewHolder(@NonNull VHH holder, int position) {
        if (getItem(position) != null) {
            onBindItem(holder, position);
        }
    }

    protected void onBindItem(VHH holder, int position) {
        onBindHolder(holder, position);
    }

    protected void onBindHolder(VHH holder, int position) {
        onBindItemViewHolder(holder, position);
    }

    protected void onBindItemViewHolder(VHH holder, int position) {
        bindItemViewHolder(holder, position);
    }

    protected void bindItemViewHolder(VHH holder, int position) {
        bindData(holder, position);
    }

    protected void bindData(VHH holder, int position) {
        bindItem(holder, position);
    }

    protected void bindItem(VHH holder, int position) {
        onBindViewHolder(holder, position);
    }

    protected void onBindViewHolder(VHH holder, int position) {
    }

    /**
     * Rebinds every row, e.g. after a state the rows show has changed.
     */
    public void refreshItems() {
        notifyDataSetChanged();
    }

    private View.OnClickListener innerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            final int position = (Integer) v.getTag(v.getId());
            LogUtils.d(tag, "mInnerItemOnclickListener:" + position);
            T item = getItem(position);
            if (item != null) {
                onItemClick(v, position);
            }
        }
    };

    private View.OnLongClickListener innerLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View v) {
            // Uses the position recorded at the last bind.
            final int position = (Integer) v.getTag(v.getId());
            LogUtils.d(tag, "mInnerItemOnLongClickListener:" + position);
            T item = getItem(position);
            // Returns true, so the long click counts as consumed, when the item is missing.
            return item == null || onItemLongClick(v, position);
        }
    };

    protected abstract void onItemClick(View v, int position);

    protected abstract boolean onItemLongClick(View v, int position);
}
