/*
 * Opens the default camera on resume and frees it on pause. Each preview frame goes to one
 * background thread when no decode is running, and the first text decoded is answered once from
 * the main thread. Pinch steps move the zoom one level and move the bar to the matching percent;
 * the bar sets the zoom from a percent.
 */
package com.zbar.lib;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Scans a QR code with the back camera: each preview frame is decoded off the main thread until one holds a code,
 * whose text is answered under "result" with result code RESULT_SCANNED. Pinching the preview or dragging the bar
 * zooms.
 */
public class CaptureActivity extends Activity implements SurfaceHolder.Callback, Camera.PreviewCallback {
    /**
     * Equal in value to RESULT_FIRST_USER, not RESULT_OK, so callers must check for this code.
     */
    public static final int RESULT_SCANNED = 1;
    public static final String EXTRA_RESULT = "result";
    private static final String TAG = "CaptureActivity";

    private Camera camera;
    private ZoomCameraPreview preview;
    private ZoomProgressBar zoomBar;
    private final ExecutorService decoder = Executors.newSingleThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set on the main thread and cleared on the decoder thread, hence volatile.
     */
    private volatile boolean decoding;
    /**
     * Only touched on the main thread, where the camera opened there delivers frames and
     * finishWith is posted.
     */
    private boolean done;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.teltenex.www.R.layout.activity_capture);
        preview = findViewById(com.teltenex.www.R.id.capture_preview);
        zoomBar = findViewById(com.teltenex.www.R.id.capture_zoom_bar);
        preview.getHolder().addCallback(this);
        preview.setCameraGestureZoomListener(increase -> zoomBy(increase ? 1 : -1));
        zoomBar.setProgressListener(progress -> zoomTo(progress));
    }

    @Override
    protected void onResume() {
        super.onResume();
        openCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        decoder.shutdownNow();
    }

    private void openCamera() {
        if (camera != null) return;
        try {
            // With no id this opens the first back-facing camera and returns null when there is
            // none; a camera in use throws RuntimeException.
            camera = Camera.open();
        } catch (RuntimeException e) {
            Log.e(TAG, "no camera", e);
        }
        if (camera == null) return;
        // Turns only what is displayed; the frame bytes keep the sensor's orientation.
        camera.setDisplayOrientation(90);
        try {
            // On the first resume the surface may not exist yet; surfaceCreated sets it again.
            camera.setPreviewDisplay(preview.getHolder());
        } catch (IOException e) {
            Log.e(TAG, "preview display", e);
        }
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    private void releaseCamera() {
        if (camera == null) return;
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (done || decoding || data == null) return;
        // The size is read here, on the main thread, because the camera may be released before the
        // task runs.
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        decoding = true;
        decoder.execute(() -> {
            String text = QrCodeUtils.WeChatQRCodeDetector.decode(data, width, height);
            // Cleared before posting, so a failed decode lets the next frame through at once.
            decoding = false;
            if (text != null) handler.post(() -> finishWith(text));
        });
    }

    private void finishWith(String text) {
        if (done) return;
        done = true;
        setResult(RESULT_SCANNED, new Intent().putExtra(EXTRA_RESULT, text));
        finish();
    }

    private void zoomBy(int step) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        // A maximum of 0 would divide by zero below.
        if (!parameters.isZoomSupported() || parameters.getMaxZoom() <= 0) return;
        int zoom = Math.max(0, Math.min(parameters.getMaxZoom(), parameters.getZoom() + step));
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
        // Level to percent: level 3 of max 30 shows 10.
        zoomBar.inputProgress(zoom * 100f / parameters.getMaxZoom());
    }

    private void zoomTo(float percent) {
        if (camera == null) return;
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) return;
        // Percent to level, clamped then rounded: 50% of max 30 gives 15, 33% gives 9.9, rounded
        // to 10.
        int zoom = Math.round(Math.max(0, Math.min(100, percent)) * parameters.getMaxZoom() / 100f);
        parameters.setZoom(zoom);
        camera.setParameters(parameters);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (camera == null) return;
        try {
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (IOException e) {
            Log.e(TAG, "preview display", e);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }
}
