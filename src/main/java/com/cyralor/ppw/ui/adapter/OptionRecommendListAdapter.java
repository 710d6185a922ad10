/*
 * Shows recommended funds in one of three row layouts and turns taps into navigation. The
 * constructor's viewType fixes the layout for every row: getItemViewType reports it, and
 * onCreateViewHolder maps it to a private, equity or currency holder. Each bind method reads its
 * bean from recommendList and shows a login or auth hint in place of figures, depending on
 * loginState. Row taps share one listener that finds the row from the item view's tag, and star
 * taps go to an optional ItemStarClickListener.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.OptionListGroupBean.DataBean.RecommendListBean;
import com.cyralor.ppw.bean.OptionListGroupBean.DataBean.RecommendListBean.RouteDicBean;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class OptionRecommendListAdapter extends RecyclerView.Adapter<OptionRecommendListAdapter.RecommendViewHolder> {

    /**
     * Host activity, used for routing and for the auth dialog when a row is tapped.
     */
    private BaseActivity activity;
    private String hintSeeAfterLogin = UiUtil.getString(R.string.hint_see_after_login);
    private String hintSeeAfterAuth = UiUtil.getString(R.string.hint_see_after_auth);
    /**
     * Snapshot of UserStateHelper.currentState() that every bind reads. It changes only when
     * refreshLoginState is called, so callers must call that after the user's state changes.
     */
    private int loginState;
    /**
     * One layout type for all rows: 0 is private, 1 is equity and anything else is currency. The
     * value 2 also enables direct routing on tap.
     */
    private int viewType;
    private List<RecommendListBean> recommendList = new ArrayList<>();

    public OptionRecommendListAdapter(BaseActivity activity, int viewType) {
        this.activity = activity;
        this.viewType = viewType;
        refreshLoginState();
    }

    public void refreshLoginState() {
        loginState = UserStateHelper.currentState();
        notifyDataSetChanged();
    }

    public void setRecommendList(List<RecommendListBean> recommendList) {
        // Null or empty input is ignored, so the previous rows stay on screen; this method can
        // never clear the list.
        if (recommendList == null || recommendList.size() == 0) {
            return;
        }
        this.recommendList.clear();
        this.recommendList.addAll(recommendList);
        notifyDataSetChanged();
    }

    @Override
    @NonNull
    public RecommendViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The viewType here comes from getItemViewType, which always returns the field, so one
        // adapter builds only one holder kind. Example: new OptionRecommendListAdapter(activity,
        // 2) gives a CurrencyViewHolder for every row.
        if (viewType == 0) {
            return new PrivateViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_option_recommend_private, parent, false));
        } else if (viewType == 1) {
            return new EquityViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_option_recommend_equity, parent, false));
        } else {
            return new CurrencyViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_option_recommend_currency, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecommendViewHolder holder, final int position) {
        // Stores the position with the item view's own id as the key. All rows share one click
        // listener, and this tag, read back with the same key, is how it finds the tapped item.
        holder.itemView.setTag(holder.itemView.getId(), position);
        holder.itemView.setOnClickListener(itemClickListener);
        if (holder instanceof PrivateViewHolder) {
            bindPrivateViewHolder((PrivateViewHolder) holder, position);
        } else if (holder instanceof EquityViewHolder) {
            bindEquityViewHolder((EquityViewHolder) holder, position);
        } else {
            bindCurrencyViewHolder((CurrencyViewHolder) holder, position);
        }
    }

    private void bindPrivateViewHolder(final PrivateViewHolder holder, int position) {
        final RecommendListBean rb = getRecommendBean(position);
        ViewUtils.shakeView(holder.tvFundName);
        holder.tvFundName.setText(rb.getFund_dic().getFund_name());
        // 1: not logged in
        if (loginState == 1) {
            // Logged-out users get the login hint. States that UserStateHelper.isIncomplete
            // accepts get the auth hint. Only the remaining states show the signed cumulative
            // income.
            holder.tvCumulativeIncome.setText(hintSeeAfterLogin);
        } else if (UserStateHelper.isIncomplete(loginState)) {
            holder.tvCumulativeIncome.setText(hintSeeAfterAuth);
        } else {
            TextUtil.setSignedPercent(holder.tvCumulativeIncome, rb.getFund_dic().getCumulative_income());
        }

        // Hides the divider under the last row only. With 3 items, position 2 equals
        // getItemCount() - 1, so its divider is GONE while rows 0 and 1 keep theirs.
        holder.dividerLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        // Holders are recycled between rows, so the star icon is reset on every bind.
        holder.ivStar.setImageResource(R.drawable.search_icon_unfocus);
        // The lambda captures this row's bean, and it checks itemStarClickListener at tap time, so
        // a listener set after binding still receives the tap.
        holder.ivStar.setOnClickListener((v) -> {
            if (itemStarClickListener != null) {
                itemStarClickListener.onStarClick(holder.ivStar, rb);
            }
        });
    }

    private void bindEquityViewHolder(final EquityViewHolder holder, int position) {
        final RecommendListBean rb = getRecommendBean(position);
        ViewUtils.shakeView(holder.tvFundName);
        holder.tvFundName.setText(rb.getFund_dic().getTitle());
        holder.tvRightTitle.setText(rb.getFund_dic().getRight_title());
        if (loginState == 1) {
            // The text colour is set in every branch because a recycled holder could still carry
            // the accent colour from a hint row.
            holder.tvManageCompany.setTextColor(UiUtil.getColor(R.color.accent));
            holder.tvManageCompany.setText(hintSeeAfterLogin);
        } else if (UserStateHelper.isIncomplete(loginState)) {
            holder.tvManageCompany.setTextColor(UiUtil.getColor(R.color.accent));
            holder.tvManageCompany.setText(hintSeeAfterAuth);
        } else {
            holder.tvManageCompany.setTextColor(UiUtil.getColor(R.color._35));
            holder.tvManageCompany.setText(rb.getFund_dic().getRight_value());
        }

        holder.dividerLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.ivStar.setImageResource(R.drawable.search_icon_unfocus);
        holder.ivStar.setOnClickListener((v) -> {
            if (itemStarClickListener != null) {
                itemStarClickListener.onStarClick(holder.ivStar, rb);
            }
        });
    }

    private void bindCurrencyViewHolder(final CurrencyViewHolder holder, int position) {
        final RecommendListBean rb = getRecommendBean(position);
        ViewUtils.shakeView(holder.tvFundName);
        holder.tvFundName.setText(rb.getFund_dic().getFund_name());
        // Unlike the other two layouts, currency rows hide figures only from logged-out users.
        // Every other state shows the values, including states that isIncomplete accepts.
        if (loginState == 1) {
            holder.tvTenThousandIncome.setTextColor(UiUtil.getColor(R.color.accent));
            holder.tvSevenDaysIncomeRate.setTextColor(UiUtil.getColor(R.color.accent));
            holder.tvTenThousandIncome.setText(hintSeeAfterLogin);
            holder.tvSevenDaysIncomeRate.setText(hintSeeAfterLogin);
        } else {
            holder.tvTenThousandIncome.setTextColor(UiUtil.getColor(R.color._4f));
            holder.tvTenThousandIncome.setText(rb.getFund_dic().getTen_thousand_income());
            TextUtil.setPercentTextSized(holder.tvSevenDaysIncomeRate, rb.getFund_dic().getSeven_days_income_rate(), false);
        }
        holder.dividerLine.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        holder.ivStar.setImageResource(R.drawable.search_icon_unfocus);
        holder.ivStar.setOnClickListener((v) -> {
            if (itemStarClickListener != null) {
                itemStarClickListener.onStarClick(holder.ivStar, rb);
            }
        });
    }

    /**
     * Returns null for any position outside 0 to getItemCount() - 1. With 3 items, positions -1
     * and 3 both give null.
     */
    public RecommendListBean getRecommendBean(int position) {
        if (position >= 0 && position < getItemCount()) {
            return recommendList.get(position);
        } else {
            return null;
        }
    }

    @Override
    public int getItemCount() {
        return recommendList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return viewType;
    }

    /**
     * Common parent type of the adapter, which lets onCreateViewHolder return any of the three
     * holders.
     */
    public static class RecommendViewHolder extends com.cyralor.ppw.base.BaseViewHolder {
        public RecommendViewHolder(View view) {
            super(view);
        }
    }

    public static class PrivateViewHolder extends RecommendViewHolder {
        @BindView(R.id.fund_name) TextView tvFundName;
        @BindView(R.id.cumulative_income) TextView tvCumulativeIncome;
        @BindView(R.id.iv_star) ImageView ivStar;
        @BindView(R.id.dividerLine) View dividerLine;

        public PrivateViewHolder(View view) {
            super(view);
        }
    }

    public static class EquityViewHolder extends RecommendViewHolder {
        @BindView(R.id.fund_name) TextView tvFundName;
        @BindView(R.id.right_title) TextView tvRightTitle;
        @BindView(R.id.manage_company) TextView tvManageCompany;
        @BindView(R.id.iv_star) ImageView ivStar;
        @BindView(R.id.dividerLine) View dividerLine;

        public EquityViewHolder(View view) {
            super(view);
        }
    }

    public static class CurrencyViewHolder extends RecommendViewHolder {
        @BindView(R.id.fund_name) TextView tvFundName;
        @BindView(R.id.ten_thousand_income) TextView tvTenThousandIncome;
        @BindView(R.id.seven_days_income_rate) TextView tvSevenDaysIncomeRate;
        @BindView(R.id.iv_star) ImageView ivStar;
        @BindView(R.id.dividerLine) View dividerLine;

        public CurrencyViewHolder(View view) {
            super(view);
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Reads the position that onBindViewHolder stored, using the same id-based key.
            int position = (int)view.getTag(view.getId());
            RecommendListBean recommendBean = getRecommendBean(position);

            if (recommendBean != null) {
                RouteDicBean routeDic = recommendBean.getRoute_dic();
                // a route port of -1 marks a product hidden from display
                if (routeDic != null && routeDic.getRoute_port() == -1) {
                    // Fixed message for such products; the tap goes no further.
                    String message = "\u60a8\u5173\u6ce8\u7684\u4ea7\u54c1\u6295\u987e\u5df2\u8bbe\u7f6e\u524d\u53f0\u4e0d\u4e88\u5c55\u793a";
                    UiUtil.showToast(message);
                    return;
                }
                // Only a logged-in user on a type-2 adapter routes straight to the target. Every
                // other case, including any tap on a type 0 or 1 list, passes the same port and
                // key to AuthDialogHelper.showMessage.
                if (UserState.isLoggedIn() && viewType == 2) {
                    RouteUtil.route(activity,
                            recommendBean.getRoute_dic().getRoute_port(),
                            recommendBean.getRoute_dic().getRoute_key());
                } else {
                    AuthDialogHelper.showMessage(activity,
                            recommendBean.getRoute_dic().getRoute_port(),
                            recommendBean.getRoute_dic().getRoute_key());
                }
            }
        }
    };

    private ItemStarClickListener itemStarClickListener;

    public void setItemStarClickListener(ItemStarClickListener l) {
        this.itemStarClickListener = l;
    }

    /**
     * Receives the star ImageView and the bean of the row whose star was tapped.
     */
    public interface ItemStarClickListener {
        void onStarClick(View view, RecommendListBean rb);
    }
}
