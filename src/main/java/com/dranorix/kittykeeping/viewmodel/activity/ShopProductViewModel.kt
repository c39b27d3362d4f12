/*
 * Exposes shop product data to the UI as read-only LiveData backed by private MutableLiveData.
 * Each method launches a coroutine in viewModelScope on the IO dispatcher, calls the repository
 * and posts the outcome. Responses with code 200 publish their items, and any other code publishes
 * msg to the shared errorMessage. loadUserProducts branches on Result instead, and updateProduct
 * reports through productResult.
 */
package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.data.repository.ProductRepository
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.data.model.shop.ProductCateEntity
import kotlinx.coroutines.launch
import app.common.core.viewmodel.BaseViewModel

class ShopProductViewModel @ViewModelInject constructor(
    val productRepository: ProductRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(productRepository, dispatcherProvider) {

    // 产品列表
    private val productListData = MutableLiveData<List<Product>>()
    /**
     * Shared by every loader, so its observer cannot tell which request failed.
     */
    private val errorMessageData = MutableLiveData<String>()

    // 分类列表
    private val categoriesData = MutableLiveData<List<ProductCateEntity>>()

    // 产品信息
    private val productResultData = MutableLiveData<ResultData<Product>>()

    val productResult: LiveData<ResultData<Product>> get() = productResultData

    val categories: LiveData<List<ProductCateEntity>> get() = categoriesData

    val productList: LiveData<List<Product>> get() = productListData

    val errorMessage: LiveData<String> get() = errorMessageData

    fun loadProducts() {
        // postValue is needed off the main thread; posts arriving before the main thread runs may
        // deliver only the last value.
        viewModelScope.launch(dispatcherProvider.io()) {
            val remoteData = productRepository.getProducts()
            if (remoteData.code == 200) {
                productListData.postValue(remoteData.items)
            } else {
                errorMessageData.postValue(remoteData.msg)
            }
        }
    }

    fun loadCategories() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val remoteData = productRepository.getCategories()
            if (remoteData.code == 200) {
                // These items go to productListData, so productList observers receive them like
                // any other product load.
                productListData.postValue(remoteData.items)
            } else {
                errorMessageData.postValue(remoteData.msg)
            }
        }
    }

    fun loadHandlers() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val remoteData = productRepository.getHandlers()
            if (remoteData.code == 200) {
                productListData.postValue(remoteData.items)
            } else {
                errorMessageData.postValue(remoteData.msg)
            }
        }
    }

    fun loadUserProducts() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Unlike the other loaders this branches on Result, and success data goes to
            // categoriesData.
            when (val result = productRepository.getUserProducts()) {
                is Result.Success -> {
                    categoriesData.postValue(result.data)
                }
                is Result.Error -> {
                    // A null exception message is posted as null.
                    errorMessageData.postValue(result.exception.message)
                }
            }
        }
    }

    // 根据 cateId 获取产品列表
    fun loadProductsByCategory(cateId: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val remoteData = productRepository.getProductsByCategory(cateId)
            if (remoteData.code == 200) {
                productListData.postValue(remoteData.items)
            } else {
                errorMessageData.postValue(remoteData.msg)
            }
        }
    }

    // 更新产品，成功时回传该产品，失败时回传错误码和信息
    fun updateProduct(product: Product) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val productId = product.id
            // Only the id is sent; on success the caller's own product object is posted back, not
            // data from the response.
            val remoteData = productRepository.updateProduct(productId)
            if (remoteData.code == 200) {
                productResultData.postValue(ResultData(product))
            } else {
                // Failure carries the response code and msg so observers can tell it apart from
                // success.
                productResultData.postValue(ResultData(remoteData.code, remoteData.msg))
            }
        }
    }


}
