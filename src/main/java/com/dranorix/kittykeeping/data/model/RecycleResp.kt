/*
 * Bundles nullable lists of bills, bill books and fund accounts.
 */
package com.dranorix.kittykeeping.data.model

data class RecycleResp(
    val bills: ArrayList<RecycleBill>?,
    val billsBooks: ArrayList<RemoteBillBook>?,
    val fundAccounts: ArrayList<FundAccount>?
)
