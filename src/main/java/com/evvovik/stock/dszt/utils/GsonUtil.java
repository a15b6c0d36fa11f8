package com.evvovik.stock.dszt.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Beans to JSON text, and a JSON list back to beans.
 */
public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static String Bean2Str(Object bean) {
        return GSON.toJson(bean);
    }

    public static <T> List<T> Str2Bean(String json, Class<T> cls) {
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, cls).getType());
    }
}
