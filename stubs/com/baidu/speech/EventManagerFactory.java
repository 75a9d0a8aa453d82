// Stand-in for the speech SDK (ASR and wake-up, com.baidu.speech), which no registry serves. There is no speech model
// here: an "asr" engine listens to the microphone while started and, when stopped, reports an empty final result; a
// "wp" engine takes a loud enough sound on the microphone for its wake word. Both answer through the listener.
package com.baidu.speech;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EventManagerFactory {

    public static EventManager create(Context context, String name) {
        return new MicEngine(name);
    }

    static class MicEngine implements EventManager {
        private static final int RATE = 16000;
        /** peak sample level (of 32767) that counts as the wake word */
        private static final int WAKE_LEVEL = 8000;
        private final String type;
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();
        private volatile boolean running;

        MicEngine(String type) {
            this.type = type;
        }

        @Override
        public void send(String name, String params, byte[] data, int offset, int length) {
            // The params JSON is ignored, unlike the SDK, which takes its recognition and wake-up
            // settings from it.
            if (name.endsWith(".start")) {
                start();
            } else if (name.endsWith(".stop") || name.endsWith(".cancel")) {
                boolean was = running;
                running = false;
                if (was && "asr.stop".equals(name)) {
                    emit("asr.partial", "{\"result_type\":\"final_result\",\"origin_result\":{\"result\":{\"word\":[\"\"]}}}");
                    emit("asr.finish", "{\"error\":0}");
                } else if (was && "wp.stop".equals(name)) {
                    emit("wp.exit", "{}");
                }
            }
        }

        private void start() {
            if (running) return;
            int size = Math.max(AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT), 1280);
            AudioRecord record;
            try {
                record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
                record.startRecording();
            } catch (RuntimeException e) {
                emit(type + ".error", "{\"error\":3,\"desc\":\"microphone unavailable\"}");
                return;
            }
            running = true;
            emit("asr".equals(type) ? "asr.ready" : "wp.ready", "{}");
            new Thread(() -> {
                short[] buffer = new short[size / 2];
                while (running) {
                    int read = record.read(buffer, 0, buffer.length);
                    if (read <= 0) continue;
                    if ("wp".equals(type)) {
                        int peak = 0;
                        for (int i = 0; i < read; i++) peak = Math.max(peak, Math.abs(buffer[i]));
                        // This fires for every loud buffer with an empty word, so one sound can
                        // give several wake-ups, unlike the SDK, which names the wake word it
                        // heard.
                        if (peak >= WAKE_LEVEL) emit("wp.data", "{\"errorCode\":0,\"word\":\"\"}");
                    }
                }
                record.stop();
                record.release();
            }, "speech-" + type).start();
        }

        private void emit(String name, String params) {
            for (EventListener l : listeners) l.onEvent(name, params, null, 0, 0);
        }

        @Override
        public void registerListener(EventListener listener) {
            listeners.add(listener);
        }

        @Override
        public void unregisterListener(EventListener listener) {
            listeners.remove(listener);
        }
    }
}
