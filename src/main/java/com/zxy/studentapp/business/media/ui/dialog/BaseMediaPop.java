/*
 * Shows a full-window popup that slides up from the bottom with four action rows plus a cancel
 * button. Subclasses decide which rows are visible and what the album row says. The constructor
 * inflates the layout, applies cached labels, wires every click to this class and shows the popup
 * immediately. A subclass must then call initContent once its own fields are set. Each action
 * click passes a code to MediaController and then dismisses the popup with a slide-out animation.
 * The controller's back listener dismisses it the same way.
 */
package com.zxy.studentapp.business.media.ui.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.controller.MediaController;

public abstract class BaseMediaPop implements View.OnClickListener {

    private final View inflate;
    private Activity context;
    private final TextView takeshortvideo;
    private final TextView takepic;
    private final TextView choosepicvideo;
    private final TextView fileupload;

    private MediaController mediaController;
    private final PopupWindow popupWindow;
    private final RelativeLayout wrapper;

    public BaseMediaPop(Activity context, MediaController mediaController) {
        inflate = LayoutInflater.from(context).inflate(R.layout.choose_media_layout, null);
        wrapper = inflate.findViewById(R.id.wrapper);


        this.mediaController = mediaController;
        mediaController.setBackListener(() -> {
            //拦截返回键，用于取消本dialog
            dismissPopWindow();
        });
        this.context = context;
        TextView exitBtn = inflate.findViewById(R.id.exit_btn);

        // Each label keeps its layout text unless its cached string is non-empty.
        String cancel = LightCache.getInstance(context).get("zxy.105041");
        if (!TextUtils.isEmpty(cancel)) {
            exitBtn.setText(cancel);
        }


        takeshortvideo = inflate.findViewById(R.id.take_short_video);

        String takeVideo = LightCache.getInstance(context).get("zxy.468663348175704064");
        if (!TextUtils.isEmpty(takeVideo)) {
            takeshortvideo.setText(takeVideo);
        }

        takepic = inflate.findViewById(R.id.take_pic);

        String takePic = LightCache.getInstance(context).get("zxy.186578");
        if (!TextUtils.isEmpty(takePic)) {
            takepic.setText(takePic);
        }

        choosepicvideo = inflate.findViewById(R.id.choose_pic_video);

        String picVideo = LightCache.getInstance(context).get("zxy.202463");
        if (!TextUtils.isEmpty(picVideo)) {
            choosepicvideo.setText(picVideo);
        }


        String uploadStr = LightCache.getInstance(context).get("zxy.103929");
        fileupload = inflate.findViewById(R.id.file_upload);

        if (!TextUtils.isEmpty(uploadStr)) {
            fileupload.setText(uploadStr);
        }

        exitBtn.setOnClickListener(this);
        takeshortvideo.setOnClickListener(this);
        takepic.setOnClickListener(this);
        choosepicvideo.setOnClickListener(this);
        fileupload.setOnClickListener(this);

        // -1 for both sizes is MATCH_PARENT, so the popup covers the whole window.
        popupWindow = new PopupWindow(inflate, -1, -1);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.PopupAnimation);
        popupWindow.setTouchable(true);
        // The popup appears as soon as any subclass is constructed, and row visibility is adjusted
        // afterwards in initContent.
        popupWindow.showAtLocation(context.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        // Slides the content in from the bottom. dismissPopWindow plays the opposite animation.
        wrapper.startAnimation(AnimationUtils.loadAnimation(context, R.anim.translate_from_bottom));
    }

    /**
     * 先加载ui，再添加内容
     **/
    protected final void initContent() {
        // The abstract hooks are called here rather than in the constructor, because called from
        // the base constructor they would run before the subclass had stored the fields they read.
        takeshortvideo.setVisibility(takeShortVideoVisiblity()?View.VISIBLE:View.GONE);
        takepic.setVisibility(takePicVisiblity()?View.VISIBLE:View.GONE);
        choosepicvideo.setVisibility(takePicAndVideoVisiblity()?View.VISIBLE:View.GONE);
        fileupload.setVisibility(takeFileVisiblity()?View.VISIBLE:View.GONE);

        //更改文案显示
        choosepicvideo.setText(albumText());

        // Lays the content out again after rows switch between VISIBLE and GONE.
        inflate.findViewById(R.id.wrapper).requestLayout();
    }


    protected abstract boolean picWithVideoTip();

    protected abstract String albumText();

    /**
     * 是否为添加附件
     */
    protected abstract boolean takeFileVisiblity();

    /**
     * 是否为从相册选取
     */
    protected abstract boolean takePicAndVideoVisiblity();

    /**
     * 是否拍照
     */
    protected abstract boolean takePicVisiblity();

    /**
     * 是否录制视频
     */
    protected abstract boolean takeShortVideoVisiblity();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.choose_pic_video:
                // Codes 32 to 35 tell MediaController.handleDispatch which action to run. The exit
                // button matches no case and only dismisses.
                mediaController.handleDispatch(32);
                break;
            case R.id.file_upload:
                mediaController.handleDispatch(35);
                break;
            case R.id.take_pic:
                mediaController.handleDispatch(33);
                break;
            case R.id.take_short_video:
                mediaController.handleDispatch(34);
                break;
        }

        // Every click, including cancel, closes the popup.
        dismissPopWindow();
    }

    private void dismissPopWindow() {
        if (popupWindow != null) {
            // Starts the slide-out animation and delays the actual dismiss by 500 ms so the
            // animation can play.
            Animation dismissAnim = AnimationUtils.loadAnimation(context,R.anim.translate_to_bottom);
            wrapper.startAnimation(dismissAnim);
            wrapper.postDelayed(popupWindow::dismiss,500);
        }
    }
}
