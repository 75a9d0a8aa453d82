/*
 * Builds the player's title bar from video_title_layout, attaches it to the owning VideoView, and
 * passes back, audio-switch, note, share and complete-view taps to that VideoView. Which bar parts
 * are visible depends on the VideoInitBean held by the VideoView: its course route flag, whether
 * it contains audio, and its options. That visibility is worked out again on show/hide and on
 * screen rotation. A QuickNoteNoticeView is created hidden inside the title container and is
 * placed according to orientation before it is shown. init must run first, because the other
 * methods use the views it looks up.
 */
package com.zxy.video.views;

import android.content.Context;
import android.content.res.Configuration;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alritec.commonlib.view.CustomClickListener;
import com.zxy.video.bean.VideoInitBean;
import com.zxy.videolib.R;

public class VideoTitleView {
    private ImageView videochangeaudio;
    private TextView note_btn;
    private VideoView root;
    private View mInflate;
    private ImageView share_btn;
    private TextView videoCompleteView;
    private Context mContext;
    private float scale;
    private ImageView videoback;
    private RelativeLayout mVideo_title_container;
    private String mNotice;
    private TextView mNoticeText;
    private ImageView mCloseBtn;
    private RelativeLayout mVideo_title;
    private QuickNoteNoticeView mQuickNoteNoticeView;

    /**
     * Keeps the owning VideoView as the target of every tap handler, and keeps the context for
     * inflating; scale is the screen density, the dp-to-pixel factor.
     */
    public VideoTitleView(VideoView mVideoView, Context context) {
        this.root = mVideoView;
        this.mContext = context;
        scale = context.getResources().getDisplayMetrics().density;
    }

    public void setOrientation(boolean isShow) {

    }

    public void init() {
        // Inflated with a null parent, so the layout root's own layout params are dropped; the
        // tree joins the player only at the final root.addView, after every listener is wired.
        mInflate = LayoutInflater.from(mContext).inflate(R.layout.video_title_layout, null);
        videochangeaudio = mInflate.findViewById(R.id.video_change_audio);
        note_btn = mInflate.findViewById(R.id.note_btn);
        share_btn = mInflate.findViewById(R.id.share_btn);
        videoCompleteView = mInflate.findViewById(R.id.video_complete_view);
        videoback = mInflate.findViewById(R.id.video_back);
        mVideo_title_container = mInflate.findViewById(R.id.video_title_container);
        // Note and share use plain listeners, so every tap reaches root; back, audio and
        // complete-view go through CustomClickListener, whose onFastClick is left empty, so only
        // onSingleClick calls root.
        note_btn.setOnClickListener(v -> root.onQuickNote());
        share_btn.setOnClickListener(v -> root.onShare());
        mVideo_title = (RelativeLayout) mInflate.findViewById(R.id.video_title);
        videoback.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                root.onTitleBack();
            }

