package com.zxy.studentapp.business.facedetect;

import android.app.Activity;

/**
 * Face liveness: the request code, the answer the liveness screen gives, and the licence the SDK checks.
 */
public class Constants {
    public static final int LIVE_REQUEST = 4400;
    public static final int RESULT_OK = Activity.RESULT_OK;
    /** the extra holding the best face image, Base64 of a JPEG */
    public static final String RESULT_INTENT = "face_image";
    /** the licence the face SDK checks, and its file among the assets; this build ships no licence */
    public static final String licenseID = "face-liveness-android";
    public static final String licenseFileName = "idl-license.face-android";
}
