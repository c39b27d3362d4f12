/*
 * A full-screen dialog shows a bitmap with a name under it. It can share a snapshot of that
 * content to WeChat, QQ or WeChat Moments through the Umeng share SDK, or save the snapshot to the
 * gallery. Callers create it with newInstance and set the name and bitmap with bindData. bindView
 * copies those fields into the views, so bindData has to run before the view is bound. Each button
 * click captures the container as currently drawn, acts on that capture, and logs an analytics
 * event naming the target. The bound bitmap is recycled when the view is destroyed.
 */
package com.dranorix.kittykeeping.ui.user

import android.graphics.Bitmap
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import com.dranorix.kittykeeping.KittyApplication
import com.bx.adsdk.ImageUtils
import com.bx.adsdk.SnackbarUtils
import app.util.ViewCapture
import com.dranorix.kittykeeping.view.BaseDialog
import com.umeng.analytics.MobclickAgent
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.youqi.miaomiao.R
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Keeps the class and its name through code shrinking.
 */
@Keep
class ShareDialog : BaseDialog(), UMShareListener, View.OnClickListener {

    companion object {
        const val TAG = "ShareDialog"

        fun newInstance(manager: FragmentManager): ShareDialog {
            // Attaches the fragment manager now, so the dialog can be shown later without passing
            // it again.
            return ShareDialog().apply { setFragmentManager(manager) }
        }
    }

    var name: String? = null

    var bitmap: Bitmap? = null

    /**
     * Assigned in bindView; onClick and the save result snackbar both use it, so they work only
     * after binding.
     */
    private lateinit var container: FrameLayout

    override fun getWidth(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getLayoutRes(): Int {
        return R.layout.dialog_share
    }

    override fun getShowTag(): String {
        return TAG
    }

    override fun bindView(view: View?) {
        container = view!!.findViewById(R.id.container)

        // A tap anywhere on the root that no child handles closes the dialog; allowing state loss
        // avoids a failure if state was already saved.
        view.setOnClickListener { dismissAllowingStateLoss() }

        // Safe calls let a layout that leaves out any of these buttons still bind.
        view.findViewById<View>(R.id.imageView48)?.setOnClickListener(this)
        view.findViewById<View>(R.id.imageView49)?.setOnClickListener(this)
        view.findViewById<View>(R.id.imageView51)?.setOnClickListener(this)
        view.findViewById<View>(R.id.imageView53)?.setOnClickListener(this)

        view.findViewById<ImageView>(R.id.imageView61).setImageBitmap(bitmap)
        view.findViewById<TextView>(R.id.textView35).text = name
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    fun bindData(
            str: String,
            b: Bitmap?
    ): ShareDialog {
        this.name = str
        this.bitmap = b
        return this
    }

    fun logShareItemClickEvent(target: String) {
        val map = HashMap<String, Any>()
        map.put("个⼈中⼼条⽬app⽤户登录类型", target)
        // The target string is the only value in the event map, stored under one fixed key.
        MobclickAgent.onEventObject(requireContext(), "mm_share_item_click", map)
    }

    override fun onClick(v: View?) {
        // Captured once per click, before the branch, so the image includes the bound picture and
        // name as shown.
        val viewBitmap = ViewCapture.captureView(container)
        when (v?.id) {
            R.id.imageView48 -> {
                shareBitmap(viewBitmap!!, SHARE_MEDIA.WEIXIN)
                logShareItemClickEvent("WEIXIN")
            }
            R.id.imageView49 -> {
                shareBitmap(viewBitmap!!, SHARE_MEDIA.QQ)
                logShareItemClickEvent("QQ")
            }
            R.id.imageView51 -> {
                shareBitmap(viewBitmap!!, SHARE_MEDIA.WEIXIN_CIRCLE)
                logShareItemClickEvent("WEIXIN_CIRCLE")
            }
            R.id.imageView53 -> {
                saveBitmapToLocal(viewBitmap!!)
                logShareItemClickEvent("Local Phone Gallery")
            }
        }
    }

    private fun saveBitmapToLocal(bitmap: Bitmap) {
        // Tied to the view lifecycle, so the save is cancelled if the dialog view is destroyed
        // first.
        viewLifecycleOwner.lifecycleScope.launch {
            // save off the main thread, then report the result
            val save = withContext(KittyApplication.instance.dispatchers().io()) {
                ImageUtils.saveImage(requireContext(), bitmap)
            }
            SnackbarUtils.show(container, "保存" + if (save) "成功" else "失败", -1)
        }
    }

    private fun shareBitmap(bitmap: Bitmap, type: SHARE_MEDIA) {
        val uMImage = UMImage(requireContext(), bitmap)
        // The dialog itself receives the share callbacks, and the app label is sent as the text
        // with the image.
        ShareAction(requireActivity()).setPlatform(type).setCallback(this)
                .withText(getString(R.string.app_label_name)).withMedia(uMImage).share()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Frees the bound bitmap's pixels and drops the reference, so a reused instance needs
        // bindData again.
        bitmap?.recycle()
        bitmap = null
    }

    /**
     * The start, result, error and cancel callbacks are left empty, so share outcomes produce no
     * feedback.
     */
    override fun onStart(share_media: SHARE_MEDIA?) {

    }

    override fun onResult(share_media: SHARE_MEDIA?) {

    }

    override fun onError(share_media: SHARE_MEDIA?, throwable: Throwable?) {

    }

    override fun onCancel(share_media: SHARE_MEDIA?) {

    }
}
