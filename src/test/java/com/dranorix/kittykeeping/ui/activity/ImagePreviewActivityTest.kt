package com.dranorix.kittykeeping.ui.activity

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import org.robolectric.RuntimeEnvironment
import app.ui.binding.ActivityImagePreviewBinding
import com.evretec.library.imagepreview.entity.IThumbViewInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImagePreviewActivityTest {

    class Picture(private val url: String) : IThumbViewInfo {
        override fun getUrl(): String = url
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)

        companion object CREATOR : Parcelable.Creator<Picture> {
            override fun createFromParcel(source: Parcel) = Picture(source.readString()!!)
            override fun newArray(size: Int) = arrayOfNulls<Picture>(size)
        }
    }

    @Test
    fun opensAtTheTappedPictureAndCountsThePages() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity::class.java)
            .putParcelableArrayListExtra(ImagePreviewActivity.KEY_DATA, arrayListOf(Picture("a"), Picture("b"), Picture("c")))
            .putExtra(ImagePreviewActivity.KEY_POSITION, 1)
            .putExtra(ImagePreviewActivity.KEY_TYPE, ImagePreviewActivity.TYPE_NUMBER)
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        val binding = ActivityImagePreviewBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

        assertEquals(1, binding.viewPager.currentItem)
        assertEquals("2/3", binding.addDotText.text.toString())
        assertEquals(View.GONE, binding.bezierBanner.visibility)
        binding.viewPager.currentItem = 2
        assertEquals("3/3", binding.addDotText.text.toString())
    }
}
