package app.util

import android.graphics.BitmapFactory

object BitmapUtil {
    /** True when the file at path decodes as an image (only its bounds are read). */
    @JvmStatic
    fun isValidImage(path: String?): Boolean {
        if (path.isNullOrEmpty()) return false
        val options = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, options)
        return options.outWidth > 0 && options.outHeight > 0
    }
}
