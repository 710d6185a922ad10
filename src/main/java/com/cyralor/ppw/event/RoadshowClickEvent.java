package com.cyralor.ppw.event;

import android.os.Parcel;
import android.os.Parcelable;

import com.cyralor.ppw.base.BaseTagged;

public class RoadshowClickEvent extends BaseTagged implements Parcelable {

    public int currentState = -1;
    public String roadshowId;
    // 点击到的内容项
    public String latestContent = null;
    // 观看的播放时长
    public int watchedDuration = 0;

    public RoadshowClickEvent(String roadshowId) {
        this.roadshowId = roadshowId;
    }

    /**
     * True when the click asks for the detail screen rather than the item's action button.
     */
    public boolean seeDetail;
    /**
     * True when the screen opened should start playing at once.
     */
    public boolean playNow;

    /**
     * A click on a roadshow row or banner: its room state and id, whether the detail is wanted,
     * and whether to play at once.
     */
    public RoadshowClickEvent(int currentState, String roadshowId, boolean seeDetail, boolean playNow) {
        this.currentState = currentState;
        this.roadshowId = roadshowId;
        this.seeDetail = seeDetail;
        this.playNow = playNow;
    }

    /**
     * Reads in exactly the order writeToParcel writes. Changing one side without the other assigns
     * values to the wrong fields. The field defaults are overwritten here.
     */
    protected RoadshowClickEvent(Parcel in) {
        currentState = in.readInt();
        roadshowId = in.readString();
        latestContent = in.readString();
        watchedDuration = in.readInt();
        seeDetail = in.readInt() != 0;
        playNow = in.readInt() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these fields are written. Nothing from BaseTagged crosses the parcel.
        dest.writeInt(currentState);
        dest.writeString(roadshowId);
        dest.writeString(latestContent);
        dest.writeInt(watchedDuration);
        dest.writeInt(seeDetail ? 1 : 0);
        dest.writeInt(playNow ? 1 : 0);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<RoadshowClickEvent> CREATOR = new Parcelable.Creator<RoadshowClickEvent>() {

        @Override public RoadshowClickEvent createFromParcel(Parcel source) {
            return new RoadshowClickEvent(source);
        }

        @Override public RoadshowClickEvent[] newArray(int size) {
            return new RoadshowClickEvent[size];
        }
    };
}
