/*
 * Shows a dialog explaining how to obtain one cat skin described by a WardrobeInfo. It fills in a
 * title joining the cat and skin names, the skin image darkened by a color filter, and a
 * highlighted hint whose wording depends on the info's type. setView creates the binding that
 * bindView later fills, so setView must run first. The close icon and the confirm text both just
 * dismiss the dialog.
 */
package app.ui.dialog

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.CatSkinDialogBinding
import app.ui.adapter.loadImageUrl
import coil.target.Target
import com.dranorix.kittykeeping.data.model.cat.WardrobeInfo
import com.dranorix.kittykeeping.util.TextTool
import com.youqi.miaomiao.R

class CatSkinDialog : BaseDialogFragment() {
    companion object Factory {
        /**
         * The info is stored directly in dataModel, not in fragment arguments.
         */
        fun newInstance(data: WardrobeInfo) = CatSkinDialog().apply {
            dataModel = data
        }
    }

    lateinit var dataModel: WardrobeInfo
    private lateinit var binding: CatSkinDialogBinding

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CatSkinDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        // If dataModel was never assigned, for example when the fragment is created without
        // newInstance, the dialog closes itself instead of letting the lateinit access throw.
        if (!this::dataModel.isInitialized) {
            dismissAllowingStateLoss()
            return
        }
        binding.closeIcon.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.confirmText.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.titleText.text = "${dataModel.catName}${dataModel.name}"
        binding.catIcon.loadImageUrl(
            dataModel.staticImg, R.mipmap.ic_cat_skin_placeholder, R.mipmap.ic_cat_skin_error,
            target = object : Target {
                override fun onSuccess(result: Drawable) {
                    super.onSuccess(result)
                    // Each image callback returns without touching the binding once the fragment
                    // is detached.
                    if (isDetached) return

                    // mutate() gives this drawable its own state, so the multiply filter does not
                    // change other drawables loaded from the same source.
                    result.mutate().setColorFilter(Color.parseColor("#a6a6a6"), PorterDuff.Mode.MULTIPLY)

                    binding.catIcon.setImageDrawable(result)
                }

                override fun onStart(placeholder: Drawable?) {
                    super.onStart(placeholder)
                    if (isDetached) return

                    binding.catIcon.setImageDrawable(placeholder)
                }

                override fun onError(error: Drawable?) {
                    super.onError(error)
                    if (isDetached) return

                    binding.catIcon.setImageDrawable(error)
                }
            }
        )
        // Type 0 gets a bookkeeping hint that names the category and the cat skin in the accent
        // color; every other type gets an event hint that names only the cat skin.
        if (dataModel.type == 0) {
            TextTool.getBuilder("记录")
                .append("${dataModel.categoryName}分类").setForegroundColor(Color.parseColor("#F96D88"))
                .append("账单就有概率掉落\n")
                .append("${dataModel.catName}皮肤").setForegroundColor(Color.parseColor("#F96D88"))
                .append("哦~坚持记账吧喵~")
                .into(binding.contentText)
        } else {
            TextTool.getBuilder("参加指定活动\n就有机会获取")
                .append("${dataModel.catName}皮肤").setForegroundColor(Color.parseColor("#F96D88"))
                .append("哦~")
                .into(binding.contentText)
        }
    }
}
