/*
 * Makes the HTTP calls a live session needs, building every URL and the session id from the
 * GenssInitBean. It also maps known error codes to localized tips sent to the JS plugin. Each
 * request hands the raw response body string to a SucCallBack. Only enterUrl also passes failures
 * on, sending the error text to that same callback. The other requests leave their failure
 * callbacks empty, so a failed request never reaches the caller.
 */
package com.zxy.gensee.business.live.controller;

import android.app.Activity;
import android.text.TextUtils;

import com.alritec.commonlib.businessbridge.live.LiveGenseeMessagerInter;
import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.gensee.R;
import com.zxy.gensee.business.live.bean.GenssInitBean;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;

import okhttp3.Response;

public class RequestController {

    private GenssInitBean mGenssInitBean;
    private Activity mActivity;
    private LiveGenseeMessagerInter livePlugin;

    public RequestController(GenssInitBean genssInitBean, Activity activity, LiveGenseeMessagerInter livePlugin) {
        mGenssInitBean = genssInitBean;
        mActivity = activity;
        this.livePlugin = livePlugin;
    }

    /**
     * Posts the session id under the key genseeId to the access URL.
     */
    public void getAccess(SucCallBack sucCallBack) {
        HashMap<String, String> postMap = new HashMap<>();
        postMap.put("genseeId", mGenssInitBean.getId());
        HttpUtils.getInsatance(mActivity).simplePostRequest(mGenssInitBean.getAccessUrl(), postMap, new HttpUtils.HttpCallback() {
            @Override
            public void sucCallback(Response response) throws IOException {
                // OkHttp's string() consumes the body, so each response can be read this way only
                // once.
                sucCallBack.callBack(response.body().string());
            }

            @Override
            public void failedCallback(String error) {

            }
        });
    }

    /**
     * Sends the terminal number as text, so setnum 2 becomes "2". The PUT goes to the mobile URL
     * with the id appended directly, with no separator.
     */
    public void startUpStatus(int setnum, SucCallBack sucCallBack) {

        HashMap<String, String> putMap = new HashMap<>();
        putMap.put("playTerminal", setnum + "");

        HttpUtils.getInsatance(mActivity).putRequest(mGenssInitBean.getPutmobileUrl() + mGenssInitBean.getId(), putMap, new HttpUtils.HttpCallback() {
            @Override
            public void sucCallback(Response response) throws IOException {
                sucCallBack.callBack(response.body().string());
            }

            @Override
            public void failedCallback(String error) {

            }
        });
    }


    /**
     * Requests the host URL exactly as stored, with no id added.
     */
    public void getDetail(SucCallBack sucCallBack) {
        HttpUtils.getInsatance(mActivity).getRequest(mGenssInitBean.getHostUrl(), new HttpUtils.HttpCallback() {
            @Override
            public void sucCallback(Response response) throws IOException {
                sucCallBack.callBack(response.body().string());
            }

            @Override
            public void failedCallback(String error) {

            }
        });
    }

    public void enterUrl(SucCallBack sucCallBack) {
        // The id is joined with File.separator, which is "/" on Android, giving for example
        // base/abc.
        HttpUtils.getInsatance(mActivity).getRequest(mGenssInitBean.getEnterUrl() + File.separator + mGenssInitBean.getId(), new HttpUtils.HttpCallback() {
            @Override
            public void sucCallback(Response response) throws IOException {
                sucCallBack.callBack(response.body().string());
            }

            @Override
            public void failedCallback(String error) {
                // Failure text arrives through the same callback as a success body, so the
                // callback must handle strings that are not a response body.
                sucCallBack.callBack(error);
            }
        });
    }

    /**
     * Has the same shape as getAccess but posts genseeId to the judge-lecture URL from the bean.
     */
    public void judgeLecture(SucCallBack sucCallBack) {
        String judgeLecture = mGenssInitBean.getJudgeLecture();
        HashMap<String, String> postMap = new HashMap<>();
        postMap.put("genseeId", mGenssInitBean.getId());
        HttpUtils.getInsatance(mActivity).simplePostRequest(judgeLecture, postMap, new HttpUtils.HttpCallback() {
            @Override
            public void sucCallback(Response response) throws IOException {
                sucCallBack.callBack(response.body().string());
            }

            @Override
            public void failedCallback(String error) {

            }
        });

    }

    /**
     * Returns true when errorCode is one of seven known codes, after sending the matching
     * localized message to the JS plugin as a LIVE_TIP. Any other code returns false and sends
     * nothing, so the caller can fall back to its own handling.
     */
    public boolean judgeErrorCode(long errorCode) {
        if (errorCode == 40305) {
            String message = mActivity.getResources().getString(R.string.over_num);
            livePlugin.sendMessageToJS(PcLiveMessageHandler.LIVE_TIP, message);
            return true;
        } else if (errorCode == 900005) {
            // For this code a cached message under key zxy.202743 takes priority. If that entry is
            // null or empty, the bundled no_resource string is used instead.
            String pcErrorMessage = LightCache.getInstance(mActivity).get("zxy.202743");
            if (TextUtils.isEmpty(pcErrorMessage)) {
                pcErrorMessage = mActivity.getResources().getString(R.string.no_resource);
            }
            livePlugin.sendMessageToJS(PcLiveMessageHandler.LIVE_TIP, pcErrorMessage);
            return true;
        } else if (errorCode == 40314) {
            String message = mActivity.getResources().getString(R.string.net_is_weak);
            livePlugin.sendMessageToJS(PcLiveMessageHandler.LIVE_TIP, message);
            return true;
        } else if (errorCode == 40304) {
            String message = mActivity.getResources().getString(R.string.create_gensee_failed);
            livePlugin.sendMessageToJS(PcLiveMessageHandler.LIVE_TIP, message);
            return true;
        } else if (errorCode == 40901) {
            String message = mActivity.getResources().getString(R.string.the_man_no_access);
            livePlugin.sendMessageToJS(PcLiveMessageHandler.LIVE_TIP, message);
            return true;
        } else if (errorCode == 40308) {
            String message = mActivity.getResources().getString(R.string.no_this_resource);
            livePlugin.sendMessageToJS(PcLiveMessageHandler.LIVE_TIP, message);
            return true;
        } else if (errorCode == 40309) {
            String message = mActivity.getResources().getString(R.string.no_access_to_this_resource);
            livePlugin.sendMessageToJS(PcLiveMessageHandler.LIVE_TIP, message);
            return true;
        } else {
            return false;
        }
    }


    /**
     * Receives the response body as a string, or for enterUrl also the error text on failure.
     */
    public interface SucCallBack {
        void callBack(String response);
    }


}
