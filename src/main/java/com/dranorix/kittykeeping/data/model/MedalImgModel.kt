/*
 * Immutable pair of two integer values, res and uRes, passed together.
 */
package com.dranorix.kittykeeping.data.model

data class MedalImgModel(val res: Int, val uRes: Int)
