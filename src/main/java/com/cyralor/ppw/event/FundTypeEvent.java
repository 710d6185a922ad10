package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

/**
 * Type is stored without range checks; fundCode may be null.
 */
public class FundTypeEvent extends BaseTagged {

    private int type;

    public int getType() {
        return type;
    }

    public String getFundCode() {
        return fundCode;
    }

    /**
     * The picked image path, as the photo screens read it (the same value as getFundCode).
     */
    public String getPath() {
        return fundCode;
    }

    /**
     * The pick type, as the photo screens read it (the same value as getType).
     */
    public int getRequestCode() {
        return type;
    }

    private String fundCode;

    public FundTypeEvent(String fundCode, int type) {
        this.fundCode = fundCode;
        this.type = type;
    }
}
