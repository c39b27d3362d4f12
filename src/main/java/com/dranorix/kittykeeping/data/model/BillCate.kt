package com.dranorix.kittykeeping.data.model

/**
 * Marker type with no members.
 */
interface BillCate
