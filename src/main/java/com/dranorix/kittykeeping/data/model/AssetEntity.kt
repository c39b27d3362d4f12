package com.dranorix.kittykeeping.data.model

/**
 * The FundAccount/GetAsset answer; no caller reads a field of it (the asset summary is computed
 * from the local accounts).
 */
class AssetEntity
