/*
 * A mutable holder filled through its setters; nothing checks the values, so zero or negative
 * sizes pass through unchanged.
 */
package com.zxy.video.bean;

/** A video's size in pixels. */
public class VideoSize {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
