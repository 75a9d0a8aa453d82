/*
 * Hosts the shared video player in a picture-in-picture window. The window offers back-15s,
 * play/pause and forward-15s buttons, whose presses come back as broadcasts. onResume either
 * enters PiP or releases the activity. On success, the player's VideoView is moved into this
 * activity. onPictureInPictureModeChanged then starts listening for the button broadcasts and
 * registers this activity with VideoPlugin.videoController. In return the controller calls
 * onVideoStart, onVideoPause and onComplete to swap the buttons. A call-state listener pauses
 * playback during phone calls and resumes it afterwards, but only when it was the one that paused
 * it.
 */
package com.zxy.studentapp;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.PendingIntent;
import android.app.PictureInPictureParams;
import android.app.RemoteAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.media.session.MediaSessionCompat;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Rational;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;

import com.veldetra.utils.VideoPlugin;
import com.pelvador.uilibs.util.handler.WeakHandler;
import com.alritec.commonlib.GlobalConstants;
import com.alritec.commonlib.utils.Constants;
import com.zxy.video.views.VideoView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;

public class PipVideoActivity extends Activity {

    /**
     * Action shared by every PendingIntent built in updatePictureInPictureActions and by the
     * IntentFilter of the receiver, so each button press reaches only that receiver's onReceive.
     */
    public static final String ACTION_MEDIA_CONTROL =    "media_control"; 

    /**
     * Extra key whose int value picks the branch in onReceive. A missing extra reads as 0, which
     * matches no case and is ignored.
     */
    public static final String EXTRA_CONTROL_TYPE   =    "control_type";
    public static final int CONTROL_TYPE_PLAY       =    1;
    public static final int CONTROL_TYPE_PAUSE      =    2;
    public static final int CONTROL_TYPE_BACK      =     3;//后退 15秒
    public static final int CONTROL_TYPE_FORWARD      =     4;//前进 15 秒

    private WeakHandler mWeakHandler = new WeakHandler();
    private DisplayMetrics displayMetrics = new DisplayMetrics();

    private PictureInPictureParams.Builder mPictureInPictureParamsBuilder;
    private static final int PIP_PERMISION_REQUEST = 100001;
    private static final String TAG = "PipVideoActivity";

    private VideoView mVideoView;
    private FrameLayout.LayoutParams mNormalLayoutParams2;
    private BroadcastReceiver mReceiver;
    /**
     * Set only after registerReceiver succeeds, so onDestroy unregisters exactly once and never
     * unregisters a receiver that was never registered.
     */
    private boolean mIsRegister;
    /**
     * Set by onMainActivityUserLeaveHint. onResume then releases instead of re-entering PiP, and
     * both release overloads reset it to false.
     */
    private boolean mIsLeave;
    /**
     * False from onStart to onStop and true after onStop. The value is handed to the controller on
     * each PiP mode change and by release().
     */
    public boolean mIsClose;
    private MediaSessionCompat mSession;
    private boolean isPlaying;
    private boolean mInitPlaying;
    private float scale;
    private long lastForwardOrBackTime;
    private TelephonyManager mTelephonyManager;
    private MyPhoneStateListener myPhoneStateListener;
    private final String PHONE_STATE_ACTION = "android.intent.action.PHONE_STATE";

