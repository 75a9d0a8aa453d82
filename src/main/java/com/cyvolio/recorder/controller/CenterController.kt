/*
 * Ties the recording screen together: it builds the content view and camera controller, handles
 * the view's button events, and drives a lazily built MediaRecorderManager that reports back to
 * this class as its listener. A press starts recording if an earlier touch prepared the recorder.
 * A runnable then ticks every 100 ms on the record button, advancing the progress ring and ending
 * the take at the maximum length. Both button release and timeout go through recordComplete, which
 * either warns that the take was too short or releases the camera and hands duration and video
 * size to the host for preview. startPreview must run before any camera switch so the front and
 * back indices are known.
 */
package com.cyvolio.recorder.controller

import android.content.Context
import android.media.CamcorderProfile
import android.media.MediaRecorder
import android.view.LayoutInflater
import android.view.SurfaceHolder
import android.view.ViewGroup
import android.widget.Toast

import com.cyvolio.recorder.R
import com.cyvolio.recorder.Recorder
import com.cyvolio.recorder.bean.ConfigBean
import com.cyvolio.recorder.impl.ControllerImpl
import com.cyvolio.recorder.impl.ViewEventImpl
import com.cyvolio.recorder.tools.initProfile
import com.cyvolio.recorder.widget.CameraContentView
import com.alritec.commonlib.utils.LightCache

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class CenterController(
    val filepath: String,
    val context: Context,
    private val controllerImpl: ControllerImpl,
    val inflater: LayoutInflater,
    val container: ViewGroup?,
    private val configBean: ConfigBean?,
) :
    ViewEventImpl, SurfaceHolder.Callback, MediaRecorderManager.MediaStateListener {
    private var backIndex = 0
    private var frontIndex = 0
    private var currentIndex = 0
    val cameraContentView: CameraContentView
    private val cameraManager: CameraOneController
    val recorderManager: MediaRecorderManager by lazy {
        MediaRecorderManager(false).apply {
            setListener(this@CenterController)
        }
    }
    /**
     * Counts runnable ticks of 100 ms each, so duration / 10.0 is seconds: 35 ticks is 3.5 s.
     */
    private var duration: Int = 0
    private var switchJob: Job? = null
    /**
     * Built on first use from the size the camera manager reports at that moment, then kept for
     * every later recording.
     */
    private val profile: CamcorderProfile by lazy {
        val size = cameraManager.videoSize
        initProfile(size.first, size.second)
    }
    /**
     * Held in one lazy field so the runnable can repost itself and removeCallbacks can find the
     * same instance.
     */
    private val runnable: Runnable by lazy {
        initRunnable()
    }

    private fun initRunnable(): Runnable {
        return Runnable {
            if (!recorderManager.isRecording) return@Runnable
            duration++
            cameraContentView.recorderBtn.setProgress((duration / 10.0 / Recorder.DURATION_MAX_LIMIT * 100).toFloat())
            // Stops only once elapsed time exceeds the limit, which is one tick after reaching it.
            if (duration / 10.0 > Recorder.DURATION_MAX_LIMIT) {
                //录制结束
                recordComplete()
            } else {
                cameraContentView.recorderBtn.postDelayed(runnable, 100)
            }
        }
    }

    private fun recordComplete() {
        // Returns early when not recording, so a release after the timer has already finished the
        // take does not stop it a second time.
        if (!recorderManager.isRecording) {
            return
        }
        recorderManager.stopRecord()
        // Takes at or under the minimum are stopped but not previewed. Each toast uses the
        // LightCache text when it has a value, and the string resource otherwise.
        if (duration / 10.0 <= Recorder.DURATION_MIN_LIMIT) {
            if (configBean != null) {
                if (configBean.abortRecord) {
                    val tooShort = LightCache.getInstance(context).get("zxy.202780")
                    if (tooShort.isNotEmpty()) {
                        Toast.makeText(context, tooShort, Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, R.string.too_short, Toast.LENGTH_SHORT).show()
                    }
                } else {
                    // The cached text fills a {1} placeholder and the resulting tip then has %
                    // replaced, both with the minimum limit.
                    var tip = context.getString(R.string.abort_too_short)
                    val abort_too_short = LightCache.getInstance(context).get("zxy.105140")
                    if (!abort_too_short.isNullOrEmpty()){
                        tip = abort_too_short.replace("{1}",Recorder.DURATION_MIN_LIMIT.toString())
                    }
                    tip = tip.replace("%",Recorder.DURATION_MIN_LIMIT.toString())
                    Toast.makeText(
                        context,
                        tip,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } else {
                val tooShort = LightCache.getInstance(context).get("zxy.202780")
                if (tooShort.isNotEmpty()) {
                    Toast.makeText(context, tooShort, Toast.LENGTH_SHORT).show()
                } else {
                    Toast.makeText(context, R.string.too_short, Toast.LENGTH_SHORT).show()
                }
            }
        } else {
            // The camera is released before handing off. The duration passed is in ticks, not
            // seconds.
            cameraManager.releaseCamera()
            val size = cameraManager.videoSize
            controllerImpl.previewVideo(duration, size)
        }
    }

    init {
        val callback: SurfaceHolder.Callback = this
        // The content view must exist before CameraOneController, which reads its surface view.
        // Passing this as the callback routes surface events to this class.
        cameraContentView = CameraContentView(this, context, inflater, container, configBean)
        cameraManager = CameraOneController(
            cameraContentView,
            controllerImpl.getDisplayMetrix(),
            callback
        )
    }

    override fun back() {
        controllerImpl.back()
    }

    /**
     * 切换摄像头
     */
    override fun exchangeCameraIndex() {
        // Runs on the main thread, with the one-second wait between release and reopening moved to
        // the IO dispatcher. The job is kept so onDestory can cancel a pending switch.
        switchJob = GlobalScope.launch(Dispatchers.Main) {
            cameraManager.releaseCamera()
            withContext(Dispatchers.IO) {
                kotlinx.coroutines.delay(1000)
            }
            // Any index other than front, including one never set, switches to front.
            if (currentIndex == frontIndex) {
                currentIndex = backIndex
            } else currentIndex = frontIndex
            cameraManager.startPreview(currentIndex)
        }
    }

    override fun onRecorderBtnTouched() {
        // The last argument tells the recorder whether the back camera is the one in use.
        recorderManager.prepareRecord(
            profile,
            filepath,
            currentIndex == backIndex
        )
    }

    /**
     * 录制按钮按下
     */
    override fun onRecorderBtnPressed() {
        // Resetting duration and removing any pending tick keeps a repeated press from running two
        // timers.
        duration = 0
        cameraContentView.recorderBtn.removeCallbacks(runnable)
        //提前准备
        val shouldStart = recorderManager.isPrepare
        if (shouldStart) {
            // start record
            recorderManager.startRecord()
            cameraContentView.recorderBtn.post(runnable)
        } else {
            Toast.makeText(
                context,
                LightCache.getInstance(context).get("zxy.202790")
                    ?: context.getString(R.string.recorder_prepare_failed),
                Toast.LENGTH_LONG
            ).show()
        }
    }

    /**
     * 录制按钮抬起
     */
    override fun onRecorderBtnUp() {
        cameraContentView.recorderBtn.setProgress(0f)
        // Stopping the ticker before recordComplete ends the progress loop even when the take
        // turns out too short.
        cameraContentView.recorderBtn.removeCallbacks(runnable)
        recordComplete()
    }

    /**
     * 录制按钮触摸中
     */
    override fun onRecorderBtnTouch(zoomIn: Boolean): Int {
        return cameraManager.zoom(zoomIn)
    }

    override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {

    }

    override fun surfaceDestroyed(holder: SurfaceHolder) {
        // Releases the camera whenever the surface showing its preview goes away.
        cameraManager.releaseCamera()
    }

    override fun surfaceCreated(holder: SurfaceHolder) {
        cameraManager.updateHolder(holder, this)
    }

    override fun prepare(recorder: MediaRecorder) {
        cameraManager.prepare(recorder)
    }

    override fun release(recorder: MediaRecorder) {
        cameraManager.release(recorder)
    }

    /**
     * 开启预览
     */
    fun startPreview() {
        // Indices are read only here, which is why switching depends on this having run. With no
        // config, the back camera is previewed and currentIndex is left unchanged.
        frontIndex = cameraManager.frontIndex
        backIndex = cameraManager.backIndex
        if (configBean != null) {
            if (configBean.isFrontCamera) {
                cameraManager.startPreview(frontIndex)
                currentIndex = frontIndex
            } else {
                cameraManager.startPreview(backIndex)
                currentIndex = backIndex
            }
        } else cameraManager.startPreview(backIndex)
    }

    fun onDestory() {
        // Cancels any pending switch first so it cannot reopen the camera, then releases the
        // recorder, the camera and the view in turn.
        switchJob?.cancel()
        recorderManager.releaseMediaRecorder()
        cameraManager.releaseCamera()
        cameraContentView.onDestory()
    }
}
