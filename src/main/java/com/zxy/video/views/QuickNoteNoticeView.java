/*
 * A closable banner telling the user that a time-marked note was added, ending in a tappable edit
 * link. init inflates the layout and wires the close button to hide the view. setTime builds the
 * message from three LightCache texts, with built-in Chinese defaults, and makes only the trailing
 * link text clickable, forwarding taps to the given listener.
 */
package com.zxy.video.views;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.videolib.R;

class QuickNoteNoticeView extends RelativeLayout {

    private ImageView mCloseBtn;
    private TextView mNoticeText;

    public QuickNoteNoticeView(Context context) {
        super(context);
        init();
    }

    public QuickNoteNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuickNoteNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Every constructor calls this, so both child views exist however the view is created.
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.quick_note_notice, this, true);
        mNoticeText = findViewById(R.id.notice_text);
        mCloseBtn = findViewById(R.id.close_btn);
        mCloseBtn.setOnClickListener((v) -> {
            // Hiding uses GONE, and setTime never changes visibility, so a closed banner stays
            // hidden after new text is set.
            setVisibility(GONE);
        });
    }

    /**
     * time is inserted verbatim between the first text and the second.
     */
    public void setTime(String time, OnWriteClickListener clickListener) {
        String msg = LightCache.getInstance(getContext()).get("zxy.253067496612040704");
        String tip2 = LightCache.getInstance(getContext()).get("zxy.488952455967674368");
        String editLink = LightCache.getInstance(getContext()).get("zxy.253067671615180800");

        // Each default applies on its own when its cached text is missing or empty.
        if (TextUtils.isEmpty(msg)) {
            msg = "成功添加";
        }
        if (TextUtils.isEmpty(tip2)) {
            tip2 = "时间标记笔记信息,如需添加备注,";
        }
        if (TextUtils.isEmpty(editLink)) {
            editLink = "前往编辑";
        }

        // editLink is appended last, so the span from notice.length() - editLink.length() to the
        // end covers exactly the link text.
        String notice = msg + time + tip2 + editLink;
        SpannableString str = new SpannableString(notice);
        // Example with the defaults and time "01:20": lengths 4 + 5 + 16 + 4 give a 29-char
        // notice, so the span covers indices 25 to 29.
        str.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                clickListener.onWriteClick();
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                // The link is drawn in a fixed blue with no underline.
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#00acf6"));
            }
        }, notice.length() - editLink.length(), notice.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // Without LinkMovementMethod the TextView does not deliver taps to the ClickableSpan.
        mNoticeText.setMovementMethod(LinkMovementMethod.getInstance());
        mNoticeText.setText(str);
    }


    /**
     * Called when the user taps the link text.
     */
    public interface OnWriteClickListener {
        void onWriteClick();
    }
}
