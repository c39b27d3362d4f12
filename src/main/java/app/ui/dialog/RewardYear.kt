package app.ui.dialog

/**
 * Pairs a year number with a flag for whether it is available.
 */
data class RewardYear(val year: Int, val available: Boolean)
