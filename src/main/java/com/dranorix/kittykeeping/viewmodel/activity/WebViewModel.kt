/*
 * Starts the download on the IO dispatcher and passes a callback that ignores start and progress;
 * the callback's completion and error then start new main-dispatcher coroutines in viewModelScope,
 * so they are dropped if the ViewModel is cleared first.
 */
package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.AccountRepository
import app.dispatcher.DispatcherProvider
import app.download.DownloadCallback
import app.util.FileOpener
import app.util.ToastUtils
import com.dranorix.kittykeeping.KittyApplication
import kotlinx.coroutines.launch
import java.io.File

/**
 * The web page's work: an app the page offers is downloaded to the cache and handed to the
 * installer.
 */
class WebViewModel @ViewModelInject constructor(
    private val repository: AccountRepository,
    dispatcherProvider: DispatcherProvider
) : BaseViewModel(repository, dispatcherProvider) {

    fun downloadApk(url: String) {
        val app = KittyApplication.instance
        // externalCacheDir is null when shared storage is unavailable, so the internal cache is
        // used instead.
        val dir = (app.externalCacheDir ?: app.cacheDir).absolutePath + File.separator
        viewModelScope.launch(dispatcherProvider.io()) {
            repository.download(url, dir, object : DownloadCallback {
                override fun onStart() {}

                override fun onProgress(progress: Int) {}

                override fun onComplete(file: File, existed: Boolean) {
                    // The callback may run on the IO thread, so opening the file is moved to the
                    // main dispatcher.
                    viewModelScope.launch(dispatcherProvider.main()) { FileOpener.open(app, file) }
                }

                override fun onError(message: String) {
                    // Shown on the main dispatcher, because a toast needs the UI thread.
                    viewModelScope.launch(dispatcherProvider.main()) { ToastUtils.show(app, message) }
                }
            })
        }
    }
}
