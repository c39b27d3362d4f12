/*
 * Shows imported bills grouped under date header rows, lets the user select and edit them, and
 * submits the import through ImportBillViewModel. Bills reach the adapter from a sticky EventBus
 * list or from the view model's bill list, and that adapter list is the shared state every handler
 * reads and changes in place. Saving an edit runs a fixed chain: category, then book, then fund
 * account, then day. At each step a QuickEditDialog may offer to apply the same change to every
 * matching bill, and the chain resumes from that dialog's dismiss listener. Confirm either routes
 * through category-matching dialogs or imports directly, and a successful import result closes the
 * page.
 */
package com.dranorix.kittykeeping.ui.activity.importbill

import app.util.logEventWithUser
import android.content.Context
import android.content.Intent
import android.widget.CheckBox
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.bill.ImportBillDetailEntity
import com.dranorix.kittykeeping.data.model.bill.ImportBillTotalEntity
import com.dranorix.kittykeeping.util.TextTool
import com.dranorix.kittykeeping.viewmodel.activity.ImportBillViewModel
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import lib.app.main.adapter.MultiItemAdapter
import com.dranorix.kittykeeping.ui.activity.importbill.EditCallback
import lib.app.main.callback.QuickEditCallback
import app.ui.binding.ActivityImportBillDetailBinding
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import lib.app.main.ui.dialog.importbill.BillGuideDialog
import lib.app.main.ui.dialog.importbill.BillMatchDialog
import lib.app.main.ui.dialog.importbill.CateMatchDialog
import lib.app.main.ui.dialog.importbill.EditBillDialog
import lib.app.main.ui.dialog.importbill.QuickEditDialog
import app.shared.core.util.DateConverter
import app.util.DateUtils2
import app.util.MoneyUtils
import app.util.ClickUtils
import app.util.ToastUtils
import app.widget.recycler.base.holder.ItemViewHolder
import lib.list.base.adapter.listener.ItemDelegate
import kotlin.math.abs
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.graphics.Color

/**
 * Hilt injects this activity; rows with billType 1 are date headers built by rebuildListWithDays,
 * and rows with billType 0 are bills.
 */
@AndroidEntryPoint
class ImportBillDetailActivity : Hilt_ImportBillDetailActivity() {


    /**
     * Assigned in initBinding. initViews and every handler read it, so initBinding must run before
     * initViews.
     */
    private lateinit var binding: ActivityImportBillDetailBinding

    /**
     * Activity-scoped view model; it is also handed to the match dialogs so they work on the same
     * instance.
     */
    val viewModel by viewModels<ImportBillViewModel>()
    /**
     * Holds both header and bill rows; the edit chain mutates its items in place and then reads
     * total and importData back from it.
     */
    private val adapter = MultiItemAdapter()
    private var source = ""


