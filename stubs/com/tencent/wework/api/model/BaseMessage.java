// Stand-in for the WeCom open SDK's message base (com.tencent.wework.api.model), a sign-in service.
package com.tencent.wework.api.model;

public class BaseMessage {
}
