package com.pelvador.uilibs.util;

import android.content.Context;
import android.util.AttributeSet;

import com.zxy.video.danmuku.ui.widget.DanmakuView;

/** The live screen's danmaku layer (R.id.sv_danmaku): the app's danmaku engine view. */
public class DanmuView extends DanmakuView {
    public DanmuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
