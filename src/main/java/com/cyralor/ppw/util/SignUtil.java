/*
 * All three methods pass their argument unchanged to EncryptUtil.encrypt, so for the same input
 * they return the same string.
 */
package com.cyralor.ppw.util;

/**
 * 密码加密 before sending; the encoding is {@link EncryptUtil#encrypt(String)}.
 */
public class SignUtil {

    public static String encodePassword(String password) {
        return EncryptUtil.encrypt(password);
    }

    public static String encryptPassword(String password) {
        return EncryptUtil.encrypt(password);
    }

    public static String encrypt(String text) {
        return EncryptUtil.encrypt(text);
    }
}
