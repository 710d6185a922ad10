/*
 * Pages through finished roadshows for one theme name and feeds them to a FinishedThemeView.
 * refresh restarts at page 1 and loadMore advances the shared page counter. The callbacks act on
 * the page each request was built with, so a failed later page can undo its own loadMore.
 * setThemeName must come before the first request, because the name is read each time a request is
 * built.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RoadshowSummaryBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class FinishedThemePresenter extends TaggedDestroyable {
    private FinishedThemeView view;
    /**
     * Next page to request. It starts at 1 and is lowered again when a later page fails while it
     * is still the newest request.
     */
    private int page = 1;
    private String themeName;

    public FinishedThemePresenter(FinishedThemeView theView) {
        view = theView;
    }

    public void setThemeName(String themeName) {
        this.themeName = themeName;
    }

    public String getThemeName() {
        return themeName;
    }

    public void refresh() {
        page = 1;
        requestFinished();
    }

    public void loadMore() {
        page++;
        requestFinished();
    }

    private void requestFinished() {
        String url = String.format(ApiUrls.REQUEST_URL_FORMAT, "finishedRoadshowPageByThemeRequest");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("theme_name", themeName);
        // Captured so the callbacks act on the page this request asked for, even if refresh or
        // loadMore has changed page since.
        final int requestedPage = page;
        params.put("page", String.valueOf(page));
        // Derived from the page number: page 1 sends "1", and any later page sends "0".
        params.put("take_option", page == 1 ? "1" : "0");
        HttpManager.request(url, params, new ResponseCallback<RoadshowSummaryBean>() {
            @Override
            public void onSuccess(RoadshowSummaryBean response) {
                handleFinished(response);
            }

            @Override
            public void onFailure(Exception reason) {
                if (view != null) {
                    view.hideLoading();
                    UserUtils.showThrowableMessage(reason);
                }
                // Undoes the loadMore only if no newer call has moved the counter. A failed page 3
                // sets page back to 2, so the next loadMore asks for 3 again. After a refresh,
                // page is 1 and stays 1.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            public void handleFinished(RoadshowSummaryBean bean) {
                if (view != null) {
                    if (bean == null || bean.getData() == null) {
                        onFailure(null);
                    } else {
                        // The page captured when the request was sent decides replace versus
                        // append.
                        if (requestedPage == 1) {
                            view.showFinishedData(bean.getData());
                        } else {
                            view.appendFinished(bean.getData());
                        }
                    }
                }
            }
        });
    }

    public int getPage() {
        return page;
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
