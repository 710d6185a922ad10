/*
 * Holds fixed integer identifiers for the cloud IM SDK and a shared tag string.
 */
package com.tencent.qcloud;

/**
 * <p>
 * IMConstant的常量类
 * </p>
 */

public class IMConstant {
    // 腾讯云通讯IMSDK的appID
    public static final int SDK_APPID = 1400150680;
    public static final int ACCOUNT_TYPE = 36862;

    public static final String IMTAG = "IM";
}
