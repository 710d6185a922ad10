/*
 * Keeps a list of QAMsg entries with no duplicates and binds each one into a RecyclerView row that
 * shows either the question alone or the question with its answer. setQuestions replaces the whole
 * list and addIfAbsent appends one entry, and both skip any entry that Util.isSameQAMsg matches to
 * one already held. Each row's time label depends on the entry before it, so the order of the list
 * matters.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gensee.entity.QAMsg;
import com.gensee.view.MyTextViewEx;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.DateTimeUtil;
import com.cyralor.ppw.util.Util;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class RoadshowPlayQuestionListAdapter extends RecyclerView.Adapter {

    /**
     * Backing list in display order; only setQuestions and addIfAbsent add to it.
     */
    private List<QAMsg> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((ItemViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * A null or empty argument returns at once and leaves the current rows in place, so this
     * cannot clear the list. Otherwise the list is refilled through addIfAbsent with no per-item
     * notices and one range notice afterwards, and repeats inside the argument keep only their
     * first occurrence.
     */
    public void setQuestions(List<QAMsg> questions) {
        if (questions == null || questions.size() == 0) {
            return;
        } else {
            items.clear();
        }
        for (QAMsg item : questions) {
            addIfAbsent(item, false);
        }
        notifyItemRangeChanged(0, items.size());
    }

    /**
     * Scans every held item, so each call costs O(n), and returns true only when the item was
     * appended. With isNeedNotify set, a list that grows from 4 to 5 items announces an insert at
     * index 4.
     */
    public boolean addIfAbsent(QAMsg item, boolean isNeedNotify) {
        if (item == null) {
            return false;
        }
        Iterator<QAMsg> iterator = items.iterator();
        while (iterator.hasNext()) {
            QAMsg current = iterator.next();
            if (Util.isSameQAMsg(current, item)) {
                return false;
            }
        }
        items.add(item);
        if (isNeedNotify) {
            notifyItemInserted(items.size() - 1);
        }
        return true;
    }

    public ItemViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_play_question, parent, false));
    }

    public void bindItemViewHolder(ItemViewHolder holder, int position) {
        QAMsg item = getItem(position);
        if (item == null) {
            return;
        }
        // Both layouts are hidden first because a recycled holder may still show the layout of the
        // message it held before.
        holder.questionLayout.setVisibility(View.GONE);
        holder.answerLayout.setVisibility(View.GONE);
        // With no answer text only the question layout is filled, and the label shows the question
        // time. Otherwise the label shows the answer time.
        if (TextUtils.isEmpty(item.getAnswer())) {
            holder.questionLayout.setVisibility(View.VISIBLE);
            holder.msgTime.setText(DateTimeUtil.formatTime(item.getQuestTimgstamp()));
            holder.questionContent.setText(item.getQuestion());
        } else {
            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.msgTime.setText(DateTimeUtil.formatTime(item.getAnswerTimestamp()));
            holder.answerUserName.setText(item.getAnswerOwner());
            holder.answerQuestionUserName.setText(item.getQuestOwnerName());
            holder.answerQuestionTime.setText(DateTimeUtil.formatTime(item.getQuestTimgstamp()));
            holder.answerQuestionContent.setText(item.getQuestion());
            holder.answerContent.setText(item.getAnswer());
        }
        if (position == 0) {
            holder.msgTime.setVisibility(View.VISIBLE);
        } else {
            // Hide the time label when the question came less than three minutes after the previous one
            long time = getItem(position).getQuestTimgstamp() - getItem(position - 1).getQuestTimgstamp();
            // Example: questions stamped 0 ms and 150000 ms differ by less than 180000, so the
            // label is hidden. A gap of exactly 180000 ms shows it.
            holder.msgTime.setVisibility(time < DateUtils.MINUTE_IN_MILLIS * 3 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns null for a position at or past the end, which bindItemViewHolder checks. A negative
     * position still throws from List.get.
     */
    public QAMsg getItem(int position) {
        return position < items.size() ? items.get(position) : null;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.msgTime)
        TextView msgTime;
        @BindView(R.id.questionLayout)
        View questionLayout;
        @BindView(R.id.questionContent)
        MyTextViewEx questionContent;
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
