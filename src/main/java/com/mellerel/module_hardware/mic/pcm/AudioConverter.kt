/*
 * Encodes a raw PCM file into an AAC track inside an MPEG-4 container, and plays such a file back,
 * both on a caller-supplied executor. Conversion loads the whole PCM file into memory and feeds it
 * to a MediaCodec encoder in chunks. Each encoded buffer goes to a MediaMuxer, whose single track
 * is added when the encoder reports its output format. The callback receives either a read-failure
 * message or a summary of elapsed time, file sizes and compression ratio. Playback prepares a
 * MediaPlayer synchronously and releases it when playback completes or on an IOException.
 */
package com.mellerel.module_hardware.mic.pcm

import android.media.MediaCodec
import android.media.MediaFormat
import android.media.MediaMuxer
import android.media.MediaPlayer
import android.util.Log
import androidx.core.util.Consumer
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.concurrent.Executor
import kotlin.math.min

class AudioConverter {

    /**
     * Encoder settings of 16 kHz mono; the timestamp math in convertPcmToM4a also assumes 2 bytes
     * per sample.
     */
    companion object {
        // Audio parameters
        const val SAMPLE_RATE = 16000
        const val CHANNEL_COUNT = 1
        /**
         * Target AAC bit rate in bits per second.
         */
        const val BIT_RATE = 128000
    }

