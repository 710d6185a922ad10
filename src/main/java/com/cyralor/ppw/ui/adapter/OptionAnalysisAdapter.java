/*
 * Lists saved option analysis combinations, each row showing a name and a percentage income,
 * followed by one footer row that is present even with no data. setItems replaces the rows,
 * appendItems extends them and removeItem drops one. Item rows carry their position as a tag. A
 * click opens the result screen for that row's combination id, and a long click posts a
 * ViewPositionEvent2 with the position and view. The footer's button posts an EmptyEvent, and
 * whoever listens on EventManager decides what follows.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.OptionAnalysisListBean;
import com.cyralor.ppw.event.EmptyEvent;
import com.cyralor.ppw.event.ViewPositionEvent2;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.activity.OptionAnalysisResultActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

//添加历史组合的adapter
public class OptionAnalysisAdapter extends RecyclerView.Adapter<OptionAnalysisAdapter.OptionBaseViewHolder> {
    private List<OptionAnalysisListBean.DataBean.ListBean> items = new ArrayList<>();
    /**
     * Context passed to ActivityNavigator when an item is clicked.
     */
    private BaseActivity activity;

    public OptionAnalysisAdapter(BaseActivity activity) {
        this.activity = activity;
        items.clear();
    }

    /**
     * A null list is ignored, while an empty one clears the rows and leaves only the footer.
     */
    public void setItems(List<OptionAnalysisListBean.DataBean.ListBean> list) {
        if (list != null) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }
    }
    /**
     * Null or empty input changes nothing; otherwise, with 4 rows and 2 new, positions 4 and 5 are
     * reported inserted and the footer moves to 6.
     */
    public void appendItems(List<OptionAnalysisListBean.DataBean.ListBean> list) {
        if (list == null || list.size() == 0) {
            return;
        } else {
            int position = items.size();
            items.addAll(list);
            notifyItemRangeInserted(position, list.size());
        }
    }
    /**
     * Picks the layout from getItemViewType; any other type leaves holder null.
     */
    public OptionBaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        OptionBaseViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            holder = new OptionAnalysisAdapter.ItemViewHolder(LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.item_option_analysis, parent, false));
        } else if (viewType == TYPE_FOOTER) {//两种布局，一种是添加分析历史组合，一种是cell
            holder = new OptionAnalysisAdapter.FooterViewHolder(LayoutInflater.from(
                    parent.getContext()).inflate(R.layout.item_footer_option_analysis_history, parent, false));
        }
        return holder;
    }

    public void bindItemViewHolder(OptionBaseViewHolder holder, int position) {
        // Branches on the holder class rather than the position, matching the type chosen in
        // getItemViewType.
        if (holder instanceof ItemViewHolder) {//组合条目
            OptionAnalysisListBean.DataBean.ListBean item = getItem(position);
            if (item != null) {
                ItemViewHolder h = (ItemViewHolder) holder;
                // Stores the position under the view's own id so both listeners can read it back;
                // it is rewritten on every bind.
                h.itemView.setTag(h.itemView.getId(), position);
                h.itemView.setOnClickListener(itemClickListener);
                h.itemView.setOnLongClickListener(itemLongClickListener);

                //获取到组合
                h.name.setText(item.getCombination_name());
                //获取到收益率
                h.income.setText(TextUtil.buildPercentHtml(item.getCumulative_income()));
            }
        } else if (holder instanceof FooterViewHolder) {//底部，添加更多产品
            FooterViewHolder h = (FooterViewHolder) holder;
            h.btnCreateGroup.setText(UiUtil.getString(R.string.option_create_group_btn));
            h.btnCreateGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Posts an event with no payload; the adapter does nothing more on this click.
                    EventManager.post(new EmptyEvent());
                }
            });
        }
    }


    @Override
    public OptionBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(OptionBaseViewHolder baseViewHolder, int position) {
        bindItemViewHolder(baseViewHolder, position);
    }

    public OptionAnalysisListBean.DataBean.ListBean getItem(int position) {
        // Positions outside the list, including the footer position, give null instead of
        // throwing.
        return (position < items.size() && position >= 0) ? items.get(position) : null;
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the footer: 3 rows give a count of 4, with the footer at position 3.
        return items.size() + 1; //及时加1，没有数据时也显示添加分析历史产品
    }


    //删除历史组合数据中的项
    public void removeItem(int position) {
        OptionAnalysisListBean.DataBean.ListBean item = getItem(position);
        // Only a position holding a row is removed, since the footer position yields null. The
        // full refresh rebinds every row so stored position tags match the shifted list.
        if (item != null) {
            items.remove(position);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the same bounds as getItem, so every position that getItem maps to null becomes the
        // footer.
        return position < items.size() && position >= 0 ? TYPE_ITEM : TYPE_FOOTER;
    }


    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOTER = 2;

    public static class OptionBaseViewHolder extends BaseViewHolder {
        public OptionBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends OptionBaseViewHolder {
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.income)
        TextView income;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterViewHolder extends OptionBaseViewHolder {
        @BindView(R.id.btn_add_more_product)
        TextView btnCreateGroup;

        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int position = (int) view.getTag(view.getId());
            OptionAnalysisListBean.DataBean.ListBean item = getItem(position);
            // Starts OptionAnalysisResultActivity with the combination id as its argument.
            ActivityNavigator.with(activity)
                    .start(item.getCombination_id(), OptionAnalysisResultActivity.class);
        }
    };

    private View.OnLongClickListener itemLongClickListener = new View.OnLongClickListener() {
        @Override
        public boolean onLongClick(View view) {
            int position = (int) view.getTag(view.getId());
            EventManager.post(new ViewPositionEvent2(position, view));
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            return true;
        }
    };
}
