/*
 * Provides one shared helper that parses JSON arrays into typed Gson lists.
 */
package com.base.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class GsonHelper {
    private static final GsonHelper sInstance = new GsonHelper();

    public static GsonHelper getInstance() {
        return sInstance;
    }

    public <T> List<T> fromListJson(String json, Class<T> clazz) {
        // The parameterized type token makes each element a clazz instance rather than a generic
        // map, and a new Gson is built on every call.
        return new Gson().fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }
}
