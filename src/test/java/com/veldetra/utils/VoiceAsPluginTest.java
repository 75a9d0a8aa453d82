package com.veldetra.utils;

import static org.junit.Assert.assertEquals;

import com.zxy.studentapp.AppRun;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

/** VoiceAsPlugin's actions reach the speech engine, and its results come back to the page as {type, code, content}. */
@RunWith(RobolectricTestRunner.class)
public class VoiceAsPluginTest {

    @After
    public void quiet() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recognitionAndWakeUpAnswerThePage() throws Exception {
        AppRun app = new AppRun();

        // the first start asks for the microphone; the user allows it and starts again
        app.send("VoiceAsPlugin", "startAsr", "[]");
        AppRun.run(200);
        AppRun.answerPermissions(app.activity, true);
        app.send("VoiceAsPlugin", "startAsr", "[]");
        AppRun.run(200);
        // the results go to the page's latest VoiceAs callback: here the stop's
        JSONObject asr = new JSONObject(app.send("VoiceAsPlugin", "stopAsr", "[]").next());
        assertEquals("asr", asr.getString("type"));
        assertEquals("0", asr.getString("code"));
        assertEquals("", asr.getString("content"));

        // a loud sound on the microphone is the stand-in engine's wake word
        AppRun.sound(10_000);
        JSONObject wake = new JSONObject(app.send("VoiceAsPlugin", "startWakeup", "[]").next());
        assertEquals("wp", wake.getString("type"));
        assertEquals("0", wake.getString("content"));
        app.send("VoiceAsPlugin", "stopWakeup", "[]");
    }
}
