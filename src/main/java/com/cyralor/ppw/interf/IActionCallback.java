package com.cyralor.ppw.interf;

/**
 * 行为回调接口
 */
public interface IActionCallback {

    /**
     * 请求结果回调,true为成功,false为失败
     *
     * @param isSuccess
     */
    void onResult(boolean isSuccess);
}
