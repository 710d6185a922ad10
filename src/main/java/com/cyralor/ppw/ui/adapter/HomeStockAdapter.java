/*
 * Lists EquityInvestmentListBean products on the home page, hiding the term value until the user's
 * state allows it. The login state is read once in the constructor and cached in loginState.
 * refreshLoginState re-reads it and rebinds every row, so it has to be called after the user's
 * state changes. Binding chooses between the login hint, the auth hint and the real term value
 * from that cached state, and clicks route through AuthDialogHelper using the item's route
 * dictionary.
 */
package com.cyralor.ppw.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.HomeBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.UiUtil;

/**
 * 首页--股权直投
 */
public class HomeStockAdapter extends BaseRecyclerViewAdapter<HomeBean.DataBean.EquityInvestmentListBean, BaseViewHolder> {
    /**
     * Both hints are resolved once when the adapter is created and reused for every row.
     */
    private String loginHint = UiUtil.getString(R.string.hint_see_after_login);
    private String authHint = UiUtil.getString(R.string.hint_see_after_auth);
    private int loginState;

    public HomeStockAdapter(BaseActivity activity) {
        super(activity);
        this.loginState = UserStateHelper.currentState();
    }

    @Override
    protected BaseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        return createStockHolder(parent, viewType);
    }

    @Override
    protected void onBindItem(BaseViewHolder holder, int position) {
        bindStockItem((ItemVievHolder) holder, position);
    }

    @Override
    protected void onItemClick(View view, int position) {
        HomeBean.DataBean.EquityInvestmentListBean bt = getItem(position);
        // A null item or null route dictionary makes the click do nothing, including sending no
        // tracking event.
        if (null != bt) {
            HomeBean.DataBean.EquityInvestmentListBean.RouteDicBean route = bt.getRoute_dic();
            if (null != route) {
                AuthDialogHelper.showMessageOrToast(activity, route.getRoute_port(), route.getRoute_key());
                TrackManager.addPageIn(AppRoutes.code100033 + position);
            }
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }

    public void refreshLoginState() {
        loginState = UserStateHelper.currentState();
        notifyDataSetChanged();
    }

    protected ItemVievHolder createStockHolder(ViewGroup parent, int type) {
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_stock, parent, false));
    }

    protected void bindStockItem(ItemVievHolder holder, int position) {
        HomeBean.DataBean.EquityInvestmentListBean bt = getItem(position);
        HomeBean.DataBean.EquityInvestmentListBean.InfoDicBean info = bt.getInfo_dic();
        if (null != info) {
            // State 1 shows the login hint, and a state that UserStateHelper.isIncomplete accepts
            // shows the auth hint, both at size 17. Any other state shows the real term value at
            // size 25. The size is set in every branch because recycled holders keep their last
            // size.
            if (loginState == 1) {
                holder.termValue.setTextSize(17);
                holder.termValue.setText(loginHint);
            } else if (UserStateHelper.isIncomplete(loginState)) {
                holder.termValue.setTextSize(17);
                holder.termValue.setText(authHint);
            } else {
                holder.termValue.setTextSize(25);
                holder.termValue.setText(info.getTerm_value());
            }
            // term_type 1 gives 日, 30 gives 月, and any other value falls to 年. With type 30 the
            // label reads 存续期限（月）.
            String termUnit = info.getTerm_type() == 1 ? "日" : info.getTerm_type() == 30 ? "月" : "年";
            termUnit = String.format("存续期限（%s）", termUnit);
            holder.termUnit.setText(termUnit);
            holder.slogan.setText(info.getSlogan());
            holder.title.setText(info.getTitle());
            // Uses getItemCount, so the divider is hidden on the final row and shown on all
            // others.
            holder.dividerLine.setVisibility((position == getItemCount() - 1) ? View.GONE : View.VISIBLE);
        }
    }

    static class ItemVievHolder extends BaseViewHolder {
        @BindView(R.id.termValue)
        TextView termValue;
        @BindView(R.id.termUnit)
        TextView termUnit;
        @BindView(R.id.slogan)
        TextView slogan;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.dividerLine)
        View dividerLine;

        ItemVievHolder(View itemView) {
            super(itemView);
        }
    }
}
