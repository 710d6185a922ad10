/*
 * Shows a fund's net-value list and lets the user flip it between two display modes. Data arrives
 * through the Otto subscriber onIncomeList, which fills a FundNavAdapter and, for a non-empty
 * list, resets the mode to 1. A tap on the title row while no tip bubble is showing, or an
 * OffsetEvent, then calls updateNavType, which inverts the mode and updates the adapter,
 * explanation text and arrow together. The navType field is shared by all of these and is also
 * what the all-values screen receives. A tip bubble is offered by refreshBubbleTip when history
 * tab 1 is selected, its preference flag is still set and the chart fragment's big-picture tip is
 * not showing; that fragment's EmptyHolder post re-runs the check.
 */
package com.cyralor.ppw.ui.fragment;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.EmptyHolder;
import com.cyralor.ppw.event.FundNavListEvent;
import com.cyralor.ppw.event.IntHolder;
import com.cyralor.ppw.event.OffsetEvent;
import com.cyralor.ppw.event.ViewIndexEvent;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.FundAllNavActivity;
import com.cyralor.ppw.ui.adapter.FundNavAdapter;
import com.cyralor.ppw.ui.extra.LoadingOverlay;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.SpUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.InnerBubbleLayout;
import com.cyralor.ppw.view.MeasuredListView;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;

/**
 * 基金详情  单位净值列表
 */
public class FundDetailNavListFragment extends BaseFragment {

    @BindView(R.id.layout_data) FrameLayout layoutData;
    @BindView(R.id.layout_no_data) LinearLayout layoutNoData;
    @BindView(R.id.lv_fund_nav) MeasuredListView lvFundNav;
    @BindView(R.id.view_has_tip) LinearLayout llNavType;
    @BindView(R.id.fund_income_nav_explain) TextView tvFundIncomeNavExplain;
    @BindView(R.id.tv_income_title) TextView tvIncomeTitle;
    @BindView(R.id.innerBubbleLayout) InnerBubbleLayout innerBubbleLayout;

    /**
     * Mode handed to setNavMode and sent as the "type" extra; after any updateNavType call it
     * holds 1 or 0.
     */
    private int navType = 1;
    private FundNavAdapter navAdapter;
    /**
     * Fund code from the latest non-null FundNavListEvent, forwarded to FundAllNavActivity.
     */
    private String jumpData;
    private LoadingOverlay navListHelper;
    /**
     * Last value from an IntHolder event; the bubble tip only appears while it equals 1.
     */
    private int selectedHistoryTab = 0;
    private boolean cumulativeTipEnabled;

    @Override protected int getContentViewResId() {
        return R.layout.fragment_fund_detail_nav_list;
    }

    @Override protected void setupViews() {
        EventManager.post(new ViewIndexEvent(getContentView(), 1, 0));
        navListHelper = new LoadingOverlay((FrameLayout) findView(R.id.frameLayout_nav_list));
    }

    @Subscribe
    public void onIncomeList(FundNavListEvent event) {
        // A null event, or unbound views (layoutData null), ends here; the no-data state is shown
        // only when the views are bound.
        if (event == null || layoutData == null) {
            if (layoutData != null) {
                layoutData.setVisibility(View.GONE);
                layoutNoData.setVisibility(View.VISIBLE);
            }
            return;
        }
        List<FundDetailBean.DataBean.NavListBean> navList = event.getNavList();
        jumpData = event.getFundCode();
        if (navList == null || navList.size() == 0) {
            // An empty adapter is kept but not attached to the list, so later updateNavType calls
            // have an adapter to work on instead of returning early.
            navAdapter = new FundNavAdapter(getActivity(), new ArrayList<>());
            layoutData.setVisibility(View.GONE);
            layoutNoData.setVisibility(View.VISIBLE);
        } else {
            layoutData.setVisibility(View.VISIBLE);
            layoutNoData.setVisibility(View.GONE);
            navAdapter = new FundNavAdapter(getActivity(), navList);
            // 第一次进入时使用默认净值类型
            navType = 1;
            // Each fresh list restarts in mode 1 with the up arrow, the same result updateNavType
            // gives for an argument of 0.
            navAdapter.setNavMode(navType);
            lvFundNav.setAdapter(navAdapter);
            updateArrowDrawable(0);
        }
    }

