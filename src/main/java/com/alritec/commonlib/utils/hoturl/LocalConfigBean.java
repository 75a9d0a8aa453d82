package com.alritec.commonlib.utils.hoturl;

/** The page's config block (window._version_, window._domain_) read as JSON by StrUtils.getLocalConfig. */
public class LocalConfigBean {
}
