/*
 * Robolectric tests that build each of the library's popups on a bare activity and then read and
 * click their views. A popup is found through `latest()` right after it is built, and each test
 * checks the popup's text, its answer or side effect, and that it is closed afterwards. `setUp`
 * stores an empty language key in the `LightCache` singleton before each test, so a language list
 * that another test stored does not carry over.
 */
package com.alritec.commonlib.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.alritec.commonlib.R;
import com.alritec.commonlib.utils.Constants;
import com.alritec.commonlib.utils.LightCache;
import com.alritec.commonlib.utils.LoadDialogUtils;
import com.alritec.commonlib.utils.permission.PermissionTextDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The library's popups and dialogs, as the page and the activities open them. */
@RunWith(RobolectricTestRunner.class)
public class PopupsTest {

    /**
     * A new activity is built for each test, so no popup or started intent from one test is seen
     * by the next.
     */
    private Activity activity;

    @Before
    public void setUp() {
        // `setup()` takes the activity through create, start and resume, so its window is ready to
        // host popups and dialogs.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        LightCache.getInstance(activity).set("languageKey", "");
    }

    /**
     * Returns the popup window that Robolectric recorded last for the application. It must be read
     * right after the popup under test is built, because any later popup replaces it.
     */
    private PopupWindow latest() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void tipPopAnswersConfirmOrCancel() {
        List<String> answers = new ArrayList<>();
        // Index 0 of the array is the content text, as the assertion below shows. The answers go
        // into the list in the order the buttons are clicked.
        new BaseCenterTipPop(activity, new String[]{"Leave the class?", "No", "Yes"}, answers::add);
        PopupWindow first = latest();
        assertEquals("Leave the class?", ((TextView) first.getContentView().findViewById(R.id.score_content_tv)).getText().toString());
        // The right button answers `CONFIRM`, which is the first entry expected in the answers
        // list.
        first.getContentView().findViewById(R.id.score_right_btn).performClick();

        // A second popup is built because the first one closes on its click. Each answer therefore
        // comes from a popup of its own.
        new BaseCenterTipPop(activity, new String[]{"Leave the class?", "No", "Yes"}, answers::add);
        latest().getContentView().findViewById(R.id.score_left_btn).performClick();

        assertEquals(List.of(BaseCenterTipPop.CONFIRM, BaseCenterTipPop.CANCEL), answers);
        // Both popups must be closed after their single click.
        assertFalse(first.isShowing() || latest().isShowing());
    }

    @Test
    public void networkPopShowsItsTextAndCloses() {
        // No callback is given here. The second string becomes the right button's text, which
        // closes the popup when clicked.
        new NetworkRequestPop(activity, new String[]{"Open the new page?", "Got it"});
        TextView button = latest().getContentView().findViewById(R.id.score_right_btn);
        assertEquals("Got it", button.getText().toString());
        button.performClick();
        assertFalse(latest().isShowing());
    }

    @Test
    public void deniedPermissionPopNamesItAndOpensTheSettings() {
        // The flag is static and outlives a single test, so it is cleared first. The `true`
        // checked after the click then proves the click set it.
        Constants.sJumpPermissionSet = false;
        new PermissionRequestPop(activity, R.layout.permission_request_pop, Manifest.permission.CAMERA);
        PopupWindow pop = latest();
        String content = ((TextView) pop.getContentView().findViewById(R.id.content)).getText().toString();
        // The content is the `permission_failed_content` string formatted with the display name
        // the popup uses for `CAMERA`.
        assertEquals(activity.getString(R.string.permission_failed_content, "相机"), content);

        pop.getContentView().findViewById(R.id.go_set).performClick();
        // `getNextStartedActivity` removes the intent it returns, so the call for the second popup
        // sees only that popup's intent.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(Constants.sJumpPermissionSet);
        assertFalse(pop.isShowing());

        // `MANAGE_EXTERNAL_STORAGE` is expected to open a different settings screen from the
        // camera permission.
        new PermissionRequestPop(activity, R.layout.permission_request_pop, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        latest().getContentView().findViewById(R.id.go_set).performClick();
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void permissionTextShowsWhileAskingAndIsDroppedOnceGranted() {
        // `INSTANCE` is shared by every test. The text added here is removed again before the test
        // ends.
        PermissionTextDialog texts = PermissionTextDialog.INSTANCE;
        texts.addText("<h3>Camera</h3><p>to scan codes</p>");
        texts.checkAndShowText(activity);
        Dialog shown = ShadowDialog.getLatestDialog();
        assertTrue(shown.isShowing());
        String text = ((TextView) shown.findViewById(R.id.text)).getText().toString();
        // The HTML tags are gone once the text is shown. `trim` drops the trailing whitespace that
        // converting block elements such as `<p>` can leave.
        assertTrue(text.startsWith("Camera") && text.trim().endsWith("to scan codes"));
        texts.checkAndHideDialog();
        assertFalse(shown.isShowing());

        texts.removeText();
        texts.checkAndShowText(activity);
        // After `removeText`, asking again shows no new dialog, so the latest dialog is still the
        // one shown before.
        assertEquals(shown, ShadowDialog.getLatestDialog());
    }

    @Test
    public void loadingDialogShowsTheHintAndCloses() {
        // The hint is set before `show`, and the shown dialog's message view must carry it.
        MyDialog dialog = LoadDialogUtils.create(activity);
        LoadDialogUtils.hint(dialog, "Uploading 40%");
        LoadDialogUtils.show(dialog);
        assertTrue(dialog.isShowing());
        assertEquals("Uploading 40%", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        LoadDialogUtils.dismiss(dialog);
        assertFalse(dialog.isShowing());
    }
}
