/*
 * Adds no members, so it carries exactly what BaseResponse defines.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class RegistBean extends BaseResponse {
}
