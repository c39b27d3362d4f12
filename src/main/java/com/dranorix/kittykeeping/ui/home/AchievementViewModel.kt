package com.dranorix.kittykeeping.ui.home

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.CatRepository
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import kotlinx.coroutines.launch

/**
 * The achievements (the cats the user has collected) and the field guide (every cat of the game).
 */
class AchievementViewModel @ViewModelInject constructor(
    private val catRepository: CatRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(catRepository, dispatcherProvider) {

    private val catsData = MutableLiveData<List<CatDaoEntity>>()

    /** The cats the user has, in the game's order; read when the screen first asks. */
    val cats: LiveData<List<CatDaoEntity>>
        get() {
            if (catsData.value == null) loadCats(catsData, ownedOnly = true)
            return catsData
        }

    private val allCatsData = MutableLiveData<List<CatDaoEntity>>()

    /** Every cat of the game, those the user has marked as created. */
    fun getAllCats(): LiveData<List<CatDaoEntity>> {
        if (allCatsData.value == null) loadCats(allCatsData, ownedOnly = false)
        return allCatsData
    }

    private fun loadCats(target: MutableLiveData<List<CatDaoEntity>>, ownedOnly: Boolean) {
        viewModelScope.launch(dispatcherProvider.io()) {
            catRepository.loadCats()
            val owned = catRepository.getLocalUserCats().map { it.relationId.toInt() }.toSet()
            val cats = catRepository.getAllCats().orEmpty()
            cats.forEach { it.create = it.id in owned }
            target.postValue(if (ownedOnly) cats.filter { it.create } else cats)
        }
    }
}
