/*
 * Edits one shopping-list goods item in a full-size dialog: create stores the GoodsEntity,
 * bindView copies its priority, count and dates into working fields and fills the form, and each
 * picker tab opens a child dialog whose callback updates those fields and the matching label. Each
 * picker is shown only after the form has faded out, and the form fades back in when the picker is
 * dismissed. Confirm checks name and price, writes the form and working fields back into the same
 * GoodsEntity and passes it to viewModel.removeGoods; move and delete also go through the view
 * model. The saveResult and updateResult observers notify SuccessListener and close the dialog, or
 * show a failure toast.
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
import app.medal.ui.ActionCallback
import app.listener.CateClickListener
import app.listener.ShoppingListCallback
import app.ui.binding.DialogEditGoodsBinding
import app.ui.dialog.BaseDialogFragment
import app.ui.dialog.CommonDialog
import app.ui.dialog.DialogModel
import app.util.DateUtils2
import com.dranorix.kittykeeping.ui.dialog.PlanSaveDialog
import app.util.MaxLengthInputFilter
import app.util.MoneyUtils
import app.util.TimeProvider
import app.util.ToastUtils
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.shopping.GoodsEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.util.KeyboardUtils
import com.dranorix.kittykeeping.viewmodel.dialog.ShoppingGoodsViewModel
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * 商品编辑
 */
@AndroidEntryPoint
class EditGoodsDialog : Hilt_EditGoodsDialog() {

    companion object {
        /**
         * Fields are assigned on the new instance rather than put into an arguments Bundle, so an
         * instance made any other way, including by the framework through the no-arg constructor,
         * reaches bindView with data unset and closes itself there. type defaults to 0, which is
         * logged as 欲购.
         */
        fun create(data: GoodsEntity, type: Int = 0): EditGoodsDialog {
            return EditGoodsDialog().also {
                it.data = data
                it.listState = type
            }
        }
    }

    private lateinit var binding: DialogEditGoodsBinding
    /**
     * The very GoodsEntity object the caller passed in. Confirm and move write their edits
     * straight into it, so the caller's object changes before the view model reports any result.
     */
    private lateinit var data: GoodsEntity
    /**
     * Working copy of the priority: 1, 2 and 3 map to low, medium and high, and any other value
     * shows the unset 优先级 tab. It is written back to data only on confirm.
     */
    private var priority = 0
    private var successListener: SuccessListener? = null
    /**
     * Only one listener is held, so a second call replaces the first. Returning this lets the call
     * chain after create.
     */
    fun withSuccessListener(listener: SuccessListener): EditGoodsDialog {
        successListener = listener
        return this
    }

    /**
     * Stays null until a category is picked in CateDialog. On confirm, a non-null category's title
     * replaces data.cate.
     */
    private var category: Cate? = null

    /**
     * 0 未购买 1 已购买
     */
    private var listState = 0
    /**
     * The start value is overwritten from data.count in bindView, and the count picker callback
     * keeps it at 1 or more.
     */
    private var count = 1
    /**
     * Both dates are millisecond times compared against TimeProvider.now(), and they reach data
     * only on confirm.
     */
    private var producedDate = 0L // 生产日期
    private var expireDate = 0L // 到期日期

    /**
     * Scoped to this dialog fragment through viewModels(), so it lives as long as the dialog does.
     */
    val viewModel: ShoppingGoodsViewModel by viewModels()

    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the fragment's own layoutInflater rather than the inflater argument.
        // binding must be set here before bindView or animateFade use it, or the uninitialized
        // lateinit throws.
        binding = DialogEditGoodsBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    override fun getWidth(): Int {
        return ViewGroup.LayoutParams.MATCH_PARENT
    }

