package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.RemindRepository
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.remind.RemindEntity
import kotlinx.coroutines.launch

/**
 * The daily bookkeeping reminder: reads the saved one from the server and saves a new one.
 */
class BillRemindViewModel @ViewModelInject constructor(
    private val remindRepository: RemindRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(remindRepository, dispatcherProvider) {

    private val remindLiveData = MutableLiveData<RemindEntity?>()

    /** The saved reminder; null when none is saved or it could not be read. */
    val remind: LiveData<RemindEntity?> = remindLiveData

    private val saveResultLiveData = MutableLiveData<String?>()

    /** Empty after a save the server took; otherwise the error to show. */
    val reminderSaveResult: LiveData<String?> = saveResultLiveData

    fun loadRemind() {
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = remindRepository.getRemind()
            remindLiveData.postValue(if (result is Result.Success) result.data else null)
        }
    }

    fun saveRemindSettings(entity: RemindEntity) {
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val result = remindRepository.addRemind(entity)) {
                is Result.Success -> saveResultLiveData.postValue("")
                is Result.Error -> saveResultLiveData.postValue(result.exception.message ?: "提交失败，请稍后再试")
            }
        }
    }
}
