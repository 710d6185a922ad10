package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:手机验证页重新获取验证码点击事件
 */
public class PwdGetCheckcodeAgainEvent extends BaseEvent {
}
