/*
 * Receives the notice summary, the contact map built from the contact list, and error messages for
 * either request.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectHomeInteractBean;
import com.cyralor.ppw.bean.local.DirectChatHistoryInfoModel;

public interface ChatContactView {
    void onNotices(DirectHomeInteractBean interactBeans);
    void onContacts(DirectChatHistoryInfoModel response);
    void onContactsError(String errMsg);
    void onNoticesError(String errMsg);
}
