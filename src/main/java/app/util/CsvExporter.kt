/*
 * Exports bill rows to a CSV file, shares files through a system chooser, and prepares WebView
 * storage for the current process. exportCsv writes a header row and one line per CsvBillEntity
 * under external storage and returns the File; that File can then go to shareFile, which attaches
 * it to a send intent. fixWebViewDataDirectory first resolves the running process name through
 * getCurrentProcessName and gives non-main processes their own WebView data directory suffix. It
 * then passes that suffix to clearWebViewLock, which inspects the lock file in the matching
 * directory. The only shared state is the fixed header list.
 */
package app.util

import android.annotation.TargetApi
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Process
import android.text.TextUtils
import android.webkit.WebView

import androidx.core.content.FileProvider

import com.dranorix.kittykeeping.data.model.CsvBillEntity

import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStreamWriter
import java.io.RandomAccessFile

object CsvExporter {
    /**
     * Seven column titles written as the first CSV row, in this order.
     */
    private val headerTitles = listOf("分类", "时间", "金额", "账户", "账本", "货币", "备注")

    /**
     * 确保文件已创建
     */
    private fun ensureFileCreated(file: File, deleteResult: Boolean) {
        try {
            // The file is recreated only when the caller's delete succeeded and the file is now
            // absent; a failed delete leaves the existing file untouched.
            if (deleteResult && !file.exists()) {
                file.createNewFile()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Finds the process whose pid equals Process.myPid() and returns its name; returns null for a
     * null context, a null process list, no match or any exception.
     */
    private fun getCurrentProcessName(context: Context?): String? {
        if (context == null) return null

        try {
            val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val processes = manager.runningAppProcesses ?: return null
            for (processInfo in processes) {
                if (processInfo.pid == Process.myPid()) {
                    return processInfo.processName
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * Opens the lock file and tries a non-blocking lock. A non-null lock means no other holder, so
     * it is released at once. A null lock means it is held elsewhere, so the file is deleted and
     * recreated empty. Any exception, such as FileChannel.tryLock throwing because this JVM
     * already holds the lock, takes the same delete-and-recreate path.
     */
    @TargetApi(Build.VERSION_CODES.P)
    private fun clearWebViewLock(context: Context, suffix: String) {
        val dataDir = context.dataDir
        // The suffix is empty for the main process, so it looks in app_webview; for another
        // process it looks in app_webview_<name>.
        val lockFile = File("${dataDir.absolutePath}/app_webview${suffix}/webview_data.lock")
        if (lockFile.exists()) {
            try {
                RandomAccessFile(lockFile, "rw").use { randomAccessFile ->
                    val lock = randomAccessFile.channel.tryLock()

                    if (lock != null) {
                        lock.close()
                    } else {
                        ensureFileCreated(lockFile, lockFile.delete())
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                val deleteResult = if (lockFile.exists()) lockFile.delete() else false
                ensureFileCreated(lockFile, deleteResult)
            }
        }
    }

    fun fixWebViewDataDirectory(context: Context) {
        // Context.dataDir and WebView.setDataDirectorySuffix both need API 28, so older devices
        // skip all of this.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return

        try {
            // A lookup failure yields an empty name, which never equals the package name, so that
            // case also gets a suffix, namely the package name itself.
            val processName = getCurrentProcessName(context) ?: ""
            var suffix = ""

            // WebView.setDataDirectorySuffix must run before any WebView is created in this
            // process. For example, a process named "pkg:remote" uses the suffix "_pkg:remote",
            // while the main process "pkg" keeps the default directory.
            if (!TextUtils.equals(context.packageName, processName)) {
                val name = if (TextUtils.isEmpty(processName)) context.packageName else processName
                WebView.setDataDirectorySuffix(name)
                suffix = "_$name"
            }

            clearWebViewLock(context, suffix)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun shareFile(context: Context, file: File) {
        val target = Intent(Intent.ACTION_SEND)

        if (Build.VERSION.SDK_INT >= 24) {
            val fileUri = FileProvider.getUriForFile(
                context,
                context.packageName + ".fileprovider",
                file
            )

            target.putExtra(Intent.EXTRA_STREAM, fileUri)
            target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

        } else {
            val fileUri = Uri.fromFile(file)

            target.putExtra(Intent.EXTRA_STREAM, fileUri)
        }

        target.type = "application/vnd.ms-excel"
        // Assigning flags replaces everything set so far, including the grant flag added above,
        // which is why the grant is added again on the next line.
        target.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        target.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-Activity context.
        context.startActivity(Intent.createChooser(target, "分享文件"))
    }

    /**
     * 导出为 csv格式文件
     */
    fun exportCsv(dataList: MutableList<CsvBillEntity>, fileName: String): File? {
        // An empty list returns null before any directory or file is touched.
        if (dataList.isEmpty()) {
            return null
        }

        val rootPath = Environment.getExternalStorageDirectory().absolutePath + File.separator + "kitty_keep"
        val rootDir = File(rootPath)

        if (!rootDir.exists()) {
            // mkdir creates only the last path segment; if it fails, nothing is written and null
            // is returned.
            if (!rootDir.mkdir()) {
                return null
            }
        }

        // FileOutputStream truncates an existing file of the same name, so a repeated export
        // overwrites it.
        val file = File(rootDir, "$fileName.csv")

        try {
            FileOutputStream(file).use { outputStream ->
                // UTF-8 BOM
                outputStream.write(byteArrayOf(0xEF.toByte(), 0xBB.toByte(), 0xBF.toByte()))

                // The writer wraps the same stream after the BOM bytes, so the BOM precedes all
                // text.
                val writer = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))

                // The lambda returns each title unchanged, so this gives the same result as
                // joinToString(), with ", " between cells.
                writer.write(headerTitles.joinToString { it })
                writer.newLine()

                dataList.forEach {
                    // Each row's text comes from CsvBillEntity.joinToString(), so the column order
                    // follows that method rather than headerTitles.
                    writer.write(it.joinToString())
                    writer.newLine()
                }
                writer.flush()
                // The stream is closed on both success and failure. An IOException returns null and may leave a
                // partly written file behind.
                writer.close()
            }

        } catch (e: IOException) {
            e.printStackTrace()
            return null
        }

        return file
    }
}
