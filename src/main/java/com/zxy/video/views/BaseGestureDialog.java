/*
 * A popup for gesture feedback. It inflates a layout with a text, an image and a seek bar, and
 * sizes itself from two dimension resources. show places it centred horizontally over a reference
 * view, offset downward by half the popup's height.
 */
package com.zxy.video.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.zxy.videolib.R;

/**
 * 手势dialog
 */
public class BaseGestureDialog extends PopupWindow {

    /**
     * Used as the popup width, despite its name; it is also the width that show centres on.
     */
    private final int mDialogWidthAndHeight;
    /**
     * Used as the popup height; show also uses it for the vertical offset.
     */
    private final int mDialogHeightAndHeight;
    TextView mTextView;
    ImageView mImageView;
    final AppCompatSeekBar progress;

    public BaseGestureDialog(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getApplicationContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View view =  inflater.inflate(R.layout.alivc_dialog_gesture, null);
        view.measure(0,0);
        setContentView(view);
        mTextView = view.findViewById(R.id.gesture_text);
        mImageView = view.findViewById(R.id.gesture_image);
        progress = view.findViewById(R.id.progress);
        mDialogWidthAndHeight = context.getResources().getDimensionPixelSize(R.dimen.alivc_player_gesture_dialog_size);
        mDialogHeightAndHeight = context.getResources().getDimensionPixelSize(R.dimen.alivc_gesture_dialog_size);
        this.setWidth(mDialogWidthAndHeight);
        this.setHeight(mDialogHeightAndHeight);
    }


    public void show(View referenceView) {
        int[] location = new int[2];
        referenceView.getLocationInWindow(location);
        // Window x of the reference plus half the spare width centres the popup. For example, a
        // view at x=0 that is 1080 px wide with a 300 px popup gives (1080-300)/2 = 390.
        final int x = location[0] +
                (referenceView.getRight() - referenceView.getLeft() - mDialogWidthAndHeight) / 2;
        final int y = location[1] + mDialogHeightAndHeight / 2;
        // With TOP|LEFT gravity, x and y are offsets from the window's top-left corner.
        showAtLocation(referenceView, Gravity.TOP | Gravity.LEFT, x, y);
    }
}
