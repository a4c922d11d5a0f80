// Stands in for the app's HTTP backend (taoyi): the transport cipher shared with
// com.lorrevel.common_base.util.AESEncrypt and the RSA private key that signs red-packet pushData.
package com.lorrevel.stubserver;

import com.lorrevel.common_base.util.AESEncrypt;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

final class Crypto {
    /** PKCS8 private half of the key pair whose X.509 public half is the app's setting red_packet_public_key. */
    private static final String RED_PACKET_PRIVATE_KEY =
            "MIICdwIBADANBgkqhkiG9w0BAQEFAASCAmEwggJdAgEAAoGBANY3SnRi3xL5ZxzHHB46afIXkvpVeTAqRNYDc/dJ1Ve3ueUhy8Odn01UUzgc"
            + "iJXFcstlyc0e0BMIVOqZMac5mIUB1iUx3Qr5FUoPlOH9MNGAI8ElZ1ppCHmp8Q59vjuui6mpRpwvfTYboRGJs62hXinht9PcahueCp6lrn8m"
            + "FtcpAgMBAAECgYBL6EXK3io7+AKQ0QFmuL5IGhBsApOx/Jht2cVjEFe4AJOv3PzucVE8vq/Kh1ni8JeP+Z67v7pttBsbEnPk1OT1PneTz8KI"
            + "QD2T26NJgfHcOGygbyjRYOam3+8H6FKS+XWE3l+0TF55NK349I93Vsh7bqgcll3ge3OSjKolDPKcMQJBAPmOFCOOtqhB2vyNYFIAyhgiKLud"
            + "O1EvV29vHm6W8EofKXKafq7nb03CUX+3gNdXb7TwwhCY3M9IehEjCqCKOaUCQQDbv5HlPUw/vcWB9S8La0/RHhTwCul3d1XP9HaTYwF9cR24"
            + "Iz1ISlBjMXbCctVnF4OEwvoiZChtHHKlfccvsMg1AkEArLZtL7K8rbRuR63cxMQxGgTCJh6KiAR4wfGooScrhFEO0XclSA16ldlvqDGrJN4p"
            + "vJOH7A6ve3IQsT2MRFGF1QJBAIsucdS1F2dD5iXiylI8PMihefdzod216tcU6kl9qsLt8znesADqeLHq8WJFY16xaO6co9tGfshk/UROPuu4"
            + "14UCQC3H6VPTGCyVixe/Cakdko3ywSm+tvN+NkfdclBxULxQQ0vcw8afNANxnCGKd5HE5f4x9UE8Zr7HBOi+/KFfo/c=";

    private Crypto() {}

    private static Cipher aes(int mode) throws Exception {
        Cipher c = Cipher.getInstance("AES/CBC/PKCS5Padding");
        c.init(mode, new SecretKeySpec(AESEncrypt.KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(AESEncrypt.IV.getBytes(StandardCharsets.UTF_8)));
        return c;
    }

    static String aesEncrypt(String plain) {
        try {
            return Base64.getEncoder().encodeToString(aes(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Throws on text that is not this cipher's Base64 ciphertext. */
    static String aesDecrypt(String base64) throws Exception {
        return new String(aes(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(base64.trim())), StandardCharsets.UTF_8);
    }

    /** RSA/ECB/PKCS1Padding with the private key, 117-byte blocks (1024-bit key), Base64 of the concatenated blocks. */
    static String rsaPrivateEncrypt(String plain) {
        try {
            PrivateKey key = KeyFactory.getInstance("RSA")
                    .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(RED_PACKET_PRIVATE_KEY)));
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, key);
            byte[] data = plain.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < data.length; i += 117) {
                out.write(c.doFinal(data, i, Math.min(117, data.length - i)));
            }
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
