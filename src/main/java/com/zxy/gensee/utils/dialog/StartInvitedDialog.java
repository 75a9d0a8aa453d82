package com.zxy.gensee.utils.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.alritec.commonlib.utils.LightCache;
import com.zxy.gensee.R;

/**
 * 同意或不同意邀请上台的弹框
 */
public class StartInvitedDialog extends BaseInvitedFlowDialog {

    private String mMedia;

    /**
     * @param context
     * @param media
     * @param optionCallBack 用户选择的回调
     */
    public StartInvitedDialog(Context context, String media, OptionCallBack optionCallBack) {
        super(context, optionCallBack);
        this.mMedia = media;
        // The base constructor set the title before mMedia was assigned here. The title is set
        // again now that it holds a value.
        agreeTitle.setText(getTitleString());
    }

    @Override
    protected String getTitleString() {
        // If the cached template is non-empty, its "{1}" is replaced by the media name. Otherwise
        // the string resource is formatted with it.
        String inviteShow = LightCache.getInstance(mContext).get("zxy.202744");
        if(!TextUtils.isEmpty(inviteShow)) {
            return inviteShow.replace("{1}", mMedia == null ? "" : mMedia);
        }
        return String.format(mContext.getString(R.string.alert_dialog_show_invite), mMedia);
    }

    @Override
    protected String getCancelString() {
        String disagreeString = LightCache.getInstance(mContext).get("zxy.105041");
        return TextUtils.isEmpty(disagreeString)?mContext.getString(R.string.gensee_invited_disagree):disagreeString;
    }

    @Override
    protected String getSureString() {
        // This reads a different key from the agree label applied in init. Because this getter
        // runs after that label is set, its value is the one shown.
        String agreeString = LightCache.getInstance(mContext).get("zxy.105091");
        return  TextUtils.isEmpty(agreeString)?mContext.getString(R.string.gensee_invited_agree):agreeString;
    }
}
