/*
 * Shows roadshow news as tabs. setupViews puts the state view into loading and asks the presenter
 * for the news types, which come back through showNewsTypes or showError. On success it creates
 * one NewsFragment per type, binds the titles to the indicator and gives the fragments to the
 * pager through NewsPagerAdapter. Selecting a page records a tracking event for the first seven
 * positions and passes the page's column key to its fragment. The presenter is released when the
 * view is destroyed.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.NewsTypeTabBean;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.helper.NewsTypeTabPresenter;
import com.cyralor.ppw.ui.helper.NewsTypeTabCallback;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 路演资讯
 *
 */
public class RoadShowNewsFragment extends BaseFragment implements NewsTypeTabCallback {

    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.content)
    FrameLayout content;

    private StateViewHelper stateViewHelper;
    private NewsTypeTabPresenter
            newsPresenter;
    /**
     * Index-aligned with the tab list of the last response; NewsPagerAdapter and the page listener
     * both read it by position.
     */
    private List<NewsFragment> newsFragments;
    /**
     * Column key of the first tab, passed to every NewsFragment.
     */
    private String firstColumnKey;

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_roadshow_news;
    }

    @Override
    protected void setupViews() {
        stateViewHelper = new StateViewHelper(content);
        stateViewHelper.stateLoading();
        newsPresenter = new NewsTypeTabPresenter(this);
        newsPresenter.loadNewsTypes();
    }

    @Override
    public void showNewsTypes(NewsTypeTabBean newsTypeTabBean) {
        // vp is null once the views are unbound, so late callbacks stop here.
        if (isRemoving() || isDetached() || vp == null) {
            return;
        }
        if (newsTypeTabBean == null || newsTypeTabBean.getData() == null || newsTypeTabBean.getData().getList() == null || newsTypeTabBean.getData().getList().size() == 0) {
            stateViewHelper.stateEmpty();
            return;
        }
        stateViewHelper.stateNormal();
        List<NewsTypeTabBean.DataBean.ListBean> tabs = newsTypeTabBean.getData().getList();
        // The fragments must exist before the adapter is set, because NewsPagerAdapter reads
        // newsFragments on demand.
        createNewsFragments(tabs);
        IndicatorUtil.bindLineWidthTitles(getContext(),
                extractTitles(tabs),
                magicIndicator,
                vp,
                UiUtil.dpToPx(30.0F));
        vp.setAdapter(new NewsPagerAdapter(getChildFragmentManager()));
        // Keeps every news page attached, one per tab.
        vp.setOffscreenPageLimit(newsTypeTabBean.getData().getList().size());

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 to 6 are tracked, with the event built from
                // AppRoutes.code118001 and the position.
                if (position < 7) {
                    TrackManager.addEvent(AppRoutes.code118001 + position);
                }

                // tabs and newsFragments come from the same list, so one position indexes both.
                NewsTypeTabBean.DataBean.ListBean listBean = tabs.get(position);
                if (listBean != null) {
                    newsFragments.get(position).setPageTitle(listBean.getColumn_key());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void showError(String errorMsg) {
        if (isRemoving() || isDetached() || vp == null) {
            return;
        }
        if (!TextUtil.isEmptyOrNull(errorMsg)) {
            UiUtil.showToast(errorMsg);
        }
        stateViewHelper.stateError();
        // Retry puts the state view back into loading before asking for the news types again.
        stateViewHelper.onReloadClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stateViewHelper.stateLoading();
                if (newsPresenter != null) {
                    newsPresenter.loadNewsTypes();
                }
            }
        });
    }

    /**
     * Pages come straight from newsFragments, so its size is the page count and the list must be
     * filled before this adapter is attached.
     */
    private class NewsPagerAdapter extends FragmentPagerAdapter {

        NewsPagerAdapter(FragmentManager mFragmentManager) {
            super(mFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return newsFragments.get(position);
        }

        @Override
        public int getCount() {
            return newsFragments.size();
        }
    }

    /**
     * firstColumnKey is set on the first pass, so every fragment receives it: keys a, b, c give
     * fragments built with (a, a), (a, b) and (a, c).
     */
    private void createNewsFragments(List<NewsTypeTabBean.DataBean.ListBean> beans) {
        newsFragments = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            NewsTypeTabBean.DataBean.ListBean listBean = beans.get(i);
            if (i == 0) {
                firstColumnKey = listBean.getColumn_key();
            }
            newsFragments.add(NewsFragment.newInstance(firstColumnKey,listBean.getColumn_key()));
        }
    }

    /**
     * Titles keep the order of the tabs, so title i labels page i.
     */
    private List<String> extractTitles(List<NewsTypeTabBean.DataBean.ListBean> list) {
        List<String> titles = new ArrayList<>();
        for (NewsTypeTabBean.DataBean.ListBean listBean : list) {
            titles.add(listBean.getColumn_title());
        }
        return titles;
    }

    @Override
    public void onDestroyView() {
        // Releases the presenter before the superclass tears down the view.
        if (newsPresenter != null) {
            newsPresenter.release();
        }
        super.onDestroyView();
    }
}
