// Stand-in for the openinstall SDK's AppData (com.fm.openinstall, missing here): the channel and
// the custom data an install or wake-up carried.
package com.fm.openinstall.model;

public class AppData {
    private String channel;
    private String data;

    public AppData() {
    }

    public AppData(String channel, String data) {
        this.channel = channel;
        this.data = data;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "channel=" + channel + ",data=" + data;
    }
}
