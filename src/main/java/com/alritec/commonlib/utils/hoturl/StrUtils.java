/*
 * Locates and rewrites the hot-update web bundle for a WebView. Regex helpers pull the
 * `window._version_` and `window._domain_` values and the `window.start … window.end;` block out
 * of config script text, and can rewrite those values. Path helpers build every location under one
 * root folder, with version strings stripped of dots. The version comparers split on dots and
 * compare numerically. All members are static and share no mutable state.
 */
package com.alritec.commonlib.utils.hoturl;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.PhoneUtils;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 工具类
 */
public class StrUtils {
    protected static final String SUFFIX = ".zip";
    /**
     * 加载本地的文件
     */
    public static final String ASSETS_INDEX_PATH = "www/index.html";
    /**
     * Built-in page inside the APK assets, returned by getOriginConfig whatever the context.
     */
    public static final String ORIGIN_URL = "file:///android_asset/" + ASSETS_INDEX_PATH;
    private static final String PATH = "webUrl";
    private static final String CONFIG = "config.js";

    /**
     * Creates any missing parent folders, ignores whether mkdirs succeeded, and returns the path
     * unchanged so it can be used inline.
     */
    protected static String mkdirPath(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
        return path;
    }

    protected static String produceString(String... s) {
        StringBuilder builder = new StringBuilder();
        for (String s1 : s) {
            builder.append(s1);
        }
        return builder.toString();
    }

    //得到域名公司
    public static String getDomainCorp(String url) {
        String s = regex(url, "//.*?share.*?");
        int arrayIndex=0;
        if (url.contains("//e-learning.example")||url.contains("//www")) {
            //特殊域名，取分割后的下一段
            arrayIndex=1;
        }
        if (s != null) {
            s = s.replace("//", "").split("\\.")[arrayIndex];
            return s;
        }
        return s;
    }

    protected static String getJsonUrl(String url) {
        String jsonPath = "";
        int domainIndex = url.indexOf("/saas/");
        if (domainIndex > -1) {
            String s = getDomainCorp(url);
            jsonPath = url.replace(url.substring(domainIndex), "/saas/app-") + s + "/app-config.json";
        } else {
            jsonPath = url.replace(url.substring(url.indexOf("/app/")), "/app/app-config.json");
        }
        return jsonPath;
    }

    /**
     * Removes all spaces from the input before matching, so callers' patterns need no whitespace
     * handling. Returns the first whole match or null.
     */
    protected static String regex(String str, String regex) {
        Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(str.replace(" ", ""));
        if (matcher.find()){
            return matcher.group(0);
        }else{
            return null;
        }
    }

    protected static String replaceVersion(String config, String version) {
        // The pattern requires "=" right after the name, which works because regex has already
        // removed spaces.
        String s1 = regex(config, "window\\._version_=.*?;");
        if (s1 != null) {
            config = config.replace(s1, "window._version_='" + version + "';");
        }
        return config;
    }

    /**
     * Example: "window._version_ = '1.2.3';" is matched as "window._version_='1.2.3';" and reduced
     * to "1.2.3". Returns null when there is no assignment.
     */
    protected static String regexVersion(String str) {
        String regex = regex(str, "window\\._version_=.*?;");
        if (TextUtils.isEmpty(regex)) {
            return null;
        }
        return regex.replace("window._version_=", "")
                .replace(";", "")
                .replace("\"", "")
                .replace("'", "");
    }

    protected static String regexConfigInfo(String str) {
        // Without DOTALL, ".*?" does not cross line breaks, so the block must sit on one line.
        String regex = "window\\.start.*?window\\.end;";
        return regex(str, regex);
    }

    /**
     * 得到两个标签之间的内容
     * @param str
     * @return
     */
    protected static String regexConfigInfoWithGap(String str) {
        // Unlike regexConfigInfo, the input keeps its spaces, so the returned block is the
        // original text.
        String regex = "window\\.start.*?window\\.end;";
        Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(str);
        if (matcher.find()){
            return matcher.group(0);
        }else{
            return null;
        }
    }

    /**
     * 替换版本号
     * @param config
     * @param version
     * @return
     */
    protected static String replaceVersionWIthGap(String config, String version) {
        // No "=" in the pattern, so spaced assignments such as "window._version_ = 1;" still
        // match.
        String regex = "window\\._version_.*?;";
        Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(config);
        if (matcher.find()){
            String s = matcher.group(0);
            String s1 = config.replace(s, "window._version_='" + version + "';");
            // After the rewrite, the text between each ";" and the next "window" on the same line
            // becomes "\n\r", which splits the statements onto separate lines. Returns null when
            // no version assignment exists.
            String group=";.*?window";
            Pattern compile1 = Pattern.compile(group);
            Matcher matcher1 = compile1.matcher(s1);
            if (matcher1.find()){
                s1=matcher1.replaceAll(";\n\rwindow");
            }
            return s1;
        }else{
            return null;
        }
    }

