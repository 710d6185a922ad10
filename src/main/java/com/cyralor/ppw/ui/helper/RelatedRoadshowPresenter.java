/*
 * Pages through roadshows related to one room and feeds them to a RelatedRoadshowView. loadRelated
 * stores the room id and restarts at page 1. loadMore reuses that id with the next page, so
 * loadRelated must come first. Both entry points do nothing once onDestroy has cleared the view.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RoadshowDetailAboutMoreBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UserUtils;

import java.util.LinkedHashMap;
import java.util.Map;

public class RelatedRoadshowPresenter extends TaggedDestroyable {
    private RelatedRoadshowView view;
    /**
     * Next page number. It is lowered again if a later page fails while it is still the newest
     * request.
     */
    private int page = 1;
    private String roomId;

    public RelatedRoadshowPresenter(RelatedRoadshowView theView) {
        view = theView;
    }

    /**
     * Resets paging for the given room. An earlier loadMore still in flight then no longer matches
     * page, so it will not roll page back.
     */
    public void loadRelated(String rooId) {
        if (view != null) {
            this.roomId = rooId;
            page = 1;
            requestRelated();
        }
    }

    public void loadMore() {
        if (view != null) {
            page++;
            requestRelated();
        }
    }

    private void requestRelated() {
        String url = String.format(ApiUrls.REQUEST_URL_FORMAT, "roadshowRelateRoadshowListRequest");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("room_id", roomId);
        params.put("page", String.valueOf(page));
        // Captured so the callbacks act on this request's page rather than the live counter.
        final int requestedPage = page;
        HttpManager.request(url, params, new ResponseCallback<RoadshowDetailAboutMoreBean>() {
            @Override
            public void onSuccess(RoadshowDetailAboutMoreBean response) {
                handleRelated(response);
            }

            @Override
            public void onFailure(Exception reason) {
                if (view != null) {
                    UserUtils.showThrowableMessage(reason);
                    view.hideLoading();
                }
                // Only a failed later page that is still the newest request is undone. Page 2
                // failing returns page to 1, and the next loadMore retries page 2.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
            }

            public void handleRelated(RoadshowDetailAboutMoreBean bean) {
                if (view != null) {
                    if (bean == null || bean.getData() == null) {
                        onFailure(null);
                    } else {
                        // The page this request was sent for decides replace versus append.
                        if (requestedPage == 1) {
                            view.showRelated(bean.getData().getList());
                        } else {
                            view.appendRelated(bean.getData().getList());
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
        this.view = null;
    }
}
