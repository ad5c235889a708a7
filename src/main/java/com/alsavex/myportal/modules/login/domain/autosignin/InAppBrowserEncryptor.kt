/*
 * Turns a text value into one Base64 string. The key is derived once at construction, and encrypt
 * builds a fresh cipher and IV on every call, so one instance can serve many calls with no cipher
 * state shared between them.
 */
package com.alsavex.myportal.modules.login.domain.autosignin

import android.util.Base64
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * <p>
 * Encrypts the access token that travels in the auto sign-in url: AES-256/CBC/PKCS5Padding with
 * the SHA-256 digest of the given key, a random IV put in front of the cipher text, all Base64.
 * </p>
 *
 * @param encryptionKey the key shared with the auto sign-in provider
 **/
class InAppBrowserEncryptor(encryptionKey: String) {

    /**
     * A SHA-256 digest is always 32 bytes, so a key string of any length gives a 256-bit AES key.
     */
    private val key = SecretKeySpec(
        MessageDigest.getInstance("SHA-256").digest(encryptionKey.toByteArray(Charsets.UTF_8)),
        "AES"
    )

    fun encrypt(value: String): String {
        // A new random IV on every call makes the same value encrypt to different outputs; 16
        // bytes is the AES block size that CBC needs.
        val iv = ByteArray(IV_SIZE).also { SecureRandom().nextBytes(it) }
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, key, IvParameterSpec(iv))
        val encrypted = cipher.doFinal(value.toByteArray(Charsets.UTF_8))
        // A reader takes the first 16 decoded bytes as the IV and the rest as cipher text; NO_WRAP
        // keeps the result free of line breaks.
        return Base64.encodeToString(iv + encrypted, Base64.NO_WRAP)
    }

    companion object {
        private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"
        private const val IV_SIZE = 16
    }
}
