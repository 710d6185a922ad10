/*
 * Defines integer result states, from 0 for success through 3 for bad server data.
 */
package com.belvivia.appupdate;

/**
 * 更新所需的一些静态常量
 */
public final class UpdateConst {
    public static final int STATE_RESULT_OK = 0;// 正常.
    public static final int STATE_RESULT_ERROR = 1;// 异常
    public static final int STATE_RESULT_NULL = 2;// null
    public static final int STATE_RESULT_SERVER_RESP_ERROR = 3;// 获取到的数据错误
}
