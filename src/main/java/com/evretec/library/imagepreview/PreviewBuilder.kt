package com.evretec.library.imagepreview

import android.app.Activity
import android.content.Intent
import com.dranorix.kittykeeping.ui.activity.ImagePreviewActivity
import com.evretec.library.imagepreview.entity.IThumbViewInfo
import com.evretec.library.imagepreview.view.BasePhotoFragment

/**
 * Opens the image preview from [from]'s activity: the pictures, the one shown first, the page type
 * and how the position shows, handed to the preview screen (ImagePreviewActivity unless [to] names
 * another) in its extras.
 */
class PreviewBuilder private constructor(private val activity: Activity) {

    enum class IndicatorType { Dot, Number }

    private var target: Class<out Activity> = ImagePreviewActivity::class.java
    private val intent = Intent()

    fun setData(list: List<IThumbViewInfo>): PreviewBuilder {
        intent.putParcelableArrayListExtra(ImagePreviewActivity.KEY_DATA, ArrayList(list))
        return this
    }

    fun to(cls: Class<out Activity>): PreviewBuilder {
        target = cls
        return this
    }

    fun setUserFragment(cls: Class<out BasePhotoFragment>): PreviewBuilder {
        intent.putExtra(ImagePreviewActivity.KEY_FRAGMENT, cls)
        return this
    }

    fun setCurrentIndex(position: Int): PreviewBuilder {
        intent.putExtra(ImagePreviewActivity.KEY_POSITION, position)
        return this
    }

    fun setType(type: IndicatorType): PreviewBuilder {
        intent.putExtra(
            ImagePreviewActivity.KEY_TYPE,
            if (type == IndicatorType.Dot) ImagePreviewActivity.TYPE_DOT else ImagePreviewActivity.TYPE_NUMBER
        )
        return this
    }

    fun start() {
        intent.setClass(activity, target)
        activity.startActivity(intent)
    }

    companion object {
        @JvmStatic
        fun from(activity: Activity): PreviewBuilder = PreviewBuilder(activity)
    }
}
