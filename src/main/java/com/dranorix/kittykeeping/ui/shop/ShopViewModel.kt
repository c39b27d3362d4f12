package com.dranorix.kittykeeping.ui.shop

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.GameRepository
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.data.model.PayWay
import com.dranorix.kittykeeping.data.model.RechargeConfig
import com.dranorix.kittykeeping.data.model.Result
import kotlinx.coroutines.launch

/**
 * The shop's own data: the member's coin balance (喵饼), read again after each purchase, and the
 * coin packages sold for money.
 */
class ShopViewModel @ViewModelInject constructor(
    private val gameRepository: GameRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(gameRepository, dispatcherProvider) {

    private val coinsData = MutableLiveData<Int>()

    val coins: LiveData<Int> get() = coinsData

    private val rechargeConfigs = MutableLiveData<List<RechargeConfig>>()

    /** The coin packages sold for money (the coins tab). */
    fun getRechargeConfigs(): LiveData<List<RechargeConfig>> = rechargeConfigs

    /** The pay ways the recharge answer offers, handed to PayActivity. */
    var payMethod: ArrayList<PayWay>? = null

    fun loadRechargeConfigs() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = gameRepository.fetchRechargeData()
            if (result is Result.Success) {
                payMethod = result.data.payMethod
                rechargeConfigs.postValue(result.data.configs)
            }
        }
    }

    /** A coin package was paid for: the balance is read again. */
    fun onRechargeSuccess() {
        refreshBalance()
    }

    fun refreshBalance() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = gameRepository.getCoinNum()
            if (result is Result.Success) {
                coinsData.postValue(result.data.goldNum)
            }
        }
    }
}
