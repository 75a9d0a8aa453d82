/*
 * Drives a PCMDataCapture from the main looper, handing one queued packet to the callback every 40
 * ms and marking the end of recording with an empty array. MSG_TYPE_START creates the capture and
 * schedules the first MSG_TYPE_CONTINUE. Each CONTINUE polls one packet and reschedules itself
 * until capture has stopped and the queue is empty. MSG_TYPE_STOP only stops recording, so packets
 * still queued keep arriving before the empty array. Companion helpers append bytes to a file and
 * delete a directory on an executor.
 */
package com.zxy.studentapp.business.record

import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.core.util.Consumer
import java.io.File
import java.io.RandomAccessFile
import java.util.concurrent.Executor

class PcmHandler(
    private var executor: Executor,
    private var callback: Consumer<ByteArray>
) : android.os.Handler(Looper.getMainLooper()) {

    companion object {
        const val MSG_TYPE_START = 0
        const val MSG_TYPE_CONTINUE = 1
        const val MSG_TYPE_STOP = 2
        const val PCM_SEND_DELAY = 40L


        fun saveToFile(executor: Executor, packet: ByteArray, targetFile: File) {
            executor.execute{
                try {
                    // Each call opens the file in rwd mode, seeks to its current length and writes
                    // there, so successive packets are appended.
                    RandomAccessFile(targetFile, "rwd").use { randomAccessFile ->
                        val offset = targetFile.length() // 将偏移量设置为文件的长度（即追加的位置）
                        randomAccessFile.seek(offset)
                        randomAccessFile.write(packet)
                    }
                }catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }

        fun deleteDir(executor: Executor, dir: File) {
            // The existence check runs on the calling thread; only the deletion runs on the
            // executor.
            if (dir.exists()){
                executor.execute{
                    dir.deleteRecursively()
                }
            }
        }
    }

    private var mPcmCapture: PCMDataCapture? = null

    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)

        when(msg.what){
            MSG_TYPE_START -> {
                mPcmCapture = PCMDataCapture().apply {
                    startCapture(executor)
                }
                Log.d("TAG", "handleMessage sendEmptyMessageDelayed: ")
                this.sendEmptyMessageDelayed(MSG_TYPE_CONTINUE, PCM_SEND_DELAY)
            }
            MSG_TYPE_CONTINUE -> {
                // A CONTINUE that arrives before START throws on the main thread.
                if (mPcmCapture == null){
                    throw IllegalStateException("PCMDataCapture not start!")
                }
                val packet = mPcmCapture!!.dequeueData()

                packet?.apply {
                    // 录音的数据回调
                    callback.accept(this)
                }

                // The empty array is sent only once the queue is empty and recording has stopped;
                // no further CONTINUE is scheduled after it, which ends the loop.
                if (packet == null && !mPcmCapture!!.isRecording()) {
                    // 录音停止时
                    callback.accept(byteArrayOf())
                } else {
                    this.sendEmptyMessageDelayed(MSG_TYPE_CONTINUE, PCM_SEND_DELAY)
                }
            }
            MSG_TYPE_STOP -> {
                // mPcmCapture is kept, so pending CONTINUE messages still drain the queue after
                // recording stops.
                mPcmCapture?.stopCapture()
            }
        }
    }
}
