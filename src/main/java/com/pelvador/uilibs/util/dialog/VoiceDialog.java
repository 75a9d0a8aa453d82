/*
 * Voice prompt dialog with a tip image, cached title and labels, and string-resource fallbacks for
 * empty cache values; it shares its cancel and agree keys with RenderDialog.
 */
package com.pelvador.uilibs.util.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelvador.uilibs.R;
import com.alritec.commonlib.utils.LightCache;

public class VoiceDialog extends BaseInvitedFlowDialog {

    public VoiceDialog( Context context, OptionCallBack optionCallBack) {
        super(context, optionCallBack);

    }

    @Override
    protected String getTitleString() {
        // Only this title key and its fallback differ from RenderDialog's text getters.
        String liveVoiceTip = LightCache.getInstance(mContext).get("zxy.186740");
        if (TextUtils.isEmpty(liveVoiceTip)) {
            liveVoiceTip = mContext.getString(R.string.live_voice_tip);
        }
        return liveVoiceTip;
    }

    @Override
    protected String getCancelString() {
        String cancelStr = LightCache.getInstance(mContext).get("zxy.105052");
        if (TextUtils.isEmpty(cancelStr)) {
            cancelStr = mContext.getString(R.string.pelvador_disagree);
        }
        return cancelStr;
    }

    @Override
    protected String getSureString() {
        // Same cache key and fallback as RenderDialog's agree label, so both dialogs show the same
        // text.
        String liveRenderTip = LightCache.getInstance(mContext).get("zxy.104229");
        if (TextUtils.isEmpty(liveRenderTip)) {
            liveRenderTip = mContext.getString(R.string.pelvador_agree);
        }
        return liveRenderTip;
    }

    @Override
    protected View getContentView() {
        ImageView showImg = new ImageView(mContext);
        showImg.setImageResource(R.mipmap.bg_voice_tip);
        // FIT_XY stretches the tip image to fill the view without keeping its aspect ratio.
        showImg.setScaleType(ImageView.ScaleType.FIT_XY);
        return showImg;
    }


}
