/*
 * Pages through the postcard list passed in the Intent, starting at the passed index. CardAdapter
 * binds each Postcard through data binding, and the share button looks up the pager's current
 * index in that same list, so the card shared is the one shown.
 */
package com.dranorix.kittykeeping.ui.album

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AlbumDetailBinding
import app.ui.binding.ItemRlvAlbumDetailBinding
import app.ui.dialog.SharePostcardDialog
import com.dranorix.kittykeeping.data.model.Postcard
import dagger.hilt.android.AndroidEntryPoint

/**
 * One postcard of the album at a time, large, with its stars, story and where it came from; a
 * swipe shows the album's next or previous card; the share button shares the card shown.
 */
@AndroidEntryPoint
class AlbumDetailActivity : Hilt_AlbumDetailActivity() {

    private lateinit var binding: AlbumDetailBinding

    override fun initBinding() {
        binding = AlbumDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.toolbar.ivLeft.setOnClickListener { finish() }
        binding.toolbar.tvCenter.text = "明信片"
        // A missing extra becomes an empty list: the pager shows nothing and share does nothing.
        val cards: List<Postcard> = intent.getParcelableArrayListExtra<Postcard>(KEY_LIST).orEmpty()
        binding.viewPager.setAdapter(CardAdapter(cards))
        binding.viewPager.setCurrentItem(intent.getIntExtra(KEY_POSITION, 0))
        binding.ivShare.setOnClickListener {
            // getOrNull returns null for an index past the list, and only the card's img reaches
            // the share dialog.
            cards.getOrNull(binding.viewPager.currentItem)?.let {
                SharePostcardDialog.newInstance(it.img).showAllowingStateLoss(supportFragmentManager)
            }
        }
    }

    /**
     * Holds the item binding so onBindViewHolder can set its postcard directly.
     */
    private class CardHolder(val binding: ItemRlvAlbumDetailBinding) : RecyclerView.ViewHolder(binding.root)

    private class CardAdapter(private val cards: List<Postcard>) : RecyclerView.Adapter<CardHolder>() {
        override fun getItemCount() = cards.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardHolder {
            val binding = ItemRlvAlbumDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            // The root is sized to match the parent both ways so each card fills a whole page.
            binding.root.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            return CardHolder(binding)
        }

        override fun onBindViewHolder(holder: CardHolder, position: Int) {
            holder.binding.setPostcard(cards[position])
            // Applies the binding at once, so a reused view does not show its previous card until
            // the next frame.
            holder.binding.executePendingBindings()
        }
    }

    companion object {
        private const val KEY_POSITION = "position"
        private const val KEY_LIST = "postcards"

        /**
         * position is an index into list, and list must be an ArrayList to go into the Intent.
         */
        fun start(context: Context, position: Int, list: ArrayList<Postcard>) {
            context.startActivity(
                Intent(context, AlbumDetailActivity::class.java)
                    .putExtra(KEY_POSITION, position)
                    .putParcelableArrayListExtra(KEY_LIST, list)
            )
        }
    }
}
