/*
 * Receives WeChat SDK callbacks and turns each response into a success or error call on the
 * callback context held by the WechatSDKLogic singleton. onCreate and onNewIntent both dispatch
 * the current intent with this activity as the handler, so WeChat results come back through onResp
 * and requests through onReq. When the SDK API or the callback context is absent,
 * startMainActivity runs instead. onResp maps the error code to an error message or a success,
 * passes successful authorization responses to auth, and then finishes the activity.
 */
package com.alritec.dl.wxapi;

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

/*
  This activity is used to handle responses from WeChat.
  The incoming intent is passed to WechatSDKLogic.getInstance(this).getWxAPI().handleIntent(intent, this).
*/
public class EntryActivity extends Activity implements IWXAPIEventHandler {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // With no API object from the singleton, the intent cannot be dispatched, so the
            // fallback runs instead.
            if (WechatSDKLogic.getInstance(this).getWxAPI() == null) {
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
        // setIntent makes later getIntent calls return this newer intent rather than the one that
        // created the activity.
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

    // Receive the result returned by WeChat
    @Override
    public void onResp(BaseResp resp) {
        Log.d("ShareLogic", resp.toString());
        // With no pending callback context there is nobody to report to; the early return also
        // skips the finish() call at the end.
        if (WechatSDKLogic.getInstance(this).getCurrentCallbackContext() == null) {
            startMainActivity();
            return;
        }
        // Each failure code sends a fixed message through error(), and codes not listed fall
        // through to default.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_COMM:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("普通错误");
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("用户点击取消并返回");
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("授权失败");
                break;
            case BaseResp.ErrCode.ERR_SENT_FAILED:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("发送失败");
                break;
            case BaseResp.ErrCode.ERR_OK:
                // type 1 is an authorization response
                if (resp.getType() == 1) {
                    // auth casts to SendAuth.Resp, so only authorization responses may be routed
                    // there.
                    auth(resp);
                } else {
                    WechatSDKLogic.getInstance(this).getCurrentCallbackContext().success();
                }
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("微信不支持");
                break;
            default:
                WechatSDKLogic.getInstance(this).getCurrentCallbackContext().error("未知错误");
                break;
        }
        // Finishing after each reported response keeps this activity from staying on screen once
        // the result is delivered.
        finish();
    }

    @Override
    public void onReq(BaseReq req) {
        // Requests sent from WeChat are not processed; the activity only closes.
        finish();
    }

    // Process result for a authorization request
    protected void auth(BaseResp resp) {
        SendAuth.Resp r = (SendAuth.Resp)resp;
        Log.d("ShareLogic", r.toString());
        JSONObject data = new JSONObject();
        // A JSONException is only logged, so the callback still receives success with whatever
        // fields were added before the failure.
        try {
            // org.json's put removes the key when the value is null, so absent response fields are
            // left out of the result rather than stored as null.
            data.put("code", r.code);
            data.put("state", r.state);
            data.put("country", r.country);
            data.put("lang", r.lang);
        } catch (JSONException e) {
            Log.e("ShareLogic", e.getMessage());
        }
        WechatSDKLogic.getInstance(this).getCurrentCallbackContext().success(data);
    }

    protected void startMainActivity() {
    }
}
