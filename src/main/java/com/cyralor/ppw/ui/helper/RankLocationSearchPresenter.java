/*
 * Runs a keyword search against one of three ranking lists, fund, manager or company, chosen by
 * mode. It reuses the filter list that the matching ranking presenter returns from
 * getFilterParams. search shows loading, builds a parameter map whose names and positional reads
 * depend on the mode, posts it, and reports an error, no results or the results to the view.
 * onDestroy clears the view, which the callbacks check before use.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.RankLocationSearchBean;
import com.cyralor.ppw.config.AppConstants;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RankLocationSearchPresenter extends TaggedDestroyable {

    /**
     * Mode values callers pass to search; any other value takes the default branch with no
     * parameters and a null type.
     */
    private static final int MODE_FUND = 0;
    private static final int MODE_MANAGER = 1;
    private static final int MODE_COMPANY = 2;

    private RankLocationSearchView view;

    public RankLocationSearchPresenter(RankLocationSearchView view) {
        this.view = view;
    }

    /**
     * params must follow the order of the matching getFilterParams: eight entries for funds; four
     * for managers (background, staff year, sort key index, sort type index); four for companies
     * (year, city index, sort key index, sort type index).
     */
    public void search(int mode, ArrayList<Integer> params, String keyword) {
        if (view != null) {
            view.showLoading();

            Map<String, String> requestParams = new LinkedHashMap<>();
            String type;
            switch (mode) {
                case MODE_FUND:
                    type = "fundRankSearchRequest";
                    requestParams.put("fund_name", keyword);
                    requestParams.put("combination_condition", String.valueOf(params.get(0)));
                    requestParams.put("rank_cycle", String.valueOf(params.get(1)));
                    requestParams.put("fund_type", String.valueOf(params.get(2)));
                    // City, sort key and sort type are indexes turned into list entries; the other
                    // filters are sent as their numeric values, matching
                    // RankFundPresenter.applyFilters.
                    requestParams.put("city", AppConstants.FUND_CITIES.get(params.get(3)));
                    requestParams.put("grade", String.valueOf(params.get(4)));
                    requestParams.put("company_type", String.valueOf(params.get(5)));

                    requestParams.put("sort_key", AppConstants.FUND_SORT_KEYS.get(params.get(6)));
                    requestParams.put("sort_type", AppConstants.SORT_TYPES.get(params.get(7)));
                    break;
                case MODE_MANAGER:
                    type = "managerRankSearchRequest";
                    requestParams.put("manager_name", keyword);
                    requestParams.put("background", String.valueOf(params.get(0)));
                    requestParams.put("staff_year", String.valueOf(params.get(1)));

                    requestParams.put("sort_key", AppConstants.MANAGER_SORT_KEYS.get(params.get(2)));
                    requestParams.put("sort_type", AppConstants.SORT_TYPES.get(params.get(3)));
                    break;
                case MODE_COMPANY:
                    type = "companyRankSearchRequest";
                    requestParams.put("company_name", keyword);
                    requestParams.put("inception_year", String.valueOf(params.get(0)));
                    // City index 0 sends a fixed literal instead of a COMPANY_CITIES entry, the
                    // same rule as RankCompanyPresenter.applyFilters.
                    requestParams.put("city", params.get(1) == 0 ? "不限" : AppConstants.COMPANY_CITIES.get(params.get(1)));

                    requestParams.put("sort_key", AppConstants.COMPANY_SORT_KEYS.get(params.get(2)));
                    requestParams.put("sort_type", AppConstants.SORT_TYPES.get(params.get(3)));
                    break;
                default:
                    type = null;
            }

            // The request type chosen above is formatted into RANK_API_FORMAT to build the
            // endpoint.
            String url = String.format(ApiUrls.RANK_API_FORMAT, type);

            HttpManager.post(url, requestParams, new ResponseCallback() {
                @Override
                public void onSuccess(Object response) {
                    handleResult((RankLocationSearchBean) response);
                }

                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        view.showError(e == null ? null : e.getMessage());
                    }
                }

                public void handleResult(RankLocationSearchBean bean) {
                    if (view != null) {

                        // A missing data block and a missing or empty list both count as no
                        // results; only a non-empty list reaches showResults.
                        if (bean.getData() == null) {
                            view.showEmpty();
                        } else {

                            List<RankLocationSearchBean.DataBean.ListBean> mList = bean.getData().getList();
                            if (mList == null || mList.size() == 0) {
                                view.showEmpty();
                            } else {
                                view.showResults(bean.getData());
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
