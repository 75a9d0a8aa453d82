package com.alritec.commonlib.watermask;

import android.app.Activity;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.gson.Gson;

/**
 * Handles the older watermark format, parsed from JSON into a WaterMaskBean. Routing, on/off state
 * and content kind are driven by string codes: watermarkState "1" means enabled, and
 * watermarkContent "2" means image and "1" means text. Display checks require init to have run and
 * setCurPath to match an entry in the influence list. The provide methods expose the document
 * watermark as a completed URL, an opacity fraction and a text.
 */
public class VersionOldWMB extends BaseWaterMaskBusiness {
    private WaterMaskBean waterMaskBean;
    /**
     * The raw JSON passed to init. The display checks require it to be non-empty.
     */
    private String value;
    private String hostUrl;
    /**
     * Set only by the image-load callback, so it stays null until loading succeeds.
     */
    private Bitmap maskBitmap = null;

    public VersionOldWMB(Activity context) {
        super(context);
    }

    @Override
    public void docDisplayOrNot(final IWaterMask waterMask) {
        if (waterMaskBean == null) {
            return;
        }
        //老数据的业务模式
        if (!TextUtils.isEmpty(value) && waterMaskBean.getInfluence().size() != 0) {
            if (waterMaskBean.getInfluence().contains(curRoutePath)) {
                if ("1".equals(waterMaskBean.getWatermarkState())) {
                    if ("2".equals(waterMaskBean.getWatermarkContent())) {
                        //区分图片水印
                        waterMask.imgCallBack(maskBitmap, 100 - Float.parseFloat(waterMaskBean.getOpacity()));
                    }else if("1".equals(waterMaskBean.getWatermarkContent())){
                        //区分文本内容的
                        waterMask.textCallBack(waterMaskBean.getWatermarkText(), 100 - Float.parseFloat(waterMaskBean.getOpacity()));
                    }
                }
            }
        }
    }


    @Override
    public void videoDisplayOrNot(final IWaterMask waterMask) {
        if (waterMaskBean == null) {
            return;
        }
        //老水印视频按照旧的业务控制
        if (!TextUtils.isEmpty(value) && waterMaskBean.getInfluence().size() != 0) {
            if (waterMaskBean.getInfluence().contains(curRoutePath)) {
                // Video watermarking is chosen by a substring test on vedioMethod, not by
                // watermarkState. The text case uses getText rather than getWatermarkText.
                if(waterMaskBean.getVedioMethod().contains("watermark")){
                    if ("2".equals(waterMaskBean.getWatermarkContent())) {
                        //墨迹图片水印
                        waterMask.imgCallBack(maskBitmap, 100 - Float.parseFloat(waterMaskBean.getOpacity()));
                    }else if("1".equals(waterMaskBean.getWatermarkContent())){
                        waterMask.textCallBack(waterMaskBean.getText(), 100 - Float.parseFloat(waterMaskBean.getOpacity()));
                    }
                }
                // With custom content enabled but empty, both danmu texts are the default text and
                // both flags are false. With content, both texts become "default-custom", for
                // example "A" and "B" give "A-B", and the flags come from vedioMethod.
                if ("1".equals(waterMaskBean.getEnableCustom())) {
                    if (TextUtils.isEmpty(waterMaskBean.getCustomContent())) {
                        waterMask.danmuCallBack(
                                waterMaskBean.getDefaultText(),
                                waterMaskBean.getDefaultText(),
                                false,
                                false);
                    } else {
                            waterMask.danmuCallBack(
                                    waterMaskBean.getDefaultText() + "-" + waterMaskBean.getCustomContent(),
                                    waterMaskBean.getDefaultText() + "-" + waterMaskBean.getCustomContent(),
                                    waterMaskBean.getVedioMethod().contains("barrage"),
                                    waterMaskBean.getVedioMethod().contains("horse-race-lamp")
                           );
                    }
                } else {
                    waterMask.danmuCallBack(
                            waterMaskBean.getDefaultText(),
                            waterMaskBean.getDefaultText(),
                            waterMaskBean.getVedioMethod().contains("barrage"),
                            waterMaskBean.getVedioMethod().contains("horse-race-lamp")
                    );
                }
            }
        }
    }

    @Override
    public String provideFileUrl() {
        // A URL is returned only for an enabled image watermark, and a relative file is completed
        // against hostUrl.
        if (waterMaskBean != null && "1".equals(waterMaskBean.getWatermarkState())) {
            if ("2".equals(waterMaskBean.getWatermarkContent())) {
                return completeHttp(waterMaskBean.getFile(), hostUrl);
            }
        }
        return "";
    }

    @Override
    public float provideOpacity() {
        if (waterMaskBean == null || TextUtils.isEmpty(waterMaskBean.getOpacity())) {
            return 0;
        }

        // "40" gives (100 - 40) / 100 = 0.6. Empty input returns 0 earlier, but a non-numeric
        // string makes parseFloat throw here.
        return (100 - Float.parseFloat(waterMaskBean.getOpacity())) / 100;
    }

    @Override
    public String provideText() {
        if (waterMaskBean != null && "1".equals(waterMaskBean.getWatermarkState())) {
            if ("1".equals(waterMaskBean.getWatermarkContent())) {
                return waterMaskBean.getWatermarkText();
            }
        }
        return "";
    }

    @Override
    public void init(String value, String hostUrl, Activity context) {
        this.value = value;
        this.hostUrl = hostUrl;
        // Gson.fromJson returns null for empty JSON input. The null checks on waterMaskBean guard
        // that case.
        this.waterMaskBean = new Gson().fromJson(value, WaterMaskBean.class);
        context.runOnUiThread(()->{
            loadBimap();
        });

    }

    /**
     * Reads waterMaskBean and does nothing when it is null; init calls this on the UI thread after parsing.
     */
    public void loadBimap() {
        if (waterMaskBean == null) {
            return;
        }
        // Requests the file whatever the content kind, so a text watermark still triggers a load.
        // An empty path reaches Glide as "".
        loadBimap(waterMaskBean.getFile(),hostUrl,bitmap -> {
            maskBitmap = bitmap;
        });
    }
}
