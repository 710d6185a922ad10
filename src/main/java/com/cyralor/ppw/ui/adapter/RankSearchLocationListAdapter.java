/*
 * Lists search results for funds, managers or companies, and searchType decides which id and name
 * are read from each result. setResults swaps in a new result list together with the keyword, and
 * binding highlights that keyword in the displayed name. Tapping a row finishes the hosting
 * activity and posts a TextActionEvent through EventManager, carrying the search type and the
 * chosen id.
 */
package com.cyralor.ppw.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.RankLocationSearchBean;
import com.cyralor.ppw.event.TextActionEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.List;

public class RankSearchLocationListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Kept from the last non-empty setResults call. An empty or null keyword shows names without
     * highlighting.
     */
    private String keyword;
    /**
     * 0 reads fund fields, 1 manager fields and 2 company fields. The default of -1 matches none
     * of them.
     */
    private int searchType = -1;

    public RankSearchLocationListAdapter(BaseActivity activity) {
        super(activity);
    }

    public RankSearchLocationListAdapter(BaseActivity activity, int searchType) {
        super(activity);
        this.searchType = searchType;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    /**
     * A null or empty result list is ignored entirely, so the previous rows and keyword stay.
     * Otherwise the keyword is stored before notifyDataSetChanged, so the rebound rows already
     * highlight it.
     */
    public void setResults(List<RankLocationSearchBean.DataBean.ListBean> results, String keyword) {
        if (results == null || results.size() == 0) {
            return;
        }

        this.keyword = keyword;
        items.clear();
        items.addAll(results);
        notifyDataSetChanged();
    }

    @Override
    protected void onItemClick(View view, int position) {
        RankLocationSearchBean.DataBean.ListBean result = (RankLocationSearchBean.DataBean.ListBean) getItem(position);
        String targetId = null;
        // Any other search type returns before finishing the activity, so such a tap does nothing.
        switch (searchType) {
            case 0:
                targetId = result.getFund_id();
                break;
            case 1:
                targetId = result.getManager_id();
                break;
            case 2:
                targetId = result.getCompany_id();
                break;
            default:
                return;
        }

        // For example, with searchType 1 the activity finishes and the event carries 1 and the
        // result's manager id.
        activity.finish();
        // 发送
        EventManager.post(new TextActionEvent(searchType, targetId));
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        // Returning true reports long presses as handled without acting on them.
        return true;
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_location_search,
                parent, false));
    }

    protected void bindItem(ItemViewHolder holder, int position) {
        RankLocationSearchBean.DataBean.ListBean result = (RankLocationSearchBean.DataBean.ListBean) getItem(position);

        String fieldValue = null;
        // With a searchType outside 0 to 2, fieldValue stays null and the row is given null text.
        switch (searchType) {
            case 0:
                fieldValue = result.getFund_name();
                break;
            case 1:
                fieldValue = result.getManager_name();
                break;
            case 2:
                fieldValue = result.getCompany_name();
                break;
        }

        if (TextUtils.isEmpty(keyword)) {
            holder.name.setText(fieldValue);
        } else {
            holder.name.setText(TextUtil.highlightText(fieldValue, UiUtil.getColor(R.color.accent), keyword));
        }

        // The divider is hidden only under the last row. With 5 results, position 4 hides it and
        // positions 0 to 3 show it.
        holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);

    }


    /**
     * Holder for one result row: its name text and divider.
     */
    static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.name) TextView name;
        @BindView(R.id.line) View line;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
