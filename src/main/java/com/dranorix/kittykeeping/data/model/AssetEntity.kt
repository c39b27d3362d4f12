package com.dranorix.kittykeeping.data.model

/**
 * The FundAccount/GetAsset answer: the member's fund accounts as the server keeps them.
 */
data class AssetEntity(val fundAccounts: List<FundAccountEntity> = emptyList())
