/*
 * Shows a tab strip over a ViewPager and builds its pages lazily. One RoadShowColumnCommonFragment
 * is created per entry in titles. setupViews finds the indicator and pager, and loadTabs builds
 * the tabs on the first visible call after that. Tabs can be built from onViewCreated or from
 * setUserVisibleHint, whichever first sees the fragment visible with views ready, and topicDetail
 * keeps them from being built twice.
 */
package com.cyralor.ppw.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.RoadShowTopicDetailListBean;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RoadshowTitleFragment extends BaseFragment {

    /*
    * 滑动切换的标题
    * */
    private String[] titles = {"基础知识", "选购知识", "付款须知"};
    private ViewPager viewPager;

    /**
     * 切换显示
     */
    private MagicIndicator magicIndicator;
    private RoadShowTopicDetailListBean.DataBean topicDetail;
    /**
     * Set by setUserVisibleHint once the content view exists. While it is false, onViewCreated may
     * build the tabs.
     */
    private boolean viewReady;
    /**
     * Records that a visible load happened, so a hide only calls loadTabs after a matching show.
     */
    private boolean visibleLoaded;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_roadshow_title;
    }

    @Override
    protected void setupViews() {
        magicIndicator = (MagicIndicator) findView(R.id.magicIndicator);
        viewPager = (ViewPager) findView(R.id.vp);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both flags are reset to false on every create.
        initPointcuts();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Covers the case where the visible hint was set before the view existed, so
        // setUserVisibleHint could not build the tabs.
        if (!viewReady && getUserVisibleHint()) {
            loadTabs(true);
            visibleLoaded = true;
        }
        if (shouldRegisterEvents()) {
            EventManager.register(this);
        }

    }

    private void initPointcuts() {
        viewReady = false;
        visibleLoaded = false;
    }

    /**
     * A non-null topicDetail marks the tabs as built, so later calls do nothing. Nothing is built
     * until setupViews has set magicIndicator.
     */
    protected void loadTabs(boolean visible) {
        if (magicIndicator != null) {
            if (topicDetail == null) {
                // The new bean is only a marker, and no fields are set on it.
                RoadShowTopicDetailListBean.DataBean bean = new RoadShowTopicDetailListBean.DataBean();
                topicDetail = bean;
                UiUtil.showToast("可见，请求数据");
                IndicatorUtil.bindSelectableTitles(getActivity(), Arrays.asList(titles), magicIndicator, viewPager, 0);
                List<Fragment> list = new ArrayList<>();
                for (int i = 0; i < titles.length; i++) {

                    RoadShowColumnCommonFragment fragment = new RoadShowColumnCommonFragment();
                    list.add(fragment);
                }
                FragmentListAdapter adapter = new FragmentListAdapter(getChildFragmentManager(), list);
                viewPager.setAdapter(adapter);


            }


        }


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // While contentView is null, only super records the hint, and onViewCreated handles
        // loading later.
        if (contentView != null) {
            viewReady = true;
            if (isVisibleToUser) {
                loadTabs(true);
                visibleLoaded = true;
            } else {
                if (visibleLoaded) {
                    loadTabs(false);
                    visibleLoaded = false;
                }
            }
        }
    }


}
