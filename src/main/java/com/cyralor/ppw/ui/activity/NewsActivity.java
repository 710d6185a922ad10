/*
 * Screen that loads a list of news columns through NewsTypeTabPresenter and shows one NewsFragment
 * per column in a swipeable ViewPager, with a scrollable title indicator kept in step with it.
 * initData shows the loading state and starts the request; the presenter then calls back either
 * showNewsTypes or showError. A successful load builds the fragment list, the indicator titles and
 * the pager adapter from the same column list, so all three share one order and size. showError
 * offers a retry that runs the same load again, and onDestroy releases the presenter.
 */
package com.cyralor.ppw.ui.activity;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.NewsTypeTabBean;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.fragment.NewsFragment;
import com.cyralor.ppw.ui.helper.NewsTypeTabPresenter;
import com.cyralor.ppw.ui.helper.NewsTypeTabCallback;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtils;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity implements NewsTypeTabCallback
{
    @BindView(R.id.iv_title_left_1)
    ImageView ivTitleLeft1;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.vp)
    ViewPager vp;
    /**
     * Built in createFragments; the pager adapter and the page listener both index into it by page
     * position, so it must match the column list item for item.
     */
    private List<NewsFragment> fragments;
    private NewsTypeTabPresenter presenter;
    @BindView(R.id.layout_no_data)
    View mLayoutNoDataView;
    @BindView(R.id.layout_date)
    LinearLayout mLayoutDate;
    /**
     * Key of the first column, given to every fragment next to that fragment's own key.
     */
    private
    String columnKey;

    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_new_news;
    }

    @Override
    protected void initData()
    {
        // Shows the pre-load state before the request starts; the retry handler in showError sets
        // the same state again.
        ViewUtils.showState(0, mLayoutNoDataView, mLayoutDate);
        presenter = new NewsTypeTabPresenter(this);
        presenter.loadNewsTypes();
    }


    @Override
    public void showNewsTypes(NewsTypeTabBean newsTypeTabBean)
    {
        // The presenter may call back after the activity is closing or its views have been
        // unbound, so the callback is dropped in that case.
        if (isDestroyed() || isFinishing() || vp == null) return;

        // A missing response, data block or list, or an empty list, all lead to the state-1 view
        // and no pages.
        if (newsTypeTabBean == null || newsTypeTabBean.getData() == null || newsTypeTabBean.getData()
                .getList() == null || newsTypeTabBean
                .getData().getList().size() == 0)
        {
            ViewUtils.showState(1, mLayoutNoDataView, mLayoutDate);
            return;
        }
        ViewUtils.showState(3, mLayoutNoDataView, mLayoutDate);

        final List<NewsTypeTabBean.DataBean.ListBean> list = newsTypeTabBean.getData().getList();
        createFragments(list);
        // Titles come from the same list as the fragments, so indicator tab i and pager page i
        // refer to the same column.
        IndicatorUtil
                .bindScrollableHighlightedTitles(this, getTitles(list), magicIndicator, vp, UiUtil.dpToPx(25.0F));
        vp.setAdapter(new NewsPagerAdapter(getSupportFragmentManager()));
        // The limit equals the page count, so every column's fragment is kept alive instead of
        // being recreated while swiping.
        vp.setOffscreenPageLimit(newsTypeTabBean.getData().getList().size());
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener()
        {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
            {

            }

            @Override
            public void onPageSelected(int position)
            {
                // Only the first seven positions send a tracking event, whose id comes from
                // code118001 combined with the position; for example, page 2 uses code118001 + 2.
                if (position < 7)
                    TrackManager.addEvent(AppRoutes.code118001 + position);
                // list and fragments share an index, so the selected page's column also picks the
                // matching fragment.
                NewsTypeTabBean.DataBean.ListBean bean = list.get(position);
                if (bean != null)
                {
                    fragments.get(position).setPageTitle(bean.getColumn_key());
                    setTitle("资讯研报-" + bean.getColumn_title());
                }
            }

            @Override
            public void onPageScrollStateChanged(int state)
            {

            }
        });
    }

    private void createFragments(List<NewsTypeTabBean.DataBean.ListBean> list)
    {
        fragments = new ArrayList<>();
        for (int i = 0; i < list.size(); i++)
        {
            NewsTypeTabBean.DataBean.ListBean bean = list.get(i);
            // Only the first pass stores columnKey, so with columns keyed A, B, C the fragments
            // get (A,A), (A,B), (A,C).
            if (i == 0)
            {
                columnKey = bean.getColumn_key();
            }
            fragments.add(NewsFragment.newInstance(columnKey, bean.getColumn_key()));
        }
    }


    @Override
    public void showError(String message)
    {
        // Same late-callback guard as showNewsTypes; the view may already have been cleared by
        // unbinding.
        if (isDestroyed() || isFinishing() || mLayoutNoDataView == null) return;
        if (!TextUtil.isEmptyOrNull(message))
            UiUtil.showToast(message);

        ViewUtils.showStateWithRetry(2, mLayoutNoDataView, mLayoutDate,
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The retry shows the loading state again before asking the presenter for
                        // a new load.
                        ViewUtils.showState(0, mLayoutNoDataView, mLayoutDate);
                        if (presenter != null)
                        {
                            presenter.loadNewsTypes();
                        }
                    }
                });

    }

    /**
     * Serves the fragments built in createFragments; it reads the field each time, so it relies on
     * createFragments having run before the adapter is set.
     */
    private class NewsPagerAdapter extends FragmentPagerAdapter
    {
        NewsPagerAdapter(FragmentManager fm)
        {
            super(fm);
        }

        @Override
        public Fragment getItem(int position)
        {
            return fragments.get(position);
        }

        @Override
        public int getCount()
        {
            return fragments.size();
        }
    }

    /**
     * Both the back icon and the search icon go to this one handler, and the view id picks the
     * action.
     */
    @OnClick({R.id.iv_title_left_1, R.id.iv_search})
    public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.iv_title_left_1:
                finish();
                break;
            case R.id.iv_search:
                TrackManager.addEvent(AppRoutes.code116000);
                // The search screen is opened with the argument "article".
                openActivity(SearchActivity.class, "article");
                break;
            default:
                break;
        }

    }

    private List<String> getTitles(List<NewsTypeTabBean.DataBean.ListBean> list)
    {
        List<String> titles = new ArrayList<>();
        for (NewsTypeTabBean.DataBean.ListBean bean : list)
        {
            titles.add(bean.getColumn_title());
        }
        return titles;
    }

    @Override
    protected void onDestroy()
    {
        // The presenter is released before the base class finishes teardown.
        if (presenter != null)
        {
            presenter.release();
        }
        super.onDestroy();
    }
}
