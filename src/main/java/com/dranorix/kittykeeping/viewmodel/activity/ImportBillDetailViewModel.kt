package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.dranorix.kittykeeping.data.model.Cate
import app.common.core.viewmodel.BaseViewModel
import app.dispatcher.DispatcherProvider
import app.data.repository.BillBookRepository
import app.data.repository.BillCateRepository
import app.data.repository.FundAccountRepository
import kotlinx.coroutines.launch

class ImportBillDetailViewModel @ViewModelInject constructor(
    val cateRepository: BillCateRepository,
    fundAccountRepository: FundAccountRepository,
    val bookRepository: BillBookRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(fundAccountRepository, dispatcherProvider){

    private val cateLiveData: MutableLiveData<List<Cate>> = MutableLiveData()
    val cates: LiveData<List<Cate>> = cateLiveData

    fun loadCates() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // append the settings entry after the loaded categories
            val cateList: MutableList<Cate> = cateRepository.getHiddenExpenseCates(false).toMutableList()
            // The settings entry is always last, so observers can treat the final item specially.
            cateList.add(Cate.newSettingItem())
            // postValue is used because this block runs on the io dispatcher, off the main thread;
            // setValue would throw here. Observers of cates may see only the latest of several
            // quick posts.
            cateLiveData.postValue(cateList)
        }
    }

    /**
     * Same as loadCates for the income categories; both publish to the same cates stream, so
     * whichever finishes last wins.
     */
    fun loadCatesAlt() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // append the settings entry after the loaded categories
            val cateList: MutableList<Cate> = cateRepository.getHiddenIncomeCates(false).toMutableList()
            cateList.add(Cate.newSettingItem())
            cateLiveData.postValue(cateList)
        }
    }
}
