package com.dranorix.kittykeeping.viewmodel.dialog

import android.content.Context
import android.graphics.Bitmap
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatcher.DispatcherProvider
import com.bx.adsdk.ImageUtils
import kotlinx.coroutines.launch

/**
 * The share dialogs' work: saving the shared picture into the phone's pictures.
 */
class DialogViewModel @ViewModelInject constructor(
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val saveResultLiveData = MutableLiveData<Boolean>()

    /** True once a picture was saved, false when saving it failed. */
    fun saveResult(): LiveData<Boolean> = saveResultLiveData

    /** Saves the bitmap as a PNG into the phone's pictures (MediaStore). */
    fun saveImage(context: Context, bitmap: Bitmap) {
        val appContext = context.applicationContext
        viewModelScope.launch(dispatcherProvider.io()) {
            saveResultLiveData.postValue(ImageUtils.saveImage(appContext, bitmap))
        }
    }
}
