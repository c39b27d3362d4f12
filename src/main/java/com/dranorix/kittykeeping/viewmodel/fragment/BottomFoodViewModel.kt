package com.dranorix.kittykeeping.viewmodel.fragment

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.CatRepository
import app.data.repository.ProductRepository
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.data.model.shop.BottomProduct
import kotlinx.coroutines.launch

/**
 * The home's food panel for one cat: the foods with the count held (the cat's favourite first),
 * buying one with coins, and feeding one to the cat.
 */
class BottomFoodViewModel @ViewModelInject constructor(
    private val productRepository: ProductRepository,
    private val catRepository: CatRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(productRepository, dispatcherProvider) {

    private val foodListData = MutableLiveData<List<BottomProduct>>()
    private val loadingData = MutableLiveData<Boolean>()
    private val buyResultData = MutableLiveData<ResultData<Any>>()
    private val feedResultData = MutableLiveData<ResultData<CatProp>>()

    val foodList: LiveData<List<BottomProduct>> get() = foodListData
    val loading: LiveData<Boolean> get() = loadingData
    val buyResult: LiveData<ResultData<Any>> get() = buyResultData
    val feedResult: LiveData<ResultData<CatProp>> get() = feedResultData

    private var favoriteFoodId = 0

    fun loadFoods(favoriteFoodId: Int) {
        this.favoriteFoodId = favoriteFoodId
        loadingData.value = true
        viewModelScope.launch(dispatcherProvider.io()) {
            foodListData.postValue(productRepository.getFoods(favoriteFoodId))
            loadingData.postValue(false)
        }
    }

    /** Buys one of the food with coins; on success the list shows the new count. */
    fun buyFood(productId: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = productRepository.updateProduct(productId)
            if (result.code == 200) {
                buyResultData.postValue(ResultData("购买成功"))
                foodListData.postValue(productRepository.getFoods(favoriteFoodId))
            } else {
                buyResultData.postValue(ResultData(result.code, result.msg))
            }
        }
    }

    /** Feeds one of the food to the cat (its meal timer starts); on success the list shows one less. */
    fun feedCat(cat: CatProp, productId: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = catRepository.buyCatProp(cat, productId)
            feedResultData.postValue(result)
            if (result.code == 200) {
                foodListData.postValue(productRepository.getFoods(favoriteFoodId))
            }
        }
    }
}
