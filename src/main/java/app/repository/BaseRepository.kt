/*
 * Base class for repositories: subclasses get three injected sources, for the general API,
 * exchange rates and local user settings, and these must be injected before any method runs, since
 * reading an unset lateinit field throws. download streams a response body to disk through a
 * counting source and reports start, progress, completion or error to an optional callback. The
 * rate methods hand straight off to the rate source. fetchRechargeData deduplicates pay methods in
 * place inside a successful result, and fetchAndSaveUser stores a fetched user in UserSession.
 */
package app.repository

import android.webkit.URLUtil
import app.api.AppContext
import app.bill.repository.ExchangeRateRepository
import app.bill.repository.SettingsDataSource
import app.download.DownloadCallback
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.ExchangeRate
import com.dranorix.kittykeeping.data.model.RechargeDataWrapper
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.User
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import okio.sink
import java.io.File
import javax.inject.Inject

abstract class BaseRepository {

    /**
     * 一般api数据中心
     */
    @Inject
    lateinit var dataApiDataSource: AppContext

    /**
     * 汇率数据中心
     */
    @Inject
    lateinit var rateDataSource: ExchangeRateRepository

    /**
     * User 数据中心
     */
    @Inject
    lateinit var userLocalDataSource: SettingsDataSource

    /**
     * 下载一个文件
     * @param url 文件地址
     * @param path 保存文件的目录
     */
    suspend fun download(
        url: String,
        path: String,
        callback: DownloadCallback? = null,
    ) {
        // The guessed name is joined to path without a separator, so path must end with one for
        // the file to land inside that directory.
        val saveFileName = path + URLUtil.guessFileName(url, "attachment", "application/cn.trinea.download.file")
        val file = File(saveFileName)

        // An existing file is reported with the second argument true and no onStart, so a callback
        // can get onComplete without onStart.
        if (file.exists()) {
            callback?.onComplete(file, true)
            return
        }

        callback?.onStart()

        // This check comes after onStart, so a bad scheme yields onStart followed by onError.
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            callback?.onError("下载链接错误，请稍后重试")
            return
        }

