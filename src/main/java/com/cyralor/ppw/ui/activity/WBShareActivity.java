/*
 * Receives the Weibo share result for the Umeng Sina handler. Both onCreate and onNewIntent get
 * the Sina handler from UMShareAPI, set it up with this activity and the Sina platform config, and
 * pass the intent to its Weibo handler. onResponse forwards the response to the same handler and
 * then finishes, so the activity closes after the response is delivered. The layout and init are
 * empty because the screen only relays the result.
 */
package com.cyralor.ppw.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.cyralor.ppw.R;
import com.cyralor.ppw.base.BaseActivity;
import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.handler.SinaSsoHandler;

public class WBShareActivity extends BaseActivity implements IWeiboHandler.Response {
    protected SinaSsoHandler ssoHandler = null;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_none;
    }

    @Override
    protected void init() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMShareAPI mShareAPI = UMShareAPI.get(getApplicationContext());
        ssoHandler = (SinaSsoHandler) mShareAPI.getHandler(SHARE_MEDIA.SINA);
        ssoHandler.onCreate(this, PlatformConfig.getPlatform(SHARE_MEDIA.SINA));
        if (getIntent() != null) {
            // A null intent skips handling, so no response is delivered from creation.
            ssoHandler.getWbHandler().handleWeiboResponse(getIntent(), this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() returning the latest share result instead of the one that
        // first started the activity.
        setIntent(intent);
        UMShareAPI mShareAPI = UMShareAPI.get(getApplicationContext());
        ssoHandler = (SinaSsoHandler) mShareAPI.getHandler(SHARE_MEDIA.SINA);
        ssoHandler.onCreate(this, PlatformConfig.getPlatform(SHARE_MEDIA.SINA));
        ssoHandler.getWbHandler().handleWeiboResponse(intent, this);
    }

    @Override
    public void onResponse(BaseResponse baseResponse) {
        // The null check covers a response arriving when ssoHandler was never assigned. The
        // activity finishes either way.
        if (null != ssoHandler) {
            ssoHandler.onResponse(baseResponse);
        }
        finish();
    }
}
