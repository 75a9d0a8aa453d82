/*
 * Starts a PC watch for user `u5` and sends the host's invitation. Three dialogs are then agreed
 * to in order: the invitation, the camera preview and the microphone. The test checks the co-host
 * layout, switches the microphone and camera, and exits. Each step idles the main looper so the
 * next dialog or view change is in place before it is read.
 */
package com.pelvador.uilibs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

import com.pelvador.uilibs.util.dialog.RenderDialog;
import com.pelvador.uilibs.util.dialog.StartInvitedDialog;
import com.pelvador.uilibs.util.dialog.VoiceDialog;
import com.pelvador.uilibs.watch.WatchActivity;
import com.pelvador.vhallrtc.client.VHRenderView;

import com.zxy.studentapp.AppRun;
import com.zxy.studentapp.business.live.PelvadorMiddleLauncher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Co-hosting: the host's invitation is agreed to, the camera is previewed and the microphone
 * allowed; the user then publishes beside the host and switches the microphone and camera.
 */
@RunWith(RobolectricTestRunner.class)
public class CoHostTest {

    /**
     * Finds the shown dialog whose class is exactly `type`, not a subclass, and fails with that
     * class's simple name if there is none. It then clicks the agree button and idles, so the next
     * dialog can appear.
     */
    private static Dialog agree(Class<? extends Dialog> type) {
        Dialog dialog = AppRun.shownDialog(shown -> shown.getClass() == type);
        assertNotNull(type.getSimpleName(), dialog);
        dialog.findViewById(R.id.tv_invited_agree).performClick();
        LiveCourse.idle();
        return dialog;
    }

    @Test
    public void agreesToCoHostAndSwitchesDevices() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        PelvadorMiddleLauncher.getInstance().register(caller.getApplicationContext());
        PelvadorMiddleLauncher.getInstance().startPcWatch(caller, LiveCourse.config("w-cohost", "u5", ""));
        // Builds the `WatchActivity` that the launcher started, as `LiveCourse.started` does.
        WatchActivity watch = LiveCourse.started(caller, WatchActivity.class);

        // The invitation targets `u5`, the same user id the config logged in, so this user is the
        // one invited.
        AppRun.host("w-cohost", "{\"type\":\"vrtc_connect_invite\",\"target_id\":\"u5\"}");
        LiveCourse.idle();
        // The order matters: each agreement leads to the next dialog being shown.
        agree(StartInvitedDialog.class);
        agree(RenderDialog.class);
        agree(VoiceDialog.class);

        ViewGroup main = watch.findViewById(R.id.local);
        // The main view is expected to hold the host's stream, while the list beside it holds one
        // item.
        assertEquals("host", ((VHRenderView) main.getChildAt(0)).getStream().userId);
        assertEquals(1, ((RecyclerView) watch.findViewById(R.id.container)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, watch.findViewById(R.id.active_bar).getVisibility());
        View mic = watch.findViewById(R.id.active_mic);
        mic.performClick();
        LiveCourse.idle();
        assertTrue(ShadowToast.showedToast(watch.getString(R.string.close_audio_self)));
        // After the click the microphone button is no longer selected, and the toast reports that
        // the user's audio is off.
        assertFalse(mic.isSelected());
        watch.findViewById(R.id.active_camera).performClick();
        LiveCourse.idle();
        assertTrue(ShadowToast.showedToast(watch.getString(R.string.close_camera_self)));

        watch.findViewById(R.id.active_exit).performClick();
        LiveCourse.idle();
        assertTrue(ShadowToast.showedToast(watch.getString(R.string.exit_seflf)));
        assertEquals(View.GONE, watch.findViewById(R.id.active_bar).getVisibility());
        // After exiting, the action bar is hidden and the watch button's background is built from
        // the pause icon resource.
        assertEquals(R.drawable.pelvador_icon_live_pause,
                org.robolectric.Shadows.shadowOf(watch.findViewById(R.id.click_rtmp_watch).getBackground()).getCreatedFromResId());
    }
}
