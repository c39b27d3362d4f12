/*
 * Holds one immutable integer status, and as a plain class its equality is by reference.
 */
package com.dranorix.kittykeeping.data.model

class OrderResult constructor(val status: Int)
