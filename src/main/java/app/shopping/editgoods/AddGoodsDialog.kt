/*
 * Collects a new shopping-list item (name, unit price, note, category, priority, count and whether
 * to also record a bill) and sends it to ShoppingGoodsViewModel.addGoods for the inventory id
 * given at creation. The category, priority and count tabs each fade this dialog out with
 * animateFade, open a child picker, store the pick in a field and relabel the tab, then fade back
 * in when the picker closes. The confirm button checks the text fields, logs an analytics event
 * and calls addGoods. The saveResult observer then reports the outcome and, on success, notifies
 * the listener and closes.
 */
package app.shopping.editgoods

import app.util.logEventWithUser
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.os.Bundle
import android.text.InputFilter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import app.ui.binding.DialogAddGoodsBinding
import app.medal.ui.ActionCallback
import app.listener.CateClickListener
import app.ui.dialog.BaseDialogFragment
import com.dranorix.kittykeeping.ui.dialog.PlanSaveDialog
import app.util.MaxLengthInputFilter
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.util.KeyboardUtils
import com.dranorix.kittykeeping.viewmodel.dialog.ShoppingGoodsViewModel
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint

/**
 *  添加商品弹窗
 */
@AndroidEntryPoint
class AddGoodsDialog : Hilt_AddGoodsDialog() {

    private lateinit var binding: DialogAddGoodsBinding

    /**
     * Puts the inventory id on a fresh instance. bindView closes the dialog at once if the id is
     * not positive, so a dialog built without a positive id never shows its form.
     */
    companion object Factory {
        fun newInstance(inventoryClientId: Long):AddGoodsDialog {
            val dialog = AddGoodsDialog()
            dialog.inventoryClientId = inventoryClientId
            return dialog
        }
    }

    /**
     * Called only after saveResult reports success, just before the dialog is dismissed.
     */
    private var listener: OnSuccessListener? = null

    private var inventoryClientId = 0L

    val viewModel: ShoppingGoodsViewModel by viewModels()

    /**
     * Stays null until the category picker returns a choice. Whether it is null decides both the
     * category that is saved and the is_class flag.
     */
    private var category: Cate? = null

    // 商品优先级，0 -> 不选择优先级[都不展示]，1 -> 低优先级[有一个高亮，缺省两个都不显示]，
    // 2 -> 中优先级[缺省一个，高亮显示两个]，3 -> 高优先级 [全部显示高亮]
    private var priority = 0

    /**
     * Starts at 1, and the count picker callback never stores a value below 1.
     */
    private var count = 1

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogAddGoodsBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Returns this so it can be chained after newInstance.
     */
    fun withListener(listener: OnSuccessListener):AddGoodsDialog {
        this.listener = listener
        return this
    }

