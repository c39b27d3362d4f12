/*
 * Extension functions turn a drawable resource or a remote address into a Coil ImageRequest and
 * enqueue it without waiting for the result. Every request turns the memory cache off, so
 * rebinding a view loads again instead of reusing a decoded copy. Address variants replace a
 * missing or non-http(s) value with fallbackUrl(). ImageView variants target the view unless a
 * Target is passed, which replaces it; View variants deliver only to the given Target. The GIF and
 * View variants build their own ImageLoader on each call rather than using Coil.imageLoader.
 */
package app.ui.adapter

import android.os.Build
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import coil.request.repeatCount
import coil.target.Target
import coil.transform.Transformation
import app.api.ApiClient

/** Where an image without an address of its own loads from: the server the setting kitty.base_url names (this machine under runs and tests), else the fixed one. */
private fun fallbackUrl(): String = System.getProperty(ApiClient.BASE_URL_SETTING) ?: "https://api.example/api/"

fun ImageView.loadImage(
    @DrawableRes drawableId: Int,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes error: Int? = null,
    target: Target? = null,
    transformations: List<Transformation> = emptyList()
) {
    // The view is set as target first, and a non-null target set later in the builder replaces it,
    // so a caller passing its own Target must put the drawable on the view itself.
    val request = ImageRequest.Builder(context)
        .data(drawableId)
        .target(this).apply {
            placeHolder?.let { placeholder(it) }
            error?.let { error(it) }
            target?.let { target(it) }
            memoryCachePolicy(CachePolicy.DISABLED)
            this.transformations(transformations)
        }.build()
    Coil.imageLoader(context).enqueue(request)
}

/**
 * Loads a remote image; a null, empty or non-http(s) value is replaced by the fallback URL, so
 * a request is always sent.
 */
fun ImageView.loadImageUrl(
    imageUrl: String?,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes error: Int? = null,
    allowHardware: Boolean = true,
    target: Target? = null,
    transformations: List<Transformation> = emptyList()
) {
    val request = ImageRequest.Builder(context)
        .data(
            if (imageUrl.isNullOrEmpty() || !(imageUrl.startsWith("http://") || imageUrl.startsWith("https://"))) {
                fallbackUrl()
            } else {
                imageUrl
            }
        )
        .target(this)
        .apply {
            placeHolder?.let { placeholder(it) }
            error?.let { error(it) }
            target?.let { target(it) }
            // false asks Coil for bitmaps that software drawing and pixel access can use; true
            // keeps the builder default.
            this.allowHardware(allowHardware)
            this.transformations(transformations)
            memoryCachePolicy(CachePolicy.DISABLED)
        }.build()
    Coil.imageLoader(context).enqueue(request)
}


/**
 * Loads a drawable resource only into the given Target; the receiver is used for its context, so a
 * null target leaves the result with nowhere to go.
 */
fun View.loadImageForView(
    @DrawableRes drawableId: Int,
    target: Target? = null
) {
    val request = ImageRequest.Builder(context)
        .data(drawableId)
        .target(target).apply {
            memoryCachePolicy(CachePolicy.DISABLED)
        }.build()
    ImageLoader.Builder(context).build().enqueue(request)
}

/**
 * Same address rule as loadImageUrl, but the result goes only to target, and placeholders and
 * transformations are not offered.
 */
fun View.loadImageUrlForView(
    imageUrl: String?,
    allowHardware: Boolean = true,
    target: Target? = null
) {
    val request = ImageRequest.Builder(context)
        .data(
            if (imageUrl.isNullOrEmpty() || !(imageUrl.startsWith("http://") || imageUrl.startsWith("https://"))) {
                fallbackUrl()
            } else {
                imageUrl
            }
        )
        .target(target)
        .apply {
            this.allowHardware(allowHardware)
            memoryCachePolicy(CachePolicy.DISABLED)
        }
        .build()
    ImageLoader.Builder(context).build().enqueue(request)
}

/**
 * Plays an animated drawable resource in this view; count, when given, sets repeatCount, and null
 * leaves the animation's own repeat setting.
 */
fun ImageView.loadImageGif(
    @DrawableRes drawableId: Int,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes error: Int? = null,
    count: Int? = null,
    target: Target? = null
) {
    ImageLoader.Builder(context)
        .componentRegistry {
            // ImageDecoder exists from Android P (API 28), so older devices fall back to Coil's
            // GifDecoder; each GIF function repeats this choice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }.build().enqueue(
            ImageRequest.Builder(context)
                .data(drawableId)
                .target(this).apply {
                    placeHolder?.let { placeholder(it) }
                    error?.let { error(it) }
                    count?.let { repeatCount(it) }
                    target?.let { target(it) }
                    memoryCachePolicy(CachePolicy.DISABLED)
                }.build()
        )
}

/**
 * Address form of loadImageGif, with the same per-version decoder and the same fallback for a
 * missing or non-http(s) value.
 */
fun ImageView.loadImageGifUrl(
    imageUrl: String?,
    @DrawableRes placeHolder: Int? = null,
    @DrawableRes error: Int? = null,
    count: Int? = null,
    allowHardware: Boolean = true,
    target: Target? = null
) {
    ImageLoader.Builder(context)
        .componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }.build().enqueue(
            ImageRequest.Builder(context)
                .data(
                    if (imageUrl.isNullOrEmpty() || !(imageUrl.startsWith("http://") || imageUrl.startsWith(
                            "https://"
                        ))
                    ) {
                        fallbackUrl()
                    } else {
                        imageUrl
                    }
                )
                .target(this)
                .apply {
                    placeHolder?.let { placeholder(it) }
                    error?.let { error(it) }
                    count?.let { repeatCount(it) }
                    target?.let { target(it) }
                    this.allowHardware(allowHardware)
                    memoryCachePolicy(CachePolicy.DISABLED)
                }.build()
        )
}

/**
 * Drawable-resource GIF for a plain View: frames reach only target, never the receiver.
 */
fun View.loadImageGifForView(
    @DrawableRes drawableId: Int,
    count: Int? = null,
    target: Target? = null
) {
    ImageLoader.Builder(context)
        .componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }.build().enqueue(
            ImageRequest.Builder(context)
                .data(drawableId)
                .target(target).apply {
                    count?.let { repeatCount(it) }
                    memoryCachePolicy(CachePolicy.DISABLED)
                }.build()
        )
}

/**
 * Address form of loadImageGifForView; unlike loadImageGifUrl it takes no allowHardware, so the
 * builder default applies.
 */
fun View.loadImageGifUrlForView(
    imageUrl: String?,
    count: Int? = null,
    target: Target? = null
) {
    ImageLoader.Builder(context)
        .componentRegistry {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                add(ImageDecoderDecoder(context))
            } else {
                add(GifDecoder())
            }
        }.build().enqueue(
            ImageRequest.Builder(context)
                .data(
                    if (imageUrl.isNullOrEmpty() || !(imageUrl.startsWith("http://") || imageUrl.startsWith(
                            "https://"
                        ))
                    ) {
                        fallbackUrl()
                    } else {
                        imageUrl
                    }
                )
                .target(target).apply {
                    count?.let { repeatCount(it) }
                    memoryCachePolicy(CachePolicy.DISABLED)
                }.build()
        )
}
