/*
 * Text view that shows a running seconds count, formatted by PelvadorUtil.countTime2Str, once init
 * is called. A Timer thread ticks every second and posts each new text to the UI thread. Detaching
 * from the window cancels the timer.
 */
package com.pelvador.uilibs.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Timer;
import java.util.TimerTask;

public class TimeView extends androidx.appcompat.widget.AppCompatTextView {

    private int time = 0;
    private boolean start;
    private Timer timer;
    private boolean isDestory = false;
    public TimeView(Context context) {
        super(context);
    }

    public TimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public  void init(){
        // The start flag makes repeat calls a no-op while the timer is running.
        if (start){
            return;
        }
        start = true;
        isDestory = false;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on the timer thread, so the text is changed only through post. The first
                // tick fires at once and shows 1.
                time++;
                final String  s = PelvadorUtil.countTime2Str(time);
                if(!isDestory)  post(() -> setText(s));
            }
        }, 0, 1000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The count is not reset here, so a later init carries on from the last value.
        isDestory = true;
        start = false;
        if(timer != null) timer.cancel();
        timer = null;
        super.onDetachedFromWindow();
    }
}
