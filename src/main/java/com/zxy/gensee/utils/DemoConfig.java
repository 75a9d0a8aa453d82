package com.zxy.gensee.utils;

import com.gensee.entity.InitParam;

/**
 * Process-wide holder of the last InitParam built for an RtSdk (lecturer) join.
 */
public class DemoConfig {
    private static final DemoConfig INS = new DemoConfig();
    private InitParam initParam;

    public static DemoConfig getIns() {
        return INS;
    }

    public void setInitParam(InitParam initParam) {
        this.initParam = initParam;
    }

    public InitParam getInitParam() {
        return initParam;
    }
}
