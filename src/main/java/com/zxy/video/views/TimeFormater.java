/*
 * Turns a play time in milliseconds into zero-padded clock text, through formatMs or timerTranser.
 */
package com.zxy.video.views;

/**
 * Play times as text: "mm:ss", or "hh:mm:ss" from one hour on.
 */
public class TimeFormater {

    public static String formatMs(long ms) {
        return timerTranser(ms);
    }

    public static String timerTranser(float ms) {
        // Truncates to whole seconds, so 61999 ms becomes 61 s and formats as "01:01".
        int num = (int) (ms / 1000);
        int hour = num / 3600;
        int minute = num % 3600 / 60;
        int sec = num % 60;
        StringBuilder text = new StringBuilder();
        // The hour field is left out below one hour and can pass two digits.
        if (hour > 0) text.append(hour < 10 ? "0" : "").append(hour).append(":");
        text.append(minute < 10 ? "0" : "").append(minute).append(":");
        text.append(sec < 10 ? "0" : "").append(sec);
        return text.toString();
    }
}
