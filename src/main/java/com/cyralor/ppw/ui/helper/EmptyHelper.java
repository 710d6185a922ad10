/*
 * Declares an empty class with no fields or methods.
 */
package com.cyralor.ppw.ui.helper;

public class EmptyHelper {

}
