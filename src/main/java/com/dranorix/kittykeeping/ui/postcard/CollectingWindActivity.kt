/*
 * Drives PostcardViewModel from this screen. initData subscribes to gold, today's count, messages
 * and collect results, then calls drawPostcard and loadGold. The collect button calls
 * collectWind(0) behind a loading indicator, which the collect-result observer hides on every
 * result. A successful result stores its postcard, and the share button reads it to capture the
 * card view and open the share dialog with the card's id.
 */
package com.dranorix.kittykeeping.ui.postcard

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import app.ui.adapter.loadImageUrl
import app.ui.base.BaseActivity
import app.ui.binding.ActivityCollectingWindBinding
import app.ui.dialog.ShareLandscapeDialog
import app.util.ToastUtils
import app.util.ViewCapture
import com.dranorix.kittykeeping.data.model.Postcard
import dagger.hilt.android.AndroidEntryPoint

/**
 * Collecting wind (采风): each collect draws a postcard for the album; the screen shows the card
 * drawn (a new one is marked), today's collect count and the coin balance; the card drawn can be
 * shared, and its first share earns coins.
 */
@AndroidEntryPoint
class CollectingWindActivity : Hilt_CollectingWindActivity() {

    private lateinit var binding: ActivityCollectingWindBinding

    private val viewModel: PostcardViewModel by viewModels()

    /** The postcard the card shows. */
    private var postcard: Postcard? = null

    override fun initBinding() {
        binding = ActivityCollectingWindBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    override fun initViews() {
        binding.ivBack.setOnClickListener { finish() }
        binding.tvCollect.setOnClickListener {
            showLoading()
            viewModel.collectWind(0)
        }
        binding.windCard.windShareIv.setOnClickListener {
            // Until a successful result arrives, postcard is null and a tap does nothing.
            postcard?.let {
                // The capture is taken at tap time, so it holds whatever the card view shows then.
                ShareLandscapeDialog.create(ViewCapture.captureView(binding.windCard.root), it.id)
                    .showAllowingStateLoss(supportFragmentManager)
            }
        }
    }

    override fun initData() {
        viewModel.getGoldLiveData().observe(this, Observer { binding.tvCoins.text = it.toString() })
        viewModel.getTodayCollectLiveData().observe(this, Observer {
            binding.tvToday.text = "今日已采风${it.todayCollectCount}次"
        })
        viewModel.getMessageLiveData().observe(this, Observer { ToastUtils.show(this, it) })
        viewModel.getWindCollectLiveData().observe(this, Observer { result ->
            hideLoading()
            val collect = result.data
            val postcard = collect?.postcard
            // A code other than 200, or a missing postcard, shows the server's msg and leaves the
            // previous card and the postcard field unchanged.
            if (result.code != 200 || postcard == null) {
                ToastUtils.show(this, result.msg)
                return@Observer
            }
            this.postcard = postcard
            binding.windCard.root.visibility = View.VISIBLE
            binding.windCard.ratingBarView.rating = postcard.level
            // The new badge shows only when isFrist is true; otherwise it is GONE and takes no
            // space.
            binding.windCard.windNewIv.visibility = if (collect.isFrist) View.VISIBLE else View.GONE
            binding.windCard.windCardIv.loadImageUrl(postcard.img)
            binding.windCard.windCardDescTv.setText(postcard.desc)
        })
        viewModel.drawPostcard()
        viewModel.loadGold()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CollectingWindActivity::class.java))
        }
    }
}
