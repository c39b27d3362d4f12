/*
 * Turns an imported bill file into a reviewable list, lets the user's selection be matched to
 * categories, and uploads the chosen bills. parseBillFile parses the file, sorts the bills newest
 * first, and flattens them into one list where a day-header row (billType 1) comes before that
 * day's detail rows (billType 0). importCatesAndMatch creates any missing categories and fills in
 * category fields on the selected detail rows. submitSelectedBills then sends the selected details
 * through importBills. Every step runs on the IO dispatcher and reports back through postValue on
 * its own LiveData, so observers see results asynchronously.
 */
package com.dranorix.kittykeeping.viewmodel.activity

import app.util.logEventWithUser
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.bill.BillReq
import com.dranorix.kittykeeping.data.model.bill.ImportBillDetailEntity
import com.dranorix.kittykeeping.data.model.bill.UploadBillResp
import com.dranorix.kittykeeping.data.model.Cate
import com.dranorix.kittykeeping.data.model.cate.CateData
import com.dranorix.kittykeeping.data.model.cate.CateResp
import app.util.DateUtils2
import app.util.MoneyUtils
import app.util.UserSession
import app.util.TimeProvider
import app.common.core.viewmodel.BaseViewModel
import app.dispatcher.DispatcherProvider
import app.data.repository.BillCateRepository
import app.bill.repository.BillRepository
import app.data.repository.FundAccountRepository
import kotlinx.coroutines.launch
import java.io.InputStream

