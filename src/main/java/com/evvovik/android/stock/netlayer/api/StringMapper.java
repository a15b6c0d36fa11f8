/*
 * Chainable TreeMap whose toString gives fastjson output, with the keys in sorted order.
 */
package com.evvovik.android.stock.netlayer.api;

import com.alibaba.fastjson.JSON;

import java.util.TreeMap;

public class StringMapper extends TreeMap {

        @Override
        public StringMapper put(Object key, Object value) {
            super.put(key, value);
            return this;
        }

        public static StringMapper newMap(Object key, Object value) {
            StringMapper map = new StringMapper();
            // A null key is skipped, so newMap(null, x) yields an empty map.
            if (key != null)
                map.put(key, value);
            return map;
        }

        @Override
        public String toString() {
            return JSON.toJSONString(this);
        }
    }
