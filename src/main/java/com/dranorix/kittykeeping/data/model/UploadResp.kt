/*
 * Wraps one nullable Dic value, which stays null unless supplied.
 */
package com.dranorix.kittykeeping.data.model

data class UploadResp(
    var dic: Dic? = null,
)
