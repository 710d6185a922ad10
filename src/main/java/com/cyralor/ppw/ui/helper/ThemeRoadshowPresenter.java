/*
 * Pages through all roadshows for a theme name and delivers them to a ThemeRoadshowView.
 * setThemeName supplies the name that is read each time a request is built. refresh restarts at
 * page 1 and loadMore advances page. Page 1 hands over the whole data object, while later pages
 * hand over only its list, so the view has two different callbacks.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RoadshowSubjectListBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class ThemeRoadshowPresenter extends TaggedDestroyable {
    private ThemeRoadshowView view;
    private int page = 1;
    private String themeName;

    public ThemeRoadshowPresenter(ThemeRoadshowView theView) {
        view = theView;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public void refresh() {
        page = 1;
        requestThemeRoadshows();
    }

    public void loadMore() {
        page++;
        requestThemeRoadshows();
    }

    private void requestThemeRoadshows() {
        if (view != null) {
            // Captured before sending, so the callbacks compare against the page this request
            // asked for.
            final int requestPage = page;
            String url = String.format(ApiUrls.REQUEST_URL_FORMAT, "allRoadshowPageByThemeRequest");
            Map<String, String> params = new LinkedHashMap<>();
            params.put("theme_name", themeName);
            params.put("page", String.valueOf(page));
            HttpManager.request(url, params, new ResponseCallback<RoadshowSubjectListBean>() {
                @Override
                public void onSuccess(RoadshowSubjectListBean response) {
                    handleThemeList(response);
                }

                @Override
                public void onFailure(Exception reason) {
                    if (view != null) {
                        view.hideLoading();
                        UserUtils.showThrowableMessage(reason);
                    }
                    // Rolled back only if page still equals the failed request's page. Failing
                    // page 4 returns page to 3, and a refresh in between leaves page at 1.
                    if (requestPage > 1 && page == requestPage) {
                        page--;
                    }
                }

                public void handleThemeList(RoadshowSubjectListBean bean) {
                    if (view != null) {
                        if (bean == null || bean.getData() == null) {
                            // A missing body or missing data takes the failure path: loading is
                            // hidden and, for a later page, page is rolled back.
                            onFailure(null);
                        } else {
                            // The page requested decides which view method gets this result.
                            if (requestPage == 1) {
                                view.showThemeData(bean.getData());
                            } else {
                                view.showThemeList(bean.getData().getList());
                            }
                        }
                    }
                }
            });
        }
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
