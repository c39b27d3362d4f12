package com.bx.adsdk

import app.widget.recycler.base.adapter.ListDiffCallback
import com.dranorix.kittykeeping.data.model.FundAccountRate

/** The fund tab's new account list: rows are the same account by localId, redrawn when what they show changed. */
class FundListUpdate(newList: List<FundAccountRate>?) : ListDiffCallback<FundAccountRate>(newList) {
    override fun areItemsTheSame(oldItem: FundAccountRate, newItem: FundAccountRate): Boolean =
        oldItem.localId == newItem.localId

    override fun areContentsTheSame(oldItem: FundAccountRate, newItem: FundAccountRate): Boolean =
        oldItem.name == newItem.name && oldItem.desc == newItem.desc && oldItem.balance == newItem.balance &&
            oldItem.symbol == newItem.symbol && oldItem.fundAccountTypeIcon == newItem.fundAccountTypeIcon
}
