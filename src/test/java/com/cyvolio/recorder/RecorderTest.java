/*
 * Drives the `Recorder` activity under Robolectric with the `DeviceCamera` recording shadow.
 * `record` writes a small file as the camera's input and builds the recorder. It then holds the
 * record button for 4.5 seconds of looper time, lets go, checks that the preview carries a
 * four-second result, keeps the clip and returns the finished activity. `record` is public and
 * static, so it can be used outside this class.
 */
package com.cyvolio.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.veldetra.utils.JsCallback;
import com.zxy.studentapp.AppRun;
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
        // Runs before each test, ahead of any `Recorder` being built.
        DeviceCamera.cameras();
    }

    @Test
    public void holdingTheButtonRecordsAClipThatIsKept() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Recorder recorder = record(Recorder.newIntent(host, "", false, true, null));
        // The recorder finishes with `RESULT_OK`, and its result intent carries the
        // `RecorderResult` under `arg_result`.
        assertEquals(Activity.RESULT_OK, shadowOf(recorder).getResultCode());
        RecorderResult result = (RecorderResult) shadowOf(recorder).getResultIntent().getSerializableExtra("arg_result");
        // A 4.5 second hold is expected to be reported as a duration of 4.
        assertEquals(4, result.getDuration());
        assertTrue(new File(result.getFilepath()).isFile());
    }

    /** Opens the recorder, holds the button 4.5 s, lets go and keeps the clip; returns the finished recorder. */
    public static Recorder record(Intent intent) throws Exception {
        // what the camera sees, which the encoder writes
        DeviceCamera.sees = new File(RuntimeEnvironment.getApplication().getCacheDir(), "seen.mp4");
        // The file is written before the recorder is built, so it already exists with content when
        // recording starts.
        Files.write(DeviceCamera.sees.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        Recorder recorder = Robolectric.buildActivity(Recorder.class, intent).setup().get();
        // Runs the work the recorder posted while starting, before its button is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        View button = recorder.findViewById(R.id.record_btn);

        // Both touch events share this down time, so they form one gesture.
        long down = SystemClock.uptimeMillis();
        AppRun.touch(button, MotionEvent.ACTION_DOWN, 10, 10, down);
        // Advances the main looper clock by 4.5 seconds and runs everything due in that span,
        // without waiting in real time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4_500));
        AppRun.touch(button, MotionEvent.ACTION_UP, 10, 10, down);
        shadowOf(Looper.getMainLooper()).idle();

        // After the release, the recorder's container is expected to hold a `PreviewFragment`
        // whose arguments carry the result.
        Fragment preview = recorder.getSupportFragmentManager().findFragmentById(R.id.recorder_fl);
        assertTrue(preview instanceof PreviewFragment);
        RecorderResult recorded = (RecorderResult) preview.requireArguments().getSerializable("arg_result");
        assertEquals(4, recorded.getDuration());

        recorder.findViewById(R.id.preview_confirm).performClick();
        // a clip not kept anyway is asked about first: keep it
        AlertDialog ask = (AlertDialog) AppRun.shownDialog(dialog -> dialog instanceof AlertDialog);
        // The keep prompt may not appear. A `null` result means there is nothing to answer.
        if (ask != null) ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until the recorder is finishing, so its result intent has been set before it is
        // read.
        JsCallback.waitFor(recorder::isFinishing);
        // The result the activity returns must equal the one the preview showed.
        assertEquals(recorded, shadowOf(recorder).getResultIntent().getSerializableExtra("arg_result"));
        return recorder;
    }
}
