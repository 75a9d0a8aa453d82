/*
 * Reads the WatchParam and the playback flag from its intent, then chains SDK login and the
 * webinar lookup into one Observable whose result builds the screen in showWatch. showWatch
 * creates either the playback presenter or the live presenter. It adds the player and tab
 * fragments in one transaction and switches tabs by showing one and hiding the rest. The playback
 * bar polls the presenter every 500 ms on the main handler. onDestroy clears that handler and
 * disposes the login chain.
 */
package com.pelvador.uilibs.watch;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.alritec.commonlib.utils.ToastUtils;
import com.pelvador.UserInfoEmitter;
import com.pelvador.WebinarInfoEmitter;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.business.data.WebinarInfo;
import com.pelvador.uilibs.R;
import com.pelvador.uilibs.WatchParam;
import com.pelvador.uilibs.chat.QuestionFragment;
import com.pelvador.uilibs.util.CommonUtil;
import com.pelvador.uilibs.util.TabIndexerLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

/**
 * The watch screen of a webinar, live or recorded: logs the user in to the SDK, loads the
 * webinar, then shows the player area (WatchLiveFragment) above the tabs (details, and for a live
 * the questions). The danmaku label opens the chat input. A recording adds the seek and speed
 * bar; a co-host session adds its camera, microphone and leave buttons.
 */
public class WatchActivity extends AppCompatActivity {
    /**
     * Intent extra keys; intent() fills both, and onCreate reads them back.
     */
    public static final String EXTRA_PARAM = "watchParam";
    public static final String EXTRA_PLAYBACK = "playback";
    /**
     * Playback rates cycled by the speed label, wrapping from the last back to the first.
     */
    private static final float[] SPEEDS = {1f, 1.25f, 1.5f, 2f};
    /**
     * Runs the playback bar's repeating poll; onDestroy removes everything posted to it.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WatchParam param;
    private boolean playback;
    /**
     * Whether the player area fills the screen; only scaleVerticalVideoView flips it.
     */
    private boolean full;
    /**
     * Index into SPEEDS; starts at 0, the 1x rate.
     */
    private int speedIndex;
    /**
     * Exactly one of the two presenters is set, chosen by playback in showWatch; the other stays
     * null.
     */
    private WatchLivePresenter livePresenter;
    private WatchPlaybackPresenter playbackPresenter;
    private Disposable disposable;

