package com.cyralor.ppw.util;

import java.util.Map;
import java.util.TreeMap;

/**
 * Map 工具.
 */
public class MapUtils {

    /** A copy of the map ordered by key (natural order); later puts keep that order. */
    public static <K extends Comparable<? super K>, V> Map<K, V> sortByKey(Map<K, V> map) {
        Map<K, V> sorted = new TreeMap<>();
        if (map != null) {
            sorted.putAll(map);
        }
        return sorted;
    }
}
