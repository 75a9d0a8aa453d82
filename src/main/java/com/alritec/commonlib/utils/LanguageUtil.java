package com.alritec.commonlib.utils;

import java.util.Locale;

public class LanguageUtil {

    /**
     * The system language in the app's codes (the ones setLanguage stores): "zh_cn" for Chinese,
     * otherwise the bare language code such as "en" or "ar".
     */
    public static String getSystemLanguage() {
        String language = Locale.getDefault().getLanguage();
        return "zh".equals(language) ? "zh_cn" : language;
    }
}
