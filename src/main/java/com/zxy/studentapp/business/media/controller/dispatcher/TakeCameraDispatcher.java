/*
 * Takes a photo through the image selector's camera mode, fixes its size and orientation, and
 * uploads it. dispatchBusiness reads an optional JSON take-picture option to choose the front
 * camera and launches the selector under request code 20. getResult processes only the first
 * returned path on an io thread, compressing it and rotating it by its EXIF orientation. The
 * upload then starts from the main thread; failures are logged and toasted.
 */
package com.zxy.studentapp.business.media.controller.dispatcher;

import android.content.Intent;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.Log;

import com.veldetra.utils.BasePlugin;
import com.yongchun.library.utils.CropUtil;
import com.yongchun.library.view.ImageSelectorActivity;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.bean.DispatcherDetailBean;
import com.zxy.studentapp.business.media.bean.TakePhotoOptionBean;
import com.zxy.studentapp.business.media.controller.MediaController;
import com.zxy.studentapp.business.media.impl.UploadBusinessImpl;
import com.zxy.studentapp.business.media.uploader.ImgUploader;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class TakeCameraDispatcher extends BaseDispatcher {

    public TakeCameraDispatcher(BasePlugin basePlugin, DispatcherDetailBean dispatcherDetailBean, MediaController mediaController) {
        super(basePlugin, dispatcherDetailBean, mediaController);
    }

    @Override
    public void dispatchBusiness() {
        // The rear camera is the default when the option string is null or parses to null.
        boolean isFrontCamera = false;
        String takePhotoOption = dispatcherDetailBean.getTakePicOption();
        TakePhotoOptionBean takePhotoOptionBean;
        // The null check on the string runs first, and the assignment inside the condition parses
        // the JSON only once.
        if (takePhotoOption != null && (takePhotoOptionBean = GsonInstance.getIntance().fromJson(takePhotoOption, TakePhotoOptionBean.class)) != null) {
            isFrontCamera = takePhotoOptionBean.isFrontCamera();
        }
        // Unlike the album dispatchers, the second argument is fixed at 2. The seventh argument is
        // 2 when the bean needs video and 1 otherwise, the eighth is true, and the ninth carries
        // the camera choice.
        Intent intent = ImageSelectorActivity.getInitIntent(
                basePlugin.cordova.getActivity(), dispatcherDetailBean.getPicNum(),
                2,
                true, false, true,
                dispatcherDetailBean.isNeedVideo() ? 2 : 1,
                true, isFrontCamera, "", dispatcherDetailBean.isAllowsEditing());
        basePlugin.cordova.startActivityForResult(basePlugin, intent, 20);
    }

    @Override
    public void getResult(Intent result) {

        UploadBusinessImpl imgUploader = new ImgUploader(dispatcherDetailBean.getPicUrl(), dispatcherDetailBean.getKeyfileUrl(), mediaController, dispatcherDetailBean.isUseCloudFile(),
                dispatcherDetailBean.getCompanyId(), dispatcherDetailBean.getImgSizeLimit(),dispatcherDetailBean.getPathJoin());

        // The selector returns paths under the same "outputList" extra the album flow reads.
        ArrayList<String> outputMedia = (ArrayList<String>) result.getSerializableExtra("outputList");
        // Signals "-1" to the JS side before any file work begins.
        mediaController.sendMsgToJs("-1");
        // take(1) limits processing and upload to the first returned path, so a list of two photos
        // yields one upload.
        Observable.fromIterable(outputMedia)
                .take(1)
                .map(path -> {
                    int orientation;
                    ExifInterface exifInterface;

                    // The ExifInterface constructor can throw IOException, which lands in the
                    // error handler below. Orientation is read before compressPic runs and is
                    // passed explicitly to the rotation step, defaulting to ORIENTATION_NORMAL
                    // when the tag is absent.
                    exifInterface = new ExifInterface(path);
                    orientation = exifInterface.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
                    CropUtil.compressPic(path);
                    CropUtil.rotateFileImgOrientation(path, orientation);
                    return path;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> {
                    ArrayList<String> singlePath = new ArrayList<>();
                    singlePath.add(s);
                    imgUploader.upload(singlePath, (count, total) -> {
                    });
                }, throwable -> {
                    // Any exception from reading EXIF, compressing or rotating ends here. It is
                    // logged, nothing is uploaded, and a cached message or else the
                    // trans_img_failed string is toasted.
                    Log.e("getResult", "(TakeCameraDispatcher.java:84) --->" + throwable.toString());
                    String transImgFail= LightCache.getInstance(basePlugin.cordova.getActivity()).get("zxy.202772");
                    ToastUtils.showInMainThread(TextUtils.isEmpty(transImgFail)?basePlugin.cordova.getActivity().getString(R.string.trans_img_failed):transImgFail, basePlugin.cordova.getActivity());
                });

    }
}
