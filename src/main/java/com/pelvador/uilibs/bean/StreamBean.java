package com.pelvador.uilibs.bean;

/** The attributes of an RTC stream; role 1 is the main (host) stream. */
public class StreamBean {
    private int role;

    public int getRole() {
        return role;
    }
}
