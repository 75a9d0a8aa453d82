/*
 * Hands every caller the same Gson, built once at class load.
 */
package com.alritec.commonlib.utils;

import com.google.gson.Gson;

/** One shared Gson. */
public class GsonInstance {

    private static final Gson GSON = new Gson();

    public static Gson getIntance() {
        return GSON;
    }
}
