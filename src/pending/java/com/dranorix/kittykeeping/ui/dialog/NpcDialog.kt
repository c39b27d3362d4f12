/*
 * Shows a centered, full-screen guide dialog with no parameters, built through newInstance. Its
 * only interaction is a close button that dismisses the dialog, tolerating state loss.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.ui.binding.DialogNpcGuideBinding

class NpcDialog : BaseDialog() {

    private lateinit var binding: DialogNpcGuideBinding

    override fun getGravity(): Int {
        return Gravity.CENTER
    }

    /**
     * 设置宽
     */
    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * 设置高
     */
    override fun getHeight() = ViewGroup.LayoutParams.MATCH_PARENT


    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogNpcGuideBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    companion object {

        fun newInstance() = NpcDialog()
    }
}
