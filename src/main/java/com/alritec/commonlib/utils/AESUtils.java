/*
 * Encrypts and decrypts strings with AES in ECB mode with PKCS7 padding, carrying the ciphertext
 * as Base64 text. Each instance holds one key, built in a constructor from the bytes of a string.
 * Both methods create a new Cipher on every call, so the key is the only state they share.
 */
package com.alritec.commonlib.utils;

import android.os.Build;

import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Function: AES加密解密
 */
public class AESUtils {

    private static final String ALGORITHM = "AES";
    private static final String ALGORITHM_STR = "AES/ECB/PKCS7Padding";
    private static final String keyStr = "YOUR_AES_KEY_16B";
    /**
     * AES accepts only 16, 24 or 32 key bytes, so Cipher.init throws InvalidKeyException for any
     * other key string length.
     */
    private SecretKeySpec key;

    public AESUtils() {
        key = new SecretKeySpec(keyStr.getBytes(), ALGORITHM);
    }

    public AESUtils(String keyStr) {
        key = new SecretKeySpec(keyStr.getBytes(), ALGORITHM);
    }

    public String encryptData(String input) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM_STR);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        String encoder;
        // From API 26 java.util.Base64 is used, and older versions use android.util.Base64 with
        // NO_WRAP, so both paths produce single-line Base64.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            encoder = Base64.getEncoder().encodeToString(cipher.doFinal(input.getBytes()));
        } else {
            encoder = android.util.Base64.encodeToString(cipher.doFinal(input.getBytes()), android.util.Base64.NO_WRAP);
        }
        return encoder;
    }

    public String decryptData(String input) throws Exception {
        Cipher cipher = Cipher.getInstance(ALGORITHM_STR);
        cipher.init(Cipher.DECRYPT_MODE, key);
        String decoder;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            // All carriage returns and line feeds are removed from the decrypted text, so
            // plaintext that contained line breaks comes back without them.
            decoder = new String(cipher.doFinal(Base64.getDecoder().decode(input))).replaceAll("\r|\n", "");
        } else {
            decoder = new String(cipher.doFinal(android.util.Base64.decode(input, android.util.Base64.DEFAULT))).replaceAll("\r|\n", "");
        }
        return decoder;
    }

    private static byte[] hex2byte(String hex){
        // An odd-length hex string gets a leading "0", so "abc" becomes "0abc" and decodes to
        // {0x0a, 0xbc}.
        if(hex.length()%2==0){
            return hex2byte(hex.getBytes(), 0, (hex.length()>>1));
        }
        return hex2byte("0"+hex);
    }

    private static byte[] hex2byte(byte[] b, int offset, int len) {
        byte[] d = new byte[len];
        int shift;
        for(int i=0; i<len*2; i++) {
            // Even positions fill the high nibble and odd positions fill the low one: "1f" gives
            // 0x1<<4 | 0xf = 0x1f.
            shift = i%2==1? 0: 4;
            d[i>>1] |= Character.digit((char)b[offset+i], 16)<<shift;
        }
        return d;
    }
}
