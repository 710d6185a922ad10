/*
 * Fills the top of the home page with a banner, a four-column quick-entry grid and a vertical
 * headline ticker, all from one fixed data bean. initView binds the views, attaches the grid
 * adapter, and sizes the banner and the red and white bands from the screen width. bindData then
 * hands each list to its view, and onViewDestroy releases the bindings. The context passed in must
 * be a BaseActivity, because the adapter is built from it by a cast.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.bean.NewHomeBean;
import com.cyralor.ppw.config.DeviceInfo;
import com.cyralor.ppw.manager.CustomGridLayoutManager;
import com.cyralor.ppw.ui.adapter.HomeQuickEnterAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.view.HomeVerticalMarqueeView;
import com.cyralor.ppw.view.banner.HomeTopBanner;

import java.util.List;

public class HomeTopController extends ViewController<NewHomeBean.DataBean.FixedDicBean> {
    @BindView(R.id.mTopBanner)
    HomeTopBanner mTopBanner;
    @BindView(R.id.listUIQuickNav)
    RecyclerView mListUIQuickNav;
    @BindView(R.id.home_vertical_marqueeview)
    HomeVerticalMarqueeView mHomeVerticalMarqueeView;
    @BindView(R.id.ll_head_news)
    LinearLayout llHeadNews;
    @BindView(R.id.ll_red_area)
    LinearLayout llRedArea;
    @BindView(R.id.ll_white_area)
    LinearLayout llWhiteArea;

    /**
     * Returned by the bind in initView and released in onViewDestroy, so initView must have run
     * before the view is destroyed.
     */
    private Unbinder unbinder;
    private Context context;
    /**
     * Created once in initView; bindData only swaps its items.
     */
    private HomeQuickEnterAdapter quickEnterAdapter;


    public HomeTopController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_top;
    }

    @Override
    protected void initView(View rootView) {
        unbinder = ButterKnife.bind(this, rootView);

        // Four columns, with scrolling switched off on the layout manager.
        CustomGridLayoutManager layoutManager = new CustomGridLayoutManager(getContext(), 4);
        layoutManager.setScrollEnabled(false);
        mListUIQuickNav.setLayoutManager(layoutManager);
        quickEnterAdapter = new HomeQuickEnterAdapter((BaseActivity) context);
        mListUIQuickNav.setAdapter(quickEnterAdapter);

        //等比例，运行时设置宽高，图片宽度/高度 = 23/10
        ViewGroup.LayoutParams layoutParams = mTopBanner.getLayoutParams();
        // The banner spans the screen minus 30dp and is width * 10 / 23 tall, so a 1080 px screen
        // at density 3 gives 990 wide and 430 tall. A width of zero or less keeps the layout's own
        // heights for the banner and both bands.
        int newBannerWidth = DeviceInfo.screenWidthPixels - UiUtil.dpToPx(30.0F);
        if (newBannerWidth > 0) {
            int newBannerHeight = newBannerWidth * 10 / 23;
            layoutParams.height = newBannerHeight;
            mTopBanner.setLayoutParams(layoutParams);

            //重新设置顶部红色区域和白色区域的高度
            //3:2
            int every_horizontal_height = newBannerHeight / 5;
            // The banner height is split into fifths, three for the red band and two for the
            // white: 430 / 5 = 86 gives 258 and 172. Integer division can leave the two bands
            // together up to 4 px short of the banner height.
            ViewGroup.LayoutParams bannerRedLayoutParams = llRedArea.getLayoutParams();
            bannerRedLayoutParams.height = every_horizontal_height * 3;
            llRedArea.setLayoutParams(bannerRedLayoutParams);

            ViewGroup.LayoutParams bannerWhiteLayoutParams = llWhiteArea.getLayoutParams();
            bannerWhiteLayoutParams.height = every_horizontal_height * 2;
            llWhiteArea.setLayoutParams(bannerWhiteLayoutParams);
        }

    }

    /**
     * data must not be null. An empty or null banner list leaves the banner's previous items in
     * place, while the headline row is hidden when its list is empty or null and shown again once
     * it has entries.
     */
    @Override
    public void bindData(NewHomeBean.DataBean.FixedDicBean data) {
        //更新banner
        List<NewHomeBean.DataBean.FixedDicBean.CarouseSubjectListBean> topBannerList = data.getCarouse_subject_list();

        if (topBannerList != null && topBannerList.size() > 0) {
            mTopBanner.setDataList(topBannerList);
        }

        //更新列表
        List<NewHomeBean.DataBean.FixedDicBean.HotspotListBean> quickEnterList = data.getHotspot_list();

        // An empty list hides the quick-entry grid. A non-empty list shows it again.
        if (quickEnterList != null && quickEnterList.size() > 0) {
            mListUIQuickNav.setVisibility(View.VISIBLE);
            quickEnterAdapter.setItems(quickEnterList);
        } else {
            mListUIQuickNav.setVisibility(View.GONE);
        }

        //跑马灯更新数据
        List<NewHomeBean.DataBean.FixedDicBean.HeadLineListBean> headLineList = data.getHead_line_list();

        if (headLineList != null && headLineList.size() > 0) {
            llHeadNews.setVisibility(View.VISIBLE);
            mHomeVerticalMarqueeView.setDataList(headLineList);
        } else {
            llHeadNews.setVisibility(View.GONE);
        }
    }

    /**
     * Unbinds after the base class cleanup; a second call would throw from the binding's unbind.
     */
    @Override
    protected void onViewDestroy(View rootView) {
        super.onViewDestroy(rootView);
        unbinder.unbind();
    }
}
