/*
 * A TreeMap whose put returns the map itself so calls chain; newMap skips the put for a null key.
 */
package com.evvovik.android.stock.util;

import java.util.TreeMap;

@SuppressWarnings("rawtypes")
public class Mapper extends TreeMap {
	@Override
	public Mapper put(Object key, Object value) {
		super.put(key, value);
		return this;
	}

	public static Mapper newMap(Object key, Object value) {
		Mapper mapper = new Mapper();
		if (key != null) {
			mapper.put(key, value);
		}
		return mapper;
	}
}
