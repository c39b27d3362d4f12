/*
 * Describes one bill image by an optional local path and an optional remote url, and passes it
 * through a Parcel with local written and read before url.
 */
package com.dranorix.kittykeeping.data.model.bill

import android.os.Parcel
import android.os.Parcelable

/**
 * 账单图片
 */
data class BillImg(
    var local: String? = null,
    var url: String? = null
) : Parcelable {
    override fun toString(): String {
        return "BillImg(local=$local, url=$url)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(local)
        parcel.writeString(url)
    }

    companion object CREATOR : Parcelable.Creator<BillImg> {
        override fun createFromParcel(parcel: Parcel): BillImg {
            return BillImg(parcel)
        }

        override fun newArray(size: Int): Array<BillImg?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Both reads keep null, so an image may lack either location.
     */
    constructor(parcel: Parcel) : this(
        local = parcel.readString(),
        url = parcel.readString()
    )
}
