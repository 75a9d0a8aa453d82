package com.zxy.studentapp.business.share;

import com.tencent.mm.opensdk.modelbase.BaseReq;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * WeChat installed on the test device: the served SDK finds the client and hands it each request
 * (kept in sent; a test clears it first). Use with @Config(instrumentedPackages = "com.tencent.mm.opensdk").
 */
@Implements(className = "com.tencent.mm.opensdk.openapi.BaseWXApiImplV10", isInAndroidSdk = false)
public class ShadowWXApi {
    public static final List<BaseReq> sent = new CopyOnWriteArrayList<>();

    @Implementation
    protected boolean isWXAppInstalled() {
        return true;
    }

    @Implementation
    protected boolean sendReq(BaseReq req) {
        sent.add(req);
        return true;
    }
}
