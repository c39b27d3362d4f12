/*
 * Shows a one-off "new feature" promo dialog described by a NewFunction passed to newInstance: the
 * image area's height is scaled to keep the image's aspect ratio, the image is loaded from its
 * URL, and the button shows its hint. Tapping the button dismisses the dialog, records an
 * analytics event with the feature title, and opens the activity named in the data. launchActivity
 * looks that class name up among the app's own declared activities. It copies each primitive or
 * String value from pageParams into the Intent as an extra.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import app.ui.binding.DialogNewFunctionBinding
import app.ui.adapter.loadImageUrl
import com.dranorix.kittykeeping.data.model.NewFunction
import com.umeng.analytics.MobclickAgent

/**
 * 新功能引导
 */
class NewFunctionDialog: BaseDialog() {

    private lateinit var binding: DialogNewFunctionBinding

    private var param: NewFunction? = null

    /**
     * Passes the touch and the image container to BaseDialog's isTouchView check.
     */
    override fun onTouch(event: MotionEvent) = isTouchView(binding.content, event)

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNewFunctionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {

        // 参数空了则销毁
        val p = param ?: return dismissAllowingStateLoss()

        // 宽高等比例锁定
        val lp = binding.content.layoutParams
        if (p.width != 0)
            // Multiplying before the integer division keeps precision; e.g. an image of 300x600 in
            // a 900-wide container gives 900*600/300 = 1800. A zero width skips scaling to avoid
            // division by zero.
            lp.height = lp.width * p.height / p.width
        binding.content.layoutParams = lp

        binding.content.loadImageUrl(p.img)

        binding.button.text = p.hint

        // 点击事件跳转页面
        binding.button.setOnClickListener {
            // The click lambda has already captured p, so the event and launch still have their
            // data after dismissing.
            dismissAllowingStateLoss()
            MobclickAgent.onEvent(context, "mm_main_pop_stat", "${p.title}_点击")
            launchActivity(p.page, p.pageParams)
        }
    }

    /**
     * 通过类名跳转页面
     */
    private fun launchActivity(className: String?, map: Map<String, Any>?) {

        if (className.isNullOrEmpty()) return

        // Returns quietly when the dialog is no longer attached to a context.
        val packageManager = context?.packageManager ?: return
        val packageName = context?.packageName ?: return

        try {
            // Flag 1 is PackageManager.GET_ACTIVITIES, which fills in the activities declared in
            // this app's manifest.
            packageManager.getPackageInfo(packageName, 1).activities.forEach {

                // className must equal the fully qualified activity name exactly.
                if (className == it.name) {

                    val intent = Intent(context, Class.forName(it.name))
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                    map?.run {
                        if (isNotEmpty()) {
                            for (key in keys) {
                                val obj = map[key]
                                try {
                                    // Values of any other type are skipped without error.
                                    when (obj) {
                                        is Int -> intent.putExtra(key, obj)
                                        is Long -> intent.putExtra(key, obj)
                                        is Boolean -> intent.putExtra(key, obj)
                                        is Double -> intent.putExtra(key, obj)
                                        is Float -> intent.putExtra(key, obj)
                                        is Byte -> intent.putExtra(key, obj)
                                        is Short -> intent.putExtra(key, obj)
                                        is Char -> intent.putExtra(key, obj)
                                        is String -> intent.putExtra(key, obj)
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    startActivity(intent)
                    // Stops after the first matching activity; if none matches, nothing is
                    // launched.
                    return
                }
            }
        } catch (e: Exception) {
            // Failures such as Class.forName not finding the class or startActivity throwing are
            // only printed.
            e.printStackTrace()
        }
    }

    companion object {

        /**
         * The param must be set here before showing, because bindView dismisses the dialog when it
         * is null.
         */
        fun newInstance(param: NewFunction) =
            NewFunctionDialog().also { it.param = param }
    }
}
