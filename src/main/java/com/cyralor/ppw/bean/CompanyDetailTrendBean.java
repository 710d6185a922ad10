/*
 * Maps a trend chart under data: parallel lists of date labels and trend values plus max and min
 * bounds, all as text. The data object also implements Parcelable, so it can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the four fields in the
 * same order, and CREATOR links the two when Android rebuilds the object.
 */
package com.cyralor.ppw.bean;

import com.cyralor.ppw.base.BaseResponse;
import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * JSON reply bean; fastjson fills the fields by name. Unset fields read null, 0 or false.
 */
public class CompanyDetailTrendBean extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Parcelable {

        /**
         * date_arr and trend are separate lists, and nothing checks that they have equal length,
         * so index i of one pairs with index i of the other only if the reply keeps them aligned.
         */
        private List<String> date_arr;
        /**
         * max_trend and min_trend arrive as Strings and are not computed from trend, so they can
         * disagree with the list values.
         */
        private String max_trend;
        private String min_trend;
        private List<String> trend;

        public List<String> getDate_arr() {
            return date_arr;
        }

        public void setDate_arr(List<String> date_arr) {
            this.date_arr = date_arr;
        }

        public String getMax_trend() {
            return max_trend;
        }

        public void setMax_trend(String max_trend) {
            this.max_trend = max_trend;
        }

        public String getMin_trend() {
            return min_trend;
        }

        public void setMin_trend(String min_trend) {
            this.min_trend = min_trend;
        }

        public List<String> getTrend() {
            return trend;
        }

        public void setTrend(List<String> trend) {
            this.trend = trend;
        }

        public DataBean() {
        }

        /**
         * Reads the fields in the order writeToParcel writes them.
         */
        protected DataBean(Parcel in) {
            // A list written as null comes back as null from createStringArrayList, so null
            // survives the round trip.
            this.date_arr = in.createStringArrayList();
            this.max_trend = in.readString();
            this.min_trend = in.readString();
            this.trend = in.createStringArrayList();
        }

        @Override
        public int describeContents() {
            // 0 means the parcel holds no file descriptors, which matches what is written here:
            // only strings and string lists.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The order must match the Parcel constructor: date_arr, max_trend, min_trend, trend.
            // Swapping only the two string writes would swap max and min on the receiving side.
            dest.writeStringList(this.date_arr);
            dest.writeString(this.max_trend);
            dest.writeString(this.min_trend);
            dest.writeStringList(this.trend);
        }

        /**
         * Android finds this field by the name CREATOR when unparceling, so it stays public static
         * final under that name.
         */
        public static final Parcelable.Creator<DataBean> CREATOR = new Parcelable.Creator<DataBean>() {
            @Override
            public DataBean createFromParcel(Parcel source) {
                return new DataBean(source);
            }

            @Override
            public DataBean[] newArray(int size) {
                // Returns an array of nulls of the requested size for the caller to fill.
                return new DataBean[size];
            }
        };
    }
}
