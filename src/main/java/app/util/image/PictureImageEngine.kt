/*
 * Loads every picture the selector asks for through the app-wide Coil image loader, one enqueued
 * request per call. The plain overload lets Coil set the ImageView itself. The long-image overload
 * reports loading to the callback and, once the image is decoded, picks between the subsampling
 * view and the ImageView. Folder and grid loads reuse the plain path, and one shared instance
 * serves all callers.
 */
package app.util.image

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.listener.OnImageCompleteCallback
import com.luck.picture.lib.widget.longimage.ImageSource
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView

/**
 * The picture selector's image loader: every picture it lists or previews (a file path or a
 * content uri) is loaded into its view through the app's Coil loader.
 */
class PictureImageEngine private constructor() : ImageEngine {

    override fun loadImage(context: Context, url: String, imageView: ImageView) {
        Coil.imageLoader(context).enqueue(ImageRequest.Builder(context).data(url).target(imageView).build())
    }

    override fun loadImage(
        context: Context, url: String, imageView: ImageView,
        longImageView: SubsamplingScaleImageView?, callback: OnImageCompleteCallback?
    ) {
        // Read once before the request, so the target chosen does not follow later visibility
        // changes; allowHardware(!showLong) asks for a non-hardware bitmap whenever the result may
        // go to the subsampling view.
        val showLong = longImageView != null && longImageView.visibility == View.VISIBLE
        // Both outcomes of the request, success or error, hide the loading shown here.
        callback?.onShowLoading()
        Coil.imageLoader(context).enqueue(
            ImageRequest.Builder(context).data(url).allowHardware(!showLong)
                .target(
                    onError = { callback?.onHideLoading() },
                    onSuccess = { result ->
                        callback?.onHideLoading()
                        val bitmap = (result as? BitmapDrawable)?.bitmap
                        if (showLong && bitmap != null) {
                            longImageView?.setImage(ImageSource.bitmap(bitmap))
                        } else {
                            // Reached when the long view is null or not visible, or the result is
                            // not a BitmapDrawable.
                            imageView.setImageDrawable(result)
                        }
                    }
                ).build()
        )
    }

    override fun loadFolderImage(context: Context, url: String, imageView: ImageView) {
        loadImage(context, url, imageView)
    }

    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {
        loadImage(context, url, imageView)
    }

    companion object {
        /**
         * Created with the companion; the private constructor leaves getInstance as the only way
         * to obtain an engine.
         */
        private val instance = PictureImageEngine()

        @JvmStatic
        fun getInstance(): PictureImageEngine = instance
    }
}
