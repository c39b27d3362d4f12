package app.util

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

object ViewCapture {
    /**
     * Draws the view as it is laid out into a new bitmap (for sharing or saving); a view not laid
     * out yet is measured at its layout size first.
     */
    @JvmStatic
    fun captureView(view: View): Bitmap {
        if (view.width <= 0 || view.height <= 0) {
            val lp = view.layoutParams
            val w = View.MeasureSpec.makeMeasureSpec(maxOf(lp?.width ?: 0, 0), if ((lp?.width ?: 0) > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED)
            val h = View.MeasureSpec.makeMeasureSpec(maxOf(lp?.height ?: 0, 0), if ((lp?.height ?: 0) > 0) View.MeasureSpec.EXACTLY else View.MeasureSpec.UNSPECIFIED)
            view.measure(w, h)
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }
}
