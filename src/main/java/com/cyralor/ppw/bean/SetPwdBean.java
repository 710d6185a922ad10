/*
 * Adds no fields or methods to BaseResponse; only its type differs.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class SetPwdBean extends BaseResponse {

    //设置密码
}
