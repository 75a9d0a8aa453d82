package com.zxy.studentapp.business.share;

/**
 * The collect request's answer: the id of the new collection, used to cancel it later.
 */
public class CollectBean {
    private String id;

    public String getId() {
        return id;
    }
}
