/*
 * Contract for a camera backend: it configures and releases a MediaRecorder, previews from a
 * camera chosen by index, zooms, rebinds the preview surface holder, and reports the back and
 * front indices and the video size.
 */
package com.cyvolio.recorder.impl

import android.media.MediaRecorder
import android.view.SurfaceHolder

interface CameraManagerImpl {
    /**
     * 设置所有静态参数
     */
    fun prepare(recorder: MediaRecorder)

    /**
     * 释放资源
     */
    fun release(recorder: MediaRecorder)

    /**
     * 仅释放相机
     */
    fun releaseCamera()

    /**
     * 放大与缩小
     */
    fun zoom(zoomIn : Boolean) : Int

    fun startPreview(cameraIndex : Int)

    fun updateHolder(holder: SurfaceHolder, callbak: SurfaceHolder.Callback)

    val backIndex : Int

    val frontIndex : Int

    val videoSize : Pair<Int, Int>
}
