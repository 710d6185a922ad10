/*
 * An empty BaseTagged subtype that adds no data to what it inherits.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class ResetEvent extends BaseTagged {
}
