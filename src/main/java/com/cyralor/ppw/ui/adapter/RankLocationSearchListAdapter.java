/*
 * Lists search results for fund, fund manager or company lookups and acts on the row the user
 * taps. setData replaces the shown entities and the keyword. Binding picks which name to show from
 * the search type fixed at construction and highlights the keyword in it. Each row stores its
 * position as a tag so one shared click listener can find the entity. That listener saves the
 * entity in the rank history database, closes the search activity, posts an event with the type
 * and id, and logs the chosen name.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.RankLocationSearchBean;
import com.cyralor.ppw.event.RankLocationRequstEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.db.original.RankHistoryDbOpenHelper;
import com.cyralor.ppw.ui.activity.RankLocationSearchActivity;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankLocationSearchListAdapter extends RecyclerView.Adapter {
    private List<RankLocationSearchBean.ListEntity> items = new ArrayList<>();
    private String keyword;
    /**
     * Selects both the name shown and the id and history table used on click: 0 is fund, 1 is
     * manager, 2 is company.
     */
    private int searchType = -1;

    public RankLocationSearchListAdapter(int searchType) {
        this.searchType = searchType;
    }

    public void setData(List<RankLocationSearchBean.ListEntity> items, String keyword) {
        // A null or empty result returns early without clearing, so the previous rows and keyword
        // stay on screen.
        if (items == null || items.size() == 0) {
            return;
        }
        this.keyword = keyword;
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int getItemCount() {
        return items.size();
    }

    public RankLocationSearchBean.ListEntity getItem(int position) {
        // An index past the end gives null, and both the binder and the click listener return
        // early on null.
        return position < items.size() ? items.get(position) : null;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank_location_search, parent, false));
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            default:
                return createItemViewHolder(parent, viewType);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        // Hides the divider only on the last row. With three items, row 2 has no line and rows 0
        // and 1 show it.
        holder.line.setVisibility((position == getItemCount() - 1) ? View.GONE : View.VISIBLE);
        RankLocationSearchBean.ListEntity item = getItem(position);
        if (item == null) {
            return;
        }
        String name = null;
        // Any type other than 0, 1 or 2 leaves name null.
        switch (searchType) {
            case 0:              // 基金搜索
                name = item.getFund_name();
                break;
            case 1:       // 基金经理搜索
                name = item.getManager_name();
                break;
            case 2:       // 基金公司搜索
                name = item.getCompany_name();
                break;
        }
        // An empty or null keyword shows the plain name. Otherwise StringUtil.highlight marks the
        // keyword in black.
        if (TextUtils.isEmpty(keyword)) {
            holder.name.setText(name);
        } else {
            holder.name.setText(StringUtil.highlight(name, UiUtil.getColor(R.color.black), keyword));
        }

        // The position is stored under the id R.id.name as the tag key. It is rewritten on every
        // bind, so a recycled row always carries the position it currently shows.
        holder.itemView.setTag(R.id.name, position);
        holder.itemView.setOnClickListener(itemClickListener);
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position read from the tag is the one set in bindItemViewHolder.
            int position = (int) v.getTag(R.id.name);
            RankLocationSearchBean.ListEntity item = getItem(position);
            if (item == null) {
                return;
            }
            String id = null;
            switch (searchType) {
                case 0:              // 基金搜索
                    id = item.getFund_id();
                    RankHistoryDbOpenHelper.RankHistoryDbHelper.getInstance().insertFund(id, item.getFund_name());
                    break;
                case 1:       // 基金经理搜索
                    id = item.getManager_id();
                    RankHistoryDbOpenHelper.RankHistoryDbHelper.getInstance().insertManager(id, item.getManager_name());
                    break;
                case 2:       // 基金公司搜索
                    id = item.getCompany_id();
                    RankHistoryDbOpenHelper.RankHistoryDbHelper.getInstance().insertCompany(id, item.getCompany_name());
                    break;
                // An unknown search type returns here, so nothing is saved, closed, posted or
                // logged.
                default:
                    return;
            }
            // The history row is written before the search screen closes and before the event is
            // posted with the same searchType and id.
            MyApp.getInstance().finishActivity(RankLocationSearchActivity.class);
            EventManager.post(new RankLocationRequstEvent(searchType, id));
            Map<String, String> map = new HashMap<>();
            // Only types 0 to 2 reach this line, so the fallback branch always logs the fund name
            // for type 0.
            map.put("KeyWord", searchType == 1 ? item.getManager_name() : searchType == 2 ? item.getCompany_name() : item.getFund_name());
            StatisticsManager.onEvent("RankFundLocationKeyWord", map);
        }
    };

    /**
     * Holds the name text and the divider line, both bound by ButterKnife from the inflated row.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name)
        TextView name;  // 名称
        @BindView(R.id.line)
        View line;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
