/*
 * Shows the question-and-answer messages of a roadshow replay as a single-type RecyclerView list.
 * Callers append messages one at a time, clear them, and set the current user's name. Binding
 * reads that name each time, so rows bound before it is set keep their layout until rebound. Each
 * row shows a time header when its question is far enough from the previous one, then one of three
 * sections: answer, own question or another user's question.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gensee.entity.QAMsg;
import com.gensee.view.MyTextViewEx;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 路演回放提问列表适配器
 */
public class RoadshowPlayAskListAdapter extends RecyclerView.Adapter {
    /**
     * Compared with each question's owner name. When it is null or empty, no question is treated
     * as the user's own.
     */
    private String currentUserName;
    private List<QAMsg> messages = new ArrayList<>();

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public void clearMessages() {
        messages.clear();
        notifyDataSetChanged();
    }

    public boolean addMessage(QAMsg msg) {
        // Messages without question text are not added, and the false return tells the caller
        // nothing was inserted.
        if (msg == null || TextUtils.isEmpty(msg.getQuestion()))
            return false;

        messages.add(msg);
        notifyItemInserted(messages.size() - 1);
        return true;
    }

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_play_ask, parent, false));
    }

    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position) {
        QAMsg chatMsg = getItem(position);
        if (chatMsg != null) {
            // 与上一条提问间隔三分钟以上才显示时间
            if (position == 0) {
                holder.msgTime.setVisibility(View.VISIBLE);
            } else {
                long gap = getItem(position).getQuestTimgstamp() - getItem(position - 1).getQuestTimgstamp();
                holder.msgTime.setVisibility(gap >= 3 * 60 * 1000 ? View.VISIBLE : View.GONE);
            }
            // Holders are recycled, so every section is hidden before the one for this message is
            // shown.
            holder.answerLayout.setVisibility(View.GONE);
            holder.questionLayoutMine.setVisibility(View.GONE);
            holder.questionLayoutOthers.setVisibility(View.GONE);

            if (!TextUtils.isEmpty(chatMsg.getAnswer())) {
                // For answered messages the header text is the answer time, although its
                // visibility was decided from question times.
                holder.msgTime.setText(DateUtils.formatTime(chatMsg.getAnswerTimestamp()));

                holder.answerLayout.setVisibility(View.VISIBLE);
                holder.answerUserName.setText(chatMsg.getAnswerOwner());
                holder.answerQuestionUserName.setText(chatMsg.getQuestOwnerName());
                holder.answerQuestionTime.setText(DateUtils.formatTime(chatMsg.getQuestTimgstamp()));
                holder.answerQuestionContent.setText(chatMsg.getQuestion());
                holder.answerContent.setText(chatMsg.getAnswer());
            } else if (!TextUtils.isEmpty(currentUserName) && TextUtils.equals(currentUserName, chatMsg.getQuestOwnerName())) {
                holder.msgTime.setText(DateUtils.formatTime(chatMsg.getQuestTimgstamp()));

                holder.questionLayoutMine.setVisibility(View.VISIBLE);
                holder.questionContentMine.setText(chatMsg.getQuestion());
            } else {
                holder.msgTime.setText(DateUtils.formatTime(chatMsg.getQuestTimgstamp()));

                holder.questionLayoutOthers.setVisibility(View.VISIBLE);
                holder.questionUserNameOthers.setText(chatMsg.getQuestOwnerName());
                holder.questionContentOthers.setText(chatMsg.getQuestion());
            }
        }
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public QAMsg getItem(int position) {
        // Returns null when the position is at or past the end of the list.
        return position < messages.size() ? messages.get(position) : null;
    }

    /**
     * Views of one row. The three content fields are MyTextViewEx and are filled by
     * ButterKnife.bind through the matching _ViewBinding class.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msgTime)
        TextView msgTime;
        @BindView(R.id.questionLayoutMine)
        View questionLayoutMine;
        @BindView(R.id.questionContentMine)
        MyTextViewEx questionContentMine;
        @BindView(R.id.questionLayoutOthers)
        View questionLayoutOthers;
        @BindView(R.id.questionUserNameOthers)
        TextView questionUserNameOthers;
        @BindView(R.id.questionContentOthers)
        MyTextViewEx questionContentOthers;
        @BindView(R.id.answerLayout)
        View answerLayout;
        @BindView(R.id.answerUserName)
        TextView answerUserName;
        @BindView(R.id.answerQuestionUserName)
        TextView answerQuestionUserName;
        @BindView(R.id.answerQuestionTime)
        TextView answerQuestionTime;
        @BindView(R.id.answerQuestionContent)
        TextView answerQuestionContent;
        @BindView(R.id.answerContent)
        MyTextViewEx answerContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
