/*
 * Drives a ranking screen through RankManagerView with two separate paging schemes over the same
 * managerRanking endpoint. The first keeps one page counter for refresh, filter switch and
 * load-more. The mode is captured in the callback and decides whether the result replaces or
 * extends the list. The second starts at loadPosition, which asks managerPosition for the page
 * holding fundId and seeds downPage and upPage with it. loadPreviousPage then walks downPage down
 * toward 1, and loadLaterPage walks upPage up. Both schemes send the background and staffYear
 * fields, so setFilter must run before a load for the filter to apply.
 */
package com.cyralor.ppw.ui.helper;

import android.text.TextUtils;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.RankManagerBean;
import com.cyralor.ppw.common.Const;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;
import com.cyralor.ppw.util.UiUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads manager rankings page by page, plus a two-way paged list centred on one fund's position.
 * Every callback does nothing once detachView has cleared view.
 */
public class RankManagerHelper extends BaseHelper {

    /**
     * Entry points check it as well as callbacks, so after detachView no new request is started.
     */
    private RankManagerView view;
    /**
     * Page for the first scheme: 1 after a refresh or switch, raised before a load-more, and
     * lowered again if that load fails. For example, if page 3 fails the counter returns to 2, and
     * the next load-more asks for 3 again.
     */
    private int page = 1;
    /**
     * Filter values sent as background and staff_year. Both start at the first entry of the
     * matching Const list.
     */
    private int background;
    private int staffYear;

    /**
     * Request modes captured by the requestRankings callback. REFRESH and SWITCH both replace the
     * list on success and differ only in the isSwitch flag on error. LOAD_MORE appends, and undoes
     * its page bump on failure.
     */
    private static final int MODE_REFRESH = 1;
    private static final int MODE_SWITCH = 2;
    private static final int MODE_LOAD_MORE = 3;

    public RankManagerHelper(RankManagerView view) {
        this.view = view;
        initFilter();
    }

    private void initFilter() {
        setFilter(Const.FILTER_BACKGROUND_VALUES.get(0), Const.FILTER_STAFF_YEAR_VALUES.get(0));
    }

    /**
     * Only stores the values and reloads nothing, so a caller follows it with switchRankings or
     * another load to apply them.
     */
    public void setFilter(int background, int staffYear) {
        this.background = background;
        this.staffYear = staffYear;
    }

    /**
     * Builds a new list on each call in setFilter's argument order: index 0 is background, index 1
     * is staffYear.
     */
    public ArrayList<Integer> getFilter() {
        ArrayList<Integer> filter = new ArrayList<>();
        filter.add(background);
        filter.add(staffYear);
        return filter;
    }

    public void refreshRankings() {
        if (view != null) {
            page = 1;
            requestRankings(MODE_REFRESH);
        }
    }

    public void switchRankings() {
        if (view != null) {
            page = 1;
            requestRankings(MODE_SWITCH);
        }
    }

    public void loadNextRankings() {
        if (view != null) {
            // Raised before the request so the params carry the new value; page 2 becomes 3 and
            // page=3 is sent.
            page++;
            requestRankings(MODE_LOAD_MORE);
        }
    }

