// Stand-in for the speech SDK (ASR and wake-up, com.baidu.speech), which no registry serves: an engine that takes commands.
package com.baidu.speech;

public interface EventManager {
    void send(String name, String params, byte[] data, int offset, int length);

    void registerListener(EventListener listener);

    void unregisterListener(EventListener listener);
}
