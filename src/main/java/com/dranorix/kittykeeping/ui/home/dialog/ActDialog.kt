/*
 * Shows a promotional image as a centered, content-sized dialog and turns a tap anywhere on it
 * into navigation. The caller builds it through create, which stores the ActivityModel. bindView
 * then loads the model's dialog image and wires the click. The click logs an analytics event,
 * opens either an in-app page or a web page depending on jumpType, and dismisses.
 */
package com.dranorix.kittykeeping.ui.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogActBinding
import app.ui.adapter.loadImageUrl
import app.util.ActivityUtils
import com.dranorix.kittykeeping.data.model.ActivityModel
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.user.WebViewActivity
import com.umeng.analytics.MobclickAgent

/**
 * desc : 活动弹窗，点击后按跳转类型打开对应页面
 */
class ActDialog: BaseDialog() {

    private lateinit var binding: DialogActBinding

    /**
     * Read only when the view is bound and when it is tapped. If it is null, the image gets a null
     * URL and a tap just logs and dismisses.
     */
    var activityModel: ActivityModel? = null

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogActBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        binding.imageView.loadImageUrl(activityModel?.dialogImg)

        binding.root.setOnClickListener {
            MobclickAgent.onEvent(context, "mm_activity", "弹窗点击")

            activityModel?.run {
                // Only jumpType 0 goes to an in-app page through ActivityUtils. Every other value,
                // for example 1, opens actUrl in WebViewActivity with the share title, description
                // and image.
                if (jumpType == 0) {
                    ActivityUtils.startActivity(requireContext(), jumpParam, jumpPageParams)
                } else {
                    WebViewActivity.startWithMeta(requireContext(),
                        actUrl, shareTitle, shareDesc, shareImg)
                }
            }
            dismissAllowingStateLoss()
        }
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    companion object {

        fun create(data: ActivityModel): ActDialog {
            return ActDialog().also {
                it.activityModel = data
            }
        }

    }

}
