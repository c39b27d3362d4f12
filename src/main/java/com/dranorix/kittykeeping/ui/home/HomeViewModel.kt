package com.dranorix.kittykeeping.ui.home

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bill.repository.BillRepository
import app.data.repository.CatRepository
import app.shared.core.ui.state.UiState
import app.sign.ui.SignStatus
import app.sign.ui.SignUiModel
import com.dranorix.kittykeeping.data.model.TodayBill
import com.dranorix.kittykeeping.data.model.WeekSign
import java.text.DecimalFormat
import com.youqi.miaomiao.R
import java.text.SimpleDateFormat
import java.util.Locale
import app.data.repository.AccountRepository
import app.data.repository.BillBookRepository
import app.data.repository.BillCateRepository
import app.util.UserSession
import app.data.repository.GameRepository
import app.data.repository.ThemeRepository
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.Medal
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.WelfareAct
import app.dispatcher.DispatcherProvider
import com.bx.adsdk.BillSummary
import com.dranorix.kittykeeping.data.model.bill.BillData
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import app.util.Event
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.data.model.shop.Prop
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.math.absoluteValue

/**
 * The home's data: the user's cats placed in the scene in use, this month's totals, and today's bills
 * (TodayBillDialog).
 */
class HomeViewModel @ViewModelInject constructor(
    private val billRepository: BillRepository,
    private val catRepository: CatRepository,
    private val gameRepository: GameRepository,
    private val themeRepository: ThemeRepository,
    private val accountRepository: AccountRepository,
    private val cateRepository: BillCateRepository,
    private val billBookRepository: BillBookRepository,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    private val _userCats = MutableLiveData<List<UserCat>>()
    val userCats: LiveData<List<UserCat>> = _userCats

    private val _sceneProps = MutableLiveData<List<CatProp>>()

    /** The props placed in the scene in use. */
    val sceneProps: LiveData<List<CatProp>> = _sceneProps

    /**
     * Places one of the prop held ([prop], from the warehouse, the shop or the home's prop panel)
     * in the scene in use, here and on the server, then reads the scene again.
     */
    fun placeProp(prop: Prop) {
        viewModelScope.launch {
            withContext(dispatchers.io()) {
                catRepository.buyProp(prop.id, prop.imgUrl, prop.width.toFloat(), prop.height.toFloat(), prop.isVip)
                    ?.let { catRepository.applyCatById(it.id) }
            }
            refreshData()
        }
    }

    /** A placed prop moved or turned ([prop] holds its new place): kept here and on the server. */
    fun saveProp(prop: CatProp) {
        viewModelScope.launch {
            withContext(dispatchers.io()) {
                catRepository.updateCatProp(prop)
                catRepository.applyCatById(prop.id)
            }
            refreshData()
        }
    }

    /** A placed prop taken out of the scene: removed here and on the server (it goes back to those held). */
    fun removeProp(prop: CatProp) {
        viewModelScope.launch {
            withContext(dispatchers.io()) {
                catRepository.getUserCatById(prop.id)?.let {
                    it.status = -1
                    catRepository.applyUserCat(it)
                }
            }
            refreshData()
        }
    }

    private val _monthSummary = MutableLiveData<BillSummary?>()
    val monthSummary: LiveData<BillSummary?> = _monthSummary

    private val _todaySummary = MutableLiveData<BillSummary?>()

    private val _catPanel = MutableLiveData<Event<CatProp>>()

    /** The cat whose bottom panel (its foods, and the scene's props) is to open. */
    val catPanel: LiveData<Event<CatProp>> = _catPanel

    private val _sceneTheme = MutableLiveData<UserTheme?>()

    /** The scene in use (read from the server the first time); the prop panel sells its props. */
    val sceneTheme: LiveData<UserTheme?> = _sceneTheme

    private val _coins = MutableLiveData<Int>()

    /** The member's coins (喵饼), read again with the scene. */
    val coins: LiveData<Int> = _coins

    /** Reads the cat [id] of the scene with its likings, then opens its panel. */
    fun openCatPanel(id: Long) {
        viewModelScope.launch {
            withContext(dispatchers.io()) { catRepository.getCatPropById(id) }?.let { _catPanel.value = Event(it) }
        }
    }

    private val _newCat = MutableLiveData<Event<CatDaoEntity>>()

    /** A cat that has just come to the scene (drawn by a bill of its category), to be welcomed once. */
    val newCat: LiveData<Event<CatDaoEntity>> = _newCat

    private val _moveCats = MutableLiveData<Event<Int>>()

    /** The scene in use (its id) has no cat while the user has cats in other scenes: ask, once a scene, to move them all in. */
    val moveCats: LiveData<Event<Int>> = _moveCats

    private var moveAsked = -1

    /** All the user's cats move into the scene [themeId]. */
    fun moveCatsHere(themeId: Int) {
        viewModelScope.launch {
            withContext(dispatchers.io()) { catRepository.moveAllCats(themeId) }
            refreshData()
        }
    }

    private val _newMedal = MutableLiveData<Event<Medal>>()

    /** A medal just won, to be shown once. */
    val newMedal: LiveData<Event<Medal>> = _newMedal

    /** Looks for a medal won and not taken yet: it is taken and shown. */
    fun checkMedals() {
        viewModelScope.launch {
            val medal = withContext(dispatchers.io()) {
                val own = gameRepository.getOwnMedals()
                val won = (own as? Result.Success)?.data?.medals?.firstOrNull { !it.signed }
                if (won != null && gameRepository.takeMedal(won.cate) is Result.Success) won else null
            }
            medal?.let { _newMedal.value = Event(it) }
        }
    }

    private val _welfare = MutableLiveData<Event<WelfareAct>>()

    /** What the operators run when the home opens: the activity (ActDialog) and the pop-up (OperationDialog). */
    val welfare: LiveData<Event<WelfareAct>> = _welfare

    private var welfareLoaded = false

    /** Reads the activity and the operators' pop-up running now, once; the home shows those there are. */
    fun loadWelfare() {
        if (welfareLoaded) return
        welfareLoaded = true
        viewModelScope.launch {
            val welfare = withContext(dispatchers.io()) {
                WelfareAct(
                    act = (accountRepository.getActivity() as? Result.Success)?.data?.act,
                    operation = (accountRepository.getDialog() as? Result.Success)?.data?.dialog
                )
            }
            if (welfare.act != null || welfare.operation != null) _welfare.value = Event(welfare)
        }
    }

    private val _signList = MutableLiveData<List<SignUiModel>>()

    /** This week's sign-in days, Monday first (SignDialog). */
    val signList: LiveData<List<SignUiModel>> = _signList

    private val _signState = MutableLiveData<UiState>()

    /** A sign-in under way, refused, or done (its day's model). */
    val signState: LiveData<UiState> = _signState

    /** Every day of the week is signed: the week's gift is got. */
    var allSigned = false

    /** Reads this week's sign-in days from the server into [signList]. */
    fun loadSignList() {
        viewModelScope.launch {
            when (val week = withContext(dispatchers.io()) { gameRepository.getWeekSigns() }) {
                is Result.Success -> _signList.value = week.data.items.mapIndexed { index, day -> signModel(index, day) }
                is Result.Error -> _signState.value = UiState(error = Event(message(week.exception)))
            }
        }
    }

    private fun signModel(index: Int, week: WeekSign): SignUiModel {
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(week.day)
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(System.currentTimeMillis())
        val status = when {
            week.sign -> SignStatus.Signed
            week.day == today -> SignStatus.CanSign
            week.day < today -> SignStatus.Missed
            else -> SignStatus.UnSign
        }
        return SignUiModel(day, status, "第${index + 1}天", "喵饼", R.drawable.ic_shop_coin_600, week)
    }

    /** Signs today in ([watchVideo] 1: the reward doubled by a video); a second sign-in is refused. */
    fun sign(model: SignUiModel, watchVideo: Int, userId: Int) {
        request(model) { themeId -> gameRepository.sign(watchVideo, themeId) }
    }

    /** Signs the missed day of [model] in late (补签). */
    fun doubleSign(model: SignUiModel, userId: Int) {
        val day = model.day ?: return
        request(model) { themeId -> gameRepository.supplementSign(SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day), themeId) }
    }

    private fun request(model: SignUiModel, call: suspend (themeId: Int) -> Result<Any>) {
        _signState.value = UiState(isLoading = true)
        viewModelScope.launch {
            val result = withContext(dispatchers.io()) {
                call(catRepository.userThemeDataSource.getCurrentTheme()?.themeId ?: 0)
            }
            when (result) {
                is Result.Success -> {
                    model.signStatus = SignStatus.Signed
                    model.weekSign?.let {
                        it.sign = true
                        if (model.type == 1) it.watchVideo = true
                    }
                    _signState.value = UiState(data = Event(model))
                    refreshData()
                }
                is Result.Error -> _signState.value = UiState(error = Event(message(result.exception)))
            }
        }
    }

    private fun message(e: Exception) = (e as? BusinessException)?.message ?: e.message ?: "签到失败，请稍后再试"

    /** Today's bills and their totals. */
    fun billSummary(): LiveData<BillSummary?> = _todaySummary

    private val _todayBill = MutableLiveData<TodayBillModel?>()

    /** Today's bills as a till receipt (TodayBIllActivity). */
    val billLiveData: LiveData<TodayBillModel?> = _todayBill

    /** Reads today's bills into [billLiveData]: the day's totals and one line per expense category. */
    fun load() {
        viewModelScope.launch {
            val dayStart = Calendar.getInstance().apply { startOfDay() }
            val nextDay = (dayStart.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
            val today = withContext(dispatchers.io()) { summary(dayStart.timeInMillis, nextDay.timeInMillis - 1) }
            val lines = today.items.filter { it.isCount && it.baseMoney < 0 }.groupBy { it.cateTitle }.map { (cate, bills) ->
                TodayBill(cate, bills.maxOf { it.baseMoney.absoluteValue }, bills.size, bills.sumOf { it.baseMoney.absoluteValue })
            }
            val desk = SimpleDateFormat("MMdd", Locale.getDefault()).format(dayStart.time).trimStart('0')
            val money = DecimalFormat("#0.00")
            _todayBill.value = TodayBillModel(
                desk, SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(dayStart.time), "00${desk}01",
                money.format(today.expense), money.format(today.income), money.format(today.balance), lines
            )
        }
    }

    /** Reads the cats and the month's and today's bills again (after a bill was written). */
    fun refreshData() {
        viewModelScope.launch {
            var props: List<CatProp> = emptyList()
            val now = Calendar.getInstance()
            val monthStart = (now.clone() as Calendar).apply {
                set(Calendar.DAY_OF_MONTH, 1)
                startOfDay()
            }
            val nextMonth = (monthStart.clone() as Calendar).apply { add(Calendar.MONTH, 1) }
            val dayStart = (now.clone() as Calendar).apply { startOfDay() }
            val nextDay = (dayStart.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 1) }
            var theme: UserTheme? = null
            var coins: Int? = null
            var arrived: List<CatDaoEntity> = emptyList()
            var askMove = -1
            withContext(dispatchers.io()) {
                // a member's first home (a new sign-in): the server's categories, and its default book (the first) as the current one
                if (UserSession.isLoggedIn()) {
                    if (cateRepository.refreshCates().isEmpty()) cateRepository.fetchCates()
                    if (UserSession.currentBillsBookId() == 0L) {
                        (billBookRepository.refreshBillBooks() as? Result.Success)?.data?.firstOrNull()?.let { UserSession.saveBillBook(it) }
                    }
                }
                theme = themeRepository.getCurrentTheme() ?: themeRepository.fetchAndSaveTheme()
                catRepository.takeMealGold() // the gold of the cats' finished meals, before the coins are read
                coins = (gameRepository.getCoinNum() as? Result.Success)?.data?.goldNum
                val themeId = theme?.themeId ?: 0
                val monthExpenses = billRepository.getExpenseList(monthStart.timeInMillis, nextMonth.timeInMillis - 1)
                arrived = catRepository.drawCats(monthExpenses.map { it.cateTitle }.distinct(), themeId)
                val scene = catRepository.getCatPropsByTheme(themeId)
                val cats: List<UserCat> = scene.filter { it.type == 0 }
                if (cats.isEmpty() && catRepository.countDrawnCats() > 0 && theme != null) askMove = themeId
                props = scene.filter { it.type == 1 }
                val month = summary(monthStart.timeInMillis, nextMonth.timeInMillis - 1, monthExpenses)
                val today = summary(dayStart.timeInMillis, nextDay.timeInMillis - 1)
                Triple(cats, month, today)
            }.let { (cats, month, today) ->
                _userCats.value = cats
                _sceneProps.value = props
                _sceneTheme.value = theme
                coins?.let { _coins.value = it }
                arrived.forEach { _newCat.value = Event(it) }
                if (askMove >= 0 && askMove != moveAsked) {
                    moveAsked = askMove
                    _moveCats.value = Event(askMove)
                }
                _monthSummary.value = month
                _todaySummary.value = today
            }
        }
    }

    /** The totals and bills of the range; [expenses] when its expense bills were already read. */
    private suspend fun summary(start: Long, end: Long, expenses: List<BillData>? = null): BillSummary {
        val expenses = expenses ?: billRepository.getExpenseList(start, end)
        val incomes = billRepository.getIncomeList(start, end)
        // Expense bills hold negative amounts: the summary's expense is what was spent.
        return BillSummary(total(expenses).absoluteValue, total(incomes), (expenses + incomes).sortedByDescending { it.day })
    }

    /** Bills that don't count (isCount false) are listed but left out of the sum. */
    private fun total(bills: List<BillData>) = bills.filter { it.isCount }.sumOf { it.baseMoney }

    private fun Calendar.startOfDay() {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