    private void requestRankings(final int mode) {
        // RANK_URL is a format string whose placeholder takes the action name, the same action the
        // two-way paging methods use.
        String url = String.format(URLConstant.RANK_URL, "managerRanking");

        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("background", String.valueOf(background));
        params.put("staff_year", String.valueOf(staffYear));

        // The params are copied from the fields at call time, so a later setFilter does not affect
        // a request already sent.
        NetManager.request(url, params, new IRequestCallback<RankManagerBean>() {

            @Override
            public void onFailure(Exception e) {
                // Runs before the view check, so the counter is restored whether or not the view
                // is still attached.
                if (mode == MODE_LOAD_MORE) {
                    page--;
                }
                if (view != null) {
                    // Reports true for isSwitch only when a switch made the request.
                    view.showRankingsError(mode == MODE_SWITCH, e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(RankManagerBean response) {
                if (view != null) {
                    switch (mode) {
                        case MODE_REFRESH:
                        case MODE_SWITCH:
                            view.showRankings(response);
                            break;
                        case MODE_LOAD_MORE:
                            view.appendRankings(response);
                            break;
                    }
                }
            }
        });
    }

    /**
     * State of the position-centred list: fundId picks the start, downPage tracks the earliest
     * page requested and upPage the latest.
     */
    private String fundId;
    private int downPage;
    private int upPage;

    public void setFundId(String fundId){
        this.fundId = fundId;
    }

    public void loadPosition(){
        // When fundId is unset or empty nothing happens, not even showLoading.
        if (view != null && !TextUtils.isEmpty(fundId)) {
            view.showLoading();
            String url =  String.format(URLConstant.RANK_URL, "managerPosition");

            Map<String, String> params = new HashMap<>();
            params.put("fund_id", fundId);
            // Unlike requestRankings, no page is sent here; the reply supplies it.
            putFilter(params);

            NetManager.request(url, params, new IRequestCallback<RankManagerBean>() {

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showLoadError(true, e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(RankManagerBean response) {
                    if (view != null) {
                        if (response == null) {
                            // A null body goes down the same error path with a fixed message, so
                            // the view gets showLoadError(true, ...) in either case.
                            onFailure(new RuntimeException("数据异常"));
                        } else {
                            // Both edges start at the returned page. For page 4, the next previous
                            // load asks for 3 and the next later load for 5.
                            downPage = response.getPage();
                            upPage = response.getPage();
                            view.showPosition(response);
                        }
                    }
                }
            });
        }
    }

    public void loadPreviousPage(){
        if (view != null) {
            // Lowered first. From page 1 it becomes 0 and no request is made.
            downPage--;
            if (downPage <= 0) {
                // Below page 1 there is nothing to fetch, so after 800 ms the view gets
                // appendPreviousRankings(null) instead of data. downPage stays at 0 or below, so
                // later calls take this branch too.
                UiUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (view != null) {
                            view.appendPreviousRankings(null);
                        }
                    }
                }, 800);
            } else {
                String url = String.format(URLConstant.RANK_URL, "managerRanking");

                Map<String, String> params = new HashMap<>();
                params.put("page", String.valueOf(downPage));
                putFilter(params);

                NetManager.request(url, params, new IRequestCallback<RankManagerBean>() {

                    @Override
                    public void onFailure(Exception e) {
                        // Restores the page so a retry asks for the same one.
                        downPage++;
                        if (view != null) {
                            view.showLoadError(false, e == null ? null : e.getMessage());
                        }
                    }

                    @Override
                    public void onSuccess(RankManagerBean response) {
                        if (view != null) {
                            view.appendPreviousRankings(response);
                        }
                    }
                });
            }
        }
    }

    public void loadLaterPage(){
        if (view != null) {
            Map<String, String> params = new HashMap<>();
            String url = String.format(URLConstant.RANK_URL, "managerRanking");
            // The pre-increment puts the new page in the request; onFailure undoes it.
            params.put("page", String.valueOf(++upPage));
            putFilter(params);

            NetManager.request(url, params, new IRequestCallback<RankManagerBean>() {

                @Override
                public void onFailure(Exception e) {
                    upPage--;
                    if (view != null) {
                        view.showLoadError(false, e == null ? null : e.getMessage());
                    }
                }

                @Override
                public void onSuccess(RankManagerBean response) {
                    if (view != null) {
                        view.appendLaterRankings(response);
                    }
                }
            });
        }
    }

    /**
     * Shared by loadPosition and the two-way paging methods, so all three send the same filter
     * values.
     */
    private void putFilter(Map<String, String> params){
        params.put("background", String.valueOf(background));
        params.put("staff_year", String.valueOf(staffYear));
    }

    @Override
    public void detachView() {
        view = null;
    }
}
