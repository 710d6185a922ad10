/*
 * Shows the logged-in account's held positions with total asset, cost and income figures, reloaded
 * on every resume and by pull-to-refresh. initData sets up the list and refresh layout and reads
 * the account id, which is used only to build the tracking route. loadAssetData posts a request
 * with an empty parameter map, and its callback either fills the totals and list or stops the
 * refresh and shows the error message. A response without data takes the same failure path, and
 * the screen switches between the data and no-data views depending on whether any positions came
 * back.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.LoginUserInfo;
import com.cyralor.ppw.bean.MyAssetHoldBean;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.ui.adapter.MyAssetHoldListAdapter;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAssetHoldActivity extends BaseActivity {

    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right_txt)
    TextView tvTitleRightTxt;
    @BindView(R.id.tv_assets_title)
    TextView tvAssetsTitle;
    @BindView(R.id.layout_no_data)
    View mLayoutNoData;
    @BindView(R.id.layout_data)
    RelativeLayout mLayoutData;
    @BindView(R.id.recyclerView)
    RecyclerView mListUI;
    @BindView(R.id.totalAssets)
    TextView tvTotalAssets;
    @BindView(R.id.totalCost)
    TextView tvTotalCost;
    @BindView(R.id.totalIncome)
    TextView tvTotalIncome;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.iv_asset_info)
    ImageView ivAssetInfo;

    private MyAssetHoldListAdapter adapter;
    /**
     * Keeps its initial value when there is no login info, data or account entry; otherwise an
     * account id of 1024 becomes "1024" in the tracking route.
     */
    private String accountId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_asset_hold;
    }

    @Override
    protected void initData() {
        tvTitle.setText(UiUtil.getString(R.string.myasset_position_title));
        ivAssetInfo.setVisibility(View.GONE);
        LoginUserInfo loginUserInfo = UserUtils.getLoginUserInfo();
        if (loginUserInfo != null && loginUserInfo.getData() != null && loginUserInfo.getData().getAccount_dic() != null)
            accountId = String.valueOf(loginUserInfo.getData().getAccount_dic().getAccount_id());

        adapter = new MyAssetHoldListAdapter(this);
        // Nested scrolling is turned off, so the list does not dispatch nested scroll events to
        // its parents.
        mListUI.setNestedScrollingEnabled(false);
        mListUI.setLayoutManager(new LinearLayoutManager(this));

        // No paging parameters are sent, so load-more is off and only pull-down refresh
        // re-fetches.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setEnableRefresh(true);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadAssetData();
            }
        });

        mListUI.setAdapter(adapter);
    }

    @OnClick({R.id.iv_title_left_1, R.id.tv_related_positions})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.tv_related_positions:
                // The related-positions page-in is logged here, before navigating to
                // HoldAssociateActivity.
                TrackManager.addPageIn(AppRoutes.relatedPositions);
                ActivityNavigator.from(this).to(HoldAssociateActivity.class);
                break;
            default:
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData does not load anything itself; loading is shown and data fetched on every
        // resume, including the first, so returning from another screen refreshes the figures.
        showLoading();
        loadAssetData();
        TrackManager.addPageIn(String.format(AppRoutes.accountAssets, accountId));
    }

    private void loadAssetData() {
        // The endpoint path is built by inserting the request name into assetHomeUrl; the
        // parameter map is empty.
        HttpManager.post(String.format(ApiUrls.assetHomeUrl, "myAssetHomeRequest"), new HashMap<>(), new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                // A successful result is cast to MyAssetHoldBean and rendered by showData.
                showData((MyAssetHoldBean) o);
            }

            @Override
            public void onFailure(Exception e) {
                // Same lifecycle guard as showData; a toast appears only when the exception
                // carries a non-empty message.
                if (!isDestroyed() && !isFinishing() && smartRefreshLayout != null) {
                    hideLoading();
                    smartRefreshLayout.finishRefresh();
                    if (e != null && !TextUtils.isEmpty(e.getMessage()))
                        UiUtil.showToast(e.getMessage());
                }
            }

            public void showData(MyAssetHoldBean bean) {
                if (!isDestroyed() && !isFinishing() && smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    hideLoading();
                    // A null bean or null data is routed to onFailure so its toast is shown;
                    // hideLoading and finishRefresh then run a second time there.
                    if (bean == null || bean.getData() == null) {
                        onFailure(new RuntimeException("数据解析异常"));
                        return;
                    }
                    if (mLayoutData != null) {
                        List<MyAssetHoldBean.DataBean.PositionListBean> positionList = new ArrayList<>();
                        // Any exception while reading fields is printed and swallowed, so the
                        // positions collected so far still decide which layout is shown.
                        try {
                            positionList.clear();
                            MyAssetHoldBean.DataBean data = bean.getData();
                            List<MyAssetHoldBean.DataBean.PositionListBean> topBeans = data.getPosition_list();
                            if (topBeans != null)
                                positionList.addAll(topBeans);

                            String totalIncome = data.getTotal_income();
                            // Each total is written only when non-empty, so a missing value leaves
                            // the previous text on screen; income goes through setSignedValueText
                            // while cost and assets are set as plain text.
                            if (!TextUtil.isEmptyOrNull(totalIncome))
                                TextUtil.setSignedValueText(tvTotalIncome, totalIncome);

                            String totalCost = data.getTotal_cost();
                            if (!TextUtil.isEmptyOrNull(totalCost))
                                tvTotalCost.setText(totalCost);

                            String totalAssets = data.getTotal_asset();
                            if (!TextUtil.isEmptyOrNull(totalAssets))
                                tvTotalAssets.setText(totalAssets);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Zero positions shows the no-data view even if totals were filled, and
                        // the adapter is not updated; otherwise the adapter gets the list.
                        if (positionList.size() == 0) {
                            mLayoutNoData.setVisibility(View.VISIBLE);
                            mLayoutData.setVisibility(View.GONE);
                        } else {
                            mLayoutNoData.setVisibility(View.GONE);
                            mLayoutData.setVisibility(View.VISIBLE);
                            adapter.setItems(positionList);
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the page-in logged in onResume, using the same account route.
        TrackManager.addPageOut(String.format(AppRoutes.accountAssets, accountId));
    }
}
