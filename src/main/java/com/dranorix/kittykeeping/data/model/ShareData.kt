package com.dranorix.kittykeeping.data.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * 分享相关数据
 */
@Parcelize
data class ShareData(
    var url: String?,
    val title: String?,
    val desc: String?,
    val img: String?
) : Parcelable
