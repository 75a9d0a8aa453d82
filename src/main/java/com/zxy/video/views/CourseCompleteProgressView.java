/*
 * Draws a bar of studied segments over a translucent dark background. parseData turns a JSON array
 * of [start, length] pairs into progressArray and requests a redraw, and onDraw scales each pair
 * to x positions by width / totalLength. setTotalLength has to be given a total in the same units
 * as the pairs, since every segment is placed as a fraction of it.
 */
package com.zxy.video.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class CourseCompleteProgressView extends View {

    /**
     * Each inner list holds two values: index 0 is a segment's start and index 1 its length, both
     * in the units of totalLength.
     */
    private ArrayList<ArrayList<Integer>> progressArray = new ArrayList<>();
    private long totalLength = 0;

    private Paint bgPaint = new Paint();
    private Paint progressPaint = new Paint();

    private boolean isDraw = true;

    public CourseCompleteProgressView(Context context) {
        super(context);
    }

    public CourseCompleteProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTotalLength(long totalLength) {
        this.totalLength = totalLength;
    }

    public void parseData(String studyProgressJson) {
        // Null or empty input returns before the clear, so the segments parsed earlier stay on
        // screen.
        if (TextUtils.isEmpty(studyProgressJson)) return;
        progressArray.clear();
        try {
            JSONArray array = new JSONArray(studyProgressJson);
            for (int i = 0; i < array.length(); i++) {
                JSONArray tmp = array.optJSONArray(i);
                ArrayList<Integer> data = new ArrayList<>();
                // optInt yields 0 for a missing element, so a short pair such as [5] becomes start
                // 5 with length 0.
                data.add(tmp.optInt(0));
                data.add(tmp.optInt(1));
                progressArray.add(data);
            }
        } catch (JSONException e) {
            // On malformed JSON, the pairs parsed before the error stay in progressArray and are
            // still drawn after invalidate.
            e.printStackTrace();
        }

        invalidate();
    }

    /**
     * No invalidate here, so the bars disappear only on the next redraw.
     */
    public void clear() {
        progressArray.clear();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        Rect rect = new Rect(0, 0, width, height);
        RectF rectF = new RectF(rect);
        Path path = new Path();
        // With all radii 0 the path is a plain rectangle; clipping to it keeps every segment rect
        // inside the view's bounds.
        float[] radii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};// 左上、右上、右下、左下
        path.addRoundRect(rectF, radii, Path.Direction.CW);
        canvas.clipPath(path);

        bgPaint.setColor(Color.parseColor("#33000000"));
        canvas.drawPath(path, bgPaint);

        super.onDraw(canvas);

        progressPaint.setColor(Color.parseColor("#66488cf1"));
        for (ArrayList<Integer> tmp : progressArray) {
            int start = tmp.get(0);
            int length = tmp.get(1);

            // Example: width 300, totalLength 600 and pair [150, 60] give left 75 and right 105;
            // the 1f forces float math so short segments are not truncated to zero.
            float left = start * 1f * width / totalLength;
            float right = left + length * 1f * width / totalLength;
            canvas.drawRect(new RectF(left, 0, right, height), progressPaint);
        }
    }
}
