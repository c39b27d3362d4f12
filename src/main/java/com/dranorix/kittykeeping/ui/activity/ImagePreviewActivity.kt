package com.dranorix.kittykeeping.ui.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.ui.binding.ActivityImagePreviewBinding
import com.evretec.library.imagepreview.entity.IThumbViewInfo
import com.evretec.library.imagepreview.view.BasePhotoFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows a bill's pictures full screen, one page each (swiped sideways), starting at the one that was
 * tapped. The page type is a [BasePhotoFragment] subclass given by the opener; the position shows as
 * dots ([TYPE_DOT]) or as "2/3" ([TYPE_NUMBER]).
 */
@AndroidEntryPoint
class ImagePreviewActivity : Hilt_ImagePreviewActivity() {

    private lateinit var binding: ActivityImagePreviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityImagePreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val infos: List<IThumbViewInfo> = intent.getParcelableArrayListExtra(KEY_DATA) ?: arrayListOf()
        val position = intent.getIntExtra(KEY_POSITION, 0)
        @Suppress("UNCHECKED_CAST")
        val pageType = (intent.getSerializableExtra(KEY_FRAGMENT) as? Class<out BasePhotoFragment>)
            ?: BasePhotoFragment::class.java
        val type = intent.getIntExtra(KEY_TYPE, TYPE_DOT)

        binding.viewPager.adapter = object : FragmentStatePagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getCount(): Int = infos.size

            override fun getItem(index: Int): Fragment = BasePhotoFragment.newInstance(pageType, infos[index])
        }
        binding.viewPager.currentItem = position

        // One picture needs no position mark.
        if (type == TYPE_DOT && infos.size > 1) {
            binding.bezierBanner.visibility = View.VISIBLE
            binding.addDotText.visibility = View.GONE
            binding.bezierBanner.attachToViewpager(binding.viewPager)
        } else if (type == TYPE_NUMBER && infos.size > 1) {
            binding.bezierBanner.visibility = View.GONE
            binding.addDotText.visibility = View.VISIBLE
            showNumber(position, infos.size)
            binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(index: Int) {
                    showNumber(index, infos.size)
                }
            })
        } else {
            binding.bezierBanner.visibility = View.GONE
            binding.addDotText.visibility = View.GONE
        }
    }

    private fun showNumber(index: Int, count: Int) {
        binding.addDotText.text = "${index + 1}/$count"
    }

    companion object {
        /** The pictures: an ArrayList of [IThumbViewInfo]. */
        const val KEY_DATA = "imagePaths"
        /** The index of the picture shown first. */
        const val KEY_POSITION = "position"
        /** The page type: a [BasePhotoFragment] subclass (Serializable Class). */
        const val KEY_FRAGMENT = "className"
        /** How the position shows: [TYPE_DOT] or [TYPE_NUMBER]. */
        const val KEY_TYPE = "type"
        const val TYPE_DOT = 0
        const val TYPE_NUMBER = 1
    }
}
