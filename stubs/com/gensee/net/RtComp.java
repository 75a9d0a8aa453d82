// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.net;

import android.content.Context;
import android.text.TextUtils;

import com.gensee.entity.InitParam;
import com.gensee.room.LocalRoom;

import org.json.JSONException;
import org.json.JSONObject;

/** Looks up the room an InitParam names and answers the parameter RtSimpleImpl.joinWithParam takes. */
public class RtComp {
    public static final int ERR_PARAM = -1;

    private final Context context;
    private Callback callback;

    public RtComp(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Answers onInited(rtParam), or onErr(ERR_PARAM) when the param names no site or room. */
    public void initWithGensee(InitParam param) {
        String rtParam = null;
        if (!TextUtils.isEmpty(param.getDomain()) && !TextUtils.isEmpty(param.getLiveId())) {
            try {
                rtParam = new JSONObject().put("domain", param.getDomain()).put("liveId", param.getLiveId())
                        .put("nickName", param.getNickName()).put("userId", param.getUserId())
                        .put("serviceType", param.getServiceType()).toString();
            } catch (JSONException ignored) {
            }
        }
        String result = rtParam;
        LocalRoom.post(() -> {
            if (callback == null) return;
            if (result != null) callback.onInited(result);
            else callback.onErr(ERR_PARAM);
        });
    }

    public interface Callback {
        void onInited(String rtParam);

        void onErr(int errCode);
    }
}
