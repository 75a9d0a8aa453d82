/*
 * Receives WeChat SDK callbacks and reports them to whatever callback context WechatSDKLogic
 * currently holds. On creation and on each new intent it hands the intent to the SDK API object
 * from the WechatSDKLogic singleton, which dispatches back to onReq or onResp on this activity.
 * onResp turns the response's error code into one error or success call, with a successful login
 * response sent as a JSON object of its auth fields. When the API object or the callback context
 * is null, the startMainActivity hook runs instead; it is empty here so that subclasses can
 * override it.
 */
package com.zxy.student.test.wxapi;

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

public class EntryActivity extends Activity implements
        IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // With no API object the intent cannot be dispatched, so the hook runs. Any exception
            // from the lookup or dispatch is caught and printed, so onCreate still returns
            // normally.
            if (WechatSDKLogic.getInstance(this).getWxAPI() == null) {
                startMainActivity();
            } else {
                WechatSDKLogic.getInstance(this).getWxAPI().handleIntent(getIntent(), this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void startMainActivity() {
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent() calls return this new intent rather
        // than the one that first launched the activity.
        setIntent(intent);
        try {
            if (WechatSDKLogic.getInstance(this).getWxAPI() == null) {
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
        // With no callback context there is nothing to report to, so the hook runs and the method
        // returns before finish() is reached.
        if (WechatSDKLogic.getInstance(this).getCurrentCallbackContext() == null) {
            startMainActivity();
            return;
        }
        // Each listed error code rejects the pending callback with its own message, and unlisted
        // codes get the default message, so each response produces exactly one error or success
        // call.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("微信不支持");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("授权失败");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("发送失败");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("用户点击取消并返回");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // type 1 is a SendAuth (login) response
                if (resp.getType() == 1) {
                    auth(resp);
                } else {
                    // Any other successful response type resolves with no payload.
                    WechatSDKLogic.getInstance(this).getCurrentCallbackContext().success();
                }
                break;
            case BaseResp.ErrCode.ERR_COMM:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("普通错误");
                break;
            default:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("未知错误");
                break;
        }
        // Runs after every branch of the switch, once the result has been delivered.
        finish();
    }


    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not handled; the activity just closes.
        finish();
    }

    protected void auth(BaseResp resp) {
        // The cast relies on the caller reaching this only for an ERR_OK response of type 1.
        SendAuth.Resp temp = (SendAuth.Resp) resp;
        Log.d("ShareLogic", temp.toString());
        JSONObject json = new JSONObject();
        // If any put fails, the exception is logged and the object, holding only the fields put
        // before it, is still passed to success.
        try {
            json.put("code", temp.code);
            json.put("state", temp.state);
            json.put("country", temp.country);
            json.put("lang", temp.lang);
        } catch (JSONException e) {
            Log.e("ShareLogic", e.getMessage());
        }
        WechatSDKLogic.getInstance(this).getCurrentCallbackContext().success(json);
    }
}
