package com.pelvador.uilibs.bean;

/** The collect record the collect endpoint answers with. */
public class CollectBean {
    private String id;

    public String getId() {
        return id;
    }
}
