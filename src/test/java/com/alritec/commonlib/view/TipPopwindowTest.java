/*
 * Builds a `TipPopwindow` anchored on the activity's decor view with a body text and a confirm
 * callback. `LightCache` is first given a language list and a text table for that language. The
 * test then checks the body, the title taken from resources, the confirm label taken from the
 * cached table, one callback and the closed popup.
 */
package com.alritec.commonlib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.LightCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/** The tip popup inflates its layout from the linked resources, shows the text, and answers its buttons. */
@RunWith(RobolectricTestRunner.class)
public class TipPopwindowTest {

    @Test
    public void showsTheLinkedLayoutAndAnswersTheConfirmButton() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // LightCache keeps the preferences it first bound, so the texts go in through it
        LightCache.getInstance(activity).set("languageKey", "[\"APP_STUDENT_COMMON\"]");
        // The table under `APP_STUDENT_COMMON` maps the key `zxy.105044` to "Sure". The confirm
        // button is expected to show that value, not a resource string.
        LightCache.getInstance(activity).set("APP_STUDENT_COMMON", "{\"zxy.105044\":\"Sure\"}");
        // Counts the confirm callbacks. Exactly one is expected after one click.
        AtomicInteger confirmed = new AtomicInteger();

        new TipPopwindow(activity, activity.getWindow().getDecorView(), "body text", confirmed::incrementAndGet);

        PopupWindow window = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(window.isShowing());
        View content = window.getContentView();
        assertEquals("body text", ((TextView) content.findViewById(R.id.score_content_tv)).getText().toString());
        // The title is expected to come from the `tip_title` resource, not from the cached table.
        assertEquals(activity.getString(R.string.tip_title), ((TextView) content.findViewById(R.id.title)).getText().toString());
        TextView confirm = content.findViewById(R.id.score_right_btn);
        assertEquals("Sure", confirm.getText().toString());

        confirm.performClick();
        assertEquals(1, confirmed.get());
        assertFalse(window.isShowing());
    }
}
