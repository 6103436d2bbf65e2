/*
 * Turns a Base64 X.509 public-key string into a PublicKey and encrypts bytes with it, using RSA
 * with PKCS#1 v1.5 padding. Both steps return null on any exception instead of throwing, so a bad
 * key string shows up as a null result from the encrypt call.
 */
package com.cyroza.android.engineer.utils;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA 加密：密码等敏感数据用服务器公钥加密（请求 JSON 中 byte[] 以 Base64 写出）
 */
public class RsaUtils {
    private static final String RSA = "RSA";
    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static PublicKey keyStrToPublicKey(String publicKeyStr) {
        try {
            byte[] keyBytes = Base64.decode(publicKeyStr, Base64.DEFAULT);
            return KeyFactory.getInstance(RSA).generatePublic(new X509EncodedKeySpec(keyBytes));
        } catch (Exception e) {
            return null;
        }
    }

    public static byte[] encryptDataByPublicKey(byte[] data, PublicKey publicKey) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 padding limits one call to the key size in bytes minus 11, e.g. 117 bytes for
            // a 1024-bit key; longer data fails and returns null.
            return cipher.doFinal(data);
        } catch (Exception e) {
            return null;
        }
    }
}
