/* Stand-in for the pelvador live SDK, which no registry serves: the states of a server connection. */
package com.pelvador.message;

public class ConnectServer {
    public enum State {
        STATE_CONNECTED, STATE_DISCONNECT
    }
}
