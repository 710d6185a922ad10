/*
 * Display callbacks for a group list or an error.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.OptionListGroupBean;

public interface GroupListView {
    void showGroups(OptionListGroupBean bean);
    void showError(boolean showToast,String err);
}
