package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.youqi.miaomiao.R
import app.ui.binding.RepeatLandscapeDialogBinding

class RepeatRewardDialog : BaseDialogFragment() {

    companion object Factory {
        fun newInstance(number: Int) = RepeatRewardDialog().also {
            it.amount = number
        }
    }

    private lateinit var binding: RepeatLandscapeDialogBinding
    // 奖励额度
    private var amount = 0
    // 是否为重复获得
    private var isRepeat = true

    override fun getTheme(): Int = R.style.ScaleLeftDialog
    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT
    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RepeatLandscapeDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun withRepeat(isRepeat: Boolean): RepeatRewardDialog {
        this.isRepeat = isRepeat
        return this
    }

    override fun bindView(v: View?) {
        if (isRepeat) {
            binding.titleText.text = "重复获得"
            binding.contentText.text = "已自动转换为"
        } else {
            binding.titleText.text = "首次获得"
            binding.contentText.text = "解锁特殊奖励"
        }
        binding.moneyText.text = amount.toString()
        binding.confirmText.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

}
