/*
 * An empty BaseTagged subtype that holds no data, so only its type distinguishes it.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class NotifyEvent extends BaseTagged {
}
