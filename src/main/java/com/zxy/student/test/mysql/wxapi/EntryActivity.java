/*
 * Handles WeChat SDK callbacks delivered to this activity. On creation or a new intent it passes
 * the intent to the SDK's handleIntent, which calls back onReq or onResp. onResp turns each error
 * code into an error message on WechatSDKLogic's current callback context. A successful auth
 * response instead delivers a JSON object of the auth fields, and any other success calls
 * success() with no payload. When the API or the callback context is absent, startMainActivity
 * runs instead; it is empty and protected here, so a subclass can supply behaviour.
 */
package com.zxy.student.test.mysql.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.sdk.constants.ConstantsAPI;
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
        try {
            // handleIntent reads the intent and, when it holds a WeChat request or response, calls
            // onReq or onResp on this activity.
            if (WechatSDKLogic.getInstance(EntryActivity.this).getWxAPI() == null) {
                startMainActivity();
            } else {
                WechatSDKLogic.getInstance(EntryActivity.this).getWxAPI().handleIntent(getIntent(), EntryActivity.this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent instead of the one that
        // started the activity.
        setIntent(intent);
        try {
            if (WechatSDKLogic.getInstance(EntryActivity.this).getWxAPI() == null) {
                startMainActivity();
            } else {
                WechatSDKLogic.getInstance(EntryActivity.this).getWxAPI().handleIntent(intent, EntryActivity.this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onResp(BaseResp baseResp) {
        Log.d("ShareLogic", baseResp.toString());
        // With no callback context, nothing can receive the result. Control goes to
        // startMainActivity and the method returns without calling finish().
        if(WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext() == null) {
            startMainActivity();
            return;
        }
        // Each listed failure code maps to a fixed message passed to error(). Any code not listed
        // gets the unknown-error message.
        switch (baseResp.errCode) {
            case BaseResp.ErrCode.ERR_AUTH_DENIED://授权失败
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("授权失败");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED://发送失败
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("发送失败");
                break;
            case BaseResp.ErrCode.ERR_COMM://普通错误
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("普通错误");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL://用户点击取消并返回
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("用户点击取消并返回");
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT://微信不支持
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("微信不支持");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // Only an auth response is cast to SendAuth.Resp. Every other successful response
                // gets success() with no data.
                if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {//授权成功
                    auth(baseResp);
                } else {
                    WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().success();
                }
                break;
            default:
                WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().error("未知错误");
                break;
        }
        // Reached after every case of the switch, so each response that reaches the switch closes
        // the activity.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // Incoming requests are not processed; the activity just closes.
        finish();
    }

    /**
     * Relies on onResp having already checked that the callback context is non-null.
     */
    protected void auth(BaseResp baseResp) {
        SendAuth.Resp resp = (SendAuth.Resp) baseResp;
        Log.d("ShareLogic", resp.toString());
        JSONObject checkResult = new JSONObject();
        try {
            checkResult.put("code", resp.code); //用户换取access_token的code
            checkResult.put("state", resp.state); //第三方程序发送请求时传入、由微信终端回传的标志
            checkResult.put("country", resp.country); //微信用户的国家
            checkResult.put("lang", resp.lang); //微信用户的语言
        } catch (JSONException e) {
            // A JSON failure is only logged. Success is still reported with whatever fields were
            // added before the failure.
            Log.e("ShareLogic", e.getMessage());
        }
        WechatSDKLogic.getInstance(EntryActivity.this).getCurrentCallbackContext().success(checkResult);
    }

    /**
     * Called when the WeChat API or the callback context is missing. It does nothing here.
     */
    protected void startMainActivity(){

    }
}
