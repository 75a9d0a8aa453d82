// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.taskret;

/** Answer to an asynchronous request. */
public interface OnTaskRet {
    void onTaskRet(boolean success, int code, String msg);
}
