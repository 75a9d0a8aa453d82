/*
 * Connects a Cordova web page to a native ZXYVideoPlayer. Plugin actions from JavaScript arrive as
 * methods taking CordovaArgs, and most of them move onto the activity's UI thread before driving
 * the player. The player reports back through the listener interfaces this class implements, and
 * those events go to the page as small JSON strings tagged with a numeric code, sent over the
 * callback context saved by startup. startup must run first because it creates the player; before
 * that, the null-checked actions do nothing, though several methods call the player with no check.
 * Picture-in-picture is coordinated with PipVideoActivity through global flags in GlobalConstants
 * and Constants, the registered PipVideoActivity, a deferred continue-play prompt and a one-shot
 * pause skip.
 */
package com.zxy.studentapp.business.video;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.veldetra.utils.BasePlugin;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.http.HttpUtils;
import com.alritec.commonlib.utils.Constants;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.MainActivity;
import com.zxy.studentapp.PipVideoActivity;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.db.dao.UserLoginDao;
import com.zxy.video.ZXYVideoPlayer;
import com.zxy.video.bean.VideoInitBean;
import com.zxy.video.impl.ToJsProgressListener;
import com.zxy.video.impl.VideoBusinessDbCb;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import okhttp3.Response;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaActivity;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also serves as the player's progress, database and PiP-entry callback object, so every player
 * event passes through here before it reaches JavaScript.
 */
