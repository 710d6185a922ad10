/*
 * Holds static, mutable settings for the update code: a debug flag, a shared Context, and whether
 * the default dialog display is used.
 */
package com.belvivia.appupdate;

import android.content.Context;

/**
 * 配置
 */
class UpdateConfigs {

    static boolean DEBUG = false;
    /**
     * 一些全局必要的东西
     */
    static Context context;

    static boolean useDefaultDialogDisplay = true;// 控制是否具有默认样式控件
}
