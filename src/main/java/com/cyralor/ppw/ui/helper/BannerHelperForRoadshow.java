/*
 * Runs an endlessly looping banner of roadshow rooms. showRooms gives a ViewPager one page per
 * room and a matching row of indicator dots, and a Handler-based timer advances the pager. Pages
 * are built on demand from the shared room list: each room's status picks its icon, button image
 * and caption, and taps are posted as click events with statistics. Touches, start and pause stop
 * or restart the timer, and release clears pages, dots and listeners before the next showRooms.
 * The timer Handler binds to the Looper of the thread that first creates it, so advances run on
 * that thread.
 */
package com.cyralor.ppw.ui.helper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.RoadshowBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.event.RoadshowClickEvent;
import com.cyralor.ppw.manager.EventManager;
import com.cyralor.ppw.manager.StatisticsManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.util.DateTimeUtil;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.StringUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewHolder;
import com.cyralor.ppw.view.ViewPagerScroller;

import java.lang.reflect.Field;
import java.util.List;

public class BannerHelperForRoadshow {
    private static final String TAG = "BannerHelperForRoadshow";
    private View rootView;
    private Context context;
    private ViewPager viewPager;
    private LinearLayout pointerLayout;
    private View loadingView;

    private LoopShowTask loopTask;
    private List<RoadshowBean.RoomListBean> roomList;
    private OnItemClickListener itemClickListener;
    /**
     * True from ACTION_DOWN until ACTION_UP or ACTION_CANCEL on the pager; while it is set,
     * showRooms does not restart an existing timer.
     */
    private boolean touching;
    /**
     * Milliseconds between automatic advances; the first advance after any start waits a fixed
     * 3000 ms instead.
     */
    private int interval = 4000;
    /**
     * Index of the enabled dot, kept within 0 to dotCount-1 so the page listener knows which dot
     * to turn off.
     */
    private int currentIndex = 0;
    private boolean autoPlay = true;

    public BannerHelperForRoadshow(View rootView) {
        this.rootView = rootView;
        this.context = rootView.getContext();
        viewPager = this.rootView.findViewById(R.id.banner_viewpager);
        pointerLayout = this.rootView.findViewById(R.id.banner_pointers);
        loadingView = this.rootView.findViewById(R.id.banner_loading);

        loadingView.setVisibility(View.VISIBLE);
        pointerLayout.setVisibility(View.INVISIBLE);

        injectScroller();
    }

    /**
     * Returns this so it can be chained. The timer checks the flag on every call, so turning it
     * off later leaves a pending tick queued, but that tick's run does nothing and posts no more.
     */
    public BannerHelperForRoadshow setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /**
     * Maps the pager's unbounded position onto a dot: with three rooms, position 7 gives 7 % 3 =
     * 1, so dot currentIndex is disabled and dot 1 enabled.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            position %= pointerLayout.getChildCount();
            pointerLayout.getChildAt(currentIndex).setEnabled(false);
            pointerLayout.getChildAt(position).setEnabled(true);
            currentIndex = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    /**
     * A null or empty list leaves the banner as it is, with the loading view still shown.
     * Otherwise the old state is released first. Auto-play starts only with two or more rooms, and
     * not while a finger is down; ACTION_UP or ACTION_CANCEL restarts it then.
     */
    public void showRooms(List<RoadshowBean.RoomListBean> rooms, OnItemClickListener clickListener) {
        if (rootView == null || rooms == null || rooms.size() == 0) {
            return;
        }
        // Stops the timer and empties the old dots and pages before roomList is replaced, so the
        // new adapter starts on an empty pager.
        release();

        roomList = rooms;
        itemClickListener = clickListener;

        viewPager.setAdapter(new BannerPicturePagerAdapter());
        // Removing first keeps the listener registered only once, however often showRooms runs.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        viewPager.setFocusable(true);
        viewPager.setFocusableInTouchMode(true);
        viewPager.setOnTouchListener(touchListener);

        pointerLayout.removeAllViews();
        // One 6.5 dp dot per room, with a 7 dp left margin on every dot but the first; all start
        // disabled, and the enabled state is what the page listener toggles to mark the current
        // page.
        for (int i = 0; i < rooms.size(); i++) {
            View view = new View(context);
            view.setBackgroundResource(R.drawable.selector_pointers);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(UiUtil.dpToPx(6.5f), UiUtil.dpToPx(6.5f));
            if (i != 0) {
                params.leftMargin = UiUtil.dpToPx(7f);
            }
            view.setLayoutParams(params);
            view.setEnabled(false);
            pointerLayout.addView(view);
        }
        if (pointerLayout.getChildCount() > 0) {
            loadingView.setVisibility(View.GONE);
            pointerLayout.setVisibility(View.VISIBLE);
            currentIndex = 0;
            pointerLayout.getChildAt(currentIndex).setEnabled(true);

            if (pointerLayout.getChildCount() > 1) {
                if (loopTask == null) {
                    loopTask = new LoopShowTask();
                    loopTask.start();
                } else if (!touching) {
                    loopTask.start();
                }
            }
        }
    }

