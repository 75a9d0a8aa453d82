/*
 * Receives callback intents from the open SDK and reports the outcome to the current callback
 * context held by WechatSDKLogic. onCreate and onNewIntent pass the intent to the SDK API's
 * handleIntent, which calls onResp or onReq on this handler. onResp turns the response's error
 * code into error() with a message or into success(), and uses auth to send the authorization
 * fields as JSON; the activity then finishes. If the API or the callback context is missing,
 * startMainActivity is called instead.
 */
package com.teltenex.www.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.zxy.studentapp.business.share.WechatSDKLogic;

import org.json.JSONException;
import org.json.JSONObject;

public class EntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            if(WechatSDKLogic.getInstance(this).getWxAPI() == null){
                startMainActivity();
                return;
            }
            WechatSDKLogic.getInstance(this).getWxAPI().handleIntent(getIntent(), this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest intent when the activity is reused.
        setIntent(intent);
        try {
            if(WechatSDKLogic.getInstance(this).getWxAPI() == null){
                startMainActivity();
                return;
            }
            WechatSDKLogic.getInstance(this).getWxAPI().handleIntent(intent, this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onResp(BaseResp resp) {

        Log.d("ShareLogic",resp.toString());
        // Without a callback context there is nowhere to report the result, so this returns early
        // and skips finish().
        if(WechatSDKLogic.getInstance(this).getCurrentCallbackContext() == null){
            startMainActivity();
            return;
        }
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("微信不支持");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("用户点击取消并返回");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("发送失败");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("授权失败");
                break;
            case BaseResp.ErrCode.ERR_COMM:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("普通错误");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // type 1 is a SendAuth response
                if(resp.getType() == 1){
                    auth(resp);
                }else{
                    WechatSDKLogic.getInstance(this).getCurrentCallbackContext().success();
                }
                break;
            default:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("未知错误");
                break;
        }
        // Finishes after every handled code, so this relay screen does not stay open.
        finish();

    }

    /**
     * Empty in this class, so the missing-API and missing-context paths simply return; a subclass
     * may override it.
     */
    protected void startMainActivity(){
    }

    protected void auth(BaseResp resp) {
        // The cast relies on onResp calling this only for type-1 responses.
        final SendAuth.Resp authResp = (SendAuth.Resp) resp;
        Log.d("ShareLogic",authResp.toString());
        JSONObject json = new JSONObject();
        try {
            json.put("code",authResp.code);
            json.put("state",authResp.state);
            json.put("country",authResp.country);
            json.put("lang",authResp.lang);
        } catch (JSONException e) {
            Log.e("ShareLogic",e.getMessage());
        }
        WechatSDKLogic.getInstance(this).getCurrentCallbackContext().success(json);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }
}
