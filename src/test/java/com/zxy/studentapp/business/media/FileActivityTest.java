/*
 * Lays out a docs folder in the test storage with one subfolder and three files, opens
 * FileActivity, and finds its FileSDCardSourceFragment so the file list can be driven row by row.
 * rows lays the list out and reads each row's name, and JsCallback.waitFor waits until the
 * expected names appear. After one document is picked, a second pick is refused with a toast, and
 * the title's more view finishes the activity with the picked path as its result.
 */
package com.zxy.studentapp.business.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.veldetra.utils.JsCallback;
import com.zxy.studentapp.AppRun;
import com.zxy.studentapp.R;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.FileActivity;
import com.zxy.studentapp.business.media.ui.filechooser.fileuploader.fragment.FileSDCardSourceFragment;
import com.zxy.studentapp.common.view.TitleView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The file chooser: opens a folder, lists its folders first and then its documents, picks one and answers it. */
@RunWith(RobolectricTestRunner.class)
public class FileActivityTest {

    @Test
    public void browsesAFolderPicksOneDocumentAndAnswersItsPath() throws Exception {
        // all-files access, which the chooser asks for from Android 11 on
        File storage = AppRun.storage();
        // The files are 10, 20 and 30 bytes. The expected listing below leaves c.jpg out, so the
        // image is not offered.
        File folder = new File(storage, "docs");
        assertTrue(new File(folder, "notes").mkdirs());
        Files.write(new File(folder, "a.pdf").toPath(), new byte[10]);
        Files.write(new File(folder, "b.txt").toPath(), new byte[20]);
        Files.write(new File(folder, "c.jpg").toPath(), new byte[30]);

        FileActivity activity = Robolectric.buildActivity(FileActivity.class, FileActivity.newIntent(RuntimeEnvironment.getApplication(), ""))
                .setup().get();
        // The fragment is found by type among the activity's fragments; if none matched, sdCard
        // stays null and the next line throws.
        FileSDCardSourceFragment sdCard = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof FileSDCardSourceFragment) sdCard = (FileSDCardSourceFragment) f;
        }
        RecyclerView list = sdCard.getView().findViewById(R.id.file_recycler_view);
        // the phone tab starts at the phone's storage; the user taps the folder's row
        JsCallback.waitFor(() -> rows(list).contains("docs"));
        // The row index is looked up by name because the storage root may hold other entries
        // besides docs.
        list.getChildAt(rows(list).indexOf("docs")).findViewById(R.id.sdcard_directory_wrapper).performClick();
        // Inside the folder, the list shows a ../ row for going up, then the notes folder, then
        // a.pdf and b.txt.
        JsCallback.waitFor(() -> rows(list).equals(Arrays.asList("../", "notes", "a.pdf", "b.txt")));

        // Row 2 is a.pdf; tapping its wrapper ticks its checkbox.
        list.getChildAt(2).findViewById(R.id.app_item_type_wrapper).performClick();
        assertTrue(((CheckBox) list.getChildAt(2).findViewById(R.id.app_item_type_check)).isChecked());
        // only one file may be chosen
        list.getChildAt(3).findViewById(R.id.app_item_type_wrapper).performClick();
        // The limit is one file, so b.txt stays unticked and the limit toast is shown.
        assertFalse(((CheckBox) list.getChildAt(3).findViewById(R.id.app_item_type_check)).isChecked());
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.file_upload_enough)));

        ((TitleView) activity.findViewById(R.id.title_view)).getMoreView().performClick();
        // The more view ends the activity with RESULT_OK and puts the picked file's path under
        // URL_RESULT.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(new File(folder, "a.pdf").getPath(), shadowOf(activity).getResultIntent().getStringExtra(FileActivity.URL_RESULT));
    }

    /** The names the list shows, row by row: a folder's, else a document's. */
    private static List<String> rows(RecyclerView list) {
        // A layout pass at 1080 by 1920 makes the RecyclerView create and bind child views for its
        // current data, so the names read below match what the adapter holds.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Folder rows have sdcard_directory_name; any other row is read as a document row
            // through app_item_type_name.
            TextView folder = list.getChildAt(i).findViewById(R.id.sdcard_directory_name);
            rows.add((folder != null ? folder : (TextView) list.getChildAt(i).findViewById(R.id.app_item_type_name)).getText().toString());
        }
        return rows;
    }
}
