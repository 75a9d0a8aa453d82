/*
 * Receives results that the WeChat SDK hands to this activity and passes them on to the Cordova
 * callback held by WechatSDKLogic. Both onCreate and onNewIntent give the launching intent to the
 * SDK's handleIntent, which calls back onReq or onResp on this activity. When no API object
 * exists, they call startMainActivity instead. onResp turns each error code into a success or a
 * fixed error message on the current callback context, turning auth responses into a JSON object,
 * and then finishes the activity. The callback context is shared state of the WechatSDKLogic
 * singleton, so it must be set before the SDK replies.
 */
package com.base.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.zxy.studentapp.business.share.WechatSDKLogic;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 如果没回调onResp，八成是这句没有写
        try{
            // If the SDK API has not been created, there is nothing to hand the intent to, so the
            // activity falls back to startMainActivity. Exceptions from the SDK are only printed.
            if (WechatSDKLogic.getInstance(EntryActivity.this).getWxAPI() == null) {
                startMainActivity();
            } else {
                WechatSDKLogic.getInstance(this).getWxAPI().handleIntent(getIntent(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent, while the SDK call below reads
        // the parameter directly.
        setIntent(intent);
        // 如果没回调onResp，八成是这句没有写
        try {
            if (WechatSDKLogic.getInstance(EntryActivity.this).getWxAPI() == null) {
                startMainActivity();
            } else {
                WechatSDKLogic.getInstance(this).getWxAPI().handleIntent(intent, this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d("ShareLogic", resp.toString());
        // Without a pending callback context no JavaScript caller is waiting, so the result is
        // dropped and startMainActivity runs. finish is not reached on this path.
        if (WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext() == null) {
            startMainActivity();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                // type 1 is the SendAuth response
                if (resp.getType() == 1) {
                    auth(resp);
                } else {
                    WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().success();
                }
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("授权失败");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("普通错误");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("发送失败");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("用户点击取消并返回");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("微信不支持");
                break;
            default:
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("未知错误");
                break;
        }
        // Reached after every error code, including unknown ones sent to the default branch, so
        // the activity closes once the caller has its result.
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        // Requests coming in through the SDK are not handled; the activity just closes.
        finish();
    }

    /**
     * Does nothing in this class. It is protected so a subclass can supply its own fallback.
     */
    protected void startMainActivity() {

    }

    protected void auth(BaseResp resp) {
        // The cast holds because onResp only calls this for type 1 responses.
        SendAuth.Resp r = (SendAuth.Resp) resp;
        Log.d("ShareLogic", r.toString());
        JSONObject respObject = new JSONObject();
        try {
            // A JSONException stops the remaining puts. It is logged, and success is still sent
            // with the keys added so far.
            respObject.put("code", r.code);
            respObject.put("state", r.state);
            respObject.put("country", r.country);
            respObject.put("lang", r.lang);
        } catch (JSONException e) {
            Log.e("ShareLogic", e.getMessage());
        }
        WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().success(respObject);
    }

}
