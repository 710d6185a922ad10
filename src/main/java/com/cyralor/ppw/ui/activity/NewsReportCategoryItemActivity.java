/*
 * Shows one news-report category as a pull-to-refresh list. The category number arrives as a
 * string extra and picks both the title and the tracking path; it is also passed to
 * NewsReportHelper for every load. The helper answers through the NewsReportView methods:
 * showReports replaces the adapter's data for a fresh load, and appendReports adds a further page
 * and scrolls toward it. RefreshLayout's refresh and load-more gestures map to a fresh load and to
 * the helper's next page, and the helper is detached in onDestroy.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.NewsReportBean;
import com.cyralor.ppw.common.Track;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.ui.adapter.NewsReportCategoryItemAdapter;
import com.cyralor.ppw.ui.helper.NewsReportHelper;
import com.cyralor.ppw.ui.helper.NewsReportView;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.ViewUtil;
import com.cyralor.ppw.view.RefreshableRecyclerView;
import com.cyralor.ppw.view.refreshview.OnRefreshCallback;
import com.cyralor.ppw.view.refreshview.RefreshLayout;

import java.util.List;

/**
 * 新闻直报子页面列表
 */
public class NewsReportCategoryItemActivity extends BaseActivity implements NewsReportView , OnRefreshCallback {
	@BindView(R.id.layout_no_data)
	View mLayoutNoDataView;
	@BindView(R.id.layout_refresh)
	RefreshLayout mRefreshLayout;
	@BindView(R.id.tv_title)
	TextView mTitle;
	private RefreshableRecyclerView recyclerView;

