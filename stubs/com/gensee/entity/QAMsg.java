// Stand-in for the Gensee live/VOD SDK (not served): records what it is asked and reports the callbacks the code listens for.
package com.gensee.entity;

public class QAMsg {
    private String questId, question, questOwnerName, answerId, answer, answerOwner, answerUser;
    private long questOwnerId, questTimgstamp, answerTimestamp, timestamp;
    private boolean cancel;

    public QAMsg() {
    }

    /** Same order as OnQaListener.onQa. */
    public QAMsg(String questId, String question, String questOwnerName, String answerId, String answer,
                 String answerOwner, int questTimgstamp, int answerTimestamp, long questOwnerId, boolean cancel) {
        this.questId = questId;
        this.question = question;
        this.questOwnerName = questOwnerName;
        this.answerId = answerId;
        this.answer = answer;
        this.answerOwner = answerOwner;
        this.questTimgstamp = questTimgstamp;
        this.answerTimestamp = answerTimestamp;
        this.questOwnerId = questOwnerId;
        this.cancel = cancel;
    }

    public String getQuestId() { return questId; }

    public void setQuestId(String v) { questId = v; }

    public String getQuestion() { return question; }

    public void setQuestion(String v) { question = v; }

    public String getQuestOwnerName() { return questOwnerName; }

    public void setQuestOwnerName(String v) { questOwnerName = v; }

    public long getQuestOwnerId() { return questOwnerId; }

    public void setQuestOwnerId(long v) { questOwnerId = v; }

    public long getQuestTimgstamp() { return questTimgstamp; }

    public void setQuestTimgstamp(long v) { questTimgstamp = v; }

    public String getAnswerId() { return answerId; }

    public void setAnswerId(String v) { answerId = v; }

    public String getAnswer() { return answer; }

    public void setAnswer(String v) { answer = v; }

    public String getAnswerOwner() { return answerOwner; }

    public void setAnswerOwner(String v) { answerOwner = v; }

    public void setAnswerUser(String v) { answerUser = v; }

    public long getAnswerTimestamp() { return answerTimestamp; }

    public void setAnswerTimestamp(long v) { answerTimestamp = v; }

    public void setTimestamp(long v) { timestamp = v; }

    public boolean isCancel() { return cancel; }

    public void setCancel(boolean v) { cancel = v; }

    @Override
    public String toString() {
        return "QAMsg{questId=" + questId + ", question=" + question + ", owner=" + questOwnerName + ", answer=" + answer + "}";
    }
}
