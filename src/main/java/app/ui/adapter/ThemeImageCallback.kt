/*
 * A Coil target that draws into the theme ImageView and toggles a separate placeholder view. The
 * placeholder is hidden on success and shown again on error, while the start and error drawables
 * go into the main view.
 */
package app.ui.adapter

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import coil.target.Target

class ThemeImageCallback(val imageView:ImageView, val placeholderView:ImageView):Target {

    override fun onSuccess(result: Drawable) {
        super.onSuccess(result)
        imageView.setImageDrawable(result)
        //加载成功要隐藏占位图
        placeholderView.visibility = View.GONE
    }

    override fun onStart(placeholder: Drawable?) {
        super.onStart(placeholder)
        imageView.setImageDrawable(placeholder)
    }

    override fun onError(error: Drawable?) {
        super.onError(error)
        imageView.setImageDrawable(error)
        //加载失败要显示占位图
        placeholderView.visibility = View.VISIBLE
    }
}
