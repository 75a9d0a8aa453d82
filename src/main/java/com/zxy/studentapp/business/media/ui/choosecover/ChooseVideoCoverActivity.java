/*
 * Lets the user pick a cover frame from a video. It asks MediaUtils for nine frames of the file
 * and shows them in a thumbnail strip with the first one preselected. On confirm, it crops the
 * chosen frame, saves it and returns the saved path to the caller under the "data" extra. A
 * blocking loading dialog is shown before the frames are requested and dismissed when they arrive.
 * selectBitmap is shared state: thumbnail clicks write it and the confirm button reads it.
 */
package com.zxy.studentapp.business.media.ui.choosecover;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alritec.commonlib.utils.DisplayUtils;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.MediaUtils;
import com.alritec.commonlib.utils.PhoneUtils;
import com.alritec.commonlib.utils.ToastUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.BaseActivity;
import com.zxy.studentapp.business.media.ui.dialog.LoadingDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;

/**
 * 选择视频封面
 */

public class ChooseVideoCoverActivity extends BaseActivity {
    /**
     * Frame currently shown in the preview. It stays null until frames arrive, and while it is
     * null the confirm button shows a toast instead of saving.
     */
    private Bitmap selectBitmap = null;
    /**
     * Intent extra key for the video path, filled by newIntent.
     */
    public static String PATH = "path";

    private String videoPath = "";
    private LinearLayout wrapper;
    private ImageView previewImage;
    /**
     * Holds the sampled frames in strip order, so a thumbnail's integer tag indexes straight back
     * into this list.
     */
    private ArrayList<Bitmap> arrayList = new ArrayList<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_choose_video_cover;
    }

    public static Intent newIntent(Context context,String path){
        Intent intent = new Intent(context,ChooseVideoCoverActivity.class);
        intent.putExtra(PATH,path);
        return intent;
    }

    @Override
    protected void initContent() {
        titleView.getMoreView().setVisibility(View.INVISIBLE);

        previewImage = findViewById(R.id.preview_img);
        titleView.getMoreTv().setVisibility(View.VISIBLE);
        titleView.getMoreTv().setText(R.string.choose_cover_tv);
        // A non-empty cached string overrides the resource text. The same fallback is used for the
        // title, the loading tip and the empty-selection toast.
        if (!TextUtils.isEmpty(LightCache.getInstance(getApplicationContext()).get("zxy.105044"))) {
            titleView.getMoreTv().setText(LightCache.getInstance(getApplicationContext()).get("zxy.105044"));
        }
        String title = LightCache.getInstance(this).get("zxy.186574");
        titleView.getTitleTv().setText(TextUtils.isEmpty(title)?getString(R.string.choose_image_cover_title):title);
        // Gives the preview a 16:9 box across the screen width using integer math. For example,
        // 1080px gives 1080/16 = 67, then 67*9 = 603px.
        previewImage.getLayoutParams().height = PhoneUtils.getScreenWidth(this) / 16 * 9;
        Intent intent = getIntent();
        if (intent != null) {
            videoPath = intent.getStringExtra(PATH);
        }

        // The dialog is created non-cancelable, so the screen stays covered until the frame
        // callback dismisses it.
        final LoadingDialog dialog = new LoadingDialog(ChooseVideoCoverActivity.this);
        String loadingCoverTip = LightCache.getInstance(getApplicationContext()).get("zxy.202777");
        dialog.setTip(TextUtils.isEmpty(loadingCoverTip)?getString(R.string.getting_cover):loadingCoverTip);

        dialog.show();

        titleView.getMoreTv().setOnClickListener(v -> {
            if (selectBitmap != null) {


                // Crops the chosen frame to a 1.7777778 width-to-height ratio, matching the 16:9
                // preview, and writes it to a file. The path is observed on the main thread
                // because the handler finishes the activity.
                MediaUtils.bitmapToPath(this, MediaUtils.cropBitmap(selectBitmap, 1.7777778f))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe((path) -> {
                            // Passes the saved path to MediaUtils.broadUri before returning it
                            // with RESULT_OK.
                            MediaUtils.broadUri(this, path);

                            Intent intent1 = new Intent();
                            intent1.putExtra("data", path);
                            setResult(RESULT_OK, intent1);
                            finish();
                        });
            } else {
                String tip = LightCache.getInstance(getApplicationContext()).get("zxy.202776");
                ToastUtils.showInMainLooper(TextUtils.isEmpty(tip)?getString(R.string.choose_no_one_img):tip,this);
            }
        });

        LinearLayout layout = findViewById(R.id.img_list_wrapper);
        MediaUtils.getAverageIndexCover(videoPath, 9).observeOn(AndroidSchedulers.mainThread())
                .subscribe(bitmaps -> {
                    dialog.dismiss();
                    // An empty frame list leaves the strip empty and selectBitmap null.
                    if (bitmaps.size() > 0) {
                        arrayList.addAll(bitmaps);
                        previewImage.setImageBitmap(bitmaps.get(0));
                        selectBitmap = bitmaps.get(0);
                        int screenWidth = PhoneUtils.getScreenWidth(this);
                        for (int i = 0; i < bitmaps.size(); i++) {
                            Bitmap bitmap = bitmaps.get(i);
                            SelectImageView imageView = new SelectImageView(this);
                            // Each thumbnail is a square one tenth of the screen width. On a
                            // 1080px screen, nine 108px tiles take 972px before the 1dp side
                            // margins.
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth / 10, screenWidth / 10);
                            layoutParams.leftMargin = DisplayUtils.dip2px(this, 1);
                            layoutParams.rightMargin = DisplayUtils.dip2px(this, 1);
                            imageView.setImageBitmap(bitmap);


                            // The index tag lets the shared click handler look the frame up in
                            // arrayList.
                            imageView.setTag(i);
                            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            imageView.setOnClickListener(v -> {
                                int imaIndex = (int) v.getTag();
                                Bitmap aimBitmap = arrayList.get(imaIndex);
                                previewImage.setImageBitmap(aimBitmap);

                                selectBitmap = aimBitmap;


                                // Clears every child's border before marking the tapped view, so
                                // exactly one thumbnail is highlighted. This relies on the strip
                                // holding only SelectImageView children.
                                int imgCount = layout.getChildCount();
                                for (int j = 0; j < imgCount; j++) {
                                    ((SelectImageView) layout.getChildAt(j)).changeState(false);
                                }

                                ((SelectImageView)v).changeState(true);

                            });
                            layout.addView(imageView, layoutParams);
                        }
                        // Highlights the first thumbnail to match the preview and selectBitmap set
                        // above.
                        View imgView = layout.getChildAt(0);
                        if (imgView != null) {
                            ((SelectImageView)imgView).changeState(true);
                        }
                    }
                });


    }
}
