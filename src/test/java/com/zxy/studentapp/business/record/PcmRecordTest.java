/*
 * Feeds the shadowed microphone a rising byte ramp and lets PcmHandler capture packets while the
 * listener appends each non-empty packet to a file through saver. It then stops capture and checks
 * that the file holds every sent byte, in order. The main looper is advanced in PCM_SEND_DELAY
 * steps so the handler's delayed messages run, and an empty packet marks the end of capture.
 * PcmPlayer then plays the file and reports its name, and deleteDir removes the folder.
 */
package com.zxy.studentapp.business.record;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.veldetra.utils.JsCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioRecord;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The PCM recorder and player as AndroidUtilsController drives them: record to a file, play it back, delete. */
@RunWith(RobolectricTestRunner.class)
public class PcmRecordTest {
    /**
     * Runs capture, playback and deletion work; each test shuts it down in stop.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();
    // the controller appends its packets one at a time, on a single thread
    private final ExecutorService saver = Executors.newSingleThreadExecutor();

    @After
    public void stop() {
        // Clearing the source keeps a later AudioRecord from reading this ramp.
        ShadowAudioRecord.clearSource();
        executor.shutdownNow();
        saver.shutdownNow();
    }

    @Test
    public void recordsPacketsToAFilePlaysItAndDeletesIt() throws Exception {
        // the microphone: a rising ramp of bytes at 16 kHz, 16-bit mono (32 bytes a millisecond)
        int[] next = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInByteArray(byte[] audioData, int offsetInBytes, int sizeInBytes, boolean isBlocking) {
                try {
                    // Sleeps one millisecond per 32 bytes, so a read lasts as long as real audio
                    // would: a 3200-byte read takes 100 ms.
                    Thread.sleep(sizeInBytes / 32);
                } catch (InterruptedException e) {
                    // An interrupt, as from shutdownNow, ends the read with no bytes.
                    return 0;
                }
                // The counter is cast to a byte, so it wraps from 127 to -128; the order check
                // below casts too, so the wrap still passes.
                for (int i = 0; i < sizeInBytes; i++) audioData[offsetInBytes + i] = (byte) next[0]++;
                return sizeInBytes;
            }
        });
        File dir = new File(RuntimeEnvironment.getApplication().getExternalCacheDir(), "pcm");
        assertTrue(dir.mkdirs());
        File file = new File(dir, "1.pcm");
        List<byte[]> packets = new CopyOnWriteArrayList<>();
        ByteArrayOutputStream sent = new ByteArrayOutputStream();
        // The listener sees every packet, the final empty one included. Only non-empty packets go
        // into sent and the file, so the two should end up equal.
        PcmHandler handler = new PcmHandler(executor, packet -> {
            packets.add(packet);
            if (packet.length > 0) {
                sent.write(packet, 0, packet.length);
                PcmHandler.Companion.saveToFile(saver, packet, file);
            }
        });

        // Ten rounds of a 20 ms sleep plus PCM_SEND_DELAY of looper time let capture and its
        // periodic sends run for a while before the stop.
        handler.sendEmptyMessage(PcmHandler.MSG_TYPE_START);
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PcmHandler.PCM_SEND_DELAY));
        }
        handler.sendEmptyMessage(PcmHandler.MSG_TYPE_STOP);
        // Keeps advancing the looper until the empty end packet has arrived.
        JsCallback.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PcmHandler.PCM_SEND_DELAY));
            return !packets.isEmpty() && packets.get(packets.size() - 1).length == 0;
        });

        assertTrue(packets.size() > 2);
        // The last two packets are left out: the empty end packet and the one before it, which may
        // be shorter.
        for (byte[] packet : packets.subList(0, packets.size() - 2)) {
            assertEquals(PCMDataCapture.PCM_PACKET_SIZE, packet.length);
        }
        // Appends run on saver after the listener returns, so the file can lag behind sent until
        // its length matches.
        JsCallback.waitFor(() -> file.length() == sent.size());
        byte[] saved = Files.readAllBytes(file.toPath());
        assertArrayEquals(sent.toByteArray(), saved);
        for (int i = 1; i < saved.length; i++) {
            assertEquals("the samples stay in order", (byte) (saved[i - 1] + 1), saved[i]);
        }

        List<String> played = new CopyOnWriteArrayList<>();
        // play reports the played file's name when it is done.
        new PcmPlayer().play(file, executor, played::add);
        JsCallback.waitFor(() -> played.size() == 1);
        assertEquals("1.pcm", played.get(0));

        // Deletion runs on the executor, so the test waits for the folder to disappear.
        PcmHandler.Companion.deleteDir(executor, dir);
        JsCallback.waitFor(() -> !dir.exists());
        assertFalse(file.exists());
    }
}
