/*
 * Starts the image preview screen from intents that carry picture lists, and checks the page
 * counter and the long-press save menu. A small parcelable picture type lets the first test pass
 * plain URLs through the intent. The second passes a bill picture with a custom page fragment,
 * opens the operation dialog with a long press and follows the save entry to the permission
 * screen.
 */
package com.dranorix.kittykeeping.ui.activity

import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import app.ui.binding.ImageOperationDialogBinding
import app.ui.dialog.ImageOperationDialog
import com.dranorix.kittykeeping.data.model.bill.BillImgViewInfo
import com.dranorix.kittykeeping.ui.fragment.ImagePreviewFragment
import com.dranorix.kittykeeping.waitFor
import org.robolectric.Shadows.shadowOf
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

    /**
     * A picture that holds only a URL; it is parcelled as that one string so it can travel in the
     * intent's list extra.
     */
    class Picture(private val url: String) : IThumbViewInfo {
        override fun getUrl(): String = url
        override fun describeContents() = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(url)

        /**
         * The companion named CREATOR is the static field Android's Parcel looks up to rebuild the
         * objects; createFromParcel reads back the single string that writeToParcel wrote.
         */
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
        // Opens at position 1 of three, with the number style of page indicator.
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        // The activity's view binding is built again from the first child of the content root, to
        // reach its views.
        val binding = ActivityImagePreviewBinding.bind(activity.findViewById<android.view.ViewGroup>(android.R.id.content).getChildAt(0))

        assertEquals(1, binding.viewPager.currentItem)
        // The counter is one-based: position 1 of 3 reads 2/3.
        assertEquals("2/3", binding.addDotText.text.toString())
        // In number mode the bezier indicator is hidden.
        assertEquals(View.GONE, binding.bezierBanner.visibility)
        // Changing the page updates the counter at once, with no looper idling.
        binding.viewPager.currentItem = 2
        assertEquals("3/3", binding.addDotText.text.toString())
    }

    @Test
    fun aLongPressOnABillPictureOffersToSaveItAndAsksForStorage() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ImagePreviewActivity::class.java)
            .putParcelableArrayListExtra(ImagePreviewActivity.KEY_DATA, arrayListOf(BillImgViewInfo("a.jpg", "http://localhost/a.jpg")))
            .putExtra(ImagePreviewActivity.KEY_FRAGMENT, ImagePreviewFragment::class.java)
        val activity = Robolectric.buildActivity(ImagePreviewActivity::class.java, intent).setup().get()
        val page = activity.supportFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().single()

        // The dialog opens as a child fragment of the page and gets its view later, hence the wait
        // for a non-null view.
        page.photoView.performLongClick()
        waitFor { page.childFragmentManager.fragments.any { it is ImageOperationDialog && it.view != null } }
        val dialog = page.childFragmentManager.fragments.filterIsInstance<ImageOperationDialog>().single()
        val list = ImageOperationDialogBinding.bind(dialog.requireView()).recyclerView
        // The dialog's list is measured and laid out by hand at 1000 by 1000 so its rows exist as
        // children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 1000)
        val save = list.getChildAt(0) as TextView
        assertEquals("保存图片", save.text.toString())
        save.performClick()
        // Saving asks for storage by starting the permission screen for a result.
        assertEquals(PermissionActivity::class.java.name, shadowOf(activity).nextStartedActivityForResult.intent.component?.className)
    }
}
