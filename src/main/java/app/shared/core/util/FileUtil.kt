package app.shared.core.util

import java.util.Locale

/** Names and sizes of files the app is handed. */
object FileUtil {

    /** The last part of [path] ("a/b/bill.csv" gives "bill.csv"); null when there is none. */
    @JvmStatic
    fun getFileName(path: String): String? =
        path.substringAfterLast('/').ifEmpty { null }

    /** A size in bytes as people read it: "512B", "1.50KB", "2.00MB". */
    @JvmStatic
    fun formatFileSize(size: Long): String = when {
        size < 1024 -> "${size}B"
        size < 1024 * 1024 -> String.format(Locale.US, "%.2fKB", size / 1024.0)
        size < 1024L * 1024 * 1024 -> String.format(Locale.US, "%.2fMB", size / (1024.0 * 1024))
        else -> String.format(Locale.US, "%.2fGB", size / (1024.0 * 1024 * 1024))
    }
}
