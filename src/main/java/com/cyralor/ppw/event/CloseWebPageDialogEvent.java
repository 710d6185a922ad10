package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

/**
 * 描述:关闭网页对话框事件
 */
public class CloseWebPageDialogEvent extends BaseEvent {
}
