/*
 * Pairs a display name with a cover resource name, which is resolved to a drawable id on each
 * read; if the lookup returns 0, the default cover is used.
 */
package com.dranorix.kittykeeping.data.model

import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.R

data class BillBookCover(
    val name: String,
    val cover: String
) {

    val coverResource: Int
        get() {
        val resource = KittyApplication.instance.getResId(cover)
        return if (resource == 0) {
            R.mipmap.accountbook_cover_default
        } else {
            resource
        }
    }
}
