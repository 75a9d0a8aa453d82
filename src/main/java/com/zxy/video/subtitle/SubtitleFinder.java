/*
 * Static helper that binary-searches subtitles by time; the private constructor throws so the
 * class cannot be instantiated.
 */
package com.zxy.video.subtitle;

import com.zxy.video.subtitle.model.Subtitle;

import java.util.List;

public class SubtitleFinder {

    private SubtitleFinder() {
        throw new AssertionError("No instance for you");
    }

    // 按时间二分查找当前字幕
    public static Subtitle find(long currentTime, List<Subtitle> list) {
        // The list must be sorted by start time with no overlaps; a null or empty list gives null.
        if (list != null && !list.isEmpty()) {
            int min = 0;
            int max = list.size() - 1;
            while (min <= max) {
                int mid = (min + max) / 2;
                Subtitle subtitle = list.get(mid);
                // With cues 0–1000, 1500–2000 and 2500–3000 and time 1800, mid=1 contains it and
                // is returned; for 1200, max drops to 0, then min rises to 1.
                if (currentTime < subtitle.start.mseconds) {
                    if (currentTime > subtitle.end.mseconds) {
                        return subtitle;
                    } else {
                        max = mid - 1;
                    }
                } else if (currentTime > subtitle.end.mseconds) {
                    if (currentTime < subtitle.start.mseconds) {
                        return subtitle;
                    } else {
                        min = mid + 1;
                    }
                } else if (currentTime >= subtitle.start.mseconds && currentTime <= subtitle.end.mseconds) {
                    return subtitle;
                }
            }
            // Reached when the time falls in a gap between cues; both bounds are inclusive.
            return null;
        } else {
            return null;
        }
    }
}
