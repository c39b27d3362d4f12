/*
 * Backs the feed screen: loadTheme reads the current theme on the IO dispatcher and then the cat
 * props for that theme, while loadFeedEntity asks the cat repository to buy a prop and wraps the
 * outcome. Results reach observers only through postValue on three private LiveData fields, which
 * getters expose read-only, and the repositories are also exposed directly.
 */
package com.dranorix.kittykeeping.ui.home

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranorix.kittykeeping.data.model.FeedEntity
import com.dranorix.kittykeeping.data.model.ResultData
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import app.data.repository.CatRepository
import app.data.repository.ThemeRepository
import app.common.core.viewmodel.BaseViewModel
import app.dispatcher.DispatcherProvider
import kotlinx.coroutines.launch

class FeedViewModel @ViewModelInject constructor(private val userCatRepository: CatRepository
                                                 , private val userThemeRepository: ThemeRepository
                                                 , dispatcherProvider: DispatcherProvider)
    : BaseViewModel(userCatRepository, dispatcherProvider) {

    /**
     * Holds the theme found by loadTheme, which is posted even when it is null because no current
     * theme exists.
     */
    private val themeLiveData = MutableLiveData<UserTheme>()
    private val catsLiveData = MutableLiveData<List<CatProp>>()
    /**
     * Each feeding attempt posts exactly one ResultData here, whether it succeeds or fails, so
     * observers see failures too.
     */
    private val feedLiveData = MutableLiveData<ResultData<FeedEntity>>()

    fun getFeedLiveData(): LiveData<ResultData<FeedEntity>> {
        return feedLiveData
    }

    fun getUserCatRepository() = userCatRepository

    fun getThemeLiveData(): LiveData<UserTheme> {
        return themeLiveData
    }

    fun getUserThemeRepository() = userThemeRepository

    //加载主题及其对应喵
    fun loadTheme(){
        viewModelScope.launch(dispatcherProvider.io()) {
            val theme = getUserThemeRepository().getCurrentTheme()
            // 无主题时使用默认主题 85
            val cats = getUserCatRepository().getCatPropsByTheme(if (theme != null) theme.themeId else 85)
            // Theme and cats are posted as two separate values, so an observer of one cannot
            // assume the other has already arrived.
            themeLiveData.postValue(theme)
            catsLiveData.postValue(cats)
        }
    }

    /**
     * 喂养某喵
     *
     */
    fun loadFeedEntity(cat: CatProp, amount: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            val cat = getUserCatRepository().buyCatProp(cat, amount)
            var result: FeedEntity? = null
            // A FeedEntity is built only when the code is 200 and data is non-null. Otherwise the
            // posted ResultData carries a null entity but keeps the repository's code and msg, so
            // a code of 500 gives ResultData(500, null, msg).
            if (cat.code == 200 && cat.data != null) {
                result = FeedEntity(cat.data!!, amount)
            }
            feedLiveData.postValue(ResultData(cat.code, result, cat.msg))
        }
    }

    fun getCatsLiveData(): LiveData<List<CatProp>> {
        return catsLiveData
    }
}
