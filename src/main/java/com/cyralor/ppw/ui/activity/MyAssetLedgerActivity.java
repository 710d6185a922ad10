/*
 * Lists the user's fund ledgers with their total asset, cost and income. Each onResume shows the
 * loading indicator and calls loadLedgers, which posts myFundBookRequest with no parameters.
 * Pull-to-refresh and a ResetEvent from the Otto bus call the same method. On success the totals
 * are written only when they are non-empty, and the book list replaces the adapter's items; on
 * failure a toast shows the error message. The header buttons go back, open fund search to add a
 * ledger, or show a notice on how income is calculated. Page entry and exit are tracked in
 * onResume and onPause.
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
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.MyAssetLedgersBean;
import com.cyralor.ppw.event.ResetEvent;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.ui.adapter.MyAssetLedgerListAdapter;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.view.dialog.DialogHelper;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyAssetLedgerActivity extends BaseActivity {

    /**
     * These fields are set by MyAssetLedgerActivity_ViewBinding and stay null until it has run.
     */
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_title_right_txt)
    TextView tvTitleRightTxt;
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

    private MyAssetLedgerListAdapter listAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_asset_ledger;
    }

    @Override
    protected void initData() {
        tvTitle.setText(UiUtil.getString(R.string.myasset_account_title));
        listAdapter = new MyAssetLedgerListAdapter(this);
        mListUI.setNestedScrollingEnabled(false);
        // Only pull-to-refresh is enabled; the request has no paging parameters, so there is
        // nothing more to load.
        smartRefreshLayout.setEnableLoadMore(false);//是否启用下拉刷新功能
        smartRefreshLayout.setEnableRefresh(true);//是否启用上拉加载功能
        // A pull reloads through the same path as onResume; both callbacks call finishRefresh to
        // end the refresh animation.
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                loadLedgers();
            }
        });
        mListUI.setLayoutManager(new LinearLayoutManager(this));
        mListUI.setAdapter(listAdapter);
    }


    //刷新资产列表
    @Subscribe
    public void refreshDate(ResetEvent type) {
        // An event can arrive while the screen is closing; no request is sent in that case.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        loadLedgers();
    }

    /**
     * tv_add_account_book and ll_add_asset_book both open fund search and log the same tracking
     * event.
     */
    @OnClick({R.id.iv_title_left_1, R.id.tv_add_account_book, R.id.ll_add_asset_book,R.id.iv_asset_info})
    public void onclick(View view) {
        switch (view.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.tv_add_account_book:
            case R.id.ll_add_asset_book:
                ActivityNavigator.with(this).start("fund", SearchActivity.class);
                TrackManager.addEvent(AppRoutes.code112033);
                break;
            case R.id.iv_asset_info:
                // Shows the income calculation notice from string resources, with 我知道了 as the only
                // label given.
                DialogHelper.showWarmPromptDialog(this,
                        "收益计算告知",
                        UiUtil.getString(R.string.asset_info),
                        0,
                        null,
                        null,
                        "我知道了",
                        null);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only resume shows the loading indicator; pull and event reloads do not, and
        // dismissLoading in each callback hides it when it is shown.
        showLoading();
        loadLedgers();
        // This page-in event pairs with addPageOut in onPause.
        TrackManager.addEvent(AppRoutes.fundNotebookList);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.addPageOut(AppRoutes.fundNotebookList);
    }

    //获取资产列表
    private void loadLedgers() {
        // The map stays empty, so the request carries no client parameters.
        final HashMap<String, String> params = new HashMap<>();
        String url = String.format(ApiUrls.METHOD_URL_FORMAT, "myFundBookRequest");
        HttpManager.request(url, params, new ResponseCallback<MyAssetLedgersBean>() {
            @Override
            public void onSuccess(MyAssetLedgersBean result) {
                // A response that arrives while the screen is closing is dropped before any view
                // is touched.
                if (isDestroyed()||isFinishing()){
                    return;
                }

                dismissLoading();
                smartRefreshLayout.finishRefresh();

                // A missing body or data goes to onFailure, which shows the toast 数据解析异常 and again
                // calls dismiss and finishRefresh.
                if (null == result || null == result.getData()) {//解析异常
                    onFailure(new RuntimeException("数据解析异常"));
                } else {
                    MyAssetLedgersBean.DataBean data = result.getData();
                    if (mLayoutData == null || data == null)
                        return;
                    // A new list is built on each call, so the adapter gets a non-null list that
                    // is empty when book_list is null.
                    List<MyAssetLedgersBean.DataBean.BookListBean> bookList = new ArrayList<MyAssetLedgersBean.DataBean.BookListBean>();
                    try{
                        bookList.clear();
                        List<MyAssetLedgersBean.DataBean.BookListBean> list = result.getData().getBook_list();
                        if (list != null) {
                            bookList.addAll(list);
                        }
                        String totalIncome = data.getTotal_income();
                        // An empty or null total leaves the earlier text in place: if total_cost
                        // was 100 and the next response sends an empty value, 100 is still shown.
                        if (!TextUtil.isEmptyOrNull(totalIncome)) {
                            TextUtil.setSignedValueText(tvTotalIncome, totalIncome);
                        }

                        String totalCost = data.getTotal_cost();
                        if (!TextUtil.isEmptyOrNull(totalCost)) {
                            tvTotalCost.setText(totalCost);
                        }

                        String totalAsset = data.getTotal_asset();
                        if (!TextUtil.isEmptyOrNull(totalAsset)) {
                            tvTotalAssets.setText(totalAsset);
                        }
                    }catch (Exception e){
                        // An exception is only logged; the books already copied are still passed
                        // to the adapter below.
                        e.printStackTrace();
                    }
                    listAdapter.setItems(bookList);

                }
            }

            @Override
            public void onFailure(Exception e) {
                if (isDestroyed()||isFinishing()){
                    return;
                }
                dismissLoading();
                smartRefreshLayout.finishRefresh();

                // A failure with no message shows no toast.
                if (null != e && !TextUtils.isEmpty(e.getMessage())) {
                    UiUtil.showToast(e.getMessage());
                }
            }
        });
    }
}
