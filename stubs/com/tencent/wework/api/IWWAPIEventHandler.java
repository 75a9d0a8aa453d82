// Stand-in for the WeCom open SDK's answer handler (com.tencent.wework.api), a sign-in service.
package com.tencent.wework.api;

import com.tencent.wework.api.model.BaseMessage;

public interface IWWAPIEventHandler {
    void handleResp(BaseMessage resp);
}
