/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.cyralor.ppw.bean;

public class RoadshowHotManagerAndOrganizeBean {
}
