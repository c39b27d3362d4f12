/*
 * Models a bill book read from JSON, where Gson fills each field by its serialized name, and
 * converts it to the local BillBook through toBillBook. coverResource turns the stored cover name
 * into a drawable ID on each read. isSelect keeps UI selection state next to the mapped data.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import app.util.DateUtils
import com.google.gson.annotations.SerializedName
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.R
import kotlinx.parcelize.Parcelize

/**
 * 账本对象
 */
@Parcelize
data class RemoteBillBook(
    @SerializedName("id") var id: Long,                 //账本ID

    @SerializedName("memberId") var memberId: Int,      //用户ID

    @SerializedName("name") var name: String?,           //账本名称

    @SerializedName("billCount") var billCount: Int,

    @SerializedName("cover") var cover: String?,

    @SerializedName("currency") var currency: String?,

    @SerializedName("beginDayOfMonth") var beginDayOfMonth: Int,

    @SerializedName("income") var income: Double,       //收入

    @SerializedName("appear") var appear: Double,       //支出

    @SerializedName("status") var status: Int,          //账本状态

    @SerializedName("createDate") var createDate: String, //创建日期

    @SerializedName("lastUpdateDate") var lastUpdateDate: String,//最后更新日期

    var isSample: Int                                    //样例账本
) : Parcelable {
    /**
     * This is computed on every access and never stored, so a changed cover takes effect at once.
     */
    val coverResource: Int //封面ID
        get() {
            val resId = KittyApplication.instance.getResId(cover ?: "") //将封面图片资源转换成资源ID
            // A resolved ID of 0 counts as no match and is replaced by the default cover image.
            return if (resId == 0) R.mipmap.accountbook_cover_default else resId
        }
    /**
     * Because it is declared in the body, it is left out of the parcel, equals, hashCode and copy,
     * so a restored or copied instance starts unselected.
     */
    var isSelect = false //是否选中
    fun toBillBook(): BillBook {
        val dateUtils = DateUtils
        // A null name becomes "" and a null currency becomes "CNY"; both date strings are read
        // through parseDate.
        return BillBook(
            id, name ?: "", billCount, cover, currency ?: "CNY", beginDayOfMonth, income, appear,
            status, dateUtils.parseDate(createDate), dateUtils.parseDate(lastUpdateDate),
            1, memberId, isSample
        )
    }
}
