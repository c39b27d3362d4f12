/*
 * Gson reads a createDefault flag and the "billsBook" list into billBooks, a list of remote bill
 * books.
 */
package com.dranorix.kittykeeping.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DefaultBillBook(
    @SerializedName("createDefault")
    val createDefault: Boolean,
    @SerializedName("billsBook")
    val billBooks: List<RemoteBillBook>,
)