        val response = dataApiDataSource.downloadFile(url)
        if (response is Result.Success) {
            val body = response.data
            try {
                val downloadFile = file
                val parentFile = downloadFile.parentFile
                if (!parentFile.exists()) {
                    parentFile.mkdirs()
                }
                downloadFile.createNewFile()
                // A length of zero or below (unknown length) is handled in read by reporting 0 on
                // every read.
                val totalLength = body.contentLength()
                val sink = downloadFile.sink().buffer()

                val progressSource = object : ForwardingSource(body.source()) {
                    // Byte counter and stop flag for this one download.
                    private var totalRead = 0L
                    private var finished = false
                    override fun read(sink: Buffer, byteCount: Long): Long {
                        val bytesRead = super.read(sink, byteCount)
                        totalRead += if (bytesRead != -1L) bytesRead else 0
                        if (totalLength <= 0) {
                            callback?.onProgress(0)
                        } else if (!finished) {
                            // For example, 512 of 2048 bytes read gives 25.
                            val percent = (totalRead * 100.0f / totalLength).toInt()
                            callback?.onProgress(percent)

                            // Progress stops once the byte count matches; completion is reported
                            // after the sink is closed.
                            if (totalRead == totalLength) {
                                finished = true
                            }
                        }

                        return bytesRead
                    }
                }
                // writeAll keeps reading until the source returns -1, which adds 0 to totalRead;
                // use closes the sink even if writing throws.
                sink.use { it.writeAll(progressSource.buffer()) }
                callback?.onComplete(downloadFile, false)

            } catch (e: Exception) {
                e.printStackTrace()
                // Removing the partial file keeps the exists check above from treating it as a
                // finished download next time.
                file.delete()
                callback?.onError(e.localizedMessage ?: "写入文件失败")
            } finally {
                // The body is closed on both success and failure.
                body.close()
            }
        } else if (response is Result.Error) {
            // A result that is neither Success nor Error sends no callback.
            callback?.onError(response.exception.message ?: "下载失败，请稍后重试")
        }
    }

    /** 获取默认本位币汇率 */
    fun getExchangeRate() = rateDataSource.getBaseRate()

    /**
     * 异步获取默认本位币汇率
     */
    suspend fun fetchExchangeRate() = rateDataSource.getDefaultRate()

    /**
     * 获取汇率
     */
    @Throws(InterruptedException::class)
    fun getRateValue(fromShortName: String?) = rateDataSource.getRateToBase(fromShortName)

    /**
     * 汇率转换
     */
    fun convertToRate(fromShortName: String?, toRate: ExchangeRate) = rateDataSource.getRateTo(fromShortName, toRate)

    /**
     * 获取之间的汇率
     */
    fun getRateBetween(toShortName: String?, fromShortName: String?) = rateDataSource.getCrossRate(toShortName, fromShortName)

    /**
     * 根据简写获取 [ExchangeRate]
     */
    fun findRate(shortName: String) = rateDataSource.getRateByShortName(shortName)

    /**
     * 从服务器获取充值数据
     */
    suspend fun fetchRechargeData(): Result<RechargeDataWrapper> {
        val response = dataApiDataSource.getRechargeData()
        if (response is Result.Success) {
            // 支付方式去重
            val payMethod = response.data.payMethod
            if (payMethod != null) {
                try {
                    // For each i, later entries with the same payMethodType are checked: an equal
                    // appPayMethod removes the later one, a later 5 is removed, and if entry i is
                    // 5 it is removed instead. For example, [A with 5, A with 1] becomes [A with
                    // 1], while two non-5 entries of one type with different appPayMethod both
                    // stay.
                    var i = 0
                    while (i < payMethod.size) {
                        val way = payMethod[i]
                        // 删除了 i 位置的元素时不前进
                        var moveNext = true
                        // Scanning from the end downward keeps indices below j valid after a
                        // removal.
                        loop@ for (j in payMethod.size - 1 downTo i + 1) {
                            if (payMethod[j].payMethodType == way.payMethodType) {
                                // appPayMethod 相同时删除后面的
                                if (payMethod[j].appPayMethod == way.appPayMethod) {
                                    payMethod.removeAt(j)
                                }
                                // appPayMethod 为 5 的优先删除
                                else if (payMethod[j].appPayMethod == 5) {
                                    payMethod.removeAt(j)
                                } else if (way.appPayMethod == 5) {
                                    payMethod.removeAt(i)
                                    // The element now at i has not been checked, so i is not
                                    // advanced and the scan stops.
                                    moveNext = false
                                    break@loop
                                }
                            }
                        }
                        if (moveNext) {
                            i++
                        }
                    }
                } catch (e: Exception) {
                    // The error is only printed, and the response is returned with the list as far
                    // as it got deduplicated.
                    e.printStackTrace()
                }
            }
        }
        // The same response object comes back, with its payMethod list changed in place.
        return response
    }

    /**
     * 从服务器获取 User
     */
    suspend fun fetchAndSaveUser(): User? {
        val user = dataApiDataSource.getUser()
        if (user is Result.Success) {
            val data = user.data
            // 保存用户信息
            UserSession.saveUser(user.data)
            return data
        }
        // Any non-Success result is dropped and reported only as null.
        return null
    }

    /**
     * 清除本地 User
     */
    fun clearLocalUser() {
        userLocalDataSource.clearUser()
    }

    /**
     * 提交 [key]-[value] 的数据
     */
    suspend fun postKeyValue(key: String, value: String) = dataApiDataSource.postKeyValue(key, value)

    /**
     * 上传文件
     */
    suspend fun uploadFiles(params: List<File>) = dataApiDataSource.uploadFiles(params)

}
