/*
 * Shows the user's reservations in two fixed tabs, each a MyReservationFragment built with a
 * different argument. initData sets up the title, back button and indicator, registers a fragment
 * lifecycle callback, then installs the pager adapter. The callback and adapter share
 * fragmentIndex and pagerAdapter: each fragment that reaches activity-created advances the counter
 * and clears the page title of the adapter fragment at that index. onDestroy unregisters the
 * callback.
 */
package com.cyralor.ppw.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BasePagerFragment;
import com.cyralor.ppw.ui.fragment.MyReservationFragment;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.magicindicator.MagicIndicator;
import com.cyralor.ppw.view.magicindicator.IndicatorUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyReservationActivity extends BaseActivity {

  /**
   * Tab order matches the adapter: index 0 is built with argument 1, index 1 with argument 0.
   */
  private static final List<String> tabTitles = Arrays.asList("已回访", "未回访");

  @BindView(R.id.tv_title)
  TextView mTitle;
  @BindView(R.id.indicator)
  MagicIndicator mIndicator;
  @BindView(R.id.tabsContainer)
  ViewPager mTabsContainer;

  private ReservationPagerAdapter pagerAdapter;
  /**
   * Counts fragments that have reached activity-created; after both tabs it reaches 2.
   */
  private int fragmentIndex = 0;
  private FragmentManager.FragmentLifecycleCallbacks lifecycleCallbacks = new FragmentManager.FragmentLifecycleCallbacks() {
    @Override
    public void onFragmentActivityCreated(FragmentManager fm, Fragment f, Bundle savedInstanceState) {
      // pagerAdapter is set in initData before any fragment is attached, so it is not null here;
      // for example, the first callback clears index 0 and leaves the counter at 1.
      pagerAdapter.getFragment(fragmentIndex++).setPageTitle(null);
    }
  };

  @Override
  protected int getLayoutId() {
    return R.layout.activity_my_reservation;
  }

  @Override
  protected void initData() {
    mTitle.setText("我的预约");
    findView(R.id.iv_title_left_1).setOnClickListener(v -> finish());
    IndicatorUtil.initFixedIndicator(this,
        tabTitles,
        mIndicator,
        mTabsContainer,
        UiUtil.dp2px(10.0F),
        true);

    FragmentManager fm = getSupportFragmentManager();
    // Non-recursive, so only fragments of this activity's manager fire the callback, not their
    // child fragments.
    fm.registerFragmentLifecycleCallbacks(lifecycleCallbacks, false);

    // A limit of 2 keeps both tabs created and retained.
    mTabsContainer.setOffscreenPageLimit(tabTitles.size());
    mTabsContainer.setAdapter(pagerAdapter = new ReservationPagerAdapter(getSupportFragmentManager()));
  }

  @Override
  protected void onDestroy() {
    ViewPager vp = mTabsContainer;
    if (vp != null) {
      vp.clearOnPageChangeListeners();
    }
    FragmentManager fm = getSupportFragmentManager();
    fm.unregisterFragmentLifecycleCallbacks(lifecycleCallbacks);
    super.onDestroy();
  }

  class ReservationPagerAdapter extends FragmentPagerAdapter {

    /**
     * Built eagerly in the constructor; getItem returns these instances instead of creating new
     * ones.
     */
    private List<BasePagerFragment> fragments = new ArrayList<>();

    @Override
    public Fragment getItem(int position) {
      // FragmentPagerAdapter asks for an item only when no fragment for that position is in the
      // manager yet.
      return getFragment(position);
    }

    ReservationPagerAdapter(FragmentManager fm) {
      super(fm);
      fragments.clear();
      fragments.add(MyReservationFragment.newInstance(1));
      fragments.add(MyReservationFragment.newInstance(0));
    }

    public BasePagerFragment getFragment(int position) {
      return fragments.get(position);
    }

    @Override
    public int getCount() {
      return fragments.size();
    }
  }
}
