/*
 * Builds a search panel that lists recommended companies read from SearchCacher's cache. initView
 * inflates the layout, styles the section title and gives the RecyclerView an InnerDataAdapter
 * only when the cache returns entries. With a null or empty cache the whole recommend section is
 * hidden and no adapter is set. Each row shows logo, name, founding-year text and product info,
 * and a tap passes the row's route port and key to AuthDialogHelper. refresh does nothing, so the
 * list keeps showing the cache as it was when initView ran.
 */
package com.cyralor.ppw.view.search;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.SearchRecommendCompanyBean;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.RoundImageView;

import java.util.List;

/**
 * Desc: 推荐
 */

public class SearchLayoutCompanyEmpty extends SearchLayout {
    public SearchLayoutCompanyEmpty(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_company_empty, this, true);

        View layoutRecommend = findViewById(R.id.layoutRecommend);
        TextView companyTitle = findViewById(R.id.itemTitleCompany);

        ViewUtils.applyTitleStyle(companyTitle);

        RecyclerView recommendListUI = findViewById(R.id.listUI);
        // Nested scrolling is turned off so the list's scrolls are not dispatched as nested
        // scrolls to an enclosing scrolling parent.
        recommendListUI.setNestedScrollingEnabled(false);
        recommendListUI.setLayoutManager(new LinearLayoutManager(getContext()));

        List<SearchRecommendCompanyBean.DataBean.ListBean> temp = SearchCacher.getCachedRecommendCompany();
        if (temp != null && temp.size() > 0) {
            InnerDataAdapter adapter = new InnerDataAdapter(temp);
            recommendListUI.setAdapter(adapter);

            layoutRecommend.setVisibility(VISIBLE);
        } else {
            layoutRecommend.setVisibility(GONE);
        }
    }

    @Override
    public void refresh() {

    }


    class InnerDataAdapter extends BaseRecyclerViewAdapter {

        /**
         * Clears the base class's items and fills them with the given companies. The list passed
         * in is non-null and non-empty, since initView only builds the adapter after its null and
         * size checks.
         */
        InnerDataAdapter(List<SearchRecommendCompanyBean.DataBean.ListBean> companyList) {
            super(null);
            items.clear();
            items.addAll(companyList);
        }

        @Override
        protected boolean onItemLongClick(View itemView, int position) {
            // Returning false leaves long presses unhandled.
            return false;
        }

        protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
            return new ItemViewHolder(LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.item_search_hot_or_recommend_company, parent, false));
        }

        /**
         * Binds one row. The hot badge is hidden for every recommended company. The divider is
         * hidden only on the last row, so with 4 items position 3 has none.
         */
        protected void bindItemViewHolder(ItemViewHolder holder, int position) {
            SearchRecommendCompanyBean.DataBean.ListBean bean = (SearchRecommendCompanyBean.DataBean.ListBean) getItem(position);
            // A null item returns early, leaving the recycled row showing its previous contents.
            if (bean == null) {
                return;
            }

            // logo
            ImageLoader2.load(bean.getImg_src(), holder.logo, R.drawable.search_icon_default_company);

            // 荐
            holder.hotTagLogo.setVisibility(GONE);

            // 公司名字
            ViewUtils.applyTitleStyle(holder.title);
            holder.title.setText(bean.getTitle());

            // 成立年限
            String createdYear = bean.getCreate_year();
            // Founding year gets a suffix, e.g. "2008" becomes "2008年成立"; a null or empty year
            // shows "--".
            if (TextUtils.isEmpty(createdYear))
                createdYear = "--";
            else
                createdYear += "年成立";
            holder.createdYear.setText(createdYear);

            // 产品信息
            holder.productUnit.setText(String.format("%s:  ", bean.getProduct_title()));
            holder.product.setText(bean.getProduct_value());

            // 最后一行隐藏line
            holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : VISIBLE);
        }

        @Override
        protected void onItemClick(View v, int position) {
            SearchRecommendCompanyBean.DataBean.ListBean bean = (SearchRecommendCompanyBean.DataBean.ListBean) getItem(position);
            AuthDialogHelper.handleRoute(bean.getRoute_port(), bean.getRoute_key());
        }

        @Override
        protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
            // The base adapter creates and binds rows through these generic hooks.
            // inflateViewHolder only ever returns an ItemViewHolder, which is why the cast in
            // bindViewHolder holds.
            return createItemViewHolder(parent, viewType);
        }

        @Override
        protected void bindViewHolder(BaseViewHolder holder, int position) {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }

        /**
         * Row views are filled by the matching _ViewBinding class from the ids in the item layout.
         */
        class ItemViewHolder extends BaseViewHolder {
            @BindView(R.id.logo)
            RoundImageView logo;
            @BindView(R.id.hotTagLogo)
            ImageView hotTagLogo;
            @BindView(R.id.title)
            TextView title;
            @BindView(R.id.createdYear)
            TextView createdYear;
            @BindView(R.id.productUnit)
            TextView productUnit;
            @BindView(R.id.product)
            TextView product;
            @BindView(R.id.line)
            View line;

            public ItemViewHolder(View itemView) {
                super(itemView);
            }
        }
    }
}
