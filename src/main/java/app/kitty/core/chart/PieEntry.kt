package app.kitty.core.chart

/**
 * One slice of the statistics pie: its share of the whole in percent and the category it stands
 * for (none for the remainder slice that fills the circle).
 */
class PieEntry(val value: Float, val label: String? = null)
