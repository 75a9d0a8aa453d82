package com.zxy.studentapp.business.asr;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;

import com.veldetra.utils.JsCallback;
import com.zxy.studentapp.AppRun;
import com.zxy.studentapp.business.asr.impl.AsrCallBack;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * What VoiceAsPlugin's actions run: recognition and wake-up reach the
 * speech engine and its events come back to the managers' callbacks, also after a release.
 */
@RunWith(RobolectricTestRunner.class)
public class SpeechManagersTest {

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recognitionAnswersItsFinalResultAgainAfterARelease() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new CopyOnWriteArrayList<>();
        AsrCallBack callBack = new AsrCallBack() {
            @Override
            public void finalResultCallBack(String finalResult) {
                results.add("final:" + finalResult);
            }

            @Override
            public void partialResultCallBack(String partialResult) {
                results.add("partial:" + partialResult);
            }
        };
        // without the microphone permission, it is asked for and nothing is recognised
        AsrManager.getInstance(activity).setCallback(callBack);
        AsrManager.getInstance(activity).start(activity);
        AsrManager.getInstance(activity).stop();
        assertEquals(0, results.size());
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, AppRun.answerPermissions(activity, true));
        for (int run = 1; run <= 2; run++) {
            AsrManager asr = AsrManager.getInstance(activity);
            asr.setCallback(callBack);
            asr.start(activity);
            asr.stop();
            assertEquals(run, results.size());
            assertEquals("final:", results.get(run - 1));
            // as VoiceAsPlugin.onDestroy does; the next plugin gets the manager afresh
            asr.release();
        }
    }

    @Test
    public void aLoudSoundWakesTheWakeUpEngine() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppRun.microphone();
        AppRun.sound(10_000);
        int[] woken = {0};
        WakeUpManager wakeUp = WakeUpManager.getInstance(activity);
        wakeUp.setCallBack(() -> woken[0]++);
        // without the microphone permission, the engine waits for it and hears nothing
        wakeUp.start(activity);
        AppRun.run(500);
        assertEquals(0, woken[0]);
        AppRun.answerPermissions(activity, true);
        wakeUp.start(activity);
        JsCallback.waitFor(() -> woken[0] > 0);
        wakeUp.release();
    }
}
