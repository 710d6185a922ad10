/*
 * Shows a live roadshow's question stream as a single-type RecyclerView list backed by chat infos.
 * Callers extend the list with addMessage or addMessages and reset it with clearMessages, and each
 * change posts the matching RecyclerView notification. A bound row shows one of four things: a
 * time separator, an answered question with its answer, the current user's own question, or
 * another user's question. An entry without question data shows nothing.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.pelvador.util.emoji.EmojiUtils;
import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorSDK;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 路演提问列表适配器
 */
public class RoadshowLivingQuestionMsgListAdapter extends RecyclerView.Adapter {
    private List<ChatServer.ChatInfo> chatInfos = new ArrayList<>();
    /**
     * Context for emoji rendering. It starts as the application context and is replaced by the
     * parent's context each time a row is created.
     */
    private Context context;

    public RoadshowLivingQuestionMsgListAdapter() {
        context = MyApp.getInstance().getApplicationContext();
    }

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
        chatInfos.clear();
        notifyDataSetChanged();
    }

    public void addMessage(ChatServer.ChatInfo msg) {
        chatInfos.add(msg);
        // The new item is always last, so its index is the size after adding.
        notifyItemInserted(chatInfos.size() - 1);
    }

    public void addMessages(List<ChatServer.ChatInfo> messages) {
        if (messages == null || messages.size() == 0)
            return;
        // Size is taken before addAll so the inserted range starts at the old end. With 5 rows and
        // 3 new messages the call is notifyItemRangeInserted(5, 3).
        int count = chatInfos.size();
        chatInfos.addAll(messages);
        notifyItemRangeInserted(count, messages.size());
    }

    @NonNull
    public ItemViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        return new ItemViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_roadshow_living_question, parent, false));
    }

    public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position) {
        ChatServer.ChatInfo msgInfo = getItem(position);
        if (msgInfo != null) {
            // Rows are recycled, so all three sections are hidden first and only the one this
            // entry needs is shown again.
            holder.answerLayout.setVisibility(View.GONE);
            holder.questionLayoutMine.setVisibility(View.GONE);
            holder.questionLayoutOthers.setVisibility(View.GONE);

            // 时间分隔条目
            if (TextUtils.equals("-9999", msgInfo.account_id)) {
                holder.msgTime.setVisibility(View.VISIBLE);
                Date date = DateUtils.parseDate(msgInfo.time, "yyyy-MM-dd HH:mm:ss");
                if (date != null) {
                    String strTime = DateUtils.formatDate(date, "HH:mm");
                    holder.msgTime.setText(strTime);
                }
            } else {
                holder.msgTime.setVisibility(View.GONE);
                // A non-separator entry without question data leaves the row with every section
                // hidden.
                if (msgInfo.questionData == null) {
                    return;
                }

                ChatServer.ChatInfo.QuestionData questionData = msgInfo.questionData;
                ChatServer.ChatInfo.QuestionData answerData = msgInfo.questionData.answer;
                // An answer takes priority, so an answered question uses the answer layout even
                // when the current user asked it. It shows the asker's name, time and
                // emoji-rendered text, then the answerer's name and the plain answer text.
                if (answerData != null) {
                    holder.answerLayout.setVisibility(View.VISIBLE);
                    holder.answerUserName.setText(answerData.nick_name);
                    holder.answerQuestionUserName.setText(questionData.nick_name);
                    holder.answerQuestionTime.setText(questionData.created_at);
                    holder.answerQuestionContent.setText(EmojiUtils.getEmojiText(context, questionData.content));
                    holder.answerContent.setText(answerData.content);
                } else if (TextUtils.equals(questionData.nick_name, PelvadorSDK.user.nick_name)) {
                    holder.questionLayoutMine.setVisibility(View.VISIBLE);
                    holder.questionContentMine.setText(EmojiUtils.getEmojiText(context, questionData.content));
                } else {
                    holder.questionLayoutOthers.setVisibility(View.VISIBLE);
                    holder.questionUserNameOthers.setText(questionData.nick_name);
                    holder.questionContentOthers.setText(EmojiUtils.getEmojiText(context, questionData.content));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return chatInfos.size();
    }

    public ChatServer.ChatInfo getItem(int position) {
        // Returns null for any index outside the list instead of throwing.
        return position >= 0 && position < chatInfos.size() ? chatInfos.get(position) : null;
    }

    /**
     * Holds the views of one row. ButterKnife.bind fills the annotated fields by running the
     * matching _ViewBinding constructor.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.msgTime)
        TextView msgTime;
        @BindView(R.id.questionLayoutMine)
        View questionLayoutMine;
        @BindView(R.id.questionContentMine)
        TextView questionContentMine;
        @BindView(R.id.questionLayoutOthers)
        View questionLayoutOthers;
        @BindView(R.id.questionUserNameOthers)
        TextView questionUserNameOthers;
        @BindView(R.id.questionContentOthers)
        TextView questionContentOthers;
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
        TextView answerContent;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
