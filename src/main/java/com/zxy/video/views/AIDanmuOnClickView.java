/*
 * A click panel for a danmaku item: it shows the danmaku text, a question count with its icon, and
 * a copy action, then hides itself. init wires the clicks and starts hidden. setData copies text,
 * count, highlight flag and id from a BaseDanmaku, refreshes the views and calls show. show places
 * the question icon with changeLayout and restarts a five-second auto-hide. Copy puts the text on
 * the clipboard and closes the panel. Question packs the danmaku fields into a map and hands it to
 * the parent VideoView.
 */
package com.zxy.video.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.PhoneUtils;
import com.zxy.video.bean.AiDanmuBean;
import com.zxy.video.danmuku.danmaku.model.BaseDanmaku;
import com.zxy.videolib.R;

import java.util.HashMap;

class AIDanmuOnClickView extends RelativeLayout {

    private View mInflate;

    private TextView mDanmuContent;
    private TextView mQuestionContent;
    private TextView mCopyContent;
    private ImageView mQuestionIcon;
    private ImageView mCopyIcon;
    private ConstraintLayout mRootView;

    private Context mContext;
    private String mDanmuText;
    private boolean isHighlight;
    private int mQuestionNum;
    private BaseDanmaku mDanmuBean;
    boolean isAddAsk =false ;
    private boolean isShowQuestionIcon;

    public AIDanmuOnClickView(Context context) {
        this(context, null);
    }

    public AIDanmuOnClickView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AIDanmuOnClickView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * The two icons only forward to the text views' listeners through performClick, so each action
     * has a single handler. Copy does nothing for empty text, and it casts mContext to Activity,
     * so the view must be created with an Activity context.
     */
    private void initClick(VideoView parent) {
        mCopyIcon.setOnClickListener(v -> {
            mCopyContent.performClick();
        });
        mQuestionIcon.setOnClickListener(v -> {
            mQuestionContent.performClick();
        });
        mCopyContent.setOnClickListener(v -> {
            if (!TextUtils.isEmpty(mDanmuText)){
                PhoneUtils.setClipboardContent((Activity) mContext,mDanmuText);
                dismiss();
            }
        });

        mQuestionContent.setOnClickListener(v -> {
            AiDanmuBean aiDanmuBean = new AiDanmuBean();
            aiDanmuBean.setContent(mDanmuText);
            aiDanmuBean.setHighlight(isHighlight);
            aiDanmuBean.setNum(mQuestionNum);
            // mDanmuBean is null until setData runs, so this handler depends on setData having
            // been called before the panel can be tapped.
            aiDanmuBean.setId(mDanmuBean.id);
            GsonInstance.getIntance().toJson(aiDanmuBean);
            // The parent receives the keys content, num, askTime, isHighlight and id, with the
            // count and flag boxed as Integer and Boolean.
            HashMap<String,Object> map = new HashMap<>();
            map.put("content",mDanmuText);
            map.put("num",mQuestionNum);
            map.put("askTime",mDanmuBean.askTime);
            map.put("isHighlight",isHighlight);
            map.put("id",mDanmuBean.id);
            parent.onQuestion(map);
        });
    }


    /**
     * Inflation and view lookup happen only once, guarded by mInflate. Later calls only refresh
     * the content. An empty text leaves the previously shown text in place.
     */
    public void initView() {
        if (null == mInflate) {
            mInflate = LayoutInflater.from(getContext()).inflate(R.layout.ai_danmu_view, this);
            mRootView = findViewById(R.id.root);
            mDanmuContent = findViewById(R.id.danmu_content);
            mQuestionContent = findViewById(R.id.question_content);
            mCopyContent = findViewById(R.id.copy_content);
            mCopyIcon = findViewById(R.id.copy_icon);
            mQuestionIcon = findViewById(R.id.question_icon);
        }
        if (!TextUtils.isEmpty(mDanmuText)) {
            mDanmuContent.setText(mDanmuText);
        }
        mQuestionIcon.setImageResource(isHighlight ? R.drawable.danmu_question_enable : R.drawable.danmu_question);
        mQuestionContent.setText(String.valueOf(mQuestionNum ));
    }

    private VideoView mParentView;
    /**
     * Shared by show, which removes it and posts it again, so only one hide is ever pending.
     */
    private final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            dismiss();
        }
    };

    /**
     * danmuBean.text must be non-null because toString is called on it. The question-icon flag is
     * stored before show reads it.
     */
    public void setData(BaseDanmaku danmuBean, boolean isShowQuestionIcon) {
        mDanmuBean = danmuBean;
        mDanmuText = danmuBean.text.toString();
        mQuestionNum = danmuBean.num;
        isHighlight = danmuBean.isHighlight;
        this.isShowQuestionIcon = isShowQuestionIcon;
        initView();
        show();

    }

    public void dismiss() {
        setVisibility(GONE);
    }

    public void show() {
        changeLayout();
        setVisibility(VISIBLE);
        // Removing before posting restarts the five-second timer, so a panel shown again does not
        // close early on an older timer.
        removeCallbacks(hideRunnable);
        postDelayed(hideRunnable, 5 * 1000);
        mQuestionIcon.setVisibility(isShowQuestionIcon?View.VISIBLE:View.GONE);
        mQuestionContent.setVisibility(!isShowQuestionIcon?View.GONE:View.VISIBLE);
    }




    /**
     * Estimates whether the text and the fixed extras fit on one screen-wide line. The text is
     * measured at 14 px, and 24+20+48+48 = 140 px is added for the remaining elements. For
     * example, 300 px of text gives 440, which is under a 1080 px screen, so the icon sits to the
     * right of the text. Otherwise it moves to the parent's start, below the text, with an 8 px
     * top margin. mRootView must already be inflated.
     */
    public void changeLayout() {
        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(14f);
        float textWidth = textPaint.measureText(mDanmuText);
        float needWidth = textWidth + 24f + 20f + 48f + 48f;
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(mRootView);
        // 一行放得下时问题图标跟在弹幕文字后面，否则换到下一行
        if (needWidth < PhoneUtils.getScreenWidth(mContext)) {
            constraintSet.connect(R.id.question_icon, ConstraintSet.START, R.id.danmu_content, ConstraintSet.END);
            constraintSet.connect(R.id.question_icon, ConstraintSet.TOP, R.id.danmu_content, ConstraintSet.TOP);
            constraintSet.setMargin(R.id.question_icon, ConstraintSet.TOP, 0);
        } else {
            constraintSet.connect(R.id.question_icon, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.question_icon, ConstraintSet.TOP, R.id.danmu_content, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.question_icon, ConstraintSet.TOP, 8);
        }
        // Cloning the current constraints and then applying them changes only the question icon's
        // anchors and keeps every other constraint.
        constraintSet.applyTo(mRootView);
    }


    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    /**
     * Must run before any tap, because click listeners are set only here. The panel stays GONE
     * until setData shows it.
     */
    public void init(VideoView parent) {
        mParentView = parent;
        initView();
        initClick(parent);
        setVisibility(GONE);
    }
}
