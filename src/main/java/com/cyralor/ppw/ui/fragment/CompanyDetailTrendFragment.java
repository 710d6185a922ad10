/*
 * Loads and charts trend data for one company. newInstance stores the id and name in the
 * arguments. setupViews reads them back and posts one request. A successful response draws the
 * chart or hides the area when there are no dates. A failure shows an error view whose reload
 * repeats the same request. A click on the detail view opens a full-screen activity, and only once
 * trendData has been filled.
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.CompanyDetailTrendBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.ui.activity.CompanyDetailTrendShowActivity;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.chartwrap.TrendChartLayoutView;

import java.util.LinkedHashMap;
import java.util.Map;

public class CompanyDetailTrendFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Bundle keys written by newInstance and read back in setupViews.
     */
    private static String idKey = "KEY_PARAM_ID";
    private static String nameKey = "KEY_PARAM_NAME";

    private FrameLayout contentLayout;
    private TrendChartLayoutView trendChart;

    private StateViewHelper stateHelper;

    private String companyId;
    private String companyName;

    private CompanyDetailTrendBean.DataBean trendData;

    public static Fragment newInstance(String companyId, String companyName) {
        CompanyDetailTrendFragment fragment = new CompanyDetailTrendFragment();
        Bundle args = new Bundle();
        args.putString(idKey, companyId);
        args.putString(nameKey, companyName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Opts out of the base class's event registration and ButterKnife binding. Views are fetched
     * with findView in setupViews instead.
     */
    @Override
    protected boolean shouldRegisterEvents() {
        return false;
    }

    @Override
    protected boolean shouldBindButterKnife() {
        return false;
    }

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_company_detail_trend;
    }

    @Override
    protected void setupViews() {
        contentLayout = (FrameLayout) findView(R.id.mLayoutTrendContent);
        trendChart = (TrendChartLayoutView) findView(R.id.mTrendChart);
        findView(R.id.mTrendChartDetail).setOnClickListener(this);

        // Wraps contentLayout so a failed load can swap in the error view with a reload action.
        stateHelper = new StateViewHelper(contentLayout);

        Bundle args = getArguments();
        // Without a non-empty id the trend area is hidden and no request is made. companyName is
        // read only together with a valid id.
        if (args != null && !TextUtils.isEmpty(args.getString(idKey))) {
            companyId = args.getString(idKey);
            companyName = args.getString(nameKey);
            // Handed to UiUtil.postOnMain rather than called inline.
            UiUtil.postOnMain(() -> loadTrendData());
        } else {
            contentLayout.setVisibility(View.GONE);
        }
    }

    private void loadTrendData() {
        Map<String, String> params = new LinkedHashMap<>();
        params.put("company_id", companyId);
        params.put("interface_type", "trend");

        HttpManager.post(ApiUrls.companyTrend, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object o) {
                onTrendDataLoaded((CompanyDetailTrendBean) o);
            }

            @Override
            public void onFailure(Exception e) {
                UserUtils.showThrowableMessage(e);
                if (contentLayout != null) {
                    // The reload listener calls loadTrendData again with the same companyId, so
                    // each retry sends a new request.
                    stateHelper.onReloadClickListener(v -> loadTrendData());
                    stateHelper.stateError();
                }
            }

            public void onTrendDataLoaded(CompanyDetailTrendBean bean) {
                // A null or dataless response goes down the failure path by calling onFailure with
                // a null exception.
                if (contentLayout == null || bean == null || bean.getData() == null) {
                    onFailure(null);
                    return;
                }
                trendData = bean.getData();
                // An empty date list hides the whole area instead of drawing an empty chart.
                // trendData is still stored, so the detail click still opens the activity.
                if (trendData.getDate_arr() == null || trendData.getDate_arr().size() == 0) {
                    contentLayout.setVisibility(View.GONE);
                } else {
                    contentLayout.setVisibility(View.VISIBLE);
                    trendChart.setDataBean(trendData, false);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Clicks before data arrives do nothing. Afterwards the activity gets the id, the name as
        // its title and the data bean, and a tracking event is logged.
        if (trendData != null) {
            Intent intent = new Intent(getActivity(), CompanyDetailTrendShowActivity.class);
            intent.putExtra("id", companyId)
                    .putExtra("title", companyName)
                    .putExtra("data", trendData);
            startActivity(intent);
            TrackManager.addEvent(AppRoutes.code103005);
        }
    }
}
