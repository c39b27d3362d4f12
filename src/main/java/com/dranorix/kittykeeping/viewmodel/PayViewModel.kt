/*
 * Places an order through the order repository on the IO dispatcher and posts the outcome; a later
 * status query takes its order id from that posted outcome. Both calls pass their repository
 * Result through one shared mapper, so observers get a ResultData with either the data or a code
 * and message.
 */
package com.dranorix.kittykeeping.viewmodel

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.dispatcher.DispatcherProvider
import app.repository.OrderRepository
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.CreateOrderResult
import com.dranorix.kittykeeping.data.model.OrderResult
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.ResultData
import kotlinx.coroutines.launch

/**
 * The payment sheet's work: places a store (type 0) or scene (type 3) order and asks the server
 * whether the order placed last was paid.
 */
class PayViewModel @ViewModelInject constructor(
    private val orderRepository: OrderRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(orderRepository, dispatcherProvider) {

    /**
     * Holds the latest order outcome, and queryOrderStatus reads its id from here, so each new
     * createOrder changes which order gets queried.
     */
    private val createOrderLiveData = MutableLiveData<ResultData<CreateOrderResult>>()
    private val orderStatusLiveData = MutableLiveData<ResultData<OrderResult>>()

    fun createOrderResult(): LiveData<ResultData<CreateOrderResult>> = createOrderLiveData

    fun orderStatusResult(): LiveData<ResultData<OrderResult>> = orderStatusLiveData

    fun createOrder(price: Double, method: Int, type: Int, orderName: String?, productId: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            createOrderLiveData.postValue(resultData(orderRepository.createOrder(price, method, type, orderName, productId)))
        }
    }

    fun queryOrderStatus() {
        // postValue reaches the main thread later, so a query made right after createOrder may
        // still see the older value; with no held order id it returns without posting.
        val orderId = createOrderLiveData.value?.data?.orderId ?: return
        viewModelScope.launch(dispatcherProvider.io()) {
            orderStatusLiveData.postValue(resultData(orderRepository.queryOrder(orderId)))
        }
    }

    /**
     * A BusinessException keeps its own code and any other error gets -1; an error without a
     * message falls back to a fixed text.
     */
    private fun <T : Any> resultData(result: Result<T>): ResultData<T> = when (result) {
        is Result.Success -> ResultData(result.data)
        is Result.Error -> {
            val e = result.exception
            ResultData(if (e is BusinessException) e.code else -1, e.message ?: "网络异常，请稍后再试")
        }
    }
}
