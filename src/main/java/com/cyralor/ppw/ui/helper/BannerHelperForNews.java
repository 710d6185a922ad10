/*
 * Runs an endlessly paging news carousel inside a supplied root layout, each page inflated from a
 * layout holding an image, a title and a button. setData installs an adapter that maps pager
 * positions onto the carousel list by modulo and builds one dot per item. A LoopShowTask handler
 * reposts itself to step the pager forward; touching the pager pauses it and lifting the finger
 * restarts it. Page changes move the enabled dot, clicks report the tapped item and its index, and
 * release tears this down before new data goes in.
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
import com.cyralor.ppw.bean.NewsListBean;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewHolder;
import com.cyralor.ppw.view.ViewPagerScroller;

import java.lang.reflect.Field;
import java.util.List;

public class BannerHelperForNews {

	private static final String TAG = "BannerHelperForRoadshow";

	private Context context;
	private View loadingView, rootView;
	/**
	 * Created on demand by setData or startLoop, and only once at least two dots exist.
	 */
	private LoopShowTask loopTask;
	private ViewPager viewPager;
	private LinearLayout pointers;
	private List<NewsListBean.CarouselListBean> carouselList;
	private OnItemClickListener itemClickListener;

	/**
	 * Milliseconds between automatic steps; setInterval accepts only positive values. The first
	 * step after start waits 3000 ms instead.
	 */
	private int intervalMs = 4000;
	private int currentIndex = 0;
	private boolean autoPlay = true;
	/**
	 * True while a finger is down on the pager; setData then leaves an existing loop stopped.
	 */
	private boolean paused;

	public BannerHelperForNews(View rootView) {
		this.rootView = rootView;
		context = this.rootView.getContext();
		viewPager = this.rootView.findViewById(R.id.banner_viewpager);
		pointers = this.rootView.findViewById(R.id.banner_pointers);
		loadingView = this.rootView.findViewById(R.id.banner_loading);
		loadingView.setVisibility(View.VISIBLE);
		// The dot strip is made visible up front, while the loading view stays until setData gets
		// a non-empty list.
		pointers.setVisibility(View.VISIBLE);
		initScroller();
	}

	public BannerHelperForNews setAutoPlay(boolean autoPlay) {
		this.autoPlay = autoPlay;
		return this;
	}

	public void setData(List<NewsListBean.CarouselListBean> carouselList, OnItemClickListener itemClickListener) {
		// A null or empty list leaves the previous carousel untouched.
		if (rootView == null || carouselList == null || carouselList.size() == 0)
			return;
		release();
		this.carouselList = carouselList;
		this.itemClickListener = itemClickListener;
		viewPager.setAdapter(new BannerPicturePagerAdapter());
		viewPager.removeOnPageChangeListener(pageChangeListener);
		viewPager.addOnPageChangeListener(pageChangeListener);
		viewPager.setFocusable(true);
		viewPager.setFocusableInTouchMode(true);
		viewPager.setOnTouchListener(touchListener);
		pointers.removeAllViews();
		for (int i = 0; i < carouselList.size(); i++) {
			View view = new View(context);
			view.setBackgroundResource(R.drawable.selector_pointers);
			// Dots are 6.5 dp square with a 7 dp left gap on all but the first; only the dot at
			// currentIndex is enabled.
			LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(UiUtil.dpToPx(6.5f), UiUtil.dpToPx(6.5f));
			if (i != 0)
				lp.leftMargin = UiUtil.dpToPx(7.0f);
			view.setLayoutParams(lp);
			view.setEnabled(false);
			pointers.addView(view);
		}
		if (pointers.getChildCount() > 0) {
			loadingView.setVisibility(View.GONE);
			currentIndex = 0;
			pointers.getChildAt(currentIndex).setEnabled(true);
			// The loop runs only with more than one item. While a finger is down (paused), the
			// loop is left for ACTION_UP or ACTION_CANCEL to restart.
			if (pointers.getChildCount() > 1) {
				if (loopTask == null) {
					loopTask = new LoopShowTask();
					loopTask.start();
				} else if (!paused) {
					// start removes any pending step itself, so this restarts the countdown
					// without a separate stop.
					loopTask.start();
				}
			}
		}
	}

	/**
	 * Needs at least two dots; calling it again only reschedules the pending step.
	 */
	public void startLoop() {
		if (rootView == null || pointers.getChildCount() <= 1)
			return;
		if (loopTask == null) {
			loopTask = new LoopShowTask();
		}
		loopTask.start();
	}

	public void stopLoop() {
		if (rootView == null || pointers.getChildCount() <= 0 || loopTask == null)
			return;
		loopTask.stop();
	}

	/**
	 * Afterwards the dot strip is empty, so startLoop and the touch handler do nothing until
	 * setData runs again.
	 */
	public void release() {
		if (rootView == null)
			return;
		if (loopTask != null) {
			loopTask.stop();
			loopTask.removeCallbacksAndMessages(null);
		}
		if (pointers != null)
			pointers.removeAllViews();
		if (viewPager != null) {
			viewPager.removeOnPageChangeListener(pageChangeListener);
			viewPager.removeAllViews();
		}
		itemClickListener = null;
	}

	// Swaps in a custom scroller through reflection
	private void initScroller() {
		// If the field cannot be found or set, the exception is printed and the pager keeps its
		// default scroller.
		try {
			Field mScroller = ViewPager.class.getDeclaredField("mScroller");
			mScroller.setAccessible(true);
			ViewPagerScroller scroller = new ViewPagerScroller(context);
			mScroller.set(viewPager, scroller);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A Handler that posts itself as the Runnable, so removeCallbacks(loopTask) cancels exactly
	 * its pending steps; with autoPlay off, start, stop and run do nothing.
	 */
	@SuppressLint("HandlerLeak")
	private class LoopShowTask extends Handler implements Runnable {

		@Override
		public void run() {
			if (autoPlay) {
				int total = viewPager.getCurrentItem();
				total++;
				viewPager.setCurrentItem(total % viewPager.getAdapter().getCount(), true);
				postDelayed(loopTask, intervalMs);
			}
		}

		public void start() {
			if (autoPlay) {
				stop();
				loopTask.postDelayed(loopTask, 3000);
			}
		}

		public void stop() {
			if (autoPlay) {
				loopTask.removeCallbacks(loopTask);
			}
		}
	}

	private class BannerPicturePagerAdapter extends PagerAdapter {

		private View.OnClickListener clickListener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The tags were set in instantiateItem: the banner_img key holds the item, the
				// banner_desc key its list index.
				NewsListBean.CarouselListBean carousel = (NewsListBean.CarouselListBean) v.getTag(R.id.banner_img);
				int index = (Integer) v.getTag(R.id.banner_desc);
				if (null == carousel)
					return;
				// Only a view whose id is layout_root forwards the click; itemLayout and imgBtn
				// both carry the tags, so which one reaches the listener depends on its id.
				switch (v.getId()) {
				case R.id.layout_root:
					if (itemClickListener != null) {
						itemClickListener.onItemClick(carousel, index);
					}
					break;
				}
			}
		};

		// Effectively endless paging; positions wrap around the data
		@Override
		public int getCount() {
			return Integer.MAX_VALUE;
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void destroyItem(ViewGroup cv, int pos, Object obj) {
			cv.removeView((View) obj);
		}

		@Override
		public Object instantiateItem(ViewGroup cv, int pos) {
			View itemLayout = UiUtil.inflateLayout(R.layout.layout_news_listheader_bottom);
			ImageView imgView = (ImageView) ViewHolder.findCachedView(itemLayout, R.id.banner_img);
			TextView descView = (TextView) ViewHolder.findCachedView(itemLayout, R.id.banner_desc);
			ImageView imgBtn = (ImageView) ViewHolder.findCachedView(itemLayout, R.id.banner_btn);
			// Positions wrap onto the list; e.g. with 4 items, position 9 shows item 1.
			NewsListBean.CarouselListBean carousel = carouselList.get(pos % carouselList.size());
			ImageLoader2.loadImageWithPlaceholder(carousel.getArticle_image(), imgView, R.drawable.smw_default_banner_boutique);
			descView.setText(carousel.getArticle_title());
			imgBtn.setTag(R.id.banner_img, carousel);
			// indexOf finds the first equal entry, so equal items report the earlier index.
			imgBtn.setTag(R.id.banner_desc, carouselList.indexOf(carousel));
			imgBtn.setOnClickListener(clickListener);
			itemLayout.setTag(R.id.banner_img, carousel);
			itemLayout.setTag(R.id.banner_desc, carouselList.indexOf(carousel));
			itemLayout.setOnClickListener(clickListener);
			cv.addView(itemLayout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			return itemLayout;
		}
	}

	private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

		public void onPageScrollStateChanged(int arg0) {
		}

		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		public void onPageSelected(int position) {
			// Example: with 4 dots, position 9 selects dot 1 and disables the previously enabled
			// one.
			int selection = position % pointers.getChildCount();
			pointers.getChildAt(currentIndex).setEnabled(false);
			pointers.getChildAt(selection).setEnabled(true);
			currentIndex = selection;
		}
	};

	private View.OnTouchListener touchListener = new View.OnTouchListener() {

		@Override
		public boolean onTouch(View arg0, MotionEvent arg1) {
			if (pointers.getChildCount() > 1) {
				switch (arg1.getAction()) {
				case MotionEvent.ACTION_DOWN:
					paused = true;
					loopTask.stop();
					break;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
					paused = false;
					loopTask.start();
					break;
				}
			}
			return false;
		}
	};

	public interface OnItemClickListener {
		public void onItemClick(NewsListBean.CarouselListBean carousel, int position);
	}

	public int getInterval() {
		return intervalMs;
	}

	/**
	 * Returns false and keeps the current interval for zero or negative input; a change applies
	 * from the next reposted step.
	 */
	public boolean setInterval(int intervalMs) {
		boolean result;
		if (intervalMs > 0) {
			this.intervalMs = intervalMs;
			result = true;
		} else {
			result = false;
		}
		return result;
	}
}
