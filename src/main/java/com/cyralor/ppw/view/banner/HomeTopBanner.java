/*
 * Shows a paging image carousel built from a list of subject beans, inflating its pager and
 * indicator from a layout and slowing page turns by replacing the pager's internal scroller
 * through reflection. setDataList fills the shared list, installs a new adapter whose page count
 * is Integer.MAX_VALUE so positions wrap onto the list by modulo, and posts an AutoScrollTask that
 * advances one page and reposts itself every four seconds. Window visibility changes stop or
 * restart that task, and a tap on a page routes by the bean's port and key and records click
 * events by its list index.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.NewHomeBean.DataBean.FixedDicBean.CarouseSubjectListBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.AnalyticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.RouteUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.ViewPagerScroller;
import com.cyralor.ppw.view.banner.indicator.BannerIndicator;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class HomeTopBanner extends FrameLayout {

    /**
     * Milliseconds between automatic page advances, used for the first post and for each repost.
     */
    private static final int AUTO_SCROLL_DELAY = 4000;  //自动滚动间隔时间

    /**
     * Kept so the click listener can route with the context the banner was built with.
     */
    private Context context;
    private ViewPager viewPager;          //显示banner的viewPager
    private BannerIndicator indicator;      //指示器
    private AutoScrollTask scrollTask;      //自动滚动的任务
    /**
     * Shared by setDataList, the adapter and the click listener; it is cleared and refilled in
     * place, never reassigned.
     */
    private List<CarouseSubjectListBean> dataList = new ArrayList<>();  //数据源列表



    public HomeTopBanner(@NonNull Context context) {
        this(context, null);
    }

    public HomeTopBanner(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeTopBanner(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Attaching to this view (third argument true) makes the pager and indicator children of
        // the banner, so the findViewById calls below can reach them.
        LayoutInflater.from(getContext()).inflate(R.layout.banner_home_top, this, true);
        viewPager = findViewById(R.id.mViewPager);
        indicator = findViewById(R.id.mIndicactor);
        //通过反射替换ViewPager的Scroller，控制翻页动画时长
        try {
            // Reads a private field of ViewPager: if lookup or assignment throws, the exception is
            // printed and the pager keeps its default scroller and page-turn speed.
            Field mField = ViewPager.class.getDeclaredField("mScroller");
            mField.setAccessible(true);
            mField.set(viewPager, new ViewPagerScroller(getContext(), 1500));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置数据给banner显示
     */
    public void setDataList(List<CarouseSubjectListBean> list) {
        dataList.clear();
        // A pending task is removed before the list changes, so it cannot keep advancing alongside
        // the task posted below.
        if (scrollTask != null) {
            removeCallbacks(scrollTask);
        }
        // Null or empty input only hides the banner; the pager keeps whatever adapter it had.
        if (list == null || list.size() == 0) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
            // A new adapter is set on every call, and the indicator gets the real item count, not
            // the adapter's Integer.MAX_VALUE count.
            dataList.addAll(list);
            //设置adapter
            viewPager.setAdapter(new BannerPagerAdapter());
            //设置指示器
            indicator.setupWithViewPager(dataList.size(), viewPager);
            //数据超过1项时自动滚动
            if (dataList.size() > 1) {
                // Only two or more items scroll; a single item stays still.
                scrollTask = new AutoScrollTask();
                postDelayed(scrollTask, AUTO_SCROLL_DELAY);
            }
        }
    }

    /**
     * 自动滚动任务
     */
    private class AutoScrollTask implements Runnable{
        @Override
        public void run() {
            try {
                // With no pager or adapter, the task returns without reposting, which ends the
                // loop.
                if (viewPager==null || viewPager.getAdapter()==null){
                    removeCallbacks(scrollTask);
                    return;
                }
                int item = viewPager.getCurrentItem();
                // The modulo only wraps at the adapter count of Integer.MAX_VALUE, so the pager
                // walks forward; item 7 becomes 8, which the adapter shows as list entry 8 % size.
                item = (item + 1) % viewPager.getAdapter().getCount();
                viewPager.setCurrentItem(item, true);
                // Reposting keeps the loop going; an exception lands in the catch, which removes
                // the task instead.
                postDelayed(scrollTask, AUTO_SCROLL_DELAY);
            } catch (Exception e) {
                removeCallbacks(scrollTask);
                e.printStackTrace();
            }
        }
    }

    /**
     * 当window不可见时移除任务
     */
    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        // Lists shorter than two never get a task here, matching the rule in setDataList.
        if (dataList != null && dataList.size() >= 2) {
            if (visibility == VISIBLE) {
                // The null check keeps a second task from being queued while one already exists.
                if (scrollTask == null) {
                    scrollTask = new AutoScrollTask();
                    postDelayed(scrollTask, AUTO_SCROLL_DELAY);
                }
            } else {
                if (scrollTask != null) {
                    removeCallbacks(scrollTask);
                    // Clearing the field lets the next VISIBLE event create and post a fresh task.
                    scrollTask = null;
                }
            }
        }
    }

    /**
     * banner 适配器
     */
    private class BannerPagerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // A huge count lets the pager page forward without reaching an end; each page picks
            // its data by position modulo the list size.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // Each page object is the view that instantiateItem returns.
            return view == o;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = LayoutInflater.from(container.getContext()).inflate(R.layout.banner_item_content_img, container, false);
            // On an empty list the inflated view is still added, but with no image, tag or click
            // handler.
            if (dataList.size() > 0) {
                // With 3 items, position 7 maps to list entry 7 % 3 = 1.
                CarouseSubjectListBean bean = dataList.get(position % dataList.size());
                ImageView iv = (ImageView) view;
                // Rounded image with a 5 dp corner converted to pixels, showing the placeholder
                // until it loads.
                ImageLoader2.loadRoundedImage(bean.getSubject_image(), iv, R.drawable.placeholder_home_banner_top, UiUtil.dpToPx(5.0F));
                iv.setContentDescription(bean.getSubject_title());

                // The tag carries the bean to the shared click listener, which reads it back to
                // know which page was tapped.
                view.setTag(bean);
                view.setOnClickListener(clickListener);
            }
            container.addView(view);
            return view;
        }

        /**
         * One listener instance serves every page.
         */
        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SCTrackManager.trackViewClick(view, "首页——轮播图");
                CarouseSubjectListBean bean = (CarouseSubjectListBean) view.getTag();
                if (bean != null) {
                    RouteUtil.route(context, bean.getSubject_port(), bean.getSubject_key());
                    // Only list indexes below 10 record events: the track code is offset by the
                    // index, and the analytics name counts from 1, so index 0 logs HomeBanner1.
                    int index = dataList.indexOf(bean);
                    if (index < 10){
                        TrackManager.addEvent(AppRoutes.code100008+index);
                        AnalyticsManager.logEvent("HomeBanner"+String.valueOf(index+1));
                    }
                }
            }
        };
    }

}
