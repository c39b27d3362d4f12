/*
 * Shows a full-screen, top-aligned dialog announcing one earned medal. Callers create it through
 * newInstance, which stores a MedalDialogModel in data; setView inflates the binding, and bindView
 * fills it from that model. With a Medal present, the title and HTML message come from its name
 * and getWay, and the image from the imageId resource. Without a Medal, the title and message are
 * built from cate, and the image is loaded from imageUrl. The button dismisses with state loss
 * allowed.
 */
package app.medal.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.adapter.loadImageUrl
import app.ui.binding.MonthMedalDialogBinding
import app.ui.dialog.BaseDialogFragment
import app.util.ImageUrlUtils

/**
 * 达成勋章弹窗
 */
class MedalDialogFragment : BaseDialogFragment() {
    /**
     * Assigned only in setView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: MonthMedalDialogBinding

    /**
     * When this is null, bindView fills nothing and sets no button listener.
     */
    var data: MedalDialogModel? = null

    override fun bindView(v: View?) {

        val medal = data

        medal?.let {
            // A Medal takes precedence over cate and imageUrl, even if those are also set.
            if (it.medal != null) {
                binding.textView3.text = it.medal?.name
                binding.textView2.text = ImageUrlUtils.fromHtml(
                    "恭喜喵！你在今天达成<font color='#F6657D'>${it.medal?.getWay}</font>的成就！" +
                            "获得一枚<font color='#F6657D'>【${it.medal?.name}】</font>勋章！<br>请继续加油吧！"
                )
                binding.imageView.setImageResource(it.imageId)
            } else {
                // The title is cate with a fixed suffix appended.
                binding.textView3.text = "${it.cate}达人猫"
                binding.textView2.text = ImageUrlUtils.fromHtml(
                    "恭喜喵！你在上个月达成<font color='#F6657D'>本月内${it.cate}类别支出最高</font>的成就！" +
                            "获得一枚<font color='#F6657D'>【${it.cate}达人猫】</font>勋章！<br>请继续加油吧！"
                )
                binding.imageView.loadImageUrl(it.imageUrl)
            }

            binding.btnTv.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MonthMedalDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

    companion object {
        /**
         * Sets data before returning so bindView can read it once the view exists.
         */
        fun newInstance(data: MedalDialogModel): MedalDialogFragment {
            return MedalDialogFragment().apply {
                this.data = data
            }
        }

    }
}
