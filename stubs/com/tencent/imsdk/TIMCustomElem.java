// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data = new byte[0];
    private String desc = "";

    public TIMCustomElem() {
        type = TIMElemType.Custom;
    }

    public byte[] getData() { return data; }

    public void setData(byte[] data) { this.data = data; }
}
