/*
 * An empty class without fields or methods, so its meaning lies only in its type.
 */
package com.cyralor.ppw.event;

public class ProbeHolder {
}
