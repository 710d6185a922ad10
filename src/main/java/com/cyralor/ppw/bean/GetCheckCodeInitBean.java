package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class GetCheckCodeInitBean extends BaseResponse {

    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
