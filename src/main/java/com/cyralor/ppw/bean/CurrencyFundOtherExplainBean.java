/*
 * Adds no members, so it carries only what BaseResponse declares.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class CurrencyFundOtherExplainBean extends BaseResponse {
}
