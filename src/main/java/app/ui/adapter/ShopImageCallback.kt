/*
 * A Coil Target that keeps the loading view showing until the image is ready. Success sets the
 * drawable and hides the loading view; an error shows the error drawable and the loading view
 * again.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import coil.target.Target

class ShopImageCallback(val imageView: ImageView, val placeholderView: ImageView) : Target {
    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        imageView.setImageDrawable(result)
        placeholderView.setVisibility(View.GONE)
    }

    override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
        imageView.setImageDrawable(placeholder)
    }

    override fun onError(error: Drawable?) {
        super.onError(error)
        imageView.setImageDrawable(error)
        placeholderView.setVisibility(View.VISIBLE)
    }

}
