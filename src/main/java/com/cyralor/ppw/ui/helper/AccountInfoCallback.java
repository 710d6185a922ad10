/*
 * Receives the outcomes of account requests: one show method per successful result bean, and
 * separate error methods for account loads, head image uploads and commits, each taking a message
 * that may be null.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.AccountClientBean;
import com.cyralor.ppw.bean.AccountPrivatePlaceBean;
import com.cyralor.ppw.bean.HeadImgBean;
import com.cyralor.ppw.bean.InvestorConfirmBean;
import com.cyralor.ppw.bean.MineAccountBean;

/**
 * 账户信息请求结果回调
 */

public interface AccountInfoCallback {

    void showPersonalAccount(AccountClientBean bean);

    void showManagerAccount(AccountPrivatePlaceBean bean);

    void showHeadImg(HeadImgBean bean);

    void showInvestorConfirm(InvestorConfirmBean bean);

    void showMineAccount(MineAccountBean bean);

    void showAccountError(String message);

    void showUploadError(String message);

    void showCommitError(String message);

}