    @OnClick({R.id.tv_all_nav, R.id.view_has_tip}) public void onclick(View view) {
        switch (view.getId()) {
            case R.id.view_has_tip:
                TrackManager.addEvent(AppRoutes.code101025);
                // A tap while the tip bubble is visible only dismisses it; the mode changes on the
                // next tap.
                if (innerBubbleLayout.isShowing()) {
                    innerBubbleLayout.hide();
                } else {
                    // The overlay covers the list for 800 ms while the mode flips.
                    navListHelper.show();
                    UiUtil.postDelayedOnMain(() -> navListHelper.hide(), 800L);
                    updateNavType(navType);
                }
                break;
            case R.id.tv_all_nav: // 全部净值
                TrackManager.addEvent(AppRoutes.code101007);
                AnalyticsManager.trackEvent("FundDetailBaseInfoAllNAV");
                // Opens the all-values screen with the current fund code and mode, so it starts in
                // the same mode as this list.
                ActivityNavigator.with(getActivity()).putExtra("key_intent_jump_data", jumpData).putExtra("type", navType).start(
                        FundAllNavActivity.class);
                break;
        }
    }

    @Subscribe
    public void onNavDividendReinvestmentFromAllListEvent(OffsetEvent event) {
        if (isRemoving() || llNavType == null || event == null) return;
        // The offset is stored and then inverted by updateNavType: an offset of 0 leaves navType
        // at 1 with mode 1, and any other offset leaves it at 0.
        navType = event.getOffset();
        updateNavType(navType);
    }

    /**
     * 切换净值类型，更新说明文字、箭头并刷新列表
     */
    private void updateNavType(int navType) {
        // Before any list event there is no adapter, so nothing changes.
        if (navAdapter == null) return;
        // The argument is the current mode and the field receives its opposite: 0 becomes 1 with
        // explanation 1 and the up arrow, and anything else becomes 0 with explanation 2 and the
        // down arrow.
        if (navType == 0) {
            this.navType = 1;
            navAdapter.setNavMode(1);
            tvFundIncomeNavExplain.setText(UiUtil.getString(R.string.fund_income_nav_explain1));
            updateArrowDrawable(0);
        } else {
            this.navType = 0;
            tvFundIncomeNavExplain.setText(UiUtil.getString(R.string.fund_income_nav_explain2));
            navAdapter.setNavMode(0);
            updateArrowDrawable(1);
        }
        // Redraws the rows so that the adapter's new mode shows.
        navAdapter.notifyDataSetChanged();
    }

    private void updateArrowDrawable(int index) {
        Drawable drawable;
        if (index == 0) {
            drawable = UiUtil.getDrawable(R.drawable.filter_arrow_black_up);
        } else {
            drawable = UiUtil.getDrawable(R.drawable.filter_arrow_down);
        }
        // setCompoundDrawables draws with the drawable's own bounds, so without this call the
        // arrow would have empty bounds.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvIncomeTitle.setCompoundDrawables(null, null, drawable, null);
    }

    @Subscribe
    public void onFundDetailClickHistoryNavTabEvent(IntHolder event) {
        if (event == null) {
            return;
        }
        selectedHistoryTab = event.value;
        refreshBubbleTip();
    }

    @Subscribe
    public void onFundDetailCloseFirstBubbleEvent(EmptyHolder event) {
        refreshBubbleTip();
    }

    private void refreshBubbleTip() {
        this.cumulativeTipEnabled = SpUtil.getBoolean("key_cumulative_type_tip", true);
        // The tip needs history tab 1, the cumulative flag still true (its default) and
        // key_big_picture_tip_showing false. Because that key defaults to true, it must have been
        // written as false, which the chart fragment does when its tip is closed or its view is
        // destroyed.
        if (selectedHistoryTab != 1 || !cumulativeTipEnabled || SpUtil.getBoolean(
                "key_big_picture_tip_showing", true)) {
            return;
        }
        innerBubbleLayout.setPosition(InnerBubbleLayout.Position.BOTTOM);
        innerBubbleLayout.setTipText("点击可切换累计净值类型");
        innerBubbleLayout.show();
        // Tapping the tip text hides the bubble.
        innerBubbleLayout.getTipView().setOnClickListener(v -> innerBubbleLayout.hide());
        // Clearing the flag means the tip shows at most once for the stored preferences.
        SpUtil.setBoolean("key_cumulative_type_tip", false);

    }
}
