/*
 * Shows a fund's child-fund list, delivered with its fund code in an Otto FundChildListEvent. The
 * whole section is hidden when the list is empty. The fund code saved from the last event is what
 * a tap on the title row passes to BabyFundListActivity, together with a tracking event.
 */
package com.cyralor.ppw.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.FundChildListEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.BabyFundListActivity;
import com.cyralor.ppw.ui.adapter.FundBabyListAdapter;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.MeasuredListView;
import com.squareup.otto.Subscribe;

import java.util.List;

public class FundDetailChildrenFundFragment extends BaseFragment {


    @BindView(R.id.ll_children_fund)
    LinearLayout llChildrenFund;
    @BindView(R.id.lv_children_fund)
    MeasuredListView lvChildrenFund;
    @BindView(R.id.child_item_title_layout)
    ItemTitleLayout childItemTitleLayout;

    /**
     * Set only by onChildrenEvent. It is null if the title is tapped before any event arrives, and
     * is then passed on as null.
     */
    private String fundCode;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_fund_detail_children_fund;
    }

    @Override
    protected void setupViews() {

    }


    @Subscribe
    public void onChildrenEvent(FundChildListEvent event) {
        // Events that arrive while the fragment is leaving, or after its views are unbound, are
        // ignored.
        if (isRemoving() || isDetached() || llChildrenFund == null) {
            return;
        }
        fundCode = event.getFundCode();
        List<FundDetailBean.DataBean.ChildListBean> childList = event.getChildList();
        if (childList == null || childList.size() == 0) {
            llChildrenFund.setVisibility(View.GONE);
        } else {
            llChildrenFund.setVisibility(View.VISIBLE);
            // Each event builds a new adapter, replacing any earlier rows, and removes the list
            // divider again.
            FundBabyListAdapter adapter = new FundBabyListAdapter(getActivity(), childList);
            lvChildrenFund.setAdapter(adapter);
            lvChildrenFund.setDivider(null);
        }
    }

    @OnClick({R.id.child_item_title_layout})
    public void onClickOfBtns(View view) {
        switch (view.getId()) {
            case R.id.child_item_title_layout:
                openActivityWithData(BabyFundListActivity.class, fundCode);
                // The tracking code is recorded after the activity start has been requested.
                TrackManager.addEvent(AppRoutes.code101008);
                break;
        }
    }
}
