/*
 * Wraps an IM file message, built either from a local path for sending or from a received message.
 * showMessage draws the file name as text in the chat bubble. save downloads the file through
 * IMFileUtil unless a file with that name already exists in the downloads directory.
 */
package com.cyralor.ppw.bean.im;

import android.content.Context;
import android.os.Environment;
import android.util.Log;
import android.util.TypedValue;
import android.widget.TextView;
import android.widget.Toast;

import com.cyralor.ppw.R;
import com.cyralor.ppw.ui.adapter.ChatAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.im.IMFileUtil;
import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMFileElem;
import com.tencent.imsdk.TIMMessage;

/**
 * 文件消息
 */
public class FileMessage extends Message {

    /**
     * 从消息生成文件消息
     *
     * @param message 消息
     */
    public FileMessage(TIMMessage message) {
        this.message = message;
    }

    /**
     * 生成文件消息
     *
     * @param filePath 文件路径
     */
    public FileMessage(String filePath) {
        message = new TIMMessage();
        TIMFileElem elem = new TIMFileElem();
        elem.setPath(filePath);
        // The name is the text after the last slash, e.g. "/sdcard/a/report.pdf" gives
        // "report.pdf"; with no slash lastIndexOf returns -1, so the whole path is used.
        String fileName = filePath.substring(filePath.lastIndexOf("/") + 1);
        elem.setFileName(fileName);
        message.addElement(elem);
    }


    /**
     * 显示消息
     *
     * @param holder  界面样式
     * @param context 显示消息的上下文
     */
    @Override
    public void showMessage(ChatAdapter.ChatMessageViewHolder holder, Context context) {
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }
        // Assumes element 0 is a TIMFileElem; a new TextView is built on every bind and added
        // after clearView has emptied the bubble.
        TIMFileElem e = (TIMFileElem) message.getElement(0);
        TextView fileText = new TextView(UiUtil.getAppContext());
        fileText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        fileText.setTextColor(UiUtil.getAppContext().getResources().getColor(isSelf() ? R.color.white : R.color.black));
        fileText.setText(e.getFileName());
        getBubbleView(holder).addView(fileText);
        showStatus(holder);
    }

    /**
     * 获取消息摘要
     *
     * @return 消息摘要
     */
    @Override
    public String getSummary() {
        String revokeSummary = getRevokeSummary();
        if (revokeSummary != null) {
            return revokeSummary;
        }
        return UiUtil.getAppContext().getString(R.string.summary_file);
    }

    @Override
    public void save() {
        if (message == null) return;
        TIMFileElem e = (TIMFileElem) message.getElement(0);
        String path = e.getFileName();
        // Keeps only the last path segment in case the stored name contains slashes; a plain name
        // such as "a.txt" passes through unchanged.
        String[] parts = path.split("/");
        String name = parts[parts.length - 1];
        // 文件已存在，直接提示
        if (IMFileUtil.isFileExist(name, Environment.DIRECTORY_DOWNLOADS)) {
            Toast.makeText(UiUtil.getAppContext(), UiUtil.getAppContext().getString(R.string.save_exist), Toast.LENGTH_SHORT).show();
            return;
        }
        // The download is asynchronous: save returns at once, failures are only logged, and
        // success gives no feedback.
        e.getToFile(IMFileUtil.getFilePath(name), new TIMCallBack() {
            @Override
            public void onError(int code, String desc) {
                // 错误码code和错误描述desc，可用于定位请求失败原因
                Log.e("Message", "getFile failed. code: " + code + " errmsg: " + desc);
            }

            @Override
            public void onSuccess() {
            }
        });
    }
}