public class VideoControllerImpl implements ToJsProgressListener,
        VideoBusinessDbCb, ZXYVideoPlayer.EnterPipListener {

    /**
     * Created lazily by startup and reused by later startups; release hides and stops it but never
     * sets it back to null.
     */
    public ZXYVideoPlayer zxyVideoPlayer = null;
    private BasePlugin mbasePlugin;
    /**
     * Starts true and becomes false after a successful startup, so the next startup calls release
     * first; release sets it to true only in the branch that actually stops the player.
     */
    private boolean isRelease = true;
    private CordovaInterface cordovaInterface;
    /**
     * Taken from the latest startup call; both sendToJsMsg and sendToJS deliver every event to
     * this context.
     */
    private CallbackContext videoCallbackContext;
    /**
     * Parsed from startup's JSON; release reads its courseRouteFlag and onLastTimeData reads its
     * total time.
     */
    private VideoInitBean videoInitBean;
    private BroadcastReceiver mReceiver;
    private Intent mPipservice;
    /**
     * Set through setPipActivity; stays null until a PiP activity registers itself, and every use
     * checks for null.
     */
    private PipVideoActivity mPipVieoActivity;
    //离开课程详情页时是否要把播放器销毁
    private boolean releaseCourseRouteFlag;
    /**
     * Set by changeToOtherSection and sent as routerPath in the stopPip event when PiP is left.
     */
    private String mRouterPath;
    //画中画状态下跳过一次暂停
    private boolean mSkipPause;
    //记录课程在画中画播放时是在其他端登录了
    private boolean isOtherLogin;
    //画中画状态时缓存的续播提示参数，退出画中画后再展示
    private CordovaArgs showContinuePlayPromptCordovaArgs;

    /**
     * The CordovaInterface is used to start the PiP activity and register the PiP callback; the
     * plugin supplies the activity and the send-to-JS channel.
     */
    public VideoControllerImpl(CordovaInterface cordovaInterface,
                               BasePlugin basePlugin) {
        this.mbasePlugin = basePlugin;
        this.cordovaInterface = cordovaInterface;
    }

    /**
     * All parsing and view work runs in one UI-thread runnable, and any exception inside it is
     * only printed, so a malformed argument gives the JavaScript side no error result.
     */
    public void startup(final CordovaArgs args, CallbackContext callbackContext) {
        // Stored synchronously, before the UI runnable runs, so later events have a target.
        videoCallbackContext = callbackContext;
        mbasePlugin.cordova.getActivity()
                .runOnUiThread(() -> {
                    try {
                        String jsonString = args.optString(0);
                        // The first argument is the whole init JSON. It is parsed twice: into
                        // VideoInitBean here, and again below as a raw JSONObject to pull out
                        // playerConfig.
                        videoInitBean = GsonInstance.getIntance().fromJson(jsonString, VideoInitBean.class);
                        String userId = videoInitBean.getOptions().getUserid();
                        // When the login DAO reports this userId as first, the user is recorded
                        // with set and the bean is flagged as first use; otherwise the flag is
                        // false.
                        if (new UserLoginDao().isFirst(userId)) {
                            new UserLoginDao().set(userId);
                            videoInitBean.setFirstUse(true);
                        } else videoInitBean.setFirstUse(false);

                        if (videoInitBean != null) {
                            videoInitBean.judgeContainAudio();
                        }

                        long totalTime = 0;
                        if (videoInitBean != null && videoInitBean.getOptions() != null) {
                            // The options total time is multiplied by 1000 before setTotalTime, so
                            // 90 becomes 90000.
                            totalTime = videoInitBean.getOptions().getTotalTime() * 1000;
                        }
                        // The listeners are attached only when the player is created; later
                        // startups reuse the same player and the same listeners.
                        if (zxyVideoPlayer == null) {
                            zxyVideoPlayer = new ZXYVideoPlayer(mbasePlugin.cordova.getActivity());
                            zxyVideoPlayer.setProgressListener(this);
                            zxyVideoPlayer.setDataBaseCallBack(this);
                            zxyVideoPlayer.setOnEnterPipModeListener(this);
                        }
                        // playerConfig reaches the player as a JSONObject; if options or
                        // playerConfig is missing, the player keeps its current config.
                        JSONObject videoJsonObject = new JSONObject(jsonString);
                        JSONObject optionsJsonObject = videoJsonObject.optJSONObject("options");
                        if (optionsJsonObject != null) {
                            JSONObject playerConfigJsonObject = optionsJsonObject.optJSONObject("playerConfig");
                            if (playerConfigJsonObject != null) {
                                zxyVideoPlayer.setPlayerConfig(playerConfigJsonObject);
                            }
                        }
                        zxyVideoPlayer.setTotalTime(totalTime);
                        // A session that was never released is released before the new one starts;
                        // release stops the player only when its route-flag condition holds.
                        if (!isRelease) {
                            release();
                        }
                        zxyVideoPlayer.startup(videoInitBean);

                        // Each touch-down on the web view calls videoTipCb(1); returning false
                        // lets the web view still handle the touch.
                        mbasePlugin.cordova.getActivity().findViewById(R.id.webview_id).setOnTouchListener((v, event) -> {
                            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                                zxyVideoPlayer.videoTipCb(1);
                            }
                            return false;
                        });
                        // Marks the session as live, so the next startup releases it first.
                        isRelease = false;
                        ((MainActivity) mbasePlugin.cordova.getActivity()).isOpenScreenOrientationListener(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
    }

    /**
     * Only changes visibility; callbackContext is never answered.
     */
    public void hideUi(CordovaArgs args,
                       CallbackContext callbackContext) {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            if (zxyVideoPlayer == null) return;
            zxyVideoPlayer.setVisibility(View.GONE);
        });
    }

    public void showUi(CordovaArgs args,
                       CallbackContext callbackContext) {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            if (zxyVideoPlayer == null) return;
            zxyVideoPlayer.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Runs two independent steps. First, in PiP mode, it releases the PiP activity, passing false
     * once after an other-terminal login (and clearing that flag) and true otherwise. Second, it
     * stops and hides the player, but only when releaseCourseRouteFlag is false, there is no bean,
     * or the bean's own courseRouteFlag is true. For example, JavaScript sending courseRouteFlag
     * true while the bean's flag is false leaves the player running.
     */
    private void release() {
        if (GlobalConstants.isInPictureInPictureMode) {
            if (mPipVieoActivity != null) {
                if (isOtherLogin) {
                    isOtherLogin = false;
                    mPipVieoActivity.release(false);
                } else mPipVieoActivity.release(true);
            }
        }

        if (!releaseCourseRouteFlag || videoInitBean == null || videoInitBean.isCourseRouteFlag()) {
            if (zxyVideoPlayer == null) return;

            zxyVideoPlayer.setVisibility(View.GONE);
            zxyVideoPlayer.stateMachine(7);
            zxyVideoPlayer.getVideoView().getChildAt().setOnTouchListener(null);

            ((MainActivity) mbasePlugin.cordova.getActivity()).isOpenScreenOrientationListener(false);
            isRelease = true;
        }
    }

    /**
     * courseRouteFlag is read synchronously from the optional first object, and a missing key
     * gives false. With no arguments at all, the previous flag value is kept.
     */
    public void release(CordovaArgs args, CallbackContext callbackContext) {
        if (args.getLength() > 0) {
            releaseCourseRouteFlag = args.optJSONObject(0).optBoolean("courseRouteFlag");
        }
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> release());
    }

    /**
     * Resumes only when the completion notice is hidden and no interactive quiz is open; otherwise
     * the request is silently ignored.
     */
    public void play(CordovaArgs args, CallbackContext callbackContext) {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            if (zxyVideoPlayer != null && !zxyVideoPlayer.getVideoView().getIsShowCompleteNotice()
                    && !Constants.sIsInteractiveQuizzesShowing)
                zxyVideoPlayer.playContinue();

        });
    }

    /**
     * curTime and duration answer the caller in seconds, the unit of the progress events (22).
     */
    public void curTime(CordovaArgs args,
                        CallbackContext callbackContext) {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            if (zxyVideoPlayer == null) return;
            // The reply goes to this call's own callbackContext, not to the saved
            // videoCallbackContext.
            mbasePlugin.sendMessageToJSBySelfCallback(String.valueOf(zxyVideoPlayer.getCurrentPosition() / 1000), callbackContext);
        });
    }

    public void duration(CordovaArgs args,
                         CallbackContext callbackContext) {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            if (zxyVideoPlayer == null) return;
            mbasePlugin.sendMessageToJSBySelfCallback(String.valueOf(zxyVideoPlayer.getDuration() / 1000), callbackContext);
        });
    }

    /**
     * In PiP mode with mSkipPause set, one pause request from JavaScript is swallowed and the flag
     * is cleared. In every other case the player is paused. The flag is armed when entering PiP
     * and on activity resume while in PiP.
     */
    public void pause(CordovaArgs args, CallbackContext callbackContext) {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            if (zxyVideoPlayer != null && (!mSkipPause || !GlobalConstants.isInPictureInPictureMode)) {
                zxyVideoPlayer.stateMachine(1);
                return;
            }
            mSkipPause = false;
        });
    }

    /**
     * Native pause that ignores mSkipPause; showInteractiveQuizzes uses it while in PiP.
     */
    public void pause() {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            if (zxyVideoPlayer == null) return;
            zxyVideoPlayer.stateMachine(1);
        });
    }

    /**
     * Besides stateMachine(2), turns the screen-orientation listener back on, which release had
     * switched off.
     */
    public void start() {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            if (zxyVideoPlayer == null) return;
            zxyVideoPlayer.stateMachine(2);

            ((MainActivity) mbasePlugin.cordova.getActivity()).isOpenScreenOrientationListener(true);
        });
    }

    /**
     * The argument is parsed as a float and truncated to whole seconds, so "42.9" becomes 42 and
     * seeks to 42000. A value equal to the whole-second duration seeks to 0: a duration of 300000
     * with "300" goes to 0. Any parse failure also seeks to 0.
     */
    public void seekTo(final CordovaArgs args,
                       CallbackContext callbackContext) {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            try {
                int sec = Float
                        .valueOf(Float.parseFloat(args.getString(0)))
                        .intValue();// 单位：s
                long milliSec;
                if (sec == zxyVideoPlayer.getDuration() / 1000) {
                    milliSec = 0;
                } else {
                    milliSec = sec;
                }

                zxyVideoPlayer.seekTo((milliSec * 1000));
            } catch (Exception e) {
                zxyVideoPlayer.seekTo(0);
                e.printStackTrace();
            }
        });
    }

    /**
     * Runs on the calling thread and is ignored in PiP mode; a missing argument gives optInt's 0.
     */
    public void display(CordovaArgs args,
                        CallbackContext callbackContext) {
        if (!GlobalConstants.isInPictureInPictureMode) {
            zxyVideoPlayer.display(args.optInt(0));
        }
    }

    /**
     * Releases whenever the player exists, even if the session is already released.
     */
    public void onDestroy() {
        if (zxyVideoPlayer != null) {
            release();
        }
    }

    /**
     * A configuration change is reported with code 16, the same code that onPrepare sends.
     */
    public void onConfigurationChanged(Configuration newConfig) {
        sendToJsMsg(16, "");
    }

    /**
     * Builds {"code":what,"data":"msg"} by string concatenation, so (22, "30&600") gives
     * {"code":22,"data":"30&600"}. Sending depends on the plugin's currentCallbackContext being
     * non-null, and delivery goes to videoCallbackContext.
     */
    public void sendToJsMsg(int what, String msg) {
        if (mbasePlugin.currentCallbackContext != null) {
            String jsonCallback = "{\"code\":" + what + ",\"data\":\""
                    + msg + "\"}";
            PluginResult result = new PluginResult(PluginResult.Status.OK,
                    jsonCallback);
            result.setKeepCallback(true);
            mbasePlugin.sendMessageToJSBySelfCallback(jsonCallback,
                    videoCallbackContext);
        }
    }

    /**
     * Each map entry is appended after the code as "key":"value", with the value stringified and
     * quoted, in HashMap iteration order; code 5 with {a=1} gives {"code":5,"a":"1"}.
     */
    @Override
    public void sendToJS(int code, HashMap map) {
        if (mbasePlugin.currentCallbackContext != null) {
            Iterator iter = map.keySet().iterator();
            String jsonCallback = "{\"code\":" + code + ",";
            while (iter.hasNext()) {
                Object key = iter.next();
                Object val = map.get(key);
                jsonCallback += "\"" + key + "\":" + "\"" + val + "\"";
                if (iter.hasNext()) {
                    jsonCallback += ",";
                }
            }
            jsonCallback += "}";
            PluginResult result = new PluginResult(PluginResult.Status.OK,
                    jsonCallback);
            result.setKeepCallback(true);
            mbasePlugin.sendMessageToJSBySelfCallback(jsonCallback,
                    videoCallbackContext);
        }
    }

    @Override
    public void onProgressCallback(long curTime, long maxTime) {

        // Progress travels as "current&max" in the data field, for example "30&600".
        sendToJsMsg(22, curTime + "&" + maxTime);
    }

    @Override
    public void onPrepare() {
        sendToJsMsg(16, "");
    }

    /**
     * Sends code 19, shows PiP tip type 3 (the end-of-section text), then tells the PiP activity,
     * if one is registered.
     */
    @Override
    public void onComplete() {
        sendToJsMsg(19, "");
        showTipInPip(new CordovaArgs(new JSONArray().put(3)));
        if (mPipVieoActivity != null) mPipVieoActivity.onComplete();
    }

    /**
     * Reports progress as complete by using the bean's total time for both halves, then sends code
     * 21, the same code onPlaying uses.
     */
    @Override
    public void onLastTimeData() {
        if (videoInitBean != null) {
            String totalTime = videoInitBean.getOptions().getTotalTime() + "";
            sendToJsMsg(22, totalTime + "&" + totalTime);
            sendToJsMsg(21, "");
        }
    }

    @Override
    public void sendToJS(int code, String msg) {
        sendToJsMsg(code, msg);
    }

    /**
     * Player state events map to fixed codes: pause 17, play 18, playing 21 and start 20.
     */
    @Override
    public void onPause() {
        sendToJsMsg(17, "");
    }

    @Override
    public void onPlay() {
        sendToJsMsg(18, "");
    }

    @Override
    public void onPlaying() {
        sendToJsMsg(21, "");
    }

    @Override
    public void onStart() {
        sendToJsMsg(20, "");
    }

    /**
     * Hops to the UI thread and is ignored until the player exists.
     */
    public void wifiTip(CordovaArgs args, CallbackContext callbackContext) {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            if (zxyVideoPlayer == null) return;
            zxyVideoPlayer.getVideoView().wifiTipDisplay(true);
        });
    }

    /**
     * Player UI actions are forwarded as bare codes: full screen 23, chapter 68, skip tips 69,
     * directory 38, back 25, audio change 32.
     */
    @Override
    public void fullScreen() {
        sendToJsMsg(23, "");
    }

    @Override
    public void clickChapter() {
        sendToJsMsg(68, "");
    }

    @Override
    public void skipTips() {
        sendToJsMsg(69, "");
    }

    @Override
    public void showDirectory() {
        sendToJsMsg(38, "");
    }

    @Override
    public void videoBack() {
        sendToJsMsg(25, "");
    }

    @Override
    public void videoChangeAudio() {
        sendToJsMsg(32, "");
    }

    @Override
    public void videoTipTimeout(int milliseconds) {
        // The timeout is sent as a decimal string in the data field.
        sendToJsMsg(36, String.valueOf(milliseconds));
    }

    @Override
    public void videoProgressFlush() {
        sendToJsMsg(37, "");
    }

    /**
     * isFirst is ignored; the userId is always passed to notFist.
     */
    @Override
    public void setFistUse(boolean isFirst, String userId) {
        new UserLoginDao().notFist(userId);
    }

    /**
     * Sends a GET to the endpoint with "?attachmentId=" plus the token appended. On success with a
     * body, the body is read and onSuccessed is called with no data. On failure,
     * muCompanyNameHeader is cleared and the callback is not called.
     */
    @Override
    public void m3u8Token(String m3u8Token, String zxyAndroidGetM3u8Token,
                          ZXYVideoPlayer.OnM3u8TokenCallback onM3u8TokenCallback) {
        HttpUtils.getInsatance(mbasePlugin.cordova.getActivity())
                .getRequest(zxyAndroidGetM3u8Token.concat("?attachmentId=")
                        .concat(m3u8Token), new HttpUtils.HttpCallback() {
                    @Override
                    public void sucCallback(Response response) throws IOException {
                        Response response1 = response;
                        if (response1.body() != null) {
                            String m3u8String = response1.body().string();
                            onM3u8TokenCallback.onSuccessed();
                        }
                    }

                    @Override
                    public void failedCallback(String msg) {
                        GlobalConstants.muCompanyNameHeader = "";
                    }
                });
    }

    /**
     * isFinishing is ignored; the player is only told that the activity paused.
     */
    public void ActivityOnPause(boolean isFinishing) {
        if (zxyVideoPlayer != null) zxyVideoPlayer.isActivityPause(true);
    }

    /**
     * On resume the player is unpaused and, while a quiz is open, its web view is raised again. In
     * PiP mode mSkipPause is armed, so the next pause from JavaScript is skipped.
     */
    public void ActivityOnResume(boolean isFinishing) {
        if (zxyVideoPlayer != null) {
            zxyVideoPlayer.isActivityPause(false);
            if (Constants.sIsInteractiveQuizzesShowing)
                zxyVideoPlayer.webviewToFront(true);
        }

        if (GlobalConstants.isInPictureInPictureMode)
            mSkipPause = true;
    }

    /**
     * Skipped while a quiz is open, so the quiz stays above the video.
     */
    public void bringVideoToFront(CordovaArgs args) {
        if (!Constants.sIsInteractiveQuizzesShowing)
            zxyVideoPlayer.bringVideoToFront();
    }

    /**
     * Resets the global speed to "1.0x" and stores -1 under video_ratio_set in LightCache.
     */
    public void clearCourseVideoRate(CordovaArgs args) {
        GlobalConstants.initSpeed = "1.0x";
        LightCache.getInstance(mbasePlugin.cordova.getActivity()).setLong("video_ratio_set", -1);

    }

    public void setVideoQuality(CordovaArgs args) {
        if (zxyVideoPlayer != null)
            zxyVideoPlayer.setVideoRatio(args.optInt(0));
    }

    public void setVideoRate(CordovaArgs args) {
        if (zxyVideoPlayer != null)
            zxyVideoPlayer.setVideoRate(args.optString(0));
    }

    /**
     * In PiP mode the arguments are kept, and setIsPipMode replays them when PiP ends. Otherwise
     * argument 0 must be a JSON string; invalid JSON is only printed.
     */
    public void showContinuePlayPrompt(CordovaArgs args) {
        //画中画状态时先缓存起来，退出画中画时再调用
        if (GlobalConstants.isInPictureInPictureMode) {
            showContinuePlayPromptCordovaArgs = args;
            return;
        }
        if (zxyVideoPlayer != null) {
            try {
                String playTime = args.optString(0);
                JSONObject playTimeJSONObject = new JSONObject(playTime);
                zxyVideoPlayer.showContinuePlayPrompt(playTimeJSONObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public void webViewToFront(CordovaArgs args) {
        if (zxyVideoPlayer != null)
            zxyVideoPlayer.webviewToFront(args.optBoolean(0));
    }

    /**
     * In PiP mode the tip is shown in the PiP window with the type taken from args; otherwise the
     * player shows its own tip on the UI thread.
     */
    public void courseTimeTip(CordovaArgs args, CallbackContext callbackContext) {
        if (GlobalConstants.isInPictureInPictureMode) {
            showTipInPip(args);
            return;
        }
        mbasePlugin.cordova.getActivity()
                .runOnUiThread(() -> {
                    if (zxyVideoPlayer == null) return;
                    zxyVideoPlayer.courseTimeTip(mbasePlugin.cordova.getActivity());
                });
    }

    public void updateCompletedProgress(CordovaArgs args, CallbackContext callbackContext) {
        String jsonData = args.optString(0);
        mbasePlugin.cordova.getActivity()
                .runOnUiThread(() -> {
                    if (zxyVideoPlayer == null) return;
                    zxyVideoPlayer.updateCompletedProgress(jsonData);
                });
    }

    /**
     * 1 enables the buttons; any other value, including a missing one, disables them.
     */
    public void allButtonClickStatus(CordovaArgs args) {
        if (zxyVideoPlayer != null)
            zxyVideoPlayer.setVideoBtnClickable(1 == args.optInt(0));
    }

    /**
     * On exit, the cached continue-play prompt is replayed first, while the global PiP flag is
     * presumably already cleared so it is not re-cached. Then the player is told the new mode.
     * Entering arms the pause skip, registers the PiP callback and sends code 57. Leaving clears
     * the skip, brings the launcher task forward, fires stopPip with toDetailFlag 1 for a non-exit
     * return or 0 for an exit, and reopens an open quiz.
     */
    public void setIsPipMode(boolean isPipMode, boolean isExit, boolean isShowLaunchActivity) {
        if (!isPipMode && showContinuePlayPromptCordovaArgs != null) {
            showContinuePlayPrompt(showContinuePlayPromptCordovaArgs);
            showContinuePlayPromptCordovaArgs = null;
        }
        zxyVideoPlayer.setIsPipMode(isPipMode, isExit);
        if (isPipMode) {
            mSkipPause = true;
            cordovaInterface.setPipCallback(mbasePlugin);
            sendToJsMsg(57, "");
        } else {
            mSkipPause = false;
            moveLauncherTaskToFront(mbasePlugin.cordova.getActivity());
            sendToJsPipStop(!isExit ? 1 : 0, mRouterPath);
            if (Constants.sIsInteractiveQuizzesShowing)
                zxyVideoPlayer.showInteractiveQuizzes();
        }
    }

    /**
     * Records the route for the later stopPip event and releases the PiP activity.
     */
    public void changeToOtherSection(CordovaArgs args, CallbackContext callbackContext) {
        mRouterPath = args.optString(0);
        if (mPipVieoActivity != null)
            mPipVieoActivity.release(true);
    }

    @Override
    public void onEnterPipListener() {
        // The global flag prevents a second PiP activity from starting; it is set only after
        // startActivity, and the current playing state travels as the isPlaying extra.
        if (GlobalConstants.isInPictureInPictureMode) return;
        //启动悬浮窗口
        boolean isPlaying = zxyVideoPlayer.isPlaying();
        cordovaInterface.getActivity().startActivity(new Intent(cordovaInterface.getActivity(), PipVideoActivity.class).putExtra("isPlaying", isPlaying));
        GlobalConstants.isInPictureInPictureMode = true;
    }

    /**
     * State 3 maps to onVideoStart and state 4 to onVideoPause; other states, or no registered PiP
     * activity, do nothing.
     */
    @Override
    public void onStateChanged(int playerState) {
        if (mPipVieoActivity != null)
            switch (playerState) {
                case 3:
                    mPipVieoActivity.onVideoStart();
                    break;
                case 4:
                    mPipVieoActivity.onVideoPause();
                    break;
            }
    }

    /**
     * Fires the stopPip document event by loading a javascript: URL, for example
     * cordova.fireDocumentEvent('stopPip',{"toDetailFlag":1,"routerPath":"..."}). Both the Android
     * WebView and the Tencent WebView are handled; any other view type gets nothing. The
     * mRouterPath parameter shadows the field.
     */
    public void sendToJsPipStop(int isShowLaunchActivity, String mRouterPath) {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("toDetailFlag", isShowLaunchActivity);
                jsonObject.put("routerPath", mRouterPath);
                String jsMethod = String.format("cordova.fireDocumentEvent('stopPip',%s)", jsonObject.toString());
                View view = ((CordovaActivity) mbasePlugin.cordova.getActivity()).appView.getView();
                if (view instanceof WebView) {
                    ((WebView) view).loadUrl("javascript:" + jsMethod);
                } else if (view instanceof com.tencent.smtt.sdk.WebView) {
                    ((com.tencent.smtt.sdk.WebView) view).loadUrl("javascript:" + jsMethod);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        });
    }

    public void setPipActivity(PipVideoActivity pipVideoActivity) {
        this.mPipVieoActivity = pipVideoActivity;
    }

    /**
     * Argument 0 picks the tip type. Types 0 to 4 each read their text from LightCache and fall
     * back to a built-in default; any other type shows nothing. Type 1 also releases the PiP
     * activity with false while in PiP, and type 2 sets isOtherLogin so that the next release
     * passes false.
     */
    public void showTipInPip(CordovaArgs args) {
        mbasePlugin.cordova.getActivity().runOnUiThread(() -> {
            String title = null;
            int type = args.optInt(0);
            switch (type) {
                case 0:
                    title = LightCache.getInstance(cordovaInterface.getActivity()).get("zxy.311752955776864256");
                    if (TextUtils.isEmpty(title)) {
                        title = "目前学习正在计时中,请不要走开哦!";
                    }
                    break;
                case 1:
                    title = LightCache.getInstance(cordovaInterface.getActivity()).get("zxy.311752682316632064");
                    if (TextUtils.isEmpty(title)) {
                        title = "由于服务器异常，记录不到您的学习进度了";
                    }
                    if (mPipVieoActivity != null && GlobalConstants.isInPictureInPictureMode)
                        mPipVieoActivity.release(false);
                    break;
                case 2:
                    isOtherLogin = true;
                    title = LightCache.getInstance(cordovaInterface.getActivity()).get("zxy.311751931032899584");
                    if (TextUtils.isEmpty(title)) {
                        title = "您已在其他终端登录学习";
                    }
                    break;
                case 3:
                    title = LightCache.getInstance(cordovaInterface.getActivity()).get("zxy.311752187376177152");
                    if (TextUtils.isEmpty(title)) {
                        title = "本节播放结束，点击返回课程详情页";
                    }
                    break;
                case 4:
                    title = LightCache.getInstance(cordovaInterface.getActivity()).get("zxy.412825633371066368", "完成互动练习后继续播放");
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(title)) zxyVideoPlayer.getVideoView()
                    .showPipTips(title);
        });
    }

    public void onUserLeaveHint() {
        //主activity把onUserLeaveHint转给画中画activity
        if (mPipVieoActivity != null) mPipVieoActivity.onMainActivityUserLeaveHint();
    }

    /**
     * On API 21 and above, moves to the front the first app task whose base intent has the
     * LAUNCHER category; on lower versions nothing happens.
     */
    public void moveLauncherTaskToFront(Context mContext) {
        ActivityManager am = (ActivityManager) mContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= 21) {
            List<ActivityManager.AppTask> appTasks = am.getAppTasks();
            if (appTasks != null) {
                for (ActivityManager.AppTask appTask : appTasks) {
                    Set<String> categories = appTask.getTaskInfo().baseIntent.getCategories();
                    if (categories != null && categories.contains(Intent.CATEGORY_LAUNCHER)) {
                        appTask.moveToFront();
                        return;
                    }
                }
            }
        }
    }

    public void isCourseDetail(String router) {
        if (zxyVideoPlayer != null) zxyVideoPlayer.isCourseDetail(router);
    }

    public void enterInteractive(CordovaArgs args, CallbackContext callbackContext) {
        zxyVideoPlayer.startInteractionStudy();
    }

    public void showChapter(CordovaArgs args) {
        String title = args.optString(0);
        zxyVideoPlayer.setChapter(title);
    }

    /**
     * The global flag is set first, so play, bringVideoToFront and resume all respect the quiz. In
     * PiP mode the player is paused (queued to the UI thread), interaction study ends, and tip
     * type 4 is shown. The quiz is shown in every case.
     */
    public void showInteractiveQuizzes(CordovaArgs args) {
        Constants.sIsInteractiveQuizzesShowing = true;
        if (GlobalConstants.isInPictureInPictureMode) {
            pause();
            CordovaArgs groupArgs = new CordovaArgs(new JSONArray().put(4));
            zxyVideoPlayer.endInteractionStudy();
            showTipInPip(groupArgs);
        }
        zxyVideoPlayer.showInteractiveQuizzes();
    }

    /**
     * Clearing the flag lets play and bringVideoToFront act again.
     */
    public void closeInteractiveQuizzes(CordovaArgs args) {
        Constants.sIsInteractiveQuizzesShowing = false;
        zxyVideoPlayer.closeInteractiveQuizzes();
    }

    public void updateQuestionBarrageInfo(CordovaArgs args) {
        String barrageData = args.optString(0);
        zxyVideoPlayer.updateQuestionBarrageInfo(barrageData);
    }
}
