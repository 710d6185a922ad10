/*
 * Renders the home screen's preferred-product cards and decides how much of each product's yield
 * the user may see. The login state is read from UserStateHelper when the adapter is created and
 * cached in loginState. bindData picks a login prompt, an authorisation prompt or the actual yield
 * from that cached value, so callers must invoke refreshLoginState after the user's state changes
 * for rows to update. Clicks open the product's route and record a tracking entry for the clicked
 * position.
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
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.CardCornerTagView;
import com.cyralor.ppw.view.HomeVerticalMarqueeView;

import java.util.List;

public class HomeGoodSimuAdapter extends BaseRecyclerViewAdapter<HomeBean.DataBean.PreferredProductListBean, HomeGoodSimuAdapter.ItemVievHolder> {

    /**
     * Prompt texts are resolved once in the constructor and reused for every row.
     */
    private String loginHint, authHint;
    /**
     * Cached user state: 1 means not logged in. Other values go to UserStateHelper.isIncomplete,
     * which decides whether the authorisation prompt is shown.
     */
    private int loginState;

    /**
     * The colours and padding are static, so they are resolved once when the class loads rather
     * than once per adapter.
     */
    private static final int colorIncomeRed = UiUtil.getColor(R.color.income_red);
    private static final int colorIncomeGreen = UiUtil.getColor(R.color.income_green);
    private static final int colorIncomeBlack = UiUtil.getColor(R.color.income_black);
    private static final int paddingSmall = UiUtil.dpToPx(3);

    public HomeGoodSimuAdapter(BaseActivity activity) {
        super(activity);
        loginHint = UiUtil.getString(R.string.hint_see_after_login);
        authHint = UiUtil.getString(R.string.hint_see_after_auth);
        loginState = UserStateHelper.currentState();
    }

    /**
     * Re-reads the state and rebinds every row, since bindData only consults the cached field.
     */
    public void refreshLoginState() {
        loginState = UserStateHelper.currentState();
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(ItemVievHolder itemVievHolder, int position) {
        // Only the info dictionary is null-checked; when it is null the row keeps whatever it
        // showed last.
        HomeBean.DataBean.PreferredProductListBean.InfoDicBean item = getItem(position).getInfo_dic();
        if (item != null) {
            itemVievHolder.title.setText(item.getTitle());
            // state 1: not logged in
            if (loginState == 1) {
                itemVievHolder.income.setTextSize(24f);
                itemVievHolder.income.setTextColor(colorIncomeRed);
                itemVievHolder.income.setText(loginHint);
                itemVievHolder.incomeHint.setPadding(0, paddingSmall, 0, 0);
            } else if (UserStateHelper.isIncomplete(loginState)) {
                itemVievHolder.income.setTextSize(24f);
                itemVievHolder.income.setTextColor(colorIncomeRed);
                itemVievHolder.income.setText(authHint);
                itemVievHolder.incomeHint.setPadding(0, paddingSmall, 0, 0);
            } else {
                String yield = item.getUpper_label();
                // Label type 1 is a percentage. The sign of the parsed value picks the colour:
                // "5.2" is red, "-1.3" green and "0" black. The text is then built with
                // buildPercentSpanWithSize and a 0.5 factor, and the caption gets no top padding.
                if (item.getLabel_type() == 1) {
                    //百分比
                    itemVievHolder.income.setTextSize(30f);
                    float f = NumberUtil.parseFloat(yield);
                    if (f > 0) {
                        itemVievHolder.income.setTextColor(colorIncomeRed);
                    } else if (f < 0) {
                        itemVievHolder.income.setTextColor(colorIncomeGreen);
                    } else {
                        itemVievHolder.income.setTextColor(colorIncomeBlack);
                    }
                    itemVievHolder.income.setText(TextUtil.buildPercentSpanWithSize(yield, 0.5f));
                    itemVievHolder.incomeHint.setPadding(0, 0, 0, 0);
                } else {
                    itemVievHolder.income.setTextSize(24f);
                    itemVievHolder.income.setTextColor(colorIncomeRed);
                    itemVievHolder.income.setText(yield);
                    itemVievHolder.incomeHint.setPadding(0, paddingSmall, 0, 0);
                }
            }
            itemVievHolder.incomeHint.setText(item.getLower_label());

            List<String> descList = item.getSlogan_list();
            // A null or empty slogan list hides the separator line and the marquee with INVISIBLE,
            // which keeps their space in the layout; any entries make both visible again.
            if (descList == null || descList.size() == 0) {
                itemVievHolder.line.setVisibility(View.INVISIBLE);
                itemVievHolder.desc.setVisibility(View.INVISIBLE);
            } else {
                itemVievHolder.line.setVisibility(View.VISIBLE);
                itemVievHolder.desc.setVisibility(View.VISIBLE);
            }
            itemVievHolder.mCardCornerTagView.setText(item.getTag_name());
        }
    }

    @Override
    protected ItemVievHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_good_simu, parent, false));
    }

    static class ItemVievHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.income)
        TextView income;
        @BindView(R.id.incomeHint)
        TextView incomeHint;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.desc)
        HomeVerticalMarqueeView desc;
        @BindView(R.id.mCardCornerTagView)
        CardCornerTagView mCardCornerTagView;

        ItemVievHolder(View view) {
            super(view);
        }
    }

    @Override
    protected void onItemClick(View view, int position) {
        HomeBean.DataBean.PreferredProductListBean preferredProductListBean = getItem(position);
        if (preferredProductListBean != null) {
            HomeBean.DataBean.PreferredProductListBean.RouteDicBean routeIndo = preferredProductListBean.getRoute_dic();
            if (routeIndo != null) {
                AuthDialogHelper.openRoute(activity, routeIndo.getRoute_port(), routeIndo.getRoute_key());
                // The tracking code is derived from AppRoutes.code100019 and the position, so
                // different card slots produce different entries.
                TrackManager.addPageIn(AppRoutes.code100019 + position);
            }
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }
}
