/*
 * Reads a text file from the app's assets into one string, in a static-only helper class.
 */
package com.alritec.commonlib.utils.hoturl;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class AssetsUtils {



    /**
     * Throwing here blocks creation even through reflection, so the class is only used through its
     * static method.
     */
    private AssetsUtils() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * 获得Assets下文件内容
     *
     * */
    public static String getString(String fileName,Context context) {
        StringBuilder stringBuilder = new StringBuilder();
        AssetManager assetManager = context.getAssets();
        try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                assetManager.open(fileName)))) {
            String line;
            while ((line = bf.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }


}