    protected static String replaceDomainWIthGap(String config, String domain) {
        // Same steps as replaceVersionWIthGap, applied to the `window._domain_` assignment.
        String regex = "window\\._domain_.*?;";
        Pattern compile = Pattern.compile(regex);
        Matcher matcher = compile.matcher(config);
        if (matcher.find()){
            String s = matcher.group(0);
            String s1 = config.replace(s, "window._domain_='" + domain + "';");
            String group=";.*?window";
            Pattern compile1 = Pattern.compile(group);
            Matcher matcher1 = compile1.matcher(s1);
            if (matcher1.find()){
                s1=matcher1.replaceAll(";\n\rwindow");
            }
            return s1;
        }else{
            return null;
        }
    }

    public static String regexDomain(String str) {
        String regex = regex(str, "window\\._domain_=.*?;");
        if (TextUtils.isEmpty(regex)) {
            return null;
        }
        return regex.replace("window._domain_=", "")
                .replace(";", "")
                .replace("\"", "")
                .replace("'", "");
    }

    protected static String getHotRootPath(Context mContext) {
        // On API 24+ the root is <app data dir>/webUrl, created if missing. Older versions
        // delegate to PhoneUtils.mkdirParent.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.N){
            return mkdirPath(produceString(mContext.getDataDir().getAbsolutePath(), File.separator,PATH));
        }else {
            return PhoneUtils.mkdirParent(mContext, PATH).getAbsolutePath();
        }
    }

    protected static String getHotConfig(Context context) {
        return produceString(getHotRootPath(context), File.separator,  CONFIG);
    }

    protected static String getHotIndexPath(Context context, String str) {
        // Dots are stripped, so version "1.2.3" maps to <root>/123/index.html.
        // getHotIndexParentPath uses str exactly as given.
        return produceString(getHotRootPath(context), File.separator, str.replace(".", ""), File.separator, "index.html");
    }

    protected static String getHotIndexParentPath(Context context, String str) {
        return produceString(getHotRootPath(context), File.separator, str);
    }

    protected static String getHotIndexSchemaPath(String index) {
        return "file://" + index;
    }

    protected static String getHotZipPath(Context context, String str) {
        // Version "1.2.3" maps to <root>/123.zip, alongside the unpacked folder.
        return produceString(getHotRootPath(context), File.separator, str.replace(".", ""), SUFFIX);
    }

    protected static String getOriginConfig(Context context) {
        return ORIGIN_URL;
    }

    protected static LocalConfigBean getLocalConfig(String str) {
        // Turns "window.start:a:1;b:2;window.end;" into "a:1,b:2," and then wraps it as
        // "{a:1,b:2,}" for Gson. Removing all spaces also removes spaces inside values.
        str = str.replace(" ", "")
                .replace("window.start:", "")
                .replace("window.end;", "")
                .replace(";", ",");
        StringBuffer buffer = new StringBuffer();
        buffer.append("{")
                .append(str)
                .append("}");
        return GsonInstance.getIntance().fromJson(buffer.toString(), LocalConfigBean.class);
    }

    //版本相同为0  versionOne大于versionTwo为1  否则为2
    public static int compareVersionWithCode(String versionOne,String versionTwo){
        boolean b;
        if (versionOne.equals(versionTwo)){
            return 0;
        }else {
            // Strings that differ only textually can still return 1: "1.01" vs "1.1" parse to
            // equal parts, and recursionCompare returns true.
            b=StrUtils.recursionCompareVersion(versionOne,versionTwo);
            return b?1:2;
        }
    }

    /**
     * 比较版本号，去掉点号后按数字比较，本地版本小于h5版本返回true
     */
    public static boolean compareVersion(String oldVersion, String newVersion){
        // Dots are removed and the digits are read as one integer, e.g. "1.2.3" vs "1.2.4"
        // compares 123 < 124 and gives true. Non-digit parts throw NumberFormatException.
        return Integer.parseInt(oldVersion.replace(".", "")) < Integer.parseInt(newVersion.replace(".", ""));
    }

    //递归比较版本号
    public static boolean recursionCompareVersion(String versionOne,String versionTwo) {
        // Dots become "&" first because String.split takes a regex, where an unescaped "." would
        // match every character.
        String[] split1=versionOne.replace(".","&").split("&");
        String[] split2=versionTwo.replace(".","&").split("&");
        if (split1.length>=split2.length){
            return recursionCompare(split1,split2,0);
        }else {
            // When the second version is longer, the roles are swapped and the result is negated.
            // So "1" vs "1.0" returns false, while "1.0" vs "1" returns true.
            return !recursionCompare(split2,split1,0);
        }
    }

    private static boolean recursionCompare(String[] longerLengthArray, String[] shorterLengthArray, int compareIndex) {
        // Running out of the shorter array means every shared part was equal, which counts as
        // true. That covers equal-length equal versions and longer versions with a matching
        // prefix.
        if (shorterLengthArray.length-1<compareIndex){
            return true;
        }
        int longNum = Integer.parseInt(longerLengthArray[compareIndex]);
        int shortNum = Integer.parseInt(shorterLengthArray[compareIndex]);
        if (longNum>shortNum){
            return true;
        }else{
            if (longNum < shortNum) {
                return false;
            }else {
                return recursionCompare(longerLengthArray,shorterLengthArray,++compareIndex);
            }
        }
    }
}
