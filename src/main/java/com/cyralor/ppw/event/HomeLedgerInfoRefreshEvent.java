package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:更新主页中的分账信息
 */
public class HomeLedgerInfoRefreshEvent extends BaseEvent {
}
