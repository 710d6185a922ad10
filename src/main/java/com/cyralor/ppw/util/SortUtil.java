/*
 * Sorts chat messages and Q&A questions in place, oldest first, each through a private comparator
 * on its time value; lists with fewer than two entries are left untouched.
 */
package com.cyralor.ppw.util;

import com.gensee.entity.QAMsg;
import com.cyralor.ppw.bean.local.ChatMsgModel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SortUtil {
    /**
     * 根据时间对聊天记录排序
     */
    public static void sortChatMessages(List<ChatMsgModel> chatMsgModels) {
        // A null, empty or single-element list returns at once, so callers need no null check.
        if (chatMsgModels == null || chatMsgModels.size() < 2) {
            return;
        }
        // Collections.sort is stable, so messages with equal times keep their current order; the
        // list must be modifiable.
        Collections.sort(chatMsgModels, new ChatMSgTimeComparator());
    }

    /**
     * 根据问题时间排序
     */
    public static void sortQuestions(List<QAMsg> questions) {
        if (questions == null || questions.size() < 2) {
            return;
        }
        Collections.sort(questions, new QuestionTimeComparator());
    }

    private static class ChatMSgTimeComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareTime((ChatMsgModel) lhs, (ChatMsgModel) rhs);
        }

        public int compareTime(ChatMsgModel lhs, ChatMsgModel rhs) {
            // Comparing instead of subtracting avoids overflow on large values; for times 5 and 3
            // it returns 1, so 3 sorts first.
            return lhs.time > rhs.time ? 1 :
                    lhs.time == rhs.time ? 0 : -1;
        }
    }

    private static class QuestionTimeComparator implements Comparator {

        @Override
        public int compare(Object lhs, Object rhs) {
            return compareTimestamps((QAMsg) lhs, (QAMsg) rhs);
        }

        public int compareTimestamps(QAMsg lhs, QAMsg rhs) {
            // The same ascending rule is applied to the question timestamp from the getter.
            return lhs.getQuestTimgstamp() > rhs.getQuestTimgstamp() ? 1 :
                    lhs.getQuestTimgstamp() == rhs.getQuestTimgstamp() ? 0 : -1;
        }
    }



    /** Same as {@link #sortChatMessages(List)}. */
    public static void sort(List<ChatMsgModel> chatMsgModels) {
        // Only delegates, so both names sort identically.
        sortChatMessages(chatMsgModels);
    }
}
