package com.zxy.gensee.business.live.bean;

/**
 * The start parameters and the class detail of one startLive, taken together once both requests answered.
 */
public class RxGenseeBean {
    private final GenssInitBean genssInitBean;
    private final GenseeDetailBean genseeDetailBean;

    public RxGenseeBean(GenssInitBean genssInitBean, GenseeDetailBean genseeDetailBean) {
        this.genssInitBean = genssInitBean;
        this.genseeDetailBean = genseeDetailBean;
    }

    public GenssInitBean getGenssInitBean() {
        return genssInitBean;
    }

    public GenseeDetailBean getGenseeDetailBean() {
        return genseeDetailBean;
    }
}
