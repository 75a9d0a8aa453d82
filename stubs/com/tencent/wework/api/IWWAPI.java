// Stand-in for the WeCom open SDK's API object (com.tencent.wework.api.IWWAPI), a sign-in service.
// The WeCom app is never there, so each sign-in request is answered at once as failed, with no code.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;
import com.tencent.wework.api.model.WWAuthMessage;

public class IWWAPI {

    public boolean registerApp(String scheme) {
        return true;
    }

    public boolean sendMessage(BaseMessage message, IWWAPIEventHandler handler) {
        if (message instanceof WWAuthMessage.Req) {
            WWAuthMessage.Resp resp = new WWAuthMessage.Resp();
            resp.errCode = WWAuthMessage.ERR_FAIL;
            handler.handleResp(resp);
        }
        return false;
    }
}
