// Stand-in for the Tencent IM SDK 4.x (not served): logs in, keeps conversations and messages in memory on this machine, reports what the code listens for.
package com.tencent.imsdk;

public enum TIMLogLevel { OFF, ERROR, WARN, INFO, DEBUG, VERBOSE }
