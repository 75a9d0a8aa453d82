/*
 * Handles the error code returned from a push. Code "512511" either asks the user to confirm
 * through a centered tip popup or goes straight to the callback, and every other code is shown as
 * a toast. The mode and activity passed to the constructor decide which path that code takes and
 * which activity hosts the popup.
 */
package com.pelvador.uilibs.errorcode;

import android.app.Activity;
import android.text.TextUtils;

import com.pelvador.uilibs.R;
import com.pelvador.uilibs.bean.PelvadorDetailInfo;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ToastUtils;
import com.alritec.commonlib.view.BaseCenterTipPop;

public class PelvadorPushErrorCodeBusiness implements PelvadorErrorCodeBusinessInter {

    private Activity activity;
    private int mode;
    private PelvadorDetailInfo pelvadorDetailInfo;

    public PelvadorPushErrorCodeBusiness(int mode, Activity activity, PelvadorDetailInfo pelvadorDetailInfo) {
        this.activity = activity;
        this.mode = mode;
        this.pelvadorDetailInfo = pelvadorDetailInfo;
    }

    @Override
    public void processErrorCode(String code, ErrorCodeCallBack errorCodeCallBack) {
switch (code){
    //此码单独处理，其他错误码都弹吐司
    case "512511":
        // Only mode 3 shows the popup; any other mode calls the callback at once without asking.
        if (mode == 3) {
            String backText = LightCache.getInstance(activity).get("zxy.186630");
            String tipText = LightCache.getInstance(activity).get("zxy.202805");
            String jumpText = LightCache.getInstance(activity).get("zxy.202806");
            // Each of the three popup texts is read from LightCache by key and falls back to a
            // bundled string resource when the cached value is null or empty; the array order is
            // tip, back, jump.
            new BaseCenterTipPop(activity, new String[]{TextUtils.isEmpty(tipText)?activity.getString(R.string.pelvador_pushed_tip):tipText, TextUtils.isEmpty(backText)?activity.getString(R.string.pelvador_push_back):backText, TextUtils.isEmpty(jumpText)?activity.getString(R.string.pelvador_push_jump):jumpText}, action -> {
                // Only the "confirm" action reaches the callback; any other action leaves it
                // uncalled.
                if ("confirm".equals(action)) errorCodeCallBack.callback();
            });
        } else
            errorCodeCallBack.callback();
        break;
    default:
        // The raw code string itself is the toast text.
        ToastUtils.showInMainLooper(code,activity);
        break;
}
    }


}
