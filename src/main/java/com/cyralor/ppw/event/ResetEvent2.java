/*
 * Adds no members to BaseTagged, so only its class tells an instance apart.
 */
package com.cyralor.ppw.event;

import com.cyralor.ppw.base.BaseTagged;

public class ResetEvent2 extends BaseTagged {

}
