package com.cyvolio.recorder.impl

/**
 * What the camera screen's views ask of the controller.
 */
interface ViewEventImpl {

    fun back()

    fun exchangeCameraIndex()

    /** The record button was touched: get the recorder ready. */
    fun onRecorderBtnTouched()

    /** The record button is held: start recording. */
    fun onRecorderBtnPressed()

    /** The record button was let go: stop recording. */
    fun onRecorderBtnUp()

    /** Zooms in or out one step; returns the zoom ×100, or -1 when the camera has none. */
    fun onRecorderBtnTouch(zoomIn: Boolean): Int
}
