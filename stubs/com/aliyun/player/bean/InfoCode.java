// Stand-in for the Aliyun ApsaraVideo Player SDK (com.aliyun.player), which no registry serves.
package com.aliyun.player.bean;

/** Kinds of info events; CurrentPosition (2) carries the play position in ms. */
public enum InfoCode {
    CurrentPosition(2);

    private final int value;

    InfoCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
