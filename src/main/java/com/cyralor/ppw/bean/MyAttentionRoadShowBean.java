package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * 我关注的路演
 */
public class MyAttentionRoadShowBean extends BaseResponse {
}
