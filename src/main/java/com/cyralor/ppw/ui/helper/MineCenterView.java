/*
 * Callbacks for the personal center screen: the loaded data, or an error message.
 */
package com.cyralor.ppw.ui.helper;

import com.cyralor.ppw.bean.MineCenterBean;

/**
 * Description：我的模块界面接口
 */

public interface MineCenterView {

    void showMineCenter(MineCenterBean bean);

    void showError(String message);
}
