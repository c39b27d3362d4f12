package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.CatRepository
import app.data.repository.ThemeRepository
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import com.dranorix.kittykeeping.data.model.cat.CatListEntity
import kotlinx.coroutines.launch

/**
 * The cats page and the collection (图鉴): the user's cats, each with the scenes it can be put in,
 * and every cat of the game, the ones the user has met marked as created.
 */
class CatAndIllustratedViewModel @ViewModelInject constructor(
    private val catRepository: CatRepository,
    private val themeRepository: ThemeRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(catRepository, dispatcherProvider) {

    private val userCatsData = MutableLiveData<List<CatListEntity>>()

    /** The user's cats, newest first, each with the user's scenes. */
    val userCats: LiveData<List<CatListEntity>> get() = userCatsData

    private val catListData = MutableLiveData<List<CatDaoEntity>>()

    /** Every cat of the game; [CatDaoEntity.create] marks those the user has. */
    val catList: LiveData<List<CatDaoEntity>> get() = catListData

    fun loadCatList() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val themes = themeRepository.getUserThemes().orEmpty()
            val cats = catRepository.getCatListEntities()
            cats.forEach { it.theme = themes.toMutableList() }
            userCatsData.postValue(cats)
        }
    }

    fun loadCats() {
        viewModelScope.launch(dispatcherProvider.io()) {
            catRepository.loadCats()
            val owned = catRepository.getLocalUserCats().map { it.relationId.toInt() }.toSet()
            val cats = catRepository.getAllCats().orEmpty()
            cats.forEach { it.create = it.id in owned }
            catListData.postValue(cats)
        }
    }

    /** Moves the user's cat [userCatId] into the scene [themeId], here and on the server. */
    fun changeCatTheme(userCatId: Long, themeId: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            catRepository.updateCatTheme(userCatId, themeId)
            catRepository.applyCatById(userCatId)
        }
    }
}
