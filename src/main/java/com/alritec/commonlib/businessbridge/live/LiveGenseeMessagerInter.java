package com.alritec.commonlib.businessbridge.live;

import android.app.Activity;

/** How the Gensee live module reaches the web page and the host activity. */
public interface LiveGenseeMessagerInter {

    void sendMessageToJS(String type, Object data);

    Activity getActivity();
}
