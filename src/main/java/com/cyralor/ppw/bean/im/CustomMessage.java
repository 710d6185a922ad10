/*
 * Wraps an IM message whose first element carries a JSON payload of CustomMessageParamsBean.
 * Sending goes through the bean constructor, which serialises the bean into a new custom element.
 * Receiving goes through the TIMMessage constructor, which parses that element back into the bean.
 * showMessage picks which chat panels to show from the payload's code, and returns early for
 * revoked messages or a missing payload.
 */
package com.cyralor.ppw.bean.im;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.ui.adapter.ChatAdapter;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMElem;
import com.tencent.imsdk.TIMMessage;

import java.io.IOException;

public class CustomMessage extends Message {

    /**
     * getClass() gives the runtime class, so a subclass would log under its own name.
     */
    private String TAG = getClass().getSimpleName();
    private final int TYPE_TYPING = 14;

    private CustomMessageParamsBean mCustomMessageParamsBean;
    private String desc;
    private String dataParamsJson = "";

    /**
     * 自定义消息，将自定义数据生成json存入到message的自定义元素
     *
     * @param customMessageParamsBean 自定义数据
     */
    public CustomMessage(CustomMessageParamsBean customMessageParamsBean) {
        this.message = new TIMMessage();
        this.mCustomMessageParamsBean = customMessageParamsBean;

        // If serialisation throws, the error is only logged and dataParamsJson keeps its initial
        // value, so the element is still added.
        try {
            dataParamsJson = JsonManager.toJson(mCustomMessageParamsBean);
        } catch (Exception e) {
            Log.e(TAG, "generate json error");
        }

        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(dataParamsJson.getBytes());
        message.addElement(elem);
    }

    public CustomMessage(TIMMessage message) {
        this.message = message;
        // Precondition: element 0 must be a TIMCustomElem, otherwise the cast throws
        // ClassCastException.
        TIMElem elem = message.getElement(0);
        parse(((TIMCustomElem) elem).getData());
    }

    public CustomMessageParamsBean getCustomMessageParamsBean() {
        return mCustomMessageParamsBean;
    }

    public void setCustomMessageParamsBean(CustomMessageParamsBean customMessageParamsBean) {
        this.mCustomMessageParamsBean = customMessageParamsBean;
    }

    private void parse(byte[] data) {
        try {
            // Decodes the bytes as UTF-8; when this throws, the field is not assigned and stays
            // null, which showMessage treats as nothing to draw.
            mCustomMessageParamsBean = JsonManager.fromJson(new String(data, "UTF-8"), CustomMessageParamsBean.class);
            if (mCustomMessageParamsBean != null) {
                mCustomMessageParamsBean.getCode();
            }
        } catch (IOException e) {
            Log.e(TAG, "parse json error");
        }
    }

    /**
     * 显示消息
     *
     * @param holder  界面样式
     * @param context 显示消息的上下文
     */
    @Override
    public void showMessage(ChatAdapter.ChatMessageViewHolder holder, Context context) {
        // Resets the reused holder first, then stops if checkRevoke has already drawn the revoked
        // state.
        clearView(holder);
        if (checkRevoke(holder)) {
            return;
        }
        if (mCustomMessageParamsBean == null) {
            return;
        }
        // Codes 1000 and 1002 show a centred system line worded by whether this device sent the
        // message. Code 1001 shows an empty bubble panel, on the right for own messages and on the
        // left for others. Code 1003 hides all three views, and any other code leaves the holder
        // as clearView set it.
        switch (mCustomMessageParamsBean.getCode()) {
            case 1000:
                holder.leftPanel.setVisibility(View.GONE);
                holder.rightPanel.setVisibility(View.GONE);
                holder.systemMessage.setVisibility(View.VISIBLE);
                if (isSelf()) {
                    holder.systemMessage.setText("您发起了交换电话");
                } else {
                    holder.systemMessage.setText("ta发起了交换电话");
                }
                break;
            case 1001:
                if (isSelf()) {
                    holder.leftPanel.setVisibility(View.GONE);
                    holder.systemMessage.setVisibility(View.GONE);
                    holder.rightPanel.setVisibility(View.VISIBLE);
                    holder.rightDesc.setText("");
                } else {
                    holder.rightPanel.setVisibility(View.GONE);
                    holder.systemMessage.setVisibility(View.GONE);
                    holder.leftPanel.setVisibility(View.VISIBLE);
                    holder.leftDesc.setText("");
                }
                break;
            case 1002:
                holder.leftPanel.setVisibility(View.GONE);
                holder.rightPanel.setVisibility(View.GONE);
                holder.systemMessage.setVisibility(View.VISIBLE);
                if (isSelf()) {
                    holder.systemMessage.setText("您已拒绝交换电话");
                } else {
                    holder.systemMessage.setText("ta已拒绝交换电话");
                }
                break;
            case 1003:
                holder.leftPanel.setVisibility(View.GONE);
                holder.rightPanel.setVisibility(View.GONE);
                holder.systemMessage.setVisibility(View.GONE);
                break;
            default:
                //ignore
                break;
        }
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
        // A custom message that is not revoked has no summary, so callers receive null.
        return null;
    }

    /**
     * Saving is a no-op for this message type.
     */
    @Override
    public void save() {
    }
}
