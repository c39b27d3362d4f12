/*
 * Shows a dialog whose content string has two tappable 《…》 titles, each opening a web page in
 * WebViewActivity, plus two buttons that notify an optional callback and then dismiss. setView
 * must run before bindView, since bindView reads the binding that setView creates. withCallback
 * returns the dialog so it can be set while chaining.
 */
package com.dranorix.kittykeeping.view

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bx.adsdk.ColorClickSpan
import app.ui.binding.EnterDialogBinding
import com.bx.adsdk.EnterCallback
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.user.WebViewActivity

class EnterDialog : BaseDialog() {
    /**
     * Assigned in setView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: EnterDialogBinding
    /**
     * When null, either button still dismisses the dialog but notifies no one.
     */
    var callback: EnterCallback? = null

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EnterDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        binding.firstText.setOnClickListener {
            callback?.onFirstButtonClick()
            // The callback runs before dismissal; dismissAllowingStateLoss avoids an exception if
            // state was already saved.
            dismissAllowingStateLoss()
        }
        binding.secondText.setOnClickListener {
            callback?.onSecondButtonClick()
            dismissAllowingStateLoss()
        }
        val text = resources.getString(R.string.enter_content)
        val ssb = SpannableStringBuilder(text)
        // The first 《…》 title links to the privacy policy, the last one to the agreement
        val span1 = ColorClickSpan(Color.parseColor("#F6657D"))
        span1.setOnClickListener(View.OnClickListener {
            WebViewActivity.start(requireContext(), "https://api.service.example/app_privacy_policy.html?tdsourcetag=s_pctim_aiomsg")
        })
        // The end index adds 1 so the closing 》 is included: in "a《P》b《Q》" this span covers 1 to 4
        // and the next covers 5 to 8. With a single pair, both spans cover the same range.
        ssb.setSpan(
            span1,
            text.indexOf("《"),
            text.indexOf("》") + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        val span2 = ColorClickSpan(Color.parseColor("#F6657D"))
        span2.setOnClickListener(View.OnClickListener {
            WebViewActivity.start(requireContext(), "https://www.service.example/miao_prot")
        })
        ssb.setSpan(
            span2,
            text.lastIndexOf('《'),
            text.lastIndexOf('》') + 1,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        // Without LinkMovementMethod, taps would not reach the click spans.
        binding.contentText.movementMethod = LinkMovementMethod.getInstance()
        binding.contentText.text = ssb
    }

    override fun getCancelEnable(): Boolean = false

    override fun getCancelableOnTouchOutside(): Boolean = false

    fun withCallback(callback: EnterCallback): EnterDialog {
        this.callback = callback
        return this
    }
}
