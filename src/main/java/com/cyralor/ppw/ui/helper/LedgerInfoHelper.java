/*
 * Drives a fund book screen through a LedgerInfoView. It loads the add or edit page, deletes a
 * book, calculates asset figures and saves book data, each as one NetManager request to
 * URLConstant.FUND_BOOK with the action name formatted in. Delete, calculate and save report a
 * code of 0 when the request starts, 1 on success and 2 on failure. On failure they build a result
 * bean carrying the message and, for a NetDataStatusException, its server status. detachView
 * clears the shared view, and every callback checks it before use.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseBean;
import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.LedgerInfoBean;
import com.cyralor.ppw.bean.LedgerInfoCalculateIncomeResultBean;
import com.cyralor.ppw.bean.LedgerInfoSaveResultBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.interf.NetDataStatusException;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

public class LedgerInfoHelper extends BaseHelper {

    private LedgerInfoView view;

    public LedgerInfoHelper(LedgerInfoView view) {
        this.view = view;
    }

    public void loadBookPage(boolean isAdd, String id) {
        // The view is called here without a null check, so loadBookPage needs an attached view;
        // only the callbacks tolerate detachView.
        view.showLoading();
        // The action name fills the FUND_BOOK format; for example, isAdd true gives
        // addFundBookPage. The id is sent as fund_id when adding and as book_id when editing.
        String url = String.format(URLConstant.FUND_BOOK, isAdd ? "addFundBookPage" : "editFundBookPage");
        Map<String, String> params = new HashMap<>();
        params.put(isAdd ? "fund_id" : "book_id", id);
        NetManager.request(url, params, new IRequestCallback<LedgerInfoBean>() {
            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // With a null exception the view gets an empty string rather than null.
                    view.showError(e == null ? "" : e.getMessage());
                }
            }

            @Override
            public void onSuccess(LedgerInfoBean ledgerInfoBean) {
                if (view != null) {
                    // A reply missing base_info or calc_info is treated as a failure, and
                    // onFailure with null then shows an empty message.
                    if (ledgerInfoBean.getBase_info() == null || ledgerInfoBean.getCalc_info() == null) {
                        onFailure((Exception) null);
                    } else {
                        view.showBookInfo(ledgerInfoBean);
                    }
                }
            }
        });
    }

    public void deleteFundBook(int bookId) {
        // Code 0 marks the start before sending. As in loadBookPage, this call needs an attached
        // view.
        view.showDeleteResult(0, null);
        String url = String.format(URLConstant.FUND_BOOK, "deleteFundBook");
        Map<String, String> params = new HashMap<>();
        params.put("book_id", String.valueOf(bookId));
        NetManager.request(url, params, new IRequestCallback<BaseBean>() {
            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    // The message comes from the exception, and is replaced by the exception's own
                    // msg and status when it is a NetDataStatusException.
                    BaseBean errorBean = new BaseBean();
                    if (e != null) {
                        errorBean.setMsg(e.getMessage());
                        if (e instanceof NetDataStatusException) {
                            NetDataStatusException netDataStatusException = (NetDataStatusException) e;
                            errorBean.setMsg(netDataStatusException.msg);
                            errorBean.setStatus(netDataStatusException.status);
                        }
                    }
                    // Code 2 is sent with the built bean; its status stays unset unless the
                    // exception carried one.
                    view.showDeleteResult(2, errorBean);
                }
            }

            @Override
            public void onSuccess(BaseBean baseBean) {
                if (view != null) {
                    // Code 1 passes the server's bean through unchanged.
                    view.showDeleteResult(1, baseBean);
                }
            }
        });
    }

    public void calculateAsset(String fundId, String buyCost, String priceDate) {
        if (view != null) {
            // Unlike deleteFundBook, nothing is sent and no code is reported when no view is
            // attached.
            view.showCalcResult(0, null);
            String url = String.format(URLConstant.FUND_BOOK, "calcFundBookAsset");
            Map<String, String> params = new HashMap<>();
            params.put("fund_id", fundId);
            params.put("buy_cost", buyCost);
            params.put("price_date", priceDate);
            NetManager.request(url, params, new IRequestCallback<LedgerInfoCalculateIncomeResultBean>() {
                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        LedgerInfoCalculateIncomeResultBean bean = new LedgerInfoCalculateIncomeResultBean();
                        if (e != null) {
                            bean.setMsg(e.getMessage());
                            if (e instanceof NetDataStatusException) {
                                NetDataStatusException netDataStatusException = (NetDataStatusException) e;
                                bean.setMsg(netDataStatusException.msg);
                                bean.setStatus(netDataStatusException.status);
                            }
                        }
                        view.showCalcResult(2, bean);
                    }
                }

                @Override
                public void onSuccess(LedgerInfoCalculateIncomeResultBean bean) {
                    if (view != null) {
                        // A reply without calc_info goes through onFailure with a
                        // RuntimeException, so the view gets code 2 with that exception's message.
                        if (bean.getCalc_info() == null) {
                            onFailure(new RuntimeException("数据解析异常"));
                        } else {
                            view.showCalcResult(1, bean);
                        }
                    }
                }
            });
        }
    }

    /**
     * Sends all book fields in one request; bookId is converted to text and the other strings are
     * put as given.
     */
    public void saveFundBookData(int bookId, String fundId, String buyCost, String priceDate, String buyChannel, String buyRemark) {
        if (view != null) {
            view.showSaveResult(0, null);
            String url = String.format(URLConstant.FUND_BOOK, "setFundBookData");
            Map<String, String> params = new HashMap<>();
            params.put("book_id", String.valueOf(bookId));
            params.put("fund_id", fundId);
            params.put("buy_cost", buyCost);
            params.put("price_date", priceDate);
            params.put("buy_channel", buyChannel);
            params.put("buy_remark", buyRemark);
            NetManager.request(url, params, new IRequestCallback<LedgerInfoSaveResultBean>() {
                @Override
                public void onFailure(Exception e) {
                    if (view != null) {
                        // The failure bean is built the same way as for delete and calculate, so
                        // the view can read msg and any server status.
                        LedgerInfoSaveResultBean bean = new LedgerInfoSaveResultBean();
                        if (e != null) {
                            bean.setMsg(e.getMessage());
                            if (e instanceof NetDataStatusException) {
                                NetDataStatusException netDataStatusException = (NetDataStatusException) e;
                                bean.setMsg(netDataStatusException.msg);
                                bean.setStatus(netDataStatusException.status);
                            }
                        }
                        view.showSaveResult(2, bean);
                    }
                }

                @Override
                public void onSuccess(LedgerInfoSaveResultBean ledgerInfoSaveResultBean) {
                    if (view != null) {
                        view.showSaveResult(1, ledgerInfoSaveResultBean);
                    }
                }
            });
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
