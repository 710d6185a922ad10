// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

public class TIMImageElem extends TIMElem {
    private String path = "";

    public TIMImageElem() {
        type = TIMElemType.Image;
    }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }
}
