/*
 * Shows a list of HomeTemplete6.ListBean news entries on the home page and opens the chosen
 * article. The base adapter calls inflateViewHolder and onBindItem, which hand off to
 * createNewsHolder and bindNewsItem. The casts there rely on every holder being this file's
 * ViewHolder. Both binding and clicks read the inherited items list by position. A click records a
 * tracking label on the view, sends a guest to LoginActivity when the article is not open, and
 * otherwise starts NewsDetailActivity with the article's route key.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.local.HomeTemplete6;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.ui.activity.NewsDetailActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.manager.track.SCTrackManager;

/**
 * 首页--资讯
 */
public class HomeNewsAdapter extends BaseRecyclerViewAdapter<HomeTemplete6.ListBean, BaseViewHolder> {

    public HomeNewsAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createNewsHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindNewsItem((ViewHolder) holder, position);
    }

    @Override
    protected void onItemClick(View view, int position) {
        HomeTemplete6.ListBean homeBanner = items.get(position);
        if (homeBanner != null) {
            // The label is attached before the login check, so it is set for guest and logged-in
            // clicks alike.
            SCTrackManager.bindViewId(view,"首页——投研资讯");
            // isOpen 为 false 的文章游客不能查看
            if (!homeBanner.isArticle_is_open() && UserUtils.getLoginUserInfo() == null) {
                // 游客不能查看 则 跳转至登录界面
                ActivityNavigator.with(activity).start(LoginActivity.class);
            } else {
                // 允许游客查看 或者 已登录 跳转到文章详情页面
                Intent intent = new Intent(activity, NewsDetailActivity.class);
                // The route key is sent as the news id and tagged with TYPE_NEWS_ID, and the open
                // flag is forwarded under isOpen.
                intent.putExtra("newsId", homeBanner.getRoute_key());
                intent.putExtra("newsType", NewsDetailActivity.TYPE_NEWS_ID);
                intent.putExtra("isOpen", homeBanner.isArticle_is_open());
                activity.startActivity(intent);
            }
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    protected ViewHolder createNewsHolder(ViewGroup parent, int type) {
        // Inflated with attachToRoot false so the RecyclerView attaches the row itself. The layout
        // must contain every id that ViewHolder binds.
        return new ViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_home_news, parent, false));
    }

    protected void bindNewsItem(ViewHolder holder, int position) {
        HomeTemplete6.ListBean homeBanner = items.get(position);
        if (homeBanner != null) {
            holder.tvNewsTitle.setText(homeBanner.getTitle());
            // Builds the source line as remark, then " · ", then the publish date. The separator
            // is added only when a remark came first, so an empty remark yields just the date and
            // a zero timestamp yields just the remark.
            StringBuilder stringBuilder = new StringBuilder();
            if (!TextUtil.isEmptyOrNull(homeBanner.getRemark())) {
                stringBuilder.append(homeBanner.getRemark());
            }
            if (homeBanner.getCreate_timestamp() > 0) {
                String publishTimeStamp = DateUtils.format(homeBanner.getCreate_timestamp(), "yyyy-MM-dd");
                String currentTimeStamp = DateUtils.format(DateUtils.currentTimestamp(), "yyyy");
                if (stringBuilder.toString().length() > 0) {
                    stringBuilder.append(" · ");
                }
                // Dates from the current year show as MM-dd and dates from other years as
                // yyyy-MM-dd. The year test is a substring check on the formatted date, and a null
                // from either format call falls back to MM-dd.
                if (publishTimeStamp != null && currentTimeStamp != null && !publishTimeStamp.contains(currentTimeStamp)) {
                    stringBuilder.append(DateUtils.format(homeBanner.getCreate_timestamp(), "yyyy-MM-dd"));
                } else {
                    stringBuilder.append(DateUtils.format(homeBanner.getCreate_timestamp(), "MM-dd"));
                }
            }
            holder.tvNewsSource.setText(stringBuilder.toString());
            holder.tvNewsViews.setText(homeBanner.getViews_number());
            ImageLoader2.load(homeBanner.getImage(), holder.ivNewsImage, R.drawable.placeholder_home_nav);
            // The last row hides its divider. Every other row must set it visible again because
            // holders are recycled between positions.
            if (items.size() - 1 == position) {
                holder.dividerLine.setVisibility(View.GONE);
            } else {
                holder.dividerLine.setVisibility(View.VISIBLE);
            }
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_news_image)
        ImageView ivNewsImage;
        @BindView(R.id.tv_news_title)
        TextView tvNewsTitle;
        @BindView(R.id.tv_news_source)
        TextView tvNewsSource;
        @BindView(R.id.tv_news_views)
        TextView tvNewsViews;
        @BindView(R.id.dividerLine)
        View dividerLine;

        private View itemView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public View getItemView() {
            return itemView;
        }

    }
}
