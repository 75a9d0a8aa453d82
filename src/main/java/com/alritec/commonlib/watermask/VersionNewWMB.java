/*
 * Handles the current watermark format: init parses a JSON configuration, then starts loading the
 * document and video watermark images onto the activity's UI thread. The display checks use the
 * current route to decide, and then call the IWaterMask image, text or danmu callbacks with an
 * opacity inverted from the configured value. The provide methods expose the document watermark as
 * a base64 data URL, an opacity fraction and a text. Bitmaps and the base64 string arrive
 * asynchronously, so checks made before loading finishes pass whatever is stored at that moment.
 */
package com.alritec.commonlib.watermask;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.ImgUtils;
import com.alritec.commonlib.utils.ZXYThreadPools;

class VersionNewWMB extends BaseWaterMaskBusiness {
    /**
     * Written on a pool thread once the document bitmap has loaded, and read by provideFileUrl.
     */
    private String epubBitmapBase64;
    private String hostUrl;
    private NewWaterMask newWaterMask;
    private Bitmap videoMaskBitmap;
    private Bitmap docMaskBitmap;

    public VersionNewWMB(Activity context) {
        super(context);
    }

    @Override
    public void docDisplayOrNot(final IWaterMask waterMask) {
        try {
            if(newWaterMask == null){
                return;
            }
            //常用文档设置水印显示  文本类型的  |   图片类型的
            if ((newWaterMask.getInfluence().contains(curRoutePath) || "offline".equals(curRoutePath)) && newWaterMask.getFileBookImag().isOpen()) {
                // Type "1" means an image watermark, and every other type falls back to text. A
                // configured opacity of "30" is passed on as 70.
                if ("1".equals(newWaterMask.getFileBookImag().getType())) {
                    waterMask.imgCallBack(docMaskBitmap, 100 - Float.parseFloat(newWaterMask.getFileBookImag().getOpacityImg()));
                } else {
                    waterMask.textCallBack(newWaterMask.getFileBookImag().getText(), 100 - Float.parseFloat(newWaterMask.getFileBookImag().getOpacityText()));
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    @Override
    public void videoDisplayOrNot(final IWaterMask waterMask) {
        try {
            if(newWaterMask == null){
                return;
            }
            //是否开启视频水印设置
            if ((newWaterMask.getInfluence().contains(curRoutePath) || "offline".equals(curRoutePath)) && newWaterMask.getVideo().isOpen()) {
                //图片水印
                if (newWaterMask.getVideo().getImageWatermark().isSelect()) { //是否选择图片水印
                    waterMask.imgCallBack(videoMaskBitmap, 100 - Float.parseFloat(newWaterMask.getVideo().getImageWatermark().getOpacity()));
                }
                //弹幕 和 跑马灯数据
                waterMask.danmuCallBack(newWaterMask.getVideo().getBarrage().getText(),newWaterMask.getVideo().getHorseRaceLamp().getText(),newWaterMask.getVideo().getBarrage().isSelect(),newWaterMask.getVideo().getHorseRaceLamp().isSelect());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void init(String value, String hostUrl, Activity context) {
        // Uses the shared Gson instance. A later init replaces the configuration and reloads the
        // images.
        newWaterMask = GsonInstance.getIntance().fromJson(value, NewWaterMask.class);
        this.hostUrl = hostUrl;
        // If init is already on the UI thread, runOnUiThread runs the loading at once. Otherwise
        // the loading is queued.
        context.runOnUiThread(()->{loadAllBimap();});
    }

    private void loadAllBimap() {
        try {
            //加载新水印业务数据，  初始化文档水印的base64方便复用赋值更新
            if(newWaterMask != null && newWaterMask.getFileBookImag() != null && !TextUtils.isEmpty(newWaterMask.getFileBookImag().getFile())){
                // Keeps the bitmap for docDisplayOrNot and moves base64 encoding off the callback
                // thread.
                loadBimap(newWaterMask.getFileBookImag().getFile(), hostUrl, bitmap -> {
                    docMaskBitmap = bitmap;
                    ZXYThreadPools.getInstance().submit(()->{
                        epubBitmapBase64 = ImgUtils.bitmapToBase64(bitmap);
            });});
            }
            //加载视频水印图片
            if(newWaterMask != null && newWaterMask.getVideo() != null && newWaterMask.getVideo().getImageWatermark() != null && !TextUtils.isEmpty(newWaterMask.getVideo().getImageWatermark().getFile())){
                loadBimap(newWaterMask.getVideo().getImageWatermark().getFile(), hostUrl, bitmap -> {
                    videoMaskBitmap = bitmap;
                    });
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public String provideFileUrl() {
        return "data:image/png;base64,"+epubBitmapBase64;
    }

    @Override
    public float provideOpacity() {
        try {
            if(newWaterMask == null){
                return 0f;
            }
            // The same type rule as docDisplayOrNot picks which opacity is used. "30" gives (100 -
            // 30) / 100 = 0.7, and any failure gives 0.
            float opacidty = Float.parseFloat("1".equals(newWaterMask.getFileBookImag().getType()) ? newWaterMask.getFileBookImag().getOpacityImg() : newWaterMask.getFileBookImag().getOpacityText());
            return (100-opacidty)/100;
        }catch (Exception e){
            return 0f;
        }
    }

    @Override
    public String provideText() {
        try {
            if(newWaterMask == null){
                return "";
            }
            return newWaterMask.getFileBookImag().getText();
        }catch (Exception e){
            return "";
        }
    }
}
