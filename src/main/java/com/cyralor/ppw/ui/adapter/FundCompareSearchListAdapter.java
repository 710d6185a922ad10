/*
 * Shows fund search results for the comparison screen and turns a tap into a comparison entry.
 * setItems replaces the results and appendItems adds to them. showLoadingMore appends a null
 * entry, and a null in the last position (past position 0) is drawn as a feedback row instead of a
 * result. A tapped result first passes the login check and is rejected if its fund is already
 * added. It then either saves a history record or verifies the fund, and finally posts a
 * NameCodeCountEvent and closes the search activity. Both holders bind their own views in their
 * constructors.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.ClassifiedSearchBean;
import com.cyralor.ppw.bean.db.FundCompareSearchHistory;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.NameCodeCountEvent;
import com.cyralor.ppw.interf.CompletionCallback;
import com.cyralor.ppw.manager.EasyActionManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.db.dao.compare.FundCompareHistoryDao;
import com.cyralor.ppw.ui.activity.AdviceActivity;
import com.cyralor.ppw.ui.activity.FundCompareSearchActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class FundCompareSearchListAdapter extends RecyclerView.Adapter {

    private BaseActivity activity;
    /**
     * May end with one null entry as the loading/feedback marker, so anything reading items
     * through getItem must expect null.
     */
    private List<ClassifiedSearchBean.MatchesBean> items = new ArrayList<>();
    private int TYPE_ITEM = 1, TYPE_FEEDBACK = 2;
    private String searchSource;
    private String fundShortName; // 基金简称
    private String fundFullName; // 基金全称
    /**
     * Ids of the funds already added, tested by a plain substring match, so a query id found
     * inside another id also counts as added.
     */
    private String addedFundIds; // 已加入的基金
    /**
     * Kind of the last result set passed to setItems; the value 1 takes the history-saving path in
     * the click handler.
     */
    private int searchType;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((BaseViewHolder) holder, position);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return buildViewHolder(parent, viewType);
    }

    public FundCompareSearchListAdapter(BaseActivity activity, String searchSource, String addedFundIds) {

        this.searchSource = searchSource;
        this.activity = activity;
        this.addedFundIds = addedFundIds;
    }

    /**
     * A null or empty list is ignored entirely: the old results stay visible and searchType keeps
     * its previous value.
     */
    public void setItems(List<ClassifiedSearchBean.MatchesBean> items, int searchType) {
        if (items != null && items.size() != 0) {
            this.searchType = searchType;
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Only the new range is announced, so existing rows keep their holders; for example, 20 items
     * plus 10 new ones notifies positions 20 to 29.
     */
    public void appendItems(List<ClassifiedSearchBean.MatchesBean> items) {
        if (items != null && items.size() != 0) {
            int start = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(start, items.size());
        }
    }

    /**
     * Adds the null marker only if the last entry is not already null, so repeated calls add at
     * most one marker.
     */
    public void showLoadingMore() {
        if (items.get(items.size() - 1) != null) {
            this.items.add(null);
            notifyDataSetChanged();
        }
    }

    /**
     * Positions past the end yield null rather than an exception, and the null marker itself also
     * yields null.
     */
    public ClassifiedSearchBean.MatchesBean getItem(int position) {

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
        int type = TYPE_ITEM;
        // The feedback type needs a null last entry past position 0; a lone null at position 0
        // stays an item row that binds nothing.
        if (position > 0 && position == items.size() - 1 && items.get(position) == null) {
            type = TYPE_FEEDBACK;
        }
        return type;
    }

    public BaseViewHolder buildViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder;
        if (viewType == TYPE_FEEDBACK) {
            viewHolder = new FeedbackViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_common_feedback, parent, false));
        } else if (viewType == TYPE_ITEM) {
            viewHolder = new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fund_compare_search, parent, false));
        } else {
            throw new IllegalArgumentException("viewType is wrong!");
        }

        return viewHolder;
    }

    public void bindItemHolder(BaseViewHolder holder, int position) {
        // The feedback row needs no per-position data, because its holder sets its text when it is
        // created.
        if (position > 0 && position == items.size() - 1 && items.get(position) == null) {

        } else {
            ItemViewHolder h = (ItemViewHolder) holder;
            ClassifiedSearchBean.MatchesBean item = getItem(position);
            if (item != null) {
                String queryName = item.getQuery_name();
                // Appends the company short name in parentheses before the highlight tags are
                // converted to HTML; for example, name with company ABC becomes name(ABC).
                if (!TextUtils.isEmpty(item.getCompany_short_name())) {
                    queryName += "(" + item.getCompany_short_name() + ")";
                }
                h.name.setText(HtmlUtils.fromHtml(TextUtil.convertHighlightTags(queryName)));
                // The position is stored as a tag under the name id so the single shared click
                // listener can tell which row was tapped.
                h.itemView.setTag(R.id.name, position);
                h.itemView.setOnClickListener(itemClickListener);
            }

        }
    }


    class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.name)
        TextView name;

        @BindView(R.id.tv_add_compare)
        TextView tvAddCompare;

        @BindView(R.id.line)
        View line;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class FeedbackViewHolder extends BaseViewHolder {
        @BindView(R.id.search_feedback)
        TextView content;

        FeedbackViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            content.setText(HtmlUtils.fromHtml(UiUtil.getString(R.string.rank_location_hint_nothing_4)));
        }

        @OnClick(R.id.search_feedback)
        public void onClick() {
            // activity is the outer adapter's field; only the advice path also closes the search
            // activity.
            if (UserUtils.getLoginUserInfo() == null) {
                Intent i = new Intent(activity, LoginActivity.class);
                activity.startActivity(i);
            } else {
                activity.startActivity(new Intent(activity, AdviceActivity.class));
                MyApp.getInstance().finishActivitiesOf(FundCompareSearchActivity.class);

            }
        }
    }

    /**
     * One listener serves every result row and reads the row position back from the tag set in
     * bindItemHolder.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            int tag = (int) v.getTag(R.id.name);
            final ClassifiedSearchBean.MatchesBean item = getItem(tag);
            if (item == null) {
                return;
            }
            // 跳转登录
            EasyActionManager.checkLoginAndJump(StringUtils.formatPlaceholder(ApiUrls.SOURCE_PAGE_TEMPLATE, "searchQueryRequest"), new CompletionCallback() {
                @Override
                public void onCompleted(boolean isSuccess) {
                    // The rest of the tap handling runs only after the login check succeeds.
                    if (!isSuccess) {
                        return;
                    }
                    if (!TextUtil.isEmptyOrNull(addedFundIds) && addedFundIds.contains(item.getQuery_id())) {
                        UiUtil.showToast(UiUtil.getString(R.string.add_compare_notice));
                        return;
                    }
                    // These fields are shared with the nested validity callback, which reads them
                    // when it completes; a second tap before then overwrites them.
                    fundFullName = item.getQuery_name();
                    fundShortName = item.getFund_short_name();

                    // Highlight tags from the search response are stripped, so the full name that
                    // is stored and posted is plain text.
                    fundFullName = TextUtil.stripHighlightTags(fundFullName);

                    // Results of type 1 are saved to the comparison search history and used at
                    // once. Other types are first checked with checkFundValid, and a failed check
                    // shows a no-data toast instead.
                    if (searchType == 1) {
                        FundCompareSearchHistory history = new FundCompareSearchHistory();
                        history.setFundId(item.getQuery_id());
                        history.setShortName(fundShortName);
                        history.setFundFullName(fundFullName);
                        FundCompareHistoryDao.save(history);
                        navigateToCompare(item.getQuery_id(), fundFullName, fundShortName, searchSource);
                    } else {

                        EasyActionManager.checkFundValid(item.getQuery_id(), new CompletionCallback() {
                            @Override
                            public void onCompleted(boolean isSuccess) {
                                if (!isSuccess) {
                                    UiUtil.showToast(UiUtil.getString(R.string.fund_hint_nodata2));
                                } else {
                                    navigateToCompare(item.getQuery_id(), fundFullName, fundShortName, searchSource);
                                }
                            }
                        });
                    }
                }
            });
        }
    };

    /**
     * 发送对比事件（有简称时用简称）并关闭搜索页
     */
    private void navigateToCompare(String fundId, String fundFullName, String fundShortName, String searchSource) {
        // searchSource must be a decimal integer string, otherwise Integer.parseInt throws
        // NumberFormatException before any event is posted.
        if (TextUtil.isEmptyOrNull(fundShortName)) {
            EventManager.post(new NameCodeCountEvent(fundId, fundFullName, Integer.parseInt(searchSource)));
        } else {
            EventManager.post(new NameCodeCountEvent(fundId, fundShortName, Integer.parseInt(searchSource)));
        }
        MyApp.getInstance().finishActivitiesOf(FundCompareSearchActivity.class);
    }

}
