/*
 * Provides data-binding adapters that load an imageUrl attribute into an ImageView with Coil. Any
 * value without an http or https scheme is swapped for one fixed address, and the memory cache is
 * skipped. The three-argument variant also sets placeholder and error drawables, and it applies
 * when a view sets all three attributes.
 */
package app.ui.adapter

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import coil.Coil
import coil.request.CachePolicy
import coil.request.ImageRequest
import kotlin.jvm.JvmStatic

class ImageBindings {

    companion object {

        /**
         * JvmStatic on the companion lets generated binding code call this as a static method,
         * with the ImageView as its first argument.
         */
        @JvmStatic
        @BindingAdapter("imageUrl")
        fun ImageView.loadImage(imageUrl: String) {
            // The check is case-sensitive, so an empty string or a relative path such as img/a.png
            // is replaced.
            val resolvedImageUrl = if (imageUrl.isEmpty() || !imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                "https://api.app.example/api/"
            } else {
                imageUrl
            }
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(resolvedImageUrl)
                .target(this)
                .apply {
                    memoryCachePolicy(CachePolicy.DISABLED)
                }
                .build()
            loader.enqueue(request)
        }

        @JvmStatic
        @BindingAdapter("imageUrl", "place", "error")
        fun ImageView.loadImageWithPlaceholder(imageUrl: String, placeholderRes: Int, errorRes: Int) {
            val resolvedImageUrl = if (imageUrl.isEmpty() || !imageUrl.startsWith("http://") && !imageUrl.startsWith("https://")) {
                "https://api.app.example/api/"
            } else {
                imageUrl
            }
            val loader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(resolvedImageUrl)
                .target(this)
                .apply {
                    placeholder(placeholderRes)
                    error(errorRes)
                    memoryCachePolicy(CachePolicy.DISABLED)
                }
                .build()
            loader.enqueue(request)
        }
    }
}
