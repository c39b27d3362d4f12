package com.dranorix.kittykeeping.ui.home

/** A field-guide page's partial redraw: the cat in slot [index] (0..2) is selected or not. */
data class CatSelectionPayload(val isSelected: Boolean, val index: Int)
