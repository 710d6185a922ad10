/*
 * Empty class holding no state; its no-argument constructor does nothing.
 */
package com.cyralor.ppw.bean;

public class Test {

    public Test(){

    }

}
