/*
 * Shows classified search matches for one search type and opens the matching detail screen on tap.
 * setItems, appendItems and addLoadingItem maintain the items list, in which a trailing null marks
 * a loading footer. bindItemViewHolder renders each match's highlighted name and stores the row
 * position as a tag, which the shared clickListener reads back. Open articles start
 * NewsDetailActivity directly. Every other tap goes through a login check, picks the screen from
 * searchType and logs the searched keyword.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.ClassifiedSearchBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.CompanyDetailActivity;
import com.cyralor.ppw.ui.activity.FundDetailActivity;
import com.cyralor.ppw.ui.activity.ManagerDetailActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.ui.activity.RoadshowDetailActivity;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.TextUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClassifiedSearchListAdapter extends RecyclerView.Adapter {

    /**
     * May end in one null entry for the loading footer, so every reader of getItem must handle
     * null.
     */
    private List<ClassifiedSearchBean.MatchesBean> items = new ArrayList<>();

    /**
     * Fixed at construction; clickListener compares it with article, company, fund and manager to
     * choose the detail screen.
     */
    private String searchType;
    private BaseActivity activity;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public ClassifiedSearchListAdapter(BaseActivity activity, String type) {
        searchType = type;
        this.activity = activity;
    }

    public void setItems(List<ClassifiedSearchBean.MatchesBean> list) {

        // A null or empty page returns early, keeping the previous results on screen.
        if (list == null || list.size() == 0) {
            return;
        }
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void appendItems(List<ClassifiedSearchBean.MatchesBean> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // The old size marks where the new rows start: 20 items plus a page of 10 reports rows 20
        // to 29 as inserted.
        int s = items.size();
        items.addAll(list);
        notifyItemRangeInserted(s, list.size());
    }

    // A trailing null entry stands for the loading footer.
    public void addLoadingItem() {
        // The list must not be empty, since items.get(size - 1) would throw; the non-null check
        // stops a second footer when the last entry is already null.
        ClassifiedSearchBean.MatchesBean loadingItem = items.get(items.size() - 1);
        if (loadingItem != null) {
            items.add(null);
            notifyDataSetChanged();
        }
    }

    public ClassifiedSearchBean.MatchesBean getItem(int position) {
        // Positions at or beyond the end return null instead of throwing.
        return position < items.size() ? items.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public BaseItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_classified_search, parent, false));
    }

    public void bindItemViewHolder(BaseItemViewHolder viewHolder, int position) {
        // The null footer is a blank row that opens nothing, even on a holder recycled from a
        // result row.
        if (position > 0 && position == items.size() - 1) {
            ClassifiedSearchBean.MatchesBean loadingItem = getItem(position);
            if (loadingItem == null) {
                ((ItemViewHolder) viewHolder).name.setText(null);
                viewHolder.itemView.setOnClickListener(null);
                return;
            }
        }
        ItemViewHolder holder = (ItemViewHolder) viewHolder;
        ClassifiedSearchBean.MatchesBean classifiedQuoteBean = getItem(position);
        // A null at position 0 skips the footer branch and returns here without clearing the row.
        if (classifiedQuoteBean == null) {
            return;
        }
        String name = classifiedQuoteBean.getQuery_name();
        // A non-empty short company name is appended in brackets: query name Alpha with short name
        // AC shows as Alpha(AC).
        if (!TextUtils.isEmpty(classifiedQuoteBean.getCompany_short_name())) {
            name += "(" + classifiedQuoteBean.getCompany_short_name() + ")";
        }
        // convertHighlightTags rewrites the highlight markup in the name before HtmlUtils turns it
        // into styled text.
        holder.name.setText(HtmlUtils.toSpanned(TextUtil.convertHighlightTags(name)));
        // The position is stored under the R.id.name key because one listener serves all rows and
        // reads this tag to find its bean.
        holder.itemView.setTag(R.id.name, position);
        holder.itemView.setOnClickListener(clickListener);
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Reads the position stored at bind time; footer rows never get here because their
            // listener is removed.
            int position = (Integer) view.getTag(R.id.name);
            final ClassifiedSearchBean.MatchesBean bean = getItem(position);
            if (bean != null) {
                // An open article skips both the login check and the keyword logging, and opens
                // the news screen directly.
                if (searchType.equals("article") && bean.getIs_open() == 1) {
                    Intent intent = new Intent(activity, NewsDetailActivity.class);
                    intent.putExtra("newsId", String.valueOf(bean.getQuery_id()));
                    intent.putExtra("newsType", NewsDetailActivity.TYPE_NEWS_ID);
                    intent.putExtra("isOpen", true);
                    activity.startActivity(intent);
                } else {

                    // The callback receives isReLogin, and a screen opens only when it is true;
                    // the URL passed is ApiUrls.searchUrl with its placeholder filled by
                    // searchQueryRequest.
                    EasyActionManager.checkLoginAndJump(StringUtils.formatPlaceholder(
                            ApiUrls.searchUrl, "searchQueryRequest"), new CompletionCallback() {
                        @Override
                        public void onCompleted(boolean isReLogin) {
                            if (isReLogin) {
                                Intent intent = null;
                                switch (searchType) {
                                    case "company":
                                        intent = new Intent(activity, CompanyDetailActivity.class);
                                        intent.putExtra("key_intent_jump_data", bean.getQuery_id());
                                        break;
                                    case "fund":
                                        intent = new Intent(activity, FundDetailActivity.class);
                                        intent.putExtra("key_intent_jump_data", bean.getQuery_id());
                                        break;
                                    case "manager":
                                        intent = new Intent(activity, ManagerDetailActivity.class);
                                        intent.putExtra("key_intent_jump_data", bean.getQuery_id());
                                        break;
                                    // Case label order does not matter here: default runs only
                                    // when searchType matches none of the four labels, and it
                                    // starts RoadshowDetailActivity itself, leaving intent null.
                                    default:
                                        Context context = activity;
                                        RoadshowDetailActivity.start(context, bean.getQuery_id());
                                        break;
                                    case "article":
                                        intent = new Intent(activity, NewsDetailActivity.class);
                                        intent.putExtra("newsId", String.valueOf(bean.getQuery_id()));
                                        intent.putExtra("newsType", NewsDetailActivity.TYPE_NEWS_ID);
                                        // Unlike the direct path above, this passes the bean's
                                        // real open flag, false when is_open is 0.
                                        intent.putExtra("isOpen", bean.getIs_open() == 0 ? false : true);
                                        break;
                                }
                                if (intent != null) {
                                    activity.startActivity(intent);
                                }
                            }
                        }
                    });

                    // The keyword is rebuilt the same way as the displayed name and stripped of
                    // highlight tags. It is then logged as a SearchKeyWord event and to
                    // TrackManager, whatever value the callback receives.
                    String name = bean.getQuery_name();
                    if (!TextUtils.isEmpty(bean.getCompany_short_name())) {
                        name += "(" + bean.getCompany_short_name() + ")";
                    }
                    String keyWord = TextUtil.stripHighlightTags(name);
                    Map<String, String> map = new HashMap<>();
                    map.put("KeyWord", keyWord);
                    AnalyticsManager.trackEvent("SearchKeyWord", map);
                    TrackManager.addSearch(keyWord, "");
                }
            }
        }
    };

    /**
     * Holder type for onCreateViewHolder and onBindViewHolder; bindItemViewHolder casts it down to
     * ItemViewHolder.
     */
    class BaseItemViewHolder extends RecyclerView.ViewHolder {

        BaseItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ItemViewHolder extends BaseItemViewHolder {

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.line)
        View line;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
