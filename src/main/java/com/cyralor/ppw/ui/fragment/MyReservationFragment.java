/*
 * Shows one type of reservation in a pull-to-refresh list, loaded 30 rows per page from
 * MY_RESERVATION_LIST. setupViews reads the type and builds the adapter, the empty view and the
 * state helper. It starts in the loading state without sending any request; the first request
 * comes from setPageTitle or a refresh gesture. onRefresh and onLoadMore only move the page
 * counter and call initPointcuts, whose callback replaces the items for page 1, appends them for
 * later pages, and switches the state helper between empty, normal and error.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BasePagerFragment;
import com.cyralor.ppw.bean.MyReservationBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.event.MessageEvent2;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.MyReservationListAdapter;
import com.cyralor.ppw.util.LogUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of reservations of one type, TYPE_ACTIVE or TYPE_EXPIRED, which is sent to the server
 * as flag. Create it through newInstance, because setupViews throws when no type was given.
 */
public class MyReservationFragment extends BasePagerFragment implements OnLoadMoreListener, OnRefreshListener {

    /**
     * Bundle key under which newInstance stores the type and setupViews reads it back.
     */
    private static final String ARG_KEY = "KEY_PARAM";

    public static final int TYPE_ACTIVE = 0;
    public static final int TYPE_EXPIRED = 1;

    /**
     * -1 means no type was given. setupViews rejects only this value, so any other int is sent to
     * the server unchanged.
     */
    private int flag = -1;
    /**
     * 1-based number of the page last requested. The failure callback rolls it back when a later
     * page fails.
     */
    private int page = 1;

    private StateViewHelper stateViewHelper;
    private MyReservationListAdapter adapter;

    @BindView(R.id.layoutRefresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.listUI)
    RecyclerView mListUI;

    public static MyReservationFragment newInstance(int type) {
        MyReservationFragment fragment = new MyReservationFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_KEY, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_my_reservation;
    }

    @Override
    protected void setupViews() {
        if (getArguments() != null) {
            flag = getArguments().getInt(ARG_KEY, -1);
        }
        // Rejecting -1 covers both a missing Bundle and a Bundle without the key, because getInt
        // falls back to -1.
        if (flag == -1) {// 检查参数必须
            throw new IllegalArgumentException("参数类型必须指定范围内的类型!");
        }

        mListUI.setLayoutManager(new LinearLayoutManager(getContext()));
        mListUI.setAdapter(adapter = new MyReservationListAdapter(((BaseActivity) getActivity())));

        View emptyView = UiUtil.inflateLayoutFrom(getContext(), R.layout.layout_my_reservation_empty_view);
        TextView hintText = emptyView.findViewById(R.id.hintText);
        // The word 产品 is shown in the accent color. Tapping the hint posts FRAGMENT_MAIN_PRODUCT
        // and closes every activity except the root.
        hintText.setText(TextUtil.highlightText("暂无预约，去看看产品", UiUtil.getColor(R.color.accent), "产品"));
        hintText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventManager.post(new MessageEvent2("FRAGMENT_MAIN_PRODUCT"));
                MyApp.getInstance().finishAllActivitiesExceptRoot();
            }
        });
        // The cast requires the root view of fragment_my_reservation to be a FrameLayout, since
        // the helper shows its loading, empty and error views inside it.
        stateViewHelper = new StateViewHelper((FrameLayout) getContentView());
        stateViewHelper.setEmptyView(emptyView).stateLoading();

        mLayoutRefresh.setOnRefreshListener(this);
        mLayoutRefresh.setOnLoadMoreListener(this);
    }


    /**
     * The title is ignored: the call only triggers a reload from page 1. Before the views are
     * bound, mLayoutRefresh is null and nothing happens.
     */
    @Override
    public void setPageTitle(String title) {
        if (mLayoutRefresh != null) {
            onRefresh(mLayoutRefresh);
        }
    }


    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clearing the no-more-data flag lets load-more work again after an earlier empty page had
        // turned it off.
        mLayoutRefresh.setNoMoreData(false);
        page = 1;
        initPointcuts();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter is raised before the request. If the request fails, the callback lowers it
        // again: a failed page 3 leaves page at 2, so the next load-more asks for page 3 again.
        page++;
        initPointcuts();
    }

    private void initPointcuts() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        params.put("rows", "30");
        params.put("flag", String.valueOf(flag));
        // Both callbacks check mLayoutRefresh first, because once unbind has cleared the views, a
        // late response must not touch them.
        HttpManager.request(ApiUrls.MY_RESERVATION_LIST, params, new ResponseCallback() {

            @Override
            public void onSuccess(Object responseBean) {
                handleData((MyReservationBean) responseBean);
            }

            @Override
            public void onFailure(Exception e) {
                if (mLayoutRefresh != null) {
                    // Both are finished because the callback cannot tell whether a refresh or a
                    // load-more started the request.
                    mLayoutRefresh.finishRefresh();
                    mLayoutRefresh.finishLoadMore();
                    UserUtils.showThrowableMessage(e);
                    if (page == 1) {
                        // handleData(null) ends with an empty list and shows the empty state,
                        // because the null bean throws inside its try and is logged. stateError
                        // then replaces that state, and tapping reload runs onRefresh.
                        handleData(null);
                        stateViewHelper.onReloadClickListener(v -> onRefresh(mLayoutRefresh)).stateError();
                    } else {
                        page--;
                    }
                }
            }

            public void handleData(MyReservationBean responseBean) {
                if (mLayoutRefresh != null) {
                    mLayoutRefresh.finishRefresh();
                    mLayoutRefresh.finishLoadMore();

                    // A null anywhere along getData().getList() throws here and is caught, leaving
                    // the list empty. A malformed reply is therefore treated like a page with no
                    // rows.
                    List list = new ArrayList<>();
                    try {
                        list.addAll(responseBean.getData().getList());
                    } catch (Exception e) {
                        LogUtils.e(TAG, e.getMessage());
                    }
                    // Page 1 replaces the items and picks the empty or normal state. A later page
                    // appends its rows; an empty later page turns off load-more until the next
                    // refresh.
                    if (page == 1) {
                        if (list.size() == 0) {
                            stateViewHelper.stateEmpty();
                        } else {
                            stateViewHelper.stateNormal();
                            adapter.setItems(list);
                        }
                    } else {
                        if (list.size() == 0) {
                            mLayoutRefresh.setNoMoreData(true);
                        } else {
                            adapter.addItems(list);
                        }
                    }
                }
            }
        });
    }
}
