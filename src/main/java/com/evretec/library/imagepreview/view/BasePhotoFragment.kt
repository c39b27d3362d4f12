package com.evretec.library.imagepreview.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import coil.loadAny
import com.evretec.library.imagepreview.entity.IThumbViewInfo
import com.evretec.library.imagepreview.wight.SmoothImageView
import com.youqi.miaomiao.R
import java.io.File

/**
 * One page of the image preview. Its layout holds the picture (R.id.photoView) and a loading
 * spinner (R.id.loading); the page loads the picture of its [IThumbViewInfo] into the picture view
 * and hides the spinner once the load has ended, whether it succeeded or not.
 */
open class BasePhotoFragment : Fragment() {

    lateinit var photoView: SmoothImageView
        private set

    /** The picture this page shows, as given to [newInstance]. */
    fun getBeanViewInfo(): IThumbViewInfo? = arguments?.getParcelable(KEY_INFO)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        photoView = view.findViewById(R.id.photoView)
        val loading: View? = view.findViewById(R.id.loading)
        loading?.visibility = View.VISIBLE
        val url = getBeanViewInfo()?.getUrl()
        photoView.loadAny(url?.let { File(it) }?.takeIf { it.exists() } ?: url) {
            listener(
                onCancel = { loading?.visibility = View.GONE },
                onError = { _, _ -> loading?.visibility = View.GONE },
                onSuccess = { _, _ -> loading?.visibility = View.GONE }
            )
        }
    }

    companion object {
        private const val KEY_INFO = "photo_info"

        /** A page of the given type that shows [info]. */
        @JvmStatic
        fun <T : BasePhotoFragment> newInstance(type: Class<T>, info: IThumbViewInfo): T {
            val fragment = type.newInstance()
            fragment.arguments = Bundle().apply { putParcelable(KEY_INFO, info) }
            return fragment
        }
    }
}
