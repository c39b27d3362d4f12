package com.dranorix.kittykeeping.data.model.bill

import android.graphics.Rect
import com.evretec.library.imagepreview.entity.IThumbViewInfo
import kotlinx.parcelize.Parcelize

/**
 * One bill picture in the image preview: [path] is what the page shows (the local file when it is
 * still on the phone, else the picture's address), [downloadUrl] the address a long press saves
 * from, [bounds] where the picture sat on the screen it was tapped on.
 */
@Parcelize
data class BillImgViewInfo(
    var path: String? = null,
    var downloadUrl: String? = null,
    var bounds: Rect? = null
) : IThumbViewInfo {
    override fun getUrl(): String? = path
}
