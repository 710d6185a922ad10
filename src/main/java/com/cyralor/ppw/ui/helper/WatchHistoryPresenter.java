/*
 * Pages through roadshow watch history from myRoadshowHistoryListRequest and sends removals for
 * chosen entries, reporting both to a WatchHistoryView. refresh restarts at page 1 and loadMore
 * advances page. A failed later page rolls the shared counter back. Removal is a separate request
 * that leaves the page counter alone and only reports success or failure. It does not reload the
 * list.
 */
package com.cyralor.ppw.ui.helper;

import com.alibaba.fastjson.JSONArray;
import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RoadshowWatchHistoryBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.NumberUtil;
import com.cyralor.ppw.util.UserUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WatchHistoryPresenter extends TaggedDestroyable {
    private WatchHistoryView view;
    /**
     * Next page to request. It is lowered again when a later page fails while it is still current.
     */
    private int page = 1;

    public WatchHistoryPresenter(WatchHistoryView theView) {
        this.view = theView;
    }

    public void refresh() {
        page = 1;
        requestHistory();
    }

    public void loadMore() {
        page++;
        requestHistory();
    }

    private void requestHistory() {
        String url = String.format(ApiUrls.REQUEST_URL_FORMAT, "myRoadshowHistoryListRequest");
        Map<String, String> params = new LinkedHashMap<>();
        params.put("page", String.valueOf(page));
        final int requestedPage = page;
        HttpManager.request(url, params, new ResponseCallback<RoadshowWatchHistoryBean>() {
            @Override
            public void onSuccess(RoadshowWatchHistoryBean response) {
                handleHistory(response);
            }

            @Override
            public void onFailure(Exception reason) {
                // The rollback runs before the view check, so a direct failure still rolls back
                // after onDestroy. For example, page 2 failing returns page to 1.
                if (requestedPage > 1 && page == requestedPage) {
                    page--;
                }
                if (view != null) {
                    view.hideLoading();
                    UserUtils.showThrowableMessage(reason);
                }
            }

            public void handleHistory(RoadshowWatchHistoryBean bean) {
                if (view != null) {
                    if (bean == null || bean.getData() == null) {
                        onFailure(null);
                    } else {
                        // The page this request was sent for decides replace versus append.
                        if (requestedPage == 1) {
                            view.showHistoryList(bean.getData().getList());
                        } else {
                            view.appendHistoryList(bean.getData().getList());
                        }
                    }
                }
            }
        });
    }

    /**
     * Sends the room ids of the given entries as a JSON array string under remove_list. Null
     * entries are skipped, and the list itself must not be null because it is iterated.
     */
    public void removeHistory(List<RoadshowWatchHistoryBean.DataBean.ListBean> beans) {
        String url = String.format(ApiUrls.REQUEST_URL_FORMAT, "applyRemoveRoashowSignRequest");
        JSONArray removeList = new JSONArray();
        for (RoadshowWatchHistoryBean.DataBean.ListBean bean: beans) {
            if (bean != null) {
                // If parseInt yields 12 and 40 for two entries, remove_list is sent as [12,40].
                removeList.add(NumberUtil.parseInt(bean.getRoom_id()));
            }
        }
        Map<String, String> params = new LinkedHashMap<>();
        params.put("remove_list", removeList.toString());
        HttpManager.request(url, params, new ResponseCallback<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse response) {
                handleRemove(response);
            }

            @Override
            public void onFailure(Exception reason) {
                if (view != null) {
                    view.hideLoading();
                    UserUtils.showThrowableMessage(reason);
                }
            }

            public void handleRemove(BaseResponse bean) {
                if (view != null) {
                    // Any non-null response counts as success, and its contents are not inspected
                    // here.
                    if (bean == null) {
                        onFailure(null);
                    } else {
                        view.showRemoveSuccess();
                    }
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
