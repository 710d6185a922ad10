/*
 * Shows the recommended fund managers when a manager search has nothing to display yet. initView
 * inflates the layout and reads the recommended list from SearchCacher. A non-empty list gets an
 * InnerDataAdapter and makes the section visible; otherwise the section is hidden and the
 * RecyclerView never gets an adapter. Each row shows name, avatar, company, experience and a
 * product title and value, with a divider on all but the last row. A tap passes the row's route
 * port and key to AuthDialogHelper.showHintMessage.
 */
package com.cyralor.ppw.view.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.SearchRecommendManagerBean;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.RoundImageView;

import java.util.List;

/**
 * 对应搜索的基金经理，会显示推荐的基金经理
 */
public class SearchLayoutManagerEmpty extends SearchLayout {

    public SearchLayoutManagerEmpty(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        // The layout is attached to this view during inflation, so the findViewById calls below
        // search its children.
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_manager_empty, this, true);

        View layoutRecommend = findViewById(R.id.layoutRecommend);
        RecyclerView recyclerView = findViewById(R.id.listUI);
        TextView itemTitleManager = findViewById(R.id.itemTitleManager);

        // The section header uses the same title style as each row's name.
        ViewUtils.applyTitleStyle(itemTitleManager);

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // 显示经理Recommend逻辑
        List<SearchRecommendManagerBean.DataBean.ListBean> cachedManagers = SearchCacher.getCachedRecommendManager();
        // In this class the cache is read only here; a null or empty result hides the whole
        // recommend section.
        if (cachedManagers != null && cachedManagers.size() > 0) {
            recyclerView.setAdapter(new InnerDataAdapter(cachedManagers));
            layoutRecommend.setVisibility(View.VISIBLE);
        } else {
            layoutRecommend.setVisibility(View.GONE);
        }
    }

    /**
     * 本方法无效
     */
    @Override
    public void refresh() {

    }

    class InnerDataAdapter extends BaseRecyclerViewAdapter<SearchRecommendManagerBean.DataBean.ListBean, InnerDataAdapter.ItemViewHolder> {
        InnerDataAdapter(List<SearchRecommendManagerBean.DataBean.ListBean> list) {
            super(null);
            // The items are filled in the constructor, so the list is complete before the adapter
            // is attached.
            items.clear();
            items.addAll(list);
        }

        class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.avatar) RoundImageView avatar;
            @BindView(R.id.hotTagLogo) ImageView hotTagLogo;
            @BindView(R.id.title) TextView title;
            @BindView(R.id.company) TextView company;
            @BindView(R.id.worklife) TextView worklife;
            @BindView(R.id.productUnit) TextView productUnit;
            @BindView(R.id.product) TextView product;
            @BindView(R.id.line) View line;

            public ItemViewHolder(View view) {
                super(view);
            }
        }

        protected ItemViewHolder newViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search_hot_or_recommend_manager, parent, false);
            return new ItemViewHolder(view);
        }

        protected void bindItemViewHolder(ItemViewHolder holder, final int position) {
            SearchRecommendManagerBean.DataBean.ListBean bean = getItem(position);

            // A null item leaves the row's views as they were, which for a recycled row means its
            // previous content.
            if (bean != null) {
                /**
                 * 标题
                 */
                ViewUtils.applyTitleStyle(holder.title);
                holder.title.setText(bean.getManager_name());

                /**
                 * 头像
                 */
                ImageLoader2.loadImage(bean.getImg_src(), holder.avatar);

                /**
                 * 不显示热门标签
                 */
                holder.hotTagLogo.setVisibility(View.GONE);

                /**
                 * 公司
                 */
                holder.company.setText(bean.getCompany_name());

                /**
                 * 入行时间
                 */
                String workingLife = bean.getWorking_life();
                // A null, empty or "--" value shows "--"; anything else becomes 从业 followed by the
                // formatRecentYears text.
                if (!TextUtil.isEmptyOrNull(workingLife) && !"--".equals(workingLife)) {
                    workingLife = String.format("从业%s", TextUtil.formatRecentYears(workingLife));
                } else {
                    workingLife = "--";
                }
                holder.worklife.setText(workingLife);

                /**
                 * 产品信息
                 */
                holder.productUnit.setText(String.format("%s:  ", bean.getProduct_title()));
                holder.product.setText(bean.getProduct_value());

                // The divider is hidden on the last row only: with 4 items, position 3 has none
                // and positions 0 to 2 keep theirs.
                holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        protected void onItemClick(View view, int position) {
            SearchRecommendManagerBean.DataBean.ListBean bean = getItem(position);
            // A tap hands the row's route port and key to AuthDialogHelper.
            AuthDialogHelper.showHintMessage(bean.getRoute_port(), bean.getRoute_key());
        }

        @Override
        protected boolean onItemLongClick(View view, int position) {
            return false;
        }

    }

}
