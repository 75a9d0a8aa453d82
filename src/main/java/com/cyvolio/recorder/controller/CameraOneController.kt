/*
 * Adapts the camera-manager interface onto one CameraManager and passes every call straight
 * through to it. The manager is built lazily on first use from the content view's surface holder
 * and the screen's pixel width and height. That same first use also registers the given callback
 * on the holder. Front and back indices are not cached: each read scans the device's cameras
 * again.
 */
package com.cyvolio.recorder.controller

import android.hardware.Camera
import android.media.MediaRecorder
import android.util.DisplayMetrics
import android.view.SurfaceHolder

import com.cyvolio.recorder.camera1.CameraManager
import com.cyvolio.recorder.impl.CameraManagerImpl
import com.cyvolio.recorder.widget.CameraContentView

/**
 * 基于 android.hardware.Camera 的相机控制器
 */
internal class CameraOneController(
    cameraContentView: CameraContentView,
    displayMetrics: DisplayMetrics,
    callback: SurfaceHolder.Callback,
) :
    CameraManagerImpl {
    private val cameraManager: CameraManager by lazy {
        val holder = cameraContentView.surfaceview.holder
        val manager =
            CameraManager(holder, displayMetrics.widthPixels, displayMetrics.heightPixels)
        holder.addCallback(callback)
        manager
    }

    private fun getCameraSpecialIndex(cameraDesc: Int): Int {
        val count = Camera.getNumberOfCameras()
        val cameraInfo = Camera.CameraInfo()
        // Stays -1 when no camera faces the requested way. When several cameras match, the loop
        // keeps overwriting, so the highest index wins: facings [back, front, front] give 2 for
        // front.
        var index = -1
        for (i in 0 until count) {
            Camera.getCameraInfo(i, cameraInfo)
            if (cameraInfo.facing == cameraDesc) {
                index = i
            }
        }
        return index
    }

    override fun updateHolder(holder: SurfaceHolder, callbak: SurfaceHolder.Callback) {
        cameraManager.updateHolder(holder, callbak)
    }

    override fun startPreview(cameraIndex: Int) {
        cameraManager.startPreview(cameraIndex)
    }

    override fun zoom(zoomIn: Boolean): Int {
        return cameraManager.zoom(zoomIn)
    }

    override fun releaseCamera() {
        cameraManager.releaseCamera()
    }

    override fun prepare(recorder: MediaRecorder) {
        cameraManager.prepare(recorder)
    }

    override fun release(recorder: MediaRecorder) {
        cameraManager.release(recorder)
    }

    override val videoSize: Pair<Int, Int>
        get() = cameraManager.videoSize

    override val frontIndex: Int
        get() = getCameraSpecialIndex(Camera.CameraInfo.CAMERA_FACING_FRONT)

    override val backIndex: Int
        get() = getCameraSpecialIndex(Camera.CameraInfo.CAMERA_FACING_BACK)

}
