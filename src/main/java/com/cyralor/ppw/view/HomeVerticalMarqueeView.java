/*
 * A ViewFlipper that shows home headlines one at a time, sliding each in and out every five
 * seconds. setDataList replaces the children with one single-line TextView per headline. Tapping a
 * line hands its route values to AuthDialogHelper and tags the view for tracking.
 */
package com.cyralor.ppw.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.NewHomeBean;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;
import com.cyralor.ppw.util.UiUtil;

import java.util.List;

public class HomeVerticalMarqueeView extends ViewFlipper {

    /**
     * 默认文本展示时长 5s
     */
    protected static final int FLIP_INTERVAL_MS = 5000;

    /**
     * Used as padding inside each headline, not as margins.
     */
    private int marginVertical=UiUtil.dpToPx(5);
    private int marginHorizontal=UiUtil.dpToPx(12);

    public HomeVerticalMarqueeView(Context context) {
        this(context, null);
    }

    public HomeVerticalMarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);

        //设置默认的间隔
        setFlipInterval(FLIP_INTERVAL_MS);

        //进入和退出的动画
        setInAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_vertical_marquee_in));
        setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.anim_vertical_marquee_out));

    }

    /**
     * 设置接受到的数据
     *
     * @param messages 要展示的数据
     */
    public void setDataList(List<NewHomeBean.DataBean.FixedDicBean.HeadLineListBean> messages) {
        // 设置数据前,清空历史数据
        removeAllViews();

        // Children were already removed above, so a null or empty list leaves the flipper empty.
        if (messages == null || messages.size() == 0) return;

        for (final NewHomeBean.DataBean.FixedDicBean.HeadLineListBean item : messages) {
            TextView textView = new TextView(getContext());
            textView.setPadding(marginHorizontal,marginVertical,marginHorizontal,marginVertical);
            textView.setGravity(Gravity.LEFT);
            textView.setSingleLine();
            textView.setTextColor(UiUtil.getColor(R.color.gray_cc4b5064));
            // The float overload takes scaled pixels, so this is 15sp.
            textView.setTextSize(15f);
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setText(item.getTitle());
            addView(textView);

            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is captured per line, so each tap routes with that headline's own port
                    // and key.
                    AuthDialogHelper.showMessageOrToast(getContext(), item.getRoute_port(), item.getRoute_key());
                    //sc埋点
                    SCTrackManager.bindViewId(v,"首页——头条");
                }
            });
        }

        //只有一条数据,不需要轮播
        if (messages.size() > 1) {
            // startFlipping cycles the children at FLIP_INTERVAL_MS using the animations set in
            // the constructor.
            startFlipping();
        }
    }


}
