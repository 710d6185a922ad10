/*
 * Carries one log line as five public fields set by the constructor. It is Serializable, and since
 * each field is an int or a String, the whole object can be serialized.
 */
package com.cyralor.ppw.bean.local;

import java.io.Serializable;

/**
 * @描述 日志输出实体类
 */
public class LogInfoMsg implements Serializable {
    public int level;
    public String time;
    public String pid_tid;
    public String tag;
    public String content;

    public LogInfoMsg(int level, String time, String pid_tid, String tag, String content) {
        this.level = level;
        this.time = time;
        this.pid_tid = pid_tid;
        this.tag = tag;
        this.content = content;
    }
}
