/*
 * The constructor registers the presenter with both views. start() builds the WatchLive with three
 * callback objects, and playback begins only after initWatch has loaded the webinar info.
 * Co-hosting runs as a chain: an invitation event opens the flow, reply() sends the answer, and an
 * accepted reply creates an ActiveController. When that session is ready it triggers the preview,
 * and the answers reach agreed(), which starts the session, stops the live stream and shows the
 * co-host bar. Leaving goes through activeExited, which restarts the live stream. watchLive stays
 * null until start(), so the action methods need start to have run first.
 */
package com.pelvador.uilibs.watch;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.widget.EditText;

import com.alritec.commonlib.utils.ToastUtils;
import com.pelvador.business.ChatServer;
import com.pelvador.business.MessageServer;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.WatchLive;
import com.pelvador.business.data.RequestCallback;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.business.data.source.WebinarInfoDataSource;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.player.stream.play.impl.VHVideoPlayerView;
import com.pelvador.uilibs.R;
import com.pelvador.uilibs.WatchParam;
import com.pelvador.uilibs.bean.PelvadorDetailInfo;
import com.pelvador.uilibs.chat.ChatContract;
import com.pelvador.uilibs.chat.MessageChatData;
import com.pelvador.uilibs.util.PelvadorUtil;
import com.pelvador.vhss.data.ScrollInfoData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Drives a live webinar: binds a WatchLive to the room (PelvadorSDK.initWatch) and plays it, turns
 * player states into the play button, renditions into the resolution choice, chat into danmaku and
 * questions into the question list, and runs the co-host invitation through
 * ActiveAgreeFlowController and ActiveController.
 */
