package com.zxy.video.subtitle.model;

/**
 * The style of a cue (Subtitle.style). SRT and WebVTT cues carry their styling as markup in the
 * text, which the subtitle view renders, so no cue sets one here.
 */
public class Style {
}
