/*
 * Describes a third-party login source with an optional nickname, implementing Parcelable by hand
 * with a fixed two-string field order.
 */
package com.dranorix.kittykeeping.data.model

import android.os.Parcel
import android.os.Parcelable

/**
 * 第三方登录方式
 */
data class LoginWay(
    var source: String,

    var nickName: String? = null,

    ) : Parcelable {
    /**
     * Reads fields in writeToParcel's order; a null source becomes an empty string.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString()
    )

    override fun toString(): String {
        return "LoginWay(source='$source', nickName=$nickName)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Order must match the Parcel constructor: source first, then the nullable nickName.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        parcel.writeString(nickName)
    }

    /**
     * Named CREATOR so Parcelable can rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<LoginWay> {
        override fun createFromParcel(parcel: Parcel): LoginWay {
            return LoginWay(parcel)
        }

        override fun newArray(size: Int): Array<LoginWay?> {
            return arrayOfNulls(size)
        }
    }


}
