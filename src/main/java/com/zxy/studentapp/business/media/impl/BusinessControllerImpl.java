package com.zxy.studentapp.business.media.impl;

import android.content.Intent;

/**
 * One kind of media request: shows its chooser, runs the chosen business code and uploads what comes back.
 */
public interface BusinessControllerImpl {

    void display();

    void dispatchBusiness(int business);

    void upload(int requestCode, Intent data);
}
