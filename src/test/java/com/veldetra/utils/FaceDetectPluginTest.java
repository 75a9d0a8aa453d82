/*
 * Drives the face-liveness plugin through its register and login actions. Each action must start
 * FaceLivenessImplActivity for result with LIVE_REQUEST. The test then feeds a result back into
 * the Cordova activity's shadow, and JsCallback collects what the plugin sends to JS. For
 * register, the real liveness screen is built from the started intent, and its cancel result is
 * handed back. For login, a made-up OK result carrying an image string is handed back.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import com.zxy.studentapp.TestCordovaActivity;
import com.zxy.studentapp.business.facedetect.Constants;
import com.zxy.studentapp.business.facedetect.FaceLivenessImplActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class FaceDetectPluginTest {

    @Test
    public void registerAndLoginRunTheLivenessCheckAndItsAnswerGoesToJs() throws Exception {
        TestCordovaActivity activity = Robolectric.buildActivity(TestCordovaActivity.class).setup().get();
        // The application holds camera and storage permissions before any action is sent, so the
        // plugin's path to the liveness screen finds them granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        FaceDetectPlugin plugin = (FaceDetectPlugin) activity.appView.getPluginManager().getPlugin("FaceDetectPlugin");
        ShadowActivity shadow = shadowOf(activity);

        // register: the SDK's licence check refuses here, so the screen answers a cancel and JS hears nothing
        JsCallback js = JsCallback.send(plugin, "register", "[]");
        ShadowActivity.IntentForResult started = nextStarted(shadow);
        // setup runs the screen through creation. The following checks expect it to be finishing
        // already with RESULT_CANCELED.
        FaceLivenessImplActivity liveness = Robolectric.buildActivity(FaceLivenessImplActivity.class, started.intent).setup().get();
        assertTrue(liveness.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(liveness).getResultCode());
        // Hands the screen's own result code and intent back to the Cordova activity, as the
        // system would after the screen finishes.
        shadow.receiveResult(started.intent, shadowOf(liveness).getResultCode(), shadowOf(liveness).getResultIntent());
        assertEquals(Collections.emptyList(), js.messages);

        // login: a passed check's face image reaches JS as it is
        js = JsCallback.send(plugin, "login", "[]");
        started = nextStarted(shadow);
        // The string under RESULT_INTENT is expected to reach JS unchanged, as the only message.
        shadow.receiveResult(started.intent, Constants.RESULT_OK, new Intent().putExtra(Constants.RESULT_INTENT, "/9j/face"));
        assertEquals(Collections.singletonList("/9j/face"), js.messages);
    }

    private static ShadowActivity.IntentForResult nextStarted(ShadowActivity shadow) {
        // Peeking does not consume the started activity, so the plugin thread has time to start
        // it. The following get then removes it, so the next call sees the next start.
        JsCallback.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(FaceLivenessImplActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(Constants.LIVE_REQUEST, started.requestCode);
        return started;
    }
}
