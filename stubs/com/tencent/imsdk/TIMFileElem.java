// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** A file message part. Files live on this machine: getToFile copies the sender's file. */
public class TIMFileElem extends TIMElem {
    private String path = "";
    private String fileName = "";

    public TIMFileElem() {
        type = TIMElemType.File;
    }

    public void setPath(String path) { this.path = path; }

    public String getFileName() { return fileName; }

    public void setFileName(String fileName) { this.fileName = fileName; }

    public void getToFile(String target, TIMCallBack cb) {
        copy(path, target, cb);
    }

    /** Copies the sender's file at {@code path} to {@code target}, reporting to {@code cb}. */
    static void copy(String path, String target, TIMCallBack cb) {
        File src = new File(path);
        if (!src.isFile()) {
            if (cb != null) cb.onError(6004, "file not found");
            return;
        }
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(target)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        } catch (IOException e) {
            if (cb != null) cb.onError(6004, e.getMessage());
            return;
        }
        if (cb != null) cb.onSuccess();
    }
}