    /**
     * The extra key written here must match the one read in initViews.
     */
    companion object Launcher {
        fun start(context: Context?, source: String) {
            // A null context makes start return without launching anything.
            context ?: return
            val intent = Intent(context, ImportBillDetailActivity::class.java)
            intent.putExtra("SOURCE", source)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()

        binding.back.setOnClickListener(ClickUtils.clickListener { finish() })

        // A missing extra falls back to "未知", and this value is passed to every dialog and import
        // call below.
        this.source = intent.getStringExtra("SOURCE") ?: "未知"

        binding.guide.setOnClickListener {
            this.logEventWithUser(
                "mm_billimport_edit_page",
                mutableMapOf("action" to "click", "target" to "操作指南")
            )
            BillGuideDialog.instance().showAllowingStateLoss(supportFragmentManager)
        }

        // Programmatic isChecked writes (in the item click handler and importBillHandler) also
        // fire this listener. The isPressed check limits select-all to real taps, so a recomputed
        // state never selects or clears every bill.
        binding.cbAll.setOnCheckedChangeListener { buttonView, isChecked ->
            if (!buttonView.isPressed) return@setOnCheckedChangeListener
            adapter.setSelectAll(isChecked)
            showSelectionTotal(adapter.total)
        }

        binding.rlvBill.layoutManager = LinearLayoutManager(this)
        binding.rlvBill.addItemDecoration(
            LinearItemDecoration(this).setLeftRightBorderDp(0f, 20f)
        )
        binding.rlvBill.adapter = adapter
        adapter.addDelegate(object : ItemDelegate<ImportBillDetailEntity>() {
            override fun onBind(
                holder: ItemViewHolder,
                item: ImportBillDetailEntity?,
                position: Int
            ) {
                // Header rows get no checkbox or click handling and return before any listener is
                // attached.
                if (item?.billType == 1) return
                holder.getView<CheckBox>(R.id.cb_item)?.let { box ->
                    box.setOnClickListener {
                        item?.let {
                            it.isSelect = !it.isSelect
                            // The box is set from the model after toggling, so the view always
                            // shows the item's isSelect value.
                            box.isChecked = it.isSelect
                            val total = adapter.total
                            // The select-all box follows the selection after each single toggle,
                            // and the hint is rebuilt from the same total.
                            binding.cbAll.isChecked = total.totalNum == total.expNum + total.incomeNum
                            showSelectionTotal(total)
                        }
                    }
                }
                holder.setOnItemClickListener {
                    item?.let {
                        this@ImportBillDetailActivity.logEventWithUser(
                            "mm_billimport_edit_page",
                            mutableMapOf("action" to "click", "target" to "账单")
                        )
                        // On save, money and desc are copied straight onto the row. Category,
                        // book, account and day go through checkCategoryChange, which decides for
                        // each field whether only this row changes or every matching row.
                        EditBillDialog.create(it,source, object : EditCallback {
                            override fun onSave(bill: ImportBillDetailEntity) {
                                it.money = bill.money
                                it.desc = bill.desc
                                checkCategoryChange(it, bill)
                            }
                        }).showAllowingStateLoss(supportFragmentManager)
                    }
                }
            }
        })

        binding.confirm.setOnClickListener {
            this.logEventWithUser(
                "mm_billimport_edit_page",
                mutableMapOf("action" to "click", "target" to "确定导入")
            )

            // A non-empty cateList sends the import through CateMatchDialog and ends this handler;
            // otherwise the bills from importData go to importBills.
            val importData = adapter.importData
            val cateList = importData.cateList
            if (cateList.isNotEmpty()) {
                CateMatchDialog.create(viewModel,source, cateList)
                    .setCallback(object : CateMatchDialog.Callback {
                        override fun onImport() {
                            showLoading()
                            // The whole adapter list, header rows included, is passed for category
                            // import and matching.
                            viewModel.importCatesAndMatch(cateList, adapter.data)
                        }

                        override fun onMatch() {
                            BillMatchDialog.create(viewModel,source, cateList)
                                .setCallback(object : BillMatchDialog.Callback {
                                    override fun onClick() {
                                        showLoading()
                                        viewModel.importCatesAndMatch(cateList, adapter.data)
                                    }
                                })
                                .showAllowingStateLoss(supportFragmentManager)
                        }

                        // Every bill (billType 0) with an empty cateKey is set to the "其它"
                        // category. Type 1 (expense) and type 2 (income) get their own icon pair,
                        // and other types keep their icons.
                        override fun onFillOther() {
                            //未匹配分类，统一改为【其它】
                            adapter.data?.forEach {
                                if (it.billType == 0 && it.cateKey.isEmpty()) {
                                    it.cate = "其它"
                                    it.cateKey = "其它"
                                    it.cateTitle = "其它"
                                    if (it.type == 1){
                                        it.icon0 = "records_type_qita"
                                        it.icon = "statistics_type_qita"
                                    } else if (it.type ==2){
                                        it.icon0 = "records_shouru_qita"
                                        it.icon = "statistics_shouru_qita"
                                    }
                                }
                            }
                            // Rows are redrawn with the filled-in categories, then all adapter
                            // data is submitted with the source.
                            adapter.notifyDataSetChanged()
                            showLoading()
                            viewModel.submitSelectedBills(adapter.data,source)
                        }

                    }).showAllowingStateLoss(supportFragmentManager)

                return@setOnClickListener
            }

            val bills = importData.bills
            if (bills.isEmpty()) {
                ToastUtils.show(this, "请选择要导入的账单哦喵~")
                return@setOnClickListener
            }
            showLoading()
            viewModel.importBills(bills,source)
        }

        // A null result is ignored. True shows success and finishes the page; false keeps the page
        // open with an error toast. Loading is hidden either way.
        viewModel.getImportResult().observe(this) {
            it ?: return@observe
            hideLoading()
            if (it) {
                ToastUtils.show(this, "账单导入成功~")
                finish()
            } else ToastUtils.show(this, "账单导入失败哦喵~")
        }
        viewModel.getBillList().observe(this) {
            it ?: return@observe
            // Replaces the whole list, headers included, with the view model's list.
            adapter.setData(it)
        }
    }

    /**
     * As a sticky subscriber, this still receives a list that was posted before the subscription.
     * The handler runs on the main thread, so adapter and view updates are safe to make here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun importBillHandler(list: ArrayList<ImportBillDetailEntity>) {
        // Once the adapter holds more than one row, later deliveries are ignored so they cannot
        // overwrite the user's edits and selections.
        if (adapter.count > 1) return

        adapter.setData(list)
        val total = adapter.total
        // The select-all box starts checked when totalNum equals expNum plus incomeNum.
        binding.cbAll.isChecked = total.totalNum == total.expNum + total.incomeNum

        showSelectionTotal(total)
    }


    override fun initBinding() {
        binding = ActivityImportBillDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }


    override fun onResume() {
        super.onResume()
        this.logEventWithUser(
            "mm_billimport_edit_page",
            mutableMapOf("action" to "view", "target" to "页面")
        )
    }


    /**
     * With no selected expense or income, only the prompt is shown. Otherwise an expense clause
     * and an income clause are each added only when their count is above zero. For example, two
     * expenses and no income produce "当前选中支出2笔，共计…元；", with the amount formatted by
     * MoneyUtils.formatAmount.
     */
    private fun showSelectionTotal(total: ImportBillTotalEntity) {
        if (total.expNum <= 0 && total.incomeNum <= 0) {
            binding.tvHint.text = "请选择要导入的账单"
            return
        }
        val builder = TextTool.getBuilder("")
            .append("当前选中")
        if (total.expNum > 0)
            builder.append("支出").append(total.expNum.toString()).setForegroundColor(Color.parseColor("#FB6464"))
                .append("笔，共计").append(MoneyUtils.formatAmount(total.expMoney)).setForegroundColor(Color.parseColor("#FB6464"))
                .append("元；")

        if (total.incomeNum > 0)
            builder.append("收入").append(total.incomeNum.toString()).setForegroundColor(Color.parseColor("#FB6464"))
                .append("笔，共计").append(MoneyUtils.formatAmount(total.incomeMoney)).setForegroundColor(Color.parseColor("#FB6464"))
                .append("元。")

        builder.into(binding.tvHint)
    }


    private fun checkCategoryChange(
        oldBill: ImportBillDetailEntity,
        newBill: ImportBillDetailEntity
    ) {
        // Type and cate are captured before any change because onAll runs later, after onSelf or
        // the single-row branch may already have overwritten oldBill.
        val oldType = oldBill.type
        val oldCate = oldBill.cate
        // With the category unchanged, the chain moves straight to the book check.
        if (oldType == newBill.type && oldCate == newBill.cate) {
            //账本是否修改
            checkBookChange(oldBill, newBill)
            return
        }

        // The filter counts the edited row too, so a size of one or less means no other bill
        // shares the old category. The new category is then copied silently.
        val list =
            adapter.data.filter { it.billType == 0 && it.type == oldBill.type && it.cate == oldBill.cate }
        if (list.size <= 1) {
            oldBill.cate = newBill.cate
            oldBill.cateId = newBill.cateId
            oldBill.cateKey = newBill.cateKey
            oldBill.cateSxId = newBill.cateSxId
            oldBill.cateTitle = newBill.cateTitle
            oldBill.icon = newBill.icon
            oldBill.icon0 = newBill.icon0
            oldBill.type = newBill.type
            //账本是否修改
            checkBookChange(oldBill, newBill)
            return
        }

        // Example: three bills are 支出-餐饮 and one is edited to 支出-交通. The list size is 3, so the
        // dialog reports "3笔" and offers to move all three.
        val content =
            "检测到本次导入数据中，有<font color='#F6657D'>${list.size}笔</font>账单的分类为<font color='#F6657D'>【${if (oldBill.type == 1) "支出" else "收入"}-${oldBill.cate}】</font>，" +
                    "是否将这些账单的分类同步修改为<font color='#F6657D'>【${if (newBill.type == 1) "支出" else "收入"}-${newBill.cate}】</font>?"
        QuickEditDialog.create("分类快捷修改", content, "分类", source,object : QuickEditCallback {
            override fun onSelf() {
                oldBill.cate = newBill.cate
                oldBill.cateId = newBill.cateId
                oldBill.cateKey = newBill.cateKey
                oldBill.cateSxId = newBill.cateSxId
                oldBill.cateTitle = newBill.cateTitle
                oldBill.icon = newBill.icon
                oldBill.icon0 = newBill.icon0
                oldBill.type = newBill.type
            }

            override fun onAll() {
                adapter.data.forEach {
                    if (it.billType == 0 && it.type == oldType && it.cate == oldCate) {
                        it.cate = newBill.cate
                        it.cateId = newBill.cateId
                        it.cateKey = newBill.cateKey
                        it.cateSxId = newBill.cateSxId
                        it.cateTitle = newBill.cateTitle
                        it.icon = newBill.icon
                        it.icon0 = newBill.icon0
                        it.type = newBill.type
                        // When a bill moves category, its sign follows the new type: expense (type
                        // 1) is negative and anything else is positive. For example, 20 moved to
                        // expense becomes -20.
                        it.money = if (newBill.type == 1) -abs(it.money) else abs(it.money)
                    }
                }
            }
        }).setDismissListener(object : BaseDialog.DismissListener {
            override fun onDismissed(dialog: BaseDialog) {
                checkBookChange(oldBill, newBill)
            }
        }).showAllowingStateLoss(supportFragmentManager)

    }


    /**
     * Follows the same pattern as the category check, keyed on billsBookId. The edited row is
     * included in the count, and the next step is the fund account check.
     */
    private fun checkBookChange(oldBill: ImportBillDetailEntity, newBill: ImportBillDetailEntity) {
        val oldBookId = oldBill.billsBookId
        if (oldBookId == newBill.billsBookId) {
            //资产是否修改
            checkFundAccountChange(oldBill, newBill)
            return
        }

        val list = adapter.data
            .filter { it.billType == 0 && it.billsBookId == oldBill.billsBookId }
        if (list.size <= 1) {
            oldBill.billsBookId = newBill.billsBookId
            oldBill.billsBookMoney = newBill.billsBookMoney
            oldBill.bookName = newBill.bookName

            //资产是否修改
            checkFundAccountChange(oldBill, newBill)
            return
        }

        val content =
            "检测到本次导入数据中，有<font color='#F6657D'>${list.size}笔</font>账单的账本为<font color='#F6657D'>【${oldBill.bookName}】</font>，" +
                    "是否将这些账单的账本同步修改为<font color='#F6657D'>【${newBill.bookName}】</font>?"
        QuickEditDialog.create("账本快捷修改", content, "账本", source,object : QuickEditCallback {
            override fun onSelf() {
                oldBill.billsBookId = newBill.billsBookId
                oldBill.bookName = newBill.bookName
                // Only this row takes newBill's billsBookMoney as given.
                oldBill.billsBookMoney = newBill.billsBookMoney
            }

            override fun onAll() {
                adapter.data.forEach {
                    if (it.billType == 0 && it.billsBookId == oldBookId) {
                        it.billsBookId = newBill.billsBookId
                        it.bookName = newBill.bookName
                        // In the bulk path, each matching row's book amount is recomputed from its
                        // own money and rate. For example, money -20 at rate 1 gives -20.
                        it.billsBookMoney = it.money * it.rate
                    }
                }
            }
        }).setDismissListener(object : BaseDialog.DismissListener {
            override fun onDismissed(dialog: BaseDialog) {
                checkFundAccountChange(oldBill, newBill)
            }
        }).showAllowingStateLoss(supportFragmentManager)

    }


    /**
     * Same pattern again, keyed on fundAccountId, and it ends by calling updateDay.
     */
    private fun checkFundAccountChange(
        oldBill: ImportBillDetailEntity,
        newBill: ImportBillDetailEntity
    ) {
        val oldFundId = oldBill.fundAccountId
        if (oldFundId == newBill.fundAccountId) {
            updateDay(oldBill, newBill)
            return
        }

        val list = adapter.data
            .filter { it.billType == 0 && it.fundAccountId == oldBill.fundAccountId }
        if (list.size <= 1) {
            oldBill.fundAccountId = newBill.fundAccountId
            oldBill.fundAccountName = newBill.fundAccountName
            oldBill.belongFundAccount = newBill.belongFundAccount
            updateDay(oldBill, newBill)
            return
        }

        // An empty account name is displayed as "不计入账户" on both sides of the question.
        val content =
            "检测到本次导入数据中，有<font color='#F6657D'>${list.size}笔</font>账单的资产为<font color='#F6657D'>【${if (oldBill.fundAccountName.isNotEmpty()) oldBill.fundAccountName else "不计入账户"}】</font>，" +
                    "是否将这些账单的资产同步修改为<font color='#F6657D'>【${if (newBill.fundAccountName.isNotEmpty()) newBill.fundAccountName else "不计入账户"}】</font>?"
        QuickEditDialog.create("资产快捷修改", content, "资产", source,object : QuickEditCallback {
            override fun onSelf() {
                oldBill.fundAccountId = newBill.fundAccountId
                oldBill.fundAccountName = newBill.fundAccountName
                oldBill.belongFundAccount = newBill.belongFundAccount
            }

            override fun onAll() {
                adapter.data.forEach {
                    if (it.billType == 0 && it.fundAccountId == oldFundId) {
                        it.fundAccountId = newBill.fundAccountId
                        it.fundAccountName = newBill.fundAccountName
                        it.belongFundAccount = newBill.belongFundAccount
                    }
                }
            }
        }).setDismissListener(object : BaseDialog.DismissListener {
            override fun onDismissed(dialog: BaseDialog) {
                updateDay(oldBill, newBill)
            }
        }).showAllowingStateLoss(supportFragmentManager)

    }

    //账单日期是否修改，若是，需要同步更新日期分割列表
    fun updateDay(oldEntity: ImportBillDetailEntity, newEntity: ImportBillDetailEntity) {
        // On the same calendar day, the new timestamp is stored and rows are redrawn in place. A
        // different day needs new headers and ordering, so the list is rebuilt.
        if (DateConverter.isSameDay(oldEntity.day, newEntity.day)) {
            oldEntity.day = newEntity.day
            adapter.notifyDataSetChanged()
        } else {
            oldEntity.day = newEntity.day

            rebuildListWithDays()
        }


        // The selection hint is refreshed 100 ms later. This is the only place the hint is
        // recomputed after an edit changes money, type or order.
        binding.root.postDelayed({
            showSelectionTotal(adapter.total)
        }, 100)
    }


    /**
     * Rebuilds the list: old headers are dropped, bills are sorted newest first, and one header is
     * inserted before each new calendar day.
     */
    fun rebuildListWithDays() {
        val allBills = adapter.data.filter { it.billType != 1 }
        // The comparator compares o2 to o1, so bills are ordered by descending day timestamp.
        val realBills = allBills.sortedWith { o1, o2 -> o2.day.compareTo(o1.day) }

        val newList = arrayListOf<ImportBillDetailEntity>()

        // Starting at 0 means the first bill always opens a new header, unless its day matches
        // that epoch day.
        var currentDay = 0L
        realBills.forEach {
            // Example: bills at D1 10:00, D1 08:00 and D0 give [header D1, bill, bill, header D0,
            // bill]. Each header takes the day of the first bill in its group.
            if (!DateUtils2.isSameDay(it.day, currentDay)) {
                currentDay = it.day
                val dateBill = ImportBillDetailEntity()
                dateBill.day = it.day
                dateBill.billType = 1
                newList.add(dateBill)
            }
            newList.add(it)
        }

        // Replacing the data keeps each bill object and its edits and selection, while dropping
        // the old header objects.
        adapter.setData(newList)
    }

}