    /**
     * Returns at once; the conversion runs on executor and reports through callback with either a
     * read-failure message or the success summary.
     */
    fun convertPcmToM4a(pcmFile: File, m4aFile: File, executor: Executor, callback: Consumer<String>) {
        // Captured by the lambda and set on the executor thread, only to compute the elapsed time
        // shown in the summary.
        var startTime: Long = 0
        var endTime: Long = 0
        executor.execute{
            startTime = System.currentTimeMillis()
            Log.d("TAG", "convertPcmToM4a start: $startTime")

            // Read PCM data from file
            val pcmFileInputStream = FileInputStream(pcmFile)
            // This size sets the in-memory buffer and later marks where input ends in the encoder
            // loop.
            val pcmFileSize = pcmFileInputStream.channel.size().toInt()
            val pcmData = ByteArray(pcmFileSize)
            try {
                pcmFileInputStream.read(pcmData)
            } catch (e: Exception) {
                e.printStackTrace()
                callback.accept("read pcm fail: ${e.message}")
                // Returns from the executor lambda only; the encoder and muxer have not been
                // created yet, so nothing else needs releasing.
                return@execute
            } finally {
                pcmFileInputStream.close()
            }

            Log.d("TAG", "convertPcmToM4a pcmFileSize: ${pcmFile.length()}")
            // Initialize MediaCodec for encoding
            val format = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_AAC, SAMPLE_RATE, CHANNEL_COUNT)
            // createAudioFormat already carries mime, rate and channel count; the bit rate is the
            // setting added here.
            format.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
            format.setInteger(MediaFormat.KEY_SAMPLE_RATE, SAMPLE_RATE)
            format.setInteger(MediaFormat.KEY_CHANNEL_COUNT, CHANNEL_COUNT)
            format.setInteger(MediaFormat.KEY_BIT_RATE, BIT_RATE)

            val encoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
            // No surface or crypto is passed because input arrives as raw bytes in input buffers.
            encoder.configure(format, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
            encoder.start()

            // Initialize MediaMuxer for combining audio tracks
            val mediaMuxer = MediaMuxer(m4aFile.absolutePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            // These arrays are indexed by the indices that dequeueInputBuffer and
            // dequeueOutputBuffer return.
            val inputBuffers = encoder.inputBuffers
            val outputBuffers = encoder.outputBuffers
            val bufferInfo = MediaCodec.BufferInfo()

            // Stays -1 until the format-change event adds the track; writeSampleData uses it after
            // that.
            var trackIndex = -1

            // Write PCM data to MediaMuxer
            var offset = 0
            var inputDone = false
            var outputDone = false
            // Each pass feeds at most one input buffer, then drains whatever encoded output is
            // ready; the loop ends only when an output buffer carries END_OF_STREAM.
            while (!outputDone) {
                // A timeout of -1 blocks until an input buffer is free; once end of stream is
                // queued, -1 here means no buffer, so both input branches are skipped.
                val size = if (inputDone) -1 else encoder.dequeueInputBuffer(-1)
                if (size >= 0 && offset >= pcmFileSize) {
                    // After every byte is queued, an empty buffer flagged END_OF_STREAM tells the
                    // encoder to flush; its timestamp is the end of the data.
                    encoder.queueInputBuffer(size, 0, 0, offset.toLong() / 2 * 1000000 / SAMPLE_RATE, MediaCodec.BUFFER_FLAG_END_OF_STREAM)
                    inputDone = true
                } else if (size >= 0) {
                    val buffer = inputBuffers[size]
                    buffer.clear()
                    // Chunks are at most 2048 bytes, with the last one shorter; a 5000-byte file
                    // is queued as 2048, 2048 and 904.
                    val inputSize = min(pcmFileSize - offset, 2048)
                    buffer.put(pcmData, offset, inputSize)
                    // Presentation time in microseconds: offset/2 samples (16-bit mono) over 16000
                    // Hz, in Long math; offset 2048 gives 1024 samples, and 1024*1000000/16000 =
                    // 64000 us.
                    encoder.queueInputBuffer(size, 0, inputSize, offset.toLong() / 2 * 1000000 / SAMPLE_RATE, 0)
                    offset += inputSize
                }

                // While input remains, a timeout of 0 only polls, so the drain loop stops as soon
                // as no encoded output is ready. Once end of stream is queued, -1 blocks until the
                // remaining output arrives.
                var outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, if (inputDone) -1L else 0L)
                // INFO_TRY_AGAIN_LATER and the other negative codes end this inner loop and return
                // control to feeding input.
                while (outputBufferIndex >= 0 || outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    if (outputBufferIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                        // The track format comes from encoder.outputFormat, so the muxer gets the
                        // codec's own format; before this, trackIndex is not valid for writes.
                        trackIndex = mediaMuxer.addTrack(encoder.outputFormat)
                        mediaMuxer.start()
                        outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, if (inputDone) -1L else 0L)
                        continue
                    }
                    val buffer = outputBuffers[outputBufferIndex]
                    // Position and limit narrow the buffer to the valid bytes the encoder
                    // reported.
                    buffer.position(bufferInfo.offset)
                    buffer.limit(bufferInfo.offset + bufferInfo.size)
                    // Codec-config buffers are dropped by zeroing their size; the muxer already
                    // has that data through the track format.
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
                        bufferInfo.size = 0
                    }
                    if (bufferInfo.size != 0) {
                        mediaMuxer.writeSampleData(trackIndex, buffer, bufferInfo)
                    }
                    // Every dequeued buffer goes back to the codec, whether or not it was written.
                    encoder.releaseOutputBuffer(outputBufferIndex, false)
                    if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                        outputDone = true
                        // break leaves the drain loop, and outputDone ends the outer loop.
                        break
                    }
                    outputBufferIndex = encoder.dequeueOutputBuffer(bufferInfo, if (inputDone) -1L else 0L)
                }
            }

            // Release resources
            encoder.stop()
            encoder.release()
            mediaMuxer.stop()
            mediaMuxer.release()

            endTime = System.currentTimeMillis()
            Log.d("TAG", "convertPcmToM4a m4aFileSize: ${m4aFile.length()}")
            Log.d("TAG", "convertPcmToM4a end: $endTime")

            // Sizes are shown in MB (bytes/1024/1024) and the ratio as m4a size over pcm size
            // times 100; 1 MB of PCM encoded to 0.25 MB shows 25%.
            callback.accept("convert to m4a success! \n" +
                    "waste time:  ${endTime - startTime}ms \n" +
                    "pcmFileSize: ${pcmFile.length() / 1024f / 1024f}MB \n" +
                    "m4aFileSize: ${m4aFile.length() / 1024f / 1024f}MB \n" +
                    "compression ratio: ${m4aFile.length().toFloat()/pcmFile.length()*100}%")
        }
    }

    /**
     * prepare() is synchronous, so it runs on the executor. An IOException is printed and the
     * player released.
     */
    fun playM4a(filePath: String, executor: Executor) {
        executor.execute {
            val mediaPlayer = MediaPlayer()
            try {
                mediaPlayer.setDataSource(filePath)
                mediaPlayer.prepare()
                mediaPlayer.start()

                // Set after start(); the player releases itself when playback completes.
                mediaPlayer.setOnCompletionListener {
                    it.release()
                }
            } catch (e: IOException) {
                e.printStackTrace()
                mediaPlayer.release()
            }
        }

    }
}
