/*
 * Loads column recommendations for up to three grid slots, and the latest watch history, both from
 * ROADSHOW_API chosen by interface_type. Each slot keeps its own page counter, which is read and
 * then advanced on every load, and nothing in this class resets it. Grid results are tagged with
 * their slot and shown after a 400 ms delay. Errors reach the view together with the slot number.
 * onDestroy clears the view, and every callback checks it, including the delayed one.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.RoadshowHomeGridChageBean;
import com.cyralor.ppw.bean.RoadshowHomeWatchHistoryBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;
import com.cyralor.ppw.util.UiUtil;

import java.util.concurrent.ConcurrentHashMap;

public class HomeGridPresenter extends TaggedDestroyable {
    private HomeGridView view;
    private int columnPage1 = 1;
    private int columnPage2 = 1;
    private int columnPage3 = 1;

    public HomeGridPresenter(HomeGridView theView) {
        view = theView;
    }

    /**
     * 请求推荐专栏
     *
     * @param position     1,2,3
     * @param columnId     专栏ID
     */
    public void loadColumnRecommend(final int position, int columnId) {
        // Stays 0 when position is not 1, 2 or 3. In that case no counter changes and page "0" is
        // sent.
        int page = 0;// 页数
        switch (position) {
            // The current value is sent and the counter is advanced at once. So slot 2 loaded
            // twice sends page 1 and then page 2, whether or not the first call succeeded.
            case 1:
                page = columnPage1;
                columnPage1++;
                break;
            case 2:
                page = columnPage2;
                columnPage2++;
                break;
            case 3:
                page = columnPage3;
                columnPage3++;
                break;
        }
        ConcurrentHashMap<String, String> param = new ConcurrentHashMap<>();
        param.put("interface_type", "column_recommend");
        param.put("page", String.valueOf(page));
        param.put("column_id", String.valueOf(columnId));
        HttpManager.request(ApiUrls.ROADSHOW_API, param, new ResponseCallback<RoadshowHomeGridChageBean>() {
            @Override
            public void onSuccess(RoadshowHomeGridChageBean response) {
                handleGridChange(response);
            }

            @Override
            public void onFailure(Exception reason) {
                if (view != null) {
                    view.showGridError(reason == null ? null : reason.getMessage(), position);
                }
            }

            public void handleGridChange(final RoadshowHomeGridChageBean bean) {
                if (view != null) {
                    // Tags the bean with its slot so that showGridChange knows which grid to
                    // update.
                    bean.setPosition(position);
                    // 延时400ms
                    UiUtil.postDelayedOnMain(new Runnable() {
                        @Override
                        public void run() {
                            // Checked again because onDestroy may run during the 400 ms wait.
                            if (view != null) {
                                view.showGridChange(bean);
                            }
                        }
                    }, 400L);
                }
            }
        });
    }

    /**
     * 请求推荐专栏观看过的记录
     */
    public void loadWatchHistory() {
        ConcurrentHashMap<String, String> param = new ConcurrentHashMap<>();
        param.put("interface_type", "history_last");
        HttpManager.request(ApiUrls.ROADSHOW_API, param, new ResponseCallback<RoadshowHomeWatchHistoryBean>() {
            @Override
            public void onSuccess(RoadshowHomeWatchHistoryBean response) {
                handleWatchHistory(response);
            }

            @Override
            public void onFailure(Exception reason) {
                if (view != null) {
                    view.showHistoryError(reason == null ? null : reason.getMessage());
                }
            }

            public void handleWatchHistory(RoadshowHomeWatchHistoryBean bean) {
                if (view != null) {
                    view.showWatchHistory(bean);
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
