package app.util

import com.dranorix.kittykeeping.data.model.Image

/**
 * Image texts of the server's catalogue: "url" or "url,width,height".
 */
object ImageUrlUtils {

    /** Styled text from the server's html-marked text (colours, line breaks). */
    fun fromHtml(html: String): android.text.Spanned =
        androidx.core.text.HtmlCompat.fromHtml(html, androidx.core.text.HtmlCompat.FROM_HTML_MODE_LEGACY)

    /** The url and size of an image text; a missing size is 0, a missing text an empty url. */
    fun toImage(path: String?): Image {
        val parts = path?.split(',').orEmpty()
        return Image(
            url = parts.getOrNull(0)?.trim().orEmpty(),
            width = parts.getOrNull(1)?.trim()?.toIntOrNull() ?: 0,
            height = parts.getOrNull(2)?.trim()?.toIntOrNull() ?: 0
        )
    }
}
