/*
 * Full-size sign-in overlay that, once started, counts down a given number of seconds and reports
 * the outcome through SignInCallBack. Tapping the sign-in button reports true. The exit control or
 * a timeout reports false. Every path ends in finishView, which invokes the callback, hides the
 * view and clears the running flag so that start can be called again. Labels use LightCache text
 * when it is non-empty and otherwise keep the layout's defaults.
 */
package com.zxy.gensee.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.gensee.R;

/**
 * 签到页面控件
 */
public class SignInView extends RelativeLayout {

    private TextView signin_title, signin_time, signin_btn;
    //签到倒计时的值
    private int countDownTime = 0;
    //签到的倒计时
    private MyCount myCount ;
    /**
     * Blocks start from re-entering while a countdown is live. Only finishView resets it.
     */
    private boolean isworking = false;//是否是正在签到
    private SignInCallBack signInCallBack;
    /**
     * The outcome passed to the callback. It is reset to false after each report, so every round
     * begins as not accepted.
     */
    private boolean mIsAccept;

    /**
     * 设定签到界面的回调
     * @param signInCallBack
     */
    public void setSignInCallBack(SignInCallBack signInCallBack) {
        this.signInCallBack = signInCallBack;
    }
    public SignInView(Context context) {
        super(context);
        init();
    }

    public SignInView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    private int timeLimit;
    public interface SignInCallBack{
        void callback(boolean isAccept);
    }

    /**
     * 设置倒计时的限制时间
     * @param time
     */
    public void setCountDownTime(final int time) {
        // This only stores the value. start takes its own argument and overwrites this field, so
        // calling this alone neither begins nor changes a countdown.
        countDownTime = time;
    }

    private void init(){
        View view = LayoutInflater.from(getContext()).inflate(R.layout.gensee_signin_layout,null);
        signin_title = view.findViewById(R.id.signin_title);
        String signInTitle = (LightCache.getInstance(getContext())).get("zxy.104235");
        if(!TextUtils.isEmpty(signInTitle)) {
            signin_title.setText(signInTitle);
        }
        signin_time = view.findViewById(R.id.signin_time);
        signin_btn = view.findViewById(R.id.signin_btn);
        String signInBtn = (LightCache.getInstance(getContext())).get("zxy.104027");
        if(!TextUtils.isEmpty(signInBtn)) {
            signin_btn.setText(signInBtn);
        }

        // Cancelling and clearing the timer before finishView keeps onFinish from reporting a
        // second, false outcome later.
        signin_btn.setOnClickListener(v -> {
            mIsAccept = true;
            if (myCount != null){
                myCount.cancel();
                myCount = null;
            }

            finishView();
        });
        view.findViewById(R.id.sign_exit).setOnClickListener(v -> {
            if (myCount != null){
                myCount.cancel();
                myCount = null;
            }
            mIsAccept = false;
            finishView();
        });

        addView(view,new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));
    }

    /**
     * Ignored while a round is running. For example, start(30) followed by start(60) keeps the
     * first 30-second countdown.
     */
    public void start(int countDownTime){//倒计时的单位是秒
        if (isworking){
            return;
        }
        this.countDownTime = countDownTime;
        isworking = true;//签到状态设置为true
        setVisibility(VISIBLE);
        // For example, 30 seconds becomes a 30,000 ms timer. Ticks arrive every 100 ms, so the
        // whole-second label changes about every tenth tick.
        myCount = new MyCount(1000L * countDownTime,100);//倒计时间隔设定为0.1秒
        myCount.start();
    }

    class MyCount extends  CountDownTimer{

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // The timeout toast uses the cached text when it is non-empty and a built-in message
            // otherwise. The round is then reported as not accepted.
            String timeOutStr = LightCache.getInstance(getContext()).get("zxy.217909936775106560");
            Toast.makeText(getContext(),TextUtils.isEmpty(timeOutStr)?"签到已结束":timeOutStr,Toast.LENGTH_SHORT).show();
            mIsAccept = false;
            finishView();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Every "%" in the resource string is replaced by the remaining whole seconds. For
            // example, with 12,950 ms left the label shows 12.
            signin_time.setText(getContext().getString(R.string.signin_time_data).replace("%",millisUntilFinished/1000 + ""));
        }
    }

    /**
     * The callback runs before the flags are reset. A callback that calls start again is therefore
     * ignored, because isworking is still true at that point.
     */
    private void finishView() {
        if(signInCallBack != null) {
            signInCallBack.callback(mIsAccept);
        }
        setVisibility(GONE);
        isworking = false;
        mIsAccept = false;
    }

}
