/*
 * Shows one roadshow theme as a header (image, name, description and watch count) above a paged
 * list, with pull-to-refresh and load-more. initViews wires the refresh layout, the state view and
 * the list, then creates a ThemeRoadshowPresenter with the theme name taken from the launching
 * Intent and asks it for the first page. The presenter answers through the ThemeRoadshowView
 * callbacks. showThemeData replaces the header and the list for a first page, showThemeList
 * appends a later page, and hideLoading ends the spinners on failure. A scroll listener switches
 * the title bar between transparent and opaque as the content scrolls.
 */
package com.cyralor.ppw.ui.activity;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.RoadshowSubjectListBean.DataBean;
import com.cyralor.ppw.interf.ManagerDetailView;
import com.cyralor.ppw.ui.adapter.RoadshowSubjectListAdapter;
import com.cyralor.ppw.ui.helper.ThemeRoadshowPresenter;
import com.cyralor.ppw.ui.helper.ThemeRoadshowView;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.FullyLinearLayoutManager;
import com.cyralor.ppw.view.RefreshableScrollView;
import com.cyralor.ppw.view.smartrefresh.RefreshHeaderView;

import java.util.List;

public class RoadshowSubjectListActivity extends BaseActivity
        implements OnLoadMoreListener, OnRefreshListener, ThemeRoadshowView {

    @BindView(R.id.layout_titlebar_root)
    View mLayoutTitlebar;

    @BindView(R.id.tv_title)
    TextView mTitle;

    @BindView(R.id.title_devider_line)
    View mTitleLine;

    @BindView(R.id.img)
    ImageView mImg;

    @BindView(R.id.subjectTitle)
    TextView subjectTitle;

    @BindView(R.id.subjectDesc)
    TextView subjectDesc;

    @BindView(R.id.subjectWatchedNum)
    TextView subjectWatchedNum;

    @BindView(R.id.mLayoutRefresh)
    SmartRefreshLayout mLayoutRefresh;

    @BindView(R.id.mListUI)
    RecyclerView mListUI;

    /**
     * Swaps the container between loading, error, empty and normal content; its reload button runs
     * the same path as a pull-to-refresh.
     */
    private StateViewHelper stateViewHelper;
    /**
     * Holds the paging state and the theme name; every load request from this screen goes through
     * it.
     */
    private ThemeRoadshowPresenter presenter;
    private RoadshowSubjectListAdapter adapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_roadshow_subject_list;
    }

    @Override
    protected void initViews() {
        findView(R.id.iv_title_left_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTitleLine.setVisibility(View.GONE);
        mLayoutTitlebar.setBackgroundColor(Color.TRANSPARENT);
        mTitle.setVisibility(View.GONE);
        mLayoutRefresh.setRefreshHeader(new RefreshHeaderView(this));
        mLayoutRefresh.setOnRefreshListener(this);
        mLayoutRefresh.setOnLoadMoreListener(this);

        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.mFrameLayoutContainer))
                .onReloadClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onRefresh(mLayoutRefresh);
                    }
                });

        // The loading view stays up until the first response replaces it with the empty, normal or
        // error view.
        stateViewHelper.stateLoading();
        // With nested scrolling off, the list does not pass its scroll events up to its parents.
        mListUI.setNestedScrollingEnabled(false);
        mListUI.setLayoutManager(new FullyLinearLayoutManager(mListUI));
        mListUI.setAdapter(adapter = new RoadshowSubjectListAdapter(this));

        final RefreshableScrollView scrollView = (RefreshableScrollView) findView(R.id.layoutScrollView);

        // The threshold in pixels is 210dp minus the title bar height; for example, at density 2
        // with a 48dp bar it is 420 - 96 = 324 px, so the bar turns opaque once scrollY passes
        // 324.
        final int scrollThreshold = UiUtil.dpToPx(210.0F) - UiUtil.getDimensionPixelSize(R.dimen.titlebar_height);
        final int titlebarColor = UiUtil.getColor(R.color.titlebar);
        // Keep the title bar transparent while the header image is visible, show it once scrolled past
        scrollView.setScrollViewListener(new ManagerDetailView() {
            @Override
            public void onScrollChanged(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // A negative scrollY, as during an overscroll, fails this test and also shows the
                // opaque bar.
                if (scrollY <= scrollThreshold && scrollY >= 0) {
                    mLayoutTitlebar.setBackgroundColor(Color.TRANSPARENT);
                    mTitle.setVisibility(View.GONE);
                    mTitleLine.setVisibility(View.GONE);
                } else {
                    mLayoutTitlebar.setBackgroundColor(titlebarColor);
                    mTitle.setVisibility(View.VISIBLE);
                    mTitleLine.setVisibility(View.VISIBLE);
                }
            }
        });

        presenter = new ThemeRoadshowPresenter(this);
        // getStringExtra yields null when the extra is absent, and that null is passed on as the
        // theme name.
        presenter.setThemeName(getIntent().getStringExtra("key_intent_jump_data"));
        presenter.refresh();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Clears the no-more-data flag left by an earlier empty page, so load-more works again
        // after the list is reloaded.
        refreshLayout.setNoMoreData(false);
        presenter.refresh();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        presenter.loadMore();
    }

    @Override
    public void hideLoading() {
        // mLayoutRefresh becomes null once the bindings are cleared, so a response that lands
        // after that returns without touching any view.
        if (mLayoutRefresh == null) {
            return;
        }
        mLayoutRefresh.finishRefresh();
        mLayoutRefresh.finishLoadMore();
        // Only a failed first page replaces the content with the error view; a failed later page
        // just stops the spinner and keeps the rows already shown.
        if (presenter.getPage() == 1) {
            stateViewHelper.stateError();
        }
    }

    @Override
    public void showThemeData(DataBean dataBean) {
        if (mLayoutRefresh == null) {
            return;
        }
        mLayoutRefresh.finishRefresh();
        DataBean.ThemeDicBean themeBean = dataBean.getTheme_dic();
        // Without a theme_dic the header keeps its previous contents, but the list below is still
        // replaced.
        if (themeBean != null) {
            mTitle.setText(themeBean.getTheme_name());
            ImageLoader2.loadImage(themeBean.getTheme_image(), mImg, R.drawable.placeholder_home_banner);
            subjectTitle.setText(themeBean.getTheme_name());
            subjectDesc.setText(themeBean.getTheme_title());
            subjectWatchedNum.setText(TextUtil.formatResString(R.string.roadshow_subject_watched, themeBean.getTheme_total()));
            // Each header line is hidden when it has nothing to show: an empty name, an empty
            // title or a total of 0.
            subjectTitle.setVisibility(TextUtils.isEmpty(themeBean.getTheme_name()) ? View.GONE : View.VISIBLE);
            subjectDesc.setVisibility(TextUtils.isEmpty(themeBean.getTheme_title()) ? View.GONE : View.VISIBLE);
            subjectWatchedNum.setVisibility(themeBean.getTheme_total() == 0 ? View.GONE : View.VISIBLE);
        }
        // Replaces all rows, so this path serves a first page; later pages come through
        // showThemeList and are appended.
        adapter.setItems(dataBean.getList());
        // An empty first page shows the empty view instead of the list.
        if (adapter.getItemCount() == 0) {
            stateViewHelper.stateEmpty();
        } else {
            stateViewHelper.stateNormal();
        }
    }

    @Override
    public void showThemeList(List<DataBean.ListBean> dataBean) {
        if (mLayoutRefresh == null) {
            return;
        }
        mLayoutRefresh.finishLoadMore();
        // A null or empty page appends nothing and calls setNoMoreData(true) instead.
        if (dataBean == null || dataBean.size() == 0) {
            mLayoutRefresh.setNoMoreData(true);
        } else {
            adapter.addItems(dataBean);
        }
    }
}
