// Stand-in for the Sina Weibo SDK's IWeiboShareAPI (com.sina.weibo.sdk, not served): only the
// response handling the code uses.
package com.sina.weibo.sdk.api.share;

import android.content.Intent;

public interface IWeiboShareAPI {

    boolean handleWeiboResponse(Intent intent, IWeiboHandler.Response response);
}
