/* Stand-in for the pelvador live SDK, which no registry serves: error texts of the SDK's checks. */
package com.pelvador.business;

public class ErrorCode {
    public static final String ERROR_MSG_ISLOGIN = "log in first";
    public static final String ERROR_PARAM_STR = "a parameter is missing";
    public static final String ERROR_MSG_INIT = "the SDK is not initialised";
}
