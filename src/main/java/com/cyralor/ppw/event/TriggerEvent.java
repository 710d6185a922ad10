/*
 * An empty BaseTagged subtype with no fields, so only its type distinguishes it from other events.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class TriggerEvent extends BaseTagged {
}
