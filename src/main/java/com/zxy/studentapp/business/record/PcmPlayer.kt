/*
 * Streams raw 16-bit mono PCM at 16000 Hz from a file into one shared streaming AudioTrack,
 * reading on a caller-supplied executor. Each play call stops and flushes the track, bumps a play
 * id and starts a reading task tagged with it. The volatile flag and id let older tasks quit, so
 * only the newest task reports completion or stops the track.
 */
package com.zxy.studentapp.business.record

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import androidx.core.util.Consumer
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.Executor

class PcmPlayer {

    /**
     * This minimum buffer size sets both the track's buffer and each read chunk.
     */
    private val mBufferSize = AudioRecord.getMinBufferSize(
        16000,
        AudioFormat.CHANNEL_IN_MONO,
        AudioFormat.ENCODING_PCM_16BIT
    )

    @Volatile
    private var isStopped = false

    @Volatile
    private var mPlayId = 0

    private val mAudioTrack by lazy {
        AudioTrack(
            AudioManager.STREAM_MUSIC,
            16000,
            AudioFormat.CHANNEL_OUT_MONO,
            AudioFormat.ENCODING_PCM_16BIT,
            mBufferSize,
            AudioTrack.MODE_STREAM
        )
    }

    private var mCurrentFile: File? = null

    fun play(file: File, executor: Executor, callback: Consumer<String>) {
        // Asking for the file that is already playing does nothing. Any other file, or a track
        // that is not playing, restarts playback.
        if (mAudioTrack.playState == AudioTrack.PLAYSTATE_PLAYING && file.path == mCurrentFile?.path) {
            return
        }
        mAudioTrack.stop()
        mAudioTrack.flush()
        // With the new play id below, tells a previous reading task to leave its loop before its
        // next read.
        isStopped = true
        // Incremented under the same lock as the task's final stop, so an older task cannot stop a
        // newer playback.
        val playId = synchronized(this) { ++mPlayId }
        // Busy-wait until the track has left the playing state
        var playerStopped = false
        while (!playerStopped) {
            playerStopped = mAudioTrack.playState != AudioTrack.PLAYSTATE_PLAYING
        }
        mAudioTrack.play()
        isStopped = false
        mCurrentFile = file

        executor.execute {
            FileInputStream(file).use {
                val buffer = ByteArray(mBufferSize)
                // Ends at end of file, after stop(), or once a newer play call has changed the id.
                while (!isStopped && playId == mPlayId) {
                    val readLength = it.read(buffer)
                    if (readLength == -1) {
                        break
                    }
                    mAudioTrack.write(buffer, 0, readLength)
                }
            }
            // Reached with both conditions still true only at end of file, so the callback means
            // the whole file was written.
            if (!isStopped && playId == mPlayId) {
                callback.accept(file.name)
            }
            synchronized(this) {
                if (playId == mPlayId) {
                    mAudioTrack.stop()
                    mAudioTrack.flush()
                }
            }
        }
    }

    fun stop() {
        isStopped = true
        mAudioTrack.stop()
        mAudioTrack.flush()
    }
}
