/*
 * Receives the chat screen's data from ChatPresenter2: the investor or manager profile, the
 * outcome of adding or deleting a frequent phrase, and failure messages as strings that may be
 * null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.DirectChatClientInfoBean;
import com.cyralor.ppw.bean.DirectChatPrivatePlacementInfoBean;
import com.cyralor.ppw.bean.UserFulExpressionBean;

public interface ChatView2 {

    void showInvestorInfo(DirectChatClientInfoBean directChatClientInfoBean);

    void showManagerInfo(DirectChatPrivatePlacementInfoBean bean);

    void showDeleteResult(UserFulExpressionBean userFulExpressionBean);

    void showAddResult(UserFulExpressionBean userFulExpressionBean);

    void showError(String message);
}
