// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player), which no registry serves.
package com.aliyun.player.bean;

/** Kinds of info events, carrying a position in ms: how far the source is buffered, or played. */
public enum InfoCode {
    BufferedPosition(1),
    CurrentPosition(2);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
