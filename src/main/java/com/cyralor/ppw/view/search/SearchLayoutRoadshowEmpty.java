/*
 * Fills the search panel shown when roadshow search finds nothing, offering cached recommended
 * roadshows instead. initView inflates the layout, reads the recommendation list from SearchCacher
 * once and either hides the recommendation block or shows it with an InnerDataAdapter built on
 * that list. Each row shows a title, a "subject · host" line, a state text chosen by room status
 * and a divider, and a tap routes through RouteUtil.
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
import com.cyralor.ppw.bean.SearchRecommendRoadshowBean;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class SearchLayoutRoadshowEmpty extends SearchLayout {

    public SearchLayoutRoadshowEmpty(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_roadshow_empty, this, true);

        View layoutRecommend = findViewById(R.id.layoutRecommend);
        RecyclerView listUI = findViewById(R.id.listUI);

        TextView itemTitleRoadshow = findViewById(R.id.itemTitleRoadshow);
        ViewUtils.applyTitleStyle(itemTitleRoadshow);

        listUI.setNestedScrollingEnabled(false);
        listUI.setLayoutManager(new LinearLayoutManager(getContext()));
        List<SearchRecommendRoadshowBean.DataBean.ListBean> list = SearchCacher.getCachedRecommendRoadshow();
        // With no cached recommendations the adapter is never attached and the whole block is
        // hidden.
        if (list == null || list.size() <= 0) {
            layoutRecommend.setVisibility(GONE);
        } else {
            listUI.setAdapter(new InnerDataAdapter(getContext(), list));
            layoutRecommend.setVisibility(VISIBLE);
        }
    }

    class InnerDataAdapter extends BaseRecyclerViewAdapter<SearchRecommendRoadshowBean.DataBean.ListBean, InnerDataAdapter.ItemViewHolder> {
        private Context context;

        /**
         * Takes its rows at construction, since the layout keeps no reference to the adapter to
         * set them later.
         */
        InnerDataAdapter(Context c, List<SearchRecommendRoadshowBean.DataBean.ListBean> list) {
            super(null);
            context = c;
            setItems(list);
        }

        @Override
        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot_or_recommend_roadshow, parent, false);
            return new ItemViewHolder(view);
        }

        @Override
        protected void bindItemViewHolder(ItemViewHolder holder, int position) {
            SearchRecommendRoadshowBean.DataBean.ListBean data = getItem(position);
            if (data != null) {
                ViewUtils.applyTitleStyle(holder.title);

                holder.title.setText(data.getTitle());

                String subject_name = data.getSubject_name();
                String room_host = data.getRoom_host();
                // Same join as elsewhere: subject "A" and host "B" give "A · B"; if both are empty
                // the row shows "--".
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
                // Status 2, 3 and 5 map to the will, ing and detail strings; 4 shows the play
                // duration, or nothing when it is 0 or less. Any other status leaves state null,
                // which TextView shows as empty text.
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

                // Hides the divider under the last row only: with 3 items, position 2 gets GONE.
                holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        protected boolean onItemLongClick(View v, int position) {
            return false;
        }

        @Override
        protected void onItemClick(View v, int position) {
            SearchRecommendRoadshowBean.DataBean.ListBean data = getItem(position);
            // Opens the item's target using its route port and key.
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
