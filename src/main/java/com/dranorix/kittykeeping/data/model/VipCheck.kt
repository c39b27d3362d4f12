/*
 * Wraps one update flag, and toString prints it as VipCheck(update=...).
 */
package com.dranorix.kittykeeping.data.model

class VipCheck(val update: Boolean) {

    override fun toString(): String {
        return "VipCheck(update=$update)"
    }
}
