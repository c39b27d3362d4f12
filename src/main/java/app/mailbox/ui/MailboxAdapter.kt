/*
 * Shows a list of PostEntity rows in a RecyclerView and expands or collapses a row when it is
 * tapped. The adapter works on the mutable list passed to its constructor, and setItems and
 * addItems change that same list. Each bind passes the item to the row's data binding and loads
 * its image with rounded corners. It also installs a click handler that flips isExpand and sets
 * two views' visibility from the item. On the first tap it also marks the item read, hides the
 * flag view and reports the item to the listener.
 */
package app.mailbox.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.loadImageUrl
import app.ui.binding.MailboxItemBinding
import app.util.DensityUtils
import com.dranorix.kittykeeping.data.model.PostEntity
import com.youqi.miaomiao.R
import coil.transform.RoundedCornersTransformation

class MailboxAdapter(
        private val context: Context,
        private val mList: MutableList<PostEntity>,
        private var onItemClick: OnItemClickListener?
) : RecyclerView.Adapter<MailboxAdapter.MailboxViewHolder>() {

    interface OnItemClickListener {
        /**
         * Item点击
         *
         * @param postEntity
         */
        fun onItemClick(postEntity: PostEntity)
    }

    override fun onBindViewHolder(holder: MailboxViewHolder, position: Int) {
        val item = mList[position]

        // The item is passed as binding variable 1, and executePendingBindings applies it at once
        // rather than on the next frame.
        holder.bindVariable(1, item)

        holder.binding?.let { binding ->
            binding.root.findViewById<ImageView>(R.id.iv_img).loadImageUrl(
                item.image,
                transformations = listOf(RoundedCornersTransformation(DensityUtils.dp2px(context, 5).toFloat()))
            )
            // The handler is installed again on every bind, so a recycled row always acts on the
            // item it currently shows.
            binding.root.setOnClickListener {
                item.isExpand = !item.isExpand
                binding.ivAvatar.visibility = item.showExpand()
                binding.rlMailRow.visibility = item.showDetail()

                // The listener hears about each item at most once: haveRead stays true on the
                // entity, so later taps only toggle expansion.
                if(!item.haveRead){
                    item.haveRead = true
                    binding.ivFlag.visibility = View.GONE
                    onItemClick?.onItemClick(item)
                }
            }
        }
    }

    class MailboxViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is null when itemView is not a data-binding layout, and bindVariable dereferences
         * it with !!.
         */
        var binding: MailboxItemBinding? = DataBindingUtil.bind(itemView)

        fun bindVariable(variableId: Int, any: Any): MailboxViewHolder {
            binding!!.setVariable(variableId, any)
            binding!!.executePendingBindings()
            return this
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MailboxViewHolder {
        return MailboxViewHolder(
            LayoutInflater.from(context).inflate(R.layout.rlv_item_mailbox, parent, false)
        )
    }

    /**
     * This clears and refills the list given to the constructor, so the caller's list changes as
     * well.
     */
    fun setItems(list: List<PostEntity>) {
        mList.clear()
        mList.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * New items go after the existing ones, and every row is redrawn, not only the new range.
     */
    fun addItems(list: List<PostEntity>) {
        mList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = mList.size
}
