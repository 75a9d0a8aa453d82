/* Stand-in for the pelvador live SDK, which no registry serves: the vhss requests' result callback. */
package com.pelvador.vhss;

public interface CallBack<T> {
    void onSuccess(T result);

    void onError(int code, String msg);
}
