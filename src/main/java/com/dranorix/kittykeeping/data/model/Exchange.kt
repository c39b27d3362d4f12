/*
 * Holds a mutable list of exchange rates that can be replaced.
 */
package com.dranorix.kittykeeping.data.model

data class Exchange(
        var exchange: MutableList<ExchangeRate>)
