/*
 * A full-size white panel that starts hidden, shows an HTML body under a title with an enter
 * animation, and hides again through its close button once an exit animation ends. showWithTitle
 * sets the title and passes to showContent, which passes to showContentWithHeight with
 * MATCH_PARENT. A positive height requires a FrameLayout parent and pins the inflated content to
 * that parent's bottom edge. hide goes through the close button, so both ways of closing share one
 * animation path.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyralor.ppw.R;
import com.cyralor.ppw.interf.ManagerDetailView;
import com.cyralor.ppw.util.HtmlUtils;
import com.cyralor.ppw.util.UiUtil;

import org.sufficientlysecure.htmltextview.HtmlTextView;
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter;

/**
 * 覆盖在FrameLayout上、带标题和关闭按钮的长篇HTML内容显示布局
 */

public class AllContentShowLayout extends LinearLayout {

    private HtmlTextView contentText;
    private TextView titleText;
    private ObservableScrollView scrollView;
    private ImageView closeButton;
    private View contentLayout;

    /**
     * GONE is set only when the exit animation ends, so the panel stays visible and drawn while it
     * slides out; a click while already hidden does nothing.
     */
    private OnClickListener closeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isVisible()) {
                Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.cd_exit_tips);
                anim.setAnimationListener(new Animation.AnimationListener() {
                    @Override
                    public void onAnimationStart(Animation animation) {

                    }

                    @Override
                    public void onAnimationEnd(Animation animation) {
                        setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationRepeat(Animation animation) {

                    }
                });
                startAnimation(anim);
            }
        }
    };

    private boolean atTop = true;

    public AllContentShowLayout(Context context) {
        this(context, null);
    }

    public AllContentShowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AllContentShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    //记录scrollView是否滚动到顶部
    private ManagerDetailView scrollListener = new ManagerDetailView() {
        @Override
        public void onScrollChanged(View v, int l, int t, int oldl, int oldt) {
            atTop = t == 0;
        }
    };

    private void initViews() {
        // A clickable view consumes the touches it receives, so taps on the panel do not fall
        // through to views beneath it in the parent.
        setClickable(true);
        // Starts hidden; only a non-empty showContentWithHeight call makes it visible.
        setVisibility(GONE);
        setOrientation(VERTICAL);

        setBackgroundColor(Color.WHITE);
        //初始化布局
        contentLayout = LayoutInflater.from(getContext()).inflate(R.layout.layout_all_content_show, this, false);
        // Inflated with this as root but not attached, so the content gets
        // LinearLayout.LayoutParams, which showContentWithHeight later casts and edits.
        contentText = contentLayout.findViewById(R.id.content);
        scrollView = contentLayout.findViewById(R.id.scrollView);
        scrollView.setScrollViewListener(scrollListener);

        closeButton = contentLayout.findViewById(R.id.iv_title_left_1);
        // Horizontal padding of 15dp on each side enlarges the close icon's touch area without
        // changing the icon.
        closeButton.setPadding(UiUtil.dpToPx(15), 0, UiUtil.dpToPx(15), 0);
        closeButton.setImageResource(R.drawable.icon_login_close);
        closeButton.setOnClickListener(closeListener);

        titleText = contentLayout.findViewById(R.id.tv_title);
        addView(contentLayout);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public void showWithTitle(String title, String content) {
        titleText.setText(HtmlUtils.format(title));
        showContent(content);
    }

    public void showContent(String content) {
        showContentWithHeight(content, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Null or empty content returns at once and leaves visibility unchanged. A height of zero or
     * below, including MATCH_PARENT (-1), skips resizing and keeps whatever size and margin an
     * earlier call set. Example: parent 1000 px tall and height 600 gives topMargin 400, so the
     * 600 px block sits on the parent's bottom; height 1200 clamps the margin to 0.
     */
    public void showContentWithHeight(String content, int height) {
        if (!TextUtils.isEmpty(content)) {
            if (height > 0) {
                //先调整contentLayout的尺寸
                ViewGroup parent = (ViewGroup) getParent();
                // Before the parent has been laid out its height is 0, which clamps the top margin
                // to 0.
                if (parent instanceof FrameLayout) {
                    //调整contentLayout的高度和上边距，使其贴在父容器底部
                    int parentHeight = parent.getHeight();
                    LayoutParams params = (LayoutParams) contentLayout.getLayoutParams();
                    params.height = height;
                    params.topMargin = parentHeight - height < 0 ? 0 : parentHeight - height;
                    contentLayout.setLayoutParams(params);
                } else {
                    throw new IllegalArgumentException("AllContentShowLayout的父容器必须是FrameLayout!");
                }
            }

            // HtmlHttpImageGetter fetches the images referenced in the HTML and draws them into
            // this text view.
            contentText.setHtml(content, new HtmlHttpImageGetter(contentText));

            //无论有没有数据更新，将滚动条回到顶部
            scrollView.scrollTo(0, 0);

            // Made visible before the enter animation starts so the animation has something to
            // draw.
            setVisibility(VISIBLE);
            startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.cd_enter_tips));
        }
    }

    /**
     * Routes through the close button so hiding from code uses the same exit animation as a tap.
     */
    public void hide() {
        if (isVisible()) {
            //隐藏详情显示
            closeButton.performClick();
        }
    }
}
