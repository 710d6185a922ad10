/*
 * Declares no members and extends only Object.
 */
package com.cyralor.ppw.event;

public class SimpleMarker {
}
