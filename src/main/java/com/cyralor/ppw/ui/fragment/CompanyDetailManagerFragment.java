/*
 * Shows a company's fund managers, either as a scrolling list or, when there is exactly one, as
 * that manager's detail fragment embedded in place. initViews sets up the RecyclerView and its
 * adapter, then asks CompanyManagerHelper to load managers for the company id from the arguments.
 * The helper answers through showManagers or showError. Scrolling the list posts an event about
 * the bottom buttons, and onDestroy detaches the helper and drops it.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.CompanyDetailManagerBean;
import com.cyralor.ppw.event.BottomBtnsDisplayStateEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.CompanyManagerListAdapter;
import com.cyralor.ppw.ui.helper.CompanyManagerHelper;
import com.cyralor.ppw.ui.helper.CompanyManagerView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;

import java.util.List;

public class CompanyDetailManagerFragment extends BaseFragment implements CompanyManagerView {
    private static final String ARG_COMPANY_ID = "arg_company_id";

    private String companyId;
    private CompanyManagerHelper managerHelper;
    /**
     * Created in initViews before any load starts, so it exists by the time showManagers can
     * receive data.
     */
    private CompanyManagerListAdapter listAdapter;

    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.layout_data)
    View mLayoutData;
    @BindView(R.id.layout_data_list)
    RecyclerView mLayoutListRecyclerView;
    @BindView(R.id.layout_data_fragment)
    View mLayoutSingleDetail;

    public static CompanyDetailManagerFragment newInstance(String companyId) {
        CompanyDetailManagerFragment fragment = new CompanyDetailManagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COMPANY_ID, companyId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            companyId = getArguments().getString(ARG_COMPANY_ID);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_manager;
    }

    @Override
    protected void initViews() {
        // The adapter is attached before loading, so showManagers only needs to pass data to it.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mLayoutListRecyclerView.setLayoutManager(layoutManager);
        listAdapter = new CompanyManagerListAdapter();
        mLayoutListRecyclerView.setAdapter(listAdapter);

        ViewUtil.setViewState(0, mLayoutNoDataView, mLayoutData);

        // The helper is built before the id check, so it exists even when no load is started.
        managerHelper = new CompanyManagerHelper(this);

        if (TextUtils.isEmpty(companyId)) {
            ViewUtil.setViewStateWithHint(1, mLayoutNoDataView, mLayoutData, UiUtil.getString(R.string.company_hint_nodata));
        } else {
            managerHelper.loadManagers(companyId);

            // Each scroll of the list posts a BottomBtnsDisplayStateEvent carrying the
            // RecyclerView.
            mLayoutListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    // 以广播方式发送
                    EventManager.post(new BottomBtnsDisplayStateEvent(mLayoutListRecyclerView));
                }
            });
        }
    }

    @Override
    public void showError(String errorMsg) {
        // Ignores late callbacks once the fragment is being removed or is detached.
        if (isRemoving() || isDetached())
            return;
        if (!TextUtils.isEmpty(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }

        // The retry action repeats the load for the same companyId, which again ends in
        // showManagers or showError.
        ViewUtil.setViewStateWithRetry(2, mLayoutNoDataView, mLayoutData, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                managerHelper.loadManagers(companyId);
            }
        });
    }

    @Override
    public void showManagers(CompanyDetailManagerBean managerBean) {
        if (isRemoving() || isDetached())
            return;

        List<CompanyDetailManagerBean.ListEntity> managers = managerBean.getList();
        // A null or empty list switches to the no-data hint and leaves the list views as they
        // were.
        if (managers == null || managers.size() == 0) {
            ViewUtil.setViewStateWithHint(1, mLayoutNoDataView, mLayoutData, UiUtil.getString(R.string.company_hint_nodata));
        } else {
            ViewUtil.setViewState(3, mLayoutNoDataView, mLayoutData);

            int count = managers.size();
            // Visibility depends on the count: with 1 manager the list hides and the child
            // container shows, and with 2 or more it is the other way round.
            mLayoutListRecyclerView.setVisibility(count == 1 ? View.GONE : View.VISIBLE);
            mLayoutSingleDetail.setVisibility(count == 1 ? View.VISIBLE : View.GONE);
            if (count == 1 && managers.get(0) != null) {
                // Puts the single manager's detail fragment into the child container;
                // commitAllowingStateLoss avoids the exception a plain commit throws after the
                // state is saved, though the transaction may then be lost on restore.
                FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
                transaction.replace(R.id.layout_data_fragment, ManagerDetailBaseInfoFragment.newInstance(managers.get(0).getManager_id()));
                transaction.commitAllowingStateLoss();
            } else {
                // Any other case hands the whole list to the adapter.
                listAdapter.setData(managers);
            }
        }
    }

    @Override
    public void onDestroy() {
        if (managerHelper != null) {
            // Detaches this view from the helper and drops the reference, so the helper is not
            // used after destruction.
            managerHelper.detachView();
            managerHelper = null;
        }
        super.onDestroy();
    }
}
