/*
 * Opens one camera by index, fits a video size to the screen and shows the preview on the surface
 * holder. It also lends the open camera to a MediaRecorder and takes it back. zoom, prepare and
 * release act only on the camera that the latest startPreview opened, and do nothing useful before
 * one is open. Each startPreview first closes the previous camera, and releaseCamera closes it.
 */
package com.cyvolio.recorder.camera1

import android.hardware.Camera
import android.media.MediaRecorder
import android.util.Log
import android.view.SurfaceHolder
import com.cyvolio.recorder.tools.CameraSizeComparator
import com.cyvolio.recorder.tools.RecorderSize
import java.io.IOException

/**
 * One android.hardware.Camera shown on the given surface. The video size is the largest the camera offers that is
 * no wider than the screen's long side (width and height given as the screen's pixels).
 */
class CameraManager(private var holder: SurfaceHolder, width: Int, height: Int) {

    private var camera: Camera? = null
    /**
     * The screen's long side bounds a size's width, whichever way the screen is turned.
     */
    private val maxWidth = maxOf(width, height)
    private var zoomIndex = 0

    /**
     * Until a camera reports its sizes, this is the screen in landscape terms: 1080 by 1920 gives
     * (1920, 1080).
     */
    var videoSize: Pair<Int, Int> = Pair(maxOf(width, height), minOf(width, height))
        private set

    /**
     * Swaps in a new surface, for example after the old one was destroyed, and points an open
     * camera's preview at it at once.
     */
    fun updateHolder(holder: SurfaceHolder, callback: SurfaceHolder.Callback) {
        this.holder = holder
        holder.addCallback(callback)
        camera?.let {
            try {
                it.setPreviewDisplay(holder)
            } catch (e: IOException) {
                Log.e(TAG, "preview display", e)
            }
        }
    }

    fun startPreview(cameraIndex: Int) {
        // The previous camera is freed first, so a negative index leaves no camera open.
        releaseCamera()
        if (cameraIndex < 0) return
        val opened = try {
            Camera.open(cameraIndex)
        } catch (e: RuntimeException) {
            Log.e(TAG, "open camera $cameraIndex", e)
            return
        }
        camera = opened
        zoomIndex = 0
        val parameters = opened.parameters
        val sizes = (parameters.supportedVideoSizes ?: parameters.supportedPreviewSizes ?: emptyList())
            .map { RecorderSize(it.height, it.width) }
            .sortedWith(CameraSizeComparator())
        // This is the last size in the comparator's order whose width fits maxWidth, or the first
        // size when none fits. With no sizes at all, videoSize keeps its last value.
        val chosen = sizes.lastOrNull { it.width <= maxWidth } ?: sizes.firstOrNull()
        if (chosen != null) {
            videoSize = Pair(chosen.width, chosen.height)
            parameters.setPreviewSize(chosen.width, chosen.height)
            opened.parameters = parameters
        }
        // Rotates the preview picture 90 degrees on screen.
        opened.setDisplayOrientation(90)
        try {
            opened.setPreviewDisplay(holder)
            opened.startPreview()
        } catch (e: IOException) {
            Log.e(TAG, "start preview", e)
        }
    }

    /** One zoom step in or out; returns the zoom ratio ×100, or -1 when there is no zoom. */
    fun zoom(zoomIn: Boolean): Int {
        val c = camera ?: return -1
        val parameters = c.parameters
        if (!parameters.isZoomSupported) return -1
        // The index is kept within 0..maxZoom, so zooming out at 0 stays at 0.
        zoomIndex = (if (zoomIn) zoomIndex + 1 else zoomIndex - 1).coerceIn(0, parameters.maxZoom)
        parameters.zoom = zoomIndex
        c.parameters = parameters
        return parameters.zoomRatios?.getOrNull(zoomIndex) ?: -1
    }

    fun releaseCamera() {
        camera?.let {
            it.setPreviewCallback(null)
            it.stopPreview()
            it.release()
        }
        camera = null
    }

    fun prepare(recorder: MediaRecorder) {
        camera?.let {
            // MediaRecorder.setCamera needs the camera unlocked; release locks it back after
            // recording.
            it.unlock()
            recorder.setCamera(it)
        }
    }

    fun release(recorder: MediaRecorder) {
        try {
            camera?.lock()
        } catch (e: RuntimeException) {
            Log.e(TAG, "lock", e)
        }
    }

    companion object {
        private const val TAG = "CameraManager"
    }
}
