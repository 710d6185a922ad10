/*
 * Shows two sections for manager search before any query: the cached hot managers and the local
 * manager search history. initView builds both lists, fills the hot list at once from SearchCacher
 * and wires the clear-all button. Each show call then reloads the history on an IO thread and
 * updates the history section on the main thread. Clearing all history and the history adapter's
 * count dropping to zero both hide the history section. Hot rows mark the first three positions
 * with a tag, and a tap passes the route port and key to AuthDialogHelper.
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
import com.cyralor.ppw.bean.SearchHotManagerBean;
import com.cyralor.ppw.manager.ThreadPoolManager;
import com.cyralor.ppw.manager.storage.search.history.LocalStore;
import com.cyralor.ppw.ui.adapter.SearchHistoryAdapter;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.ui.extra.SearchCacher;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.RoundImageView;

import java.util.List;

/**
 * 对应搜索的基金经理，会显示经理的历史记录和热门搜索经理
 */
public class SearchLayoutManagerHotHistory extends SearchLayout {

    /**
     * Section containers that the cache, history load and clear actions switch between VISIBLE and
     * GONE.
     */
    private View hotLayout;
    private View historyLayout;
    /**
     * show reaches historyAdapter only when historyLayout is non-null, and initView sets both.
     */
    private SearchHistoryAdapter historyAdapter;
    private HotAdapter hotAdapter;

    public SearchLayoutManagerHotHistory(Context context) {
        super(context);
    }

    @Override
    protected void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.search_lay_manager_hot_history, this, true);

        hotLayout = findViewById(R.id.layoutHot);
        historyLayout = findViewById(R.id.layoutHistory);

        TextView itemTitleManager = findViewById(R.id.itemTitleManager);
        TextView itemTitleHistory = findViewById(R.id.itemTitleHistory);
        ViewUtils.applyTitleStyle(itemTitleManager);
        ViewUtils.applyTitleStyle(itemTitleHistory);

        findViewById(R.id.historyBtnClearAll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // History is stored under the "manager" key, the same key show reads; the section
                // is hidden right away and the adapter is left untouched.
                LocalStore.clearHistory("manager");
                if (historyLayout != null) {
                    historyLayout.setVisibility(View.GONE);
                }
            }
        });

        RecyclerView hotRecyclerView = findViewById(R.id.listUIHot);
        RecyclerView historyRecyclerView = findViewById(R.id.listUIHistory);

        hotRecyclerView.setNestedScrollingEnabled(false);
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hotRecyclerView.setAdapter(hotAdapter = new HotAdapter());
        List<SearchHotManagerBean.DataBean.ListBean> cachedHotAll = SearchCacher.getCachedHotManager();
        hotAdapter.setItems(cachedHotAll);
        // A null or empty cache hides the hot section; the adapter is given the list either way.
        hotLayout.setVisibility(cachedHotAll == null || cachedHotAll.size() == 0 ? View.GONE : View.VISIBLE);

        historyRecyclerView.setNestedScrollingEnabled(false);
        historyRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        historyRecyclerView.setAdapter(historyAdapter = new SearchHistoryAdapter(new SearchHistoryAdapter.SearchHistoryCountListener() {
            @Override
            public void onCountChanged(int count) {
                // Only a count of zero changes visibility; a non-zero count leaves the section as
                // it is, and show is what makes it visible again.
                if (count == 0) {
                    if (historyLayout != null) {
                        historyLayout.setVisibility(View.GONE);
                    }
                }
            }
        }));
    }

    /**
     * 本方法无效
     */
    @Override
    public void refresh() {

    }

    @Override
    public void show() {
        super.show();

        // 在后台线程读取历史记录，再回到主线程刷新界面
        ThreadPoolManager.getIoPool().execute(() -> {
            List searchHistory = LocalStore.getHistory("manager");
            UiUtil.postOnMain(() -> {
                // This check covers a callback that runs before initView has set the layout.
                if (historyLayout != null) {
                    if (searchHistory != null && searchHistory.size() > 0) {
                        historyLayout.setVisibility(View.VISIBLE);
                        // Items are set only when history exists; an empty result just hides the
                        // section and leaves the old items in the adapter.
                        historyAdapter.setItems(searchHistory);
                    } else {
                        historyLayout.setVisibility(View.GONE);
                    }
                }
            });
        });
    }

    class HotAdapter extends BaseRecyclerViewAdapter<SearchHotManagerBean.DataBean.ListBean, HotAdapter.ItemViewHolder> {

        HotAdapter() {
            super(null);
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
            SearchHotManagerBean.DataBean.ListBean bean = getItem(position);

            // A null item leaves the recycled row unchanged.
            if (bean != null) {
                /**
                 * 头像
                 */
                ImageLoader2.loadImage(bean.getImg_src(), holder.avatar);

                /**
                 * 前3名显示热门标签
                 */
                holder.hotTagLogo.setVisibility(position < 3 ? View.VISIBLE : View.INVISIBLE);

                /**
                 * 标题
                 */
                ViewUtils.applyTitleStyle(holder.title);
                holder.title.setText(bean.getManager_name());

                /**
                 * 公司
                 */
                holder.company.setText(bean.getCompany_name());

                /**
                 * 入行时间
                 */
                String workingLife = bean.getWorking_life();
                // A null, empty or "--" value shows as "--"; any other value shows as 从业 followed
                // by the formatRecentYears text.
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

                // The divider is hidden only on the last row; with 5 items, only position 4 has
                // none.
                holder.line.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
            }
        }

        @Override
        protected void onItemClick(View view, int position) {
            SearchHotManagerBean.DataBean.ListBean bean = getItem(position);
            // A tap hands the row's route port and key to AuthDialogHelper.showHintMessage.
            AuthDialogHelper.showHintMessage(bean.getRoute_port(), bean.getRoute_key());
        }

        @Override
        protected boolean onItemLongClick(View view, int position) {
            return false;
        }

    }
}
