/*
 * Shows a full-screen medal award built from the MedalDialogModel passed to create. bindView fills
 * the same views in one of two ways. A named medal shows its name, how it was earned and a bundled
 * drawable. When no medal object is present, it shows a monthly top-spending-category medal whose
 * title and image URL come from the category fields. The message is HTML with highlighted spans,
 * converted by ImageUrlUtils.fromHtml.
 */
package com.dranorix.kittykeeping.ui.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.MonthMedalDialogBinding
import app.ui.adapter.loadImageUrl
import app.medal.ui.MedalDialogModel
import app.util.ImageUrlUtils
import com.dranorix.kittykeeping.ui.dialog.BaseDialog

/**
 * desc : 获得勋章弹窗
 */
class MedalReceiveDialog : BaseDialog() {

    companion object {

        fun create(data: MedalDialogModel): MedalReceiveDialog {
            return MedalReceiveDialog().also {
                it.medalInfo = data
            }
        }

    }

    var medalInfo: MedalDialogModel? = null
    private lateinit var binding: MonthMedalDialogBinding

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MonthMedalDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        medalInfo?.let {
            // medal decides the branch. Non-null uses medal.name, medal.getWay and the local
            // imageId. Null falls back to cate and the remote imageUrl.
            if (it.medal != null) {
                it.medal!!.let { medal ->
                    binding.textView3.apply {
                        text = medal.name
                    }
                    "恭喜喵！你在今天达成<font color='#F6657D'>${medal.getWay}</font>的成就！获得一枚<font color='#F6657D'>【${medal.name}】</font>勋章！<br>请继续加油吧！".let { msg ->
                        binding.textView2.text = ImageUrlUtils.fromHtml(msg)
                    }
                    binding.imageView.setImageResource(it.imageId)
                }
            } else {
                // 月度类别支出最高的勋章
                binding.textView3.apply {
                    // The title is the category followed by a fixed suffix, so a cate of X gives
                    // "X达人猫".
                    text = "${it.cate}达人猫"
                }
                "恭喜喵！你在上个月达成<font color='#F6657D'>本月内${it.cate}类别支出最高</font>的成就！获得一枚<font color='#F6657D'>【${it.cate}达人猫】</font>勋章！<br>请继续加油吧！".let { msg ->
                    binding.textView2.text = ImageUrlUtils.fromHtml(msg)
                }
                binding.imageView.loadImageUrl(it.imageUrl)
            }

            binding.close.setOnClickListener {
                dismissAllowingStateLoss()
            }
        }

    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getGravity(): Int {
        return Gravity.TOP
    }

}
