/*
 * A full-screen dialog, pinned to the top, that greets a newly created cat with its name, quote
 * and picture. It is obtained through newInstance, which supplies the fragment manager. bindData
 * must be called before the view is bound, because bindView reads dataModel to fill the text and
 * image. The close image dismisses the dialog.
 */
package com.dranorix.kittykeeping.ui.home

import android.text.Html
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.FragmentManager
import com.dranorix.kittykeeping.view.BaseDialog
import com.youqi.miaomiao.R

@Keep
class CatCreatedDialog : BaseDialog() {

    /**
     * Set only through bindData; bindView reads it, so an unset model throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataModel: CreateCatModel

    companion object {
        fun newInstance(manager: FragmentManager): CatCreatedDialog {
            return CatCreatedDialog().apply {
                setFragmentManager(manager)
            }
        }
    }

    fun bindData(data: CreateCatModel): CatCreatedDialog {
        this.dataModel = data
        return this
    }

    override fun getShowTag(): String = "CatCreatedDialog"

    override fun getLayoutRes(): Int = R.layout.dialog_cat_created

    override fun getWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getHeight(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity(): Int = Gravity.TOP

    override fun bindView(view: View?) {
        // A title ending with a full-width exclamation mark is shown without it
        val catName =
            if (dataModel.title?.endsWith('！') == true) dataModel.title?.substring(0, (dataModel.title?.length ?: 1) - 1) else dataModel.name
        // When the title is null or lacks the trailing mark, the cat's name is used instead. The
        // name is wrapped in a coloured font tag, and the quote follows two line breaks inside
        // double quotes; fromHtml turns this markup into styled text.
        val string =
            Html.fromHtml("嗷呜！出现了<font color='#F6657D'>$catName</font>！欢迎光临！<br>" +
                    "<br>" + "\"" + dataModel.quote + "\"")
        view?.findViewById<TextView>(R.id.textView28)?.text = string
        // imageRes must be non-null here because of the forced unwrap.
        view?.findViewById<ImageView>(R.id.imageView44)?.setImageResource(dataModel.imageRes!!)
        view?.findViewById<View>(R.id.imageView43)?.setOnClickListener {
            // Allowing state loss lets the close button work even after the host's state has been
            // saved.
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
