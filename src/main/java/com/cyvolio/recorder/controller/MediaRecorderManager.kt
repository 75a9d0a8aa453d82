package com.cyvolio.recorder.controller

import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.util.Log

/**
 * Drives one MediaRecorder through prepare, start and stop. The listener hands the camera to the recorder and takes
 * it back. With audioOnly the clip gets no picture.
 */
class MediaRecorderManager(private val audioOnly: Boolean) {

    interface MediaStateListener {
        /** Hands the camera to the recorder. */
        fun prepare(recorder: MediaRecorder)

        /** Takes the camera back from the recorder. */
        fun release(recorder: MediaRecorder)
    }

    private var listener: MediaStateListener? = null
    private var mediaRecorder: MediaRecorder? = null
    private var orientation = 0

    @Volatile
    var isRecording = false
        private set

    @Volatile
    var isPrepare = false
        private set

    fun setListener(listener: MediaStateListener) {
        this.listener = listener
    }

    /**
     * 0: upright, 1: turned with its right side up, 2: turned with its left side up.
     */
    fun setOrientaion(orientation: Int) {
        if (!isRecording) this.orientation = orientation
    }

    fun prepareRecord(profile: CamcorderProfile, path: String, backCamera: Boolean) {
        releaseMediaRecorder()
        val recorder = MediaRecorder()
        try {
            if (!audioOnly) listener?.prepare(recorder)
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER)
            if (!audioOnly) recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA)
            recorder.setProfile(profile)
            recorder.setOutputFile(path)
            recorder.setOrientationHint(orientationHint(backCamera))
            recorder.prepare()
            mediaRecorder = recorder
            isPrepare = true
        } catch (e: Exception) {
            Log.e(TAG, "prepare failed", e)
            mediaRecorder = recorder
            releaseMediaRecorder()
        }
    }

    /** The back camera's picture lies 90° turned, the front one's 270° (mirrored). */
    private fun orientationHint(backCamera: Boolean): Int {
        val base = if (backCamera) 90 else 270
        return when (orientation) {
            1 -> if (backCamera) base + 90 else base - 90
            2 -> if (backCamera) base - 90 else base + 90
            else -> base
        } % 360
    }

    fun startRecord() {
        val recorder = mediaRecorder ?: return
        try {
            recorder.start()
            isRecording = true
        } catch (e: RuntimeException) {
            Log.e(TAG, "start failed", e)
            releaseMediaRecorder()
        }
    }

    fun stopRecord() {
        val recorder = mediaRecorder ?: return
        isRecording = false
        try {
            recorder.stop()
        } catch (e: RuntimeException) {
            // stop right after start throws: the clip has no frames
            Log.e(TAG, "stop failed", e)
        }
        releaseMediaRecorder()
    }

    fun releaseMediaRecorder() {
        val recorder = mediaRecorder ?: return
        mediaRecorder = null
        isRecording = false
        isPrepare = false
        recorder.reset()
        recorder.release()
        if (!audioOnly) listener?.release(recorder)
    }

    companion object {
        private const val TAG = "MediaRecorderManager"
    }
}
