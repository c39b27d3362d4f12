package com.bx.adsdk

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore

/** Saving pictures into the phone's pictures. */
object ImageUtils {

    /** Saves the bitmap as a PNG into the phone's pictures (MediaStore); false when it could not be written. */
    fun saveImage(context: Context, bitmap: Bitmap): Boolean {
        val resolver = context.contentResolver
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, "share_${System.currentTimeMillis()}.png")
            put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        }
        var uri: Uri? = null
        return try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            val saved = uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
            // An entry whose picture could not be written is removed again.
            if (!saved) uri?.let { resolver.delete(it, null, null) }
            saved
        } catch (e: Exception) {
            uri?.let { resolver.delete(it, null, null) }
            false
        }
    }
}
