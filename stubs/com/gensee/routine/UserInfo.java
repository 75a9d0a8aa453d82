// Stand-in for the Gensee live-class SDK (not served by any registry); see README "Stand-ins".
package com.gensee.routine;

/** A member of a room. */
public class UserInfo {
    private String name;
    private long id;
    private int clientType;
    private int role;

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getId() {
        return id;
    }

    public void setClientType(int clientType) {
        this.clientType = clientType;
    }

    public void setRole(int role) {
        this.role = role;
    }
}
