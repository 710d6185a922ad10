/*
 * Shows a fixed vertical list of seven complaint category labels: setupViews builds the strings,
 * gives the bound RecyclerView a vertical linear layout and a DirectComplainListAdapter, then
 * hands the adapter the list.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.ui.adapter.DirectComplainListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 投诉建议列表
 */
public class DirectComplainListFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_direct_complain_list;
    }

    @Override
    protected void setupViews() {

        // The order of the adds is the order shown, and the list is built again on each setupViews
        // call.
        List<String> dataList = new ArrayList<>();
        dataList.add("广告");
        dataList.add("色情");
        dataList.add("违法-政治敏感内容");
        dataList.add("人身攻击");
        dataList.add("个人信息不真实");
        dataList.add("索取");
        dataList.add("其他");

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // The adapter takes a BaseActivity, so the hosting activity must be one or this cast
        // throws ClassCastException.
        DirectComplainListAdapter adapter = new DirectComplainListAdapter((BaseActivity) getActivity());
        mRecyclerView.setAdapter(adapter);

        adapter.setItems(dataList);
    }
}
