/*
 * Bridges Cordova plugin calls for Gensee live and on-demand features to a business controller
 * that is built at run time by reflection. The controller receives a GenseeMessagerImpl wrapping
 * the same plugin, so it can send messages back to JS. Each action method pulls its parameters out
 * of CordovaArgs by position and forwards them; none of them uses the callback context. When the
 * controller could not be built, user-facing actions show a toast instead, and lifecycle hooks
 * return silently. The controller is set once in the constructor and never replaced, so every null
 * check reflects that single outcome.
 */
package com.zxy.studentapp.business.live;

import android.content.res.Configuration;
import android.text.TextUtils;

import com.veldetra.utils.LivePlugin;
import com.alritec.commonlib.businessbridge.live.LiveGenseeBusinessInter;
import com.alritec.commonlib.businessbridge.live.LiveGenseeMessagerInter;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.ReflectUtils;
import com.alritec.commonlib.utils.ToastUtils;
import com.zxy.studentapp.R;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaArgs;
import org.apache.cordova.CordovaInterface;
import org.apache.cordova.CordovaWebView;

public class GenseeMiddleBusiness implements LiveConInter {

    /**
     * Stays null when the reflective construction yields nothing; every method checks it before
     * delegating.
     */
    private LiveGenseeBusinessInter genseeBusinessController;
    /**
     * Created once and handed to the controller, so the controller and this class message through
     * the same plugin.
     */
    private LiveGenseeMessagerInter liveMessager ;
    private LivePlugin mBasePlugin ;

    public GenseeMiddleBusiness(  LivePlugin plugin ) {
        this.mBasePlugin = plugin ;
        // Built before the reflective call because it is the only constructor argument the
        // controller is given.
        liveMessager = new GenseeMessagerImpl( plugin ) ;
        // Looks up the implementation by class name and calls its constructor that takes one
        // messenger argument. The cast happens only on a non-null result, so a null result leaves
        // the controller null.
        Object o = ReflectUtils.newInstanceWithConstructor("com.zxy.gensee.business.live.GenseeBusinessImpl"
                ,new Class[]{ LiveGenseeMessagerInter.class},new Object[]{liveMessager});
        if (o != null) {
            genseeBusinessController = (LiveGenseeBusinessInter) o;
        }
    }

    /**
     * Unlike the other methods, this takes the activity from the cordova argument passed in, not
     * from the stored plugin.
     */
    public void initialize(final CordovaInterface cordova, CordovaWebView webView) {
        if ( null == genseeBusinessController ){
            // A non-empty cached string under this key replaces the default not_support_function
            // text; an empty or null value falls back to the resource.
            String tip = LightCache.getInstance( mBasePlugin.cordova.getActivity())
                    .get("zxy.202775");
            ToastUtils.showInMainLooper( TextUtils.isEmpty(tip)
                            ? mBasePlugin.cordova.getActivity().getString(R.string.not_support_function):tip
                    , mBasePlugin.cordova.getActivity());
            return ;
        }
        genseeBusinessController.initialize( cordova.getActivity() );
    }

    /**
     * Reads positions 1 and 2 of the arguments; position 0 is not read. A missing position comes
     * through as the optString default instead of failing.
     */
    public void vod(final CordovaArgs args, final CallbackContext callbackContext) {
        if ( null == genseeBusinessController ){
            String tip = LightCache.getInstance( mBasePlugin.cordova.getActivity())
                    .get("zxy.202775");
            ToastUtils.showInMainLooper( TextUtils.isEmpty(tip)
                            ? mBasePlugin.cordova.getActivity().getString(R.string.not_support_function):tip
                    , mBasePlugin.cordova.getActivity());
            return ;
        }
        genseeBusinessController.vod(
                mBasePlugin.cordova.getActivity(),
                args.optString(1),
                args.optString(2) );
    }

