package com.pelvador.uilibs.watch;

/** The result of a co-host switch (exit, microphone, camera). */
public interface ActiviteSwitchCallBack {
    void callback(boolean isSuccess);
}
