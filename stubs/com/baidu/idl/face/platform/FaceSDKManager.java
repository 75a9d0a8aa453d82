// Stand-in for the face-liveness SDK (com.baidu.idl.face.platform), which no registry serves. The real SDK checks its
// licence before any detection; this stand-in has no licence service, so the check always refuses and a liveness run
// answers failure through the caller's callback.
package com.baidu.idl.face.platform;

import android.app.Activity;
import android.content.Context;

public class FaceSDKManager {
    private static final FaceSDKManager INSTANCE = new FaceSDKManager();
    private FaceConfig faceConfig = new FaceConfig();

    public interface LivenessCallback {
        void onLivenessCompletion(boolean success, String message, String base64Image);
    }

    public static FaceSDKManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, String licenseId, String licenseFileName) {
        // no licence service to ask: nothing is authorised
    }

    public FaceConfig getFaceConfig() {
        return faceConfig;
    }

    public void setFaceConfig(FaceConfig config) {
        faceConfig = config;
    }

    public void startLiveness(Activity activity, LivenessCallback callback) {
        callback.onLivenessCompletion(false, "license not valid", null);
    }
}
