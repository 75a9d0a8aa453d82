/*
 * Adds an "originLocalPath" key to the first object of a JSON array string and returns the
 * re-serialized array, or the input unchanged if it fails to parse.
 */
package com.zxy.studentapp.business.media.util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class UploadUtils {

    public static String addOriginPath(String resultPath, String originLocalPath) {
        try {
            JSONArray array = new JSONArray(resultPath);
            JSONObject object = array.optJSONObject(0);
            object.put("originLocalPath", originLocalPath);
            return array.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return resultPath;
    }
}
