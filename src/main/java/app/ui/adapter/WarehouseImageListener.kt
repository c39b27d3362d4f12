/*
 * Coil target that shows the request's placeholder first. On success it shows the loaded image and
 * hides the separate placeholder view; on error it shows the error drawable and that view again.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import coil.target.Target

class WarehouseImageListener(private val image: ImageView, private val placeholder: ImageView) : Target {
    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        image.setImageDrawable(result)
        placeholder.visibility = View.GONE
    }

    /**
     * Here placeholder is the Drawable parameter, which shadows the placeholder view field.
     */
    override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
        image.setImageDrawable(placeholder)
    }

    override fun onError(error: Drawable?) {
        super.onError(error)
        image.setImageDrawable(error)
        placeholder.visibility = View.VISIBLE
    }
}
