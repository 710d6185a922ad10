/*
 * Shows a single tappable image banner on the home screen. bindData parses a JSON template, sizes
 * the image and loads it with a placeholder. On a tap it passes the template's route port and key
 * to AuthDialogHelper and tags the view for tracking.
 */
package com.cyralor.ppw.ui.viewcontroller;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyralor.ppw.R;
import com.cyralor.ppw.bean.local.HomeTemplete1;
import com.cyralor.ppw.manager.JsonManager;
import com.cyralor.ppw.manager.track.SCTrackManager;
import com.cyralor.ppw.util.ImageLoader2;
import com.cyralor.ppw.util.ViewSizeUtil;
import com.cyralor.ppw.ui.extra.AuthDialogHelper;

public class HomeLiveRoadshowEnterController extends ViewController<String> {
    @BindView(R.id.iv_ad)
    ImageView ivAd;

    private Context context;

    public HomeLiveRoadshowEnterController(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_home_live_roadshow_enter;
    }

    @Override
    protected void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void bindData(String data) {
        // If parsing yields null, the image keeps whatever it showed before and any earlier click
        // listener stays in place.
        final HomeTemplete1 homeTemplete1 = JsonManager.fromJson(data, HomeTemplete1.class);
        if (homeTemplete1 != null) {
            ViewSizeUtil.setSmallImageHeight(ivAd);
            ImageLoader2.displayImage(homeTemplete1.getImage(), ivAd, R.drawable.placeholder_home_liveroadshowenter);
            // Each bindData call replaces the listener, so a tap always uses the latest template.
            // homeTemplete1 is final so the anonymous class can capture it.
            ivAd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AuthDialogHelper.showMessageOrToast(context, homeTemplete1.getRoute_port(), homeTemplete1.getRoute_key());
                    
                    SCTrackManager.bindViewTitle(v, "首页——占位广告");
                }
            });
        }
    }
}
