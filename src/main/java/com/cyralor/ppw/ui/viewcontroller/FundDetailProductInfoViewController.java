/*
 * Shows the product-info block of a fund detail: a manager list plus up to three tappable rows for
 * company, fund elements and purchase notice. bindData fills the list, sets each row's visibility
 * from the bean, and stores the company record and fund id in fields. onItemClick later reads
 * those fields to build an Intent for the tapped row, logs a tracking event and starts the
 * activity. A row gets this controller as its click listener only in the branch that makes it
 * visible.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.FundDetailBean;
import com.cyralor.ppw.bean.local.FundDetailRelateDicBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.activity.CompanyDetailActivity;
import com.cyralor.ppw.ui.activity.FundAllElementActivity;
import com.cyralor.ppw.ui.activity.OfferToBuyActivity;
import com.cyralor.ppw.ui.adapter.FundManagerAdapter;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.view.FundDetailItem;
import com.cyralor.ppw.view.MeasuredListView;

public class FundDetailProductInfoViewController extends ViewController<FundDetailRelateDicBean> implements
        FundDetailItem.OnItemClickListener {

    @BindView(R.id.ll_company)
    FundDetailItem llCompany;
    @BindView(R.id.ll_element)
    FundDetailItem llElement;
    @BindView(R.id.ll_buy_notice)
    FundDetailItem llBuyNotice;
    @BindView(R.id.manager_list)
    MeasuredListView managerList;
    private Context context;
    /**
     * Kept from the latest bindData so onItemClick can read the company id; set only when bindData
     * gets past its early return.
     */
    private FundDetailBean.DataBean.RelateDicBean.CompanyDicBean companyDic;
    /**
     * Fund id sent as the extra for the element and purchase-notice screens.
     */
    private String fundId;

    public FundDetailProductInfoViewController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_fund_detail_product_info;
    }

    @Override
    protected void initViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(FundDetailRelateDicBean fundDetailRelateDicBean) {
        // A null bean or an empty fund id returns at once, leaving any earlier adapter, visibility
        // and stored fields as they were.
        if (fundDetailRelateDicBean == null || TextUtil.isEmptyOrNull(fundDetailRelateDicBean.getFundId()))
            return;
        FundDetailBean.DataBean.RelateDicBean entity = fundDetailRelateDicBean.getRelateDicBean();
        fundId = fundDetailRelateDicBean.getFundId();
        FundManagerAdapter adapter = new FundManagerAdapter(entity.getManager_list());//基金经理

        managerList.setAdapter(adapter);

        companyDic = entity.getCompany_dic();

        // The company row needs a non-empty company id, since that id is what a tap hands on; a
        // company with a short name but an empty id stays hidden.
        if (companyDic == null || TextUtil.isEmptyOrNull(companyDic.getCompany_id()))
            llCompany.setVisibility(View.GONE);
        else {
            llCompany.setVisibility(View.VISIBLE);
            llCompany.setRightTextContent(companyDic.getCompany_short_name());
            // The row's own view id is passed as the action type, which the switch in onItemClick
            // matches against the R.id constants.
            llCompany.setOnItemClickListener(this, llCompany.getId());
        }

        if (entity.isIs_element()) {
            llElement.setVisibility(View.VISIBLE);
            llElement.setOnItemClickListener(this, llElement.getId());
        } else {
            llElement.setVisibility(View.GONE);
        }

        if (entity.isIs_notice()) {
            llBuyNotice.setVisibility(View.VISIBLE);
            llBuyNotice.setOnItemClickListener(this, llBuyNotice.getId());
        } else {
            llBuyNotice.setVisibility(View.GONE);
        }
    }

    @Override
    public void onItemClick(int actionType) {
        // Stays null when the id matches no case, so an unknown action starts nothing.
        Intent intent = null;

        switch (actionType) {
            case R.id.ll_company:
                TrackManager.addEvent(AppRoutes.code101016);
                intent = new Intent(context, CompanyDetailActivity.class);
                // All three target screens read their argument under the same extra key: the
                // company id here, the fund id in the other two.
                intent.putExtra("key_intent_jump_data", companyDic.getCompany_id());
                break;
            case R.id.ll_element:
                TrackManager.addEvent(AppRoutes.code101017);
                intent = new Intent(context, FundAllElementActivity.class);
                intent.putExtra("key_intent_jump_data", fundId);
                break;
            case R.id.ll_buy_notice:
                TrackManager.addEvent(AppRoutes.code101018);
                intent = new Intent(context, OfferToBuyActivity.class);
                intent.putExtra("key_intent_jump_data", fundId);
                break;
        }

        if (intent != null)
            context.startActivity(intent);
    }
}
