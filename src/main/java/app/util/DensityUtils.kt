package app.util

import android.content.Context
import kotlin.math.roundToInt

object DensityUtils {
    /**
     * Converts a size in dp to whole pixels for the context's screen density.
     */
    @JvmStatic
    fun dp2px(context: Context, dp: Number): Int =
        (dp.toFloat() * context.resources.displayMetrics.density).roundToInt()
}
