/* Stand-in for the pelvador live SDK, which no registry serves: the logged-in user. */
package com.pelvador.business.data;

public class UserInfo {
    public String user_id, nick_name, avatar;
}
