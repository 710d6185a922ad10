/*
 * Marker event with no fields, so its type alone is the message.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseEvent;

public class DataVisibleEvent extends BaseEvent {
}
