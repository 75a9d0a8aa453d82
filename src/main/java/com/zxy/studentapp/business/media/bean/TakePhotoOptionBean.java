/*
 * Carries a single flag telling whether the front camera should be used.
 */
package com.zxy.studentapp.business.media.bean;

public class TakePhotoOptionBean {
    boolean isFrontCamera;

    public boolean isFrontCamera() {
        return isFrontCamera;
    }

    public void setFrontCamera(boolean frontCamera) {
        isFrontCamera = frontCamera;
    }
}
