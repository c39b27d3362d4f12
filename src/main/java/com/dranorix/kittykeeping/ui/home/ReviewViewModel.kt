package com.dranorix.kittykeeping.ui.home

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bill.repository.BillRepository
import app.data.repository.CatRepository
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.Cat
import com.dranorix.kittykeeping.data.model.ModestCost
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Calendar
import kotlin.math.absoluteValue
import kotlin.math.round

/**
 * The yearly review (ReviewActivity): each month's spending and its largest category; and one
 * month's scene (ReviewEditActivity): the user's cats where they stand and the scene's picture.
 */
class ReviewViewModel @ViewModelInject constructor(
    private val billRepository: BillRepository,
    private val catRepository: CatRepository,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    private val _modestCosts = MutableLiveData<List<ModestCost>>()

    /** The months of the year chosen that have spending, January first. */
    val modestCosts: LiveData<List<ModestCost>> = _modestCosts

    private val _cats = MutableLiveData<List<Cat>>()

    /** The cats of the scene reviewed. */
    val cats: LiveData<List<Cat>> = _cats

    private val _theme = MutableLiveData<Int>()

    /** The picture of the scene reviewed (0 when the app doesn't hold it). */
    val theme: LiveData<Int> = _theme

    /** Reads the twelve months of [year] into [modestCosts]. */
    fun setYear(year: Int) {
        viewModelScope.launch {
            _modestCosts.value = withContext(dispatchers.io()) {
                val scene = catRepository.userThemeDataSource.getCurrentTheme()?.img
                (1..12).mapNotNull { month -> monthCost(year, month)?.apply { img = scene } }
            }
        }
    }

    /**
     * The month's expense bills that count: their total, and the category the most was spent on
     * (its cat names the month); null for a month with none.
     */
    private suspend fun monthCost(year: Int, month: Int): ModestCost? {
        val start = Calendar.getInstance().apply {
            clear()
            set(year, month - 1, 1)
        }
        val end = (start.clone() as Calendar).apply { add(Calendar.MONTH, 1) }.timeInMillis - 1
        val bills = billRepository.getExpenseList(start.timeInMillis, end).filter { it.isCount }
        if (bills.isEmpty()) return null
        val top = bills.groupBy { it.cateTitle }.maxByOrNull { (_, list) -> list.sumOf { it.baseMoney }.absoluteValue }!!
        return ModestCost(
            cate = top.key,
            sum = round(bills.sumOf { it.baseMoney }.absoluteValue * 100) / 100,
            year = year,
            month = month,
            startTime = start.timeInMillis,
            endTime = end
        )
    }

    /**
     * Reads the scene of the time from [startTime] to [endTime]: the cats the user had by its end,
     * as they stand in the scene in use, and that scene's picture.
     */
    fun setRange(startTime: Long, endTime: Long) {
        viewModelScope.launch {
            val (cats, theme) = withContext(dispatchers.io()) {
                val cats = catRepository.getLocalUserCats().filter { it.createTime <= endTime }.map {
                    Cat(
                        id = it.id.toInt(),
                        imageId = KittyApplication.instance.getResId(it.baseImg).takeIf { id -> id != 0 },
                        absoluteX = it.absoluteX.toInt(),
                        absoluteY = it.absoluteY.toInt(),
                        rotationY = it.rotationY
                    )
                }
                cats to KittyApplication.instance.getResId(catRepository.userThemeDataSource.getCurrentTheme()?.img)
            }
            _cats.value = cats
            _theme.value = theme
        }
    }
}