    @Override
    public void toast(CordovaArgs args, CallbackContext callbackContext) {
        if ( null == genseeBusinessController ){
            ToastUtils.showInMainLooper( mBasePlugin.cordova.getActivity().getString(R.string.not_support_function)
                    , mBasePlugin.cordova.getActivity());
            return ;
        }
        genseeBusinessController.toast( args.optString(0) );
    }

    /**
     * Forwards the boolean at position 0; optBoolean yields false when it is absent.
     */
    public void hideDoc(final CordovaArgs args, final CallbackContext callbackContext) {
        if ( null == genseeBusinessController ){
            String tip = LightCache.getInstance( mBasePlugin.cordova.getActivity())
                    .get("zxy.202775");
            ToastUtils.showInMainLooper( TextUtils.isEmpty(tip)
                            ? mBasePlugin.cordova.getActivity().getString(R.string.not_support_function):tip
                    , mBasePlugin.cordova.getActivity());
            return ;
        }
        genseeBusinessController.hideDoc( args.optBoolean(0) );
    }

    @Override
    public void leaveLive(CordovaArgs args, CallbackContext callbackContext) {
        if ( null == genseeBusinessController ){
            ToastUtils.showInMainLooper( mBasePlugin.cordova.getActivity().getString( R.string.not_support_function )
                            , mBasePlugin.cordova.getActivity());
            return ;
        }
        genseeBusinessController.leaveLive();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Lifecycle hooks return without any toast when the controller is absent.
        if ( null == genseeBusinessController ){
            return ;
        }
        genseeBusinessController.onConfigurationChanged( newConfig );
    }

    public void onDestroy() {
        if ( null == genseeBusinessController ){
            return ;
        }
        genseeBusinessController.onDestroy();
    }

    public void onPause(boolean multitasking) {
        if ( null == genseeBusinessController ){
            return ;
        }
        genseeBusinessController.onPause( multitasking );
    }

    public void onResume(boolean multitasking) {
        if ( null == genseeBusinessController ){
            return ;
        }
        genseeBusinessController.onResume( multitasking );
    }

    @Override
    public void startLive(CordovaArgs args, CallbackContext callbackContext) {
        if ( null == genseeBusinessController ){
            String tip = LightCache.getInstance( mBasePlugin.cordova.getActivity())
                    .get("zxy.202775");
            ToastUtils.showInMainLooper( TextUtils.isEmpty(tip)
                            ? mBasePlugin.cordova.getActivity().getString(R.string.not_support_function):tip
                    , mBasePlugin.cordova.getActivity());
            return ;
        }
        genseeBusinessController.startLive( args.toString() );
    }

    @Override
    public void chatLive(CordovaArgs args, CallbackContext callbackContext) {
        if ( null == genseeBusinessController ){
            ToastUtils.showInMainLooper( mBasePlugin.cordova.getActivity().getString(R.string.not_support_function)
                    , mBasePlugin.cordova.getActivity());
            return ;
        }
        // Positions 0 and 1 are forwarded as two strings, in that order.
        genseeBusinessController.chatLive( args.optString(0) ,args.optString(1) );
    }

    @Override
    public void qaLive(CordovaArgs args, CallbackContext callbackContext) {
        if ( null == genseeBusinessController ){
            String tip = LightCache.getInstance( mBasePlugin.cordova.getActivity())
                    .get("zxy.202775");
            ToastUtils.showInMainLooper( TextUtils.isEmpty(tip)
                            ? mBasePlugin.cordova.getActivity().getString(R.string.not_support_function):tip
                    , mBasePlugin.cordova.getActivity());
            return ;
        }
        // Only position 0 is forwarded.
        genseeBusinessController.qaLive( args.optString(0) );
    }

    @Override
    public void getCollect(CordovaArgs args, CallbackContext callbackContext) {
        if ( null == genseeBusinessController ){
            ToastUtils.showInMainLooper( mBasePlugin.cordova.getActivity().getString(R.string.not_support_function)
                    , mBasePlugin.cordova.getActivity());
            return ;
        }
        // Forwards the boolean at position 0, which is false when absent.
        genseeBusinessController.getCollect( args.optBoolean(0) );
    }
}
