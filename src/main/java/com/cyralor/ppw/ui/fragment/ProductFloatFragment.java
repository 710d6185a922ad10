/*
 * Hosts two product list pages, types 0 and 1, in a pager with a tab indicator and a filter
 * control. A filter change jumps the pager to the chosen page and posts a PagingEvent carrying the
 * page and sub-item. A page change posts an EmptyEvent2, records a tracking code, sets the
 * activity title and moves the filter's left selection to match. The filter popup's visibility
 * shows or hides a mask view.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.event.PagingEvent;
import com.cyralor.ppw.event.EmptyEvent2;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.InvestFilterLayoutView;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 浮动产品，阳光私募、股权投资主页面
 */
@SuppressWarnings("WeakerAccess")
public class ProductFloatFragment extends BaseFragment {

    @BindView(R.id.ll_right_filter_layout)
    View llRightFilterLayout;
    @BindView(R.id.btn_filter)
    InvestFilterLayoutView investFilterLayoutView;
    @BindView(R.id.layout_mask)
    View mMaskLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator_float)
    MagicIndicator magicIndicator;

    /**
     * Title order must match the page order below: 0 is the first list page and 1 the second.
     */
    private List<String> types = Arrays.asList(UiUtil.getStringArray(R.array.product_float_types));
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_product_float;
    }

    @Override
    protected void setupViews() {
        // filterListener is a field initializer, so it is already set when setupViews runs.
        investFilterLayoutView.setFilterListener(filterListener);

        IndicatorUtil.bindAdjustableTitles(getActivity(), types, magicIndicator, viewPager, UiUtil.dpToPx(19.0F), false);

        // Page indexes 0 and 1 are the same numbers that selectPage, the tracking code and the
        // title strings below depend on.
        fragments.add(ProductListFragment.newInstance(0));
        fragments.add(ProductListFragment.newInstance(1));

        viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
        viewPager.setOffscreenPageLimit(fragments.size());
        // The listener is added before setCurrentItem, and every later page change keeps the
        // title, tracking and filter state in step.
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setCurrentItem(0);
    }

    public int getCurrentPage() {
        // Returns 0, the first page, before the views are bound or after unbind.
        return viewPager != null ? viewPager.getCurrentItem() : 0;
    }

    /**
     * @param index 0代表阳光私募，1代表股权投资
     */
    public void selectPage(final int index) {
        if (index >= 0 && index < 2 && viewPager != null && fragments.size() > 0) {
            viewPager.setCurrentItem(index);
        }
    }

    private InvestFilterLayoutView.FilterListener filterListener = new InvestFilterLayoutView.FilterListener() {
        @Override
        public void onFilterChanged(int page, int pageItem) {
            // If page differs from the current item, this change runs
            // pageChangeListener.onPageSelected, which moves the filter's left position back to
            // the same page.
            viewPager.setCurrentItem(page);
            EventManager.post(new PagingEvent(page, pageItem));
        }

        @Override
        public void onPopupVisibilityChanged(boolean isMaskShow) {
            // mMaskLayout is null before binding and after unbind, so a popup callback in either
            // window does nothing.
            if (null != mMaskLayout) {
                mMaskLayout.setVisibility(isMaskShow ? View.VISIBLE : View.GONE);
            }
        }
    };

    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            EventManager.post(new EmptyEvent2());
            // Only positions 0 and 1 are tracked; the code is formed from AppRoutes.code119008 and
            // position, so page 1 uses code119008 + 1.
            if (position >= 0 && position < 2) {
                TrackManager.addEvent(AppRoutes.code119008 + position);
            }
            if (getActivity() != null) {
                // Positions 0 and 1 get their page-specific titles; any other position falls back
                // to the generic title.
                getActivity().setTitle(position == 0 ? "主页-在售-阳光私募" : position == 1 ? "主页-在售-股权投资" : "主页-在售");
            }
            investFilterLayoutView.setLeftPosition(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

}
