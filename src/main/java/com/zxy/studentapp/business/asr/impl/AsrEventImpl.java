/*
 * Listener for the Baidu recognition engine. Only "asr.partial" events are acted on, and every
 * other event name falls through its empty branch. Each "asr.partial" payload is parsed with Gson
 * into AsrResultBean. The first entry of origin_result.result.word is then forwarded to the
 * AsrManager as a final or partial result, chosen by result_type, and the manager hands it to its
 * callback if one is set.
 */
package com.zxy.studentapp.business.asr.impl;

import com.baidu.speech.EventListener;
import com.alritec.commonlib.utils.GsonInstance;
import com.zxy.studentapp.business.asr.AsrManager;
import com.zxy.studentapp.business.asr.bean.AsrResultBean;

public class AsrEventImpl implements EventListener {
    private static String TAG = "ASREventImpl";
    private AsrManager asrManager;
    private String finalResult = "";

    public AsrEventImpl(AsrManager asrManager) {
        this.asrManager = asrManager;
    }

    @Override
    public void onEvent(String name, String params, byte[] data, int offset, int length) {
        //识别事件回调
        if (name.equals("asr.loaded")) {
            //引擎就绪，可以开始说话。一般在收到此事件后通过UI通知用户可以说话了
        } else if (name.equals("asr.unloaded")) {
            //引擎释放完成。
        } else if (name.equals("asr.ready")) {
            //引擎开始录音 可以开始说话
        } else if (name.equals("asr.begin")) {
            //检测到用户开始说话
        } else if (name.equals("asr.end")) {
            //检测到用户说话结束
        } else if (name.equals("asr.partial")) {
            // 识别结果，包括临时结果和最终结果
            AsrResultBean asrResultBean = GsonInstance.getIntance().fromJson(params, AsrResultBean.class);
            // The same event name carries both kinds of result, so result_type decides the route.
            // A type other than these two is dropped.
            if ("final_result".equals(asrResultBean.getResult_type())) {
                // 最终识别结果
                String result = (String) asrResultBean.getOrigin_result().getResult().getWord().get(0);
                asrManager.onFinalResult(result);
            }
            if ("partial_result".equals(asrResultBean.getResult_type())) {
                // 临时识别结果
                String result = (String) asrResultBean.getOrigin_result().getResult().getWord().get(0);
                // Partial results arrive repeatedly while the user speaks, and each one is
                // forwarded to the manager separately.
                asrManager.onPartialResult(result);

            }
        } else if (name.equals("asr.finish")) {


            //识别结束
        } else if (name.equals("asr.long-speech.finish")) {


        } else if (name.equals("asr.exit")) {
            //识别退出

        } else if (name.equals("asr.volume")) {
            //处于录音状态。参数内包括当前音量值

        } else if (name.equals("asr.audio")) {
            //录音数据回调

        }
    }
}
