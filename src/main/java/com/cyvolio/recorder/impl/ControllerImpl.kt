/*
 * Callbacks a controller uses to exit, read display metrics, or preview video.
 */
package com.cyvolio.recorder.impl

import android.util.DisplayMetrics

interface ControllerImpl {

    fun back()

    fun getDisplayMetrix() : DisplayMetrics

    fun previewVideo(duration : Int, pair: Pair<Int, Int>)
}
