/*
 * Feeds a RecyclerView with a news list whose first row may be a header, either a strategy tag
 * selector or a monthly remark index. When both could apply, the remark header wins. setData
 * rebuilds the rows and puts an empty placeholder at position 0 whenever a header applies, and
 * appendData adds later pages after the existing rows. getItemViewType maps position 0 to a header
 * type and every other row to the normal or the enlarged article layout, and bindHolder fills each
 * holder to match. Tapping a row opens the article from the top activity or sends the user to
 * login, and a tag selection is posted as a StrategyFilterEvent carrying this adapter's channel
 * id.
 */
package com.cyralor.ppw.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.NewsListBean;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.StrategyFilterEvent;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ViewSizeUtil;
import com.cyralor.ppw.view.FlowWeightItemsLayout;

import java.util.ArrayList;
import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.BaseViewHolder>
        implements FlowWeightItemsLayout.OnItemCheckedListener {

    /**
     * View type codes returned by getItemViewType and switched on in createHolder and bindHolder.
     * The values only need to be distinct.
     */
    private static final int TYPE_STRATEGY_HEAD = 0;
    private static final int TYPE_REMARK_HEAD = 1;
    private static final int TYPE_ITEM = 3;
    private static final int TYPE_ITEM_BIG = 4;

    /**
     * One entry per adapter position. Index 0 is the empty header placeholder whenever setData
     * found a header to show.
     */
    private List<NewsListBean.DataBean.ListDicBean.ListBean> newsList = new ArrayList<>();
    private NewsListBean.DataBean.RemarkDicBean remarkDic;
    /**
     * Inflated once and reused for every strategy holder created afterwards, so the tag state
     * inside it carries over between holders.
     */
    private View filterHeadView;
    private List<NewsListBean.DataBean.StrategyListBean> strategyList = new ArrayList<>();
    /**
     * Set to 1 once the tags have been handed to the flow layout; bindHolder and onItemChecked
     * both check it. No method here sets it back to 0, so the tags are supplied at most once per
     * adapter.
     */
    private int strategyLoaded = 0;
    private int channelId;

    public NewsAdapter(int channelId) {
        this.channelId = channelId;
        strategyList.clear();
    }

    @Override
    public NewsAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(NewsAdapter.BaseViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    /**
     * Replaces all rows with a new response. strategyList takes the response's own list reference.
     * When data is null, newsList is emptied but no change notification is sent.
     */
    public void setData(NewsListBean.DataBean data) {
        newsList.clear();
        if (strategyList != null) {
            strategyList.clear();
        }
        if (data != null) {
            remarkDic = data.getRemark_dic();
            strategyList = data.getStrategy_list();
            // empty placeholder item occupies the header row
            if ((strategyList != null && strategyList.size() > 0)
                    || (remarkDic != null && !TextUtil.isEmptyOrNull(remarkDic.getRemark_title()))) {
                // Inserted under the same condition getItemViewType uses for position 0. For
                // example, 2 strategies and 10 articles give 11 rows, and the articles sit at
                // positions 1 to 10.
                newsList.add(0, new NewsListBean.DataBean.ListDicBean.ListBean());
            }
            // getList_dic() is used without a null check, so a non-null response must include a
            // list dictionary.
            newsList.addAll(data.getList_dic().getList());
            notifyDataSetChanged();
        }
    }

    /**
     * Adds a later page after the existing rows and notifies only the inserted range; a null or
     * empty list changes nothing. For example, 11 rows plus 10 new ones notify start 11 and count
     * 10.
     */
    public void appendData(List<NewsListBean.DataBean.ListDicBean.ListBean> list) {
        if (list != null && list.size() != 0) {
            int start = newsList.size();
            newsList.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }
    }

    /**
     * TYPE_ITEM_BIG inflates the larger layout, and any type not listed falls back to item_news.
     * The strategy header reuses filterHeadView instead of inflating a new view.
     */
    public BaseViewHolder createHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        switch (viewType) {
            case TYPE_STRATEGY_HEAD:
                if (filterHeadView == null) {
                    filterHeadView = LayoutInflater.from(parent.getContext())
                            .inflate(R.layout.view_news_rank_filter, parent, false);

                }
                holder = new StrategyViewHeadHolder(filterHeadView);
                break;
            case TYPE_REMARK_HEAD:
                holder = new RemarkViewHeadHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.view_index_number, parent, false));
                break;
            case TYPE_ITEM:
                holder = new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news, parent, false));
                break;
            case TYPE_ITEM_BIG:
                holder = new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news_big, parent, false));
                break;
            default:
                holder = new ItemViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_news, parent, false));
                break;
        }
        return holder;
    }

    /**
     * placeId holds the normal placeholder image unless the big-item branch replaces it before
     * falling through.
     */
    public void bindHolder(BaseViewHolder holder, int position) {
        int placeId = R.drawable.smw_default_news;

        // getItem throws for a position outside newsList, so positions must come from the current
        // row count.
        NewsListBean.DataBean.ListDicBean.ListBean item = getItem(position);
        if (item != null) {
            switch (getItemViewType(position)) {
                case TYPE_STRATEGY_HEAD:
                    // Tags are pushed into the flow layout only on the first bind. Later binds of
                    // the reused header view keep its existing tags and selection.
                    if (strategyLoaded == 0) {
                        StrategyViewHeadHolder headHolder = (StrategyViewHeadHolder) holder;
                        // Sets up 4 columns and 3 rows for the strategy titles and registers this
                        // adapter to receive check changes.
                        headHolder.flowWeightItemsLayout.setColumnCount(4).setRowCount(3).setOnItemCheckedListener(this)
                                .setDataList(getStrategyTitles());
                        // If setDataList fires onItemChecked synchronously, strategyLoaded is
                        // still 0 at that moment, so no filter event is posted.
                        strategyLoaded = 1;
                    }
                    break;
                case TYPE_REMARK_HEAD:
                    RemarkViewHeadHolder headHolder = (RemarkViewHeadHolder) holder;
                    String month = "";
                    // Turns the year-month remark_date into a month label. A parse or format
                    // failure leaves month empty, so the title shows empty parentheses.
                    try {
                        month = DateUtils.formatDate(DateUtils.parseDate(remarkDic.getRemark_date(), "yyyy-MM"), "MM月");
                    } catch (Exception e) {
                    }
                    // Produces the remark title, then the month in parentheses, then a colon and a
                    // space.
                    headHolder.tvIndexTitle.setText(new StringBuffer(remarkDic.getRemark_title()).append("(")
                            .append(month).append(")").append(": "));
                    headHolder.tvRemarkIndex.setText(remarkDic.getRemark_index());

                    TextUtil.setSignedPercent(headHolder.tvRemarkChange, remarkDic.getRemark_change());
                    // remark_status sets color, arrow and final text. A negative status gives
                    // green text, a down arrow and a leading minus. Zero hides the arrow and shows
                    // the raw value in black. A positive status gives red text, an up arrow and a
                    // plus sign.
                    if (remarkDic.getRemark_status() < 0) {
                        headHolder.tvRemarkChange.setTextColor(UiUtil.getColor(R.color.income_green));
                        headHolder.ivStatue.setVisibility(View.VISIBLE);
                        headHolder.ivStatue.setImageDrawable(UiUtil.getDrawable(R.drawable.icon_down));
                        // The sign and percent are added around the raw value, so a change of 1.5
                        // with a negative status reads -1.5%.
                        headHolder.tvRemarkChange.setText(new StringBuilder("-").append(remarkDic.getRemark_change())
                                .append("%"));

                    } else if (remarkDic.getRemark_status() == 0) {
                        headHolder.ivStatue.setVisibility(View.GONE);
                        headHolder.tvRemarkChange.setTextColor(UiUtil.getColor(R.color.income_black));
                        headHolder.tvRemarkChange.setText(remarkDic.getRemark_change());
                    } else {
                        headHolder.ivStatue.setVisibility(View.VISIBLE);
                        headHolder.tvRemarkChange.setTextColor(UiUtil.getColor(R.color.income_red));
                        headHolder.ivStatue.setImageDrawable(UiUtil.getDrawable(R.drawable.icon_up));
                        headHolder.tvRemarkChange.setText(new StringBuilder("+").append(remarkDic.getRemark_change())
                                .append("%"));
                    }
                    break;
                case TYPE_ITEM_BIG:
                    ItemViewHolder itemHolder = (ItemViewHolder) holder;
                    // Sets the image height for the big layout and switches to the big
                    // placeholder. There is no break, so control falls into the shared item
                    // binding below.
                    ViewSizeUtil.setThumbHeight(itemHolder.ivNewsImage);
                    placeId = R.drawable.smw_default_news_big;
                case TYPE_ITEM:
                default:
                    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                    itemViewHolder.ivNewsImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    ImageLoader2.loadImage(item.getArticle_image(), itemViewHolder.ivNewsImage, placeId);
                    itemViewHolder.tvNewsTitle.setText(HtmlUtils.fromHtml(item.getArticle_title()));

                    StringBuilder sb = new StringBuilder();
                    sb.append(item.getArticle_from());
                    // A timestamp of 0 or less shows the source text alone. Otherwise the full
                    // year-month-day is shown only when the formatted date does not contain the
                    // current year, and month-day is shown when it does.
                    if (item.getArticle_timestamp() > 0) {
                        if (!DateUtils.formatDate(item.getArticle_timestamp(), "yyyy-MM-dd")
                                .contains(DateUtils.formatDate(DateUtils.getCurrentTime(), "yyyy"))) {
                            sb.append(" · ").append(
                                    DateUtils.formatDate(item.getArticle_timestamp(), "yyyy-MM-dd"));
                        } else {
                            sb.append(" · ").append(
                                    DateUtils.formatDate(item.getArticle_timestamp(), "MM-dd"));
                        }
                    }
                    itemViewHolder.tvNewsSource.setText(sb);
                    // The field named tvNewsTime shows the article's view count.
                    itemViewHolder.tvNewsTime.setText(item.getViews_number());
                    // Stores the position under a key equal to the row view's own id, so the
                    // shared click listener can read it back. The value is fixed at bind time.
                    itemViewHolder.itemView.setTag(itemViewHolder.itemView.getId(), position);
                    itemViewHolder.itemView.setOnClickListener(itemClickListener);
                    break;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Includes the header placeholder row when there is one.
        return newsList.size();
    }

    public NewsListBean.DataBean.ListDicBean.ListBean getItem(int position) {
        return newsList.get(position);
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested against the same header conditions setData used. The remark check
        // runs second, so it wins when both apply. Without any header, position 0 gets TYPE_ITEM
        // even if the article is marked important.
        if (position == 0) {
            int type = TYPE_ITEM;
            if (strategyList != null && strategyList.size() > 0) {
                type = TYPE_STRATEGY_HEAD;
            }
            if (remarkDic != null && !TextUtil.isEmptyOrNull(remarkDic.getRemark_title())) {
                type = TYPE_REMARK_HEAD;
            }
            return type;
        } else {
            // Articles flagged as important use the big layout.
            NewsListBean.DataBean.ListDicBean.ListBean item = newsList.get(position);
            if (item != null) {
                return item.isArticle_is_import() ? TYPE_ITEM_BIG : TYPE_ITEM;
            } else {
                return TYPE_ITEM;
            }
        }
    }

    /**
     * 选中标签
     *
     * @param parent   流式布局
     * @param v        子控件
     * @param isCheck  是否选中
     * @param data     数据对象
     * @param position 位置
     */
    @Override
    public void onItemChecked(View parent, CompoundButton v, boolean isCheck, String data, int position) {
        // Posts only after the tags were loaded and strategies exist, mapping the checked title
        // back to its numeric key.
        if (strategyLoaded != 0 && strategyList != null && strategyList.size() > 0) {
            EventManager.post(new StrategyFilterEvent(findStrategyKey(data), channelId));
        }
        strategyLoaded = 1;
    }

    /**
     * Opens the tapped article, then records tracking and analytics for positions 0 to 4. For
     * example, position 2 adds code117001 + 2 and logs NewShotItem3.
     */
    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position counts the header placeholder, so when a header is shown the first
            // article is at position 1.
            int position = (int) view.getTag(view.getId());
            NewsListBean.DataBean.ListDicBean.ListBean item = getItem(position);
            if (item.isArticle_is_import()) {
                TrackManager.addPageIn(AppRoutes.code117000);
            }
            openArticle(item.getArticle_id(), item.getArticle_type(), item.getArticle_url(),
                    item.getArticle_title(), item.isArticle_is_open());

            if (position < 5) {
                TrackManager.addPageIn(AppRoutes.code117001 + position);
            }

            switch (position) {
                case 0:
                    AnalyticsManager.onEvent("NewShotItem1");
                    break;
                case 1:
                    AnalyticsManager.onEvent("NewShotItem2");
                    break;
                case 2:
                    AnalyticsManager.onEvent("NewShotItem3");
                    break;
                case 3:
                    AnalyticsManager.onEvent("NewShotItem4");
                    break;
                case 4:
                    AnalyticsManager.onEvent("NewShotItem5");
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Starts the next screen from the activity MyApp reports on top, and does nothing if there is
     * none. Type 1 articles go to the URL-based detail view with isOpen true, unless there is no
     * logged-in data and the URL carries the login marker, in which case the login screen opens.
     * Other types open login when no user info exists and the article is not open, and otherwise
     * pass only id, type and isOpen.
     */
    private void openArticle(String articleId, int type, String url, String newTitle, boolean isOpen) {
        LogUtils.d("news_url", url);
        Activity activity = MyApp.getInstance().getTopActivity();
        if (activity != null) {
            Intent intent = new Intent(activity, NewsDetailActivity.class);
            LoginUserInfo bean = UserUtils.getLoginUserInfo();
            if (type == 1) {
                // url is read only when no logged-in data exists, so url must be non-null in that
                // case.
                if ((bean == null || bean.getData() == null) && url.contains(AppConstants.LOGIN_URL_MARK)) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    intent.putExtra("newsId", articleId);
                    intent.putExtra("newsType", type);
                    intent.putExtra("isOpen", true);
                    intent.putExtra("url", url);
                    intent.putExtra("newsTitle", newTitle);
                    activity.startActivity(intent);
                }
            } else {
                if (bean == null && !isOpen) {
                    activity.startActivity(new Intent(activity, LoginActivity.class));
                } else {
                    intent.putExtra("newsId", articleId);
                    intent.putExtra("newsType", type);
                    intent.putExtra("isOpen", isOpen);
                    activity.startActivity(intent);
                }
            }
        }
    }

    /**
     * Returns the titles in strategyList order, which is the order in which the flow layout
     * receives them.
     */
    private List<String> getStrategyTitles() {
        List<String> list = new ArrayList<>();
        list.clear();
        for (NewsListBean.DataBean.StrategyListBean item : strategyList) {
            list.add(item.getStrategy_value());
        }
        return list;
    }

    /**
     * Returns the key of the first strategy whose title matches, or 0 when none matches or the
     * list is empty. title must be non-null, and a non-numeric key makes Integer.parseInt throw
     * NumberFormatException.
     */
    private int findStrategyKey(String title) {
        if (strategyList != null && strategyList.size() != 0) {
            for (NewsListBean.DataBean.StrategyListBean item : strategyList) {
                if (title.equals(item.getStrategy_value())) {
                    return Integer.parseInt(item.getStrategy_key());
                }
            }
        }
        return 0;
    }

    /**
     * Common parent type, so one adapter type parameter covers both header and article holders.
     */
    class BaseViewHolder extends RecyclerView.ViewHolder {

        BaseViewHolder(View view) {
            super(view);
        }
    }

    class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_source)
        TextView tvNewsSource;
        @BindView(R.id.tv_news_time)
        TextView tvNewsTime;

        public ItemViewHolder(View view) {
            super(view);
            // ButterKnife.bind fills the annotated fields from the row view, so the inflated
            // layout must contain every bound id.
            ButterKnife.bind(this, view);
        }
    }

    class StrategyViewHeadHolder extends BaseViewHolder {
        @BindView(R.id.flowWeightItemsLayout)
        FlowWeightItemsLayout flowWeightItemsLayout;

        StrategyViewHeadHolder(View view) {
            super(view);
            // Binding needs the flowWeightItemsLayout id in the shared filter header view.
            ButterKnife.bind(this, view);
        }
    }

    class RemarkViewHeadHolder extends BaseViewHolder {
        @BindView(R.id.tv_index_title)
        TextView tvIndexTitle;
        @BindView(R.id.tv_remark_index)
        TextView tvRemarkIndex;
        @BindView(R.id.tv_remark_change)
        TextView tvRemarkChange;
        @BindView(R.id.iv_status)
        ImageView ivStatue;

        RemarkViewHeadHolder(View view) {
            super(view);
            // Fills the four remark views, including ivStatue from iv_status, from
            // view_index_number.
            ButterKnife.bind(this, view);
        }
    }
}
