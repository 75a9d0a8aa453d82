/*
 * Turns the display-only star bar into an input: when motion is on, lifting a finger sets the
 * score from the touch's horizontal position and reports the new rating to an optional callback.
 */
package com.alritec.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MotionRatingbar extends StaticRatingbar{
    private RatingBarChangeCallback ratingBarChangeCallback;
    private boolean motion = true;


    public MotionRatingbar(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public void setRatingBarChangeCallback(RatingBarChangeCallback ratingBarChangeCallback){
        this.ratingBarChangeCallback=ratingBarChangeCallback;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if(!motion){
            return super.onTouchEvent(event);
        }
        // Claiming the down event is what makes the later up event arrive here.
        if (event.getAction() == MotionEvent.ACTION_DOWN)
        {
            return true;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Example on a 500px-wide bar: x=160 gives 3.2, which is cut to 3 and raised by
            // setScore to 4, so the callback gets 0.4.
            setScore((int) ((event.getX() / getWidth()) * max));
            if(ratingBarChangeCallback!=null){
                ratingBarChangeCallback.callback(getRating());
            }
        }
        return super.onTouchEvent(event);
    }

    public void setMotion(boolean motion){
        this.motion=motion;
    }

    public interface RatingBarChangeCallback{
        void callback(float rating);
    }
}
