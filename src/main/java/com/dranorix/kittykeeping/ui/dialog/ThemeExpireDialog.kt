/*
 * Tells the user that the named scene has expired and the default one is now active. The confirm
 * button runs the caller's listener and the close button does not; both dismiss the dialog.
 */
package com.dranorix.kittykeeping.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogChangeThemeBinding
import app.ui.dialog.ChangeThemeModel

class ThemeExpireDialog : BaseDialog() {
    private lateinit var binding: DialogChangeThemeBinding
    /**
     * Defaults to an empty name and no listener, so bindView works even without newInstance.
     */
    var data = ChangeThemeModel(name = "", listener = null)

    companion object Factory {
        fun newInstance(data: ChangeThemeModel): ThemeExpireDialog {
            return ThemeExpireDialog().apply {
                this.data = data
            }
        }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChangeThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        binding.title.text = data.title
        binding.desc.text = "【${data.name}】场景已过期\n已自动切换至默认场景"
        binding.ok.text = data.ok
        binding.ok.setOnClickListener {
            data.listener?.onClick(it)
            // dismissAllowingStateLoss avoids an exception if the host's state was already saved.
            this@ThemeExpireDialog.dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener {
            this@ThemeExpireDialog.dismissAllowingStateLoss()
        }
    }

}
