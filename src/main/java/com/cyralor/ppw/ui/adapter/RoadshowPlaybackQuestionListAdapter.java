/*
 * Renders replayed chat entries as rows that are a time separator, an answered question, or an
 * unanswered question from the current user or from someone else. The base adapter supplies the
 * items and calls inflateViewHolder and bindViewHolder. The context field is shared between
 * inflation and binding for emoji conversion. Binding hides every block and then shows at most
 * one, chosen by the account id, whether questionData is present, and whether it has an answer.
 */
package com.cyralor.ppw.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.cyralor.ppw.MyApp;
import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.cyralor.ppw.base.BaseRecyclerViewAdapter;
import com.cyralor.ppw.base.BaseViewHolder;
import com.cyralor.ppw.util.DateUtils;
import com.cyralor.ppw.pelvador.util.emoji.EmojiUtils;
import com.pelvador.business.ChatServer;
import com.pelvador.business.PelvadorSDK;

import java.util.Date;

public class RoadshowPlaybackQuestionListAdapter extends BaseRecyclerViewAdapter {

    /**
     * Starts as the application context and is replaced by the RecyclerView's context on each
     * inflation, so emoji text built after the first row is created uses that context.
     */
    private Context context = MyApp.getInstance().getApplicationContext();

    public RoadshowPlaybackQuestionListAdapter(BaseActivity activity) {
        super(activity);
    }

    @Override
    protected ItemViewHolder inflateViewHolder(ViewGroup viewGroup, int type) {
        // Kept for bindItemViewHolder, which passes it to EmojiUtils.
        context = viewGroup.getContext();
        return new ItemViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_roadshow_playback_question, viewGroup, false));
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
        ChatServer.ChatInfo msg = (ChatServer.ChatInfo) getItem(position);
        if (msg != null) {
            // All three blocks are hidden first so a recycled holder shows only what this entry
            // needs; entries without questionData end up as a row with nothing visible.
            holder.answerLayout.setVisibility(View.GONE);
            holder.questionLayoutMine.setVisibility(View.GONE);
            holder.questionLayoutOthers.setVisibility(View.GONE);
            // Entries with this account id only carry a time to display
            if (TextUtils.equals("-9999", msg.account_id)) {
                holder.msgTime.setVisibility(View.VISIBLE);
                // The time string is read with the full date-time pattern but shown as hours and
                // minutes only, so a time part of 14:05:33 shows as 14:05.
                Date msgTime = DateUtils.parseDate(msg.time, "yyyy-MM-dd HH:mm:ss");
                // When parsing gives null the label keeps whatever text it last held.
                if (msgTime != null) {
                    holder.msgTime.setText(DateUtils.formatDate(msgTime, "HH:mm"));
                }
            } else {
                holder.msgTime.setVisibility(View.GONE);
                if (msg.questionData != null) {
                    ChatServer.ChatInfo.QuestionData question = msg.questionData;
                    // An entry counts as answered when the nested answer object is present, not
                    // when its content is non-empty.
                    if (msg.questionData.answer != null) {
                        ChatServer.ChatInfo.QuestionData answer = msg.questionData.answer;
                        holder.answerLayout.setVisibility(View.VISIBLE);
                        holder.answerUserName.setText(answer.nick_name);
                        holder.answerQuestionUserName.setText(question.nick_name);
                        // The question time is shown as the raw created_at string, unlike the
                        // formatted separator label.
                        holder.answerQuestionTime.setText(question.created_at);
                        holder.answerQuestionContent.setText(EmojiUtils.getEmojiText(context, question.content));
                        // Answer text is set as received, while question text goes through
                        // EmojiUtils for emoji rendering.
                        holder.answerContent.setText(answer.content);
                    } else {
                        // The current user's own question is recognised by comparing the entry's
                        // user_name with the SDK user's nick_name; TextUtils.equals treats two
                        // nulls as equal.
                        if (TextUtils.equals(msg.user_name, PelvadorSDK.user.nick_name)) {
                            holder.questionLayoutMine.setVisibility(View.VISIBLE);
                            holder.questionContentMine.setText(EmojiUtils.getEmojiText(context, question.content));
                        } else {
                            holder.questionLayoutOthers.setVisibility(View.VISIBLE);
                            holder.questionUserNameOthers.setText(question.nick_name);
                            holder.questionContentOthers.setText(EmojiUtils.getEmojiText(context, question.content));
                        }
                    }
                }
            }

        }
    }

    /**
     * Holds the separator label, both question blocks and the answer block of one row; all fields
     * are filled by the generated binding class.
     */
    static class ItemViewHolder extends BaseViewHolder {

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

        }

    }


}
