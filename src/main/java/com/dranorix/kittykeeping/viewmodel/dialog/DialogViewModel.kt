package com.dranorix.kittykeeping.viewmodel.dialog

import android.content.Context
import android.graphics.Bitmap
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.CollectRepository
import app.dispatcher.DispatcherProvider
import app.download.DownloadCallback
import com.bx.adsdk.ImageUtils
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.Result
import kotlinx.coroutines.launch
import java.io.File

/**
 * The share and update dialogs' work: saving the shared picture into the phone's pictures, the
 * postcard share reward, and downloading a new version.
 */
class DialogViewModel @ViewModelInject constructor(
    private val repository: CollectRepository,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val saveResultLiveData = MutableLiveData<Boolean>()
    private val shareRewardLiveData = MutableLiveData<Boolean>()
    private val progressLiveData = MutableLiveData<Int>()
    private val downloadedFileLiveData = MutableLiveData<File>()

    /** True once a picture was saved, false when saving it failed. */
    fun saveResult(): LiveData<Boolean> = saveResultLiveData

    /** True when a shared postcard's reward was paid, false when the server refused it. */
    fun shareRewardResult(): LiveData<Boolean> = shareRewardLiveData

    /** The download's state: 0 started, 1..100 percent, -1 failed, -2 done. */
    fun progress(): LiveData<Int> = progressLiveData

    /** The downloaded file, once the download is done. */
    fun downloadedFile(): LiveData<File> = downloadedFileLiveData

    /** Saves the bitmap as a PNG into the phone's pictures (MediaStore). */
    fun saveImage(context: Context, bitmap: Bitmap) {
        val appContext = context.applicationContext
        viewModelScope.launch(dispatcherProvider.io()) {
            saveResultLiveData.postValue(ImageUtils.saveImage(appContext, bitmap))
        }
    }

    /** Reports the shared postcard, which pays the share reward. */
    fun shareReward(postcardId: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            shareRewardLiveData.postValue(repository.sharePostcard(postcardId) is Result.Success)
        }
    }

    /** Downloads the file at url into the app's cache folder, reporting through progress(). */
    fun download(url: String) {
        val app = KittyApplication.instance
        val dir = (app.externalCacheDir ?: app.cacheDir).absolutePath + File.separator
        viewModelScope.launch(dispatcherProvider.io()) {
            repository.download(url, dir, object : DownloadCallback {
                override fun onStart() {
                    progressLiveData.postValue(0)
                }

                override fun onProgress(percent: Int) {
                    progressLiveData.postValue(percent)
                }

                override fun onComplete(file: File, existed: Boolean) {
                    progressLiveData.postValue(-2)
                    downloadedFileLiveData.postValue(file)
                }

                override fun onError(message: String) {
                    progressLiveData.postValue(-1)
                }
            })
        }
    }
}
