// Stand-in for com.cyjh.util.DesUtil: Base64, then DES/CBC/PKCS5, then UTF-8 (as the app's own DESUtil).
package com.cyjh.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {

    // No caller passes or names a key; the app's own DESUtil leaves its key and IV blank too, so
    // decode fails (its only caller catches that) until a real key is known.
    private static final String DES_KEY = "";
    private static final String DES_IV = "";

    public static String decode(String data) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE,
                SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(DES_KEY.getBytes())),
                new IvParameterSpec(DES_IV.getBytes()));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
