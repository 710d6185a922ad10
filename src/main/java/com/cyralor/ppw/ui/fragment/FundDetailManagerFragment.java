/*
 * Shows the managers of one fund, with the fund id taken from the arguments built by newInstance.
 * initData sets up a vertical RecyclerView with a FundManagerListAdapter and creates a
 * FundManagerHelper with the fragment as its view, loading only when an id exists. showManager
 * picks the layout from the result: a single non-null manager is shown by embedding
 * ManagerDetailBaseInfoFragment in a child container, while other non-empty results go to the list
 * adapter. showError offers a retry that reloads the same id.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.FundDetailManagerBean;
import com.cyralor.ppw.ui.adapter.FundManagerListAdapter;
import com.cyralor.ppw.ui.helper.FundManagerHelper;
import com.cyralor.ppw.ui.helper.FundManagerView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;

import java.util.List;

public class FundDetailManagerFragment extends BaseFragment implements FundManagerView {
    /**
     * Bundle key written by newInstance and read back in onCreate.
     */
    private static final String ARG_FUND_ID = "arg_fund_id";

    @BindView(R.id.layout_data) View mLayoutData;
    @BindView(R.id.layout_no_data) View mLayoutNoDataView;
    @BindView(R.id.layout_data_list) RecyclerView mLayoutListRecyclerView;
    @BindView(R.id.layout_data_fragment) View mLayoutSingleDetail;
    private String fundId;
    private FundManagerListAdapter adapter;
    private FundManagerHelper helper;

    public static FundDetailManagerFragment newInstance(String fundId) {
        FundDetailManagerFragment fragment = new FundDetailManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_FUND_ID, fundId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            fundId = getArguments().getString(ARG_FUND_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_manager;
    }

    @Override
    protected void initData() {
        // The adapter is attached before any load starts, so showManager only has to hand it data.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutListRecyclerView.setLayoutManager(layoutManager);

        adapter = new FundManagerListAdapter();
        mLayoutListRecyclerView.setAdapter(adapter);

        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);
        // The helper is created even when fundId is empty, unlike in the company fragment, so the
        // retry listener and onDestroy always find one.
        helper = new FundManagerHelper(this);

        if (TextUtils.isEmpty(fundId)) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData,
                    UiUtil.getString(R.string.fund_hint_nodata));
        } else {
            helper.loadManager(fundId);
        }
    }

    @Override
    public void showError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            UiUtil.showToast(msg);
        }
        ViewUtil.setViewState(2, mLayoutNoDataView, mLayoutData,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        helper.loadManager(fundId);
                    }
                });
    }

    @Override
    public void showManager(FundDetailManagerBean bean) {
        boolean isOnlyOneItem = false;
        List<FundDetailManagerBean.ListEntity> data = bean.getList();

        // A null or empty list shows the no-data state and stops here.
        if (data == null || data.size() == 0) {
            ViewUtil.setViewState(1, mLayoutNoDataView, mLayoutData);
            return;
        } else {
            ViewUtil.setViewState(3, mLayoutNoDataView,
                    mLayoutData);
            int size = data.size();

            // With exactly one manager, the single-detail container is shown and the list hidden.
            // Any larger count shows the list instead.
            mLayoutListRecyclerView.setVisibility(size == 1 ? View.GONE : View.VISIBLE);
            mLayoutSingleDetail.setVisibility(size == 1 ? View.VISIBLE : View.GONE);

            // If the single entry is null, isOnlyOneItem stays false and the one-element list is
            // passed to the adapter, while the list view stays hidden.
            if (size == 1 && data.get(0) != null) {
                isOnlyOneItem = true;
            }
        }

        if (isOnlyOneItem) {
            FragmentManager manager = getChildFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            ManagerDetailBaseInfoFragment infoFragment = ManagerDetailBaseInfoFragment.newInstance(data.get(0).getManager_id());
            transaction.replace(R.id.layout_data_fragment, infoFragment);
            // replace swaps out any detail fragment added by an earlier load.
            // commitAllowingStateLoss lets the commit go through even after the activity's state
            // has been saved, where commit() would throw.
            transaction.commitAllowingStateLoss();
        } else {
            adapter.setData(data);
        }
    }

    @Override
    public void onDestroy() {

        // The view is detached and the reference dropped so a retry cannot reach a destroyed
        // fragment through this helper.
        if (helper != null) {
            helper.detachView();
            helper = null;
        }
        super.onDestroy();
    }
}
