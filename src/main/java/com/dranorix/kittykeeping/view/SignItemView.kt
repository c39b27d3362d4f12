package com.dranorix.kittykeeping.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.sign.ui.SignStatus
import app.sign.ui.SignUiModel

/**
 * One day's card of the sign-in dialog: the weekday on top, the day's reward picture and its
 * text, and a foot that tells the card's state: "已签" for a signed day (the card dimmed),
 * "签到" for today's card, "补签" for a missed day ("看视频补签" while a video ad can pay for it),
 * and nothing for a day still to come.
 */
class SignItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val weekText = TextView(context).apply { gravity = Gravity.CENTER; textSize = 11f }
    private val image = ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_INSIDE }
    private val contentText = TextView(context).apply { gravity = Gravity.CENTER; textSize = 10f }
    private val stateText = TextView(context).apply { gravity = Gravity.CENTER; textSize = 10f }
    private val background = GradientDrawable().apply { cornerRadius = 8 * resources.displayMetrics.density }
    private var model: SignUiModel? = null
    private var adEnabled = false

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        val size = (32 * resources.displayMetrics.density).toInt()
        addView(weekText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(image, LayoutParams(size, size))
        addView(contentText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(stateText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        setBackground(background)
    }

    fun setWeekName(name: String) {
        weekText.text = name
        show()
    }

    /** Whether a missed day can be signed by watching a video ad. */
    fun setAdEnabled(enabled: Boolean) {
        adEnabled = enabled
        show()
    }

    fun bind(model: SignUiModel) {
        this.model = model
        image.setImageResource(model.contentImg)
        contentText.text = model.content
        show()
    }

    fun getSignUiModel(): SignUiModel? = model

    private fun show() {
        val status = model?.signStatus ?: return
        alpha = if (status == SignStatus.Signed) 0.5f else 1f
        background.setColor(if (status == SignStatus.CanSign) 0xFFFFE3A3.toInt() else 0xFFF5F5F5.toInt())
        stateText.setTextColor(if (status == SignStatus.CanSign) Color.rgb(0xC0, 0x6A, 0x00) else Color.DKGRAY)
        stateText.text = when (status) {
            SignStatus.Signed -> "已签"
            SignStatus.CanSign -> "签到"
            SignStatus.Missed -> if (adEnabled) "看视频补签" else "补签"
            SignStatus.UnSign -> ""
        }
    }
}
