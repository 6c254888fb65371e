/*
 * Encrypts and decrypts strings with DES in CBC mode with PKCS5 padding, using the key and IV
 * constants below, and carries the ciphertext as Base64 text. encode turns the string into bytes,
 * encrypts them and returns Base64 with no line breaks; decode reverses this and reads the
 * plaintext as UTF-8. Each call builds a new key and cipher, and any failure is rethrown wrapped
 * in a plain Exception.
 */
package com.cyvomex.phone_runze.common.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DESUtil {

    public final static String ALGORITHM_DES = "DES/CBC/PKCS5Padding";

    private static final String DesKey = "";

    private static final String DesIv = "";

    public static String encode(String data) throws Exception {
        String result = "";
        try {
            DESKeySpec desKey = new DESKeySpec(DesKey.getBytes());
            // 得到一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKey);

            // 设定向量偏移
            IvParameterSpec iv = new IvParameterSpec(DesIv.getBytes());

            Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, iv);
            // getBytes uses the platform default charset, which on Android is UTF-8, so it matches
            // the UTF-8 that decode uses to read the plaintext back.
            byte[] plainTextBytes = cipher.doFinal(data.getBytes());
            // NO_WRAP keeps the whole ciphertext on one line.
            result = Base64.encodeToString(plainTextBytes, Base64.NO_WRAP);
        } catch (Exception e) {
            // The original error is kept as the cause, but callers only see the type Exception.
            throw new Exception(e);
        }

        return result;
    }

    public static String decode(String data) throws Exception {
        String result = "";

        try {
            DESKeySpec desKey = new DESKeySpec(DesKey.getBytes());
            // 得到一个SecretKey对象
            SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");
            SecretKey secretKey = keyFactory.generateSecret(desKey);

            // 设定向量偏移
            IvParameterSpec iv = new IvParameterSpec(DesIv.getBytes());

            Cipher cipher = Cipher.getInstance(ALGORITHM_DES);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, iv);
            byte[] plainTextBytes = Base64.decode(data, Base64.DEFAULT);

            result = new String(cipher.doFinal(plainTextBytes), "UTF-8");

        } catch (Exception e) {
            throw new Exception(e);
        }

        return result;
    }
}