    public static Intent intent(Context context, WatchParam param, boolean playback) {
        return new Intent(context, WatchActivity.class).putExtra(EXTRA_PARAM, param).putExtra(EXTRA_PLAYBACK, playback);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watch_activity);
        param = (WatchParam) getIntent().getSerializableExtra(EXTRA_PARAM);
        playback = getIntent().getBooleanExtra(EXTRA_PLAYBACK, false);
        // finish() does not end onCreate, so the return is needed to avoid dereferencing a null
        // param below.
        if (param == null) {
            finish();
            return;
        }
        // Each SDK callback gets the emitter through the emitter helper classes. flatMap passes
        // the WatchParam from a successful login to getWebinarInfo, so the webinar is looked up
        // only after login.
        disposable = Observable.create((ObservableOnSubscribe<WatchParam>) e ->
                        PelvadorSDK.login(param.loginThirdId, param.loginName, param.headCover, new UserInfoEmitter(param, e)))
                .flatMap(p -> Observable.create((ObservableOnSubscribe<WebinarInfo>) e ->
                        PelvadorSDK.getWebinarInfo(p.watchId, new WebinarInfoEmitter(p, e))))
                .subscribe(this::showWatch, error -> {
                    // A failure in either step lands here; the screen then closes.
                    ToastUtils.show(this, error.getMessage());
                    finish();
                });
    }

    private void showWatch(WebinarInfo info) {
        WatchLiveFragment live = WatchLiveFragment.newInstance(param.pelvadorDetailInfo, info);
        List<Fragment> tabs = new ArrayList<>();
        tabs.add(DetailFragment.newInstance(param.pelvadorDetailInfo, playback ? 2 : 0));
        List<String> titles = new ArrayList<>(Arrays.asList(getString(R.string.pelvador_tab_detail)));
        if (playback) {
            playbackPresenter = new WatchPlaybackPresenter(this, live, param);
        } else {
            // The question fragment also serves as the presenter's chat view, so it receives chat
            // and question updates.
            QuestionFragment questions = QuestionFragment.newInstance(param.pelvadorDetailInfo, info.status, false);
            livePresenter = new WatchLivePresenter(this, live, questions, param);
            tabs.add(questions);
            titles.add(getString(R.string.pelvador_tab_question));
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction().add(R.id.watch_video_frame, live);
        for (Fragment tab : tabs) transaction.add(R.id.watch_tab_content, tab);
        // commitNow attaches the fragments synchronously, so the show and hide calls in showTab
        // act on fragments already added.
        transaction.commitNow();
        TabIndexerLayout tabLayout = findViewById(R.id.watch_tabs);
        // Tab indices line up with the tabs list because titles and tabs are appended in the same
        // order.
        tabLayout.init(0, titles, index -> showTab(tabs, index));
        showTab(tabs, 0);
        if (playback) {
            showPlaybackBar();
        } else {
            // The true argument makes the input dialog send a chat through the live stream rather
            // than a question.
            findViewById(R.id.pelvador_danmu_tv).setOnClickListener(v -> livePresenter.showChatView(true, null, 0));
        }
    }

    private void showTab(List<Fragment> tabs, int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < tabs.size(); i++) {
            if (i == index) transaction.show(tabs.get(i)); else transaction.hide(tabs.get(i));
        }
        transaction.commitNow();
    }

    private void showPlaybackBar() {
        findViewById(R.id.playback_bar).setVisibility(View.VISIBLE);
        SeekBar seek = findViewById(R.id.playback_seek);
        TextView time = findViewById(R.id.playback_time);
        TextView speed = findViewById(R.id.playback_speed);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // Seeks only when the drag ends, not on every progress change during it.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                playbackPresenter.seekTo(seekBar.getProgress());
            }
        });
        speed.setOnClickListener(v -> {
            speedIndex = (speedIndex + 1) % SPEEDS.length;
            // The label shows the value setSpeed returns, followed by x.
            speed.setText(playbackPresenter.setSpeed(SPEEDS[speedIndex]) + "x");
        });
        // The runnable reposts itself every 500 ms until onDestroy clears the handler. The values
        // are milliseconds: a position of 65000 against a duration of 3600000 reads
        // 00:01:05/01:00:00.
        handler.post(new Runnable() {
            @Override
            public void run() {
                long position = playbackPresenter.getCurrentPosition(), duration = playbackPresenter.getDuration();
                seek.setMax((int) duration);
                seek.setProgress((int) position);
                time.setText(CommonUtil.converLongTimeToStr(position) + "/" + CommonUtil.converLongTimeToStr(duration));
                handler.postDelayed(this, 500);
            }
        });
    }

    /** Shows the co-host buttons for the session of controller, or hides them for null. */
    void showActiveBar(ActiveController controller) {
        View bar = findViewById(R.id.active_bar);
        // Null hides the bar and returns before any listener is wired.
        bar.setVisibility(controller == null ? View.GONE : View.VISIBLE);
        if (controller == null) return;
        View camera = findViewById(R.id.active_camera), mic = findViewById(R.id.active_mic);
        camera.setOnClickListener(v -> controller.switchCameraAction());
        mic.setOnClickListener(v -> controller.switchMicActioon());
        findViewById(R.id.active_exit).setOnClickListener(v -> exitActiveRoom());
        // Each switch result from the controller passes through an emitter into an Observable
        // whose values set the button's selected state, so the icon follows what the session
        // confirms.
        Observable.create((ObservableOnSubscribe<Boolean>) e -> controller.setCameraSwitchCallback(new ActiveSwitchOptionEmitter(e)::callback))
                .subscribe(camera::setSelected);
        Observable.create((ObservableOnSubscribe<Boolean>) e -> controller.setMicSwitchCallback(new ActiveSwitchOptionEmitter(e)::callback))
                .subscribe(mic::setSelected);
    }

    /** Makes the player area fill the screen, or gives the tabs their room back; returns whether it is full. */
    public boolean scaleVerticalVideoView() {
        // Starts false, so the first call fills the screen, and the next call restores the
        // wrap-content height and the tabs.
        full = !full;
        View frame = findViewById(R.id.watch_video_frame);
        ViewGroup.LayoutParams params = frame.getLayoutParams();
        params.height = full ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT;
        frame.setLayoutParams(params);
        findViewById(R.id.watch_tabs).setVisibility(full ? View.GONE : View.VISIBLE);
        findViewById(R.id.watch_tab_content).setVisibility(full ? View.GONE : View.VISIBLE);
        return full;
    }

    public void exitActiveRoom() {
        // Does nothing in playback, where livePresenter stays null.
        if (livePresenter != null) livePresenter.exitActive();
    }

    @Override
    protected void onDestroy() {
        // Removes the progress poll so it never runs on a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        if (disposable != null) disposable.dispose();
        super.onDestroy();
    }
}
