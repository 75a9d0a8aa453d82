package com.pelvador.uilibs.errorcode;

/** Handles an SDK error code on a screen; callback() runs when the screen is to act on it. */
public interface PelvadorErrorCodeBusinessInter {
    void processErrorCode(String code, ErrorCodeCallBack errorCodeCallBack);

    interface ErrorCodeCallBack {
        void callback();
    }
}
