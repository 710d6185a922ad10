/*
 * Lists the user's own followed products as rows, followed by one footer row that opens
 * SearchActivity. pageType chooses both the row binder (0 for value and change, 1 for title and
 * purchase amount, any other value for income figures) and the search argument the footer passes.
 * authState is read from UserStateHelper when the adapter is built and on each refreshAuthState
 * call, and it decides whether a row shows values or a login or authorization hint. A row click
 * reads the row's position back from its view tag and either routes straight to the target or goes
 * through AuthDialogHelper.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.bean.OptionListGroupBean;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.SearchActivity;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.TypefaceUtil;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.List;

public class OptionOwnListAdapter extends RecyclerView.Adapter<OptionOwnListAdapter.OptionViewHolder> {

    private BaseActivity activity;
    private int pageType;
    /**
     * The state is cached here; callers must call refreshAuthState after a login or authorization
     * change, or the rows keep the old hints.
     */
    private int authState;

    private static final int VIEW_TYPE_FUND = 0;
    private static final int VIEW_TYPE_FOOTER = 1;


    /**
     * Both hint strings are loaded once, when the adapter is built.
     */
    private String loginHint = UiUtil.getString(R.string.hint_see_after_login);
    private String authHint = UiUtil.getString(R.string.hint_see_after_auth);

    private List<OptionListGroupBean.DataBean.OwnListBean> items = new ArrayList<>();

    public OptionOwnListAdapter(BaseActivity activity, int pageType) {
        this.activity = activity;
        this.pageType = pageType;

        refreshAuthState();
    }

    public void refreshAuthState() {
        this.authState = UserStateHelper.currentState();
        notifyDataSetChanged();
    }

    public void setItems(List<OptionListGroupBean.DataBean.OwnListBean> items) {
        // A null list leaves the current rows as they are and does not refresh; otherwise the
        // given rows are copied into the adapter's own list.
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            this.notifyDataSetChanged();
        }
    }

    private View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position is stored by onBindViewHolder under the view's own id as the tag key;
            // Android rejects keys that are not resource ids, so the row layout's root needs an
            // id.
            int position = (int) view.getTag(view.getId());
            OptionListGroupBean.DataBean.OwnListBean bean = getItem(position);
            if (bean != null) {
                OptionListGroupBean.DataBean.OwnListBean.RouteDicBean data = bean.getRoute_dic();
                // A route port of -1 shows a toast instead of routing, and a null route dictionary
                // does nothing.
                if (data != null && data.getRoute_port() == -1) {
                    UiUtil.showToast("您关注的产品投顾已设置前台不予展示");
                } else if (data != null) {
                    // Routes straight to the target only when the user is logged in on pageType 2;
                    // otherwise the dialog helper is given the same port and key.
                    if (UserState.isLoggedIn() && pageType == 2) {
                        RouteUtil.route(activity, bean.getRoute_dic().getRoute_port(), bean.getRoute_dic().getRoute_key());
                    } else {
                        AuthDialogHelper.showMessage(activity, bean.getRoute_dic().getRoute_port(), bean.getRoute_dic().getRoute_key());
                    }
                }
            }
        }
    };

    @NonNull
    @Override
    public OptionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than the fund type gets the footer.
        if (viewType == VIEW_TYPE_FUND) {
            View fundItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_option_own_mix_fund, parent, false);
            return new FundViewHolder(fundItem);
        } else {
            View footerItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_footer_option, parent, false);
            return new FooterViewHolder(footerItem);
        }
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows the footer at position 0.
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with 3 items, positions 0-2 are fund rows and position 3 is the footer.
        return position < items.size() ? VIEW_TYPE_FUND : VIEW_TYPE_FOOTER;
    }

    @Override
    public void onBindViewHolder(@NonNull OptionViewHolder viewHolder, int position) {
        if (viewHolder instanceof FooterViewHolder) {
            ((FooterViewHolder) viewHolder).itemView.setOnClickListener(v -> {
                Intent intent = new Intent(activity, SearchActivity.class);
                // Page types 0 and 2 pass "fund", 1 passes "fund_pe", and any other value starts
                // nothing.
                switch (pageType) {
                    case 0:
                    case 2:
                        intent.putExtra("key_intent_jump_data", "fund");
                        activity.startActivity(intent);
                        break;
                    case 1:
                        intent.putExtra("key_intent_jump_data", "fund_pe");
                        activity.startActivity(intent);
                        break;
                }
            });
        } else {
            FundViewHolder fundHolder = (FundViewHolder) viewHolder;
            // The tag is reset on every bind because a recycled holder can show a different
            // position.
            fundHolder.itemView.setTag(fundHolder.itemView.getId(), position);
            fundHolder.itemView.setOnClickListener(itemClickListener);
            // Any pageType other than 0 or 1 uses the income binder.
            if (pageType == 0) {
                bindFundItem(fundHolder, position);
            } else if (pageType == 1) {
                bindTitleItem(fundHolder, position);
            } else {
                bindIncomeItem(fundHolder, position);
            }

        }

    }


    private void bindFundItem(FundViewHolder viewHolder, int position) {
        OptionListGroupBean.DataBean.OwnListBean bean = items.get(position);
        TypefaceUtil.setBoldFont(viewHolder.tvFundName);
        viewHolder.tvFundName.setText(bean.getFund_dic().getFund_name());
        // 未登录
        if (authState == 1) {
            viewHolder.tvFirstExplain.setVisibility(View.GONE);
            viewHolder.tvFirstValue.setTextColor(UiUtil.getColor(R.color.accent));
            viewHolder.tvSecondValue.setTextColor(UiUtil.getColor(R.color.accent));
            viewHolder.tvFirstValue.setText(loginHint);
            viewHolder.tvSecondValue.setText(loginHint);
        } else if (UserStateHelper.isIncomplete(authState)) {
            viewHolder.tvFirstExplain.setVisibility(View.GONE);
            viewHolder.tvFirstValue.setTextColor(UiUtil.getColor(R.color.accent));
            viewHolder.tvSecondValue.setTextColor(UiUtil.getColor(R.color.accent));
            viewHolder.tvFirstValue.setText(authHint);
            viewHolder.tvSecondValue.setText(authHint);
        } else {
            viewHolder.tvFirstValue.setTextColor(UiUtil.getColor(R.color._4f));
            // The value is shown highlighted only when it is neither empty nor "--"; otherwise a
            // plain "--" is shown.
            if (!TextUtils.isEmpty(bean.getFund_dic().getNav()) && !"--".equals(bean.getFund_dic().getNav())) {
                TextUtil.setHighlightedText(viewHolder.tvFirstValue, bean.getFund_dic().getNav());
            } else {
                viewHolder.tvFirstValue.setText("--");
            }
            if (TextUtils.isEmpty(bean.getFund_dic().getNav_date()) || "--".equals(bean.getFund_dic().getNav_date())) {
                viewHolder.tvFirstExplain.setVisibility(View.GONE);
            } else {
                viewHolder.tvFirstExplain.setVisibility(View.VISIBLE);
                // The date is wrapped in parentheses, so a date X is shown as "(X)".
                String dateText = "(" + bean.getFund_dic().getNav_date() + ")";
                viewHolder.tvFirstExplain.setText(dateText);
            }
            TextUtil.setSignedPercent(viewHolder.tvSecondValue, bean.getFund_dic().getRate_change());
        }
        // getItemCount() - 2 is the last product row, because the footer takes the last slot.
        // Example: with 3 items the count is 4, so row 2 hides its divider.
        viewHolder.dividerLine.setVisibility(position == getItemCount() - 2 ? View.GONE : View.VISIBLE);
    }


    private void bindTitleItem(FundViewHolder viewHolder, int position) {
        OptionListGroupBean.DataBean.OwnListBean bean = items.get(position);
        TypefaceUtil.setBoldFont(viewHolder.tvFundName);
        viewHolder.tvFundName.setText(bean.getFund_dic().getTitle());
        // Title rows hide the middle column and use only the second value.
        viewHolder.llMiddleColumn.setVisibility(View.GONE);
        // 未登录
        if (authState == 1) {
            viewHolder.tvSecondValue.setTextColor(UiUtil.getColor(R.color.accent));
            viewHolder.tvSecondValue.setText(loginHint);
        } else if (UserStateHelper.isIncomplete(authState)) {
            viewHolder.tvSecondValue.setTextColor(UiUtil.getColor(R.color.accent));
            viewHolder.tvSecondValue.setText(authHint);
        } else {
            viewHolder.tvSecondValue.setTextColor(UiUtil.getColor(R.color._4f));
            if (!TextUtils.isEmpty(bean.getFund_dic().getPurchase_amount()) && !"--".equals(bean.getFund_dic().getPurchase_amount())) {
                // The amount gets "万" unless amount_unit is 1, then "元" for CNY or the currency
                // title otherwise. Example: "100" with unit 2 in CNY becomes "100万元".
                String value = bean.getFund_dic().getPurchase_amount() + (bean.getFund_dic().getAmount_unit() == 1 ? "" : "万") +
                        ("CNY".equals(bean.getFund_dic().getAmount_currency_code()) ? "元" : bean.getFund_dic().getAmount_currency_title());
                viewHolder.tvSecondValue.setText(value);
            } else {
                viewHolder.tvSecondValue.setText("--");
            }
        }

        viewHolder.dividerLine.setVisibility(position == getItemCount() - 2 ? View.GONE : View.VISIBLE);
    }

    private void bindIncomeItem(FundViewHolder viewHolder, int position) {
        OptionListGroupBean.DataBean.OwnListBean bean = items.get(position);
        TypefaceUtil.setBoldFont(viewHolder.tvFundName);
        viewHolder.tvFundName.setText(bean.getFund_dic().getFund_name());
        viewHolder.tvFirstExplain.setVisibility(View.GONE);
        // 未登录
        if (authState == 1) {
            viewHolder.tvFirstValue.setTextColor(UiUtil.getColor(R.color.accent));
            viewHolder.tvSecondValue.setTextColor(UiUtil.getColor(R.color.accent));
            viewHolder.tvFirstValue.setText(loginHint);
            viewHolder.tvSecondValue.setText(loginHint);
        } else {
            viewHolder.tvFirstValue.setTextColor(UiUtil.getColor(R.color._4f));
            if (!TextUtils.isEmpty(bean.getFund_dic().getTen_thousand_income()) && !"--".equals(bean.getFund_dic().getTen_thousand_income())) {
                viewHolder.tvFirstValue.setText(bean.getFund_dic().getTen_thousand_income());
            } else {
                viewHolder.tvFirstValue.setText("--");
            }
            TextUtil.setPercentTextSized(viewHolder.tvSecondValue, bean.getFund_dic().getSeven_days_income_rate(), false);
        }

        // Same rule as the other binders: the divider is hidden on the last product row.
        viewHolder.dividerLine.setVisibility(position == getItemCount() - 2 ? View.GONE : View.VISIBLE);
    }


    public OptionListGroupBean.DataBean.OwnListBean getItem(int position) {
        // Positions outside the list, such as the footer's, return null, and the click handler
        // checks for that.
        if (position >= 0 && position < items.size()) {
            return items.get(position);
        } else {
            return null;
        }
    }

    /**
     * 自选产品单项item的ViewHolder
     */
    public static class FundViewHolder extends OptionViewHolder {
        @BindView(R.id.fund_name)
        TextView tvFundName;
        @BindView(R.id.ll_middle_column)
        LinearLayout llMiddleColumn;
        @BindView(R.id.tv_first_value)
        TextView tvFirstValue;
        @BindView(R.id.tv_first_explain)
        TextView tvFirstExplain;
        @BindView(R.id.tv_second_value)
        TextView tvSecondValue;
        @BindView(R.id.line)
        View dividerLine;

        public FundViewHolder(View itemView) {
            super(itemView);
        }
    }

    static class FooterViewHolder extends OptionViewHolder {

        @BindView(R.id.btn_add_more_product)
        ImageView btnAddMoreProduct;

        FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * One shared base type lets the adapter handle both product and footer holders.
     */
    public static class OptionViewHolder extends BaseViewHolder {

        public OptionViewHolder(View itemView) {
            super(itemView);
        }
    }
}
