/* Stand-in for the pelvador live SDK, which no registry serves: receives what the room's IM channel delivers. */
package pelvador.com.vss2.module.room.callback;

import pelvador.com.vss2.data.ResponseImMessageInfo;

public interface IVssMessageListener {
    void onMessage(ResponseImMessageInfo message);
}
