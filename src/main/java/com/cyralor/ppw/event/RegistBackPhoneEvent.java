package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:手机号码验证页返回更改手机号点击事件
 */
public class RegistBackPhoneEvent extends BaseEvent{
}
