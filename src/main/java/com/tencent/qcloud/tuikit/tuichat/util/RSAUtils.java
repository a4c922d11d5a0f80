/*
 * Decrypts Base64 ciphertext with an RSA public key given as Base64-encoded X.509 bytes. It works
 * through the ciphertext in modulus-sized blocks and joins the plaintext as UTF-8.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * 红包 pushData 的解密：服务端用私钥加密，客户端用公钥分段解密。
 */
public class RSAUtils {

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    public static String decryptByPublicKey(String data, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance("RSA")
                .generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.NO_WRAP)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] encrypted = Base64.decode(data, Base64.NO_WRAP);
        // Each PKCS#1 ciphertext block is exactly the modulus length. For example, a 2048-bit key
        // gives 256-byte blocks, so 512 bytes of input take two doFinal calls.
        int block = ((RSAPublicKey) key).getModulus().bitLength() / 8;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int offset = 0; offset < encrypted.length; offset += block) {
            // doFinal returns the cipher to its initialized state, so one init serves every block.
            out.write(cipher.doFinal(encrypted, offset, Math.min(block, encrypted.length - offset)));
        }
        return out.toString("UTF-8");
    }
}
