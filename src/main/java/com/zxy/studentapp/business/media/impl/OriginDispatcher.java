package com.zxy.studentapp.business.media.impl;

import android.content.Intent;

/**
 * Opens one screen and handles the result it gives back.
 */
public interface OriginDispatcher {

    void dispatchBusiness();

    void getResult(Intent result);
}