            @Override
            protected void onFastClick(View v) {

            }
        });
        videochangeaudio.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                root.onTitleAudioChange();
            }

            @Override
            protected void onFastClick(View v) {

            }
        });

        videoCompleteView.setOnClickListener(new CustomClickListener() {
            @Override
            protected void onSingleClick(View v) {
                root.onCompleteViewDisplay();
            }

            @Override
            protected void onFastClick(View v) {

            }
        });
        // The notice view is created once per instance and added to the title container; it starts
        // GONE, so only showQuickNoticeView reveals it.
        if (mQuickNoteNoticeView == null) {
            mQuickNoteNoticeView = new QuickNoteNoticeView(mContext);
            RelativeLayout relativeLayout = (RelativeLayout) mInflate.findViewById(R.id.video_title_container);
            relativeLayout.addView(mQuickNoteNoticeView);
            mQuickNoteNoticeView.setVisibility(View.GONE);
        }
        root.addView(mInflate);
    }

    public void setVideoCompleteViewDisplay(boolean display) {
    }

    /**
     * Returns null until init has run.
     */
    public QuickNoteNoticeView getQuickNoteNoticeView() {
        return mQuickNoteNoticeView;
    }

    /**
     * Expects getVideoInitBean to be non-null. In either orientation the container and back button
     * become VISIBLE only when isShow and the course route flag are both true, otherwise GONE; for
     * example, isShow true with the flag false hides both.
     */
    public void showOrHide(boolean isShow, int configorientation) {
        boolean courseRouteFlag = root.getVideoInitBean().isCourseRouteFlag();
        if (mVideo_title_container != null) {
            mVideo_title_container.setVisibility(courseRouteFlag && isShow ? View.VISIBLE : View.GONE);
        }
        if (configorientation == Configuration.ORIENTATION_PORTRAIT && courseRouteFlag && isShow) {
            videoback.setVisibility(View.VISIBLE);
        } else {
            videoback.setVisibility(isShow && courseRouteFlag ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 视频title 屏幕改变
     *
     * @param isPort
     */
    public void videoTitleViewChange(boolean isPort) {
        VideoInitBean videoInitBean = root.getVideoInitBean();
        // With no init bean, the method returns and the current visibility stays as it is.
        if (videoInitBean == null) {
            return;
        }

        // Starts both buttons at INVISIBLE, which keeps their layout space unlike GONE, before the
        // flag checks turn them back on.
        if (videoback != null) videoback.setVisibility(View.INVISIBLE);
        videochangeaudio.setVisibility(View.INVISIBLE);
        if (videoInitBean.isCourseRouteFlag()) {
            if (videoback != null) videoback.setVisibility(View.VISIBLE);

            videochangeaudio.setVisibility(View.INVISIBLE);
            if (videoInitBean.isContainAudio()) {
                if (isPort) {
                    //切换音频按钮
                    videochangeaudio.setVisibility(View.VISIBLE);
                }
            }

            if (videoInitBean.getOptions() != null && videoInitBean.getOptions().isShowAudioIcon()) {
                if (isPort) {
                    //切换音频按钮
                    videochangeaudio.setVisibility(View.VISIBLE);
                }
            }
        }

        // This block sets the final state whatever the lines above chose. Portrait with the course
        // flag shows back, and shows audio when the bean contains audio or options ask for the
        // icon; portrait without the flag hides both; landscape always shows back and hides audio.
        // For example, landscape with the flag false still gives back VISIBLE and audio INVISIBLE.
        if (isPort) {
            if (videoInitBean.isCourseRouteFlag()) {
                videoback.setVisibility(View.VISIBLE);
                if (videoInitBean.isContainAudio()) {
                    videochangeaudio.setVisibility(View.VISIBLE);
                } else {
                    if (videoInitBean.getOptions() != null && videoInitBean.getOptions().isShowAudioIcon()) {
                        videochangeaudio.setVisibility(View.VISIBLE);
                    } else videochangeaudio.setVisibility(View.INVISIBLE);
                }
            } else {
                videoback.setVisibility(View.INVISIBLE);
                videochangeaudio.setVisibility(View.INVISIBLE);
            }
        } else {
            videoback.setVisibility(View.VISIBLE);
            videochangeaudio.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Does nothing when the bean or its options are null. Otherwise the note button follows
     * isShowSetBtn and share follows isShowShareBtn, and a hidden button stays INVISIBLE so it
     * keeps its slot.
     */
    public void setBtnShowOrHide(VideoInitBean videoInitBean) {
        if (videoInitBean != null) {
            if (videoInitBean.getOptions() != null) {
                boolean isShowSetBtn = videoInitBean.getOptions().isShowSetBtn();
                boolean isShowShareBtn = videoInitBean.getOptions().isShowShareBtn();
                if (note_btn != null) note_btn.setVisibility(isShowSetBtn ? View.VISIBLE : View.INVISIBLE);
                if (share_btn != null) share_btn.setVisibility(isShowShareBtn ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }

    /**
     * Needs init to have created the notice view. Each branch removes the rules the other branch
     * adds, so repeated rotations do not pile up conflicting rules. Portrait pins the view under
     * note_btn, right-aligned with the audio button, 10 pixels down; landscape top-aligns it with
     * note_btn, centred, with no margin. The id anchors resolve only against sibling views in the
     * same RelativeLayout.
     */
    public void setOrientation(int orientation) {
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mQuickNoteNoticeView.getLayoutParams();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams1.removeRule(RelativeLayout.ALIGN_TOP);
            layoutParams1.removeRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.addRule(RelativeLayout.ALIGN_RIGHT, R.id.video_change_audio);
            layoutParams1.addRule(RelativeLayout.BELOW, R.id.note_btn);
            layoutParams1.topMargin = 10;
        } else {
            layoutParams1.removeRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            layoutParams1.removeRule(RelativeLayout.BELOW);
            layoutParams1.removeRule(RelativeLayout.ALIGN_RIGHT);
            layoutParams1.addRule(RelativeLayout.ALIGN_TOP, R.id.note_btn);
            layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL);
            layoutParams1.topMargin = 0;
        }
        // Setting the params back makes the view request a new layout, so the changed rules take
        // effect.
        mQuickNoteNoticeView.setLayoutParams(layoutParams1);
    }

    public void showQuickNoticeView(int configorientation) {
        // Position is applied before the view is made visible, so it appears in place for the
        // current orientation.
        setOrientation(configorientation);
        mQuickNoteNoticeView.setVisibility(View.VISIBLE);
    }
}
