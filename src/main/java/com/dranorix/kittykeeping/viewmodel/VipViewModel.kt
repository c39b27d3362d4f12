package com.dranorix.kittykeeping.viewmodel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.AccountRepository
import app.data.repository.BillBookRepository
import app.dispatcher.DispatcherProvider
import app.repository.OrderRepository
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.CreateOrderResult
import com.dranorix.kittykeeping.data.model.OrderResult
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.data.model.VipModel
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/**
 * The VIP page's work: the plans, pay ways and limited offer; placing a VIP order and asking the
 * server whether it was paid; the user after a purchase.
 */
class VipViewModel @ViewModelInject constructor(
    private val orderRepository: OrderRepository,
    private val userRepository: AccountRepository,
    val billBookRepository: BillBookRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(orderRepository, dispatcherProvider) {

    private val vipModelLiveData = MutableLiveData<VipModel>()
    private val userLiveData = MutableLiveData<User>()
    private val createOrderLiveData = MutableLiveData<ResultData<CreateOrderResult>>()
    private val orderResultLiveData = MutableLiveData<ResultData<OrderResult>>()

    fun vipModel(): LiveData<VipModel> = vipModelLiveData

    fun userData(): LiveData<User> = userLiveData

    fun createOrderResult(): LiveData<ResultData<CreateOrderResult>> = createOrderLiveData

    fun orderResult(): LiveData<ResultData<OrderResult>> = orderResultLiveData

    /** The VIP plans with their pay ways and the offer; a failed fetch posts a model without plans. */
    fun loadVipInfo() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val recharge = async { orderRepository.fetchRechargeData() }
            val discount = async { userRepository.getVipDiscount() }
            val data = (recharge.await() as? Result.Success)?.data
            val vipDiscount = (discount.await() as? Result.Success)?.data?.takeIf { !it.discountType.isNullOrEmpty() }
            vipModelLiveData.postValue(
                VipModel(data?.adFreeConfigs, vipDiscount, data?.payMethod, data?.showLimitDialog ?: false)
            )
        }
    }

    /** Places a VIP order (type 1) of money with the pay method; source tags where it came from. */
    fun createOrder(money: Double, payMethod: Int, businessType: Int, source: String?) {
        viewModelScope.launch(dispatcherProvider.io()) {
            createOrderLiveData.postValue(resultData(orderRepository.createOrder(money, payMethod, businessType, source)))
        }
    }

    /** Asks the server about the order placed last. */
    fun queryOrderResult() {
        queryOrderById(createOrderLiveData.value?.data?.orderId)
    }

    fun queryOrderById(orderId: String?) {
        if (orderId.isNullOrEmpty()) {
            orderResultLiveData.value = ResultData(-1, "没有待查询的订单")
            return
        }
        viewModelScope.launch(dispatcherProvider.io()) {
            orderResultLiveData.postValue(resultData(orderRepository.queryOrder(orderId)))
        }
    }

    /** The user as the server has it now (VIP term included), saved to the session. */
    fun refreshUser() {
        viewModelScope.launch(dispatcherProvider.io()) {
            userRepository.fetchAndSaveUser()?.let { userLiveData.postValue(it) }
        }
    }

    /** Hands the account's new state to the server's base-info sync. */
    fun syncVipStatus() {
        viewModelScope.launch(dispatcherProvider.io()) {
            userRepository.getSyncState()
        }
    }

    private fun <T : Any> resultData(result: Result<T>): ResultData<T> = when (result) {
        is Result.Success -> ResultData(result.data)
        is Result.Error -> {
            val e = result.exception
            ResultData(if (e is BusinessException) e.code else -1, e.message ?: "网络异常，请稍后再试")
        }
    }
}
