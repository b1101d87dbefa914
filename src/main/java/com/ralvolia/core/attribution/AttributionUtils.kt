/*
 * Decrypts an AES-GCM attribution payload whose key, ciphertext and nonce arrive as hex text, then
 * parses the JSON plaintext into a string map.
 */
package com.ralvolia.core.attribution

import android.util.Base64
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

internal object AttributionUtils {

    fun decryptAttribution(attributionData: String, q1: String, q2: String): Map<String, String> {
        // q1 is cut 16 characters from its end, and each part is hex-decoded and joined again at
        // doFinal. For ASCII hex with an even-length front part, this equals decoding q1 whole.
        val trimmedQ1Prefix = q1
            .toByteArray().copyOfRange(0, q1.toByteArray().size - 16).toString(Charsets.UTF_8)
            .hexToBytes()
        val trimmedQ1Suffix = q1
            .toByteArray().copyOfRange(q1.toByteArray().size - 16, q1.toByteArray().size)
            .toString(Charsets.UTF_8).hexToBytes()

        val bytes = Base64.decode(attributionData, 1).toString(Charsets.UTF_8).hexToBytes()

        val nonce = q2.hexToBytes()

        val key = SecretKeySpec(bytes, 0, bytes.size, "AES")
        // A 128-bit tag means the last 16 ciphertext bytes are the GCM tag, and doFinal throws if
        // it does not match.
        val tLen = 128
        val instance = Cipher.getInstance("AES/GCM/NoPadding")
        val gSpec = GCMParameterSpec(tLen, nonce)
        instance.init(Cipher.DECRYPT_MODE, key, gSpec)

        val decrypted = instance.doFinal(trimmedQ1Prefix + trimmedQ1Suffix)
        val decryptedString = String(decrypted)
        return Gson().fromJson(decryptedString, object : TypeToken<Map<String, String>>() {}.type)
    }

    private const val HEX_DIGITS = "0123456789abcdef"

    /**
     * Reads pairs of lowercase hex digits, so "0aff" gives 0x0a and then 0xff, which is stored as
     * -1.
     */
    private fun String.hexToBytes(): ByteArray {
        val len = this.length
        val bytes = ByteArray(len / 2)
        for (i in 0 until len step 2) {
            val highNibble = HEX_DIGITS.indexOf(this[i])
            val lowNibble = HEX_DIGITS.indexOf(this[i + 1])
            val byte = (highNibble shl 4) or lowNibble
            bytes[i shr 1] = byte.toByte()
        }
        return bytes
    }

}
