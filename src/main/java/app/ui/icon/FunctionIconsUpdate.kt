package app.ui.icon

import com.dranorix.kittykeeping.data.model.FunctionIcon

/** A new set of icons for one group of the personal centre's function grid. */
class FunctionIconsUpdate(val icons: List<FunctionIcon>?)
