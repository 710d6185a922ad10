/*
 * An empty BaseTagged subtype marked @Deprecated, so any use of it is flagged as deprecated.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

@Deprecated
public class DeprecatedEvent extends BaseTagged {
}
