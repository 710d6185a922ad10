/*
 * Lists search history with an option to show only the first two entries. histories holds the full
 * list, while the base class's items holds what is displayed. setHistories and every delete
 * rebuild items through setShowAll. Rows prefix the name with a bracketed category label and hide
 * the divider under the last row. Deleting removes the record from LocalStore and histories, then
 * reports the full count. Tapping sends a numeric type code and the search id to
 * AuthDialogHelper.showHintMessage.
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

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryAllAdapter extends BaseRecyclerViewAdapter<SearchHistory, SearchHistoryAllAdapter.ItemViewHolder> {
    private SearchHistoryAllCountListener countListener;
    /**
     * The current mode survives setHistories and deletes.
     */
    private boolean showAll = false;
    /**
     * Holds the adapter's own copy of the full list, so later changes to the caller's list do not
     * reach it.
     */
    private final List<SearchHistory> histories = new ArrayList<>();


    public SearchHistoryAllAdapter(SearchHistoryAllCountListener countListener) {
        super(null);
        this.countListener = countListener;
    }

    public void setHistories(List<SearchHistory> newHistories) {
        histories.clear();
        if (newHistories != null) {
            histories.addAll(newHistories);
        }
        // Re-applies the current mode so items is rebuilt from the new list.
        setShowAll(showAll);
    }

    // When not showing all, only the first two histories are listed
    public void setShowAll(boolean showAll) {
        this.showAll = showAll;
        // With 5 histories, collapsed mode shows 2 and showAll shows 5. With 1 history, both modes
        // show 1.
        items.clear();
        if (this.showAll) {
            items.addAll(histories);
        } else if (histories.size() > 2) {
            items.addAll(histories.subList(0, 2));
        } else {
            items.addAll(histories);
        }
        // A full refresh is needed because the divider of the previous last row may change too.
        notifyDataSetChanged();
    }

    @Override
    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_history_all, parent, false);
        return new ItemViewHolder(rootView);
    }

    @Override
    protected void bindItemViewHolder(ItemViewHolder holder, int position) {
        SearchHistory searchHistory = getItem(position);
        if (searchHistory == null) {
            return;
        }
        // Unknown types get no prefix; a "fund" search named X shows as "【基金】 X".
        String type = "";
        switch (searchHistory.getSearchType()) {
            case "fund":
                type = "【基金】 ";
                break;

            case "fund_pe":
                type = "【股权】 ";
                break;

            case "manager":
                type = "【经理】 ";
                break;

            case "company":
                type = "【公司】 ";
                break;

            case "luyan":
                type = "【路演】 ";
                break;

            case "article":
                type = "【资讯】 ";
                break;
        }
        holder.title.setText(String.format("%s%s", type, searchHistory.getSearchName()));
        // The tag holds the history object, not a position, so it still names the right record
        // after rows shift.
        holder.btnDelete.setTag(holder.btnDelete.getId(), searchHistory);
        holder.btnDelete.setOnClickListener(deleteClickListener);
        // With 3 rows, only position 2 hides its divider.
        holder.line.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    private View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SearchHistory searchHistory = (SearchHistory) v.getTag(v.getId());
            LocalStore.deleteSearchHistory(searchHistory);
            if (searchHistory != null) {
                // Removal uses equals on SearchHistory.
                histories.remove(searchHistory);
            }
            // Rebuilding lets a hidden entry move up. With 3 histories collapsed, deleting a shown
            // one still leaves 2 on screen.
            setShowAll(showAll);
            if (countListener != null) {
                // Passes the size of the full list, not the number of rows shown.
                countListener.onCountChanged(histories.size());
            }
        }
    };

    @Override
    protected void onItemClick(View view, int position) {
        SearchHistory history = getItem(position);

        // The same mapping as in SearchHistoryAdapter; -1 means unknown and nothing opens.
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
            AuthDialogHelper.showHintMessage(type, history.getSearchId());
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }


    /**
     * Fields are package-private so the generated binding can assign them.
     */
    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.btnDelete)
        ImageView btnDelete;
        @BindView(R.id.line)
        View line;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }


    /**
     * Receives the full history count after each delete.
     */
    public interface SearchHistoryAllCountListener {
        public void onCountChanged(int count);
    }
}
