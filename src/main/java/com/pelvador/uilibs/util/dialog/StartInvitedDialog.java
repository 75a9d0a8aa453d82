/*
 * Invitation dialog that shows a logo image between its title and buttons, with each text read
 * from the cache under its own key and replaced by a string resource when empty.
 */
package com.pelvador.uilibs.util.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.pelvador.uilibs.R;
import com.alritec.commonlib.utils.LightCache;

public class StartInvitedDialog extends BaseInvitedFlowDialog {


    public StartInvitedDialog( Context context, OptionCallBack optionCallBack) {
        super(context, optionCallBack);

    }

    @Override
    protected String getTitleString() {
        String string = LightCache.getInstance(mContext).get("zxy.104228");
        if (TextUtils.isEmpty(string)) {
            string = mContext.getString(R.string.pelvador_mic_invited_title);
        }
        return string;
    }

    @Override
    protected String getCancelString() {
        // Uses the same cache key the base dialog reads for its disagree label, adding a resource
        // fallback.
        String disString = LightCache.getInstance(mContext).get("zxy.105041");
        if (TextUtils.isEmpty(disString)) {
            disString = mContext.getString(R.string.pelvador_invited_disagree);
        }
        return disString;
    }

    @Override
    protected String getSureString() {
        String sureString = LightCache.getInstance(mContext).get("zxy.105091");
        if (TextUtils.isEmpty(sureString)) {
            sureString = mContext.getString(R.string.pelvador_invited_agree);
        }
        return sureString;
    }

    @Override
    protected View getContentView() {
        // A new ImageView is created on each call; FIT_CENTER keeps the logo's aspect ratio inside
        // the wrapper.
        ImageView showImg = new ImageView(mContext);
        showImg.setImageResource(R.mipmap.bg_invited_logo);
        showImg.setScaleType(ImageView.ScaleType.FIT_CENTER);
        return showImg;
    }


}
