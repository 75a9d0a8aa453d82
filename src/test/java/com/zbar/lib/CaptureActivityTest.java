/*
 * Builds the scanner activity on a shadowed camera and drives it through the preview callback,
 * first with blank frames and then with a frame holding a QR code made by ZXing, until the
 * activity finishes with the result. The second test draws the window into a bitmap to check the
 * scan frame's colour. Both tests register the cameras before building the activity.
 */
package com.zbar.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.View;
import android.view.ViewGroup;

import com.alritec.commonlib.GlobalConstants;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.veldetra.utils.JsCallback;
import com.zxy.studentapp.DeviceCamera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

/** The QR scanner: a camera frame holding a code gives its text back with code 1, as scanner's JS answer carries it. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void aFrameWithACodeIsDecodedAndAnswered() throws Exception {
        DeviceCamera.cameras();
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();

        // An all-zero NV21 buffer of width × height × 3/2 bytes that carries no code; for 640×480
        // that is 460800 bytes.
        byte[] blank = new byte[size.width * size.height * 3 / 2];
        byte[] withCode = frameWithCode("https://example.com/class?id=42", size.width, size.height);
        // the preview goes on giving frames; frames that come while one is decoded are skipped
        for (int i = 0; i < 5; i++) shadowOf(camera).invokePreviewCallback(blank);
        // Each time the lambda is checked, it feeds the coded frame again and reports whether the
        // activity is finishing, so a frame dropped during a decode is followed by another.
        JsCallback.waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(withCode);
            return activity.isFinishing();
        });

        assertEquals(CaptureActivity.RESULT_SCANNED, shadowOf(activity).getResultCode());
        assertEquals("https://example.com/class?id=42", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void theScanFrameIsDrawn() {
        DeviceCamera.cameras();
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(shot));
        // the scan frame, the layout's second view, shows its top-left bracket
        ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        int[] at = new int[2];
        layout.getChildAt(1).getLocationInWindow(at);
        // The window location matches bitmap coordinates because the whole decor view was drawn
        // from the origin.
        assertEquals(GlobalConstants.DEFAULT_SCANNER_COLOR, shot.getPixel(at[0] + 2, at[1] + 2));
    }

    /** A camera frame of the code, black on white. */
    private static byte[] frameWithCode(String text, int width, int height) throws Exception {
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap picture = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            // A set bit of the matrix is a dark module and is drawn black; every other pixel is
            // white.
            for (int x = 0; x < 200; x++) picture.setPixel(x, y, code.get(x, y) ? Color.BLACK : Color.WHITE);
        }
        // The picture is fitted by the smaller scale and centred. In a 640×480 preview the 200×200
        // picture scales by min(3.2, 2.4) = 2.4 to 480×480, with 80 white columns on each side.
        return DeviceCamera.frame(picture, width, height);
    }
}
