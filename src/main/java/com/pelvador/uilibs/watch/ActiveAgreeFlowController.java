package com.pelvador.uilibs.watch;

import android.content.Context;

import com.pelvador.uilibs.util.dialog.BaseInvitedFlowDialog;
import com.pelvador.uilibs.util.dialog.RenderDialog;
import com.pelvador.uilibs.util.dialog.StartInvitedDialog;
import com.pelvador.uilibs.util.dialog.VoiceDialog;
import com.pelvador.vhallrtc.client.VHRenderView;

/**
 * The co-host invitation: invited() asks whether to join (StartInvitedDialog); the answer goes to
 * reply(), a timeout counts as no. Once the session is ready, preview() shows the camera
 * (RenderDialog) and then asks for the microphone (VoiceDialog); the two answers, a timeout
 * counting as no, go to agreed() as an AgreeBean.
 */
public class ActiveAgreeFlowController {
    private final Context context;
    private final FlowCallBack callBack;

    public ActiveAgreeFlowController(Context context, FlowCallBack callBack) {
        this.context = context;
        this.callBack = callBack;
    }

    public void invited() {
        new StartInvitedDialog(context, answer(callBack::reply));
    }

    public void preview(VHRenderView localView) {
        AgreeBean bean = new AgreeBean();
        new RenderDialog(context, localView, answer(video -> {
            bean.agreeVideo = video;
            new VoiceDialog(context, answer(voice -> {
                bean.agreeVoice = voice;
                callBack.agreed(bean);
            }));
        }));
    }

    private interface Answer {
        void answer(boolean yes);
    }

    private static BaseInvitedFlowDialog.OptionCallBack answer(Answer answer) {
        return new BaseInvitedFlowDialog.OptionCallBack() {
            @Override
            public void option(boolean isAgree) {
                answer.answer(isAgree);
            }

            @Override
            public void timeout() {
                answer.answer(false);
            }
        };
    }

    public interface FlowCallBack {
        void reply(boolean agree);

        void agreed(AgreeBean agreeBean);
    }

    public static class AgreeBean {
        public boolean agreeVideo;
        public boolean agreeVoice;
    }
}
