/*
 * An empty BaseTagged subtype with no fields, so its type is all it carries.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class SignalEvent extends BaseTagged {
}
