package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * 我关注的新闻
 */
public class MyAttentionNewsBean extends BaseResponse {
}
