/*
 * Copies an object array or a fastjson JSONArray into a new ArrayList, with unchecked casts to the
 * caller's element type.
 */
package com.evvovik.android.stock.apiex;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class DCUtil {

    /**
     * The list is created only when a first element is added, so a null input, an empty array or
     * JSONArray, a primitive array such as int[], or any other type returns null rather than an
     * empty list. For example, new String[]{"a"} gives ["a"], while new String[0] gives null. A
     * wrong T surfaces only when the caller reads an element.
     */
    public static <T> List<T> asList(Object arrT) {
        List<T> resList = null;
        if (arrT == null) {
            return resList;
        }
        if (arrT instanceof Object[]) {
            T[] tArr = (T[]) arrT;
            for (int i = 0; tArr != null && i < tArr.length; i++) {
                if (resList == null) {
                    resList = new ArrayList<T>();
                }
                resList.add(tArr[i]);
            }
        } else if (arrT instanceof JSONArray) {
            JSONArray fjArr = (JSONArray) arrT;
            for (int i = 0; fjArr != null && i < fjArr.size(); i++) {
                if (resList == null) {
                    resList = new ArrayList<T>();
                }
                resList.add((T) fjArr.get(i));
            }
        }
        return resList;
    }
}
