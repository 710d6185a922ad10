/*
 * Lists recent searches in a RecyclerView. Each row shows the search name and a delete button.
 * Deleting removes the record from LocalStore and from the adapter, then reports the new item
 * count to the listener. Tapping a row maps the stored type string to a numeric code and passes it
 * with the search id to AuthDialogHelper.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.db.SearchHistory;
import com.cyralor.ppw.manager.storage.search.history.LocalStore;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.PageTracker;

public class SearchHistoryAdapter extends BaseRecyclerViewAdapter<SearchHistory, SearchHistoryAdapter.ItemViewHolder> {

    /**
     * May be null; every use checks first.
     */
    private SearchHistoryCountListener countListener;

    public SearchHistoryAdapter(SearchHistoryCountListener countListener) {
        // No activity is handed to the base, so rows inflate with the parent's context.
        super(null);
        this.countListener = countListener;
    }

    @Override
    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_common_history, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    protected void bindItemViewHolder(ItemViewHolder holder, int position) {
        SearchHistory searchHistory = getItem(position);
        if (searchHistory == null) {
            return;
        }
        holder.title.setText(searchHistory.getSearchName());
        // The row's position is stored under the button's own id; the click handler reads this
        // bind-time value back rather than asking at click time.
        holder.btnDelete.setTag(holder.btnDelete.getId(), position);
        holder.btnDelete.setOnClickListener(deleteClickListener);
    }

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Unboxes the Integer stored at bind time.
            int position = (int) v.getTag(v.getId());
            // Read before removeItem, while the position still points at this history.
            SearchHistory searchHistory = getItem(position);
            LocalStore.deleteSearchHistory(searchHistory);
            removeItem(position);
            if (countListener != null) {
                // Reports the count after the removal.
                countListener.onCountChanged(getItemCount());
            }
        }
    };

    @Override
    protected void onItemClick(View view, int position) {
        SearchHistory history = getItem(position);
        // -1 marks an unknown type, which opens nothing; "manager" becomes 3. A null type string
        // throws NullPointerException in the switch.
        int type = -1;
        switch (history.getSearchType()) {
            case "fund":
                type = 2;
                break;

            case "fund_pe":
                type = 2003;
                break;

            case "manager":
                type = 3;
                break;

            case "company":
                type = 4;
                break;

            case "luyan":
                type = 5;
                break;

            case "article":
                type = 6;
                break;
        }
        if (type != -1) {
            // The view's context is resolved to an activity for the message or toast.
            AuthDialogHelper.showMessageOrToast(PageTracker.getActivity(view.getContext()), type, history.getSearchId());
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }


    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.btnDelete)
        ImageView btnDelete;
        @BindView(R.id.title)
        TextView title;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the item count after each delete.
     */
    public interface SearchHistoryCountListener {
        public void onCountChanged(int count);
    }

    /**
     * A count listener that does nothing; callers override what they need.
     */
    public static class SimpleSearchHistoryCountListener implements SearchHistoryCountListener {
        @Override
        public void onCountChanged(int count) {
        }
    }
}
