/*
 * Adds no members, so it holds only what BaseResponse defines.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

public class DualUpPhotoBean extends BaseResponse {
}
