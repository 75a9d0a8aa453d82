/*
 * Singleton that chooses which URL a WebView loads and hands it to a callback. In non-debuggable
 * builds, the hot-load chain runs on a pool thread, and its URL is posted back through a
 * main-looper Handler. Debuggable builds get the caller's originUrl immediately on the calling
 * thread. The class also holds a static comparison of dotted version strings.
 */
package com.alritec.commonlib.utils.hoturl;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.alritec.commonlib.utils.ZXYThreadPools;

/**
 * 热加载管理类
 */
public class HotLoadManager {
    private Handler handler;
    private HotLoadManager(){
        // Bound to the main looper, so callbacks posted from pool threads run on the UI thread.
        handler = new Handler(Looper.getMainLooper());
    }
    /**
     * 获取单例
     */
    public static HotLoadManager getInstance(){
        // The holder class is initialised on first access, and JVM class initialisation creates
        // the instance only once.
        return SingleTon.hotLoadManager;
    }
    /**
     * 根据配置 选取加载方式load url到webview
     */
    public void load(Activity context, GetUrlCallback getUrlCallback,String originUrl) {
        // 非debug 采用热加载
        if ((context.getApplicationInfo().flags&ApplicationInfo.FLAG_DEBUGGABLE)==0) {
            //异步处理
            ZXYThreadPools.getInstance().submit(() -> {
                // The origin link has no next link and ends the chain. The hot link falls back to
                // it when no valid hot package exists.
                BaseChain baseChain = new OriginLoadWebUrlChain(null,context);
                final String url = new HotLoadwebUrlChain(baseChain,context).loadUrl();
                handler.post(() -> {
                    getUrlCallback.load(url);
                });
            });
        }else{
            // debug模式采用assets
            getUrlCallback.load(originUrl);

        }
    }



    /**
     * 根据配置 选取加载方式load url到webview
     */
    public void loadWebView(Activity context, GetUrlCallback getUrlCallback,String originUrl) {
        // Always passes originUrl, whatever the build type.
        getUrlCallback.load(originUrl);
    }

    /**
     * 两个字符串版本比较（"."隔开的版本字符串格式）
     * 例如：比较 3.2.15 和 2.15.4464
     * 可以扩展传入取哪项比较
     *
     * @param v1 旧版本
     * @param v2 新版本
     * @return 旧版本大于等于新版本返回true，小于返回false
     */
    public static boolean compareVersion(String v1, String v2) {
        // Dots are swapped for "&" before splitting because split takes a regex, and a bare "."
        // would match every character.
        String[] v1Array = v1.replace(".", "&").split("&");
        String[] v2Array = v2.replace(".", "&").split("&");
        // The longer array is passed first so the recursion only indexes within both arrays, and
        // the result is negated when the arguments are swapped. Example: "1.2" against "1.2.1"
        // runs compare on [1,2,1] and [1,2]. Both parts are equal, the shorter array runs out and
        // returns true, and the negation gives false.
        if (v1Array.length >= v2Array.length) {
            return compare(v1Array, v2Array, 0);
        } else {
            return !compare(v2Array, v1Array, 0);
        }
    }

    /**
     * Returns true when the second array is exhausted, so equal versions compare as true. A part
     * that is not numeric makes Integer.parseInt throw NumberFormatException.
     */
    private static boolean compare(String[] v1Array, String[] v2Array, int index) {
        //越界情况
        if (v2Array.length - 1 < index) {
            return true;
        }
        if (Integer.parseInt(v1Array[index]) > Integer.parseInt(v2Array[index])) {
            return true;
        } else if (Integer.parseInt(v1Array[index]) < Integer.parseInt(v2Array[index])) {
            return false;
        }
        //如果相等判断下一级
        return compare(v1Array, v2Array, index + 1);
    }

    /**
     * 单例
     */
    private static class SingleTon{
        private static HotLoadManager hotLoadManager = new HotLoadManager();
    }
}
