package com.zbar.lib;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Camera;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.veldetra.utils.JsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.util.ReflectionHelpers;

/** The QR scanner: a camera frame holding a code gives its text back with code 1, as scanner's JS answer carries it. */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

    @Test
    public void aFrameWithACodeIsDecodedAndAnswered() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        CaptureActivity activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
        Camera camera = ReflectionHelpers.getField(activity, "camera");
        Camera.Size size = camera.getParameters().getPreviewSize();

        byte[] blank = new byte[size.width * size.height * 3 / 2];
        byte[] withCode = frameWithCode("https://example.com/class?id=42", size.width, size.height);
        // the preview goes on giving frames; frames that come while one is decoded are skipped
        for (int i = 0; i < 5; i++) shadowOf(camera).invokePreviewCallback(blank);
        JsCallback.waitFor(() -> {
            shadowOf(camera).invokePreviewCallback(withCode);
            return activity.isFinishing();
        });

        assertEquals(CaptureActivity.RESULT_SCANNED, shadowOf(activity).getResultCode());
        assertEquals("https://example.com/class?id=42", shadowOf(activity).getResultIntent().getStringExtra("result"));
    }

    /** An NV21 frame: the code, black on white, in its luminance plane. */
    private static byte[] frameWithCode(String text, int width, int height) throws Exception {
        int side = Math.min(width, height) * 3 / 4;
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, side, side);
        byte[] frame = new byte[width * height * 3 / 2];
        int left = (width - side) / 2;
        int top = (height - side) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                boolean dark = x >= left && x < left + side && y >= top && y < top + side && code.get(x - left, y - top);
                frame[y * width + x] = (byte) (dark ? 0 : 255);
            }
        }
        return frame;
    }
}
