/*
 * Keeps a list of items for a ListView and inflates each row from the subclass layout. It stores
 * the row's position in the row's tag so that clicks and long clicks reach the subclass hooks with
 * that position. setItems replaces the list and addItems appends to it, and each then redraws the
 * list.
 */
package com.cyralor.ppw.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * base list adapter
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

	protected List<T> items = new ArrayList<T>();

	protected BaseActivity activity;

	public BaseListViewAdapter(BaseActivity activity) {
		this.activity = activity;
		items.clear();
	}

	/**
	 * A null list leaves the current items as they are, while an empty list clears them.
	 */
	public void setItems(List<T> newItems) {
		if (newItems != null) {
			items.clear();
			items.addAll(newItems);
			notifyDataSetChanged();
		}
	}

	/**
	 * Null or empty input is ignored and causes no redraw.
	 */
	public void addItems(List<T> newItems) {
		if (newItems != null && newItems.size() != 0) {
			items.addAll(newItems);
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public T getItem(int position) {
		// A position out of range gives null instead of throwing, and getView and both listeners
		// depend on that.
		return position < items.size() && position >= 0 ? items.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public T removeItem(int position) {
		T result = null;
		if (position < items.size() && position >= 0) {
			result = items.remove(position);
			notifyDataSetChanged();
		}
		return result;
	}

	/**
	 * Reads back the position that getView stored under the view's own id as tag key, and calls
	 * onItemClick only if that position still has an item.
	 */
	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			final int position = (Integer) v.getTag(v.getId());
			T item = getItem(position);
			if (item != null) {
				onItemClick(v, position);
			}
		}
	};

	private View.OnLongClickListener longClickListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			final int position = (Integer) v.getTag(v.getId());
			T item = getItem(position);
			// With no item the long click is reported as handled by returning true, so nothing
			// else handles it.
			return item == null || onItemLongClick(v, position);
		}
	};


	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses convertView when the list recycles a row, and otherwise inflates getLayoutId into
		// parent without attaching it, because the list attaches the row itself.
		View itemView = convertView;
		if (itemView == null) {
			itemView = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
		}

		T item = getItem(position);
		// A row for a position with no item is returned unbound and keeps any tag and listeners
		// from its earlier use.
		if (item != null) {
			itemView.setTag(itemView.getId(), position);
			itemView.setOnClickListener(clickListener);
			itemView.setOnLongClickListener(longClickListener);

			bindView(itemView, position);
		}

		return itemView;
	}

	protected abstract int getLayoutId();

	protected abstract void bindView(View itemView, int position);

	protected abstract void onItemClick(View v, int position);

	protected abstract boolean onItemLongClick(View v, int position);

}
