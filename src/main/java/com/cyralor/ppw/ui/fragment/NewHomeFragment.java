/*
 * Shows the home screen. setupViews puts the container into a loading state and asks
 * HomePresenter2 for the home data, and the presenter answers through the HomeCallback methods
 * showHome or showError. showHome rebuilds llContent from scratch: a HomeTopController goes at
 * index 0, then one controller per recognised module type at its list position plus one. The last
 * controller of each type is kept in a field so onDestroy can release it and dealHeight can
 * forward events to the news module. Pull-to-refresh, the state view's reload button and the two
 * bus events all call loadHome(false).
 */
package com.cyralor.ppw.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.elrilor.stateview.StateViewHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseFragment;
import com.cyralor.ppw.bean.NewHomeBean;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.event.BooleanFlagEvent;
import com.cyralor.ppw.event.UserStateHelper;
import com.cyralor.ppw.event.ViewPositionEvent;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.activity.SearchActivity;
import com.cyralor.ppw.ui.extra.StatusBarHelper;
import com.cyralor.ppw.ui.helper.HomeCallback;
import com.cyralor.ppw.ui.helper.HomePresenter2;
import com.cyralor.ppw.ui.viewcontroller.HomeHotController;
import com.cyralor.ppw.ui.viewcontroller.HomeLiveRoadshowEnterController;
import com.cyralor.ppw.ui.viewcontroller.HomeNewsController;
import com.cyralor.ppw.ui.viewcontroller.HomeProductEquityInvestmentController;
import com.cyralor.ppw.ui.viewcontroller.HomeProductSunPrivateFundController;
import com.cyralor.ppw.ui.viewcontroller.HomeRoadshowController;
import com.cyralor.ppw.ui.viewcontroller.HomeTopController;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.TextUtil;
import com.cyralor.ppw.util.UserUtils;
import com.cyralor.ppw.view.RefreshableScrollView;
import com.cyralor.ppw.view.smartrefresh.HomePullHeaderView;

import java.util.List;

public class NewHomeFragment extends BaseFragment implements OnRefreshListener,HomeCallback {

