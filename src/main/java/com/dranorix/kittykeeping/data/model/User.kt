package com.dranorix.kittykeeping.data.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The signed-in member as the server returns it from every sign-in call and from the user query.
 * token goes with each later request; adFree is null or not valid for a member without VIP.
 */
@Parcelize
data class User(
    var id: Int = 0,
    var nickname: String? = null,
    var avatar: String? = null,
    var gender: String? = null,
    var phone: String? = null,
    var adFree: AdFree? = null,
    var createDate: String? = null,
    var token: String? = null,
    var showId: String? = null,
    var isTourist: Boolean = false,
    var loginWay: List<LoginWay>? = null,
    /** The VIP price rate offered to this member (8.5 is 15% off); 0 for none. */
    var vipDiscount: Double = 0.0
) : Parcelable

/**
 * The member's VIP (ad-free) term: valid while the server says so, until expireDate.
 */
@Parcelize
data class AdFree(
    var isValid: Boolean = false,
    var expireDate: String? = null
) : Parcelable
