/*
 * Loads the roadshows of one theme in pages for RoadshowSubjectView. loadTheme stores the theme
 * and restarts at page 1, and loadNextPage requests the next page of the same theme. Both go
 * through requestRoadshows. Its callback uses the page the request was sent for to choose between
 * replacing and appending, and to undo a failed page bump.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.RoadshowBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class RoadshowSubjectHelper extends BaseHelper {

    private RoadshowSubjectView view;
    private int page = 1;
    private String themeId;

    public RoadshowSubjectHelper(RoadshowSubjectView view) {
        this.view = view;
    }

    public void loadTheme(String themeId) {
        // The id is stored even when empty, which also blocks loadNextPage until a non-empty theme
        // is set.
        this.themeId = themeId;
        if (!TextUtils.isEmpty(this.themeId)) {
            page = 1;
            requestRoadshows();
        }
    }

    public void loadNextPage() {
        if (!TextUtils.isEmpty(themeId)) {
            page++;
            requestRoadshows();
        }
    }

    private void requestRoadshows() {
        if (view != null) {

            String url=String.format(URLConstant.ROADSHOW_URL,"getThemeRoadshowList");
            Map<String, String> params = new HashMap<>();
            //当前专题id
            params.put("theme_id", themeId);
            params.put("page", String.valueOf(page));
            // Captured so a late response is judged by its own page, not by the value page has
            // when the response arrives.
            final int requestedPage = page;

            NetManager.request(url, params, new IRequestCallback<RoadshowBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                    // Page 1 is never rolled back. A later page is rolled back only if no newer
                    // call has moved page; page 3 failing while page is 3 drops it to 2. The view
                    // is told first, so getPage inside showError still returns 3.
                    if (requestedPage > 1 && page == requestedPage) {
                        page--;
                    }
                }

                @Override
                public void onSuccess(com.cyralor.ppw.bean.RoadshowBean response) {
                    if (view != null) {
                        // The page this request was sent for decides: page 1 replaces the list and
                        // later pages append to it.
                        if (requestedPage == 1) {
                            if (response == null) {
                                view.showError((String)null);
                            } else {
                                view.showRoadshows(response.getList());
                            }
                        } else if (response == null) {
                            // A null body on a later page goes through onFailure, so the page bump
                            // is undone as well.
                            onFailure(null);
                        } else {
                            view.appendRoadshows(response.getList());
                        }
                    }
                }
            });
        }
    }

    /**
     * While a later page is in flight, this can run ahead of the data shown.
     */
    public int getPage() {
        return page;
    }


    @Override
    public void detachView() {
        view = null;
    }
}
