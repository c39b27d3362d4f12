package app.util

import android.content.Context
import java.io.IOException

object AssetReader {
    /** The text of the asset file name (UTF-8), or null when the app has no such asset. */
    @JvmStatic
    fun readAsset(context: Context, name: String): String? = try {
        context.assets.open(name).bufferedReader(Charsets.UTF_8).use { it.readText() }
    } catch (e: IOException) {
        null
    }
}
