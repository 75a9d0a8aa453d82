/* Stand-in for the pelvador live SDK, which no registry serves: the platform code the SDK sends with its requests. */
package com.pelvador.vhss.api;

public class CoreApiConstant {
    public static final String API_PLATFORM = "5";
}
