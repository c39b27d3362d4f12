/*
 * Asks whether to move every cat into the current scene, which has none yet. Confirming calls the
 * listener and then closes the dialog. Cancel and the close icon each log the same analytics event
 * and only close. The listener comes from create, so a dialog built any other way, such as one the
 * system recreated, closes as soon as bindView runs.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.MoveCatDialogBinding
import com.dranorix.kittykeeping.util.TextTool
import com.umeng.analytics.MobclickAgent
import android.graphics.Color

class MoveCatDialog: BaseDialog() {

    private lateinit var binding: MoveCatDialogBinding
    private lateinit var listener: OnConfirmListener

    override fun bindView(v: View?) {

        // 如果为空回调就消失
        if (!this::listener.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        // Builds the prompt as styled text with "所有猫咪" in a fixed highlight colour between two
        // plain parts, and renders it into the desc view.
        val builder = TextTool.getBuilder("当前场景中还没有猫咪哦～\n要将").append("所有猫咪").setForegroundColor(Color.parseColor("#F77088")).append("都移动到该场景吗？")
        builder.into(binding.desc)
        binding.okBtn.setOnClickListener {
            // The listener runs before the dismiss, and no analytics event is logged for a
            // confirm.
            listener.onConfirm()
            dismissAllowingStateLoss()
        }
        // Cancel and close record the same event id and label, so analytics cannot tell them
        // apart.
        binding.cancelBtn.setOnClickListener { MobclickAgent.onEvent(context,"mm_quickmovecat_stat","取消挪猫")
            dismissAllowingStateLoss() }
        binding.close.setOnClickListener { MobclickAgent.onEvent(context,"mm_quickmovecat_stat","取消挪猫")
            dismissAllowingStateLoss() }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's own layoutInflater and no parent, rather than with the
        // inflater passed in.
        binding = MoveCatDialogBinding.inflate(layoutInflater)
        return binding.root
    }

    interface OnConfirmListener {
        /**
         * 回调
         */
        fun onConfirm()
    }

    /**
     * 静态工厂方法
     */
    companion object Factory {
        fun create(listener: OnConfirmListener): MoveCatDialog {
            val dialog = MoveCatDialog()
            dialog.listener = listener
            return dialog
        }
    }
}
