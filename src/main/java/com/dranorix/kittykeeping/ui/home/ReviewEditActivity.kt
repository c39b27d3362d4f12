/*
 * Shows cat views laid out over a theme background for a time range, with an edit mode that lets
 * the user pull cats onto a drag layer, and shares a capture of that layer. start packs the range
 * and labels into intent extras, and afterOnCreate reads them back and hands the range to
 * ReviewViewModel. That view model's cats and theme LiveData then fill themeLayout. Turning edit
 * mode on puts long-click listeners on themeLayout's current children, and turning it off removes
 * them. Views dropped by the drag layer are added back to themeLayout.
 */
package com.dranorix.kittykeeping.ui.home

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.lifecycle.Observer
import com.dranorix.kittykeeping.listener.DragFinishListener
import com.dranorix.kittykeeping.ui.bill.BillAllDetailActivity
import com.dranorix.kittykeeping.ui.user.ShareDialog
import com.dranorix.kittykeeping.util.LongPressHelper
import app.util.ScreenUtils
import app.util.ViewCapture
import com.dranorix.kittykeeping.view.DragFrameLayout
import com.youqi.miaomiao.R
import app.ui.binding.ActivityReviewEditBinding
import android.view.ViewGroup
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ReviewEditActivity : Hilt_ReviewEditActivity() {
    /**
     * Binds the first child of the content frame, so it works only after the layout from
     * getLayoutId is set; lazy delays binding until first use in afterOnCreate.
     */
    private val binding by lazy { ActivityReviewEditBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0)) }

    companion object {
        const val START_TIME_KEY = "REVIEW_START_TIME"
        const val END_TIME_KEY = "REVIEW_END_TIME"
        const val KEY_REVIEW_NAME = "KEY_REVIEW_NAME"
        const val YEAR_KEY = "KEY_REVIEW_YEAR"
        const val MONTH_KEY = "KEY_REVIEW_MONTH"

        /**
         * Every extra is written under the same key constant that afterOnCreate reads it back
         * with.
         */
        fun start(context: Context, startTime: Long, endTime: Long, name: String, year: Int, month: Int) {
            val intent = Intent(context, ReviewEditActivity::class.java)
            intent.putExtra(START_TIME_KEY, startTime)
            intent.putExtra(END_TIME_KEY, endTime)
            intent.putExtra(KEY_REVIEW_NAME, name)
            intent.putExtra(YEAR_KEY, year)
            intent.putExtra(MONTH_KEY, month)
            context.startActivity(intent)
        }
    }

    /**
     * Changed only by the edit button; decides whether the next click enters or leaves edit mode.
     */
    var mEdit = false
    var month = 1
    var year = 1870
    var name = "10月称号：贪吃猫"

    private val viewModel: ReviewViewModel by viewModels()

    override fun getLayoutId(): Int = R.layout.activity_review_edit

    override fun afterOnCreate() {
        val startTime = intent.getLongExtra(START_TIME_KEY, 0)
        // A missing start gives 0 and a missing end gives the launch time, so the range then
        // covers everything up to now.
        val endTime = intent.getLongExtra(END_TIME_KEY, System.currentTimeMillis())
        // A missing name extra keeps the default above.
        name = intent.getStringExtra(KEY_REVIEW_NAME) ?: name
        year = intent.getIntExtra(YEAR_KEY, 1870)
        month = intent.getIntExtra(MONTH_KEY, 1)
        viewModel.setRange(startTime, endTime)
        // Each non-null emission appends its cats to themeLayout; a null list adds nothing.
        viewModel.cats.observe(this, Observer {
            it?.forEach { cat ->
                binding.themeLayout.addCat(cat)
            }
        })
        viewModel.theme.observe(this, Observer {
            it?.let { theme ->
                binding.themeLayout.setBackgroundResource(if (theme > 0) theme else R.drawable.ic_theme_defaout)
            }
        })
        val editLayout: DragFrameLayout = binding.editLayout
        editLayout.attachScrollView(binding.scrollView)
        // Posting waits for layout so width is measured; for example, a width of 1080 on a
        // 1080-pixel screen gives scrollX 540 + 540 = 1080.
        binding.scrollView.post {
            binding.scrollView.scrollX = (binding.scrollView.width / 2) + ScreenUtils.getScreenWidth(this) / 2
        }
        binding.edit.setOnClickListener {
            mEdit = !mEdit
            if (mEdit) {
                binding.detail.visibility = View.GONE
                binding.share.visibility = View.GONE
                binding.edit.text = "完成"
                binding.edit.setBackgroundResource(R.drawable.ic_review_save)
                // Only the children present at this moment get a listener; views added to
                // themeLayout later get one the next time edit mode is entered.
                setCatLongClickListener()
            } else {
                binding.detail.visibility = View.VISIBLE
                binding.share.visibility = View.VISIBLE
                binding.edit.text = "编辑"
                binding.edit.setBackgroundResource(R.drawable.ic_review_edit)
                clearLongClickListener()
            }
        }
        binding.share.setOnClickListener {
            // The capture is of the drag layer, editLayout, not of themeLayout alone.
            val bmp: Bitmap = ViewCapture.captureView(editLayout)
            ShareDialog.newInstance(supportFragmentManager)
                    .bindData(name, bmp)
                    .showAllowingStateLoss()
        }
        binding.detail.setOnClickListener {
            BillAllDetailActivity.startWithYearMonth(this, intArrayOf(year, month))
        }
        binding.back.setOnClickListener {
            finish()
        }
        editLayout.setOnDragFinishListener(object : DragFinishListener {
            override fun onViewDropped(view: View?) {
                // The dropped view goes back into themeLayout, where the edit-mode long-click
                // handling can find it again.
                binding.themeLayout.addView(view)
            }

            override fun onDragStart() {
            }

            override fun onDragMove(view: View?) {
            }
        })
    }

    private fun clearLongClickListener() {
        for (view in binding.themeLayout.children) {
            view.setOnLongClickListener(null)
        }
    }

    private fun setCatLongClickListener() {
        for (view in binding.themeLayout.children) {
            view.setOnLongClickListener { v ->
                // After holding, the cat leaves the theme layout and is handed to the drag layer
                if (!binding.editLayout.mIsEdit)
                    LongPressHelper.holdThen(
                            v,
                            20f,
                            1000L
                    ) {
                        // The view is removed and handed to the drag layer only if it is still in
                        // themeLayout, so one cat is never passed over twice.
                        val v1 = if (binding.themeLayout.indexOfChild(v) != -1) {
                            binding.themeLayout.removeView(v)
                            v
                        } else {
                            null
                        }
                        v1?.let<View, Unit> {
                            binding.editLayout.tryEditCat(it)
                        }
                    }
                // The long click is always consumed, even when nothing is started.
                true
            }
        }
    }

}
