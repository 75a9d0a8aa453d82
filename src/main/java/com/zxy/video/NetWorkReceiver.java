/*
 * Watches connectivity broadcasts and pauses or resumes the player when the network type changes,
 * for online videos only. registe and unregiste attach and detach this receiver on the stored
 * context. On each broadcast, mobile data pauses playback and shows the Wi-Fi tip, and Wi-Fi
 * resumes playback and hides the tip. Both happen only once the player reports its view as
 * initialized.
 */
package com.zxy.video;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/*
 * 网络监听
 */
public class NetWorkReceiver extends BroadcastReceiver {

    private Context mContext;

    /**
     * Keeps registration to at most once and lets unregiste call the context only while
     * registered; Android throws if an unregistered receiver is unregistered.
     */
    private boolean isRegistered;

    private ZXYVideoPlayer zxyVideoPlayer;

    public NetWorkReceiver(ZXYVideoPlayer zxyVideoPlayer,Context context) {
        super();
        this.zxyVideoPlayer=zxyVideoPlayer;
        mContext=context;
    }

    /**
     * 注册
     */
    public void registe() {
        if (!isRegistered){
            isRegistered=true;
            IntentFilter filter = new IntentFilter();
            filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            mContext.registerReceiver(this, filter);
        }

    }

    /**
     * 解除
     */
    public void unregiste() {
        if (isRegistered){
            isRegistered=false;
            mContext.unregisterReceiver(this);
        }

    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo gprs = manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi = manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (intent.getAction()==null)return;
        if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            // A null current URL does not return here, so it gets the same handling as an online
            // video.
            if (zxyVideoPlayer.getVideoInitBean().getVideoCurrentUrl()!=null&&!zxyVideoPlayer.getVideoInitBean().getVideoCurrentUrl().startsWith("http"))return;//不是线上视频 不给提示
            boolean getvideoConviewIsInit = zxyVideoPlayer.getvideoConviewIsInit();
            if (gprs!=null &&gprs.isConnected()&&getvideoConviewIsInit) {//移动网络数据
                zxyVideoPlayer.stateMachine(Constants.PAUSE_STATE);
                zxyVideoPlayer.getVideoView().wifiTipDisplay(true);
            }
            // This is checked after mobile data, so when both report connected the player ends in
            // PLAY_STATE with the tip hidden.
            if (wifi!=null&&wifi.isConnected()&&getvideoConviewIsInit) {//wifi连接上
                zxyVideoPlayer.stateMachine(Constants.PLAY_STATE);
                zxyVideoPlayer.getVideoView().wifiTipDisplay(false);
            }

        }
    }
}
