/*
 * Shows the child funds of the current fund and opens their full list. bindData takes a
 * FundChildListEvent and remembers its fund code. It hides the section when the child list is null
 * or empty, and otherwise fills the MeasuredListView through a FundBabyListAdapter. Tapping the
 * title row opens BabyFundListActivity and passes the remembered code.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.FundChildListEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.BabyFundListActivity;
import com.cyralor.ppw.ui.adapter.FundBabyListAdapter;
import com.cyralor.ppw.view.MeasuredListView;

import java.util.List;

public class FundDetailChildrenFundViewController extends ViewController<FundChildListEvent> {
    @BindView(R.id.ll_children_fund)
    LinearLayout llChildrenFund;
    @BindView(R.id.lv_children_fund)
    MeasuredListView lvChildrenFund;
    private Context context;

    public FundDetailChildrenFundViewController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fund_detail_children_fund;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Fund code from the last bindData call. It is null before the first bind, so a title click
     * then sends a null extra.
     */
    private String jumpData;

    @Override
    public void bindData(FundChildListEvent fundChildListEvent) {
        jumpData = fundChildListEvent.getFundCode();
        List<FundDetailBean.DataBean.ChildListBean> list = fundChildListEvent.getChildList();
        // Both branches set visibility, so a later non-empty bind shows the section again after an
        // empty one hid it.
        if (list == null || list.size() == 0) {
            llChildrenFund.setVisibility(View.GONE);
        } else {
            llChildrenFund.setVisibility(View.VISIBLE);
            // Each bind builds a new adapter that replaces the previous one.
            FundBabyListAdapter adapter = new FundBabyListAdapter(context, list);
            lvChildrenFund.setAdapter(adapter);
            lvChildrenFund.setDivider(null);
        }
    }
    @OnClick({R.id.child_item_title_layout})
    public void onClickOfBtns(View v) {
        // Only the title row is routed here; the default branch ignores any other id.
        switch (v.getId()) {
            case R.id.child_item_title_layout:
                TrackManager.addEvent(AppRoutes.code101008);
                Intent intent = new Intent(context, BabyFundListActivity.class);
                intent.putExtra("key_intent_jump_data", jumpData);
                context.startActivity(intent);
                break;
            default:
                break;
        }
    }
}
