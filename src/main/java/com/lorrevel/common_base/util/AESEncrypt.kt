/*
 * Encrypts and decrypts strings with AES in CBC mode and carries the ciphertext as Base64. Each
 * call builds its own Cipher from the key and IV constants, so calls share no cipher state.
 */
package com.lorrevel.common_base.util

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 请求与响应的传输加密：AES/CBC/PKCS5Padding，Base64（不换行）。
 * decrypt 遇到非密文会抛出异常，白名单接口的明文响应因此原样通过。
 */
object AESEncrypt {
    const val KEY = "lorrevelTaoyiKey"
    const val IV = "lorrevelTaoyi_IV"
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    /**
     * A new Cipher for every call, because a Cipher holds state between init and doFinal. The key
     * and IV become bytes in the platform default charset, and AES accepts only 16-, 24- or
     * 32-byte keys and a 16-byte IV.
     */
    private fun cipher(mode: Int): Cipher = Cipher.getInstance(TRANSFORMATION).apply {
        init(mode, SecretKeySpec(KEY.toByteArray(), "AES"), IvParameterSpec(IV.toByteArray()))
    }

    fun encrypt(plain: String): String =
        Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE).doFinal(plain.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)

    /**
     * trim removes surrounding whitespace, such as a trailing newline, before Base64 decoding.
     */
    fun decrypt(cipherText: String): String =
        String(cipher(Cipher.DECRYPT_MODE).doFinal(Base64.decode(cipherText.trim(), Base64.NO_WRAP)), Charsets.UTF_8)
}
