// Stand-in for the Tencent LiteAV VOD player (not served): records what it is asked and reports PLAY_EVT_* events.
package com.tencent.rtmp;

public class TXBitrateItem implements Comparable<TXBitrateItem> {
    public int index;
    public int width;
    public int height;
    public int bitrate;

    public TXBitrateItem() {
    }

    @Override
    public int compareTo(TXBitrateItem o) { return Integer.compare(bitrate, o.bitrate); }
}
