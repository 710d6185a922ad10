/*
 * Holds the state of one selectable fund entry as public mutable fields: checked and edit flags,
 * an integer amount, a date string, and the fund's name and id. Instances come only from
 * createDefault. Equals and hashCode use all six fields, so entries match by value.
 */
package com.cyralor.ppw.bean.local;

public class AnalysisCreateItemAttr {
    // 是否选中
    public boolean isChecked;
    // 基金名称
    public String fundName;
    // 是否是编辑模式
    public boolean isEditMode;
    // 金额
    public int money;
    // 日期
    public String date = "";
    // 基金ID
    public String fundId;


    /**
     * Private so createDefault is the only way to build one; a fresh instance has both flags
     * false, money 0, date empty, and fundName and fundId null.
     */
    private AnalysisCreateItemAttr() {
    }

    public static AnalysisCreateItemAttr createDefault() {
        return new AnalysisCreateItemAttr();
    }

    @Override
    public String toString() {
        return "AnalysisCreateItemAttr{" +
                "isChecked=" + isChecked +
                ", fundName='" + fundName + '\'' +
                ", isEditMode=" + isEditMode +
                ", money=" + money +
                ", date='" + date + '\'' +
                ", fundId='" + fundId + '\'' +
                '}';
    }

    @Override
    public boolean equals(Object o) {
        // fundName, date and fundId are dereferenced directly here and in hashCode, so both
        // objects need non-null values in them before comparing.
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        AnalysisCreateItemAttr that = (AnalysisCreateItemAttr) o;

        if (isChecked != that.isChecked) return false;
        if (isEditMode != that.isEditMode) return false;
        if (money != that.money) return false;
        if (!fundName.equals(that.fundName)) return false;
        if (!date.equals(that.date)) return false;
        return fundId.equals(that.fundId);

    }

    @Override
    public int hashCode() {
        int result = (isChecked ? 1 : 0);
        result = 31 * result + fundName.hashCode();
        result = 31 * result + (isEditMode ? 1 : 0);
        result = 31 * result + money;
        result = 31 * result + date.hashCode();
        result = 31 * result + fundId.hashCode();
        return result;
    }
}
