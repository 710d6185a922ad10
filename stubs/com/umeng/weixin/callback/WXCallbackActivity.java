// Stand-in for Umeng share's WXCallbackActivity (com.umeng.weixin.callback, not served): the
// screen the WeChat app calls back into after a share or sign-in. A plain stand-in: it keeps the
// last intent it received and closes.
package com.umeng.weixin.callback;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {

    private static Intent lastIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    protected void handleIntent(Intent intent) {
        lastIntent = intent;
        finish();
    }
}
