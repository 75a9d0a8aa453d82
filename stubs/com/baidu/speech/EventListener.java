// Stand-in for the speech SDK (ASR and wake-up, com.baidu.speech), which no registry serves: the engine's event callback.
package com.baidu.speech;

public interface EventListener {
    void onEvent(String name, String params, byte[] data, int offset, int length);
}
