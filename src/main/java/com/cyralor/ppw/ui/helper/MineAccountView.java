/*
 * Callbacks for the account screen: one success and one error method each for account loading and
 * avatar upload.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.HeadImgBean;
import com.cyralor.ppw.bean.MineAccountBean;

/**
 * Description：我的账户界面接口
 */

public interface MineAccountView {

    void showAccountInfo(MineAccountBean bean);

    void showAccountError(String message);

    void showHeadImg(HeadImgBean bean);

    void showHeadImgError(String message);

}
