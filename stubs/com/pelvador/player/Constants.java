/* Stand-in for the pelvador live SDK, which no registry serves: player states. */
package com.pelvador.player;

public class Constants {
    public enum State {
        NONE, START, PAUSE, STOP, END
    }
}
