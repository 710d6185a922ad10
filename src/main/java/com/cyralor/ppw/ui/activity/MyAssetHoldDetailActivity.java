/*
 * Shows the detail of one fund holding and its transaction records. initData binds the views, sets
 * up the record list and the risk hint, and reads the fund, customer and dividend values from the
 * launching intent. Every onResume requests the holding detail with those three values. On success
 * it fills the header views and gives the position list to the adapter; a failed request or an
 * exception while filling closes the screen. The response data is kept in detailData, so a tap on
 * the fund name can open the fund page or, if the fund is not shown, a dialog that offers
 * feedback.
 */
package com.cyralor.ppw.ui.activity;

import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.MyHoldDetailBean;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.ui.adapter.MyHoldDetailRecordListAdapter;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.BottomHintView;
import com.cyralor.ppw.view.dialog.DialogHelper;

import java.util.LinkedHashMap;
import java.util.Map;

// 持仓详情---账本（资产变动记录）
public class MyAssetHoldDetailActivity extends BaseActivity implements View.OnClickListener {

    private TextView fundNameView;
    private TextView assetsView;
    private TextView incomeView;
    private TextView shareView, navView, navDateView, dividendsWayView, holdPersonView; // 持有份额，单位份,基金最新净值,净值日期,当前权益分派方式,持有人

    private TextView assetsUnitView, incomeUnitView, shareUnitView; // 现资产    收益    持有份额
    private RecyclerView recordList;

    /**
     * Read from the intent in initData and sent unchanged as request parameters; each is null if
     * its extra was absent.
     */
    private String fundId;
    private String customerId;
    private String dividendDistribution;

    private MyHoldDetailRecordListAdapter recordAdapter;
    /**
     * Null until the first successful response, so taps on the fund name do nothing before then.
     */
    private MyHoldDetailBean.DataBean detailData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_myasset_holddetail;
    }

    /**
     * Looks up each header view once and routes the back button and the fund name to onClick;
     * initData calls it before any of these fields are used.
     */
    private void bindViews() {
        ((TextView) findView(R.id.tv_title)).setText(getString(R.string.myasset_associate_detail_title));
        findView(R.id.iv_title_left_1).setOnClickListener(this);
        findView(R.id.infoFundName).setOnClickListener(this);

        fundNameView = (TextView) findView(R.id.infoFundName);

        assetsView = (TextView) findView(R.id.infoAssets);
        assetsUnitView = (TextView) findView(R.id.infoAssetsUnit);

        incomeView = (TextView) findView(R.id.infoIncome);
        incomeUnitView = (TextView) findView(R.id.infoIncomeUnit);

        shareView = (TextView) findView(R.id.infoSharehas);
        shareUnitView = (TextView) findView(R.id.infoSharehassUnit);

        navView = (TextView) findView(R.id.infoNav);
        navDateView = (TextView) findView(R.id.infoNavDate);
        dividendsWayView = (TextView) findView(R.id.infoDividendsway);
        holdPersonView = (TextView) findView(R.id.infoHoldPerson); // 持有人

        recordList = (RecyclerView) findView(R.id.listUIRecord);
    }

    @Override
    protected void initData() {
        bindViews();
        recordList.setNestedScrollingEnabled(false);
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new MyHoldDetailRecordListAdapter(this);
        recordList.setAdapter(recordAdapter);
        BottomHintView bottomHintView = (BottomHintView) findView(R.id.bottomHintView);
        String markedText = getString(R.string.ledgers_hint_risk);
        // Highlights only the last four characters of the hint: for a 20-character text the range
        // is 16 to 20.
        bottomHintView.showHint(this, markedText, markedText.length() - 4, markedText.length());
        // onResume sends these values to the server, so they must be set before the first resume.
        fundId = getIntent().getStringExtra("fund_id");
        customerId = getIntent().getStringExtra("customer_id");
        dividendDistribution = getIntent().getStringExtra("dividend_distribution");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from the fund page reloads the detail;
        // LinkedHashMap keeps the parameters in insertion order.
        String url = String.format(ApiUrls.METHOD_URL_FORMAT, "getMarketTransactionDetailInformation");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("fund_id", fundId);
        params.put("customer_id", customerId);
        params.put("dividend_distribution", dividendDistribution);
        HttpManager.request(url, params, new ResponseCallback<MyHoldDetailBean>() {
            @Override
            public void onSuccess(MyHoldDetailBean info) {
                try {
                    // The screen is left unchanged if the response has no data or the views have
                    // not been bound yet.
                    if (fundNameView != null && info.getData() != null) {
                        detailData = info.getData();
                        fundNameView.setText(detailData.getFund_name());
                        assetsView.setText(detailData.getAsset());
                        incomeView.setText(detailData.getIncome());
                        shareView.setText(detailData.getShare());
                        // A unit code of 5 labels the value in 万; any other code, such as 0, falls
                        // back to 元 or plain 份.
                        assetsUnitView.setText(detailData.getAsset_unit() == 5 ? "现资产(万)" : "现资产(元)");
                        incomeUnitView.setText(detailData.getIncome_unit() == 5 ? "收益(万)" : "收益(元)");
                        shareUnitView.setText(detailData.getShare_unit() == 5 ? "持仓份额(万份)" : "持仓份额(份)");
                        TextUtil.setHighlightedText(navView, detailData.getLast_nav());
                        // The NAV date is shown in parentheses after the NAV value.
                        navDateView.setText("(" + detailData.getLast_date() + ")");
                        dividendsWayView.setText(detailData.getDividend_distribution());
                        holdPersonView.setText(detailData.getCustomer_name());
                        recordAdapter.setItems(detailData.getPosition_list());
                    }
                } catch (Exception e) {
                    // An exception while filling the views is logged and closes the screen; views
                    // already set before the exception were updated.
                    e.printStackTrace();
                    MyAssetHoldDetailActivity.this.finish();
                }
            }
            @Override
            public void onFailure(Exception e) {
                // A failed request shows the error and then closes the screen instead of leaving
                // it blank.
                UserUtils.showThrowableMessage(e);
                MyAssetHoldDetailActivity.this.finish();
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                this.finish();
                break;
            case R.id.infoFundName:
                if (detailData != null) {
                    // A valid_status of 1 opens the fund page with the fund id. Any other value
                    // shows a dialog: the first button closes it and opens the feedback screen,
                    // and the second button only closes it.
                    if (detailData.getValid_status() == 1) {
                        ActivityNavigator.with(MyAssetHoldDetailActivity.this).start(detailData.getFund_id(), FundDetailActivity.class);
                    } else {
                        DialogHelper.showTwoButtonDialog(MyAssetHoldDetailActivity.this, null, "很抱歉，应管理人要求，该基金已设置为不予展示", "反馈意见",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                openActivity(AdviceActivity.class);
                                            }
                                        }, "知道了",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        });
                    }
                }
                break;

            default:
                break;
        }
    }

}
