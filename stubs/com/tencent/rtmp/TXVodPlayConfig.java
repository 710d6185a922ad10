// Stand-in for the Tencent LiteAV VOD player (not served): records what it is asked and reports PLAY_EVT_* events.
package com.tencent.rtmp;

public class TXVodPlayConfig {
    private String cacheFolderPath;
    private int maxCacheItems;

    public void setCacheFolderPath(String path) { cacheFolderPath = path; }

    public void setMaxCacheItems(int n) { maxCacheItems = n; }
}
