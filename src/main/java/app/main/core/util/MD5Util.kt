package app.main.core.util

import java.security.MessageDigest

object MD5Util {
    /** The MD5 digest of the text's UTF-8 bytes, as 32 hex digits. */
    @JvmStatic
    fun toMd5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }
}
