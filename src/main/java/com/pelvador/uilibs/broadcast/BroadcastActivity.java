package com.pelvador.uilibs.broadcast;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.pelvador.PushRegisterEmitter;
import com.pelvador.UserInfoEmitter;
import com.pelvador.business.Broadcast;
import com.pelvador.business.PelvadorSDK;
import com.pelvador.player.Constants;
import com.pelvador.player.VHPlayerListener;
import com.pelvador.uilibs.PushParam;
import com.pelvador.uilibs.R;
import com.pelvador.uilibs.WatchParam;
import com.pelvador.uilibs.errorcode.PelvadorPushErrorCodeBusiness;
import com.pelvador.uilibs.util.TimeView;
import com.pelvador.uilibs.watch.WatchActivity;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

/**
 * The mobile push screen: logs the user in, registers the push into the webinar's room and pushes,
 * counting the time pushed. Errors go through PelvadorPushErrorCodeBusiness; when the live is
 * already pushed from elsewhere (512511) the user may go and watch it instead. Leaving the screen
 * stops the push and answers the caller with RESULT_OK.
 */
public class BroadcastActivity extends AppCompatActivity {
    public static final String EXTRA_PARAM = "watchParam";
    /** The error-code mode of the push screen. */
    private static final int MODE_PUSH = 3;
    private WatchParam param;
    private Broadcast broadcast;
    private TimeView timeView;
    private Disposable disposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.broadcast_activity);
        param = (WatchParam) getIntent().getSerializableExtra(EXTRA_PARAM);
        if (param == null) {
            finish();
            return;
        }
        timeView = findViewById(R.id.push_time);
        findViewById(R.id.push_stop).setOnClickListener(v -> finish());
        PushParam pushParam = new PushParam();
        disposable = Observable.create((ObservableOnSubscribe<WatchParam>) e ->
                        PelvadorSDK.login(param.loginThirdId, param.loginName, param.headCover, new UserInfoEmitter(param, e)))
                .flatMap(p -> Observable.create((ObservableOnSubscribe<PushParam>) e ->
                        PelvadorSDK.initBroadcast(p.watchId, new PushRegisterEmitter(pushParam, e))))
                .subscribe(this::push, error -> processErrorCode(error.getMessage()));
    }

    private void push(PushParam pushParam) {
        broadcast = new Broadcast(new VHPlayerListener() {
            @Override
            public void onStateChanged(Constants.State state) {
                if (state == Constants.State.START) timeView.init();
            }

            @Override
            public void onEvent(int code, String msg) {
            }

            @Override
            public void onError(int code, int extra, String msg) {
                processErrorCode(String.valueOf(code));
            }
        });
        broadcast.start(pushParam.vssRoomId, pushParam.vssToken);
    }

    private void processErrorCode(String code) {
        new PelvadorPushErrorCodeBusiness(MODE_PUSH, this, param.pelvadorDetailInfo).processErrorCode(code, () -> {
            startActivity(WatchActivity.intent(this, param, false));
            finish();
        });
    }

    @Override
    public void finish() {
        if (broadcast != null) broadcast.stop();
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        if (disposable != null) disposable.dispose();
        // Also destroyed without finish, e.g. on a configuration change: the push stops with it.
        if (broadcast != null) broadcast.stop();
        super.onDestroy();
    }
}
