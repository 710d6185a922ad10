/*
 * Receives ManagerNewsPresenter's pages: page 1 via onNewsLoaded, later pages via
 * onMoreNewsLoaded, and errors.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.ManagerDetailMoreNewsBean;

public interface ManagerNewsView {
    void onNewsLoaded(ManagerDetailMoreNewsBean data);

    void onMoreNewsLoaded(ManagerDetailMoreNewsBean data);

    void onError(String msg);
}
