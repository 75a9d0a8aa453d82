// Stand-in for the Weibo SDK 4.x ("com.sina.weibo.sdk"; the one served, 11.x, has another API). Weibo is an
// outside sign-in/share service: this plain stand-in lets the app's code run and answers honestly: the client counts
// as installed only when the device has it, and sign-in and share fail, since Weibo can't be reached.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    private String token = "";
    private String uid = "";
    private long expiresTime;

    public boolean isSessionValid() {
        return !token.isEmpty() && expiresTime > System.currentTimeMillis();
    }

    public String getToken() {
        return token;
    }

    public String getUid() {
        return uid;
    }

    public long getExpiresTime() {
        return expiresTime;
    }
}
