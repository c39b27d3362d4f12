/*
 * Mutable medal record whose fields all default to empty or zero values, so Gson or callers can
 * build partial instances.
 */
package com.dranorix.kittykeeping.data.model

data class Medal(val cate: String = "",
                 var createDate: String = "",
                 var imgId: Int = 0,
                 var name: String = "",
                 var signed: Boolean = false,
                 var id: Int = 0,
                 val getWay: String = "",
                 val cName: String = "",
                 val medalImage: String = "",
                 var itemType: Int = 0) {
    /**
     * Keeps every other field but resets itemType to 0, unlike the generated copy.
     */
    fun copy() = Medal(cate, createDate, imgId, name, signed, id,getWay, cName,medalImage, 0)
}
