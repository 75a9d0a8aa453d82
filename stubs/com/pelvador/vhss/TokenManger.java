/* Stand-in for the pelvador live SDK, which no registry serves: how requests to the open API are signed ("0": MD5 of the sorted parameters). */
package com.pelvador.vhss;

public class TokenManger {
    public static String getSignType() {
        return "0";
    }
}
