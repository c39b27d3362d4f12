package com.dranorix.kittykeeping.data.model.remind

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 创建提醒的实体类
 */

@Parcelize
data class RemindEntity(
    var id: Int = 0,
    var title: String? = null,
    var contents: String? = null,
    var reminderTime: String? = null,
    var status: Int = 0,
    var isDefault: Int = 1
): Parcelable
