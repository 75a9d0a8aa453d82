/* Stand-in for the pelvador live SDK, which no registry serves: the result of a request that returns nothing. */
package com.pelvador.business.data;

public interface RequestCallback {
    void onSuccess();

    void onError(int code, String msg);
}
