/*
 * Stand-in for the pelvador live SDK, which no registry serves: the signature wrapping used with sign type "1". The SDK's key is not known, so the stand-in
 * wraps the signature in Base64; with the stand-in's sign type "0" it is not used.
 */
package com.pelvador.vhss.netutils;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

public class EncryptionUtil {
    public static String encrypt(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
