// Stand-in for the Sina Weibo SDK's BaseResponse (com.sina.weibo.sdk, not served): the result of
// a request sent to the Weibo app.
package com.sina.weibo.sdk.api.share;

public class BaseResponse {
    public int errCode;
    public String errMsg;
    public String reqPackageName;
    public String transaction;
}
