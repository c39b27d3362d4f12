/*
 * Downloads a URL with a new OkHttpClient on the IO dispatcher and streams the body into a new
 * MediaStore image entry. The entry is inserted first to obtain a content Uri, then written
 * through an output stream. If the stream cannot be opened or the copy throws, the entry is
 * deleted again, so no empty picture is left behind. Every outcome, network exceptions included,
 * ends in exactly one ResultData posted to downloadResult. On success its data is the saved Uri
 * string; on failure its code is the HTTP status or -1.
 */
package com.dranorix.kittykeeping.viewmodel.fragment

import android.app.Application
import android.content.ContentValues
import android.provider.MediaStore
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dispatcher.DispatcherProvider
import com.dranorix.kittykeeping.data.model.ResultData
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The bill-picture page's save: fetches the picture at an address and stores it in the phone's
 * pictures (MediaStore); the result's msg says whether it was saved.
 */
class DownloadViewModel @ViewModelInject constructor(
    private val application: Application,
    private val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    private val downloadResultLiveData = MutableLiveData<ResultData<String>?>()

    fun downloadResult(): LiveData<ResultData<String>?> = downloadResultLiveData

    fun download(url: String) {
        val resolver = application.contentResolver
        viewModelScope.launch(dispatcherProvider.io()) {
            val result = try {
                // use closes the response, and with it the body stream, on every path out of the
                // block, including the rethrow below.
                OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { response ->
                    val body = response.body
                    if (!response.isSuccessful || body == null) {
                        // A non-2xx reply or a missing body stores nothing and reports the HTTP
                        // status code.
                        ResultData<String>(response.code, "保存失败")
                    } else {
                        val values = ContentValues().apply {
                            // The millisecond timestamp keeps the names of successive saves
                            // distinct.
                            put(MediaStore.Images.Media.DISPLAY_NAME, "bill_${System.currentTimeMillis()}.jpg")
                            // Falls back to image/jpeg when the server sends no Content-Type.
                            put(MediaStore.Images.Media.MIME_TYPE, body.contentType()?.toString() ?: "image/jpeg")
                        }
                        // insert can return null. That case is handled below the same way as a
                        // stream that fails to open.
                        val uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                        try {
                            val out = uri?.let { resolver.openOutputStream(it) }
                            if (out == null) {
                                // Removes the inserted row, if there is one, so a failed save
                                // leaves nothing in the pictures.
                                uri?.let { resolver.delete(it, null, null) }
                                ResultData<String>(-1, "保存失败")
                            } else {
                                out.use { body.byteStream().copyTo(it) }
                                ResultData(200, uri.toString(), "保存成功")
                            }
                        } catch (e: Exception) {
                            uri?.let { resolver.delete(it, null, null) }
                            // Rethrown to the outer catch, which turns it into the -1 failure
                            // result after the row has been deleted.
                            throw e
                        }
                    }
                }
            } catch (e: Exception) {
                // Covers a malformed URL, a network failure and any rethrown write error alike.
                ResultData<String>(-1, "保存失败")
            }
            downloadResultLiveData.postValue(result)
        }
    }
}
