/*
 * Display callbacks for the edit list or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.OptionEditListBean;

public interface EditListView {
    void showList(OptionEditListBean bean);
    void showError(String err);
}
