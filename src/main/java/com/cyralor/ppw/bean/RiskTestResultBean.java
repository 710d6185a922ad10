package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class RiskTestResultBean extends BaseResponse {

    private boolean force_status;

    public boolean isForce_status() {
        return force_status;
    }

    public void setForce_status(boolean force_status) {
        this.force_status = force_status;
    }
}
