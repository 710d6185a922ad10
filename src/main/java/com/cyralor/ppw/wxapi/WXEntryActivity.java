/*
 * Activity receiving WeChat callbacks; all handling is inherited from Umeng's WXCallbackActivity.
 */
package com.cyralor.ppw.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {

}
