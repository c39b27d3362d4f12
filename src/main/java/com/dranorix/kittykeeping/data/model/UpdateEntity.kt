/*
 * Holds update prompt fields and is Parcelable through @Parcelize. Every property has a default,
 * so a no-argument constructor exists and any field can be filled later.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class UpdateEntity(
    //服务端更新ID
    var updateRemindId: String? = null,
    //标题
    var title: String? = null,
    //更新内容
    var contents: String? = null,
    //弹窗频率
    var dialogCycle: Int = 0,
    //是否强更
    var must: Boolean = false,
    //更新地址
    var apkUrl: String? = null,
) : Parcelable
