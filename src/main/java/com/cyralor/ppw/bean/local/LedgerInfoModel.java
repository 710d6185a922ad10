/*
 * Carries one ledger entry as public fields that callers read and write directly, plus
 * valueString, which renders a subset of those fields as text.
 */
package com.cyralor.ppw.bean.local;

/**
 * @类名: LedgerInfoModel
 */

public class LedgerInfoModel {
    public int ledgerId;
    public String fundId;
    public String infoFundName;
    public String infoAssets;
    public String infoIncome;
    public String infoSharehas;
    public String infoMoney;
    public String infoNav;
    public String infoNavDate;
    public String inputMoney;
    public String inputDate;
    public String inputChannel;
    public String inputNote;

    /**
     * These two longs read 0 until set, and valueString does not include them.
     */
    public long minTimeToBuy;
    public long maxTimeToBuy;

    /**
     * Joins ten fields into LedgerInfoModel{name='value', ...}, leaving out ledgerId, fundId,
     * infoNavDate and the two time bounds. A null field prints as 'null', and an infoFundName of
     * "A" appears as infoFundName='A'.
     */
    public String valueString() {
        return "LedgerInfoModel{" +
                "infoFundName='" + infoFundName + '\'' +
                ", infoAssets='" + infoAssets + '\'' +
                ", infoIncome='" + infoIncome + '\'' +
                ", infoSharehas='" + infoSharehas + '\'' +
                ", infoMoney='" + infoMoney + '\'' +
                ", infoNav='" + infoNav + '\'' +
                ", inputMoney='" + inputMoney + '\'' +
                ", inputDate='" + inputDate + '\'' +
                ", inputChannel='" + inputChannel + '\'' +
                ", inputNote='" + inputNote + '\'' +
                '}';
    }
}
