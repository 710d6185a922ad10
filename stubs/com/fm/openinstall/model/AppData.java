// Stand-in for the openinstall SDK's AppData (com.fm.openinstall, missing here): the channel and
// the custom data an install or wake-up carried.
package com.fm.openinstall.model;

public class AppData {
    private String channel;
    private String data;

    public AppData() {
    }

    @Override
    public String toString() {
        return "channel=" + channel + ",data=" + data;
    }
}
