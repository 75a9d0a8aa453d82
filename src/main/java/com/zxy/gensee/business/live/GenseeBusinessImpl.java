/*
 * Bridges live-course commands from the script side to Gensee live and playback controllers and
 * reports progress back through PcLiveMessageHandler.sendMsgToJs. initialize must run first,
 * because it creates the PcPlayerView that most other methods dereference. startLive parses a
 * positional JSON array into genssInitBean, then requests the course detail and the lecture flag.
 * Depending on the mobile-publish flag, the detail status and the play terminal, it starts a phone
 * publish, a confirmation dialog, an app viewer or a PC player. The detail it receives is kept in
 * genseeDetailBean, which chatLive, qaLive and vod read afterwards.
 */
package com.zxy.gensee.business.live;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import com.gensee.entity.ChatMsg;
import com.gensee.vod.VodSite;
import com.alritec.commonlib.businessbridge.live.LiveGenseeBusinessInter;
import com.alritec.commonlib.businessbridge.live.LiveGenseeMessagerInter;
import com.alritec.commonlib.utils.GsonInstance;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.view.BaseCenterTipPop;
import com.zxy.gensee.GenseeLive;
import com.zxy.gensee.R;
import com.zxy.gensee.business.live.bean.GenseeDetailBean;
import com.zxy.gensee.business.live.bean.GenssInitBean;
import com.zxy.gensee.business.live.bean.InitParamsProvider;
import com.zxy.gensee.business.live.bean.RxGenseeBean;
import com.zxy.gensee.business.live.controller.PcLiveMessageHandler;
import com.zxy.gensee.business.live.controller.RequestController;
import com.zxy.gensee.business.live.controller.SDKChooser;
import com.zxy.gensee.business.live.impl.PcLiveOptionInter;
import com.zxy.gensee.business.live.impl.VodImpl;
import com.zxy.gensee.business.live.view.PcPlayerView;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.observables.ConnectableObservable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GenseeBusinessImpl implements LiveGenseeBusinessInter {
    /**
     * Set from the combined result in startLivePlanB; its status decides whether chat and
     * questions go to the live or the playback controller.
     */
    private GenseeDetailBean genseeDetailBean;
    /**
     * Replaced on each startLive call and filled by parseInitBean; the combine step also writes
     * the lecture flag into it.
     */
    private GenssInitBean genssInitBean;
    /**
     * Created on the first vod call and reused by later calls.
     */
    private VodImpl gsVodController;
    /**
     * Assigned only in pclive, so it stays null for app viewing and mobile publishing; the
     * lifecycle methods null-check it for that reason.
     */
    private PcLiveOptionInter gsLiveOptionInter;
    private PcPlayerView pcPlayerView;
    /**
     * Set when a mobile publish has started; onResume clears it after reporting, so the status
     * update runs once per publish.
     */
    boolean intoMobilePublish = false;

    private LiveGenseeMessagerInter liveMessager;

    public GenseeBusinessImpl(LiveGenseeMessagerInter liveMessager) {
        this.liveMessager = liveMessager;
    }

    @Override
    public void initialize(Activity mActivity) {
        // VodSite.init runs on every initialize, but the player view is built only once.
        VodSite.init(mActivity, null);
        GenseeLive.initConfiguration(mActivity.getApplicationContext());
        if (pcPlayerView == null) {
            pcPlayerView = new PcPlayerView(mActivity);
            // When called off the UI thread, initView is only posted, so it may not have run yet
            // when initialize returns.
            mActivity.runOnUiThread(() -> pcPlayerView.initView());
            PcLiveMessageHandler.getInstance().setLivePlugin(liveMessager);
        }
    }

    @Override
    public void vod(Activity mActivity, String vodPwd, String vodId) {
        if (gsVodController == null) {
            gsVodController = SDKChooser.getInstance().getVodSdk(mActivity,pcPlayerView);
        }
        // Uses whichever detail and init beans are held at this moment; both are null if startLive
        // has not run.
        gsVodController.initVod(genseeDetailBean, genssInitBean, vodPwd, vodId);
    }

    @Override
    public void toast(String msg) {
        pcPlayerView.toast(msg);
    }

    @Override
    public void hideDoc(boolean off) {
        // Without a live controller, the documents are treated as empty.
        pcPlayerView.optionDoc(off, gsLiveOptionInter != null ? gsLiveOptionInter.isDocsEmpty() : true);
    }

    @Override
    public void leaveLive() {
        //结束直播
        if (gsLiveOptionInter != null) gsLiveOptionInter.onRelease();

        //结束回放
        if (gsVodController != null) gsVodController.releaseVod(pcPlayerView);

        if (pcPlayerView != null) {
            pcPlayerView.hidePlayer();
            pcPlayerView.releaseVod();
        }
        // The playback controller releases using the player view before the view clears its own
        // playback state; code "7" is then sent to the script side.
        PcLiveMessageHandler.getInstance().sendMsgToJs("7", "");
    }

    @Override
    public void startLive(String params) {
        // Selects the SDK in the shared SDKChooser before the layout is resized and any controller
        // is built.
        SDKChooser.getInstance().setSdk(129);
        pcPlayerView.resizeLiveLayoutParams();

        genssInitBean = new GenssInitBean();
        // A malformed params string is only printed, which leaves genssInitBean empty and starts
        // no requests.
        try {
            JSONArray jsonArray = new JSONArray(params);
            parseInitBean(jsonArray);
            startLivePlanB();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void chatLive(String contnet, String toStr) {
        ChatMsg chatMsg = new ChatMsg();
        // The rich-text field gets the text wrapped in a fixed SPAN style, while the content keeps
        // the plain text and toStr becomes the message id.
        chatMsg.setRichText("<SPAN style=\"FONT-SIZE: 10pt; FONT-WEIGHT: normal; FONT-STYLE: normal\">" + contnet + "</SPAN>");
        chatMsg.setId(toStr);
        chatMsg.setContent(contnet);
        // Status 2 sends the full message to the live controller; any other status sends only the
        // plain content through playback.
        if (genseeDetailBean.getStatus() == 2)
            gsLiveOptionInter.chatLive(chatMsg);
        else
            gsVodController.chatMsg(chatMsg.getContent());
    }


    @Override
    public void qaLive(String value) {
        // Questions are sent only for status 2; for any other status they are dropped without
        // notice.
        if (genseeDetailBean.getStatus() == 2)
            gsLiveOptionInter.qaAddLive(value);
    }

    @Override
    public void getCollect(boolean isCollect) {
        pcPlayerView.getCollect(isCollect);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        pcPlayerView.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        // Either controller may be absent, depending on which start path ran, so each is checked
        // separately.
        if (gsLiveOptionInter != null)
            gsLiveOptionInter.onDestroy();
        if (gsVodController != null)
            gsVodController.onDestroy();
    }

    @Override
    public void onPause(boolean isMultitasking) {
        if (gsLiveOptionInter != null)
            gsLiveOptionInter.onPause(isMultitasking);
        if (gsVodController != null)
            gsVodController.onPause(isMultitasking);
    }

    //恢复直播
    @Override
    public void onResume(boolean isMultitasking) {

        if (gsLiveOptionInter != null)
            gsLiveOptionInter.onResume(isMultitasking);
        if (gsVodController != null)
            gsVodController.onResume(isMultitasking);

        // This runs only after appPublish succeeded and set the flag, that is on returning from
        // the publishing screen. Clearing the flag first keeps a later resume from reporting
        // status 0 and sending code "16" again.
        if (intoMobilePublish && genssInitBean.getPutmobileUrl() != null) {
            intoMobilePublish = false;
            new RequestController(genssInitBean, liveMessager.getActivity(), liveMessager)
                    .startUpStatus(0, response -> {

                    });
            PcLiveMessageHandler.getInstance().sendMsgToJs("16", "");
        }
    }


    private void startLivePlanB() {
        // Each observable wraps one callback-based request and emits a single value before
        // completing.
        Observable<GenseeDetailBean> onservable1 = Observable.create((ObservableOnSubscribe<GenseeDetailBean>) emitter ->
                new RequestController(genssInitBean, liveMessager.getActivity(), liveMessager).getDetail(s -> {
                    emitter.onNext(GsonInstance.getIntance().fromJson(s, GenseeDetailBean.class));
                    emitter.onComplete();
                }));
        Observable<Boolean> onservable2 = Observable.create((ObservableOnSubscribe<Boolean>) emitter ->
                new RequestController(genssInitBean, liveMessager.getActivity(), liveMessager)
                        .judgeLecture(islecture -> {
                            // Any reply other than the exact string "true" maps to false.
                            emitter.onNext("true".equals(islecture));
                            emitter.onComplete();
                        }));
        // combineLatest emits once both requests have produced their value, and it writes the
        // lecture flag into the shared genssInitBean. publish() makes the stream connectable, so
        // the five subscribers below share one run of the requests instead of each triggering its
        // own.
        ConnectableObservable<RxGenseeBean> onservable =
                Observable.combineLatest(Observable.just(genssInitBean), onservable1, onservable2,
                        (genssInitBean, genseeDetailBean, aBoolean) -> {
                            genssInitBean.setLecture(aBoolean);
                            return new RxGenseeBean(genssInitBean, genseeDetailBean);
                        }).publish();

        // This subscriber is registered first, so genseeDetailBean is assigned before the branches
        // below run; applive, pclive and appPublish read that field rather than the emitted bean.
        onservable.subscribe(rxGenseeBean -> {
            genseeDetailBean = rxGenseeBean.getGenseeDetailBean();
            PcLiveMessageHandler.getInstance().sendMsgToJs("1", genseeDetailBean);
        });
        // At most one of the four filters matches. Mobile publish with status below 2 starts
        // publishing; mobile publish with status 2 on terminal 1 asks for confirmation; no mobile
        // publish with status 2 on terminal 1 starts the app viewer; terminal 0 with status 2
        // starts the PC player. For example, no mobile publish with status 1 triggers only the
        // detail message.
        onservable.filter(rxGenseeBean -> rxGenseeBean.getGenssInitBean().isMobilePublish()
                && rxGenseeBean.getGenseeDetailBean().getStatus() < 2)
                .subscribe(rxGenseeBean -> appPublish());
        onservable.filter(rxGenseeBean -> rxGenseeBean.getGenssInitBean().isMobilePublish()
                && rxGenseeBean.getGenseeDetailBean().getStatus() == 2 &&
                rxGenseeBean.getGenseeDetailBean().getPlayTerminal() == 1)
                .subscribe(rxGenseeBean -> mobilePublishAction().run());
        onservable.filter(rxGenseeBean -> !rxGenseeBean.getGenssInitBean().isMobilePublish()
                && rxGenseeBean.getGenseeDetailBean().getPlayTerminal() == 1 &&
                rxGenseeBean.getGenseeDetailBean().getStatus() == 2)
                .subscribe(rxGenseeBean -> applive().run());
        onservable.filter(rxGenseeBean -> rxGenseeBean.getGenseeDetailBean().getPlayTerminal() == 0
                && rxGenseeBean.getGenseeDetailBean().getStatus() == 2)
                .subscribe(rxGenseeBean -> pclive().run());
        // Nothing is requested until connect(), and calling it after every subscriber is attached
        // ensures none of them misses the single emission.
        onservable.connect();
    }


    /**
     * Returned as a Runnable so it can run straight from a subscriber or from the dialog's confirm
     * choice.
     */
    private Runnable applive() {
        return () -> {
            //app直播
            PcLiveMessageHandler.getInstance().sendMsgToJs("5", "");
            // Passing false marks viewing rather than publishing, both for the parameters and for
            // isPublish in GenseeLive.startLive.
            liveMessager.getActivity().runOnUiThread(() -> GenseeLive.startLive(liveMessager.getActivity(),
                    new InitParamsProvider().initMobileParams(genssInitBean, genseeDetailBean, false), false));
        };
    }

    private Runnable pclive() {
        return () -> {
            //PC直播
            new Handler(Looper.getMainLooper()).post(() -> {
                //  初始化直播界面
                pcPlayerView.reSizeTopMargin(genssInitBean.getTopscale());
            });
            // The lecture flag set in the combine step is passed to the chooser when the live
            // controller is picked.
            gsLiveOptionInter = SDKChooser.getInstance().getLiveSDK(genssInitBean.isLecture(), liveMessager);
            gsLiveOptionInter.start(genssInitBean, genseeDetailBean, pcPlayerView);
        };
    }

    private Runnable mobilePublishAction() {
        return () -> {
            // Cached texts take precedence over the bundled strings; an empty or missing cache
            // entry falls back to the resource.
            String crowdedText = LightCache.getInstance(liveMessager.getActivity()).get("zxy.186678");
            String cancelText = LightCache.getInstance(liveMessager.getActivity()).get("zxy.105041");
            liveMessager.getActivity().runOnUiThread(() -> new BaseCenterTipPop(liveMessager.getActivity(),
                    new String[]{
                            TextUtils.isEmpty(crowdedText) ? liveMessager.getActivity().getString(R.string.gensee_crowded_tip) :
                                    crowdedText, TextUtils.isEmpty(cancelText) ? liveMessager.getActivity().getString(R.string.gensee_tip_cancel) : cancelText,
                            liveMessager.getActivity().getString(R.string.gensee_tip_confirm)
                    }, s -> {
                // Only the confirm choice starts the app viewer; any other result just sends code
                // "5".
                if ("confirm".equals(s)) {
                    applive().run();
                } else {
                    PcLiveMessageHandler.getInstance().sendMsgToJs("5", "");
                }
            }));
        };
    }

    private void appPublish() {
        RequestController requestController = new RequestController(genssInitBean, liveMessager.getActivity(), liveMessager);
        // Status 1 is reported before the enter request, without waiting for its response.
        requestController.startUpStatus(1, (r) -> {
        });
        requestController.enterUrl(response -> {
            Log.e("appPublish", "(GenseeBusinessImpl.java:296) --->" + response);
            try {
                JSONObject jsonObject = new JSONObject(response);
                // Any errorCode key counts as a failure; two specific codes swap the default
                // message for a cached text, and status 0 is then reported.
                if (jsonObject.has("errorCode")) {
                    int code = jsonObject.optInt("errorCode");
                    String msg = "进入直播请求失败";
                    if (code == 100319 || code == 100323) {
                        msg = LightCache.getInstance(liveMessager.getActivity()).get("zxy.373970610411409408");
                    }
                    PcLiveMessageHandler.getInstance().sendMsgToJs("0", msg);
                    requestController.startUpStatus(0, (r) -> {
                    });
                } else {
                    PcLiveMessageHandler.getInstance().sendMsgToJs("5", "");
                    // The flag is set before the publishing screen opens, so returning to this
                    // activity triggers the status 0 update in onResume.
                    intoMobilePublish = true;
                    liveMessager.getActivity().runOnUiThread(() -> GenseeLive.startLive(liveMessager.getActivity(),
                            new InitParamsProvider().initMobileParams(genssInitBean, genseeDetailBean, true), true));
                }
            } catch (JSONException e) {
                // A response that is not JSON is reported as a failed start.
                e.printStackTrace();
                PcLiveMessageHandler.getInstance().sendMsgToJs("0", "进入直播请求失败");
                requestController.startUpStatus(0, (r) -> {
                });
            }
        });
    }


    private void parseInitBean(JSONArray jsonArray) {
        // Fields are read by fixed positions, not in array order; optString returns an empty
        // string for a missing index, so a short array leaves fields empty instead of failing.
        genssInitBean.setAccessUrl(jsonArray.optString(0));
        genssInitBean.setHostUrl(jsonArray.optString(1));
        genssInitBean.setPutmobileUrl(jsonArray.optString(11));
        genssInitBean.setId(jsonArray.optString(3));
        genssInitBean.setCookie(jsonArray.optString(4));
        genssInitBean.setName(jsonArray.optString(5));
        genssInitBean.setCollect(jsonArray.optString(2));
        genssInitBean.setBaseUrl(jsonArray.optString(7));
        genssInitBean.setNumber(jsonArray.optString(8));
        genssInitBean.setMobilePublish(jsonArray.optBoolean(10));
        genssInitBean.setUserId(jsonArray.optString(12));
        genssInitBean.setJudgeLecture(jsonArray.optString(13));
        genssInitBean.setUid(jsonArray.optLong(14));
        genssInitBean.setEnterUrl(jsonArray.optString(15));
        // optDouble yields NaN when index 16 is missing, and the cast keeps it as a float NaN.
        genssInitBean.setTopscale(((float) jsonArray.optDouble(16)));
    }
}
