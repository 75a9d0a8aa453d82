/*
 * Records 16 kHz mono 16-bit PCM from the microphone on a caller-supplied executor and cuts it
 * into 1280-byte packets kept in a concurrent queue. startCapture creates and starts the
 * AudioRecord, then reads in a loop on the executor until mIsRecording is cleared. Each read is
 * joined to the leftover bytes and split by enqueueData. Consumers poll packets with dequeueData
 * and check isRecording to learn whether more may arrive. stopCapture clears the flag and frees
 * the recorder under the same lock the read holds, so no read runs on a released recorder.
 */
package com.zxy.studentapp.business.record

import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import java.util.Queue
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor

class PCMDataCapture {

    private var mAudioRecord: AudioRecord? = null

    @Volatile
    private var mIsRecording = false

    private var mediaRecorder: MediaRecorder? = null

    /**
     * Bytes from earlier reads that did not fill a whole packet; only the executor's read loop
     * touches this, through enqueueData.
     */
    private var mRemainingData: ByteArray = byteArrayOf()

    // 数据缓冲队列
    private val mDataQueue: Queue<ByteArray> = ConcurrentLinkedQueue()

    companion object {
        // 1280 bytes is 640 16-bit samples, which is 40 ms at 16000 Hz mono.
        const val PCM_PACKET_SIZE = 1280 // pcm单包数据大小

        const val SAMPLE_RATE = 16000
        const val CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_MONO // 单声道
        const val AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT
    }

    /**
     * 录音数据入队
     * */
    private fun enqueueData(data: ByteArray) {
        // 将下发数据添加到队列中
        var data = mRemainingData + data

        // 保证取出来的每一帧数据都是1280字节
        while (data.size >= PCM_PACKET_SIZE) {
            // Packets are cut at 1280 bytes, and a shorter tail is kept for the next call. For
            // example, 3000 bytes gives 1280, 1280 and keeps 440.
            val packetSize = minOf(PCM_PACKET_SIZE, data.size)
            val packet = ByteArray(packetSize)
            System.arraycopy(data, 0, packet, 0, packetSize)

            // 将数据包插入队列
            mDataQueue.offer(packet)

            // 更新剩余数据
            data = if (packetSize < data.size) data.drop(packetSize).toByteArray() else byteArrayOf()
        }

        // 更新剩余数据
        mRemainingData = data
    }

    /**
     * 取出录音数据，队列为空时返回null
     * */
    fun dequeueData(): ByteArray? {
        // Can be called from another thread while the executor thread offers packets; an empty
        // queue gives null.
        val packet = mDataQueue.poll()
        return packet
    }

    /**
     * 是否正在录制
     * */
    fun isRecording(): Boolean {
        return mIsRecording
    }

    /**
     * 开始录制
     * */
    fun startCapture(executor: Executor) {
        // 创建AudioRecord对象
        val bufferSize = maxOf(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL_CONFIG, AUDIO_FORMAT), PCM_PACKET_SIZE)
        // The recorder's buffer is at least its minimum; each read still takes one 1280-byte packet.
        mAudioRecord = AudioRecord(
            MediaRecorder.AudioSource.MIC,
            SAMPLE_RATE,
            CHANNEL_CONFIG,
            AUDIO_FORMAT,
            bufferSize
        )

        mediaRecorder = MediaRecorder()

        // 开始录制
        val buffer = ByteArray(PCM_PACKET_SIZE)
        mAudioRecord!!.startRecording()
        // The flag is set before the loop is submitted, so the executor's first check sees true.
        mIsRecording = true
        executor.execute {
            while (mIsRecording) {
                // The lock pairs with stopCapture: a read runs only while the recorder exists and
                // the flag is still set; otherwise -1 is used and the loop rechecks mIsRecording
                // and exits.
                val bytesRead = synchronized(this@PCMDataCapture) {
                    mAudioRecord?.takeIf { mIsRecording }?.read(buffer, 0, PCM_PACKET_SIZE) ?: -1
                }
                // Zero and negative results, such as error codes or -1 after a stop, are skipped.
                if (bytesRead > 0) {
                    // 处理录制的PCM数据
                    enqueueData(buffer.sliceArray(0 until bytesRead))
                }
            }
        }
    }

    /**
     * 停止录制
     * */
    fun stopCapture() {
        // Taking the lock waits for any read in progress to finish before the recorder is stopped
        // and released.
        synchronized(this) {
            mIsRecording = false

            mAudioRecord?.stop()
            mAudioRecord?.release()
            mAudioRecord = null
        }

        mediaRecorder?.release()
        mediaRecorder = null
    }
}
