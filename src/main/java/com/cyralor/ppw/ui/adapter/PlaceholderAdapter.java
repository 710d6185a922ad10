package com.cyralor.ppw.ui.adapter;

/**
 * Description: empty placeholder class
 */

public class PlaceholderAdapter {
}
