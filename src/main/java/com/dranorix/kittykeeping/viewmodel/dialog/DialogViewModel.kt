package com.dranorix.kittykeeping.viewmodel.dialog

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.provider.MediaStore
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatcher.DispatcherProvider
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
        val resolver = context.applicationContext.contentResolver
        viewModelScope.launch(dispatcherProvider.io()) {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, "share_${System.currentTimeMillis()}.png")
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
            }
            val saved = try {
                val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                uri != null && resolver.openOutputStream(uri)?.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) } == true
            } catch (e: Exception) {
                false
            }
            saveResultLiveData.postValue(saved)
        }
    }
}
