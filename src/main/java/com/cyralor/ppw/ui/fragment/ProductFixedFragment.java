/*
 * Shows a two-tab pager of product lists. setupViews binds the titles from a string array to the
 * indicator at once, then fills the pager 30 ms later on the main thread with list fragments for
 * types 3 and 2. selectPage can switch tabs only after that delayed step has added the pages.
 */
package com.cyralor.ppw.ui.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.ui.adapter.FragmentListAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ProductFixedFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.magicIndicator)
    MagicIndicator magicIndicator;

    /**
     * Titles are read when the fragment object is constructed. Their order must match the pages
     * added in setupViews: index 0 is type 3 and index 1 is type 2.
     */
    private List<String> types = Arrays.asList(UiUtil.getStringArray(R.array.product_fixed_types));
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_product_fixed;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    protected void setupViews() {
        IndicatorUtil.bindAdjustableTitles(getActivity(), types, magicIndicator, viewPager, UiUtil.dpToPx(19.0F), false);

        // For about 30 ms after setupViews the titles exist but fragments is still empty, which is
        // why selectPage checks its size.
        UiUtil.postDelayedOnMain(() -> {
            fragments.add(ProductListFragment.newInstance(3));
            fragments.add(ProductListFragment.newInstance(2));

            viewPager.setAdapter(new FragmentListAdapter(getChildFragmentManager(), fragments));
            // An offscreen limit equal to the page count keeps both pages alive, so swiping does
            // not recreate them.
            viewPager.setOffscreenPageLimit(fragments.size());
            viewPager.setCurrentItem(0);
        }, 30L);
    }


    /**
     * @param index 页面下标，仅0或1有效
     */
    public void selectPage(final int index) {
        // The bound 2 is fixed to the two pages added above; out-of-range indexes and calls made
        // before binding or before the delayed step are ignored.
        if (index >= 0 && index < 2 && viewPager != null && fragments.size() > 0) {
            viewPager.setCurrentItem(index);
        }
    }
}