public class WatchLivePresenter extends PlayerAreaPresenter implements ChatContract.ChatPresenter,
        ActiveAgreeFlowController.FlowCallBack {
    /**
     * The question fragment; it receives both chat and question updates.
     */
    private final ChatContract.ChatView chatView;
    private final ActiveAgreeFlowController agreeFlow;
    /**
     * Null until start(); onPause and onDestroy guard against that.
     */
    private WatchLive watchLive;
    /**
     * Null until initWatch succeeds; the resolution map and chat notifications read it.
     */
    private WebinarInfo webinarInfo;
    /**
     * Set only from an accepted invitation until the session is left; message events not handled
     * below are forwarded to it.
     */
    private ActiveController activeController;
    /**
     * Whether the user's hand is raised; it flips only after the server confirms.
     */
    private boolean handUp;

    public WatchLivePresenter(Activity activity, WatchLiveFragment liveView, ChatContract.ChatView chatView, WatchParam param) {
        super(activity, liveView, param);
        this.chatView = chatView;
        agreeFlow = new ActiveAgreeFlowController(activity, this);
        liveView.setPresenter(this);
        chatView.setPresenter(this);
    }

    @Override
    public void start() {
        watchLive = new WatchLive.Builder().context(activity)
                .videoContainer(liveView.getWatchLayout(), new VHVideoPlayerView(activity))
                .listener(playerListener).messageCallback(messageCallback).chatCallback(chatCallback).build();
        // The loading indicator stays up until the first player state change or player error.
        liveView.showLoading(true);
        PelvadorSDK.initWatch(param.watchId, watchLive, new WebinarInfoDataSource.LoadWebinarInfoCallback() {
            @Override
            public void onWebinarInfoLoaded(String jsonStr, WebinarInfo info) {
                webinarInfo = info;
                // Published on PelvadorUtil so other classes can read the current join id.
                PelvadorUtil.joinId = info.join_id;
                watchLive.start();
                liveView.setScrollInfo(scrollInfo(param.pelvadorDetailInfo));
                // Runs only now because getAnswerList needs watchLive, which is set by this point.
                getAnswerList();
            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                liveView.showLiveRoomError();
                ToastUtils.showInMainLooper(errorMsg, activity);
            }
        });
    }

    /** The marquee the course configures, or null when it has none. */
    private static ScrollInfoData scrollInfo(PelvadorDetailInfo info) {
        PelvadorDetailInfo.PelvadorExtendInfoBean extend = info == null ? null : info.getPelvadorExtendInfo();
        // A course without extended info, with scrolling turned off or with empty text gets no
        // marquee.
        if (extend == null || extend.getScrollingOpen() != 1 || TextUtils.isEmpty(extend.getText())) return null;
        ScrollInfoData data = new ScrollInfoData();
        data.text = extend.getText();
        data.color = extend.getColor();
        data.size = extend.getSize();
        data.speed = extend.getSpeed();
        data.interval = extend.getInterval();
        // An alpha of 0 or less becomes 100, which MarqueeView turns into full opacity (100 / 100f
        // = 1).
        data.alpha = extend.getAlpha() > 0 ? extend.getAlpha() : 100;
        return data;
    }

    private final VHPlayerListener playerListener = new VHPlayerListener() {
        @Override
        public void onStateChanged(Constants.State state) {
            // Any state change ends loading; only START shows the playing picture.
            liveView.showLoading(false);
            liveView.setPlayPicture(state == Constants.State.START);
        }

        @Override
        public void onEvent(int code, String msg) {
            // Event code -261 builds the resolution map, but only once webinarInfo is loaded. The
            // same key is always 1, and the other keys take each rendition's valid value.
            if (code == -261 && webinarInfo != null) {
                HashMap<String, Integer> map = new HashMap<>();
                map.put("same", 1);
                map.put("A", webinarInfo.A.valid);
                map.put("SD", webinarInfo.SD.valid);
                map.put("HD", webinarInfo.HD.valid);
                map.put("UHD", webinarInfo.UHD.valid);
                liveView.showRadioButton(map);
            }
        }

        @Override
        public void onError(int code, int extra, String msg) {
            liveView.showLoading(false);
            liveView.setPlayPicture(false);
            ToastUtils.showInMainLooper(msg, activity);
        }
    };

    private final MessageServer.Callback messageCallback = new MessageServer.Callback() {
        @Override
        public void onEvent(MessageServer.MsgInfo msgInfo) {
            // An invitation starts the agreement flow; events 3, 4 and 34 go to the chat view;
            // anything else reaches the co-host controller during a session and is dropped
            // otherwise.
            if (msgInfo.event == MessageServer.EVENT_INVITED) {
                agreeFlow.invited();
            } else if (msgInfo.event == 3 || msgInfo.event == 4 || msgInfo.event == 34) {
                chatView.notifyMsg(msgInfo, webinarInfo);
            } else if (activeController != null) {
                activeController.onEvent(msgInfo);
            }
        }

        @Override
        public void onMsgServerConnected() {
        }

        @Override
        public void onMsgServerClosed() {
        }
    };

    private final ChatServer.Callback chatCallback = new ChatServer.Callback() {
        @Override
        public void onChatServerConnected() {
            liveView.hideNetError();
        }

        @Override
        public void onChatServerClosed() {
        }

        @Override
        public void onConnectFailed() {
            liveView.showNetError();
        }

        @Override
        public void onChatMessageReceived(ChatServer.ChatInfo chatInfo) {
            // Question messages go only to the question list, with no danmaku and no chat entry.
            if (chatInfo.questionData != null) {
                chatView.notifyDataChangedQe(chatInfo);
                return;
            }
            liveView.addDanmu(chatInfo.content);
            MessageChatData data = new MessageChatData();
            data.nickName = chatInfo.nick_name;
            data.avatar = chatInfo.avatar;
            data.content = chatInfo.content;
            data.time = chatInfo.time;
            chatView.notifyDataChangedChat(data);
        }
    };

    @Override
    public void onWatchBtnClick() {
        // Toggles playback; this needs start() to have built watchLive.
        if (watchLive.isPlaying()) {
            watchLive.stop();
        } else {
            watchLive.start();
        }
    }

    @Override
    protected void applyScaleType(int scaleType) {
        watchLive.setScaleType(scaleType);
    }

    @Override
    public void onMobileSwitchRes(String dpi) {
        watchLive.setDefinition(dpi);
    }

    @Override
    public void onPause() {
        if (watchLive != null) watchLive.stop();
    }

    @Override
    public void onDestroy() {
        // The co-host session is released before the player is destroyed.
        if (activeController != null) activeController.release();
        if (watchLive != null) watchLive.destroy();
    }

    @Override
    public void getAnswerList() {
        // Of the chat record, only entries carrying question data are kept and passed to the
        // question list.
        watchLive.acquireChatRecord(true, new ChatServer.ChatRecordCallback() {
            @Override
            public void onDataLoaded(List<ChatServer.ChatInfo> list) {
                List<ChatServer.ChatInfo> questions = new ArrayList<>();
                for (ChatServer.ChatInfo info : list) {
                    if (info.questionData != null) questions.add(info);
                }
                chatView.notifyDataChangedQe(0, questions);
            }

            @Override
            public void onFailed(int errorCode, String errorMsg) {
                chatView.showToast(errorMsg);
            }
        });
    }

    @Override
    public void showChatView(boolean chat, Object to, int maxLength) {
        EditText input = new EditText(activity);
        new AlertDialog.Builder(activity).setView(input)
                .setPositiveButton(R.string.pelvador_send, (dialog, which) -> {
                    String text = input.getText().toString();
                    if (TextUtils.isEmpty(text.trim())) return;
                    if (chat) {
                        watchLive.sendChat(text, toastOnError());
                    } else {
                        chatView.performSend(text, 0);
                    }
                }).show();
    }

    @Override
    public void handUp() {
        // Sends 1 to raise the hand and 0 to lower it, based on the current state.
        watchLive.onRaiseHand(PelvadorSDK.getUserId(), handUp ? 0 : 1, new RequestCallback() {
            @Override
            public void onSuccess() {
                handUp = !handUp;
                chatView.handUpCallBack(handUp);
            }

            @Override
            public void onError(int code, String msg) {
                chatView.showToast(msg);
            }
        });
    }

    @Override
    public void sendQuestion(String question) {
        watchLive.sendQuestion(question, toastOnError());
    }

    private RequestCallback toastOnError() {
        return new RequestCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String msg) {
                chatView.showToast(msg);
            }
        };
    }

    @Override
    public void reply(boolean agree) {
        // Acceptance is sent as 1 and refusal as 2; the session is set up only after the server
        // accepts the reply.
        watchLive.replyInvitation(PelvadorSDK.getUserId(), agree ? 1 : 2, new RequestCallback() {
            @Override
            public void onSuccess() {
                if (!agree) return;
                activeController = new ActiveController(activity);
                // agreeFlow::preview is the ready callback, so the camera and microphone questions
                // are asked only once the session can show the local view, and their answers come
                // back through agreed().
                activeController.init(param.watchId, param.loginThirdId, param.loginName, param.key, liveView, agreeFlow::preview);
            }

            @Override
            public void onError(int code, String msg) {
                chatView.showToast(msg);
            }
        });
    }

    @Override
    public void agreed(ActiveAgreeFlowController.AgreeBean agreeBean) {
        // The local copy keeps the start callback working on this controller even if the field is
        // cleared by leaving.
        ActiveController controller = activeController;
        controller.initStreamRule(agreeBean.agreeVideo, agreeBean.agreeVoice);
        controller.setExitSwitchCallback(this::activeExited);
        // Once the session has started, the live stream stops and the local camera view joins the
        // room, and then the co-host buttons appear.
        controller.start(published -> {
            watchLive.stop();
            controller.addRoomLocalView();
            ((WatchActivity) activity).showActiveBar(controller);
        }, agreeBean);
    }

    /** Leaves the co-host session the user is in. */
    public void exitActive() {
        // Does nothing when the user is not in a session.
        if (activeController != null) activeController.exitInvite(this::activeExited);
    }

    /**
     * Whatever exited says, the controller is dropped, the bar is hidden and the live stream
     * restarts.
     */
    private void activeExited(boolean exited) {
        activeController = null;
        ((WatchActivity) activity).showActiveBar(null);
        watchLive.start();
    }

    /**
     * Width and height handed to LiveView.reSizeVideoView.
     */
    public static class VideoSizeBean {
        private final int width;
        private final int height;

        public VideoSizeBean(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