    @BindView(R.id.frameLayoutContainer)
    FrameLayout frameLayoutContainer;
    @BindView(R.id.tv_year)
    TextView tvYear;
    @BindView(R.id.tv_userNum)
    TextView tvUserNum;
    @BindView(R.id.ll_content)
    LinearLayout llContent;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.refreshableScrollview)
    RefreshableScrollView refreshableScrollview;
    @BindView(R.id.layoutTitleWrap)
    LinearLayout layoutTitleWrap;
    @BindView(R.id.titleCall)
    ImageView titleCall;

    private StateViewHelper stateViewHelper;
    private HomePresenter2 presenter;
    private HomeNewsController newsController;//文章
    private HomeHotController hotController;//热门专题
    private HomeRoadshowController roadshowController;//路演
    private HomeProductEquityInvestmentController equityInvestmentController;//股权投资基金
    private HomeProductSunPrivateFundController sunPrivateFundController;//阳光私募
    private HomeLiveRoadshowEnterController liveRoadshowEnterController;//直播路演入口

    @Override
    protected int getContentViewResId() {
        return R.layout.fragment_new_home;
    }

    @Override
    protected void setupViews() {
        StatusBarHelper.addStatusBarView(layoutTitleWrap);

        mRefreshLayout.setOnRefreshListener(this);
        // Load-more is disabled, so the layout only ever calls back into onRefresh.
        mRefreshLayout.setEnableLoadMore(false);

        refreshableScrollview.setFillViewport(true);

        mRefreshLayout.setRefreshHeader(new HomePullHeaderView(getActivity()));

        // The error state's reload button reuses the pull-to-refresh path, so a retry calls
        // loadHome(false) rather than the initial loadHome(true).
        stateViewHelper = new StateViewHelper((FrameLayout) findView(R.id.frameLayoutContainer)).onReloadClickListener(view1 -> onRefresh(mRefreshLayout));
        // The loading state stays until showHome or showError replaces it.
        stateViewHelper.stateLoading();

        presenter = new HomePresenter2(this);

        // true is passed only for this first load; every later load from refresh, reload or bus
        // events passes false.
        presenter.loadHome(true);
    }

    /**
     * Both customer-service buttons share the same dial action and event code; they differ only in
     * the label SCTrackManager binds to the view.
     */
    @OnClick({R.id.titleSearch, R.id.tv_bottom_call,R.id.titleCall})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.titleSearch:
                // The "all" extra goes to SearchActivity, while the roadshow screen opens the same
                // activity with a different value.
                openActivityWithData(SearchActivity.class, "all");
                TrackManager.addEvent(AppRoutes.code100005);
                SCTrackManager.bindViewId(v, "首页——搜索栏");                break;
            case R.id.tv_bottom_call:
                callCustomerService();
                SCTrackManager.bindViewId(v, "首页——客服电话（底部）");
                TrackManager.addEvent(AppRoutes.code100007);
                break;
            case R.id.titleCall:
                callCustomerService();
                SCTrackManager.bindViewId(v, "首页——客服电话（顶部）");
                TrackManager.addEvent(AppRoutes.code100007);
                break;
        }
    }
    @Override
    public void showError(String msg) {
        // The presenter may answer after the fragment is leaving or after unbinding has nulled
        // mRefreshLayout, so late callbacks are dropped here.
        if (isRemoving() || isDetached() || mRefreshLayout == null) {
            return;
        }

        UserUtils.showToast(msg);

        // mRefreshLayout is made visible only after a successful showHome. While it is hidden
        // there is no content to keep, so the full error state with its reload button is shown;
        // once content exists, it stays and only the spinner is stopped.
        if (mRefreshLayout.getVisibility() != View.VISIBLE) {
            stateViewHelper.stateError();
        } else {
            stateViewHelper.stateNormal();
            mRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void showHome(@NonNull NewHomeBean.DataBean data) {
        if (isRemoving() || isDetached() || mRefreshLayout == null) {
            return;
        }
        // Finishing the refresh first stops the spinner even when the empty branch is taken.
        mRefreshLayout.finishRefresh();//刷新结束

        // The empty state needs both parts to be null. A non-null but empty element list with a
        // null fixed_dic still takes the else branch and shows only the top module.
        if (data.getElement_list() == null && data.getFixed_dic() == null) {
            stateViewHelper.stateEmpty();
        } else {
            // Old module views are removed first, so each refresh replaces the modules instead of
            // appending to them.
            llContent.removeAllViews();
            HomeTopController topController = new HomeTopController(getActivity());
            // The top module is added even when fixed_dic is null; it then receives no data.
            topController.addToContainer(llContent, 0);

            NewHomeBean.DataBean.FixedDicBean fixedDic = data.getFixed_dic();
            if (fixedDic != null) {
                //顶部
                topController.bindData(data.getFixed_dic());
                showFoundingYearAndUserCount(fixedDic.getFounding_years(), fixedDic.getRegister_count());
            }

            //类型
            List<NewHomeBean.DataBean.ElementListBean> list = data.getElement_list();
            if (list != null && list.size() > 0) {
                //位置0留给顶部模块
                for (int index = 1; index <= list.size(); index++) {
                    NewHomeBean.DataBean.ElementListBean dataBean = list.get(index - 1);
                    // Module_type must be non-null, because a switch on a null String throws
                    // NullPointerException. A type not listed here adds no module.
                    switch (dataBean.getModule_type()) {
                        //直播路演
                        case "templete_1":
                            // The live roadshow entry gets the raw body data string and is skipped
                            // when it is empty; every other module gets the whole element
                            // serialized to JSON.
                            if (!TextUtil.isEmptyOrNull(dataBean.getBody_data())) {
                                liveRoadshowEnterController = new HomeLiveRoadshowEnterController(getActivity());
                                liveRoadshowEnterController.addToContainer(llContent, index);
                                liveRoadshowEnterController.bindData(dataBean.getBody_data());
                            }
                            break;
                        //热门专题
                        case "templete_2":
                            // Each match overwrites its field, so with two elements of the same
                            // type only the last controller is kept for onDestroy to release.
                            hotController = new HomeHotController(getActivity());
                            hotController.addToContainer(llContent, index);
                            hotController.bindData(JsonManager.toJson(dataBean));
                            break;
                        //阳光私募
                        case "templete_3":
                            sunPrivateFundController = new HomeProductSunPrivateFundController(getActivity());
                            sunPrivateFundController.addToContainer(llContent, index);
                            sunPrivateFundController.bindData(JsonManager.toJson(dataBean));
                            break;
                        //股权投资
                        case "templete_4":
                            equityInvestmentController = new HomeProductEquityInvestmentController(getActivity());
                            equityInvestmentController.addToContainer(llContent, index);
                            equityInvestmentController.bindData(JsonManager.toJson(dataBean));
                            break;
                        //推荐路演
                        case "templete_5":
                            roadshowController = new HomeRoadshowController(getActivity());
                            roadshowController.addToContainer(llContent, index);
                            roadshowController.bindData(JsonManager.toJson(dataBean));
                            break;
                        //文章
                        case "templete_6":
                            // Only this module needs the child fragment manager, and it is the
                            // controller dealHeight forwards position events to.
                            newsController = new HomeNewsController(getActivity(), getChildFragmentManager());
                            newsController.addToContainer(llContent, index);
                            newsController.bindData(JsonManager.toJson(dataBean));
                            break;
                    }

                }
            }

            stateViewHelper.stateNormal();
            // Making the refresh layout visible is what moves later showError calls to the
            // keep-content branch.
            mRefreshLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Every refresh is a non-initial load; the result returns through showHome or showError.
        presenter.loadHome(false);
    }

    //拨打客服电话
    private void callCustomerService() {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        intent.setData(Uri.parse("tel:400-555-0100"));
        // getActivity() returns null once the fragment is detached, and then no dialer is opened.
        if (getActivity() != null) {
            getActivity().startActivity(intent);
        }

    }

    /**
     * Reloads when the user state changes. Ignored until setupViews has created the presenter.
     */
    @com.squareup.otto.Subscribe
    public void assistStatusChange(UserStateHelper event) {
        if (presenter != null) {
            presenter.loadHome(false);
        }
    }

    /**
     * Performs the same reload as assistStatusChange, for the login flag event; the event's value
     * is not read.
     */
    @com.squareup.otto.Subscribe
    public void loginStatusChangeEvent(BooleanFlagEvent event) {
        if (presenter != null) {
            presenter.loadHome(false);
        }
    }

    @com.squareup.otto.Subscribe
    public void dealHeight(ViewPositionEvent viewPositionEvent) {
        // newsController is set only after a templete_6 module has been built.
        if (newsController != null) {
            newsController.onPageEvent(viewPositionEvent);
        }
    }

    /**
     * Rounds the user count up to whole units of 10000. For example, 123456 gives remain 3456 and
     * result 12 + 1 = 13, while 120000 gives exactly 12 and 0 gives 0. A negative count leaves
     * remain at zero or below, so it is truncated toward zero instead.
     */
    private void showFoundingYearAndUserCount(int years, int userCount) {
        //按万向上取整
        int remain = userCount % 10000;
        int result = userCount / 10000;
        if (remain > 0) {
            result += 1;
        }

        // Both strings are HTML so the number can be coloured and the line split with a break;
        // HtmlUtils.fromHtml turns them into styled text.
        String foundYearStr = "<font color='#e60012'>" + years + "年</font>资深<br>行业服务专家";
        String userCountStr = "<font color='#e60012'>" + result + "万</font>累计<br>高净值用户";
        tvYear.setText(HtmlUtils.fromHtml(foundYearStr));
        tvUserNum.setText(HtmlUtils.fromHtml(userCountStr));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Each controller field stays null unless showHome built a module of that type, hence the
        // checks. Only the last instance of each type is released.
        if (newsController != null) {
            newsController.release();
        }
        if (hotController != null) {
            hotController.release();
        }
        if (roadshowController != null) {
            roadshowController.release();
        }
        if (equityInvestmentController != null) {
            equityInvestmentController.release();
        }
        if (sunPrivateFundController != null) {
            sunPrivateFundController.release();
        }
        if (liveRoadshowEnterController != null) {
            liveRoadshowEnterController.release();
        }
    }
}
