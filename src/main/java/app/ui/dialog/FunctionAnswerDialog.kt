/*
 * Shows a fixed informational dialog: setView inflates the binding, then bindView fills three text
 * views from HTML markup and wires the close button to dismiss the dialog.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.FunctionAnswerDialogBinding
import app.util.ImageUrlUtils

class FunctionAnswerDialog : BaseDialogFragment() {
    private lateinit var binding: FunctionAnswerDialogBinding

    override fun bindView(v: View?) {
        // Each string carries br and font color markup and goes through ImageUrlUtils.fromHtml
        // before being set; nothing here depends on dialog state.
        binding.titleText.text = ImageUrlUtils.fromHtml("来给猫咪们拍照吧！<br/>你可以在这里获取到<font color=\"#F6657D\">猫咪们的明信片</font>，了解更多有关猫咪的故事。")
        binding.subtitleText.text = ImageUrlUtils.fromHtml("首次获得<font color=\"#F6657D\">高星级</font>的明信片时，可领取大量喵饼！同时，重复获得了中高星级的明信片，也会<font color=\"#F6657D\">返还一定喵饼</font>哦。")
        binding.amountText.text = ImageUrlUtils.fromHtml("已获得的明信片，都保存在<font color=\"#F6657D\">相册</font>里。<br/>点击喵喵记账的首页菜单，即可看见相册功能。")
        binding.closeButton.setOnClickListener { dismissAllowingStateLoss() }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // bindView reads binding, so it relies on this assignment having run first.
        binding = FunctionAnswerDialogBinding.inflate(inflater, container, false)
        return binding.root
    }
}
