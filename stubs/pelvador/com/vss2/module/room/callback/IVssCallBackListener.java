/* Stand-in for the pelvador live SDK, which no registry serves: the room connection listener. */
package pelvador.com.vss2.module.room.callback;

import com.pelvador.message.ConnectServer;

public interface IVssCallBackListener {
    void onStateChanged(ConnectServer.State state, int code);

    void onError(int code, String msg);
}
