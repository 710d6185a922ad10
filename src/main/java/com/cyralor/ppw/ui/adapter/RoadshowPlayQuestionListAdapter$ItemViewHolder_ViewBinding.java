/*
 * Binds a question-and-answer row holder to nine views: a message time, a question block and an
 * answer block. Most fields are TextViews, the two content fields use MyTextViewEx, and the two
 * layout containers stay plain Views. The constructor resolves each id from source in turn and
 * fails on the first one that is missing or of the wrong class. unbind nulls all nine fields and
 * marks the binding as used, so it cannot run twice.
 */
package com.cyralor.ppw.ui.adapter;

import android.support.annotation.UiThread;
import com.gensee.view.MyTextViewEx;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyralor.ppw.R;

public class RoadshowPlayQuestionListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    /**
     * Null after unbind; while it is non-null, the holder's fields below are still set.
     */
    private com.cyralor.ppw.ui.adapter.RoadshowPlayQuestionListAdapter.ItemViewHolder target;

    @UiThread
    public RoadshowPlayQuestionListAdapter$ItemViewHolder_ViewBinding(final com.cyralor.ppw.ui.adapter.RoadshowPlayQuestionListAdapter.ItemViewHolder target, View source) {
        this.target = target;

        target.msgTime = Utils.castView((android.view.View) Utils.findRequiredView(source, R.id.msgTime, "field 'msgTime'"), R.id.msgTime, "field 'msgTime'", TextView.class);
        // questionLayout and answerLayout are plain View fields, so no cast is needed.
        target.questionLayout = (android.view.View) Utils.findRequiredView(source, R.id.questionLayout, "field 'questionLayout'");
        // castView checks against MyTextViewEx rather than TextView, so the questionContent
        // element in the layout has to be that class or a subclass of it.
        target.questionContent = Utils.castView((android.view.View) Utils.findRequiredView(source, R.id.questionContent, "field 'questionContent'"), R.id.questionContent, "field 'questionContent'", MyTextViewEx.class);
        target.answerLayout = (android.view.View) Utils.findRequiredView(source, R.id.answerLayout, "field 'answerLayout'");
        // Four answer-side text fields follow: the answer user, the quoted question's user, its
        // time and its content are plain TextViews, while answerContent is a MyTextViewEx.
        target.answerUserName = Utils.castView((android.view.View) Utils.findRequiredView(source, R.id.answerUserName, "field 'answerUserName'"), R.id.answerUserName, "field 'answerUserName'", TextView.class);
        target.answerQuestionUserName = Utils.castView((android.view.View) Utils.findRequiredView(source, R.id.answerQuestionUserName, "field 'answerQuestionUserName'"), R.id.answerQuestionUserName, "field 'answerQuestionUserName'", TextView.class);
        target.answerQuestionTime = Utils.castView((android.view.View) Utils.findRequiredView(source, R.id.answerQuestionTime, "field 'answerQuestionTime'"), R.id.answerQuestionTime, "field 'answerQuestionTime'", TextView.class);
        target.answerQuestionContent = Utils.castView((android.view.View) Utils.findRequiredView(source, R.id.answerQuestionContent, "field 'answerQuestionContent'"), R.id.answerQuestionContent, "field 'answerQuestionContent'", TextView.class);
        target.answerContent = Utils.castView((android.view.View) Utils.findRequiredView(source, R.id.answerContent, "field 'answerContent'"), R.id.answerContent, "field 'answerContent'", MyTextViewEx.class);
    }

    /**
     * Clears every bound field so the holder stops referencing the views.
     */
    @Override
    public void unbind() {
        com.cyralor.ppw.ui.adapter.RoadshowPlayQuestionListAdapter.ItemViewHolder target = this.target;
        // A second unbind finds target null here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.msgTime = null;
        target.questionLayout = null;
        target.questionContent = null;
        target.answerLayout = null;
        target.answerUserName = null;
        target.answerQuestionUserName = null;
        target.answerQuestionTime = null;
        target.answerQuestionContent = null;
        target.answerContent = null;
    }
}
