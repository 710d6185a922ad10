/*
 * Declares no members beyond what it inherits from BaseTagged.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class CloseEvent  extends BaseTagged {
}
