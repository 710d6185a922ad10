/*
 * Represents one chat message with a who tag, the sender's id, name, role and chat id, plain and
 * rich text, and a timestamp. The constructor sets all of them, but they stay public and writable.
 * Messages compare and hash by sender and content only, so copies differing only in time or who
 * count as equal.
 */
package com.cyralor.ppw.bean.local;

public class ChatMsgModel {

    public int who;

    public long senderId;

    public String senderName;

    public int senderRole;

    public String text;

    public String rich;

    public int senderChatId;

    public long time;

    public ChatMsgModel(int who, long senderId, String senderName, int senderRole, String text, String rich, int senderChatId, long time) {
        this.who = who;
        this.senderId = senderId;
        this.senderName = senderName;
        this.senderRole = senderRole;
        this.text = text;
        this.rich = rich;
        this.senderChatId = senderChatId;
        this.time = time;
    }

    /**
     * Values meant for who: the local user, another participant, or a system notice; the
     * constructor accepts any int and does not check it against these.
     */
    public static final int WHO_ME = 1;
    public static final int WHO_OTHERS = 2;
    public static final int WHO_SYSTEM = 3;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChatMsgModel that = (ChatMsgModel) o;

        if (senderId != that.senderId) return false;
        if (senderRole != that.senderRole) return false;
        if (senderChatId != that.senderChatId) return false;
        if (senderName != null ? !senderName.equals(that.senderName) : that.senderName != null)
            return false;
        if (text != null ? !text.equals(that.text) : that.text != null) return false;
        return rich != null ? rich.equals(that.rich) : that.rich == null;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit senderId into 32 bits by XOR of its high and low halves; for example,
        // senderId 2^32 + 5 gives 1 ^ 5 = 4.
        int result = (int) (senderId ^ (senderId >>> 32));
        result = 31 * result + (senderName != null ? senderName.hashCode() : 0);
        result = 31 * result + senderRole;
        result = 31 * result + (text != null ? text.hashCode() : 0);
        result = 31 * result + (rich != null ? rich.hashCode() : 0);
        result = 31 * result + senderChatId;
        return result;
    }

    @Override
    public String toString() {
        return "ChatMsgModel{" +
                "who=" + who +
                ", senderId=" + senderId +
                ", senderName='" + senderName + '\'' +
                ", senderRole=" + senderRole +
                ", text='" + text + '\'' +
                ", rich='" + rich + '\'' +
                ", senderChatId=" + senderChatId +
                ", time=" + time +
                '}';
    }
}
