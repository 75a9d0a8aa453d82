package com.cyvolio.recorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.veldetra.utils.JsCallback;
import com.zxy.studentapp.AppRun;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The recorder as openShortVideo and initRecorder open it: hold the button, let go, keep the clip. */
@RunWith(RobolectricTestRunner.class)
public class RecorderTest {

    @Before
    public void setUp() {
        cameras();
    }

    /** A back and a front camera, and the camcorder profile of the back one. */
    public static void cameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                10, MediaRecorder.OutputFormat.MPEG_4, CamcorderProfile.QUALITY_HIGH, 2_000_000, 30, 1280, 720,
                MediaRecorder.VideoEncoder.H264, 96_000, 44_100, 1, MediaRecorder.AudioEncoder.AAC));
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
        // the encoder's output, which Robolectric's MediaRecorder doesn't write
        try (FileOutputStream out = new FileOutputStream(recorded.getFilepath())) {
            out.write(new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        }

        recorder.findViewById(R.id.preview_confirm).performClick();
        // a clip not kept anyway is asked about first: keep it
        AlertDialog ask = (AlertDialog) AppRun.shownDialog(dialog -> dialog instanceof AlertDialog);
        if (ask != null) ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        JsCallback.waitFor(recorder::isFinishing);
        assertEquals(recorded, shadowOf(recorder).getResultIntent().getSerializableExtra("arg_result"));
        return recorder;
    }

    private static MotionEvent touch(int action) {
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 10, 10, 0);
    }
}
