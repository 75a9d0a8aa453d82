/*
 * Keeps at most one dynamically registered receiver for each action string in one shared map,
 * wrapping the caller's callback in a new receiver each time. register replaces any receiver
 * already held for the same action. unregister and unregisterAll remove receivers. The send
 * methods post broadcasts with fixed actions and extras, which a receiver registered here for the
 * same action can pick up.
 */
package com.alritec.commonlib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.HashMap;
import java.util.Set;

/**
 * 广播管理类
 */
public class BroadcastReciverManager {


    private HashMap<String,BroadcastReceiver> reciverMap=new HashMap<>();

    private static class Holder{
        private static final BroadcastReciverManager reciverManager=new BroadcastReciverManager();
    }

    private BroadcastReciverManager(){

    }

    public static BroadcastReciverManager getInstance(){
        return BroadcastReciverManager.Holder.reciverManager;
    }

    public void register(String action, Context context, final RecieverCallBack callBack){
        BroadcastReceiver receiver=new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                callBack.onReceive(context,intent);
            }
        };
        // Registering the same action again first unregisters the old receiver, so the callback
        // fires once per broadcast. Failures are printed and then ignored.
        BroadcastReceiver old=reciverMap.remove(action);
        if(old!=null){
            try{
                context.unregisterReceiver(old);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        IntentFilter filter=new IntentFilter();
        filter.addAction(action);
        // From API 26 the flags overload is called with RECEIVER_NOT_EXPORTED. Older versions use
        // the two-argument call.
        if (android.os.Build.VERSION.SDK_INT >= 26) context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        else context.registerReceiver(receiver,filter);
        reciverMap.put(action,receiver);
    }

    public void unregister(Context context, String action){
        BroadcastReceiver receiver=reciverMap.get(action);
        if(receiver!=null){
            // Unlike register, this call is not wrapped in a try block. If unregisterReceiver
            // throws, the map entry stays.
            context.unregisterReceiver(receiver);
        }
        reciverMap.remove(action);
    }

    /**
     * 取消所有注册的广播事件
     * @param context
     */
    public void unregisterAll(Context context) {
        Set<String> set = reciverMap.keySet();
        for (String key : set) {
            BroadcastReceiver receiver=reciverMap.get(key);
            if(receiver != null){
                try{
                    context.unregisterReceiver(receiver);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }
        // The map is cleared after the loop, because removing entries while iterating keySet would
        // throw ConcurrentModificationException.
        reciverMap.clear();
    }
    public interface RecieverCallBack{
        void onReceive(Context context, Intent intent);
    }


    /**
     * 发送js事件
     * @param function
     * @param message
     */
    public void sendJsBroadcase(Context context, String function, String message){
        // The function name and message go in the "js_func" and "js_msg" extras, with the action
        // "com.js.callback".
        Intent intent = new Intent();
        intent.putExtra("js_func", function);
        intent.putExtra("js_msg", message);
        intent.setAction("com.js.callback");
        context.sendBroadcast(intent);
    }



    public void sendQnPlayer(Context context, boolean isPlay){
        Intent intent = new Intent();
        // The boolean goes in the "qnrtc" extra, with the action "com.qnrtc.publish".
        intent.putExtra("qnrtc", isPlay);
        intent.setAction("com.qnrtc.publish");
        context.sendBroadcast(intent);
    }
}
