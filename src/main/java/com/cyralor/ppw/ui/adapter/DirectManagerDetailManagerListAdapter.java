/*
 * Shows fund managers in a RecyclerView, one row per ListBean item held by
 * BaseRecyclerViewAdapter. The base class calls inflateViewHolder and bindViewHolder, which pass
 * straight to createItemViewHolder and bindItem. bindItem fills the row from the item and attaches
 * the avatar and chat-icon click handlers. Plain row clicks do nothing, and long clicks return
 * false, so they are not consumed.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.DirectManagerDetailBean;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.view.RoundImageView;

public class DirectManagerDetailManagerListAdapter extends BaseRecyclerViewAdapter {

    public DirectManagerDetailManagerListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    protected void bindViewHolder(BaseViewHolder holder, int position) {
        bindItem((ItemViewHolder) holder, position);
    }

    @Override
    protected void onItemClick(View view, int position) {

    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    /**
     * Inflates with attachToRoot false, so RecyclerView adds the row itself while the parent's
     * layout params still apply.
     */
    protected ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_direct_manager_detail_manager_list_layout, parent,
                        false);
        return new ItemViewHolder(view);
    }

    /**
     * The cast assumes every item set on this adapter is a CompanyManagerDicBean.ListBean; any
     * other type throws ClassCastException.
     */
    protected void bindItem(ItemViewHolder holder, int position) {
        final DirectManagerDetailBean.DataBean.CompanyManagerDicBean.ListBean item =
                (DirectManagerDetailBean.DataBean.CompanyManagerDicBean.ListBean) this
                        .getItem(position);
        ImageLoader2.loadImage(item.getImage_src(), holder.managerAvatar);
        holder.tvManagerName.setText(item.getManager_name());
        holder.tvFundNum.setText(item.getFund_count());
        TextUtil.setPercentColor(holder.tvCumulativeIncome, item.getCumulative_income());
        // Line state 1 picks the online chat icon; every other value, including 0, picks the other
        // drawable.
        holder.ivEnterChat.setImageResource(item.getLine_state() == 1 ? R.drawable
                .smw_direct_chat_online : R.drawable.smw_direct_chat_underline);

        // The chat icon is hidden when there is no chat route key, or when its chat key is null or
        // empty. The click handler below still checks for a null route key on its own.
        if (item.getChat_route_key() == null || TextUtil.isEmptyOrNull(item.getChat_route_key()
                .getChat_key())) {
            holder.ivEnterChat.setVisibility(View.GONE);
        } else {
            holder.ivEnterChat.setVisibility(View.VISIBLE);
        }
        // Listeners are set again on every bind because holders are reused, so each one captures
        // the item for the current position.
        holder.managerAvatar.setOnClickListener(v -> RouteUtil.route(activity, item
                .getInfo_route_port(), item.getInfo_route_key()));
        holder.ivEnterChat.setOnClickListener(v -> {
            if (item.getChat_route_key() != null) {
                RouteUtil.route(activity, item.getChat_route_port(), JsonManager.toJson(item
                        .getChat_route_key()));
            }
        });
        // Hides the divider on the last row only. With 5 items, position 4 hides it and positions
        // 0 to 3 show it.
        holder.dividerLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View
                .VISIBLE);

    }

    public static class ItemViewHolder extends BaseViewHolder {
        @BindView(R.id.manager_avatar)
        RoundImageView managerAvatar;
        @BindView(R.id.tv_manager_name)
        TextView tvManagerName;
        @BindView(R.id.tv_fund_num)
        TextView tvFundNum;
        @BindView(R.id.tv_cumulative_income)
        TextView tvCumulativeIncome;
        @BindView(R.id.iv_enter_chat)
        ImageView ivEnterChat;
        @BindView(R.id.divider_line)
        View dividerLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }
}