class ImportBillViewModel @ViewModelInject constructor(
    private val billRepository: BillRepository,
    private val billCateRepository: BillCateRepository,
    private val fundAccountRepository: FundAccountRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(billRepository, dispatcherProvider) {

    /**
     * Holds either the flattened header-plus-detail list or an error code with a message.
     */
    private val parsedBills = MutableLiveData<ResultData<ArrayList<ImportBillDetailEntity>>>()
    private val importResult = MutableLiveData<Boolean>()
    private val billList = MutableLiveData<List<ImportBillDetailEntity>>()
    /**
     * Set to true when category matching finishes, and to false when adding new categories fails.
     */
    private val cateResult = MutableLiveData<Boolean>()

    fun getParsedBills(): LiveData<ResultData<ArrayList<ImportBillDetailEntity>>> = parsedBills

    fun getImportResult(): LiveData<Boolean> = importResult

    fun getBillList(): LiveData<List<ImportBillDetailEntity>> = billList

    fun getBillCateRepo() = billCateRepository

    fun getBillRepo() = billRepository

    fun getFundAccountRepo() = fundAccountRepository

    fun getCateResult(): LiveData<Boolean> = cateResult

    /**
     * 导入业务过程中的分类
     */
    fun importCatesAndMatch(cateDataList: List<CateData>, billDetailList: List<ImportBillDetailEntity>?) {
        viewModelScope.launch(dispatcherProvider.io()) {
            //分类总列表
            val mergeCates = mutableListOf<CateData>()
            //分类对应的名称列表
            val cateNames = mutableListOf<String>()
            //业务导入过程中已经匹配到的分类名称列表
            val matchCateNames = mutableListOf<String>()
            //数据库中已存在的分类
            val existCates = billCateRepository.getCates()
            //对已经匹配到的CateTitle对应的分类的存储
            val matchCates = mutableListOf<Cate>()

            // Titles are cut to four characters, so "Groceries" becomes "Groc". Two entries that
            // cut to the same title create only one new category. The match here compares the
            // title only, not the type.
            cateDataList.forEach { cate ->
                //标题截取为最多4个字符后再与数据库中的分类进行匹配
                val cateTitle = if (cate.title.length > 4) cate.title.substring(0, 4) else cate.title
                val existNames = existCates?.filter { it.title == cateTitle }
                if (existNames.isNullOrEmpty()) {
                    //如果数据库中的数据跟当前对应的cate对象并未匹配到
                    if (!cateNames.contains(cateTitle)) {
                        cateNames.add(cateTitle)
                        // The caller's CateData object is changed in place, so the caller's list
                        // also sees the shortened title and the default icons.
                        cate.title = cateTitle
                        cate.icon0 = "records_default"
                        cate.icon = "statistics_default"
                        mergeCates.add(cate)
                    }
                } else {
                    //如果匹配到了就将该分类添加进去,如果业务导入列表中不止一个cateTitle是相同的，则只添加一次
                    if (!matchCateNames.contains(cateTitle)) {
                        matchCateNames.add(cateTitle)
                        matchCates.add(existNames[0])
                    }

                }
            }

            // The server is called only when there are new titles. On failure, false is posted and
            // the coroutine returns, so billList is not updated.
            if (mergeCates.isNotEmpty()) {
                //提交新的分类
                val result = billCateRepository.addCates(mergeCates)
                if (result !is Result.Success) {
                    cateResult.postValue(false)
                    return@launch
                }
                // The created categories get the current user id and index 999 before the local
                // insert. They are then added to matchCates, so bills naming a new title can find
                // it below.
                val cateResp = result.data as CateResp
                //补全分类数据
                cateResp.cates.forEachIndexed { _, item ->
                    item.userId = UserSession.currentUserId()
                    item.index = 999
                }
                //将新增成功的分类放入匹配到的分类中
                matchCates.addAll(cateResp.cates)
                //合并插入数据库
                billCateRepository.insertCates(cateResp.cates)
            }

            // Every input bill is copied in its original order, including headers and unselected
            // rows. Only selected detail rows with no cateKey are changed, and they are changed in
            // place.
            val mergeBills = ArrayList<ImportBillDetailEntity>()
            billDetailList?.forEach { bill ->
                //只有选中的明细账单才需要进行分类匹配
                if (bill.billType == 0 && bill.isSelect) {
                    if (bill.cateKey.isNullOrEmpty()) {
                        val cateTitle = if (bill.cate.length > 4) bill.cate.substring(0, 4) else bill.cate
                        // The lookup uses the shortened title and takes the first match. If
                        // nothing matches, the bill is left as it was.
                        val existCate = matchCates.find { cateTitle == it.title }
                        existCate?.let {
                            bill.cate = it.title
                            bill.cateId = it.localId
                            bill.cateSxId = it.sxId
                            bill.cateKey = it.key
                            bill.cateTitle = it.title
                            bill.icon0 = it.icon0
                            bill.icon = it.icon
                        }
                    }
                }
                mergeBills.add(bill)
            }
            // A null billDetailList still posts an empty list and true.
            billList.postValue(mergeBills)
            cateResult.postValue(true)
        }
    }

    /**
     * 将被选中的账单汇总并转换成请求对象批量上传
     */
    fun submitSelectedBills(billDetailList: List<ImportBillDetailEntity>?, source: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // This local list shadows the billList LiveData field.
            val billList = mutableListOf<BillReq>()
            billDetailList?.forEach { bill ->
                if (bill.billType == 0 && bill.isSelect) {
                    // Header rows and unselected rows are skipped. An empty request list is still
                    // passed on.
                    billList.add(bill.toBillReq())
                }
            }
            // importBills starts its own coroutine, so this one finishes right away.
            importBills(billList, source)
        }
    }

    /**
     * 批量导入账单
     */
    fun importBills(list: List<BillReq>, source: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val r = billRepository.uploadBills(list)
            // On success the event is logged with the count and source, and syncBills is called
            // before true is posted.
            if (r is Result.Success) {
                KittyApplication.instance.logEventWithUser("mm_billimport_import_finish",
                    mutableMapOf("bill_count" to list.size.toString(), "source" to source)
                )
                billRepository.syncBills()
                importResult.postValue(true)
            } else {
                importResult.postValue(false)
            }
        }
    }

    /**
     * 解析账单文件
     */
    fun parseBillFile(billsPlatform: String, fileName: String, inputStream: InputStream) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val r = billRepository.parseBill(billsPlatform, fileName, inputStream)
            if (r is Result.Success) {
                //1分类关联==================================
                val cateRaw = billCateRepository.getCates()
                //2汇率转换==================================
                val currencyExpense = "CNY"
                // Detail rows take the CNY rate's fields. billsBookMoney is scaled by the ratio
                // MoneyUtils builds from the book-currency rate and the CNY rate.
                val expenseRate = billRepository.findRate(currencyExpense)
                val now = TimeProvider.now()
                val billsBook = UserSession.currentBillBook()
                val importRate = billRepository.findRate(billsBook.currency)
                val accountRate = MoneyUtils.rateRatio(importRate, expenseRate)
                //当天明细账单的金额合计，写入主表
                var totalRate = 0.0
                val detailList = ArrayList<ImportBillDetailEntity>()
                //主表>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>>
                var tempMasterDate = 0L
                var masterBill: ImportBillDetailEntity? = null

                val billResp = r.data as MutableList<UploadBillResp>
                // Sorting newest first keeps bills from the same day next to each other, which the
                // day grouping below depends on. For example, bills dated the 3rd, 1st and 3rd
                // become 3rd, 3rd, 1st, giving header(3rd), two details, header(1st), one detail.
                // Without the sort, the 3rd would get two headers.
                if (billResp.size > 1)
                    billResp.sortWith(BillDateComparator())
                billResp.forEachIndexed { index, resp ->
                    if (resp.money != 0.0) {
                        val detail = resp.toImportBillDetailEntity()
                        if (!DateUtils2.isSameDay(detail.day, tempMasterDate)) {//生成主表
                            tempMasterDate = detail.day
                            // The running total goes to the previous header when a new day starts;
                            // the last day's header gets its total after the loop.
                            masterBill?.rateMoney = totalRate
                            totalRate = 0.0
                            // The header carries the day and the book currency's name and symbol.
                            // It is added to the list before that day's details.
                            masterBill = ImportBillDetailEntity()
                            masterBill?.let {
                                it.day = detail.day
                                it.currency = importRate.shortName
                                it.symbol = importRate.symbol
                                it.billType = 1
                                detailList.add(it)
                            }
                        }
                        //匹配已有分类
                        val existCate = cateRaw?.find { it.title == resp.cate && it.type == resp.type }
                        if (existCate != null) {
                            detail.cateId = existCate.localId
                            detail.cateSxId = existCate.sxId
                            detail.cateKey = existCate.key
                            detail.cateTitle = existCate.title
                            detail.icon0 = existCate.icon0
                            detail.icon = existCate.icon
                        }

                        detail.apply {
                            rateId = expenseRate.id
                            rateName = expenseRate.name
                            symbol = expenseRate.symbol
                            rate = expenseRate.rate
                            customRate = expenseRate.customRate
                            // index counts positions in the sorted list, including skipped
                            // zero-money bills. This keeps clientId values distinct within one
                            // parse.
                            clientId = now + index
                            billsBookId = billsBook.id
                            billsBookMoney = resp.money * accountRate
                            bookName = billsBook.name
                            fundAccountName = "不计入账户"
                            // This adds the detail's own rateMoney to the current day's total.
                            totalRate += rateMoney
                            // Every parsed detail starts out selected.
                            isSelect = true
                        }
                        detailList.add(detail)
                    }
                }
                // Closes the total for the last day. If no bill was kept, masterBill is null and
                // the list is empty.
                masterBill?.rateMoney = totalRate
                parsedBills.postValue(ResultData(detailList))
            } else {
                if (r is Result.Error) {
                    // Errors that are not business errors use code 330 and a fallback message. A
                    // result that is neither Success nor Error posts nothing.
                    val code = if (r.exception is BusinessException) r.exception.code
                    else 330
                    parsedBills.postValue(
                        ResultData(code, r.exception.message ?: "数据解析失败哦喵~")
                    )
                }
            }
        }
    }
}
