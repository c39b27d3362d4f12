/*
 * Drives the postcard screen: it loads today's collect state and the gold count and performs wind
 * collection, each in a coroutine on the IO dispatcher that posts into its own LiveData.
 * collectWind ties these together: on success it raises the cached today count in place, starts a
 * separate gold reload and then posts the collect result, and on failure it posts an error
 * ResultData. Errors from drawPostcard go to messageLiveData as text, while errors from loadGold
 * are dropped. incrementTodayCollect only has an effect after drawPostcard has filled
 * todayCollectLiveData.
 */
package com.dranorix.kittykeeping.ui.postcard

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.TodayCollect
import com.dranorix.kittykeeping.data.model.WindCollect
import com.umeng.analytics.MobclickAgent
import app.data.repository.CollectRepository
import app.data.repository.GameRepository
import app.common.core.viewmodel.BaseViewModel
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.launch

class PostcardViewModel @ViewModelInject constructor(
        private val gameRepository: GameRepository
        , private val postcardRepository: CollectRepository
        , dispatcherProvider: DispatcherProvider)
    : BaseViewModel(gameRepository, dispatcherProvider) {

    private val goldLiveData = MutableLiveData<Int>()
    private val todayCollectLiveData = MutableLiveData<TodayCollect>()
    private val messageLiveData = MutableLiveData<String>()
    private val windCollectLiveData = MutableLiveData<ResultData<WindCollect.Result>>()

    fun getGoldLiveData(): LiveData<Int> {
        return goldLiveData
    }

    /**
     * Unlike the other getters this returns the mutable type, so callers can also post messages
     * into it.
     */
    fun getMessageLiveData(): MutableLiveData<String> {
        return messageLiveData
    }

    fun getGameRepository() = gameRepository

    fun getPostcardRepository() = postcardRepository

    /**
     * 今日风信
     */
    fun getTodayCollectLiveData(): LiveData<TodayCollect> {
        return todayCollectLiveData
    }

    /**
     * 加载风信
     *
     */
    fun drawPostcard() {
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val result = getPostcardRepository().getTodayCollect()) {
                is Result.Success -> {
                    //加载成功，更新显示
                    todayCollectLiveData.postValue(result.data)
                }
                is Result.Error -> {
                    //加载失败，显示失败消息
                    messageLiveData.postValue(result.exception.message)
                }
            }
        }
    }

    /**
     * 采风
     *
     */
    fun getWindCollectLiveData(): LiveData<ResultData<WindCollect.Result>>{
        return windCollectLiveData
    }

    /**
     * 加载金币数量
     *
     */
    fun loadGold() {
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val result = getGameRepository().getCoinNum()) {
                is Result.Success -> {
                    // Only goldNum is taken from the response, and on error the last posted gold
                    // value stays.
                    goldLiveData.postValue(result.data.goldNum)
                }
                is Result.Error -> Unit
            }
        }
    }

    /**
     * 今日风信已采数量+1
     *
     */
    fun incrementTodayCollect() {
        // This reads the value already set, so a postValue from drawPostcard that is still pending
        // is not seen. When nothing has been loaded yet the call does nothing.
        val collect = getTodayCollectLiveData().value
        if (collect != null) {
            // The object is changed in place and then reposted, so observers holding the same
            // instance see the new count even before they are notified.
            collect.todayCollectCount = collect.todayCollectCount + 1
            //notify observer
            todayCollectLiveData.postValue(collect)
        }
    }

    /**
     * 采风
     *
     */
    fun collectWind(windId: Int, useCoin: Boolean = false) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = getPostcardRepository().getWindCollect(windId)
            when (result) {
                is Result.Success -> {
                    val windCollect = result.data.result
                    // useCoin only decides whether the analytics event is sent; the repository
                    // call above is the same either way.
                    if(useCoin) {
                        //金币采集

                        //消耗了金币
                        MobclickAgent.onEvent(KittyApplication.instance, "mm_coin_spend", "采风")
                    }

                    //数据更新

                    //今日风信
                    incrementTodayCollect()
                    //金币
                    loadGold()

                    //执行回调
                    windCollectLiveData.postValue(ResultData(windCollect))
                }
                is Result.Error -> {
                    val exception = result.exception
                    if (exception is BusinessException) {
                        // Business failures keep their own code, and the message falls back to the
                        // default text when it is null.
                        windCollectLiveData.postValue(ResultData(exception.code, exception.message ?: "采风失败，请稍后再试！"))
                    } else {
                        // Any other exception is reported with code 330 and the same fallback
                        // text.
                        windCollectLiveData.postValue(ResultData(330, exception.message ?: "采风失败，请稍后再试！"))
                    }
                }
            }
        }
    }
}
