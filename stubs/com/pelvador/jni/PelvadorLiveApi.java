// Stand-in for the renamed live-streaming SDK "pelvador" (not served): records what it is asked and reports the callbacks the code listens for.
package com.pelvador.jni;

import com.pelvador.vhalllive.common.LiveObs;

import java.util.ArrayList;
import java.util.List;

/** The native live engine (not here): calls are recorded; StartRecv reports "watch connected" to the observer. */
public class PelvadorLiveApi {
    public enum LiveCreateType {
        kLivePublisher(0), kLivePlayer(1);

        private final int value;

        LiveCreateType(int value) { this.value = value; }

        public int getValue() { return value; }
    }

    public final List<String> calls = new ArrayList<>();
    private LiveObs obs;
    private String param;

    public int AddPlayerObs(LiveObs obs) {
        calls.add("AddPlayerObs");
        this.obs = obs;
        return 0;
    }

    public int SetParam(String param, int type) {
        calls.add("SetParam");
        this.param = param;
        return param == null ? -1 : 0;
    }

    public int StartRecv(String url) {
        calls.add("StartRecv");
        if (url == null || url.isEmpty()) return -1;
        if (obs != null) obs.onEvent(LiveObs.OK_WatchConnect, url);
        return 0;
    }

    public int StopRecv() {
        calls.add("StopRecv");
        return 0;
    }

    public int GetRealityBufferTime() { return 0; }

    public int SetMonitorLogParam(String param) {
        calls.add("SetMonitorLogParam");
        return 0;
    }
}