    /**
     * Pauses auto-advance while a finger is down and restarts it, after 3000 ms, on ACTION_UP or
     * ACTION_CANCEL.
     * loopTask is only created when there are at least two dots, and the same guard applies here.
     * Returning false lets the pager still handle the swipe.
     */
    private View.OnTouchListener touchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (pointerLayout.getChildCount() > 1) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        loopTask.stop();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        touching = false;
                        loopTask.start();
                        break;
                }
            }
            return false;
        }
    };

    /**
     * Resumes the timer and creates it if needed; with fewer than two dots it does nothing, and
     * the first advance comes 3000 ms later.
     */
    public void start() {
        if (rootView != null && pointerLayout.getChildCount() > 1) {
            if (loopTask == null) {
                loopTask = new LoopShowTask();
            }
            loopTask.start();
        }
    }

    /**
     * Cancels the pending tick but keeps the task, so start can resume it.
     */
    public void pause() {
        if (rootView != null && pointerLayout.getChildCount() > 0 && loopTask != null) {
            loopTask.stop();
        }
    }

    /**
     * Cancels every queued timer message, removes the dots, the page listener and all pager child
     * views, and drops the item click listener; roomList and the task object stay for the next
     * showRooms.
     */
    public void release() {
        if (rootView != null) {
            if (loopTask != null) {
                loopTask.stop();
                loopTask.removeCallbacksAndMessages(null);
            }

            if (pointerLayout != null) {
                pointerLayout.removeAllViews();
            }

            if (viewPager != null) {
                viewPager.removeOnPageChangeListener(pageChangeListener);
                viewPager.removeAllViews();
            }

            itemClickListener = null;
        }
    }

    // Swaps ViewPager's private scroller for a custom one via reflection
    private void injectScroller() {
        // If the field is not found or cannot be set, the stack trace is printed and the pager
        // keeps its own scroller.
        try {
            Field scroller = ViewPager.class.getDeclaredField("mScroller");
            scroller.setAccessible(true);
            scroller.set(viewPager, new ViewPagerScroller(context));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private class BannerPicturePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Effectively endless: run wraps the next position with % getCount(), and
            // instantiateItem wraps positions onto roomList.
            return Integer.MAX_VALUE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each call inflates a new view; destroyItem only removes it from the container, and
            // nothing is recycled.
            View view = UiUtil.inflateLayout(R.layout.layout_roadshow_listheader_bottom);
            ImageView imgBanner = (ImageView) ViewHolder.findCachedView(view, R.id.banner_img);
            ImageView imgIcon = (ImageView) ViewHolder.findCachedView(view, R.id.banner_img_play);
            TextView txtDesc = (TextView) ViewHolder.findCachedView(view, R.id.banner_desc);
            ImageView btnAction = (ImageView) ViewHolder.findCachedView(view, R.id.banner_btn);

            // Position 5 with three rooms shows room 5 % 3 = 2.
            final RoadshowBean.RoomListBean room = roomList.get(position % roomList.size());
            // begin_time is in seconds, so it is multiplied by 1000 before being compared with
            // current millis. A room still at status 2 whose start has passed is set to 3 on the
            // shared bean itself, so later pages and click events see 3.
            if (room.getBegin_time() * 1000L <= DateTimeUtil.currentTimeMillis() && room.getRoom_status() == 2) {
                room.setRoom_status(3);
            }

            ImageLoader2.loadImageWithPlaceholder(room.getRoom_image(), imgBanner, R.drawable.smw_default_banner_roadshow);
            // Icon and button start hidden, so a status outside 2 to 5 shows only the image and
            // the layout's default caption.
            imgIcon.setVisibility(View.GONE);
            btnAction.setVisibility(View.GONE);
            switch (room.getRoom_status()) {
                default:
                    break;
                case 2: //未开始
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setImageResource(R.drawable.smw_roadshow_btn_ordernow);
                    txtDesc.setText(StringUtil.getString(R.string.roadshow_desc_will,
                            DateTimeUtil.formatTime(room.getBegin_time() * 1000L)));
                    break;
                case 3: //进行中
                    imgIcon.setVisibility(View.VISIBLE);
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setImageResource(R.drawable.smw_roadshow_btn_enterlive);
                    txtDesc.setText(R.string.roadshow_desc_ing);
                    break;
                case 4: //回放
                    imgIcon.setVisibility(View.VISIBLE);
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setImageResource(R.drawable.smw_roadshow_btn_backsee);
                    txtDesc.setText(R.string.roadshow_desc_end);
                    break;
                case 5:
                    btnAction.setVisibility(View.VISIBLE);
                    btnAction.setImageResource(R.drawable.smw_roadshow_btn_detail);
                    txtDesc.setText(R.string.roadshow_desc_end);
                    break;
            }

            // The room is tagged under the key banner_img on both the button and the whole page,
            // and clickListener reads it back from there.
            btnAction.setTag(R.id.banner_img, room);
            btnAction.setOnClickListener(clickListener);
            view.setTag(R.id.banner_img, room);
            view.setOnClickListener(clickListener);

            container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return view;
        }

        private View.OnClickListener clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RoadshowBean.RoomListBean room = (RoadshowBean.RoomListBean) v.getTag(R.id.banner_img);
                if (room != null) {
                    int status = room.getRoom_status();
                    // The event carries the status, the room id, whether the tap hit the page
                    // rather than its button, and whether the status is 3 or 4.
                    EventManager.post(new RoadshowClickEvent(status, room.getRoom_id(),
                            v.getId() != R.id.banner_btn,
                            status == 3 || status == 4));

                    // Statistics follow the view id: the button logs its own codes, a view with id
                    // layout_root logs the item codes, and any other id logs nothing.
                    switch (v.getId()) {
                        case R.id.layout_root:
                            StatisticsManager.onEvent("RoadshowBannerItem");
                            TrackManager.logEvent(Track.trackCode10041);
                            break;
                        case R.id.banner_btn:
                            StatisticsManager.onEvent("RoadshowBannerItemBottomButton");
                            TrackManager.logEvent(Track.trackCode10042);
                            break;
                    }
                }
            }
        };
    }

    /**
     * Acts both as the Handler and as the Runnable it posts; loopTask holds the single instance
     * ever created, so every post and removal refers to one callback.
     */
    @SuppressLint("HandlerLeak")
    private class LoopShowTask extends Handler implements Runnable {
        @Override
        public void run() {
            if (autoPlay) {
                int curIndex = viewPager.getCurrentItem();
                // Moves one page forward with animation, then posts itself again after interval,
                // so ticks continue until stop or release removes them.
                viewPager.setCurrentItem((curIndex + 1) % viewPager.getAdapter().getCount(), true);
                this.postDelayed(loopTask, interval);
            }
        }

        public void start() {
            if (autoPlay) {
                // Removing first leaves at most one pending tick, so repeated starts from touches
                // or showRooms do not speed up the loop.
                stop();
                loopTask.postDelayed(loopTask, 3000L);
            }
        }

        public void stop() {
            if (autoPlay) {
                loopTask.removeCallbacks(loopTask);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(RoadshowBean.RoomListBean room);
    }

    public int getInterval() {
        return interval;
    }

    /**
     * Rejects zero and negative values and returns false, keeping the old interval; an accepted
     * value applies from the next re-post in run.
     */
    public boolean setInterval(int interval) {
        if (interval > 0) {
            this.interval = interval;
            return true;
        }
        return false;
    }
}
