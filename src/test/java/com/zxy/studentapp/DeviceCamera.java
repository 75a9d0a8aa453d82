package com.zxy.studentapp;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.media.MediaRecorder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaRecorder;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The device's cameras as the start and the tests give them: a back and a front one, what they see (a picture, made
 * into preview frames), and the file that a recording holds once the app's MediaRecorder stops.
 */
public class DeviceCamera {
    /** What the camera sees: the file a recording holds, and, when it is a picture, the preview frames (or null). */
    public static volatile File sees;
    private static final List<Camera> previewing = new CopyOnWriteArrayList<>();
    private static File framed;
    private static Bitmap picture;
    private static Camera.Size lastSize;
    private static byte[] last;

    /** A back and a front camera, and the camcorder profile of the back one. */
    public static void cameras() {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(1, front);
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, ShadowCamcorderProfile.createProfile(
                10, MediaRecorder.OutputFormat.MPEG_4, CamcorderProfile.QUALITY_HIGH, 2_000_000, 30, 1280, 720,
                MediaRecorder.VideoEncoder.H264, 96_000, 44_100, 1, MediaRecorder.AudioEncoder.AAC));
    }

    /** An NV21 frame of that size: the picture's luminance, fitted in and centred on white, with no colour. */
    public static byte[] frame(Bitmap picture, int width, int height) {
        byte[] frame = new byte[width * height * 3 / 2];
        Arrays.fill(frame, (byte) 128);
        int[] pixels = new int[picture.getWidth() * picture.getHeight()];
        picture.getPixels(pixels, 0, picture.getWidth(), 0, 0, picture.getWidth(), picture.getHeight());
        float scale = Math.min((float) width / picture.getWidth(), (float) height / picture.getHeight());
        int left = (int) (width - picture.getWidth() * scale) / 2;
        int top = (int) (height - picture.getHeight() * scale) / 2;
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int px = (int) ((x - left) / scale);
                int py = (int) ((y - top) / scale);
                int c = x < left || y < top || px >= picture.getWidth() || py >= picture.getHeight() ? 0xFFFFFFFF : pixels[py * picture.getWidth() + px];
                frame[y * width + x] = (byte) ((299 * (c >> 16 & 0xFF) + 587 * (c >> 8 & 0xFF) + 114 * (c & 0xFF)) / 1000);
            }
        }
        return frame;
    }

    /** Each camera that shows a preview gets a frame of the picture it sees (none when it sees no picture). */
    public static void preview() {
        File file = sees;
        if (file != framed) {
            framed = file;
            picture = file == null ? null : BitmapFactory.decodeFile(file.getPath());
            lastSize = null;
        }
        if (picture == null) return;
        for (Camera camera : previewing) {
            Camera.Size size = camera.getParameters().getPreviewSize();
            if (!size.equals(lastSize)) {
                lastSize = size;
                last = frame(picture, size.width, size.height);
            }
            ((ShadowCamera) Shadow.extract(camera)).invokePreviewCallback(last);
        }
    }

    /** A camera that is known while it shows its preview. */
    @Implements(Camera.class)
    public static class ShadowPreviewCamera extends ShadowCamera {
        @RealObject
        private Camera camera;

        @Implementation
        protected void startPreview() {
            super.startPreview();
            if (!previewing.contains(camera)) previewing.add(camera);
        }

        @Implementation
        protected void stopPreview() {
            super.stopPreview();
            previewing.remove(camera);
        }

        @Implementation
        protected void release() {
            super.release();
            previewing.remove(camera);
        }
    }

    /** The encoder's output: once stopped, the output file holds what the camera sees. */
    @Implements(MediaRecorder.class)
    public static class ShadowRecording extends ShadowMediaRecorder {
        @Implementation
        protected void stop() {
            super.stop();
            if (sees == null) return;
            try {
                Files.copy(sees.toPath(), Paths.get(getOutputPath()), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
