// Stand-in for Umeng push's UTrack (see PushAgent): only its alias callback.
package com.umeng.message;

public class UTrack {

    public interface ICallBack {
        void onMessage(boolean isSuccess, String message);
    }
}
