package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * 关注的证券公司
 */
public class MyAttentionCompanyBean extends BaseResponse {
}
