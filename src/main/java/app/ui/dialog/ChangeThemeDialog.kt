/*
 * Shows a dialog telling the user that the named scene has expired and the default scene has
 * replaced it. The texts come from a ChangeThemeModel passed to newInstance. bindView fills them
 * in; the confirm button runs the model's listener and then dismisses, while close only dismisses.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.DialogChangeThemeBinding

class ChangeThemeDialog : BaseDialogFragment() {

    /**
     * Replaced only by newInstance; if left as is, the message shows an empty name between the
     * brackets.
     */
    var model = ChangeThemeModel(name = "")

    private lateinit var binding: DialogChangeThemeBinding

    override fun bindView(v: View?) {
        binding.title.text = model.title
        binding.desc.text = "【${model.name}】场景已过期\n已自动切换至默认场景"
        binding.ok.text = model.ok
        binding.ok.setOnClickListener {
            model.listener?.onClick(it)
            dismissAllowingStateLoss()
        }
        binding.close.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChangeThemeBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object Factory {

        fun newInstance(data: ChangeThemeModel): ChangeThemeDialog {
            return ChangeThemeDialog().apply {
                this.model = data
            }
        }
    }
}
