package com.alritec.commonlib;

/** Request codes shared by the library and the activities that receive their results. */
public class RequestCodeConstants {
    /** Return from the "install unknown apps" settings page to the APK install. */
    public static final int INSTALL_CODE = 0x1118;
}
