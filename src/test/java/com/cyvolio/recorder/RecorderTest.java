package com.cyvolio.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.veldetra.utils.JsCallback;
import com.zxy.studentapp.DeviceCamera;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** The recorder as openShortVideo and initRecorder open it: hold the button, let go, keep the clip. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCamera.ShadowRecording.class)
public class RecorderTest {

    @Before
    public void setUp() {
        DeviceCamera.cameras();
    }

    @Test
    public void holdingTheButtonRecordsAClipThatIsKept() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = record(Recorder.newIntent(host, "", false, true, null));
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        RecorderResult result = (RecorderResult) shadowOf(recorder).getResultIntent().getSerializableExtra("arg_result");
        assertEquals(4, result.getDuration());
        assertTrue(new File(result.getFilepath()).isFile());
    }

    /** Opens the recorder, holds the button 4.5 s, lets go and keeps the clip; returns the finished recorder. */
    public static Recorder record(Intent intent) throws Exception {
        // what the camera sees, which the encoder writes
        DeviceCamera.sees = new File(RuntimeEnvironment.getApplication().getCacheDir(), "seen.mp4");
        Files.write(DeviceCamera.sees.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Recorder recorder = Robolectric.buildActivity(Recorder.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        View button = recorder.findViewById(R.id.record_btn);

        button.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_500));
        button.dispatchTouchEvent(touch(MotionEvent.ACTION_UP));
        shadowOf(Looper.getMainLooper()).idle();

        Fragment preview = recorder.getSupportFragmentManager().findFragmentById(R.id.recorder_fl);
        assertTrue(preview instanceof PreviewFragment);
        RecorderResult recorded = (RecorderResult) preview.requireArguments().getSerializable("arg_result");
        assertEquals(4, recorded.getDuration());

        recorder.findViewById(R.id.preview_confirm).performClick();
        JsCallback.waitFor(recorder::isFinishing);
        assertEquals(recorded, shadowOf(recorder).getResultIntent().getSerializableExtra("arg_result"));
        return recorder;
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }
}
