/*
 * Shows a banner carousel of images. The constructor inflates a layout holding a MyChildViewPager
 * and a BannerIndicator, and swaps the pager's scroller by reflection to get slower page
 * transitions. setDataList refills the list, sets a new adapter and, for two or more items, starts
 * a task that advances one page every 4000 ms and reposts itself. The adapter reports
 * Integer.MAX_VALUE pages and maps each position back into the list by modulo, so paging looks
 * endless. Tapping an image routes by the bean's port and key. setParentViewPager links an outer
 * pager so the inner pager can share drags with it.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.ProductBannerListBean;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.ViewSizeUtil;
import com.cyralor.ppw.view.banner.indicator.BannerIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class ProductTopBanner extends FrameLayout {

    /**
     * Auto-advance interval in milliseconds, used for the first post and for every repost.
     */
    private static final int AUTO_SCROLL_DELAY = 4000;

    private MyChildViewPager viewPager;
    private BannerIndicator indicator;
    private List<ProductBannerListBean> bannerList = new ArrayList<>();
    private AutoScrollTask autoScrollTask;
    private ScrollParentViewPager parentViewPager;

    public void setParentViewPager(ScrollParentViewPager parentViewPager) {
        this.parentViewPager = parentViewPager;
        // Must run after the constructor, which is where viewPager is assigned.
        viewPager.setViewPager(parentViewPager);
    }

    public ProductTopBanner(@NonNull Context context) {
        this(context, null);
    }

    public ProductTopBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProductTopBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.banner_product_insurance, this, true);
        viewPager = findViewById(R.id.mViewPager);
        indicator = findViewById(R.id.mIndicactor);

        // 滑动时间设置1600毫秒
        try {
            // Reads ViewPager's private field named mScroller; if the lookup or assignment throws,
            // the trace is printed and the default scroller stays.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            ViewPagerScroller mScroller = new ViewPagerScroller(getContext(), 1600);
            mField.set(viewPager, mScroller);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDataList(List<ProductBannerListBean> dataList) {
        // The old items are cleared and any pending task removed first, so repeated calls never
        // leave two auto-advance loops running.
        bannerList.clear();
        if (autoScrollTask != null) {
            removeCallbacks(autoScrollTask);
        }
        if (dataList == null || dataList.size() == 0) {
            // A null or empty list hides the whole banner.
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            bannerList.addAll(dataList);
            viewPager.setAdapter(new BannerPagerAdapter());
            // Passing the real item count lets a single-image banner give horizontal drags back to
            // the parent pager.
            viewPager.setChildCount(dataList.size());
            // The indicator gets 0 instead of 1 when there is only one item.
            indicator.setupWithViewPager(bannerList.size() > 1 ? bannerList.size() : 0, viewPager);

            // 轮播
            if (bannerList.size() > 1) {
                // A new task is made on each call, and only when there are at least two items.
                autoScrollTask = new AutoScrollTask();
                postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
            }
        }
    }

    private class AutoScrollTask implements Runnable {

        @Override
        public void run() {
            try {
                if (viewPager == null || viewPager.getAdapter() == null) {
                    removeCallbacks(autoScrollTask);
                } else {
                    int curIndex = viewPager.getCurrentItem();
                    // With Integer.MAX_VALUE pages, the modulo only wraps at the very end: item 5
                    // goes to 6, and item MAX_VALUE − 1 wraps to 0.
                    viewPager.setCurrentItem((curIndex + 1) % viewPager.getAdapter().getCount(), true);
                    // Reposting forms the loop. It ends when setDataList removes the task, when
                    // the adapter is missing, or when an exception is caught.
                    postDelayed(autoScrollTask, AUTO_SCROLL_DELAY);
                }
            } catch (Exception e) {
                removeCallbacks(autoScrollTask);
                e.printStackTrace();
            }
        }
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Very large count so the user can keep swiping forward; real items repeat through the
            // modulo in instantiateItem.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public
        @NonNull
        Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = (ImageView) LayoutInflater.from(container.getContext()).inflate
                    (R.layout.banner_item_content_img, container, false);
            // With an empty list, a blank image view is still added, so the pager always gets a
            // view back.
            if (bannerList.size() > 0) {
                // With 3 items, position 7 maps to 7 % 3 = 1, the second bean.
                int newPosition = position % bannerList.size();
                ProductBannerListBean bean = bannerList.get(newPosition);
                ViewSizeUtil.setImageHeightByRatio(imageView, 0.5555556F);
                ImageLoader2.load(bean.getCarousel_image(), imageView, R.drawable.placeholder_home_rank_lrect);
                imageView.setContentDescription(bean.getCarousel_title());
                // The bean is stored as the tag so the one shared click listener can find which
                // item was tapped.
                imageView.setTag(bean);
                imageView.setOnClickListener(clickListener);
            }
            container.addView(imageView);
            return imageView;
        }

        private OnClickListener clickListener = new OnClickListener() {
            @Override
            public void onClick(View v) {
                ProductBannerListBean bean = (ProductBannerListBean) v.getTag();

                // Views made while the list was empty carry no tag, so tapping them does nothing.
                if (bean != null) {
                    RouteUtil.route(getContext(),bean.getCarousel_port(), bean.getCarousel_key());
                }
            }
        };
    }
}
