/*
 * Shows a list of mechanism items and a block of profile paragraphs for the id string passed in
 * the fragment arguments. setupViews reads that id, and only when it is non-empty does it
 * configure the RecyclerView and start a request through AdministrantPresenter. The presenter
 * answers through the AdministrantView callbacks onAdministrantLoaded or onLoadError. These
 * callbacks switch ViewUtils states between the no-data layout and the scroll view. The error
 * state's retry button calls loadData again, which reuses the same presenter.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.EquityInvestmentProductRecordBean;
import com.cyralor.ppw.ui.adapter.EnquityInvestmentProductOrganizationContentAdapter;
import com.cyralor.ppw.ui.helper.AdministrantPresenter;
import com.cyralor.ppw.ui.helper.AdministrantView;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;

import java.util.List;

public class EquityInvestmentManagementOrganizationFragment extends BaseFragment implements AdministrantView {


    @BindView(R.id.tv_characters_intro)
    TextView tvCharactersIntro;
    @BindView(R.id.tv_characters_intro_info)
    TextView tvCharactersIntroInfo;
    @BindView(R.id.scroll)
    ScrollView mScroll;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Stores jump_data under "key_intent_jump_data", the key setupViews reads back. Because it
     * lives in the arguments Bundle, the id is still there when the system re-creates the
     * fragment.
     */
    public static EquityInvestmentManagementOrganizationFragment newInstance(String jump_data) {
        EquityInvestmentManagementOrganizationFragment fragment = new EquityInvestmentManagementOrganizationFragment();
        Bundle args = new Bundle();
        args.putString("key_intent_jump_data", jump_data);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.layout_no_data)
    LinearLayout layoutNoData;

    @BindView(R.id.rl_recyclerView)
    RelativeLayout rlRecyclerView;
    private AdministrantPresenter presenter;
    private String jumpData;
    private EnquityInvestmentProductOrganizationContentAdapter adapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_equity_investment_manager_organization;
    }

    @Override
    protected void setupViews() {
        // Requires arguments to be set, as newInstance does; getArguments() is dereferenced
        // without a check.
        jumpData = getArguments().getString("key_intent_jump_data");
        // With a null or empty id, nothing is configured or requested, so the layout stays as
        // inflated.
        if (!TextUtil.isEmptyOrNull(jumpData)) {
            initPointcuts();
            loadData();
        }
    }

    private void initPointcuts() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        // The adapter is only created here and is attached in onAdministrantLoaded. The host
        // activity must be a BaseActivity, or this cast throws.
        adapter = new EnquityInvestmentProductOrganizationContentAdapter((BaseActivity) getActivity());
    }


    private void loadData() {
        // The presenter is created once and then reused, so each retry from onLoadError sends a
        // new request through the same instance.
        if (null == presenter) {
            presenter = new AdministrantPresenter(this);
        }
        // Switches to state 0 before the request; the callbacks later move to 3 on success, 1 on
        // missing data or 2 on error.
        ViewUtils.showState(0, layoutNoData, mScroll);
        presenter.loadAdministrant(jumpData);

    }

    @Override
    public void onAdministrantLoaded(EquityInvestmentProductRecordBean bean) {
        // The callback can arrive after the view has gone. A null mScroll means the bindings are
        // not in place, so nothing is touched.
        if (isDetached() || isRemoving() || mScroll == null) {
            return;
        }
        if (bean != null && bean.getData() != null) {
            EquityInvestmentProductRecordBean.DataBean data = bean.getData();
            ViewUtils.showState(3, layoutNoData, mScroll);
            mRecyclerView.setAdapter(adapter);

            // An empty or null mechanism list hides the whole rlRecyclerView container rather than
            // showing an empty list.
            if (data.getMechanism_list() == null || data.getMechanism_list().size() == 0) {
                rlRecyclerView.setVisibility(View.GONE);
            } else {
                rlRecyclerView.setVisibility(View.VISIBLE);
                adapter.setItems(bean.getData().getMechanism_list());
            }
            List<String> profiles_list = data.getProfiles_list();
            if (profiles_list == null || profiles_list.size() == 0) {
                tvCharactersIntroInfo.setText("暂无数据");
            } else {
                // Each profile string is followed by two newlines. For example, ["A", "B"] becomes
                // "A\n\nB\n\n", so paragraphs are separated by a blank line and a trailing blank
                // is kept.
                StringBuilder sb = new StringBuilder();
                for (String str : profiles_list) {
                    sb.append(str).append("\n\n");
                }
                tvCharactersIntroInfo.setText(sb.toString());
            }

        } else {
            // A null bean or null data shows state 1 with the hint_no_data string.
            ViewUtils.showStateWithText(1, layoutNoData, mScroll, UiUtil.getString(R
                    .string.hint_no_data));
        }
    }

    @Override
    public void onLoadError(String msg) {
        if (isDetached() || isRemoving() || mScroll == null) {
            return;
        }
        // A toast appears only for a non-empty message. Retry re-runs loadData, which resets to
        // state 0 before requesting again.
        if (!TextUtil.isEmptyOrNull(msg)) UiUtil.showToast(msg);
        ViewUtils.showStateWithRetry(2, layoutNoData, mScroll, v -> loadData());
    }

}
