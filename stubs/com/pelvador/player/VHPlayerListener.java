/* Stand-in for the pelvador live SDK, which no registry serves: what a player reports. */
package com.pelvador.player;

public interface VHPlayerListener {
    void onStateChanged(Constants.State state);

    void onEvent(int code, String msg);

    void onError(int code, int extra, String msg);
}
