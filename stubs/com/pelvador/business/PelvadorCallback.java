// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.business;

public class PelvadorCallback {
    public interface Callback {
        void onError(int errorCode, String errorMsg);
    }

    public static void ErrorCallback(Callback callback, int errorCode, String errorMsg) {
        if (callback != null) callback.onError(errorCode, errorMsg);
    }
}
