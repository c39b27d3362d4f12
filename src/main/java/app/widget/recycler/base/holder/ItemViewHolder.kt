package app.widget.recycler.base.holder

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Row holder of a QuickAdapter: finds a row's views once and sets them; the setters return the
 * holder so a row is set in one chain.
 */
open class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val views = SparseArray<View>()

    @Suppress("UNCHECKED_CAST")
    fun <T : View> getView(@IdRes id: Int): T {
        var view = views.get(id)
        if (view == null) {
            view = itemView.findViewById(id)
            views.put(id, view)
        }
        return view as T
    }

    fun setText(@IdRes id: Int, text: CharSequence?): ItemViewHolder {
        getView<TextView>(id).text = text
        return this
    }

    fun setTextRes(@IdRes id: Int, @StringRes res: Int): ItemViewHolder {
        getView<TextView>(id).setText(res)
        return this
    }

    fun setTextColor(@IdRes id: Int, @ColorInt color: Int): ItemViewHolder {
        getView<TextView>(id).setTextColor(color)
        return this
    }

    /** [color] is a colour string such as "#F4647B". */
    fun setTextColor(@IdRes id: Int, color: String): ItemViewHolder =
        setTextColor(id, Color.parseColor(color))

    /** The text size of the row's TextView [id], in sp. */
    fun setTextSize(@IdRes id: Int, size: Float): ItemViewHolder {
        getView<TextView>(id).textSize = size
        return this
    }

    fun setImageResource(@IdRes id: Int, @DrawableRes res: Int): ItemViewHolder {
        getView<ImageView>(id).setImageResource(res)
        return this
    }

    /** Shows the view, or takes it out of the row (GONE). */
    fun setVisible(@IdRes id: Int, visible: Boolean): ItemViewHolder =
        setVisibility(id, if (visible) View.VISIBLE else View.GONE)

    fun setVisibility(@IdRes id: Int, visibility: Int): ItemViewHolder {
        getView<View>(id).visibility = visibility
        return this
    }

    fun setBackgroundResource(@IdRes id: Int, @DrawableRes res: Int): ItemViewHolder {
        getView<View>(id).setBackgroundResource(res)
        return this
    }

    fun setBackground(@IdRes id: Int, drawable: Drawable?): ItemViewHolder {
        getView<View>(id).background = drawable
        return this
    }

    fun setBackgroundColor(@IdRes id: Int, @ColorInt color: Int): ItemViewHolder {
        getView<View>(id).setBackgroundColor(color)
        return this
    }

    fun setOnClickListener(@IdRes id: Int, listener: View.OnClickListener?): ItemViewHolder {
        getView<View>(id).setOnClickListener(listener)
        return this
    }

    /** A click anywhere on the row. */
    fun setOnItemClickListener(listener: View.OnClickListener?): ItemViewHolder {
        itemView.setOnClickListener(listener)
        return this
    }
}
