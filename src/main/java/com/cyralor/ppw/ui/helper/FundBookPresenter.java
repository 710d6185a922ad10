/*
 * Sends four fund-ledger requests and reports each outcome to a FundBookView: loading the add or
 * edit page, deleting a book, calculating a fund's asset, and saving book data. Each URL is
 * FUND_BOOK_URL_FORMAT filled with an action name, and each response is cast to the bean that
 * action returns. Delete, calculate and save report through a status code. On failure they build a
 * response bean, so the view gets a message and, for NetDataStatusException, the server status.
 * The page load reports through showLoading, onFundBookLoaded and onError instead. onDestroy
 * clears the view, and the callbacks then return early.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseResponse;
import com.cyralor.ppw.base.TaggedDestroyable;
import com.cyralor.ppw.bean.LedgerInfoBean;
import com.cyralor.ppw.bean.LedgerInfoCalculateIncomeResultBean;
import com.cyralor.ppw.bean.LedgerInfoSaveResultBean;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.interf.NetDataStatusException;
import com.cyralor.ppw.interf.ResponseCallback;
import com.cyralor.ppw.manager.network.HttpManager;

import java.util.HashMap;
import java.util.Map;

// Result states passed to the view: 0 = request started, 1 = success, 2 = failure
public class FundBookPresenter extends TaggedDestroyable {
    /**
     * Set to null by onDestroy, and the callbacks check it before each use.
     */
    private FundBookView view;

    public FundBookPresenter(FundBookView view) {
        this.view = view;
    }

    /**
     * isAdd chooses both the action and the key for dataId. Adding sends it as fund_id to
     * addFundBookPage; editing sends it as book_id to editFundBookPage.
     */
    public void saveFundBook(boolean isAdd, String dataId) {
        view.showLoading();

        String type = isAdd ? "addFundBookPage" : "editFundBookPage";
        String requestUrl = String.format(ApiUrls.FUND_BOOK_URL_FORMAT, type);
        Map<String, String> params = new HashMap<>();
        params.put(isAdd ? "fund_id" : "book_id", dataId);
        HttpManager.request(requestUrl, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                onBookLoaded((LedgerInfoBean) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) return;
                view.onError(e == null ? "" : e.getMessage());
            }

            public void onBookLoaded(LedgerInfoBean result) {
                if (view == null) return;

                // A page missing either base_info or calc_info counts as a failure, and
                // onFailure(null) then gives onError an empty string.
                if (result.getBase_info() == null || result.getCalc_info() == null) {
                    onFailure(null);
                } else {
                    view.onFundBookLoaded(result);
                }
            }
        });
    }

    /**
     * Reports status 0 first, then either 1 with the server's BaseResponse or 2 with a
     * BaseResponse built in onFailure.
     */
    public void deleteFundBook(int bookId) {
        view.onOperationResult(0, null);

        String requestUrl = String.format(ApiUrls.FUND_BOOK_URL_FORMAT, "deleteFundBook");
        Map<String, String> params = new HashMap<>();
        params.put("book_id", String.valueOf(bookId));
        HttpManager.request(requestUrl, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                onDeleteResult((BaseResponse) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) return;

                // On failure the view gets a new BaseResponse; when the exception is null it
                // carries no message or status.
                BaseResponse response = new BaseResponse();
                if (e != null) {
                    response.setMsg(e.getMessage());
                    // The plain exception message is set first, then replaced by the msg and
                    // status that a NetDataStatusException carries.
                    if (e instanceof NetDataStatusException) {
                        NetDataStatusException exception = (NetDataStatusException) e;
                        response.setMsg(exception.msg);
                        response.setStatus(exception.status);
                    }
                }
                view.onOperationResult(2, response);
            }

            public void onDeleteResult(BaseResponse result) {
                if (view == null) return;
                view.onOperationResult(1, result);
            }
        });
    }

    /**
     * Sends nothing once the presenter is destroyed. Otherwise it reports 0, then 1 with the
     * result or 2 with a built bean.
     */
    public void calculateFundAsset(String dataId, String buyCost, String priceDate) {
        if (view == null) return;
        view.onCalculateResult(0, null);

        String requestUrl = String.format(ApiUrls.FUND_BOOK_URL_FORMAT, "calcFundBookAsset");
        Map<String, String> params = new HashMap<>();
        params.put("fund_id", dataId);
        params.put("buy_cost", buyCost);
        params.put("price_date", priceDate);
        HttpManager.request(requestUrl, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                onCalculateLoaded((LedgerInfoCalculateIncomeResultBean) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) return;

                // Failure mapping is the same as in deleteFundBook, but the values go into a
                // LedgerInfoCalculateIncomeResultBean.
                LedgerInfoCalculateIncomeResultBean response = new LedgerInfoCalculateIncomeResultBean();
                if (e != null) {
                    response.setMsg(e.getMessage());
                    if (e instanceof NetDataStatusException) {
                        NetDataStatusException exception = (NetDataStatusException) e;
                        response.setMsg(exception.msg);
                        response.setStatus(exception.status);
                    }
                }

                view.onCalculateResult(2, response);
            }

            public void onCalculateLoaded(LedgerInfoCalculateIncomeResultBean result) {
                if (view == null) return;

                // A result without calc_info is sent through onFailure with a RuntimeException.
                // The view then gets status 2 with that exception's message and no server status.
                if (result.getCalc_info() == null) {
                    onFailure(new RuntimeException("数据解析异常"));
                } else {
                    view.onCalculateResult(1, result);
                }
            }
        });
    }

    /**
     * Sends the book id with the fund id, cost, price date, channel and remark. It reports 0, then
     * 1 with the server's result or 2 with a built LedgerInfoSaveResultBean.
     */
    public void saveFundBookData(int bookId, String dataId, String buyCost, String priceDate,
                                 String buy_channel, String buy_remark) {
        if (view == null) return;
        view.onSaveResult(0, null);

        String requestUrl = String.format(ApiUrls.FUND_BOOK_URL_FORMAT, "setFundBookData");
        Map<String, String> params = new HashMap<>();
        params.put("book_id", String.valueOf(bookId));
        params.put("fund_id", dataId);
        params.put("buy_cost", buyCost);
        params.put("price_date", priceDate);
        params.put("buy_channel", buy_channel);
        params.put("buy_remark", buy_remark);
        HttpManager.request(requestUrl, params, new ResponseCallback() {
            @Override
            public void onSuccess(Object result) {
                onSaveLoaded((LedgerInfoSaveResultBean) result);
            }

            @Override
            public void onFailure(Exception e) {
                if (view == null) return;

                // Failure mapping is the same as in deleteFundBook, but the values go into a
                // LedgerInfoSaveResultBean.
                LedgerInfoSaveResultBean response = new LedgerInfoSaveResultBean();
                if (e != null) {
                    response.setMsg(e.getMessage());
                    if (e instanceof NetDataStatusException) {
                        NetDataStatusException exception = (NetDataStatusException) e;
                        response.setMsg(exception.msg);
                        response.setStatus(exception.status);
                    }
                }

                view.onSaveResult(2, response);
            }

            // Passed on without checking its contents, unlike the calculate result.
            public void onSaveLoaded(LedgerInfoSaveResultBean result) {
                if (view == null) return;
                view.onSaveResult(1, result);
            }
        });
    }

    @Override
    public void onDestroy() {
        view = null;
    }
}
