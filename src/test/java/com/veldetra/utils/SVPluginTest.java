/*
 * Drives SVPlugin through JsCallback. initRecorder starts the Recorder with request code 18; the
 * test records through RecorderTest.record and forwards the result, and the single JS message must
 * match the RecorderResult's path, width and height. maskOption then adds a view to the activity's
 * content, hides it on false, and on true shows it again without adding another.
 */
package com.veldetra.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyvolio.recorder.Recorder;
import com.cyvolio.recorder.RecorderResult;
import com.cyvolio.recorder.RecorderTest;
import com.zxy.studentapp.DeviceCamera;
import com.zxy.studentapp.TestCordovaActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = DeviceCamera.ShadowRecording.class)
public class SVPluginTest {

    @Test
    public void initRecorderAnswersTheRecordingAndMaskOptionCoversTheTop() throws Exception {
        DeviceCamera.cameras();
        TestCordovaActivity activity = Robolectric.buildActivity(TestCordovaActivity.class).setup().get();
        SVPlugin plugin = (SVPlugin) activity.appView.getPluginManager().getPlugin("SVPlugin");
        ShadowActivity shadow = shadowOf(activity);

        JsCallback js = JsCallback.send(plugin, "initRecorder", "[]");
        JsCallback.waitFor(() -> shadow.peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(Recorder.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(18, started.requestCode);
        Recorder recorder = RecorderTest.record(started.intent);
        shadow.receiveResult(started.intent, shadowOf(recorder).getResultCode(), shadowOf(recorder).getResultIntent());
        // One recording yields exactly one message.
        js.waitFor("the recording", () -> js.messages.size() == 1);
        // The RecorderResult is read back from the recorder's own result intent, so the answer is
        // compared with the very values it returned.
        RecorderResult recorded = (RecorderResult) shadowOf(recorder).getResultIntent().getSerializableExtra(Recorder.ARG_RESULT);
        JSONObject answer = new JSONObject(js.messages.get(0));
        assertEquals(recorded.getFilepath(), answer.getString("filepath"));
        // Duration is checked as the fixed value 4 for the clip RecorderTest.record produces.
        assertEquals(4, answer.getInt("duration"));
        assertEquals(recorded.getWidth(), answer.getInt("width"));
        assertEquals(recorded.getHeight(), answer.getInt("height"));

        ViewGroup content = activity.findViewById(android.R.id.content);
        // The mask is located by counting content's children before and after, so the new view
        // sits at index before.
        int before = content.getChildCount();
        JsCallback.send(plugin, "maskOption", "[true]");
        JsCallback.waitFor(() -> content.getChildCount() == before + 1);
        TextView mask = (TextView) content.getChildAt(before);
        assertEquals(View.VISIBLE, mask.getVisibility());
        // The height is 50 dp in pixels: 50 at density 1.0, 100 at density 2.0.
        assertEquals(Math.round(50 * activity.getResources().getDisplayMetrics().density), mask.getLayoutParams().height);
        assertTrue("the mask takes the clicks", mask.hasOnClickListeners());

        // false hides the view, which stays in content as GONE.
        JsCallback.send(plugin, "maskOption", "[false]");
        JsCallback.waitFor(() -> mask.getVisibility() == View.GONE);
        JsCallback.send(plugin, "maskOption", "[true]");
        JsCallback.waitFor(() -> mask.getVisibility() == View.VISIBLE);
        assertEquals("the mask is made once", before + 1, content.getChildCount());
    }
}
