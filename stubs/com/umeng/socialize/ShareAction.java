// Stand-in for Umeng share's ShareAction (com.umeng.socialize, not served): share() records what
// would be shared and reports UMShareAPI's outcome (FAILURE) to the UMShareListener on the main
// thread. A share to SINA that succeeds in the Weibo flow is answered through SinaSsoHandler
// instead.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private SHARE_MEDIA platform;
    private String text;
    private Object media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public void share() {
        UMShareAPI.record("share " + platform + " text=" + text + " media=" + media);
        final UMShareAPI.Outcome result = UMShareAPI.getOutcome();
        final UMShareListener listener = callback;
        final SHARE_MEDIA target = platform;
        UMShareAPI.post(() -> {
            if (listener == null) {
                return;
            }
            listener.onStart(target);
            if (result == UMShareAPI.Outcome.SUCCESS) {
                listener.onResult(target);
            } else if (result == UMShareAPI.Outcome.CANCEL) {
                listener.onCancel(target);
            } else {
                listener.onError(target, new Throwable("share not available"));
            }
        });
    }
}
