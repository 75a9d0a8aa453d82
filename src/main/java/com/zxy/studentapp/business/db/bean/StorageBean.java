/*
 * Holds the storage snapshot after Gson parses it; StorageDao keeps the snapshot as one JSON
 * string, and UploadDownloadInfoDao parses it this way to reach downloadInfo. Every field is a
 * String that Gson matches to a JSON key by its exact name, case included. A key missing from the
 * JSON leaves its field null, and renaming a field changes which key it reads. The accessors only
 * get and set; nothing checks the values.
 */
package com.zxy.studentapp.business.db.bean;

import com.google.gson.annotations.SerializedName;

public class StorageBean {

    /**
     * This field's casing, and that of every other field here, is what Gson matches against the
     * keys, so it must stay as written.
     */
    private String APP_CONFIG_INFO;
    private String COURSE_FROM_NAME;
    private String COURSE_WATERMAKING;
    private String NativeCachePlugin;
    private String appStoreDatas;
    private String app_organization_id;
    private String auto_data_tip;
    private String cache_home_uname;
    private String cache_home_value;
    private String cache_login_key;
    /**
     * Read as a plain string, which UploadDownloadInfoDao passes to DownloadBean.createFromStr for
     * a second parse.
     */
    private String downloadInfo;
    private String enablePrevent;
    private String guided;
    private String localStorage_cache_user_data;
    private String pushDetail;
    private String save_cookie;
    private String showWeChatLogin;
    private String skinNavBg;
    private String skinPeeler;
    private String start_img;
    private String user_logout_state;
    @SerializedName("userid-for-home")
    private String useridforhome;
    private String vuex;
    /**
     * Same binding as above for the second hyphenated key; the getter and setter names follow the
     * field, not the key.
     */
    @SerializedName("wechat-page-title")
    private String wechatpagetitle;


    public String getAPP_CONFIG_INFO() {
        return APP_CONFIG_INFO;
    }

    public void setAPP_CONFIG_INFO(String APP_CONFIG_INFO) {
        this.APP_CONFIG_INFO = APP_CONFIG_INFO;
    }

    public String getCOURSE_FROM_NAME() {
        return COURSE_FROM_NAME;
    }

    public void setCOURSE_FROM_NAME(String COURSE_FROM_NAME) {
        this.COURSE_FROM_NAME = COURSE_FROM_NAME;
    }

    public String getCOURSE_WATERMAKING() {
        return COURSE_WATERMAKING;
    }

    public void setCOURSE_WATERMAKING(String COURSE_WATERMAKING) {
        this.COURSE_WATERMAKING = COURSE_WATERMAKING;
    }

    public String getNativeCachePlugin() {
        return NativeCachePlugin;
    }

    /**
     * The parameter name differs from the field's, so this assignment needs no this prefix, unlike
     * the other setters.
     */
    public void setNativeCachePlugin(String nativeCachePlugin) {
        NativeCachePlugin = nativeCachePlugin;
    }

    public String getAppStoreDatas() {
        return appStoreDatas;
    }

    public void setAppStoreDatas(String appStoreDatas) {
        this.appStoreDatas = appStoreDatas;
    }

    public String getApp_organization_id() {
        return app_organization_id;
    }

    public void setApp_organization_id(String app_organization_id) {
        this.app_organization_id = app_organization_id;
    }

    public String getAuto_data_tip() {
        return auto_data_tip;
    }

    public void setAuto_data_tip(String auto_data_tip) {
        this.auto_data_tip = auto_data_tip;
    }

    public String getCache_home_uname() {
        return cache_home_uname;
    }

    public void setCache_home_uname(String cache_home_uname) {
        this.cache_home_uname = cache_home_uname;
    }

    public String getCache_home_value() {
        return cache_home_value;
    }

    public void setCache_home_value(String cache_home_value) {
        this.cache_home_value = cache_home_value;
    }

    public String getCache_login_key() {
        return cache_login_key;
    }

    public void setCache_login_key(String cache_login_key) {
        this.cache_login_key = cache_login_key;
    }

    public String getDownloadInfo() {
        return downloadInfo;
    }

    public void setDownloadInfo(String downloadInfo) {
        this.downloadInfo = downloadInfo;
    }

    public String getEnablePrevent() {
        return enablePrevent;
    }

    public void setEnablePrevent(String enablePrevent) {
        this.enablePrevent = enablePrevent;
    }

    public String getGuided() {
        return guided;
    }

    public void setGuided(String guided) {
        this.guided = guided;
    }

    public String getLocalStorage_cache_user_data() {
        return localStorage_cache_user_data;
    }

    public void setLocalStorage_cache_user_data(String localStorage_cache_user_data) {
        this.localStorage_cache_user_data = localStorage_cache_user_data;
    }

    public String getPushDetail() {
        return pushDetail;
    }

    public void setPushDetail(String pushDetail) {
        this.pushDetail = pushDetail;
    }

    public String getSave_cookie() {
        return save_cookie;
    }

    public void setSave_cookie(String save_cookie) {
        this.save_cookie = save_cookie;
    }

    public String getShowWeChatLogin() {
        return showWeChatLogin;
    }

    public void setShowWeChatLogin(String showWeChatLogin) {
        this.showWeChatLogin = showWeChatLogin;
    }

    public String getSkinNavBg() {
        return skinNavBg;
    }

    public void setSkinNavBg(String skinNavBg) {
        this.skinNavBg = skinNavBg;
    }

    public String getSkinPeeler() {
        return skinPeeler;
    }

    public void setSkinPeeler(String skinPeeler) {
        this.skinPeeler = skinPeeler;
    }

    public String getStart_img() {
        return start_img;
    }

    public void setStart_img(String start_img) {
        this.start_img = start_img;
    }


    public String getUser_logout_state() {
        return user_logout_state;
    }

    public void setUser_logout_state(String user_logout_state) {
        this.user_logout_state = user_logout_state;
    }

    /**
     * Gson writes the field directly by reflection, so these accessors play no part in parsing the
     * hyphenated key.
     */
    public String getUseridforhome() {
        return useridforhome;
    }

    public void setUseridforhome(String useridforhome) {
        this.useridforhome = useridforhome;
    }

    public String getVuex() {
        return vuex;
    }

    public void setVuex(String vuex) {
        this.vuex = vuex;
    }

    public String getWechatpagetitle() {
        return wechatpagetitle;
    }

    public void setWechatpagetitle(String wechatpagetitle) {
        this.wechatpagetitle = wechatpagetitle;
    }
}
