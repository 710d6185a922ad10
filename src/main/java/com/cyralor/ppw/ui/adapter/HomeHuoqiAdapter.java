/*
 * Shows the home screen's current-product rows and hides their income figure until the user may
 * see it. The login state is cached when the adapter is built and re-read only by
 * refreshLoginState, which rebinds all rows. bindData uses the cached value to choose a login
 * prompt, an authorisation prompt or the product value. Clicks open the product's route and log
 * one fixed tracking code.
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
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;

public class HomeHuoqiAdapter extends BaseRecyclerViewAdapter<HomeBean.DataBean.CurrentProductDicBean, HomeHuoqiAdapter.ItemVievHolder> {

    private String loginHint, authHint;
    /**
     * 1 means not logged in; otherwise UserStateHelper.isIncomplete decides whether the
     * authorisation prompt replaces the value.
     */
    private int loginState;

    private static final int paddingSmall = UiUtil.dpToPx(3);

    public HomeHuoqiAdapter(BaseActivity activity) {
        super(activity);
        loginHint = UiUtil.getString(R.string.hint_see_after_login);
        authHint = UiUtil.getString(R.string.hint_see_after_auth);
        loginState = UserStateHelper.currentState();
    }

    public void refreshLoginState() {
        loginState = UserStateHelper.currentState();
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(ItemVievHolder itemVievHolder, int position) {
        // Only the info dictionary is null-checked; with a null one the row keeps what it last
        // showed.
        HomeBean.DataBean.CurrentProductDicBean.InfoDicBean info_dic = getItem(position).getInfo_dic();
        if (info_dic != null) {
            itemVievHolder.title.setText(info_dic.getTitle());
            // state 1: not logged in
            if (loginState == 1) {
                itemVievHolder.income.setTextSize(24f);
                itemVievHolder.income.setText(loginHint);
                // Prompts are 24sp with bottom padding, while the real value is 30sp with none.
                // Each branch sets padding because the view may be recycled from the other case.
                itemVievHolder.income.setPadding(0, 0, 0, paddingSmall);
            } else if (UserStateHelper.isIncomplete(loginState)) {
                itemVievHolder.income.setTextSize(24f);
                itemVievHolder.income.setText(authHint);
                itemVievHolder.income.setPadding(0, 0, 0, paddingSmall);
            } else {
                itemVievHolder.income.setTextSize(30f);
                // Value type 1 is shown as a percentage through buildPercentSpanWithSize with a
                // 0.5 factor; other types show the raw value string.
                if (info_dic.getValue_type() == 1) {
                    itemVievHolder.income.setText(TextUtil.buildPercentSpanWithSize(info_dic.getValue(), 0.5f));
                } else {
                    itemVievHolder.income.setText(info_dic.getValue());
                }
                itemVievHolder.income.setPadding(0, 0, 0, 0);
            }

            // The caption follows the value type whatever the login state, so a logged-out user
            // still sees whether the hidden figure is a seven-day annualised yield or income per
            // ten thousand units.
            if (info_dic.getValue_type() == 1) {
                itemVievHolder.incomeTypeName.setText("七日年化收益率");
            } else {
                itemVievHolder.incomeTypeName.setText("万份收益");
            }
        }
    }

    @Override
    protected ItemVievHolder newViewHolder(ViewGroup parent, int viewType) {
        return new ItemVievHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_huoqi, parent, false));
    }

    static class ItemVievHolder extends BaseViewHolder {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.income)
        TextView income;
        @BindView(R.id.incomeTypeName)
        TextView incomeTypeName;

        ItemVievHolder(View view) {
            super(view);
        }
    }

    @Override
    protected void onItemClick(View view, int position) {

        HomeBean.DataBean.CurrentProductDicBean currentProductDicBean = getItem(position);
        if (currentProductDicBean != null) {
            HomeBean.DataBean.CurrentProductDicBean.RouteDicBean routeIndo = currentProductDicBean.getRoute_dic();
            if (routeIndo != null) {
                AuthDialogHelper.openRoute(activity, routeIndo.getRoute_port(), routeIndo.getRoute_key());
                // Every row logs the same code, not one derived from its position.
                TrackManager.addPageIn(AppRoutes.code100038);
            }
        }
    }

    @Override
    protected boolean onItemLongClick(View view, int position) {
        return false;
    }
}
