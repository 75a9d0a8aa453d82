// Stand-in for the WeCom open SDK's sign-in messages (com.tencent.wework.api.model), a sign-in service.
package com.tencent.wework.api.model;

public class WWAuthMessage {
    public static final int ERR_FAIL = 1;

    public static class Req extends BaseMessage {
        public String appId;
        public String agentId;
        public String sch;
    }

    public static class Resp extends BaseMessage {
        public int errCode;
        public String code;
    }
}
