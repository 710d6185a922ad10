/*
 * Shows a vertical block made of a divider and a paged ad banner with an indicator. setDataList
 * copies the ads and builds an adapter that offers an endless run of pages by wrapping indices
 * into the list. When there are at least two ads, it starts a self-reposting task that advances
 * one page every four seconds. Window visibility changes stop and restart that task. Tapping a
 * page passes the ad's route fields to AuthDialogHelper and records a tracking event.
 */
package com.cyralor.ppw.view.banner;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.HomeBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.view.ViewPagerScroller;
import com.cyralor.ppw.view.banner.indicator.BannerIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeADBanner extends LinearLayout {

    private ViewPager viewPager;
    private BannerIndicator indicator;

    /**
     * Runnable currently posted to advance the pager; onWindowVisibilityChanged sets it to null
     * when the window is hidden.
     */
    private AutoScrollTask scrollTask;

    private static final int AUTO_SCROLL_DELAY_MS = 4000;
    private List<HomeBean.DataBean.AdsenseListBean> adSenseList = new ArrayList<>();

    public HomeADBanner(@NonNull Context context) {
        this(context, null);
    }

    public HomeADBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeADBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setOrientation(VERTICAL);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Both layouts are inflated unattached and then added in order, so the divider sits above
        // the banner; the findViewById calls below search these children.
        addView(inflater.inflate(R.layout.view_divider_block, this, false));
        addView(inflater.inflate(R.layout.banner_home_ad, this, false));

        viewPager = findViewById(R.id.mViewPager);
        indicator = findViewById(R.id.mIndicactor);

        // Replace the ViewPager's scroller to slow down page switching
        try {
            // Swaps in a ViewPagerScroller through the private field "mScroller"; if the field is
            // missing or cannot be set, the exception is caught and the default scroller stays.
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            ViewPagerScroller viewPagerScroller = new ViewPagerScroller(getContext(), 1600);
            scroller.set(viewPager, viewPagerScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataList(List<HomeBean.DataBean.AdsenseListBean> list) {
        // The old list is cleared and any pending advance is cancelled before visibility is
        // decided, so an empty or null list leaves the banner hidden with no advance posted by
        // this call.
        adSenseList.clear();

        if (scrollTask != null) {
            removeCallbacks(scrollTask);
        }

        if (list == null || list.size() == 0) {
            setVisibility(View.GONE);
            return;
        } else {
            setVisibility(View.VISIBLE);
        }

        adSenseList.addAll(list);

        // A new adapter on each call makes the pager rebuild its pages from the new list; the
        // indicator is given the real ad count, not the adapter's page count.
        viewPager.setAdapter(new BannerPagerAdapter());
        indicator.setupWithViewPager(adSenseList.size(), viewPager);

        // A single ad is shown without auto-scrolling.
        if (adSenseList.size() > 1) {
            scrollTask = new AutoScrollTask();
            postDelayed(scrollTask, AUTO_SCROLL_DELAY_MS);
        }
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (adSenseList == null || adSenseList.size() < 2) {
            return;
        }
        if (visibility == VISIBLE) {
            // A task is created only when none is held, so repeated VISIBLE events do not post
            // duplicate advances.
            if (scrollTask == null) {
                scrollTask = new AutoScrollTask();
                postDelayed(scrollTask, AUTO_SCROLL_DELAY_MS);
            }
        } else {
            if (scrollTask != null) {
                removeCallbacks(scrollTask);
                scrollTask = null;
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // The very large count lets the user keep swiping forward; instantiateItem folds each
            // page index back into the list.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = ((ImageView) LayoutInflater.from(container.getContext())
                    .inflate(R.layout.banner_item_content_img, container, false));

            if (adSenseList.size() > 0) {
                // Example: with 3 ads, page 7 shows ad 7 % 3 = 1.
                position %= adSenseList.size();

                HomeBean.DataBean.AdsenseListBean bean = adSenseList.get(position);
                ImageLoader2.load(bean.getAd_image(), imageView, R.drawable.placeholder_home_rank_lrect);
                // content description的规范化(for android Talkback)
                imageView.setContentDescription(bean.getAd_title());
                // The bean rides on the view's tag so that one shared click listener can serve
                // every page.
                imageView.setTag(bean);
                imageView.setOnClickListener(clickListener);
            }

            container.addView(imageView);
            return imageView;
        }


        private View.OnClickListener clickListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                HomeBean.DataBean.AdsenseListBean tag = (HomeBean.DataBean.AdsenseListBean) v.getTag();
                if (tag != null) {
                    AuthDialogHelper.showHintMessage(tag.getRoute_port(), tag.getRoute_key());
                    TrackManager.addEvent(AppRoutes.code100037);
                }
            }
        };

    }

    private class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            try {
                if (viewPager != null && viewPager.getAdapter() != null) {
                    int posotion = viewPager.getCurrentItem();
                    // Example: current page 5 becomes 6; with the adapter's huge count, the modulo
                    // wraps to 0 only at the very end of the range.
                    posotion = (posotion + 1) % viewPager.getAdapter().getCount();
                    viewPager.setCurrentItem(posotion, true);
                    // The task reposts whatever the scrollTask field holds, so the loop runs until
                    // that runnable is removed from the queue.
                    HomeADBanner.this.postDelayed(scrollTask, AUTO_SCROLL_DELAY_MS);
                } else {
                    removeCallbacks(scrollTask);
                }
            } catch (Exception e) {
                // Any failure while advancing stops the loop by cancelling the pending repost.
                removeCallbacks(scrollTask);
                e.printStackTrace();
            }
        }
    }

}
