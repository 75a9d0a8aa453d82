/*
 * Dialog that asks the user to agree to a render view, with title and button labels read from the
 * cache and replaced by string resources when the cached value is empty.
 */
package com.pelvador.uilibs.util.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.pelvador.uilibs.R;
import com.alritec.commonlib.utils.LightCache;

public class RenderDialog extends BaseInvitedFlowDialog {
    private Context context;

    /**
     * The render view is added after the base constructor has already shown the dialog, because
     * getContentView returns null and so adds nothing during init; the -1 sizes make it fill the
     * wrapper.
     */
    public RenderDialog(Context context, View render, OptionCallBack optionCallBack) {
        super(context, optionCallBack);
        render.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
        addContentView(render);
    }

    @Override
    protected String getTitleString() {
        // Each getter reads the cache at call time, so a missing or empty entry falls back to the
        // resource.
        String liveRenderTip = LightCache.getInstance(mContext).get("zxy.186739");
        if (TextUtils.isEmpty(liveRenderTip)) {
            liveRenderTip = mContext.getString(R.string.live_render_tip);
        }
        return liveRenderTip;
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
        String liveRenderTip = LightCache.getInstance(mContext).get("zxy.104229");
        if (TextUtils.isEmpty(liveRenderTip)) {
            liveRenderTip = mContext.getString(R.string.pelvador_agree);
        }
        return liveRenderTip;
    }

    @Override
    protected View getContentView() {
        return null;
    }

}