	private NewsReportCategoryItemAdapter adapter;
	/**
	 * Stays -1 until initView parses the extra. Values 1 to 5 have a title and a tracking path;
	 * any other value keeps the layout's title and skips access logging.
	 */
	private int categoryType = -1;
	private NewsReportHelper helper;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_news_report_category_item;
	}

	@Override
	protected void initView() {
		((ImageView) findView(R.id.iv_title_right_1)).setImageResource(R.drawable.selector_btn_search);
		String jumpData = getIntent().getStringExtra("key_intent_jump_data");
		// The extra must hold a decimal integer such as "3", and the parsed value alone decides
		// which category is loaded.
		categoryType = Integer.parseInt(jumpData);
		// On -1 the activity closes before helper is created, which is why onDestroy checks helper
		// for null.
		if (categoryType == -1) {
			// 数据有误
			finish();
		} else {
			setTitleForCategory();
			// Starts in state 0 before the first response. Later calls switch to 1 for an empty
			// list, 2 for a first-page error with retry, and 3 when rows are shown.
			ViewUtil.setViewState(0, mLayoutNoDataView, mRefreshLayout);
			// The tag joins the class name and the category, for example
			// "com.cyralor.ppw.ui.activity.NewsReportCategoryItemActivity3", so each category
			// gets its own tag in the refresh layout.
			mRefreshLayout.setTagForFrom(getClass().getName()+String.valueOf(categoryType));
			mRefreshLayout.setOnRefreshCallback(this);

			LinearLayoutManager layoutManager = new LinearLayoutManager(this);
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			recyclerView = (RefreshableRecyclerView) mRefreshLayout.getChildView();
			recyclerView.setLayoutManager(layoutManager);
			adapter = new NewsReportCategoryItemAdapter(categoryType);
			recyclerView.setAdapter(adapter);
			// The helper receives this activity as its view, so results come back through
			// showError, showReports and appendReports.
			helper = new NewsReportHelper(this);
			helper.loadReports(categoryType);
		}
	}

	private void setTitleForCategory() {
		switch (categoryType) {
		case 1:
			mTitle.setText(R.string.news_report_category_interview);
			break;
		case 2:
			mTitle.setText(R.string.news_report_category_rate);
			break;
		case 3:
			mTitle.setText(R.string.news_report_category_industry);
			break;
		case 4:
			mTitle.setText(R.string.news_report_category_belief);
			break;
		case 5:
			mTitle.setText(R.string.news_report_category_hedge);
			break;
		}
	}

	@Override
	public void onRefresh(RefreshLayout layout) {
		helper.loadReports(categoryType);
	}

	@Override
	public void onLoadMore(RefreshLayout layout) {
		helper.loadNextPage();
	}

	@Override
	public void showError(String msg) {
		mRefreshLayout.stopRefresh();
		mRefreshLayout.stopLoadMore();
		if (!TextUtils.isEmpty(msg)) {
			UiUtil.showToast(msg);
		}
		// Only a failure while the helper is on page 1 swaps in the retry layout, whose click
		// repeats the first load. A failed later page keeps the rows already shown and only stops
		// the spinners.
		int page = helper.getPage();
		if (page == 1) {
			ViewUtil.setViewState(2, mLayoutNoDataView, mRefreshLayout, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					helper.loadReports(categoryType);
				}
			});
		}
	}

	@Override
	public void showReports(NewsReportBean reportRsp) {
		mRefreshLayout.stopRefresh();
		// A null response, a null list and an empty list all end in state 1, and the adapter is
		// not given new data in that case.
		if (reportRsp != null && reportRsp.getList() != null && reportRsp.getList().size() != 0) {
			ViewUtil.setViewState(3, mLayoutNoDataView, mRefreshLayout);
			adapter.setData(reportRsp);
		} else {
			ViewUtil.setViewState(1, mLayoutNoDataView, mRefreshLayout);
		}
	}

	@Override
	public void appendReports(NewsReportBean reportRsp) {
		mRefreshLayout.stopLoadMore();
		// Unlike showReports, reportRsp itself is not null-checked here.
		List<NewsReportBean.ListEntity> list = reportRsp.getList();
		if (list != null && list.size() != 0) {
			adapter.appendData(reportRsp);
			LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
			if (layoutManager != null) {
				int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
				View lastVisibleItemView = layoutManager.findViewByPosition(lastVisibleItem);
				// An item with no laid-out view gives null, which is treated as height 0.
				int lastHeight = lastVisibleItemView == null ? 0 : lastVisibleItemView.getHeight();
				int height = recyclerView.getHeight();

				// Places the row after the last visible one with its top at height - lastHeight.
				// With a 1000 px list and a 200 px last item it lands at 800 px, so the rows that
				// follow come into view at the bottom.
				layoutManager.scrollToPositionWithOffset(lastVisibleItem + 1, height - lastHeight);

			}
		} else {
			UiUtil.showToast(UiUtil.getString(R.string.hint_no_more_data));
		}
	}

	@OnClick({ R.id.iv_title_left_1, R.id.iv_title_right_1 })
	public void onClickOfBtns(View view) {
    	switch (view.getId()){
			case R.id.iv_title_left_1:
				finish();
				break;
			case R.id.iv_title_right_1:
				Intent intent = new Intent(this,ClassifiedSearchActivity.class);
				// 搜索类型默认为文章
				intent.putExtra("KEY_TYPE","article");
				startActivity(intent);
				TrackManager.logEvent(Track.trackCode13414);
				break;
		}
	}
	@Override
	public void onResume() {
		super.onResume();
		// getTrackName returns null for categories outside 1 to 5, so those pages log neither
		// access here nor close in onPause.
		String trackName = getTrackName();
		if (trackName != null) {
			TrackManager.logAccess(trackName);
		}
	}
	@Override
	public void onPause() {
		super.onPause();
		String trackName = getTrackName();
		if (trackName != null) {
			TrackManager.logClose(trackName);
		}
	}

	private String getTrackName(){
		String trackName = null;
		switch (categoryType) {
			case 1:
				trackName = Track.trackResearchVisitPath;
				break;
			case 2:
				trackName = Track.trackResearchRatingPath;
				break;
			case 3:
				trackName = Track.trackResearchIndustryPath;
				break;
			case 4:
				trackName = Track.trackResearchConfidencePath;
				break;
			case 5:
				trackName = Track.trackResearchHedgePath;
				break;
		}
		return trackName;
	}
	@Override
	public void onDestroy() {
		if (helper != null) {
			helper.detachView();
		}
		super.onDestroy();
	}
}
