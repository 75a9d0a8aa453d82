/*
 * Drives the share sheet's channels and its collect toggle. Share requests go through
 * dispatchShareBusiness, which first asks the channel SDK whether its client is installed.
 * handleIsInstalled then calls the same dispatch method with false to send the share, and
 * handleShare turns a failed share into a toast. Collect state lives in the static
 * Constants.collectArgs, whose first element holds the request fields and a collectId that is
 * non-empty while the item is collected. dispatchCollectBusiness posts or deletes accordingly,
 * stores the new id and reports the new state to the UpdateCallback, and the activity's result and
 * new-intent events are forwarded here for the QQ and Weibo SDKs.
 */
package com.zxy.studentapp.business.share;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;
import com.alritec.commonlib.view.share.Constants;
import com.zxy.studentapp.R;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

import org.apache.cordova.CordovaArgs;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShareController implements ShareCallBack{
  /**
   * The activity used for string resources, toasts, the UI thread and fetching the SDK singletons.
   */
  private Activity context;
  /**
   * Receives the collect icon state after each collect or cancel request; it must be set before
   * dispatchCollectBusiness, since the request callbacks call it directly.
   */
  private UpdateCallback updateCallback = null;
  public ShareController(Activity context) {
    this.context = context;
  }

  public void setUpdateCallback(UpdateCallback updateCallback) {
    this.updateCallback = updateCallback;
  }

  /**
   * Collected means element 0 of Constants.collectArgs has a non-empty collectId; any exception,
   * such as from a missing first element, reads as not collected.
   */
  public boolean isCollected() {
    try {
      return !TextUtils.isEmpty(Constants.collectArgs.optJSONObject(0).optString("collectId"));
    } catch (Exception e) {
      e.printStackTrace();
    }
    return false;
  }

  private void updateCollectStatus(String collectId) {
    JSONObject collectObj = null;
    try {
      // put returns the same object, so element 0 is edited in place; a null or empty id is stored
      // as "" so that isCollected then reports false.
      collectObj = TextUtils.isEmpty(collectId) ? Constants.collectArgs.optJSONObject(0).put("collectId", "") : Constants.collectArgs.optJSONObject(0).put("collectId", collectId);
      // The edited object is placed in a fresh one-element array that is assigned back to the
      // shared field.
      Constants.collectArgs = new JSONArray();
      Constants.collectArgs.put(0, collectObj);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  /**
   * Posts the item's collect fields to collectUrl; on success the returned id becomes the
   * collectId, so the next dispatchCollectBusiness cancels instead of collecting.
   */
  private void collectBusiness() {
    JSONObject collectArgs = Constants.collectArgs.optJSONObject(0);
    String url = collectArgs.optString("collectUrl");
    HashMap<String, String> params = new HashMap<String, String>();
    params.put("businessId", collectArgs.optString("businessId"));
    params.put("businessType", collectArgs.optString("businessType"));
    params.put("collectName", collectArgs.optString("collectName"));
    params.put("uploadMemberId", collectArgs.optString("uploadMemberId"));
    // optInt yields 0 when the field is missing or not numeric, so the form value is then "0";
    // appending "" turns the int into its decimal string.
    params.put("collectionMemberCount", collectArgs.optInt("collectionMemberCount") + "");
    params.put("fileType", collectArgs.optString("fileType"));
    HttpUtils.getInsatance(context).simplePostRequest(url, params, new HttpUtils.HttpCallback() {
      @Override
      public void sucCallback(Response response) throws IOException {
        boolean flag = response.isSuccessful();
        if(flag) {
          showResult(context.getString(R.string.collect_suc));
          String json = response.body().string();
          // The body is read once and parsed as a CollectBean, whose id marks the item as
          // collected.
          CollectBean collectBean = new Gson().fromJson(json, CollectBean.class);
          updateCollectStatus(collectBean.getId());
        } else {

          // Failure text comes from the LightCache entry when it is non-empty, otherwise from the
          // bundled string resource; the other messages in this class follow the same pattern.
          String message = LightCache.getInstance(context).get("zxy.199416");
          showResult(TextUtils.isEmpty(message) ? context.getString(R.string.collect_failed) : message);
        }
        // Reports true only after a successful response, so the icon stays in the not-collected
        // state on an HTTP error.
        updateCallback.updataCollectView(flag);
      }

      @Override
      public void failedCallback(String message) {
        String message1 = LightCache.getInstance(context).get("zxy.199416");
        showResult(TextUtils.isEmpty(message1) ? context.getString(R.string.collect_failed) : message1);
        // A transport failure likewise leaves the icon in the not-collected state.
        updateCallback.updataCollectView(false);
      }
    });
  }

  /**
   * Deletes the collection by appending the stored id to collectUrl, so a collectUrl ending in
   * /collect with id 42 becomes /collect/42; the request carries an empty parameter map.
   */
  private void cancelCollectBusiness() {
    JSONObject collectArgs = Constants.collectArgs.optJSONObject(0);
    String url = collectArgs.optString("collectUrl");
    String collectId = collectArgs.optString("collectId");
    HashMap<String, String> params = new HashMap<String, String>();
    HttpUtils.getInsatance(context).delectRequest(url + "/" + collectId, params, new HttpUtils.HttpCallback() {
      @Override
      public void sucCallback(Response response) throws IOException {
        boolean flag = response.isSuccessful();
        if(flag) {
          showResult(context.getString(R.string.cancel_collect_suc));
          // Clearing the id makes isCollected false, so the next tap collects again.
          updateCollectStatus(null);
        } else {
          String message = LightCache.getInstance(context).get("zxy.199415");
          showResult(TextUtils.isEmpty(message) ? context.getString(R.string.cancel_collect_failed) : message);
        }
        // The callback takes the collected state, not the request result: a successful cancel
        // reports false, a failed one reports true.
        flag = !flag;
        updateCallback.updataCollectView(flag);
      }

      @Override
      public void failedCallback(String message) {
        // On a transport failure only the toast is shown; the icon is left unchanged.
        String message1 = LightCache.getInstance(context).get("zxy.199415");
        showResult(TextUtils.isEmpty(message1) ? context.getString(R.string.cancel_collect_failed) : message1);
      }
    });
  }

  /**
   * Toggles the state: an item with a collectId is cancelled, otherwise it is collected.
   */
  public void dispatchCollectBusiness() {
    if(isCollected()) {
      cancelCollectBusiness();
    } else {
      collectBusiness();
    }
  }

  /**
   * Tags 17 to 20 select the WeChat share with scene 0, the WeChat share with scene 1, QQ zone and
   * Weibo; passing true starts with the client install check rather than the share itself, and
   * other codes do nothing.
   */
  public void dispatchShareBusiness(int code) {
    switch (code) {
      case 17:
        try {
          dispatchWechatShareBusiness(true);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case 18:
        try {
          dispatchWechatFriendsShareBusiness(true);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case 19:
        try {
          dispatchQQzoneShareBusiness(true);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
      case 20:
        try {
          dispatchWeiboShareBusiness(true);
        } catch (Exception e) {
          e.printStackTrace();
        }
        break;
    }
  }

  @Override
  public void handleIsInstalled(PluginResult pluginResult, int tag) {
    switch (tag) {
      case 17:
        if (PluginResult.Status.OK.ordinal() == pluginResult.getStatus()) {
          dispatchWechatShareBusiness(false);
        }
        if (PluginResult.Status.ERROR.ordinal() == pluginResult.getStatus()) {

          String message = LightCache.getInstance(context).get("zxy.202474");
          showResult(TextUtils.isEmpty(message) ? context.getString(R.string.please_install_weixin_client) : message);
        }
        break;
      case 18:
        if (PluginResult.Status.OK.ordinal() == pluginResult.getStatus()) {
          dispatchWechatFriendsShareBusiness(false);
        }
        if (PluginResult.Status.ERROR.ordinal() == pluginResult.getStatus()) {

          String message = LightCache.getInstance(context).get("zxy.202474");
          showResult(TextUtils.isEmpty(message) ? context.getString(R.string.please_install_weixin_client) : message);
        }
        break;
      case 19:
        if (PluginResult.Status.OK.ordinal() == pluginResult.getStatus()) {
          dispatchQQzoneShareBusiness(false);
        }
        if (PluginResult.Status.ERROR.ordinal() == pluginResult.getStatus()) {

          String message = LightCache.getInstance(context).get("zxy.202473");
          showResult(TextUtils.isEmpty(message) ? context.getString(R.string.please_install_qq_client) : message);
        }
        break;
      case 20:
        if (PluginResult.Status.OK.ordinal() == pluginResult.getStatus()) {
          dispatchWeiboShareBusiness(false);
        }
        if (PluginResult.Status.ERROR.ordinal() == pluginResult.getStatus()) {

          String message = LightCache.getInstance(context).get("zxy.202475");
          showResult(TextUtils.isEmpty(message) ? context.getString(R.string.please_install_weibo_client) : message);
        }
        break;
    }

  }

  @Override
  public void handleShare(PluginResult pluginResult, int tag) {
    switch (tag) {
      case 17:
        if (PluginResult.Status.OK.ordinal() == pluginResult.getStatus()) {

        }
        if (PluginResult.Status.ERROR.ordinal() == pluginResult.getStatus()) {

          String message = LightCache.getInstance(context).get("zxy.202469");
          showResult((TextUtils.isEmpty(message) ? context.getString(R.string.share_wechat_failed) : message) + "," + pluginResult.getMessage());
        }
        break;
      case 18:
        if (PluginResult.Status.OK.ordinal() == pluginResult.getStatus()) {

        }
        if (PluginResult.Status.ERROR.ordinal() == pluginResult.getStatus()) {
          String message = LightCache.getInstance(context).get("zxy.202467");
          showResult((TextUtils.isEmpty(message) ? context.getString(R.string.share_friend_failed) : message) + "," + pluginResult.getMessage());
        }
        break;
      case 19:
        if (PluginResult.Status.OK.ordinal() == pluginResult.getStatus()) {

        }
        if (PluginResult.Status.ERROR.ordinal() == pluginResult.getStatus()) {

          String message = LightCache.getInstance(context).get("zxy.202471");
          showResult((TextUtils.isEmpty(message) ? context.getString(R.string.share_zone_failed) : message) + "," + pluginResult.getMessage());
        }
        break;
      case 20:
        if (PluginResult.Status.OK.ordinal() == pluginResult.getStatus()) {

        }
        if (PluginResult.Status.ERROR.ordinal() == pluginResult.getStatus()) {
          String message = LightCache.getInstance(context).get("zxy.202465");
          showResult((TextUtils.isEmpty(message) ? context.getString(R.string.share_weibo_failed) : message) + "," + pluginResult.getMessage());
        }
        break;
    }
  }

  private void dispatchWechatShareBusiness(boolean isInstalled) {
    try {
      if(isInstalled) {
        // Install check: the unchanged wechatArgs go to isWXAppInstalled with tag 17 and the check
        // flag set on the callback context.
        WechatSDKLogic.getInstance(context).execute("isWXAppInstalled", new CordovaArgs(Constants.wechatArgs), new ShareCallBackContext("", null, this, 17, true));
      } else {
        JSONObject wechatArgs = Constants.wechatArgs.getJSONObject(0);
        // Scene 0 is written into the shared args, which are rewrapped in a new array before the
        // share call, so later reads of Constants.wechatArgs see the scene last used.
        wechatArgs.put("scene", 0);
        Constants.wechatArgs = new JSONArray();
        Constants.wechatArgs.put(0, wechatArgs);
        WechatSDKLogic.getInstance(context).execute("share", new CordovaArgs(Constants.wechatArgs), new ShareCallBackContext("", null, this, 17, false));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void dispatchWechatFriendsShareBusiness(boolean isInstalled) {
    try {
      if(isInstalled) {
        WechatSDKLogic.getInstance(context).execute("isWXAppInstalled", new CordovaArgs(Constants.wechatArgs), new ShareCallBackContext("", null, this, 18, true));
      } else {
        JSONObject wechatArgs = Constants.wechatArgs.getJSONObject(0);
        // Same as the tag 17 path but with scene 1 and tag 18, which overwrites the scene left by
        // the other WeChat option.
        wechatArgs.put("scene", 1);
        Constants.wechatArgs = new JSONArray();
        Constants.wechatArgs.put(0, wechatArgs);
        WechatSDKLogic.getInstance(context).execute("share", new CordovaArgs(Constants.wechatArgs), new ShareCallBackContext("", null, this, 18, false));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void dispatchWeiboShareBusiness(boolean isInstalled) {
    // The static funcActivity holds this activity only while the SDK is fetched and called below,
    // and it is reset to null afterwards even when getInstance returns null.
    WeiboSDKLogic.funcActivity = context;
    if(WeiboSDKLogic.getInstance(context, null) != null) {
      try {
        if(isInstalled) {
          WeiboSDKLogic.getInstance(context, null).execute("checkClientInstalled", new CordovaArgs(Constants.weiboArgs), new ShareCallBackContext("", null, this, 20, true));
        } else {
          WeiboSDKLogic.getInstance(context, null).execute("shareToWeibo", new CordovaArgs(Constants.weiboArgs), new ShareCallBackContext("", null, this, 20, false));
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    WeiboSDKLogic.funcActivity = null;
  }

  private void dispatchQQzoneShareBusiness(boolean isInstalled) {
    // Nothing happens when the QQ SDK instance is null. The install check runs on the calling
    // thread, while shareNews is started on a new background thread, so its results can arrive off
    // the main thread.
    if (QQSDKLogic.getInstance(context, null) != null) {
      try {
        if(isInstalled) {
          QQSDKLogic.getInstance(context, null).execute("checkClientInstalled", new CordovaArgs(Constants.qqzoneArgs), new ShareCallBackContext("", null, this, 19, true));
        } else {
          new Thread(()->{
            try {
              QQSDKLogic.getInstance(context, null).execute("shareNews", new CordovaArgs(Constants.qqzoneArgs), new ShareCallBackContext("", null, this, 19, false));
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }).start();
        }
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Toasts are posted to the UI thread, so this can be called from any thread, such as the QQ
   * share thread.
   */
  public void showResult(final String message) {
    if(context instanceof Activity) {
      context.runOnUiThread(()-> {
        ToastUtils.show(context, message);
      });
    }
  }

  /**
   * Completes the pending Weibo share from the response intent's errcode extra; getInt returns 0
   * when the key is absent, so extras without it count as success, and codes other than 0, 1 and 2
   * are ignored.
   */
  public void handleWeiboCb(Intent activityContext) {
    Bundle res = activityContext.getExtras();
    if (res != null) {
      // 0: success, 1: cancelled, 2: failed
      switch (res.getInt("_weibo_resp_errcode")) {
        case 0:
          WeiboSDKLogic.getInstance(context, null).getCurrentCallbackContext().success();
          break;
        case 1:
          WeiboSDKLogic.getInstance(context, null).getCurrentCallbackContext().error("cancel by user");
          break;
        case 2:

          WeiboSDKLogic.getInstance(context, null).getCurrentCallbackContext().error("sharefail");
          break;
      }
    }
  }

  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only results with request code 10104 are passed to the QQ SDK; any other result is ignored
    // here.
    if(requestCode == 10104) {
      QQSDKLogic.getInstance(context, null).onActivityResult(requestCode, resultCode, data);
    }
  }

  public void onNewIntent(Intent intent) {
    // Every new intent is handed to the Weibo SDK.
    WeiboSDKLogic.getInstance(context, null).onNewIntent(intent);
  }
}