    // 简单的动画
    fun animateFade(type: Int, listener: ActionCallback? = null) {
        // type 0 淡出
        // type 1 淡入
        val animator = ObjectAnimator.ofFloat(
            binding.root, "alpha",
            if (type == 0) 1f else 0f,
            if (type == 0) 0f else 1f
        ).apply {
            duration = 300 // 动画持续时间为300毫秒
            interpolator = LinearInterpolator()
            // Type 0 fades the whole root from opaque to transparent, and any other type fades it
            // back in. onAnimationEnd also runs after a cancel, so the callback fires in that case
            // too.
            addListener(object: AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    listener?.perform()
                }
            })
        }
        animator.start()
    }

    override fun bindView(v: View?) {
        // Guards against data never having been set through create: the dialog closes without
        // binding anything.
        if (!::data.isInitialized) {
            dismissAllowingStateLoss()
            return
        }

        // These values are copied into working fields so the pickers edit them instead of data
        // until confirm.
        priority = data.priority
        count = data.count
        producedDate = data.producedDate
        expireDate = data.expireDate

        binding.goodsName.setText(data.name)
        // Zero or negative money leaves the field empty rather than showing 0.
        if (data.money <= 0) {
            binding.price.setText(null)
        } else {
            binding.price.setText(MoneyUtils.formatAmount(data.money))
        }
        binding.desc.setText(data.desc)
        // autoBills is stored as 1 for on and 0 for off.
        binding.addBill.isChecked = data.autoBills == 1
        val cateText = data.cate

        // An empty cate shows the placeholder tab. Otherwise the tab's label is the category
        // string itself.
        if (cateText.isEmpty()) {
            // 还没有选择
            binding.tabCate.setBackgroundResource(R.mipmap.bg_add_goods_tab)
            binding.tabCate.text = "分类"
        } else {
            // 选择后
            binding.tabCate.setBackgroundResource(R.mipmap.bg_goods_label)
            binding.tabCate.text = cateText
        }
        // Example: priority 2 sets 中优先级 and shows priorityFirst and prioritySecond, while 0 or 4
        // fall into this placeholder branch. The same mapping is repeated in the priority picker
        // callback, so any change must be made in both places.
        if (priority !in 1..3) {
            binding.tabPriorityText.text = "优先级"
            binding.tabPriorityLayout.setBackgroundResource(R.mipmap.bg_add_goods_tab)
            binding.priorityFirst.visibility = View.GONE
            binding.prioritySecond.visibility = View.GONE
            binding.priorityThird.visibility = View.GONE
        } else {
            binding.tabPriorityLayout.setBackgroundResource(R.mipmap.bg_goods_label)
            // 选择了优先级时
            if (priority == 1) {
                binding.tabPriorityText.text = "低优先级"
                binding.priorityFirst.visibility = View.VISIBLE
                binding.prioritySecond.visibility = View.GONE
                binding.priorityThird.visibility = View.GONE
            } else if (priority == 2) {
                binding.tabPriorityText.text = "中优先级"
                binding.priorityFirst.visibility = View.VISIBLE
                binding.prioritySecond.visibility = View.VISIBLE
                binding.priorityThird.visibility = View.GONE
            } else {
                binding.tabPriorityText.text = "高优先级"
                binding.priorityFirst.visibility = View.VISIBLE
                binding.prioritySecond.visibility = View.VISIBLE
                binding.priorityThird.visibility = View.VISIBLE
            }
        }
        binding.tabNum.text = "数量x${count}"
        // The label is visible only when the days left between expireDate and the current time are
        // above 0. Both date picker callbacks repeat this same rule.
        val days = DateUtils2.millisToDays(expireDate - TimeProvider.now())
        if (days > 0) {
            binding.expireTimeText.visibility = View.VISIBLE
            binding.expireTimeText.text = "${days}天后到期"
        } else {
            binding.expireTimeText.visibility = View.GONE
        }
        // 移动引导
        if (!UserSession.isMoveGuideShown()) {
            // Only one guide shows at a time: the move guide comes first, and the expiry guide
            // appears only after the move guide has been marked as shown.
            binding.mask.visibility = View.VISIBLE
            binding.moveText.visibility = View.VISIBLE
            binding.moveHint.visibility = View.VISIBLE
        } else if (!UserSession.isExpireGuideShown()) { // 到期日引导
            binding.mask.visibility = View.VISIBLE
            binding.timeText.visibility = View.VISIBLE
            binding.expireTimeHint.visibility = View.VISIBLE
        }

        // Each tap on the mask advances one step. expireGuideShown is read before the move flag is
        // written, so the first tap hides the move guide and, if the expiry guide is still
        // pending, shows it at once. The next tap marks the expiry guide as shown and hides it.
        // These views become INVISIBLE, not GONE.
        binding.mask.setOnClickListener {
            val expireGuideShown = UserSession.isExpireGuideShown()
            if (!UserSession.isMoveGuideShown()) {
                UserSession.setMoveGuideShown(true)
                binding.mask.visibility = View.INVISIBLE
                binding.moveText.visibility = View.INVISIBLE
                binding.moveHint.visibility = View.INVISIBLE

                if (!expireGuideShown) {
                    binding.mask.visibility = View.VISIBLE
                    binding.timeText.visibility = View.VISIBLE
                    binding.expireTimeHint.visibility = View.VISIBLE
                }
            } else if (!expireGuideShown) {
                UserSession.setExpireGuideShown(true)
                binding.mask.visibility = View.INVISIBLE
                binding.timeText.visibility = View.INVISIBLE
                binding.expireTimeHint.visibility = View.INVISIBLE
            }
        }

        // 分类
        binding.tabCate.setOnClickListener {
            // Every click event uses the same page name. listState 0 is logged as 欲购, and any
            // other value as 已购.
            context.logEventWithUser(
                "mm_shoppinglist_commoditydetail_page",
                mutableMapOf(
                    Pair("action", "click"),
                    Pair("target", "分类"),
                    Pair("list_state", if (listState == 0) "欲购" else "已购"),
                )
            )
            animateFade(0, object : ActionCallback {
                override fun perform() {
                    // Picking only updates category and the tab label; nothing is saved until
                    // confirm.
                    CateDialog.newInstance(object : CateClickListener {
                        override fun onCateClick(cate: Cate) {
                            category = cate
                            binding.tabCate.setBackgroundResource(R.mipmap.bg_goods_label)
                            binding.tabCate.text = cate.title
                        }
                    })
                        .setDismissListener(object: BaseDialogFragment.DismissListener {
                            // The form fades back in on dismissal whether or not a category was
                            // picked.
                            override fun onDismissed(dialog: BaseDialogFragment) {
                                animateFade(1)
                            }
                        })
                        .showAllowingStateLoss(childFragmentManager)
                }
            })
        }
        // 优先级
        binding.tabPriorityLayout.setOnClickListener {
            context.logEventWithUser(
                "mm_shoppinglist_commoditydetail_page",
                mutableMapOf(
                    Pair("action", "click"),
                    Pair("target", "优先级"),
                    Pair("list_state", if (listState == 0) "欲购" else "已购"),
                )
            )
            animateFade(0, object : ActionCallback {
                override fun perform() {
                    // The picker receives the current working priority, not data.priority.
                    GoodsPriorityDialog.create(priority)
                        .setPriorityListener(object : GoodsPriorityDialog.PriorityListener {
                            override fun onPrioritySelected(priority: Int) {
                                // The picked value is stored unchanged. A value outside 1 to 3
                                // shows the unset tab below.
                                this@EditGoodsDialog.priority = priority
                                if (this@EditGoodsDialog.priority !in 1..3) {
                                    binding.tabPriorityText.text = "优先级"
                                    binding.tabPriorityLayout.setBackgroundResource(R.mipmap.bg_add_goods_tab)
                                    binding.priorityFirst.visibility = View.GONE
                                    binding.prioritySecond.visibility = View.GONE
                                    binding.priorityThird.visibility = View.GONE
                                } else {
                                    binding.tabPriorityLayout.setBackgroundResource(R.mipmap.bg_goods_label)
                                    // 选择了优先级时
                                    if (this@EditGoodsDialog.priority == 1) {
                                        binding.tabPriorityText.text = "低优先级"
                                        binding.priorityFirst.visibility = View.VISIBLE
                                        binding.prioritySecond.visibility = View.GONE
                                        binding.priorityThird.visibility = View.GONE
                                    } else if (this@EditGoodsDialog.priority == 2) {
                                        binding.tabPriorityText.text = "中优先级"
                                        binding.priorityFirst.visibility = View.VISIBLE
                                        binding.prioritySecond.visibility = View.VISIBLE
                                        binding.priorityThird.visibility = View.GONE
                                    } else {
                                        binding.tabPriorityText.text = "高优先级"
                                        binding.priorityFirst.visibility = View.VISIBLE
                                        binding.prioritySecond.visibility = View.VISIBLE
                                        binding.priorityThird.visibility = View.VISIBLE
                                    }
                                }
                            }
                        })
                        .setDismissListener(object: BaseDialogFragment.DismissListener {
                            override fun onDismissed(dialog: BaseDialogFragment) {
                                animateFade(1)
                            }
                        })
                        .showAllowingStateLoss(childFragmentManager)
                }
            })
        }
        // 数量
        binding.tabNum.setOnClickListener {
            context.logEventWithUser(
                "mm_shoppinglist_commoditydetail_page",
                mutableMapOf(
                    Pair("action", "click"),
                    Pair("target", "数量"),
                    Pair("list_state", if (listState == 0) "欲购" else "已购"),
                )
            )
            animateFade(0, object : ActionCallback {
                override fun perform() {
                    // The picker starts from the current working count, not from data.count.
                    CountPicker.create(count).withListener(object : CountPicker.CountConfirmListener {
                        override fun onCountConfirmed(count: Int) {
                            // The field is clamped to at least 1, and the label below shows the
                            // clamped value that is saved.
                            this@EditGoodsDialog.count = if (count <= 0) 1 else count
                            binding.tabNum.text = "数量x${this@EditGoodsDialog.count}"
                        }
                    })
                        .setDismissListener(object : BaseDialogFragment.DismissListener {
                            override fun onDismissed(dialog: BaseDialogFragment) {
                                animateFade(1)
                            }
                        })
                        .showAllowingStateLoss(childFragmentManager)
                }
            })

        }
        // 到期日
        binding.expireTimeText.setOnClickListener {
            context.logEventWithUser(
                "mm_shoppinglist_commoditydetail_page",
                mutableMapOf(
                    Pair("action", "click"),
                    Pair("target", "到期日"),
                    Pair("list_state", if (listState == 0) "欲购" else "已购"),
                )
            )
            animateFade(0, object : ActionCallback {
                override fun perform() {
                    // 到期时间
                    DatePicker
                        .create(producedDate, expireDate)
                        .withConfirmListener(object : DatePicker.ConfirmListener {
                            override fun onConfirm(manufactureTime: Long, dueTime: Long) {
                                // Only this expiry entry point logs the 设置到期日 operate event. The
                                // expireTime handler further down updates the same fields without
                                // it.
                                context.logEventWithUser(
                                    "mm_shoppinglist_commodity_operate",
                                    mutableMapOf(
                                        Pair("operate_type", "设置到期日"),
                                        Pair("list_state", if (listState == 0) "欲购" else "已购"),
                                    )
                                )
                                // Both dates arrive from the picker together and replace the
                                // working values.
                                producedDate = manufactureTime
                                expireDate = dueTime
                                // Visibility follows the same days > 0 rule used when binding, so
                                // a past or unset date hides the label.
                                val leftDays = DateUtils2.millisToDays(expireDate - TimeProvider.now())
                                if (leftDays > 0) {
                                    binding.expireTimeText.visibility = View.VISIBLE
                                    binding.expireTimeText.text = "${leftDays}天后到期"
                                } else {
                                    binding.expireTimeText.visibility = View.GONE
                                }
                            }
                        })
                        .setDismissListener(object : BaseDialogFragment.DismissListener {
                            override fun onDismissed(dialog: BaseDialogFragment) {
                                animateFade(1)
                            }
                        })
                        .showAllowingStateLoss(childFragmentManager)
                }
            })
        }

        // Cancel discards the working fields. Form edits reach data only through confirm.
        binding.cancel.setOnClickListener {
            dismissAllowingStateLoss()
        }
        // The name is limited to 40 through MaxLengthInputFilter.
        binding.goodsName.filters = arrayOf(MaxLengthInputFilter(40))
        // The price text is capped at 10 characters on top of PlanSaveDialog.DecimalInputFilter.
        binding.price.filters = arrayOf(PlanSaveDialog.DecimalInputFilter, InputFilter.LengthFilter(10))

        // 修改商品
        binding.confirm.setOnClickListener {
            // Checks run in a fixed order: name, price text, parse, then value. The first failure
            // shows a toast and returns with data unchanged.
            val name = binding.goodsName.text?.toString()?.trim()
            if (name.isNullOrEmpty()) {
                ToastUtils.show(context, "请输入商品名称")
                return@setOnClickListener
            }

            val money = binding.price.text?.toString()?.trim()
            if (money.isNullOrEmpty()) {
                ToastUtils.show(context, "商品单价不能为空哦喵~")
                return@setOnClickListener
            }
            // The keyboard is hidden only after both text checks pass.
            KeyboardUtils.hideSoftInput(binding.root)
            val price = try {
                money.toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.show(context, "请输入正确格式的商品单价")
                return@setOnClickListener
            }
            // Example: 0 or 0.00 parses to 0.0 and is rejected here.
            if (price <= 0) {
                ToastUtils.show(context, "商品单价不能小于0哦喵~")
                return@setOnClickListener
            }
            val desc = binding.desc.text?.toString()?.trim()
            val autoBills = if (binding.addBill.isChecked) 1 else 0

            // tempGoods is the same object as data, not a copy, so the lines below edit the
            // caller's entity in place.
            val tempGoods = data
            tempGoods.name = name
            tempGoods.money = price
            tempGoods.desc = desc ?: ""
            tempGoods.autoBills = autoBills
            // A category picked in this dialog wins. Otherwise the existing cate is kept, and an
            // empty cate becomes 其它 only when auto billing is on. Example: with nothing picked and
            // cate empty, a checked addBill gives 其它, while an unchecked one leaves it empty.
            var cate = tempGoods.cate // 初始值
            if (category != null) {
                cate = category!!.title
            } else if (cate.isEmpty() && autoBills != 0) {
                cate = "其它"
            }
            tempGoods.cate = cate
            tempGoods.priority = priority
            tempGoods.count = count
            tempGoods.producedDate = producedDate
            tempGoods.expireDate = expireDate

            // The edited entity goes to viewModel.removeGoods. The dialog closes only from an
            // observer below, once the view model reports success.
            viewModel.removeGoods(tempGoods)
        }

        binding.delete.setOnClickListener {
            context.logEventWithUser(
                "mm_shoppinglist_commoditydetail_page",
                mutableMapOf(
                    Pair("action", "click"),
                    Pair("target", "删除"),
                    Pair("list_state", if (listState == 0) "欲购" else "已购"),
                )
            )
            CommonDialog.newInstance(
                data = DialogModel(
                    "提示",
                    "确定删除该商品吗？ \n删除之后无法恢复数据哦喵～",
                    "确认", "",
                    View.OnClickListener {
                        // Delete runs only after the confirm button in the prompt; the result
                        // arrives through updateResult.
                        viewModel.resetGoods(data)
                    }
                )
            ).showAllowingStateLoss(childFragmentManager)
        }

        // A second entry point to the same date picker. It updates producedDate, expireDate and
        // the label exactly like the expireTimeText handler, but logs only the click.
        binding.expireTime.setOnClickListener {
            context.logEventWithUser(
                "mm_shoppinglist_commoditydetail_page",
                mutableMapOf(
                    Pair("action", "click"),
                    Pair("target", "到期日"),
                    Pair("list_state", if (listState == 0) "欲购" else "已购"),
                )
            )
            animateFade(0, object : ActionCallback {
                override fun perform() {
                    // 到期时间
                    DatePicker
                        .create(producedDate, expireDate)
                        .withConfirmListener(object : DatePicker.ConfirmListener {
                            override fun onConfirm(manufactureTime: Long, dueTime: Long) {
                                producedDate = manufactureTime
                                expireDate = dueTime

                                val leftDays = DateUtils2.millisToDays(expireDate - TimeProvider.now())
                                if (leftDays > 0) {
                                    binding.expireTimeText.visibility = View.VISIBLE
                                    binding.expireTimeText.text = "${leftDays}天后到期"
                                } else {
                                    binding.expireTimeText.visibility = View.GONE
                                }
                            }
                        })
                        .setDismissListener(object : BaseDialogFragment.DismissListener {
                            override fun onDismissed(dialog: BaseDialogFragment) {
                                animateFade(1)
                            }
                        })
                        .showAllowingStateLoss(childFragmentManager)
                }
            })
        }

        // 移动到 XXX 清单
        binding.move.setOnClickListener {
            context.logEventWithUser(
                "mm_shoppinglist_commoditydetail_page",
                mutableMapOf(
                    Pair("action", "click"),
                    Pair("target", "移动"),
                    Pair("list_state", if (listState == 0) "欲购" else "已购"),
                )
            )
            animateFade(0, object : ActionCallback {
                override fun perform() {
                    // The list picker receives whether data.status is 1 and the item's current
                    // inventoryClientId.
                    ShoppingListDialog.newInstance(
                        data.status == 1,
                        data.inventoryClientId,
                        object : ShoppingListCallback {
                            override fun onListClick(shoppingListEntity: ShoppingListEntity) {
                                context.logEventWithUser(
                                    "mm_shoppinglist_commodity_operate",
                                    mutableMapOf(
                                        Pair("operate_type", "移动"),
                                        Pair("list_state", if (listState == 0) "欲购" else "已购"),
                                    )
                                )
                                // The chosen list's clientId is written into data before the same
                                // removeGoods call that confirm uses. Unconfirmed form edits are
                                // not copied into data on this path.
                                data.inventoryClientId = shoppingListEntity.clientId
                                viewModel.removeGoods(data)
                            }
                        }
                    ).setDismissListener(object : BaseDialogFragment.DismissListener {
                        override fun onDismissed(dialog: BaseDialogFragment) {
                            animateFade(1)
                        }
                    }).showAllowingStateLoss(childFragmentManager)

                }
            })

        }

        // Registered with the fragment as lifecycle owner. On success the listener is notified
        // before the dismiss, so the caller can react while the dialog closes.
        viewModel.saveResult.observe(this, Observer { success ->
            if (success) {
                successListener?.onSuccess()
                dismissAllowingStateLoss()
            } else {
                ToastUtils.show(context, "修改失败，请稍后重试")
            }
        })


        // On success this logs the 用完 operate event, then notifies and closes like saveResult. Its
        // failure toast reads 删除失败.
        viewModel.updateResult.observe(this, Observer { success ->
            if (success) {
                context.logEventWithUser(
                    "mm_shoppinglist_commodity_operate",
                    mutableMapOf(
                        Pair("operate_type", "用完"),
                        Pair("list_state", if (listState == 0) "欲购" else "已购"),
                    )
                )
                successListener?.onSuccess()
                dismissAllowingStateLoss()
            } else {
                ToastUtils.show(context, "删除失败，请稍后重试")
            }

        })



        // One view event is logged each time bindView finishes its setup.
        context.logEventWithUser(
            "mm_shoppinglist_commoditydetail_page",
            mutableMapOf(
                Pair("action", "view"),
                Pair("target", "页面"),
                Pair("list_state", if (listState == 0) "欲购" else "已购"),
            )
        )
    }

    /**
     * Declared as a fun interface so callers can pass a lambda to withSuccessListener.
     */
    fun interface SuccessListener {
        fun onSuccess()
    }
}
