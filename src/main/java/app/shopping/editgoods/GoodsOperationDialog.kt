/*
 * Shows a popup menu of list actions (rename, sort goods, clear, delete, share) placed just under
 * a target view. Factory.create stores the target view and the goods count before showing.
 * onShowing sets the popup's top margin from the target's bottom edge. bindViewHolder greys out
 * sort, clear and share when the count is zero or less, and those clicks then do nothing. Every
 * click that does act dismisses the popup first and then calls the OperationListener set through
 * setOnClickListener. onDetach drops the target view reference.
 */
package app.shopping.editgoods

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import app.ui.binding.DialogShoppingOperationBinding
import app.ui.dialog.BaseDialog
import com.youqi.miaomiao.R

class GoodsOperationDialog(viewGroup: ViewGroup) : BaseDialog(viewGroup) {

    /**
     * Anchor whose bottom edge decides the vertical position; it may be null, and it is cleared on
     * detach.
     */
    private var targetView: View? = null
    /**
     * Goods count in the list; a value of zero or less turns off sort, clear and share.
     */
    private var goodsNum = 0
    private var listener: OperationListener? = null

    private lateinit var binding: DialogShoppingOperationBinding

    override fun createView(layoutInflater: LayoutInflater, container: ViewGroup): View? {
        binding = DialogShoppingOperationBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    /**
     * Moves from 0 to 0 over 10 ms, so the popup appears with no visible slide; the dismiss
     * animator below does the same.
     */
    override fun createShowAnimator(view: View): Animator = ObjectAnimator.ofFloat(view, "translationY", 0f, 0f).setDuration(10L).apply { interpolator = LinearInterpolator() }

    override fun createDismissAnimator(view: View): Animator? = ObjectAnimator.ofFloat(view, "translationY", 0f, 0f).setDuration(10L).apply { interpolator = LinearInterpolator() }

    override fun onShowing(dialog: BaseDialog) {
        super.onShowing(dialog)

        val view = getView()
        // Expects FrameLayout params, because the margin below only takes effect inside a
        // FrameLayout parent.
        val params = view?.layoutParams as FrameLayout.LayoutParams?

        if (params != null) {
            // Adds the target's bottom to the existing bottom margin, which acts as a gap: bottom
            // 120 px plus margin 8 gives a top margin of 128; with no target the top margin is
            // just 8.
            params.topMargin = (targetView?.bottom ?: 0) + params.bottomMargin
        }

        view?.layoutParams = params
    }

    override fun bindViewHolder(holder: ViewHolder) {
        // The grey text only shows that the actions are disabled; the click handlers below check
        // the count again before they act.
        if (goodsNum <= 0) {
            binding.tvSort.setTextColor(Color.parseColor("#888888"))
            binding.tvClear.setTextColor(Color.parseColor("#888888"))
            binding.tvShare.setTextColor(Color.parseColor("#888888"))
        } else {
            binding.tvSort.setTextColor(Color.BLACK)
            binding.tvClear.setTextColor(Color.BLACK)
            binding.tvShare.setTextColor(Color.BLACK)
        }

        //重命名
        holder.setOnClick(R.id.ll_rename, View.OnClickListener {
            dismiss()

            listener?.onRename()
        })
            //商品排序
            .setOnClick(R.id.ll_commodity_sorting, View.OnClickListener {
                // With no goods the tap is swallowed and the popup stays open.
                if (goodsNum <= 0) return@OnClickListener

                dismiss()

                listener?.onSortList()
            })
            //清空清单
            .setOnClick(R.id.ll_clear_list, View.OnClickListener {
                if (goodsNum <= 0) return@OnClickListener

                dismiss()

                listener?.onClearList()
            })
            //删除清单
            .setOnClick(R.id.ll_delete_list, View.OnClickListener {
                // Delete is never blocked, even when the list is empty.
                dismiss()

                listener?.onDeleteList()
            })
            //分享清单
            .setOnClick(R.id.ll_share_list, View.OnClickListener {
                if (goodsNum <= 0) return@OnClickListener

                dismiss()

                listener?.onShareList()
            })
    }

    override fun onDetach() {
        super.onDetach()

        targetView = null
    }

    fun setOnClickListener(listener: OperationListener) {
        this.listener = listener
    }

    companion object Factory {

        /**
         * goodsNum is read only when the views are bound, so it has to be set before the dialog is
         * shown.
         */
        fun create(viewGroup: ViewGroup, targetView: View?, goodsNum: Int): GoodsOperationDialog {
            return GoodsOperationDialog(viewGroup).apply {
                this.targetView = targetView
                this.goodsNum = goodsNum
            }
        }
    }

    interface OperationListener {

        /** 重命名 */
        fun onRename()

        /** 商品排序 */
        fun onSortList()

        /** 清空清单 */
        fun onClearList()

        /** 删除清单 */
        fun onDeleteList()

        /** 分享清单 */
        fun onShareList()
    }
}
