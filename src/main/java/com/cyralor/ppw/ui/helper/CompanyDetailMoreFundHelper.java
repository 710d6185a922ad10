/*
 * Loads a company's funds one page at a time from COMPANY_MORE_FUND, sending company_id and the
 * page number. Page 1 goes to the view's showFirstPage and later pages go to appendPage. load has
 * to run before loadNextPage, because it stores the companyId that every later request reuses.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.bean.CompanyDetailMoreFundBean;
import com.cyralor.ppw.common.URLConstant;
import com.cyralor.ppw.interf.IRequestCallback;
import com.cyralor.ppw.manager.net.NetManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Pages through a company's funds, starting at page 1. load resets to page 1 for a new company;
 * loadNextPage continues with the last companyId. Nothing is sent after detachView.
 */
public class CompanyDetailMoreFundHelper extends BaseHelper {
    private CompanyDetailMoreFundView view;
    private String companyId;
    /**
     * One-based number of the most recent request; loadNextPage raises it before sending, so the
     * first call after load asks for page 2.
     */
    private int page = 1;

    public CompanyDetailMoreFundHelper(CompanyDetailMoreFundView view) {
        this.view = view;
    }

    public void load(String companyId) {
        if (view != null) {
            this.companyId = companyId;
            page = 1;
            requestPage();
        }
    }

    public void loadNextPage() {
        if (view != null) {
            page++;
            requestPage();
        }
    }

    private void requestPage() {
        String url = URLConstant.COMPANY_MORE_FUND;
        Map<String, String> params = new HashMap<>();
        params.put("company_id", companyId);
        params.put("page", String.valueOf(page));
        NetManager.request(url, params, new IRequestCallback<CompanyDetailMoreFundBean>() {
            @Override
            public void onFailure(Exception e) {
                if (view != null) {
                    view.showError(e == null ? null : e.getMessage());
                }
            }

            @Override
            public void onSuccess(CompanyDetailMoreFundBean bean) {
                if (view != null) {
                    // The branch reads page when the response arrives, so a reply is appended
                    // whenever page has moved past 1 by then.
                    if (page == 1) {
                        view.showFirstPage(bean);
                    } else {
                        view.appendPage(bean);
                    }
                }
            }
        });
    }

    /**
     * Number of the last page requested, which need not be the last page that loaded.
     */
    public int getPage() {
        return page;
    }

    @Override
    public void detachView() {
        view = null;
    }
}
