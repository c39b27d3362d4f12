/*
 * Wraps a RecyclerView row that Factory.create inflates and attaches a data binding to it at
 * construction. Callers then set layout variables through bindVariable, which returns the holder
 * so calls can be chained.
 */
package app.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * 绑定 view holder
 */
class BindingViewHolder(item: View) : RecyclerView.ViewHolder(item) {

    companion object Factory {
        fun create(context: Context?, viewGroup: ViewGroup?, layoutId: Int): BindingViewHolder {
            // Inflated with attachToRoot false, because the RecyclerView adds the row to its
            // parent itself.
            val item = LayoutInflater.from(context).inflate(
                layoutId, viewGroup, false
            )
            return BindingViewHolder(item)
        }
    }


    private val binding: ViewDataBinding? = DataBindingUtil.bind(item)

    fun getView(): View {
        return itemView
    }

    fun getBinding(): ViewDataBinding? {
        return binding
    }

    /**
     * 绑定变量
     */
    fun bindVariable(variableId: Int, value: Any?): BindingViewHolder {
        // Requires a non-null binding, and executePendingBindings applies the value now rather
        // than on the next frame.
        binding!!.setVariable(variableId, value)
        binding.executePendingBindings()
        return this
    }
}
