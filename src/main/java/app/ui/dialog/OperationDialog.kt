/*
 * Shows a centered promotional popup for one OperationWrap handed to newInstance. When jumpType is
 * 0, it first lets ActivityUtils.loadMaterial fill the image from ad material, and it stops if
 * that call reports it took over. Otherwise it loads dialogImg itself and wires its own click.
 * Either click dismisses the popup, logs dialogId and opens the target: through ActivityUtils when
 * jumpType is 0, or a web page for any other value.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapter.loadImageGifUrl
import app.ui.adapter.loadImageUrl
import app.ui.binding.DialogOperationBinding
import app.util.ActivityUtils
import com.bx.adsdk.bean.MaterialBean
import com.dranorix.kittykeeping.data.model.OperationWrap
import com.dranorix.kittykeeping.ui.user.WebViewActivity
import com.library.zt.ad.callback.MaterialCallback
import com.umeng.analytics.MobclickAgent

class OperationDialog : BaseDialogFragment() {

    private lateinit var mOperation: OperationWrap

    private lateinit var binding: DialogOperationBinding

    override fun bindView(v: View?) {
        // mOperation is set only by newInstance and is not kept in the fragment arguments, so a
        // dialog built any other way, or recreated by the system, closes itself here.
        if (!::mOperation.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        if (mOperation.jumpType == 0) {
            // A true result means the material callback now owns both the image and the click;
            // false falls through to the default image and click handler below.
            val isOfficial = ActivityUtils.loadMaterial(binding.imageView, mOperation.jumpParam, mOperation.jumpPageParams, object : MaterialCallback{
                override fun onSuccess(data: MaterialBean) {
                    // Records the material title with the show event once the material has loaded;
                    // on failure the callback falls back to dialogImg instead.
                    MobclickAgent.onEvent(context, "mm_mine_xiaoman_stat", "展示_${data.title}")
                    binding.imageView.loadImageGifUrl(data.materialPath)
                }

                override fun onFail(code: Int, msg: String?) {
                    binding.imageView.loadImageUrl(mOperation.dialogImg)
                }

                override fun onClick(v: View) {
                    dismissAllowingStateLoss()
                    MobclickAgent.onEvent(context, "mm_newactivity_pop_click", mOperation.dialogId)
                    if (mOperation.jumpType == 0)
                        ActivityUtils.startActivity(requireContext(), mOperation.jumpParam, mOperation.jumpPageParams)
                    else
                        WebViewActivity.start(context, mOperation.jumpParam, mOperation.jumpPageParams)
                }
            })
            // 素材已接管展示时不再加载默认图片
            if (isOfficial) return
        }
        val imgUrl = mOperation.dialogImg
        // Only a URL ending in .gif goes to the GIF loader; a null URL or any other URL uses the
        // plain image loader.
        if (imgUrl != null && imgUrl.endsWith(".gif")) binding.imageView.loadImageGifUrl(imgUrl) else binding.imageView.loadImageUrl(imgUrl)
        binding.imageView.setOnClickListener {
            dismissAllowingStateLoss()
            MobclickAgent.onEvent(context, "mm_newactivity_pop_click", mOperation.dialogId)
            if (mOperation.jumpType == 0)
                ActivityUtils.startActivity(requireContext(), mOperation.jumpParam, mOperation.jumpPageParams)
            else
                WebViewActivity.start(context, mOperation.jumpParam, mOperation.jumpPageParams)
        }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogOperationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getGravity(): Int = Gravity.CENTER

    companion object Factory {

        fun newInstance(operation: OperationWrap): OperationDialog {
            return OperationDialog().apply {
                this.mOperation = operation
            }
        }
    }
}
