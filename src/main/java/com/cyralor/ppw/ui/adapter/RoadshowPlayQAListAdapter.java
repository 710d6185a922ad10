/*
 * Renders a list of Q&A messages as rows that show either an answered exchange or a pending
 * question. The base adapter supplies the items and calls inflateViewHolder and bindViewHolder;
 * binding reads the current item and, for the time label, the previous one. Each row holds both an
 * answer block and a question block, and binding shows exactly one of them.
 */
package com.cyralor.ppw.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.gensee.entity.QAMsg;
import com.gensee.view.MyTextViewEx;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.util.DateUtils;

public class RoadshowPlayQAListAdapter extends BaseRecyclerViewAdapter {
    public RoadshowPlayQAListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected ItemViewHolder inflateViewHolder(ViewGroup viewGroup, int type) {
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_roadshow_play_qa, viewGroup, false));
    }

    @Override
    protected void bindViewHolder(BaseViewHolder baseViewHolder, int i) {
        bindItemViewHolder((ItemViewHolder) baseViewHolder, i);
    }

    @Override
    protected void onItemClick(View v, int i) {

    }

    @Override
    protected boolean onItemLongClick(View v, int i) {
        return false;
    }

    protected void bindItemViewHolder(ItemViewHolder holder, int position) {
        // Items are assumed to be QAMsg; any other type fails on this cast.
        QAMsg msg = (QAMsg) getItem(position);

        // The time is shown on the first item and when at least three minutes passed since the previous question
        if (position == 0) {
            holder.msgTime.setVisibility(View.VISIBLE);
        } else {
            // The label is shown when the gap is at least 180000, which is three minutes only if
            // the timestamps are in milliseconds: times 100000 and 250000 differ by 150000, so the
            // label is hidden.
            long interval = ((QAMsg) getItem(position)).getQuestTimgstamp() - ((QAMsg) getItem(position - 1)).getQuestTimgstamp();
            holder.msgTime.setVisibility(interval >= 1000 * 60 * 3 ? View.VISIBLE : View.GONE);
        }
        // Both blocks are hidden first because a recycled holder may still show the block of the
        // item it displayed before.
        holder.questionLayout.setVisibility(View.GONE);
        holder.answerLayout.setVisibility(View.GONE);
        // A non-empty answer decides the answered form, and the time label then shows the answer
        // time instead of the question time.
        if (!TextUtils.isEmpty(msg.getAnswer())) {
            holder.msgTime.setText(DateUtils.formatTime(msg.getAnswerTimestamp()));
            holder.answerLayout.setVisibility(View.VISIBLE);
            holder.answerUserName.setText(msg.getAnswerOwner());
            holder.answerQuestionUserName.setText(msg.getQuestOwnerName());
            holder.answerQuestionTime.setText(DateUtils.formatTime(msg.getQuestTimgstamp()));
            // The answered form repeats the question, with its asker and time, inside the answer
            // block.
            holder.answerQuestionContent.setRichText(msg.getQuestion());
            holder.answerContent.setRichText(msg.getAnswer());
        } else {
            holder.msgTime.setText(DateUtils.formatTime(msg.getQuestTimgstamp()));
            holder.questionLayout.setVisibility(View.VISIBLE);
            holder.questionUserName.setText(msg.getQuestOwnerName());
            holder.questionContent.setRichText(msg.getQuestion());
        }
    }

    /**
     * Holds both the question and answer widgets of one row; the generated binding class fills
     * these fields, and questionLayout and questionContent come from the ids questionLayoutMine
     * and questionContentMine.
     */
    static class ItemViewHolder extends BaseViewHolder {

        @BindView(R.id.msgTime)
        TextView msgTime;

        @BindView(R.id.questionLayoutMine)
        View questionLayout;
        @BindView(R.id.questionUserName)
        TextView questionUserName;
        @BindView(R.id.questionContentMine)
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
        MyTextViewEx answerQuestionContent;
        @BindView(R.id.answerContent)
        MyTextViewEx answerContent;


        public ItemViewHolder(View itemView) {
            super(itemView);

        }

    }


}
