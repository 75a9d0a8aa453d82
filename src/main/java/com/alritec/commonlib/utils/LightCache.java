/*
 * Wraps one private SharedPreferences file in a process-wide singleton that stores strings and
 * longs. Keys starting with "zxy." are looked up as translations: a Gson list of preference names
 * stored under "languageKey" is read, each named entry is parsed as a JSON object, and the first
 * non-empty value found for the key is returned. getInstance opens the preferences on its first
 * call and ignores later Contexts. Accessors synchronize on the single instance.
 */
package com.alritec.commonlib.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LightCache {


    private static final String CACHA = "ZXYCACHE";

    private SharedPreferences sharedPreferences;

    private LightCache() {
    }

    public static LightCache getInstance(Context content) {
        // init binds the preferences only once, so every caller shares the file opened with the
        // first Context.
        HolderLearn.lightCache.init(content);
        return HolderLearn.lightCache;
    }

    private void init(Context content) {
        if (sharedPreferences == null)
            sharedPreferences = content.getSharedPreferences(CACHA, Context.MODE_PRIVATE);
    }

    /**
     * Returns "" when no value is found.
     */
    public synchronized String get(String key) {
        if (key.startsWith("zxy.")) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            // If "languageKey" is missing, Gson reads "" as null, so the method returns "" without
            // searching.
            String keyList = sharedPreferences.getString("languageKey", "");
            Gson gson = new Gson();
            List<String> languageKeyList = gson.fromJson(keyList, listType);
            if (languageKeyList == null) {
                return "";
            }
            // List order sets priority: with ["a","b"], a value under "a" wins and "b" is read
            // only when "a" is empty or lacks the key.
            for (int i = 0; i < languageKeyList.size(); i++) {
                String languageJson = sharedPreferences.getString(languageKeyList.get(i), "");
                if (!TextUtils.isEmpty(languageJson)) {
                    JSONObject languageJsonObject;
                    try {
                        languageJsonObject = new JSONObject(languageJson);
                    } catch (JSONException e) {
                        // Malformed JSON in any listed entry makes get throw a RuntimeException
                        // instead of skipping that entry.
                        throw new RuntimeException(e);
                    }
                    // optString gives "" when the key is missing, so the search moves on to the
                    // next entry.
                    String languageText = languageJsonObject.optString(key);
                    if (!TextUtils.isEmpty(languageText)) {
                        return languageText;
                    }
                }
            }
            return "";
        } else {
            return sharedPreferences.getString(key, "");
        }


    }

    /**
     * Works like get(key) but falls back to defValue, both for "zxy." misses and for plain keys.
     */
    public synchronized String get(String key, String defValue) {
        if (key.startsWith("zxy.")) {
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            String keyList = sharedPreferences.getString("languageKey", "");
            Gson gson = new Gson();
            List<String> languageKeyList = gson.fromJson(keyList, listType);
            if (languageKeyList == null) {
                return defValue;
            }
            for (int i = 0; i < languageKeyList.size(); i++) {
                String languageJson = sharedPreferences.getString(languageKeyList.get(i), "");
                if (!TextUtils.isEmpty(languageJson)) {
                    JSONObject languageJsonObject;
                    try {
                        languageJsonObject = new JSONObject(languageJson);
                    } catch (JSONException e) {
                        throw new RuntimeException(e);
                    }
                    String languageText = languageJsonObject.optString(key);
                    if (!TextUtils.isEmpty(languageText)) {
                        return languageText;
                    }
                }
            }
            return defValue;
        } else {
            return sharedPreferences.getString(key, defValue);
        }

    }

    public synchronized void set(String key, String value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        // apply updates the in-memory map at once and writes to disk asynchronously.
        editor.apply();
    }

    public synchronized void setLong(String key, long value) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public synchronized long getLong(String key) {
        // Returns -1 when the key is absent, so a stored -1 cannot be told apart from a missing
        // key.
        return sharedPreferences.getLong(key, -1);
    }

    /**
     * The JVM builds the instance when HolderLearn is first used, and class initialization makes
     * that creation thread-safe.
     */
    private static class HolderLearn {
        private static LightCache lightCache = new LightCache();
    }

}
