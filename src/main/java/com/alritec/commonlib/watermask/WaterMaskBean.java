/*
 * Holds the older watermark JSON as raw strings with no parsing and no defaults. Flags and numbers
 * such as state, content and opacity stay text, so callers compare them with "1" or "2" and parse
 * the opacity themselves.
 */
package com.alritec.commonlib.watermask;

import java.util.List;

/**
 * The old watermark JSON: routes (influence), state "1" on, content "1" text or "2" image, opacity
 * 0 to 100, and for video the methods ("watermark", "barrage", "horse-race-lamp") with the custom text.
 */
public class WaterMaskBean {

    private List<String> influence;
    private String watermarkState;
    private String watermarkContent;
    private String opacity;
    private String watermarkText;
    private String text;
    private String enableCustom;
    private String customContent;
    private String defaultText;
    /**
     * The image used when the content is "2".
     */
    private String file;
    /**
     * May list any of the three method names together; null when the JSON leaves it out.
     */
    private List<String> vedioMethod;

    public List<String> getInfluence() {
        return influence;
    }

    public String getWatermarkState() {
        return watermarkState;
    }

    public String getWatermarkContent() {
        return watermarkContent;
    }

    public String getOpacity() {
        return opacity;
    }

    public String getWatermarkText() {
        return watermarkText;
    }

    public String getText() {
        return text;
    }

    public String getEnableCustom() {
        return enableCustom;
    }

    public String getCustomContent() {
        return customContent;
    }

    public String getDefaultText() {
        return defaultText;
    }

    public String getFile() {
        return file;
    }

    public List<String> getVedioMethod() {
        return vedioMethod;
    }
}
