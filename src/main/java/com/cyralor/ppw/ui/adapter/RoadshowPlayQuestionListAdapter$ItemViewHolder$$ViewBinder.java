package com.cyralor.ppw.ui.adapter;

import com.cyralor.ppw.R;

public class RoadshowPlayQuestionListAdapter$ItemViewHolder$$ViewBinder<T extends com.cyralor.ppw.ui.adapter.RoadshowPlayQuestionListAdapter.ItemViewHolder> implements butterknife.ButterKnife.ViewBinder<T> {
    @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
        target.msgTime = finder.castView((android.view.View) finder.findRequiredView(source, R.id.msgTime, "field 'msgTime'"), R.id.msgTime, "field 'msgTime'");
        // questionLayout and answerLayout are plain View fields, so no cast is needed.
        target.questionLayout = (android.view.View) finder.findRequiredView(source, R.id.questionLayout, "field 'questionLayout'");
        target.questionContent = finder.castView((android.view.View) finder.findRequiredView(source, R.id.questionContent, "field 'questionContent'"), R.id.questionContent, "field 'questionContent'");
        target.answerLayout = (android.view.View) finder.findRequiredView(source, R.id.answerLayout, "field 'answerLayout'");
        target.answerUserName = finder.castView((android.view.View) finder.findRequiredView(source, R.id.answerUserName, "field 'answerUserName'"), R.id.answerUserName, "field 'answerUserName'");
        target.answerQuestionUserName = finder.castView((android.view.View) finder.findRequiredView(source, R.id.answerQuestionUserName, "field 'answerQuestionUserName'"), R.id.answerQuestionUserName, "field 'answerQuestionUserName'");
        target.answerQuestionTime = finder.castView((android.view.View) finder.findRequiredView(source, R.id.answerQuestionTime, "field 'answerQuestionTime'"), R.id.answerQuestionTime, "field 'answerQuestionTime'");
        target.answerQuestionContent = finder.castView((android.view.View) finder.findRequiredView(source, R.id.answerQuestionContent, "field 'answerQuestionContent'"), R.id.answerQuestionContent, "field 'answerQuestionContent'");
        target.answerContent = finder.castView((android.view.View) finder.findRequiredView(source, R.id.answerContent, "field 'answerContent'"), R.id.answerContent, "field 'answerContent'");
    }

    /**
     * Clears every bound field so the holder stops referencing the views.
     */
    @Override public void unbind(T target) {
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
