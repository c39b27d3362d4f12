package com.dranorix.kittykeeping.viewmodel.activity

import android.os.Environment
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.CatRepository
import app.data.repository.ProductRepository
import app.data.repository.ThemeRepository
import app.dispatcher.DispatcherProvider
import app.download.DownloadCallback
import com.dranorix.kittykeeping.data.model.PayWay
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import kotlinx.coroutines.launch
import java.io.File

/**
 * The scenes (themes): the ones the user has, with the one in use, and the shop's scenes to buy.
 * Buying takes the coins on the server and brings the new scene into the user's list; switching
 * makes another scene the one in use and moves the cats of the old scene into it.
 */
class ThemeViewModel @ViewModelInject constructor(
    private val themeRepository: ThemeRepository,
    private val catRepository: CatRepository,
    private val productRepository: ProductRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(themeRepository, dispatcherProvider) {

    private val themesData = MutableLiveData<List<UserTheme>>()

    /** The user's scenes, newest first. */
    val themes: LiveData<List<UserTheme>> get() = themesData

    private val resultData = MutableLiveData<ResultData<Any>>()

    /** The answer to a switch of the scene in use (code 200 when done). */
    val result: LiveData<ResultData<Any>> get() = resultData

    private val productListData = MutableLiveData<List<Product>>()

    /** The shop's scenes the user doesn't have yet. */
    val productList: LiveData<List<Product>> get() = productListData

    private val payWays = MutableLiveData<ArrayList<PayWay>>()

    /** The ways a scene sold for money can be paid (handed to PayActivity). */
    val selectedProducts: LiveData<ArrayList<PayWay>> get() = payWays

    private val purchaseData = MutableLiveData<ResultData<String>>()

    /** The answer to buying a scene with coins: 200 with the scene's name, 10001 too few coins. */
    val purchaseResult: LiveData<ResultData<String>> get() = purchaseData

    private val toastData = MutableLiveData<String>()

    val toastMessage: LiveData<String> get() = toastData

    private val downloadData = MutableLiveData<ResultData<File>>()

    /** The scene's picture saved to the pictures folder, or why not. */
    val downloadResult: LiveData<ResultData<File>> get() = downloadData

    /** Reads the user's scenes from the server into the local list, then shows the local list. */
    fun loadThemes() {
        viewModelScope.launch(dispatcherProvider.io()) {
            themeRepository.fetchAndSaveTheme()
            themesData.postValue(themeRepository.getUserThemes() ?: emptyList())
        }
    }

    /** Makes [themeId] the scene in use; the cats of the scene in use so far go with it. */
    fun switchTheme(themeId: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val oldThemeId = themeRepository.getCurrentTheme()?.themeId ?: 0
            val answer = themeRepository.switchScene(themeId)
            if (answer.code == 200 && oldThemeId != themeId) {
                catRepository.switchTheme(themeId, oldThemeId)
            }
            resultData.postValue(answer)
        }
    }

    /** Reads the shop's scenes (the server offers none the user has). */
    fun loadProducts() {
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val page = productRepository.getScenes()) {
                is Result.Success -> {
                    productListData.postValue(page.data.items)
                    page.data.payMethod?.let { payWays.postValue(it) }
                }
                is Result.Error -> toastData.postValue(page.exception.message ?: "场景加载失败，请稍后再试")
            }
        }
    }

    /**
     * Buys the scene [id] with coins (a VIP scene is taken free by a VIP member): the server takes
     * its price off the balance, then the user's scenes are read again so the new one is listed.
     */
    fun buyProduct(id: Int, name: String, img: String?, avatar: String?, isVip: Boolean) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val answer = productRepository.updateProduct(id)
            if (answer.code == 200) {
                themeRepository.fetchAndSaveTheme()
                purchaseData.postValue(ResultData(200, name, "场景购买成功~"))
            } else {
                purchaseData.postValue(ResultData(answer.code, null, answer.msg))
            }
        }
    }

    /** Saves the scene's picture at [url] to the pictures folder. */
    fun downloadTheme(url: String) {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).absolutePath + File.separator
        viewModelScope.launch(dispatcherProvider.io()) {
            themeRepository.download(url, dir, object : DownloadCallback {
                override fun onStart() {}

                override fun onProgress(percent: Int) {}

                override fun onComplete(file: File, existed: Boolean) {
                    downloadData.postValue(ResultData(200, file, "场景已保存到相册"))
                }

                override fun onError(message: String) {
                    downloadData.postValue(ResultData(-1, null, message))
                }
            })
        }
    }
}
