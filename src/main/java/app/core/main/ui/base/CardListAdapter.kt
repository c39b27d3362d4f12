package app.core.main.ui.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.loadImageUrl
import app.ui.binding.ItemRlvAlbumBinding
import com.dranorix.kittykeeping.data.model.Postcard

/**
 * The album's pages, two postcards to a page: each card's picture, name and stars, and the day it
 * was collected while the owned cards are ordered by time. Cards still to collect are shown faded.
 * A tap on a card passes it with its place in the whole album.
 */
class CardListAdapter(
    private val pages: MutableList<List<Postcard>>,
    private val listener: ItemClickListener<Postcard>
) : RecyclerView.Adapter<CardListAdapter.PageHolder>() {

    interface ItemClickListener<T> {
        fun onItemClick(item: T, position: Int)
    }

    class PageHolder(val binding: ItemRlvAlbumBinding) : RecyclerView.ViewHolder(binding.root)

    /** 0: ordered by time, 1: by stars. */
    private var tab = 0

    /** 0: the cards held, 1: the cards still to collect. */
    private var viewMode = 0

    fun setAlbumData(tab: Int, viewMode: Int, list: List<List<Postcard>>) {
        this.tab = tab
        this.viewMode = viewMode
        pages.clear()
        pages.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount() = pages.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        PageHolder(ItemRlvAlbumBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val page = pages[position]
        val b = holder.binding
        bindCard(page.getOrNull(0), position * 2, b.rlOne, b.ivPhotoOne, b.tvNameOne, b.tvTimeOne, b.rbOne)
        bindCard(page.getOrNull(1), position * 2 + 1, b.rlTwo, b.ivPhotoTwo, b.tvNameTwo, b.tvTimeTwo, b.rbTwo)
    }

    private fun bindCard(card: Postcard?, index: Int, layout: View, photo: ImageView, name: TextView, time: TextView, stars: RatingBar) {
        val views = listOf(layout, photo, name, time, stars)
        if (card == null) {
            views.forEach { it.visibility = View.INVISIBLE }
            layout.setOnClickListener(null)
            return
        }
        views.forEach { it.visibility = View.VISIBLE }
        name.text = card.name
        stars.rating = card.level.toFloat()
        time.visibility = if (viewMode == 0 && tab == 0) View.VISIBLE else View.GONE
        time.text = card.createDate?.substringBefore(' ')
        photo.alpha = if (viewMode == 1) 0.4f else 1f
        photo.loadImageUrl(card.miniImg)
        layout.setOnClickListener { listener.onItemClick(card, index) }
    }
}
