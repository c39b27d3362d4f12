package app.download

import java.io.File

/**
 * Progress of one file download (BaseRepository.download): started, percent done, finished with
 * the file (existed true when it was already there and nothing was fetched), or failed.
 */
interface DownloadCallback {
    fun onStart()
    fun onProgress(percent: Int)
    fun onComplete(file: File, existed: Boolean)
    fun onError(message: String)
}
