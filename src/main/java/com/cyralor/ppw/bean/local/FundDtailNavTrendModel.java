/*
 * Describes one net-value trend chart: a title, modelTitle strings, xDates labels, fund ids, a
 * list of float lists in yDates, min and max values, and a status code. Because it is Parcelable,
 * writeToParcel and the Parcel constructor must move the eight values in one order: title,
 * modelTitle, max, min, xDates, fundIds, yDates, dataStatus. Changing one side alone misreads
 * every later value.
 */
package com.cyralor.ppw.bean.local;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FundDtailNavTrendModel implements Parcelable {

    private String title;
    /**
     * Stored as given; nothing here derives them from yDates, so callers must keep them consistent
     * with the data.
     */
    private float maxValue;
    private float minValue;
    /**
     * The lists start empty, so getters on a new instance return non-null lists; the getters
     * return the live lists, and the setters replace the reference.
     */
    private List<String> modelTitle = new ArrayList<>();
    private List<String> xDates = new ArrayList<>();
    private List<String> fundIds = new ArrayList<>();
    private List<List<Float>> yDates = new ArrayList<>();
    private int dataStatus;

    public FundDtailNavTrendModel() {
    }

    /**
     * createStringArrayList builds a new list and gives null where a null list was written; yDates
     * is created before readList because readList fills an existing list.
     */
    protected FundDtailNavTrendModel(Parcel in) {
        title = in.readString();
        modelTitle = in.createStringArrayList();
        maxValue = in.readFloat();
        minValue = in.readFloat();
        xDates = in.createStringArrayList();
        fundIds = in.createStringArrayList();
        yDates = new ArrayList<>();
        in.readList(yDates, List.class.getClassLoader());
        dataStatus = in.readInt();
    }

    public List<String> getModelTitle() {
        return modelTitle;
    }

    public void setModelTitle(List<String> modelTitle) {
        this.modelTitle = modelTitle;
    }


    public float getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
    }

    public float getMinValue() {
        return minValue;
    }

    public void setMinValue(float minValue) {
        this.minValue = minValue;
    }

    public List<String> getxDates() {
        return xDates;
    }

    public void setxDates(List<String> xDates) {
        this.xDates = xDates;
    }

    public List<List<Float>> getyDates() {
        return yDates;
    }

    public void setyDates(List<List<Float>> yDates) {
        this.yDates = yDates;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getFundIds() {
        return fundIds;
    }

    public void setFundIds(List<String> fundIds) {
        this.fundIds = fundIds;
    }

    public int getDataStatus() {
        return dataStatus;
    }

    public void setDataStatus(int dataStatus) {
        this.dataStatus = dataStatus;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeStringList(modelTitle);
        dest.writeFloat(maxValue);
        dest.writeFloat(minValue);
        dest.writeStringList(xDates);
        dest.writeStringList(fundIds);
        dest.writeList(yDates);
        dest.writeInt(dataStatus);
    }

    public static final Creator<FundDtailNavTrendModel> CREATOR = new Creator<FundDtailNavTrendModel>() {
        @Override
        public FundDtailNavTrendModel createFromParcel(Parcel in) {
            return new FundDtailNavTrendModel(in);
        }

        @Override
        public FundDtailNavTrendModel[] newArray(int size) {
            return new FundDtailNavTrendModel[size];
        }
    };
}
