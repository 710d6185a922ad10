package com.cyralor.ppw.bean.im;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyralor.ppw.R;
import com.cyralor.ppw.ui.adapter.ChatAdapter;
import com.cyralor.ppw.util.UiUtil;
import com.cyralor.ppw.util.im.TimeFormatter;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageStatus;

/**
 * Base of the chat messages shown in ChatAdapter. Wraps one TIMMessage; subclasses fill the
 * bubble in showMessage and give the one-line summary used in the conversation list.
 */
public abstract class Message {

    protected final String TAG = "Message";

    protected TIMMessage message;

    /**
     * Whether the time line above the bubble is shown.
     */
    private boolean hasTime;

    /**
     * Extra text under the own bubble, e.g. why sending failed.
     */
    private String desc;

    public TIMMessage getMessage() {
        return message;
    }

    /**
     * 显示消息
     *
     * @param viewHolder 界面样式
     * @param context    显示消息的上下文
     */
    public abstract void showMessage(ChatAdapter.ChatMessageViewHolder viewHolder, Context context);

    /**
     * 获取消息摘要
     */
    public abstract String getSummary();

    /**
     * 保存消息或消息文件
     */
    public abstract void save();

    /**
     * Shows the time line and description, picks the own (right) or other (left) side and returns
     * that side's bubble.
     */
    public RelativeLayout getBubbleView(ChatAdapter.ChatMessageViewHolder viewHolder) {
        viewHolder.systemMessage.setVisibility(hasTime ? View.VISIBLE : View.GONE);
        viewHolder.systemMessage.setText(TimeFormatter.formatTime(message.timestamp()));
        showDesc(viewHolder);
        if (message.isSelf()) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.VISIBLE);
            return viewHolder.rightMessage;
        } else {
            viewHolder.leftPanel.setVisibility(View.VISIBLE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            viewHolder.senderName.setVisibility(View.GONE);
            return viewHolder.leftMessage;
        }
    }

    /**
     * Shows the sending spinner or the failure mark from the message status.
     */
    public void showStatus(ChatAdapter.ChatMessageViewHolder viewHolder) {
        switch (message.status()) {
            case Sending:
                viewHolder.sendError.setVisibility(View.GONE);
                viewHolder.sendingProgress.setVisibility(View.VISIBLE);
                break;
            case SendSucc:
                viewHolder.sendError.setVisibility(View.GONE);
                viewHolder.sendingProgress.setVisibility(View.GONE);
                break;
            case SendFail:
                viewHolder.sendError.setVisibility(View.VISIBLE);
                viewHolder.sendingProgress.setVisibility(View.GONE);
                viewHolder.leftPanel.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public boolean isSelf() {
        return message.isSelf();
    }

    /**
     * The time line is shown for the first message (null previous) and when more than five
     * minutes passed since the previous one.
     */
    public void setHasTime(TIMMessage message) {
        if (message == null) {
            hasTime = true;
            return;
        }
        hasTime = this.message.timestamp() - message.timestamp() > 300;
    }

    /**
     * Deletes the message from local storage.
     */
    public void remove() {
        message.remove();
    }

    /**
     * Empties the bubble; holders are recycled, so every showMessage starts with this.
     */
    public void clearView(ChatAdapter.ChatMessageViewHolder viewHolder) {
        getBubbleView(viewHolder).removeAllViews();
        getBubbleView(viewHolder).setOnClickListener(null);
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    private void showDesc(ChatAdapter.ChatMessageViewHolder viewHolder) {
        if (desc == null || desc.equals("")) {
            viewHolder.rightDesc.setVisibility(View.GONE);
        } else {
            viewHolder.rightDesc.setVisibility(View.VISIBLE);
            viewHolder.rightDesc.setText(desc);
        }
    }

    /**
     * A revoked message shows only a centred notice instead of its bubble.
     *
     * @return true when the message was revoked
     */
    protected boolean checkRevoke(ChatAdapter.ChatMessageViewHolder viewHolder) {
        if (message.status() == TIMMessageStatus.HasRevoked) {
            viewHolder.leftPanel.setVisibility(View.GONE);
            viewHolder.rightPanel.setVisibility(View.GONE);
            viewHolder.systemMessage.setVisibility(View.VISIBLE);
            viewHolder.systemMessage.setText(getSummary());
            return true;
        }
        return false;
    }

    /**
     * The notice of a revoked message, or null when it was not revoked.
     */
    public String getRevokeSummary() {
        if (message.status() == TIMMessageStatus.HasRevoked) {
            Context context = UiUtil.getAppContext();
            String who = message.isSelf() ? context.getString(R.string.im_summary_you) : message.getSender();
            return context.getString(R.string.im_summary_revoke, who);
        }
        return null;
    }
}