    PhoneStateListener listener = new PhoneStateListener() {
        @Override
        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE:
                    System.out.println("挂断");
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                    System.out.println("响铃:来电号码" + incomingNumber);
                    break;
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    System.out.println("接听");
                    break;
            }
        }
    };


    /**
     * The call-state listener is registered before super.onCreate and stays active until onDestroy
     * removes it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        mTelephonyManager = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE));
        //获得通话管理器

        myPhoneStateListener = new MyPhoneStateListener();
        mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_CALL_STATE);
        super.onCreate(savedInstanceState);
        // Playback state at launch as passed by the starter intent, defaulting to false. It only
        // decides which centre button initPictureInPictureActions shows first.
        isPlaying = getIntent().getBooleanExtra("isPlaying", false);
    }


    @Override
    protected void onStart() {
        super.onStart();
        mIsClose = false;
    }


    /**
     * Pauses the shared player when a call rings or is answered and resumes it when the line goes
     * idle, tracked through isPhonePause.
     */
    class MyPhoneStateListener extends PhoneStateListener {

        @Override

        public void onCallStateChanged(int state, String incomingNumber) {
            super.onCallStateChanged(state, incomingNumber);
            switch (state) {
                case TelephonyManager.CALL_STATE_IDLE: // 闲置状态（无电话通话）

                    // Resumes only if this listener paused the video, so a video the user had
                    // paused stays paused after the call.
                    if (isPhonePause) {
                        isPhonePause = false;
                        VideoPlugin.videoController.zxyVideoPlayer.stateMachine(2);
                    }
                    break;

                // RINGING has no break and falls through to OFFHOOK, so ringing and answering both
                // pause. The isPlaying check stops a second pass from re-pausing.
                case TelephonyManager.CALL_STATE_RINGING: // 响铃状态

                case TelephonyManager.CALL_STATE_OFFHOOK: // 摘机状态

                    if (VideoPlugin.videoController.zxyVideoPlayer.isPlaying()) {
                        isPhonePause = true;
                        VideoPlugin.videoController.zxyVideoPlayer.stateMachine(1);
                    }
                    break;

            }
        }

    }

    /**
     * True only between a call-triggered stateMachine(1) and the following idle state.
     */
    boolean isPhonePause;

    /**
     * Called from onResume. Below API 26 it just finishes, since PiP needs Android O. On API 26
     * and later it builds the action list and aspect ratio first, because
     * enterPictureInPictureMode takes the built params.
     */
    private void enterPiPMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initPictureInPictureActions();
            // False when the system refuses PiP, for example when the user has turned PiP off for
            // the app. The else branch handles that case.
            boolean success=enterPictureInPictureMode(mPictureInPictureParamsBuilder.build());
            if (success){
                // Moves the player's view out of its current parent into this activity's content.
                // A view can have only one parent, so removeView must come before addContentView.
                mVideoView = VideoPlugin.videoController.zxyVideoPlayer.getVideoView();
                mVideoView.addPipView();
                ((ViewGroup)mVideoView.getParent()).removeView(mVideoView);
                // Full-size centred params, applied to the moved view once
                // onPictureInPictureModeChanged reports PiP is active. That handler needs
                // mVideoView to be set here first.
                mNormalLayoutParams2 = new FrameLayout.LayoutParams(FrameLayout
                        .LayoutParams.MATCH_PARENT, FrameLayout
                        .LayoutParams.MATCH_PARENT, Gravity.CENTER);
                addContentView(mVideoView,mVideoView.getLayoutParams());
            }else{
                // Second refusal: the settings screen has already been shown once, so the activity
                // clears the global PiP flag and gives up.
                if (!isFirstRequest){
                    GlobalConstants.isInPictureInPictureMode=false;
                    finish();
                    return;
                }
                isFirstRequest=false;


                try {

                    // Opens this package's PiP settings page. When the user returns, onResume runs
                    // again and retries enterPiPMode, and isFirstRequest is now false.
                    Intent intent = new Intent("android.settings.PICTURE_IN_PICTURE_SETTINGS", Uri
                            .parse("package:" + getPackageName()));
                    startActivityForResult(intent, PIP_PERMISION_REQUEST);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else{
            finish();
        }
    }
    /**
     * Makes sure the PiP settings page opens at most once per activity instance.
     */
    private boolean isFirstRequest=true;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    public void onPictureInPictureModeChanged(boolean isInPictureInPictureMode, Configuration newConfig) {
        super.onPictureInPictureModeChanged(isInPictureInPictureMode, newConfig);
        VideoPlugin.videoController.setIsPipMode(isInPictureInPictureMode,mIsClose,mIsLeave);
        GlobalConstants.isInPictureInPictureMode=isInPictureInPictureMode;
        if (isInPictureInPictureMode) {
            mVideoView.setLayoutParams(mNormalLayoutParams2);
            // Calls stateMachine(1) when the player reports not playing. Otherwise it sets
            // autoplay and calls stateMachine(2), the same calls the toggle buttons use.
            if (!VideoPlugin.videoController.zxyVideoPlayer.isPlaying()) {
                VideoPlugin.videoController.zxyVideoPlayer.stateMachine(1);
            } else {
                VideoPlugin.videoController.zxyVideoPlayer.getVideoInitBean().getOptions().setAutoplay(true);
                VideoPlugin.videoController.zxyVideoPlayer.stateMachine(2);
            }

            // Receives presses of the PiP buttons. The receiver is registered only while in PiP
            // mode and unregistered in onDestroy.
            mReceiver = new BroadcastReceiver(){

                @Override
                public void onReceive(Context context, Intent intent) {
                    if (intent == null || !ACTION_MEDIA_CONTROL.equals(intent.getAction())) {
                        return;
                    }
                    // While an interactive quiz is on screen, every button press is dropped, so
                    // playback cannot be changed under it.
                    if (Constants.sIsInteractiveQuizzesShowing){
                        //互动题已显示
                        return;
                    }
                    int controlType = intent.getIntExtra(EXTRA_CONTROL_TYPE, 0);
                    switch (controlType) {

                        // Toggles: stateMachine(1) if playing, else autoplay plus stateMachine(2).
                        // After the video has completed, the press does nothing, and exceptions
                        // from the player are printed and swallowed.
                        case CONTROL_TYPE_PLAY: {//播放 或 暂停

                            try {
                                if (VideoPlugin.videoController.zxyVideoPlayer.getVideoView().isComplete()){
                                    return;
                                }
                                if (VideoPlugin.videoController.zxyVideoPlayer.isPlaying()) {
                                    VideoPlugin.videoController.zxyVideoPlayer.stateMachine(1);

                                } else {
                                    VideoPlugin.videoController.zxyVideoPlayer.getVideoInitBean().getOptions().setAutoplay(true);
                                    VideoPlugin.videoController.zxyVideoPlayer.stateMachine(2);

                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        break;
                        // Same toggle as CONTROL_TYPE_PLAY. The button is built with PAUSE when
                        // the video is not playing, so either code lands on the toggle.
                        case CONTROL_TYPE_PAUSE:{//播放 或 暂停

                            try {
                                if (VideoPlugin.videoController.zxyVideoPlayer.getVideoView().isComplete()){
                                    return;
                                }
                                if (VideoPlugin.videoController.zxyVideoPlayer.isPlaying()) {
                                    VideoPlugin.videoController.zxyVideoPlayer.stateMachine(1);

                                } else {
                                    VideoPlugin.videoController.zxyVideoPlayer.getVideoInitBean().getOptions().setAutoplay(true);
                                    VideoPlugin.videoController.zxyVideoPlayer.stateMachine(2);

                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        break;
                        case CONTROL_TYPE_FORWARD:{//快进

                            try {
                                if (VideoPlugin.videoController.zxyVideoPlayer.getVideoView().isComplete()){
                                    return;
                                }
                                 // Seeks 15000 ms past the current position, for example 60000 to
                                 // 75000. The target is not clamped in this method.
                                 VideoPlugin.videoController.zxyVideoPlayer.seekTo(VideoPlugin.videoController.zxyVideoPlayer.getCurrentPosition()+15*1000L);

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        break;
                        case CONTROL_TYPE_BACK:{//后退

                            try {
                                if (VideoPlugin.videoController.zxyVideoPlayer.getVideoView().isComplete()){
                                    return;
                                }
                                VideoPlugin.videoController.zxyVideoPlayer.seekTo(VideoPlugin.videoController.zxyVideoPlayer.getCurrentPosition()-15*1000L);

                            }catch (Exception e){
                                e.printStackTrace();
                            }

                        }
                        break;
                    }
                }
            };
            IntentFilter filter = new IntentFilter();
            filter.addAction(ACTION_MEDIA_CONTROL);
            // Registered at runtime with the action filter, so only intents with
            // ACTION_MEDIA_CONTROL reach onReceive.
            registerReceiver(mReceiver, filter);
            mIsRegister = true;

            // Gives the controller this activity, so it can call onVideoStart, onVideoPause,
            // onComplete and release. onDestroy clears it again.
            VideoPlugin.videoController.setPipActivity(this);

        } else {
            // Leaving PiP pauses playback through stateMachine(1) if the video is playing, then
            // closes this activity.
            if (VideoPlugin.videoController.zxyVideoPlayer.isPlaying()) {
                VideoPlugin.videoController.zxyVideoPlayer.stateMachine(1);
            }


            finish();

        }
    }

    /**
     * Ends PiP from outside. It clears the global flag and mIsLeave, reports PiP off with the
     * current mIsClose to the controller, and finishes.
     */
    public void release(){
        GlobalConstants.isInPictureInPictureMode=false;
        mIsLeave = false;
        VideoPlugin.videoController.setIsPipMode(false,mIsClose,mIsLeave);
        finish();
    }public void release(boolean isClose){
        // Same as release(), except the caller supplies the close flag sent to the controller
        // instead of mIsClose.
        GlobalConstants.isInPictureInPictureMode=false;
        mIsLeave = false;
        VideoPlugin.videoController.setIsPipMode(false,isClose,mIsLeave);
        finish();
    }
    @Override
    protected void onStop() {
        super.onStop();
        // onStart resets this to false, so it is true only while the activity is stopped.
        mIsClose = true;
    }


    @Override
    protected void onResume() {
        super.onResume();

        // After a user-leave hint, a resume outside PiP releases the activity. Every other resume,
        // including the one after the settings page, tries to enter PiP.
        if (mIsLeave&&(!GlobalConstants.isInPictureInPictureMode)) {
            release();
        } else {
            enterPiPMode();
        }
    }


    @Override
    public void onDestroy() {
        // Stops call-state callbacks so the listener no longer drives the shared player after this
        // activity is gone.
        if (mTelephonyManager != null && myPhoneStateListener != null) {
            mTelephonyManager.listen(myPhoneStateListener, PhoneStateListener.LISTEN_NONE); //取消接听电话状态的监听
        }
        super.onDestroy();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Unregisters only if registration happened, then drops the receiver reference.
        if (mIsRegister) {
            unregisterReceiver(mReceiver);
            mIsRegister = false;
            mReceiver = null;
        }
        VideoPlugin.videoController.setPipActivity(null);
    }



    @Override
    protected void onPause() {
        super.onPause();
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void initPictureInPictureActions() {
        // Records the launch state in mInitPlaying and shows a pause icon when playing or a start
        // icon when not. The two control types trigger the same toggle.
        if (isPlaying) {
            mInitPlaying = true;
                updatePictureInPictureActions(R.drawable.big_pause_btn, "", CONTROL_TYPE_PLAY, REQUEST_TYPE_PLAY);
        } else {
            mInitPlaying = false;

                updatePictureInPictureActions(R.drawable.big_start_btn, "", CONTROL_TYPE_PAUSE, REQUEST_TYPE_PAUSE);
        }
    }

    /**
     * Request codes for the PendingIntents. Extras are ignored when the system matches
     * PendingIntents, so only different codes keep the buttons apart.
     */
    public static final int REQUEST_TYPE_PLAY       =    1;
    public static final int REQUEST_TYPE_PAUSE      =    2;
    public static final int REQUEST_TYPE_BACK       =    3;
    public static final int REQUEST_TYPE_FORWARD      =    4;
    @TargetApi(Build.VERSION_CODES.O)
    void updatePictureInPictureActions(@DrawableRes int iconId, String title, int controlType, int requestCode) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (mPictureInPictureParamsBuilder==null) {
                mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
            }
            final ArrayList<RemoteAction> actions = new ArrayList<>();

            // This is the PendingIntent that is invoked when a user clicks on the action item.
            // You need to use distinct request codes for play and pause, or the PendingIntent won't
            // be properly updated.
            PendingIntent intentPre = PendingIntent.getBroadcast(this,
                    REQUEST_TYPE_FORWARD,
                    new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_BACK),
                    0);
            // List order gives back, then the centre toggle, then forward. The back intent uses
            // code 4 and the forward intent code 3, while the centre uses 1 or 2.
            RemoteAction actionPre = new RemoteAction(Icon.createWithResource(this, R.drawable.backup),
                    "", "", intentPre);
            actions.add(actionPre);

            // The centre button's icon, title and control type come from the caller: onVideoStart
            // passes pause and PLAY, and onVideoPause passes start and PAUSE.
            PendingIntent intent = PendingIntent.getBroadcast(this,
                    requestCode,
                    new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, controlType),
                    0);
            RemoteAction action = new RemoteAction(Icon.createWithResource(this, iconId),
                    title,title, intent);
            actions.add(action);

            //视频前进 15 秒
            PendingIntent forwardIntent = PendingIntent.getBroadcast(this,
                    REQUEST_TYPE_BACK,
                    new Intent(ACTION_MEDIA_CONTROL).putExtra(EXTRA_CONTROL_TYPE, CONTROL_TYPE_FORWARD),
                    0);
            // Another action item. This is a fixed action.
            RemoteAction actionForward = new RemoteAction(Icon.createWithResource(this, R.drawable.forward),
                    "", "", forwardIntent);
            actions.add(actionForward);

            // Halving both sides keeps the ratio, apart from integer truncation. For example,
            // 1920x1080 becomes 960x540.
            mPictureInPictureParamsBuilder.setActions(actions);
            int aw2 = VideoPlugin.videoController.zxyVideoPlayer.getCurrentVideoWidth()/2;
            int ah2 = VideoPlugin.videoController.zxyVideoPlayer.getCurrentVideoHeight()/2;

            Rational rational = null;
            // An unknown size (0 width or height) falls back to 10:5, a 2:1 window.
            if (aw2==0||ah2==0){
                rational = new Rational(10, 5);
            }else{
                BigDecimal widthD = new BigDecimal(aw2);

                BigDecimal heightD = new BigDecimal(ah2);
                double value= widthD.divide(heightD, 2, RoundingMode.HALF_UP).doubleValue();
                // Clamps the ratio, rounded to two decimals, to the 0.5..2 range, inside the
                // platform's PiP limits. For example, 2000x800 halves to 1000x400; the ratio 2.5
                // is at least 2, so the width becomes 800, giving 800:400. Likewise 300x1000
                // halves to 150x500; 0.30 is below 0.5, so the width becomes 250.
                if (value>=2){
                    aw2=ah2*2;
                }else if (value<0.5){
                    aw2=(int)(ah2*0.5D);
                }
                rational = new Rational(aw2, ah2);
            }
            mPictureInPictureParamsBuilder.setAspectRatio(rational);

            setPictureInPictureParams(mPictureInPictureParamsBuilder.build());
        }
    }
    @TargetApi(Build.VERSION_CODES.O)
    public void clearPictureInPictureActions(){
        // Used on completion. It sets an empty action list, so the PiP window shows no buttons,
        // and recomputes the ratio with the same clamp on the unhalved size.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            if (mPictureInPictureParamsBuilder==null) {
                mPictureInPictureParamsBuilder = new PictureInPictureParams.Builder();
            }
            final ArrayList<RemoteAction> actions = new ArrayList<>();
            mPictureInPictureParamsBuilder.setActions(actions);
            int aw2 = VideoPlugin.videoController.zxyVideoPlayer.getCurrentVideoWidth();
            int ah2 = VideoPlugin.videoController.zxyVideoPlayer.getCurrentVideoHeight();
            Rational rational = null;
            if (aw2==0||ah2==0){
                rational = new Rational(10, 5);
            }else{
                BigDecimal widthD = new BigDecimal(aw2);

                BigDecimal heightD = new BigDecimal(ah2);
                double value= widthD.divide(heightD, 2, RoundingMode.HALF_UP).doubleValue();
                if (value>=2){
                    aw2=ah2*2;
                }else if (value<0.5){
                    aw2=(int)(ah2*0.5D);
                }
                rational = new Rational(aw2, ah2);
            }
            mPictureInPictureParamsBuilder.setAspectRatio(rational);

            setPictureInPictureParams(mPictureInPictureParamsBuilder.build());
        }
    }


    /**
     * Controller callback: keeps the screen on while playing and swaps the centre button to pause.
     */
    public void onVideoStart(){
        Log.e("onVideoStart", "(PipVideoActivity.java:380) --->");
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        updatePictureInPictureActions(R.drawable.big_pause_btn, "", CONTROL_TYPE_PLAY, REQUEST_TYPE_PLAY);

    }
    /**
     * Controller callback: lets the screen sleep again and swaps the centre button to start.
     */
    public void onVideoPause(){
        Log.e("onVideoPause", "(PipVideoActivity.java:386) --->");
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        updatePictureInPictureActions(R.drawable.big_start_btn, "", CONTROL_TYPE_PAUSE, REQUEST_TYPE_PAUSE);

    }
    public void hidePlay(){

    }
    /**
     * Called from outside when the user leaves the main screen. The next onResume outside PiP then
     * releases this activity.
     */
    public void onMainActivityUserLeaveHint(){
        mIsLeave = true;
    }
    /**
     * Playback finished: the screen may sleep, and the PiP buttons are removed. onReceive ignores
     * presses after completion anyway.
     */
    public void onComplete(){
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        clearPictureInPictureActions();
    }
}
