/*
 * Gson fills billsBook from either a billsBook or an account JSON key.
 */
package com.dranorix.kittykeeping.data.model

import com.google.gson.annotations.SerializedName

data class RemoteResultBillBook(
    @SerializedName(value = "billsBook", alternate = ["account"])
    val billsBook: RemoteBillBook?
)
