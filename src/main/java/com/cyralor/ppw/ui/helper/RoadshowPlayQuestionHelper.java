/*
 * Submits a viewer's question through the roadshow player and builds a matching QAMsg for
 * RoadshowPlayQuestionView to show. player.question returns its result directly, so showing
 * loading and reporting the result both happen within one call.
 */
package com.cyralor.ppw.ui.helper;

import com.gensee.entity.QAMsg;
import com.gensee.entity.UserInfo;
import com.gensee.player.Player;
import com.cyralor.ppw.base.BaseHelper;
import com.cyralor.ppw.util.DateTimeUtil;

import java.util.Random;

public class RoadshowPlayQuestionHelper extends BaseHelper {

    private Player player;
    private RoadshowPlayQuestionView view;

    public RoadshowPlayQuestionHelper(Player player, RoadshowPlayQuestionView view) {
        this.player = player;
        this.view = view;
    }

    /**
     * 提问
     */
    public void submitQuestion(String question) {
        if (player != null && view != null) {
            view.showLoading();
            UserInfo info = player.getSelfInfo();
            if (info != null) {
                final long userId = info.getUserId();
                final String userName = info.getName();
                final QAMsg msg = new QAMsg();
                // The question id is the asker's user id as text, so all questions from one user
                // share it. The message id sent to the player below is separate.
                msg.setQuestId(String.valueOf(userId));
                msg.setQuestion(question);
                msg.setQuestOwnerId(userId);
                msg.setQuestTimgstamp(DateTimeUtil.getCurrentTime());
                msg.setQuestOwnerName(userName);
                msg.setAnswer(null);
                // A fresh random id from 0 to Integer.MAX_VALUE - 1 on each call; it is not stored
                // on msg.
                int messageId = new Random().nextInt(Integer.MAX_VALUE);
                boolean success = player.question(String.valueOf(messageId), question);
                // The locally built msg is reported whether or not the send succeeded.
                view.onQuestionSent(success, msg);
            } else {
                // Without self info nothing is sent; the view gets a failed result so it leaves
                // its loading state.
                view.onQuestionSent(false, null);
            }
        }
    }

    @Override
    public void detachView() {
        view = null;
    }
}
