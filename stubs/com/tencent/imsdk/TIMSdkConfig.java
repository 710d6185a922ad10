// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

public class TIMSdkConfig {
    private final int sdkAppId;
    private String appidAt3rd;
    private String accountType;
    private String logPath;
    private boolean logPrint;
    private boolean crashReport;
    private TIMLogLevel logLevel = TIMLogLevel.INFO;
    private TIMLogListener logListener;

    public TIMSdkConfig(int sdkAppId) {
        this.sdkAppId = sdkAppId;
    }

    public TIMSdkConfig setAppidAt3rd(String v) { appidAt3rd = v; return this; }

    public TIMSdkConfig setAccoutType(String v) { accountType = v; return this; }

    public TIMSdkConfig setLogPath(String v) { logPath = v; return this; }

    public TIMSdkConfig enableLogPrint(boolean v) { logPrint = v; return this; }

    public TIMSdkConfig enableCrashReport(boolean v) { crashReport = v; return this; }

    public TIMSdkConfig setLogLevel(TIMLogLevel v) { logLevel = v; return this; }

    public TIMSdkConfig setLogListener(TIMLogListener v) { logListener = v; return this; }
}
