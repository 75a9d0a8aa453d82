/*
 * Base for OkHttpImpl request runners; it keeps the Context needed to broadcast HTTP status errors
 * to the JS side.
 */
package com.alritec.commonlib.http;

import android.content.Context;

import com.alritec.commonlib.utils.BroadcastReciverManager;

public abstract class BaseOkHttpImpl implements OkHttpImpl {

    private Context mContext;

    public BaseOkHttpImpl(Context context){
        this.mContext = context;
    }

    /**
     * Only 401 has an effect; it is sent as the string "401" under "nativeHttpFaildCallBack", and
     * every other code is ignored.
     */
    public void errorCallback(int code){
        switch (code){
            case 401:
                BroadcastReciverManager.getInstance().sendJsBroadcase(mContext, "nativeHttpFaildCallBack", ""+code);
                break;
        }
    }

}
