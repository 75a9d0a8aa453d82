package com.zxy.video.subtitle.model;

/**
 * A cue time. The format names the fields of the value in order, separated by ':', ',' or '.':
 * "hh:mm:ss,ms" reads the SRT time "00:01:02,500" as 62500 ms, "mm:ss.ms" a short WebVTT time.
 */
public class Time {
    public int mseconds;

    public Time(String format, String value) {
        String[] fields = format.split("[:,.]");
        String[] parts = value.trim().split("[:,.]");
        for (int i = 0; i < fields.length && i < parts.length; i++) {
            int number = Integer.parseInt(parts[i].trim());
            switch (fields[i]) {
                case "hh":
                    mseconds += number * 3600000;
                    break;
                case "mm":
                    mseconds += number * 60000;
                    break;
                case "ss":
                    mseconds += number * 1000;
                    break;
                case "ms":
                    mseconds += number;
                    break;
            }
        }
    }
}
