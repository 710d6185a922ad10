/*
 * Bundles a chart's list position, fund title and date-type code with a map from string keys to
 * FundDtailNavTrendModel, and makes the bundle Parcelable for passing between Android components.
 * A Parcel is read back strictly in sequence, so writeToParcel and the Parcel constructor must
 * handle the values in the same order: int, string, int, then the map as a Serializable.
 */
package com.cyralor.ppw.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class CurrencyFundChartPostionModel implements Parcelable {

    private int position;
    private String fundTitle;
    private int chartDateType;

    public CurrencyFundChartPostionModel() {
    }

    /**
     * Reading out of step with writeToParcel would shift every later value; the cast is unchecked,
     * so whatever object the Serializable slot holds is taken as the map.
     */
    protected CurrencyFundChartPostionModel(Parcel in) {
        position = in.readInt();
        fundTitle = in.readString();
        chartDateType = in.readInt();
        mFundDtailNavTrendModels = (HashMap<String, FundDtailNavTrendModel>) in.readSerializable();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(position);
        dest.writeString(fundTitle);
        dest.writeInt(chartDateType);
        dest.writeSerializable(this.mFundDtailNavTrendModels);
    }

    /**
     * The Android framework calls this to rebuild single instances and typed arrays from a Parcel.
     */
    public static final Creator<CurrencyFundChartPostionModel> CREATOR = new Creator<CurrencyFundChartPostionModel>() {
        @Override
        public CurrencyFundChartPostionModel createFromParcel(Parcel in) {
            return new CurrencyFundChartPostionModel(in);
        }

        @Override
        public CurrencyFundChartPostionModel[] newArray(int size) {
            return new CurrencyFundChartPostionModel[size];
        }
    };

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getFundTitle() {
        return fundTitle;
    }

    public void setFundTitle(String fundTitle) {
        this.fundTitle = fundTitle;
    }

    public int getChartDateType() {
        return chartDateType;
    }

    public void setChartDateType(int chartDateType) {
        this.chartDateType = chartDateType;
    }

    /**
     * Starts as an empty map, so a new instance never returns null here unless the setter passes
     * null; the getter hands out the live map, so a caller's edits change this object.
     */
    private HashMap<String, FundDtailNavTrendModel> mFundDtailNavTrendModels = new HashMap<>();

    public HashMap<String, FundDtailNavTrendModel> getFundDtailNavTrendModels() {
        return mFundDtailNavTrendModels;
    }

    public void setFundDtailNavTrendModels(HashMap<String, FundDtailNavTrendModel> mFundDtailNavTrendModels) {
        this.mFundDtailNavTrendModels = mFundDtailNavTrendModels;
    }
}
