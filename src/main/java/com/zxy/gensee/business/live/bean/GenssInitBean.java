/*
 * Mutable holder for one user's live-session settings: a cookie, several ids, a display name, a
 * group of URL strings, a scale value and two flags. Fields are package-private, so code in the
 * same package can read or write them directly as well as through the accessors. Nothing is
 * checked, converted or derived when a value is set. In the shown code, InitParamsProvider reads
 * only the display name and the numeric uid from this bean when it builds SDK init parameters.
 */
package com.zxy.gensee.business.live.bean;

public class GenssInitBean {
    String cookie;
    String id;
    String name;
    String collect;
    String baseUrl;
    String accessUrl;
    String hostUrl;
    String enterUrl;
    String putmobileUrl;
    String judgeLecture;
    String number;
    /**
     * Defaults to 0.0f until setTopscale is called, and no range is enforced.
     */
    float topscale;
    /**
     * 判断是不是讲师 true 讲师
     */
    boolean isLecture;
    /**
     * Defaults to 0 and is copied unchanged into the user id of each live InitParam that
     * InitParamsProvider builds from this bean.
     */
    long uid;//账号id
    /**
     * String id kept apart from the numeric uid; nothing here keeps the two consistent.
     */
    String userId;
    /**
     * 手机推流
     */
    boolean isMobilePublish;

    public float getTopscale() {
        return topscale;
    }

    public void setTopscale(float topscale) {
        this.topscale = topscale;
    }

    public String getEnterUrl() {
        return enterUrl;
    }

    public void setEnterUrl(String enterUrl) {
        this.enterUrl = enterUrl;
    }

    public String getJudgeLecture() {
        return judgeLecture;
    }

    public void setJudgeLecture(String judgeLecture) {
        this.judgeLecture = judgeLecture;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The is/set pair follows JavaBeans naming, so bean tools see this property as "lecture", not
     * "isLecture".
     */
    public boolean isLecture() {
        return isLecture;
    }

    public void setLecture(boolean lecture) {
        isLecture = lecture;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getAccessUrl() {
        return accessUrl;
    }

    public void setAccessUrl(String accessUrl) {
        this.accessUrl = accessUrl;
    }

    public String getHostUrl() {
        return hostUrl;
    }

    public void setHostUrl(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public String getPutmobileUrl() {
        return putmobileUrl;
    }

    public void setPutmobileUrl(String putmobileUrl) {
        this.putmobileUrl = putmobileUrl;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCookie() {
        return cookie;
    }

    public void setCookie(String cookie) {
        this.cookie = cookie;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCollect() {
        return collect;
    }

    public void setCollect(String collect) {
        this.collect = collect;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Same JavaBeans naming as isLecture: the property is exposed as "mobilePublish".
     */
    public boolean isMobilePublish() {
        return isMobilePublish;
    }

    public void setMobilePublish(boolean mobilePublish) {
        isMobilePublish = mobilePublish;
    }
}
