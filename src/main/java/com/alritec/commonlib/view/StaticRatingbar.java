/*
 * Draws a five-star rating bar: five background stars spread across the width, then filled stars
 * covering score/max of the width, with the last one possibly partial. The score is clamped to
 * 0..max, and getRating reads it back as a fraction.
 */
package com.alritec.commonlib.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.Locale;

import com.alritec.commonlib.R;

public class StaticRatingbar extends View {
    private final int starNum=5;
    protected final int max=10;
    private float score=0;
    private final Paint mPaint;

    public StaticRatingbar(Context context,AttributeSet attributeSet) {
        super(context,attributeSet);
        mPaint = new Paint();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int height = getHeight();
        int width = getWidth();
        // Each star is a height x height square, and the leftover width is split into five equal
        // gaps. Example: width 500 and height 80 give a space of 20, so stars start at 0, 100,
        // 200, 300 and 400.
        int space = (width-height*starNum)/starNum;
        canvas.save();
        Bitmap bg = changeBitmapSize(height,height,R.drawable.zxy_ratingbar_star_bg);
        for(int i=0;i<starNum;i++){
            canvas.drawBitmap(bg,new Rect(0,0,height,height),new Rect((height+space)*i,0,height*(i+1)+space*i,height),mPaint);
        }
        canvas.save();
        Bitmap star = changeBitmapSize(height,height,R.drawable.zxy_ratingbar_star);
        // With that layout, score 4.5 gives a drawLength of 225: two full stars plus a 25px slice
        // of the third at x=200.
        int drawLength = (int) (score/max*width);
        for(int j=0;j<drawLength/(height+space);j++) {
            canvas.drawBitmap(star,new Rect(0,0,height,height),new Rect((height+space)*j,0,height*(j+1)+space*j,height),mPaint);
        }
        int last = drawLength%(height+space);
        canvas.drawBitmap(star,new Rect(0,0,last,height),new Rect(drawLength/(height+space)*(height+space),0,drawLength/(height+space)*(height+space)+last,height),mPaint);
        canvas.restore();
    }


    public void setScore(float score){
        this.score=score;
        if(this.score<0){
            this.score=0;
        }
        if(this.score>max){
            this.score=max;
        }
        // Odd whole scores are raised by one, so they land on whole stars. The clamp runs first,
        // which keeps the result at 10 or below.
        if(this.score%2==1){
            this.score=this.score+1;
        }
        invalidate();
    }

    private Bitmap changeBitmapSize(int w,int h,int resId){
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resId);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        Matrix matrix = new Matrix();
        float scaleW = (float) w/(float) width;
        float scaleH = (float) h/(float) height;
        matrix.postScale(scaleW, scaleH);
        Bitmap newbm = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
        return newbm;
    }

    public float getRating() {
        // Locale.ROOT keeps a dot as the decimal separator, so parseFloat can read the text back;
        // score 6 gives 0.6.
        return Float.parseFloat(String.format(Locale.ROOT,"%.1f",score/max));
    }
}
