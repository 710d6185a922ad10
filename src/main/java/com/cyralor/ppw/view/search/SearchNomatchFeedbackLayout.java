/*
 * Builds an empty-result view entirely in code. It is a centered vertical column with a prompt
 * line above a horizontal row that holds a plain label and a feedback link with an arrow. Clicking
 * the link opens the advice screen for a logged-in user. Otherwise it opens the login screen with
 * a redirect URL, and it records tracking events on every click.
 */
package com.cyralor.ppw.view.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.config.ApiUrls;
import com.cyralor.ppw.config.AppRoutes;
import com.cyralor.ppw.manager.TrackManager;
import com.cyralor.ppw.manager.UserState;
import com.cyralor.ppw.ui.activity.AdviceActivity;
import com.cyralor.ppw.ui.activity.LoginActivity;
import com.cyralor.ppw.util.ActivityNavigator;
import com.cyralor.ppw.util.StringUtils;
import com.cyralor.ppw.util.UiUtil;

public class SearchNomatchFeedbackLayout extends LinearLayout {


    public SearchNomatchFeedbackLayout(@NonNull Context context) {
        this(context, null);
    }

    public SearchNomatchFeedbackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchNomatchFeedbackLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // 30dp is converted to pixels and used as top and bottom padding only.
        int padding = UiUtil.dpToPx(30.0F);
        setPadding(0, padding, 0, padding);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        TextView promptView = new TextView(getContext());
        promptView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        promptView.setGravity(Gravity.CENTER);
        promptView.setText("抱歉，没有找到匹配信息，换个关键词试试");
        promptView.setTextColor(UiUtil.getColor(R.color.aa));
        promptView.setTextSize(14);

        LinearLayout linearLayout = new LinearLayout(getContext());
        LayoutParams paramsLinear = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        paramsLinear.setMargins(0, UiUtil.dpToPx(15.0F), 0, 0);
        linearLayout.setLayoutParams(paramsLinear);
        linearLayout.setOrientation(HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);

        TextView prompt = new TextView(getContext());
        prompt.setText("或向我们");
        prompt.setTextColor(UiUtil.getColor(R.color.aa));
        prompt.setTextSize(14);

        TextView feedbackTextView = new TextView(getContext());
        feedbackTextView.setText("反馈意见");
        feedbackTextView.setTextColor(UiUtil.getColor(R.color.accent));
        feedbackTextView.setTextSize(14);

        Drawable arrow = UiUtil.getDrawable(R.drawable.search_nomatch_feedback);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum width and height first.
        arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());
        feedbackTextView.setCompoundDrawables(null, null, arrow, null);

        linearLayout.addView(prompt);
        linearLayout.addView(feedbackTextView);

        addView(promptView);
        addView(linearLayout);

        // A logged-in user goes to AdviceActivity and code116004 is recorded. Otherwise the
        // placeholder in the login redirect URL is filled with "searchMoreQueryRequest", and
        // LoginActivity starts with that URL.
        feedbackTextView.setOnClickListener(v -> {
            if (UserState.isLoggedIn()) {
                ActivityNavigator.from(getContext()).start(AdviceActivity.class);
                TrackManager.addEvent(AppRoutes.code116004);
            } else {
                String fmt = StringUtils.formatPlaceholder(ApiUrls.loginRedirectUrl, "searchMoreQueryRequest");
                ActivityNavigator.from(getContext()).startWithData(fmt, LoginActivity.class);
            }
            // Recorded after either branch, so every click logs code116003.
            TrackManager.addEvent(AppRoutes.code116003);
        });
    }
}
