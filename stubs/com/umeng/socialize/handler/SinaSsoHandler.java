// Stand-in for Umeng share's SinaSsoHandler (com.umeng.socialize, not served), with the members
// the code uses: onCreate(Context, Platform), getWbHandler() and onResponse(BaseResponse). The
// Weibo handler answers each response intent with the error code it carries
// ("_weibo_resp_errcode"), or else with UMShareAPI's outcome (FAILURE); onResponse keeps the last
// response.
package com.umeng.socialize.handler;

import android.content.Intent;

import com.sina.weibo.sdk.api.share.BaseResponse;
import com.sina.weibo.sdk.api.share.IWeiboHandler;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.constant.WBConstants;
import com.umeng.socialize.UMShareAPI;

public class SinaSsoHandler extends UMSSOHandler {

    private BaseResponse lastResponse;

    private final IWeiboShareAPI wbHandler = new IWeiboShareAPI() {
        @Override
        public boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response) {
            if (intent == null || response == null) {
                return false;
            }
            int fallback;
            switch (UMShareAPI.getOutcome()) {
                case SUCCESS:
                    fallback = WBConstants.ErrorCode.ERR_OK;
                    break;
                case CANCEL:
                    fallback = WBConstants.ErrorCode.ERR_CANCEL;
                    break;
                default:
                    fallback = WBConstants.ErrorCode.ERR_FAIL;
                    break;
            }
            BaseResponse baseResponse = new BaseResponse();
            baseResponse.errCode = intent.getIntExtra("_weibo_resp_errcode", fallback);
            baseResponse.errMsg = intent.getStringExtra("_weibo_resp_errstr");
            baseResponse.reqPackageName = intent.getStringExtra("_weibo_appPackage");
            baseResponse.transaction = intent.getStringExtra("_weibo_transaction");
            response.onResponse(baseResponse);
            return true;
        }
    };

    public IWeiboShareAPI getWbHandler() {
        return wbHandler;
    }

    public void onResponse(BaseResponse response) {
        this.lastResponse = response;
    }
}
