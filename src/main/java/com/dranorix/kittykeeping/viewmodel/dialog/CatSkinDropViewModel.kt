package com.dranorix.kittykeeping.viewmodel.dialog

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.CatRepository
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.data.model.cat.Wardrobe
import com.dranorix.kittykeeping.data.model.cat.WardrobeInfo
import kotlinx.coroutines.launch

/**
 * The cat skins' work: claiming a dropped skin (CatSkinDropDialog, after its reward video),
 * a cat's wardrobe (MainBottomWardrobeFragment) and dressing the cat in a skin (there and in
 * ReceiveSuccessActivity).
 */
class CatSkinDropViewModel @ViewModelInject constructor(
    private val catRepository: CatRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val claimLiveData = MutableLiveData<Boolean?>()
    private val changeSkinLiveData = MutableLiveData<Boolean?>()
    private val wardrobesLiveData = MutableLiveData<List<WardrobeInfo>>()

    /** True once the skin is the user's, false when the server refused it. */
    fun claimResult(): LiveData<Boolean?> = claimLiveData

    /** True once the cat wears the skin, false when the change failed. */
    fun changeSkinResult(): LiveData<Boolean?> = changeSkinLiveData

    /** The skins of the cat last loaded by loadWardrobes. */
    fun wardrobes(): LiveData<List<WardrobeInfo>> = wardrobesLiveData

    fun loadWardrobes(catId: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            wardrobesLiveData.postValue(catRepository.getWardrobeInfos(catId))
        }
    }

    fun claimSkin(wardrobe: Wardrobe) {
        viewModelScope.launch(dispatcherProvider.io()) {
            claimLiveData.postValue(catRepository.drawWardrobe(wardrobe))
        }
    }

    fun changeSkin(wardrobe: Wardrobe) {
        viewModelScope.launch(dispatcherProvider.io()) {
            changeSkinLiveData.postValue(catRepository.changeWardrobe(wardrobe))
        }
    }
}
