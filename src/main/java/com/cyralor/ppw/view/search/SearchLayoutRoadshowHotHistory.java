/*
 * Builds the roadshow search panel shown before a query, with a hot list and a search history
 * list. initView fills the hot list once from SearchCacher's cache and hides its block when the
 * cache is empty; the history list starts empty and is loaded on every show. History rows are read
 * from LocalStore under "luyan" on the IO pool and handed to SearchHistoryAdapter on the main
 * thread. The history block hides when the clear-all button is pressed, when the adapter reports
 * zero items or when the stored list is empty.
 */
package com.cyralor.ppw.view.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.SearchHotRoadshowBean;
import com.cyralor.ppw.manager.ThreadPoolManager;
import com.cyralor.ppw.manager.storage.search.history.LocalStore;
import com.cyralor.ppw.ui.adapter.SearchHistoryAdapter;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class SearchLayoutRoadshowHotHistory extends SearchLayout {

    /**
     * Hidden in initView when the cached hot list is null or empty; never shown again afterwards.
     */
    private View hotLayout;
    private HotAdapter hotAdapter;
    /**
     * Shared by the clear-all button, the adapter's count listener and show, any of which may hide
     * it.
     */
    private View historyLayout;
    private SearchHistoryAdapter historyAdapter;

    public SearchLayoutRoadshowHotHistory(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_roadshow_hot_history, this, true);

        hotLayout = findViewById(R.id.layoutHot);
        historyLayout = findViewById(R.id.layoutHistory);

        ViewUtils.applyTitleStyle((TextView) findViewById(R.id.itemTitleRoadshow));
        ViewUtils.applyTitleStyle((TextView) findViewById(R.id.itemTitleHistory));

        // Clears the stored "luyan" history and hides its block; the adapter keeps its old rows,
        // but they stay hidden until the next show reloads the list.
        findViewById(R.id.historyBtnClearAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LocalStore.clear("luyan");
                if (historyLayout != null) {
                    historyLayout.setVisibility(GONE);
                }
            }
        });

        RecyclerView listUIHot = findViewById(R.id.listUIHot);
        RecyclerView listUIHistory = findViewById(R.id.listUIHistory);

        listUIHot.setNestedScrollingEnabled(false);
        listUIHot.setLayoutManager(new LinearLayoutManager(getContext()));
        listUIHot.setAdapter(hotAdapter = new HotAdapter(getContext()));

        List<SearchHotRoadshowBean.DataBean.ListBean> list = SearchCacher.getCachedHotRoadshow();
        hotAdapter.setItems(list);
        // The hot list is read once here, so later cache changes show up only when the panel is
        // built again.
        hotLayout.setVisibility((list == null || list.size() == 0) ? GONE : VISIBLE);

        listUIHistory.setNestedScrollingEnabled(false);
        listUIHistory.setLayoutManager(new LinearLayoutManager(getContext()));
        // The listener only hides the block when the count reaches 0; showing it again is left to
        // show.
        listUIHistory.setAdapter(historyAdapter = new SearchHistoryAdapter(new SearchHistoryAdapter.SimpleSearchHistoryCountListener() {
            @Override
            public void onCountChanged(int count) {
                if (count == 0 && historyLayout != null) {
                    historyLayout.setVisibility(GONE);
                }
            }
        }));
    }

    @Override
    public void show() {
        super.show();
        // load the history off the main thread, then update the views on it
        ThreadPoolManager.getIoPool().execute(() -> {
            List list = LocalStore.getList("luyan");
            UiUtil.postOnMain(() -> {
                // Checked again on the main thread because the post runs later than the IO task
                // that queued it.
                if (historyLayout != null) {
                    if (list != null && list.size() > 0) {
                        historyLayout.setVisibility(VISIBLE);
                        historyAdapter.setItems(list);
                    } else {
                        historyLayout.setVisibility(GONE);
                    }
                }
            });
        });
    }

    /**
     * Adapter for the hot list, filled once from the cache in initView; rows are built exactly as
     * in the recommendation list of the empty-result panel.
     */
    class HotAdapter extends BaseRecyclerViewAdapter<SearchHotRoadshowBean.DataBean.ListBean, HotAdapter.ItemViewHolder> {
        private Context context;

        HotAdapter(Context c) {
            super(null);
            context = c;
        }

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot_or_recommend_roadshow, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        protected void bindItemViewHolder(ItemViewHolder holder, int position) {
            SearchHotRoadshowBean.DataBean.ListBean data = getItem(position);
            if (data != null) {
                ViewUtils.applyTitleStyle(holder.title);

                holder.title.setText(data.getTitle());

                String subject_name = data.getSubject_name();
                String room_host = data.getRoom_host();
                // Subject "A" and host "B" give "A · B"; with only one of them that one is shown,
                // with neither "--".
                String subjectSpeaker = subjectSpeaker = "";
                if (!TextUtils.isEmpty(subject_name)) {
                    subjectSpeaker = subjectSpeaker + subject_name;
                }
                if (!TextUtils.isEmpty(room_host)) {
                    subjectSpeaker += !TextUtils.isEmpty(subjectSpeaker) ? " · " : "";
                    subjectSpeaker += room_host;
                }
                subjectSpeaker = TextUtils.isEmpty(subjectSpeaker.trim()) ? "--" : subjectSpeaker;
                holder.subjectSpeaker.setText(subjectSpeaker);

                int room_status = data.getRoom_status();
                String state = null;
                // Status 2, 3 and 5 give the will, ing and detail strings; 4 gives the play
                // duration, or an empty text if it is not positive; other values leave state null,
                // shown as empty.
                switch (room_status) {
                    case 2:
                        state = UiUtil.getString(R.string.search_roadshow_state_will);
                        break;
                    case 3:
                        state = UiUtil.getString(R.string.search_roadshow_state_ing);
                        break;
                    case 4:
                        int playSeconds = data.getPlay_seconds();
                        state = playSeconds <= 0 ? "" : String.format("时长: %s", NumberUtil.formatSeconds(playSeconds));
                        break;
                    case 5:
                        state = UiUtil.getString(R.string.search_roadshow_state_detail);
                        break;
                }
                holder.state.setText(state);

                // Only the last row hides its divider: for 5 items, position 4.
                holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        protected boolean onItemLongClick(View v, int position) {
            return false;
        }

        @Override
        protected void onItemClick(View v, int position) {
            SearchHotRoadshowBean.DataBean.ListBean data = getItem(position);
            // The tapped item's route port and key decide which screen RouteUtil opens.
            RouteUtil.route(context, data.getRoute_port(), data.getRoute_key());
        }

        class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.subjectSpeaker)
            TextView subjectSpeaker;
            @BindView(R.id.state)
            TextView state;
            @BindView(R.id.line)
            View line;

            public ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
