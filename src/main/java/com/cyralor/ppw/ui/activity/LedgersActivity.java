/*
 * Shows the fund account book: total assets, total cost, total income and a list of book entries.
 * The data is fetched from the "fundBookHomePage" action each time the screen resumes, and again
 * when a LedgersListRefreshEvent with refresh set arrives. An AtomicBoolean keeps these triggers
 * from sending overlapping requests. A successful load fills the views and posts
 * HomeLedgerInfoRefreshEvent. A failed or empty response shows a toast and closes the screen. The
 * add buttons open a fund search, and the right title icon opens an info page.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.LesgersBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.event.HomeLedgerInfoRefreshEvent;
import com.cyralor.ppw.event.LedgersListRefreshEvent;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.ui.adapter.LedgersAdapter;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.BottomHintView;
import com.cyralor.ppw.view.ItemTitleLayout;
import com.cyralor.ppw.view.MeasuredListView;
import com.cyralor.ppw.view.dialog.GifView;
import com.squareup.otto.Subscribe;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class LedgersActivity extends BaseActivity {

    @BindView(R.id.layout_no_data) View mLayoutNoData;
    @BindView(R.id.layout_data) View mLayoutData;
    @BindView(R.id.totalAssets) TextView mTotalAssets;
    @BindView(R.id.totalCost) TextView mTotalCost;
    @BindView(R.id.totalIncome) TextView mTotalIncome;
    @BindView(R.id.itemTitleLayout) ItemTitleLayout mItemTitleLayout;
    @BindView(R.id.listUI) MeasuredListView mListUI;
    @BindView(R.id.bottomHintView) BottomHintView mBottomHintView;

    /**
     * Set when a request starts and cleared in both callbacks, so loadData ignores calls from
     * onResume or the refresh event while a request is in flight.
     */
    private AtomicBoolean requesting = new AtomicBoolean(false);
    /**
     * Besides showing progress, this view gates the work: a request is sent only while it is
     * non-null, and the callbacks act only while it is non-null.
     */
    private GifView loadingView;

    private LedgersAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ledgers;
    }

    @Override
    protected void initView() {
        ((ImageView) findView(R.id.iv_title_right_1))
                .setImageResource(R.drawable.ledgers_info_about);
        ((TextView) findView(R.id.tv_title)).setText(R.string.ledgers_title);
        loadingView = (GifView) UiUtil.inflateLayout(R.layout.view_circle_loading);
        mItemTitleLayout.addContent(loadingView);
        loadingView.setVisibility(View.VISIBLE);

        String string = getString(R.string.ledgers_hint_risk);
        // The last two arguments are start and end indices covering the last four characters of
        // the hint; for a 20-character string they are 16 and 20.
        mBottomHintView.setHint(this, string, string.length() - 4, string.length());
        adapter = new LedgersAdapter(this);
        mListUI.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means returning from the add or search flow shows up-to-date
        // totals and entries.
        loadData();
        TrackManager.logAccess(Track.trackFundNotebookListPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        TrackManager.logClose(Track.trackFundNotebookListPath);
    }

    private void loadData() {
        if (requesting.get())
            return;
        requesting.getAndSet(true);
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            NetManager.request(String.format(
                    URLConstant.ACTION_URL_FORMAT, "fundBookHomePage"), new HashMap(), new IRequestCallback<LesgersBean>() {
                @Override
                public void onFailure(Exception e) {
                    requesting.getAndSet(false);
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        if(e != null && !TextUtils.isEmpty(e.getMessage())) {
                            UiUtil.showToast(e.getMessage());
                        }
                        // Every failure ends the screen after the toast, including a parse failure
                        // passed on from onSuccess.
                        finish();
                    }
                }

                @Override
                public void onSuccess(LesgersBean bean) {
                    requesting.getAndSet(false);
                    if (loadingView != null) {
                        loadingView.setVisibility(View.GONE);
                        if (bean != null && bean.getData() != null) {
                            showData(bean.getData());
                        } else {
                            // A null bean or null data is treated as a failure, so it goes through
                            // the same toast-and-finish path.
                            onFailure(new RuntimeException("数据解析异常"));
                        }
                    }
                }
            });
        }
    }

    private void showData(LesgersBean.DataEntity entity) {
        // This returns without changes if the bound views are not available.
        if(mLayoutData == null)
            return;

        // This event is posted on every successful load, before the views are filled, whether or
        // not the book list is empty.
        EventManager.post(new HomeLedgerInfoRefreshEvent());
        mTotalAssets.setText(entity.getTotal_asset());
        mTotalCost.setText(entity.getTotal_cost());
        // Income goes through StringUtil.setIncomeText, while assets and cost are set as plain
        // text.
        StringUtil.setIncomeText(mTotalIncome, entity.getTotal_income());
        List<LesgersBean.DataEntity.BookListEntity> book_list = entity.getBook_list();
        if (book_list == null || book_list.size() == 0) {
            mLayoutNoData.setVisibility(View.VISIBLE);
            mLayoutData.setVisibility(View.GONE);
        } else {
            mLayoutNoData.setVisibility(View.GONE);
            mLayoutData.setVisibility(View.VISIBLE);
            adapter.setEntities(book_list);
        }
    }

    @Subscribe
    public void onEventWhenNeedRefreshData(LedgersListRefreshEvent event) {
        // An event with refresh false is ignored.
        if (event.refresh) {
            loadData();
        }
    }

    @OnClick({R.id.iv_title_left_1, R.id.iv_title_right_1, R.id.btn_add, R.id.btn_bottom_add})
    public void onClickOfBtns(View v) {
        switch (v.getId()) {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.iv_title_right_1:
                startActivityWithType(CommonWebByTypeActivity.class, "about_account_book");
                StatisticsManager.onEvent("LedgersAddUsage");
                break;
            case R.id.btn_add:
            case R.id.btn_bottom_add:
                // Both add buttons open the same fund search; only the track code and statistics
                // event differ: 13303 and "LedgersBottomAdd" for the bottom button, 13301 and
                // "LedgersMidAdd" for the other.
                Intent intent = new Intent(this, ClassifiedSearchActivity.class);
                intent.putExtra("KEY_TYPE", "fund");
                startActivity(intent);
                if (v.getId() == R.id.btn_bottom_add) {
                    TrackManager.logEvent(Track.trackCode13303);
                    StatisticsManager.onEvent("LedgersBottomAdd");
                } else {
                    TrackManager.logEvent(Track.trackCode13301);
                    StatisticsManager.onEvent("LedgersMidAdd");
                }
                break;
        }
    }

}
