/*
 * Exposes a prop list, a loading flag and purchase results as LiveData for a fragment to observe.
 * loadProducts records the scene name and fetches that scene's props on the IO dispatcher.
 * buyProduct buys by id and, on success, refetches the list for the last recorded scene, so it
 * relies on loadProducts having run first. Values from the background work are posted with
 * postValue.
 */
package com.dranorix.kittykeeping.viewmodel.fragment

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.ProductRepository
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.shop.BottomProduct
import kotlinx.coroutines.launch

/**
 * The home's prop panel for the scene in use: the props held (to place) and the ones to buy with
 * coins, and buying one.
 */
class BottomPropViewModel @ViewModelInject constructor(
    private val productRepository: ProductRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(productRepository, dispatcherProvider) {

    private val productListData = MutableLiveData<List<BottomProduct>>()
    private val loadingData = MutableLiveData<Boolean>()
    private val buyResultData = MutableLiveData<ResultData<Any>>()

    private var themeName = ""

    fun productList(): LiveData<List<BottomProduct>> = productListData

    fun loadingState(): LiveData<Boolean> = loadingData

    fun buyResult(): LiveData<ResultData<Any>> = buyResultData

    fun loadProducts(themeName: String?) {
        // Kept so that a later purchase refreshes the list for the same scene.
        this.themeName = themeName.orEmpty()
        // Set directly rather than posted, so this must be called on the main thread. The flag
        // drops once the list has been posted.
        loadingData.value = true
        viewModelScope.launch(dispatcherProvider.io()) {
            productListData.postValue(productRepository.getProps(this@BottomPropViewModel.themeName))
            loadingData.postValue(false)
        }
    }

    /** Buys one of the prop with coins; on success the list shows it held. */
    fun buyProduct(product: BottomProduct) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = productRepository.updateProduct(product.id)
            // Only code 200 counts as bought. Any other code is forwarded to the observer with the
            // repository's message.
            if (result.code == 200) {
                buyResultData.postValue(ResultData("购买成功"))
                // The list is refetched rather than patched locally, so it matches the repository
                // after the purchase.
                productListData.postValue(productRepository.getProps(themeName))
            } else {
                buyResultData.postValue(ResultData(result.code, result.msg))
            }
            loadingData.postValue(false)
        }
    }
}
