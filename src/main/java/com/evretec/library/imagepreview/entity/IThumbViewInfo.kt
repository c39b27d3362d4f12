package com.evretec.library.imagepreview.entity

import android.os.Parcelable

/** One picture of the image preview, handed to its page: where the picture is loaded from. */
interface IThumbViewInfo : Parcelable {
    fun getUrl(): String?
}
