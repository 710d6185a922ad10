/*
 * Adds no fields or methods; it is BaseResponse under its own type name.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class DirectEditServiceFlagListBean extends BaseResponse {
}
