/*
 * Gives app code one shared entry point for registering with Pelvador and starting live watching,
 * playback and pushing. Three of the start methods hand the implementation a factory that builds a
 * SharePopupWindow over the given activity's decor view; startAppWatch passes none. When the
 * implementation is absent, startPcWatch and startAppWatch prefer a cached tip, the other two
 * start methods use only the resource string, and register does nothing.
 */
package com.zxy.studentapp.business.live;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alritec.commonlib.businessbridge.live.LivePelvadorBusinessInter;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ReflectUtils;
import com.alritec.commonlib.utils.ToastUtils;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.share.SharePopupWindow;

/**
 * Singleton around a Pelvador implementation created by reflection; if that fails, launcher stays
 * null and each method returns or toasts.
 */
public class PelvadorMiddleLauncher {
    private LivePelvadorBusinessInter launcher ;
    private PelvadorMiddleLauncher(){
        Object o = ReflectUtils.newInstance( "com.pelvador.uilibs.PelvadorLauncherImpl" );
        if ( null != o ){
            launcher = (LivePelvadorBusinessInter)o ;
        }
    }

    /**
     * Uses the holder-class idiom: the instance, and its reflective lookup, are created on the
     * first call. Class initialization ensures this happens once, even across threads.
     */
    public static  PelvadorMiddleLauncher getInstance(){
        return SINGLETON.launcher;
    }

    private static class SINGLETON{
        private static PelvadorMiddleLauncher launcher =   new PelvadorMiddleLauncher();
    }

    /**
     * Does nothing at all when the implementation is absent, with no toast.
     */
    public void register(Context context ){
        if ( null == launcher ){
            return;
        }
        launcher.register( context ,"",""  );
    }

    public void startPcWatch(Activity context , String pelvadorId ){
        if ( null == launcher ){

            String tip = LightCache.getInstance( context )
                    .get("zxy.202775");
            ToastUtils.showInMainLooper( TextUtils.isEmpty(tip)

                            ? context.getString(R.string.not_support_function):tip

                    , context );
            return;
        }

        launcher.startPcWatch( context , pelvadorId ,
                a -> new SharePopupWindow( a , a.getWindow().getDecorView() ,true)

        );
    }

    public void startWatchPlayBack(Context context , String pelvadorId){
        if ( null == launcher ){

            ToastUtils.showInMainLooper( context.getString(R.string.not_support_function)

                    , context );
            return;
        }

        launcher.startWatchPlayBack( context , pelvadorId ,
                a -> new SharePopupWindow( a , a.getWindow().getDecorView() ,true)

        );
    }

    public void startAppWatch(Context context , String pelvadorId ){
        if ( null == launcher ){
            String tip = LightCache.getInstance( context )
                    .get("zxy.202775");
            ToastUtils.showInMainLooper( TextUtils.isEmpty(tip)
                            ? context.getString(R.string.not_support_function):tip
                    , context );
            return;
        }
        // No share factory is passed here, unlike the other start methods.
        launcher.startAppWatch( context , pelvadorId );
    }

    public void startAppPush(Context context , String pelvadorId ){
        if ( null == launcher ){

            ToastUtils.showInMainLooper( context.getString(R.string.not_support_function)

                    , context );
            return;
        }

        launcher.startAppPush( context , pelvadorId,
                a -> new SharePopupWindow( a , a.getWindow().getDecorView() ,true)

        );
    }

}
