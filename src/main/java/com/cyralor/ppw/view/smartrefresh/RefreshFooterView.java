/*
 * Extends the library's classic footer. A static block that runs once when the class loads
 * replaces the status text fields. initView then styles each instance with 15 dp top and bottom
 * padding, a custom down arrow, a 300 ms finish duration, a 30 dp icon, a title text size of 12
 * and the Translate spinner style.
 */
package com.cyralor.ppw.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.util.SmartUtil;
import com.cyralor.ppw.R;

public class RefreshFooterView extends ClassicsFooter
{

    // footer texts shared by all ClassicsFooter instances
    static {
        REFRESH_FOOTER_PULLING = "\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a";
        REFRESH_FOOTER_RELEASE = "\u91ca\u653e\u52a0\u8f7d\u66f4\u591a";
        REFRESH_FOOTER_LOADING = "\u52aa\u529b\u52a0\u8f7d\u4e2d...";
        REFRESH_FOOTER_REFRESHING = "\u6b63\u5728\u5237\u65b0...";
        REFRESH_FOOTER_FINISH = "\u52a0\u8f7d\u5b8c\u6210";
        REFRESH_FOOTER_FAILED = "\u52a0\u8f7d\u5931\u8d25";
        REFRESH_FOOTER_NOTHING = "\u6ca1\u6709\u66f4\u591a\u5185\u5bb9";
    }

    public RefreshFooterView(Context context) {
        super(context);

        // initView runs after the superclass constructor, so its settings replace whatever that
        // constructor applied.
        initView();
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public RefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        // 2.x ClassicsFooter has no three-argument constructor.
        super(context, attrs);

        initView();
    }

    private void initView(){

       mPaddingTop = SmartUtil.dp2px(15f);
       mPaddingBottom = SmartUtil.dp2px(15f);

       setArrowResource( R.drawable.refresh_icon_arrow_down )
               .setFinishDuration(300)
               .setDrawableSize(30f)
               .setTextSizeTitle( 2, 12f )
               .setSpinnerStyle( SpinnerStyle.Translate);
    }

}
