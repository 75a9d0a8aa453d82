/* Stand-in for the pelvador live SDK, which no registry serves: the marquee of a webinar: its text, colour (#rrggbb), text size (sp), speed and interval (s). */
package com.pelvador.vhss.data;

public class ScrollInfoData {
    public String text, color;
    public int size, speed, interval, alpha = 100;
}
