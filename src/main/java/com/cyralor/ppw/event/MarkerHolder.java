/*
 * An empty class with no fields or methods, so its type alone carries meaning.
 */
package com.cyralor.ppw.event;

public class MarkerHolder {
}
