package com.zxy.gensee.business.live.bean;

/**
 * The class detail the host URL answers (parsed with Gson, and sent on to JS as message "1").
 * status: 2 live now, below 2 not started; playTerminal: 0 hosted from a PC, 1 from the app.
 */
public class GenseeDetailBean {
    private int status;
    private int playTerminal;
    private String attendeeJoinUrl;
    private String webCastId;
    private String attendeeToken;
    private String clientAttendeeToken;
    private String organizerToken;
    private String coverPath;

    public int getStatus() {
        return status;
    }

    public int getPlayTerminal() {
        return playTerminal;
    }

    /** Shaped scheme://domain/webcast/... or scheme://domain/training/... */
    public String getAttendeeJoinUrl() {
        return attendeeJoinUrl;
    }

    public String getWebCastId() {
        return webCastId;
    }

    public String getAttendeeToken() {
        return attendeeToken;
    }

    public String getClientAttendeeToken() {
        return clientAttendeeToken;
    }

    public String getOrganizerToken() {
        return organizerToken;
    }

    public String getCoverPath() {
        return coverPath;
    }
}
