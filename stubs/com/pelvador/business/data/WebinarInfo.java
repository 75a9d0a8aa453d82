/*
 * Stand-in for the pelvador live SDK, which no registry serves: a webinar as the watch and push screens see it. status: 1 live, 2 upcoming, 3 ended,
 * 4 on demand, 5 unavailable. A, SD, HD and UHD mark the renditions the stream offers.
 */
package com.pelvador.business.data;

import com.pelvador.vhss.data.WebinarInfoData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WebinarInfo implements Serializable {
    public int status, online, is_publish_vr, cast_screen;
    public String vss_token, vss_room_id, join_id, webinar_id;
    public Watermark watermark = new Watermark();
    public List<String> qualities = new ArrayList<>();
    public Quality A = new Quality(), SD = new Quality(), HD = new Quality(), UHD = new Quality();
    public WebinarInfoData webinarInfoData;

    public String getStatusStr() {
        String[] names = {"live", "upcoming", "ended", "on demand", "unavailable"};
        return status >= 1 && status <= names.length ? names[status - 1] : "unknown";
    }

    public int getCast_screen() {
        return cast_screen;
    }

    public WebinarInfoData getWebinarInfoData() {
        return webinarInfoData;
    }

    public static class Watermark implements Serializable {
        public String imgUrl;
        public int imgPosition, imgAlpha;
    }

    public static class Quality implements Serializable {
        public int valid;
    }
}
