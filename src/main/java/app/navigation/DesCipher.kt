/*
 * Encrypts strings with Triple DES. encrypt gets an encrypting cipher from createCipher, which
 * builds its key from getKeyBytes, and returns the ciphertext as single-line Base64.
 */
package app.navigation

import android.annotation.SuppressLint
import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESedeKeySpec

/**
 * 加密
 */

object DesCipher {

    fun getKeyBytes(key: String = "REPLACE_WITH_DESEDE_KEY"): ByteArray {
        //key的长度不够24取左边24位
        val keyBytes = ByteArray(24)
        val bytes = key.toByteArray(charset("UTF-8"))
        bytes.copyInto(keyBytes, startIndex = 0, endIndex = minOf(bytes.size, 24))
        return keyBytes
    }

    @SuppressLint("GetInstance")
    fun createCipher(mode: Int): Cipher {
        // Each call builds a new key and cipher, so no cipher state is shared between encryptions.
        val keyBytes = getKeyBytes()
        val keySpec = DESedeKeySpec(keyBytes)
        val keyFactory = SecretKeyFactory.getInstance("DESede")
        val secretKey = keyFactory.generateSecret(keySpec)
        val cipher = Cipher.getInstance("DESede/ECB/PKCS7Padding")
        cipher.init(mode, secretKey)
        return cipher
    }

    /**
     * 加密
     *
     * @param srcString 源字符串
     * @return 加密后的字符串
     */
    @SuppressLint("GetInstance")
    fun encrypt(srcString: String): String {
        // Whitespace-only input also returns an empty string rather than ciphertext.
        if (srcString.isBlank()) return ""
        val cipher = createCipher(Cipher.ENCRYPT_MODE)
        return Base64.encodeToString(cipher.doFinal(srcString.toByteArray(charset("UTF-8"))), Base64.NO_WRAP)
    }
}
