/*
 * Mutable holder of the values used to create a fund account. Type, currency, name and description
 * stay null unless set, and the numeric fields default to zero.
 */
package com.dranorix.kittykeeping.data.model

class FundAccountCreateEntity(

    var id: Long = 0,
    var fundAccountTypeId: Int? = null,
    var balance: Double = 0.0,
    var rmb: Double = 0.0,
    var currency: String? = null,
    var name: String? = null,
    var desc: String? = null,
    var adjustMoney: Double = 0.0,
    var clientId: Long = 0,
    var iconId: Int = 0
) {
    /**
     * Renders the fields as one debug string for logging.
     */
    override fun toString() =
        "FundAccountCreateEntity(id=$id, " +
                "fundAccountTypeId=$fundAccountTypeId, " +
                "balance=$balance, " +
                "rmb=$rmb, " +
                "currency=$currency, " +
                "name=$name, " +
                "desc=$desc, " +
                "adjustMoney=$adjustMoney, " +
                "clientId=$clientId)"
}
