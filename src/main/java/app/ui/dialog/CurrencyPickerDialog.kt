/*
 * Shows a full-width, bottom-aligned list of exchange rates and reports the tapped rate to a
 * CurrencySelectListener before closing. newInstance stores the list and callback on the instance,
 * setView inflates the binding, and bindView wires the adapter and RecyclerView. In bindView the
 * bind listener is registered, the divider decoration is added, the list is loaded and only then
 * is the adapter attached. The adapter is created once per dialog instance as a field.
 */
package app.ui.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.viewmodel.activity.BillBookViewModel
import app.widget.recycler.base.holder.ItemViewHolder
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.adapter.CurrencyCalendarAdapter
import app.ui.binding.DialogCurrencyCalendarBinding
import recycler.adapter.listener.ItemBindListener

// 定义一个名为 CurrencyPickerDialog 的类，继承自 BottomDialog
@AndroidEntryPoint
class CurrencyPickerDialog : BaseDialogFragment() {

    // 视图绑定实例，用于访问对话框的UI组件
    private lateinit var binding: DialogCurrencyCalendarBinding

    // 汇率列表的实例
    lateinit var list: List<ExchangeRate>

    // 用于处理货币选择的回调接口
    interface CurrencySelectListener {
        // Called with the rate of the tapped row, immediately before the dialog dismisses.
        fun onCurrencySelected(rate: ExchangeRate)
    }

    // 当货币被选中时执行的回调方法
    lateinit var callback: CurrencySelectListener

    val viewModel: BillBookViewModel by viewModels()

    // 对话框的宽度，设定为-1，表示全屏宽度
    override fun getWidth(): Int = -1

    // 设置对话框显示的重力，使其出现在屏幕底部
    override fun getGravity(): Int = Gravity.BOTTOM

    // 绑定视图后的初始化
    override fun bindView(view: View?) {
        // 检查列表和回调是否已初始化
        if (!this::list.isInitialized || !this::callback.isInitialized) {
            // list and callback come only from newInstance and are not saved in arguments, so
            // without them the dialog closes instead of showing an empty list.
            dismissAllowingStateLoss()
            return
        }
        binding.rlvCurrency.layoutManager = LinearLayoutManager(context)
        // The item listener must be registered before setList so rows bound from then on get the
        // click handler.
        adapter.setOnItemBindListener(object : ItemBindListener<ExchangeRate> {
          // Runs for each row as it is bound and replaces that holder's click handler; if the
          // row's rate is null, the click does nothing and the dialog stays open.
          override fun onBind(holder: ItemViewHolder, cr: ExchangeRate?, position: Int) {
            holder.setOnItemClickListener {
                cr?.let {
                    callback.onCurrencySelected(cr)
                    dismissAllowingStateLoss()
                }
            }
          }
        })

        // Dividers use the drawable at 1.5dp, with top and bottom border values of 0 and 1.5dp.
        binding.rlvCurrency.addItemDecoration(
            LinearItemDecoration(context)
                .setDividerDrawableRes(R.drawable.ic_mine_diveder)
                .setDividerWidthDp(1.5F)
                .setTopBottomBorderDp(0.0F, 1.5F)
        )
        // The data is loaded into the adapter before it is attached to the RecyclerView.
        adapter.setList(list)
        binding.rlvCurrency.adapter = adapter
    }

    // 创建对话框的视图
    override fun setView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // 使用视图绑定膨胀对话框的根视图
        binding = DialogCurrencyCalendarBinding.inflate(layoutInflater)
        return binding.root
    }

    // 对话框适配器实例，用于显示列表数据
    private val adapter = CurrencyCalendarAdapter()

    // 对话框的伴生对象，提供静态创建方法
    companion object {
        // 创建并返回CurrencyPickerDialog实例的静态方法
        fun newInstance(
            list: List<ExchangeRate>,
            callback: CurrencySelectListener
        ): CurrencyPickerDialog {
            // Plain fields are set on the new fragment; nothing goes into its arguments Bundle.
            val dialog = CurrencyPickerDialog()
            dialog.list = list
            dialog.callback = callback
            return dialog
        }
    }

}
