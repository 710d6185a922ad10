// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.player;

public interface OnQaListener {
    default void onQa(String questId, String question, String questOwnerName, String answerId, String answer,
                      String answerOwnerName, int questTimestamp, int answerTimestamp, long questOwnerId, boolean isCancel) {}
    default void onQaMute(boolean isMute) {}
    default void onRoomMute(boolean isMute) {}
}