    override fun bindView(v: View?) {
        // Zero is the field's default, so this catches a dialog created without newInstance as
        // well as one given an invalid id.
        if (inventoryClientId <= 0) {
            dismissAllowingStateLoss()
            return
        }

        // The picker opens only from the end callback of the fade-out, and the picker's dismiss
        // listener fades this dialog back in. Each pick therefore leaves the dialog fully visible
        // again.
        binding.tvTabCate.setOnClickListener {
            // 分类
            animateFade(0, object : ActionCallback {
                override fun perform() {
                    CateDialog.newInstance(object : CateClickListener {
                        override fun onCateClick(mCate: Cate) {
                            // The whole Cate is kept, but only its title is passed on when saving.
                            category = mCate
                            binding.tvTabCate.setBackgroundResource(R.mipmap.bg_goods_label)
                            binding.tvTabCate.text = mCate.title
                        }
                    }).setDismissListener(object : BaseDialogFragment.DismissListener {
                        override fun onDismissed(dialog: BaseDialogFragment) {
                            animateFade(1)
                        }
                    }).showAllowingStateLoss(childFragmentManager)
                }
            })

        }

        binding.llTabPriority.setOnClickListener {
            // 优先级
            animateFade(0, object : ActionCallback {
                override fun perform() {
                    // The picker is seeded with the current priority, so it reopens on the last
                    // choice.
                    GoodsPriorityDialog.create(priority).setPriorityListener(object : GoodsPriorityDialog.PriorityListener {
                        override fun onPrioritySelected(priority: Int) {
                            this@AddGoodsDialog.priority = priority
                            // Any value outside 1..3, including 0, resets the tab to its
                            // unselected look. For example, 2 shows the "中优先级" label with the
                            // first two icons visible.
                            if (priority !in 1..3) {
                                binding.tvTabPriority.text = "优先级"
                                binding.llTabPriority.setBackgroundResource(R.mipmap.bg_add_goods_tab)
                                // 缺省，都不显示
                                binding.ivPriorityFirst.visibility = View.GONE
                                binding.ivPrioritySecond.visibility = View.GONE
                                binding.ivPriorityThird.visibility = View.GONE
                            } else {
                                binding.llTabPriority.setBackgroundResource(R.mipmap.bg_goods_label)
                                if (this@AddGoodsDialog.priority == 1) {
                                    binding.tvTabPriority.text = "低优先级"
                                    // 低优先级，显示一个高亮
                                    binding.ivPriorityFirst.visibility = View.VISIBLE
                                    binding.ivPrioritySecond.visibility = View.GONE
                                    binding.ivPriorityThird.visibility = View.GONE
                                } else if (this@AddGoodsDialog.priority == 2) {
                                    binding.tvTabPriority.text = "中优先级"
                                    // 中优先级，显示两个高亮
                                    binding.ivPriorityFirst.visibility = View.VISIBLE
                                    binding.ivPrioritySecond.visibility = View.VISIBLE
                                    binding.ivPriorityThird.visibility = View.GONE
                                } else {
                                    binding.tvTabPriority.text = "高优先级"
                                    // 高优先级，显示三个高亮
                                    binding.ivPriorityFirst.visibility = View.VISIBLE
                                    binding.ivPrioritySecond.visibility = View.VISIBLE
                                    binding.ivPriorityThird.visibility = View.VISIBLE
                                }
                            }
                        }
                    }).setDismissListener(object : BaseDialogFragment.DismissListener {
                        override fun onDismissed(dialog: BaseDialogFragment) {
                            animateFade(1)
                        }

                    }).showAllowingStateLoss(childFragmentManager)
                }
            })
        }

        binding.tvTabNum.setOnClickListener {
            // 数量
            animateFade(0, object : ActionCallback {
                override fun perform() {
                    CountPicker.create(count)
                        .withListener(object : CountPicker.CountConfirmListener {
                            override fun onCountConfirmed(mCount: Int) {
                                // Zero or negative picks are stored as 1, and the label shows the
                                // stored count.
                                count = if (mCount <= 0) 1 else mCount
                                binding.tvTabNum.text = "数量x$count"
                            }
                        })
                        .setDismissListener(object : BaseDialogFragment.DismissListener {
                            override fun onDismissed(dialog: BaseDialogFragment) {
                                animateFade(1)
                            }

                        }).showAllowingStateLoss(childFragmentManager)
                }
            })


        }

        binding.ivCancel.setOnClickListener { dismissAllowingStateLoss() }
        // Names are capped by MaxLengthInputFilter(40). The price field combines the decimal
        // filter with a 10-character length cap.
        binding.etGoodsName.filters = arrayOf<InputFilter>(
            MaxLengthInputFilter(40)
        )

        binding.etPrice.filters = arrayOf<InputFilter>(
            PlanSaveDialog.DecimalInputFilter,
            InputFilter.LengthFilter(10)
        )

        // The checks run in this order: empty name, empty price, a price that does not parse, then
        // a price not above zero. Each failure shows a toast and returns without saving.
        binding.ivConfirm.setOnClickListener {
            val name = binding.etGoodsName.text?.toString()?.trim()
            if (name.isNullOrEmpty()) {
                ToastUtils.show(context, "请输入商品名称")
                return@setOnClickListener
            }

            val price = binding.etPrice.text?.toString()?.trim()
            if (price.isNullOrEmpty()) {
                ToastUtils.show(context, "商品单价不能为空哦喵~")
                return@setOnClickListener
            }
            // The keyboard is hidden once both fields are non-empty, even if the price then fails
            // to parse.
            KeyboardUtils.hideSoftInput(binding.root)
            // For example, "12.5" becomes 12.5 and passes, while "0" parses to 0.0 and is rejected
            // by the next check.
            val money = try {
                price.toDouble()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                ToastUtils.show(context, "商品单价输入错误哦喵~")
                return@setOnClickListener
            }

            if (money <= 0) {
                ToastUtils.show(context, "商品单价不能小于0哦喵~")
                return@setOnClickListener
            }

            val desc = binding.etDesc.text?.toString()?.trim()
            var cate: String? = null
            // With the bill box checked and no category chosen, the item is saved under "其它".
            // Otherwise the chosen title is used, or null when nothing was chosen.
            if (binding.cbAddBill.isChecked && category == null) {
                cate = "其它"
            } else {
                cate = category?.title
            }

            // is_class reads category rather than cate, so an item defaulted to "其它" still logs
            // "否". is_number is "是" only when count is above 1.
            context.logEventWithUser(
                "mm_shoppinglist_commodity_finish",
                mutableMapOf(
                    "is_remark" to if (desc.isNullOrEmpty()) "否" else "是",
                    "is_entry" to if (binding.cbAddBill.isChecked) "是" else "否",
                    "is_number" to if (count > 1) "是" else "否",
                    "is_priority" to if (priority == 0) "否" else "是",
                    "is_class" to if (category == null) "否" else "是"
                )
            )

            // The result comes back through saveResult rather than from this call.
            viewModel.addGoods(
                inventoryClientId,
                name,
                money,
                desc,
                binding.cbAddBill.isChecked,
                cate,
                count,
                priority
            )
        }

        // Observed with the dialog itself as lifecycle owner. On failure the dialog stays open
        // with its input intact, so the user can press confirm again.
        viewModel.saveResult.observe(this, Observer {
            if (it) {
                ToastUtils.show(context, "添加商品成功")
                listener?.onSuccess()
                dismissAllowingStateLoss()
            } else {
                ToastUtils.show(context, "添加商品失败，请稍后重试")
            }
        })
    }

    /**
     * Taps outside do not close the dialog, so typed input is not lost through a stray touch.
     */
    override fun getCancelableOnTouchOutside(): Boolean {
        return false
    }

    interface OnSuccessListener {
        fun onSuccess()
    }

    /**
     * Type 0 fades the root from opaque to transparent, and any other value fades it back in. The
     * linear animation lasts 300 ms, and the callback, if one is given, runs after it ends.
     */
    fun animateFade(type: Int, listener: ActionCallback? = null) {
        val alpha1 = if (type == 0) 1f else 0f
        val alpha2 = if (type == 0) 0f else 1f
        val animator = ObjectAnimator.ofFloat(binding.root, "alpha", alpha1, alpha2)
        animator.duration = 300
        animator.interpolator = LinearInterpolator()
        animator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                listener?.perform()
            }
        })
        animator.start()
    }
}
