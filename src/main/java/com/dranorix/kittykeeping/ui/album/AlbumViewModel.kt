package com.dranorix.kittykeeping.ui.album

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.PostcardRepository
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.data.model.Postcard
import kotlinx.coroutines.launch

/**
 * The postcard album: the postcards the member holds (order 0 by the time collected, 1 by stars)
 * or those still to collect, two to an album page.
 */
class AlbumViewModel @ViewModelInject constructor(
    private val postcardRepository: PostcardRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(postcardRepository, dispatcherProvider) {

    private val albums = MutableLiveData<List<List<Postcard>>?>()

    fun getAlbums(): LiveData<List<List<Postcard>>?> = albums

    fun loadOwnedPostcards(order: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            albums.postValue(postcardRepository.loadPostcardPairs(order))
        }
    }

    fun loadMissingPostcards() {
        viewModelScope.launch(dispatcherProvider.io()) {
            albums.postValue(postcardRepository.loadAllPostcardPairs())
        }
    }
}
