package com.cyralor.ppw.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.cyralor.ppw.R;

/**
 * Classic footer with its icon, spacing and texts set for this app.
 */
public class RefreshFooterView extends ClassicsFooter
{

    // footer texts shared by all ClassicsFooter instances
    static {
        // Runs once, when this class is initialized, rather than per instance.
        a = "\u4e0a\u62c9\u52a0\u8f7d\u66f4\u591a";
        b = "\u91ca\u653e\u52a0\u8f7d\u66f4\u591a";
        c = "\u52aa\u529b\u52a0\u8f7d\u4e2d...";
        d = "\u6b63\u5728\u5237\u65b0...";
        e = "\u52a0\u8f7d\u5b8c\u6210";
        f = "\u52a0\u8f7d\u5931\u8d25";
        g = "\u6ca1\u6709\u66f4\u591a\u5185\u5bb9";
    }

    public RefreshFooterView(Context context) {
        super(context);

        initView();
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public RefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    /**
     * Called from every constructor after super returns, so these settings override what the
     * ClassicsFooter constructor set up.
     */
    private void initView(){

       r = com.scwang.smartrefresh.layout.c.c.a(15f);
       s = com.scwang.smartrefresh.layout.c.c.a(15f);

       b( R.drawable.refresh_icon_arrow_down )
               .g(300)
               .d(30f)
               .a( 2, 12f )
               .a( SpinnerStyle.Translate);
    }

}
