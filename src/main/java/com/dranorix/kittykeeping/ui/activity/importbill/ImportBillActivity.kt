/*
 * Takes a file Uri from the "ENTITY" extra, works out its display name and size, and opens an
 * input stream that the activity keeps until it is destroyed or replaced. The user picks a bill
 * source in a picker dialog. Start import checks the name, size, source and stream, then passes
 * the short source name, file name and stream to parseBillFile. The getParsedBills observer either
 * shows an error, shows an empty-result toast, or opens the detail screen and posts the data as a
 * sticky EventBus event; the activity finishes in every case. onNewIntent swaps in a new file and
 * keeps the chosen source.
 */
package com.dranorix.kittykeeping.ui.activity.importbill

import app.util.logEventWithUser
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModelLazy
import app.ui.binding.ActivityImportBillBinding
import app.shared.core.listener.OnBillSourceSelectListener
import app.shared.core.ui.dialog.billsource.BillSourcePickerDF
import app.shared.core.util.FileUtil
import app.util.ClickUtils
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.BillSourceEntity
import com.dranorix.kittykeeping.viewmodel.activity.ImportBillViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.InputStream

@AndroidEntryPoint
class ImportBillActivity : Hilt_ImportBillActivity() {

  private lateinit var binding: ActivityImportBillBinding
  /**
   * Built from the activity's own store and default factory; the first read of viewModel creates
   * it.
   */
  private val viewModelLazy = ViewModelLazy(
    ImportBillViewModel::class, { viewModelStore }, { defaultViewModelProviderFactory }
  )

  /**
   * Opened in loadFileInfo and handed to the view model without closing; it is closed in onDestroy
   * or when onNewIntent replaces it.
   */
  private var inputStream: InputStream? = null
  private var fileName: String? = null
  private var fileSize: Long = 0
  private var billSource: BillSourceEntity? = null

  val viewModel: ImportBillViewModel
    get() = viewModelLazy.value

  companion object {
    /**
     * Does nothing when context is null; the Uri goes under "ENTITY", the key that initViews and
     * onNewIntent read.
     */
    fun start(context: Context?, uri: Uri) {
      context?.let {
        val intent = Intent(context, ImportBillActivity::class.java)
        intent.putExtra("ENTITY", uri)
        context.startActivity(intent)
      }
    }
  }

  /**
   * Fills fileName, inputStream and fileSize; any failure is only printed, so fileName can stay
   * null and the stream can stay unset.
   */
  private fun loadFileInfo(uri: Uri) {
    try {
      val path = uri.path
      // Only content Uris whose path contains "/external/file/" are queried; all others go
      // straight to the path-based fallback.
      if (uri.scheme == "content" && path != null && path.contains("/external/file/")) {
        var cursor: Cursor? = null
        try {
          when {
            // From API 29 the display-name column is read directly; below it the DATA column holds
            // a full path and FileUtil extracts the name.
            Build.VERSION.SDK_INT >= 29 -> {
              cursor = contentResolver.query(uri, null, null, null, null)
              if (cursor?.moveToFirst() == true) {
                fileName =
                  cursor.getString(cursor.getColumnIndex(MediaStore.MediaColumns.DISPLAY_NAME))
              }
              cursor?.close()
            }
            Build.VERSION.SDK_INT < 29 -> {
              val filePathColumn = arrayOf(MediaStore.MediaColumns.DATA)
              cursor = contentResolver.query(uri, filePathColumn, null, null, null)
              if (cursor?.moveToFirst() == true) {
                val columnIndex: Int = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                if (columnIndex > -1) {
                  fileName = FileUtil.getFileName(cursor.getString(columnIndex).orEmpty())
                }
              }
              cursor?.close()
            }
          }
        } catch (e: Exception) {
          e.printStackTrace()
          // Resetting to null makes the path-based fallback below run.
          fileName = null
        }
      }
      if (null == fileName) {
        fileName = FileUtil.getFileName(path.orEmpty())
      }
      inputStream = contentResolver.openInputStream(uri)
      // Falls back to 0 when the stream could not be opened.
      fileSize = inputStream?.available()?.toLong() ?: 0L
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  private fun showSourcePicker() {
    // Passing the current billSource lets the picker show the earlier choice; onSelected stores
    // the new pick and shows its name and icon.
    BillSourcePickerDF.newInstance(object : OnBillSourceSelectListener {
      override fun onSelected(entity: BillSourceEntity) {
        billSource = entity
        this@ImportBillActivity.binding.tvFileSource.text = entity.sourceName
        this@ImportBillActivity.binding.ivSource.run {
          setImageResource(entity.sourceIcon)
          visibility = View.VISIBLE
        }
      }
    }, billSource).showAllowingStateLoss(supportFragmentManager)
  }

  override fun initViews() {
    super.initViews()
    // Without a Uri there is nothing to import, so the activity closes before any view setup.
    val obj = intent.getParcelableExtra("ENTITY") as Uri?
    if (obj == null) {
      finish()
      return
    }
    loadFileInfo(obj)
    binding.tvFileName.text = fileName
    binding.tvFileSize.text = FileUtil.formatFileSize(fileSize)
    binding.toolbarView.tvCenter.text = "导入账单"
    binding.toolbarView.ivBack.setOnClickListener(ClickUtils.clickListener {
      finish()
    })
    binding.layoutSource.setOnClickListener {
      this.logEventWithUser(
        "mm_billimport_upload_page",
        mutableMapOf("action" to "click", "target" to "来源选择")
      )
      showSourcePicker()
    }
    binding.btnStartImport.setOnClickListener {
      this.logEventWithUser(
        "mm_billimport_upload_page",
        mutableMapOf("action" to "click", "target" to "开始导入")
      )
      // Checks run in order and only the first failing one acts; 1572864 is 1.5 × 1024 × 1024
      // bytes, so a 2,000,000-byte file is rejected before the source is even checked.
      if (this.fileName == null) {
        ToastUtils.show(this, "文件未识别成功哦喵~")
      } else if (this.fileSize > 1572864) {
        // limit is 1.5 MB
        ToastUtils.show(this, "文件过大，建议1M内哦喵~")
      } else if (this.billSource == null) {
        ToastUtils.show(this, "请选择账单来源平台哦喵~")
      } else if (this.inputStream != null) {
        // The loading state stays until the parsed-bills observer fires.
        showLoading()
        // The null checks above cover fileName and inputStream, and billSource was set by the
        // picker, so the non-null asserts hold here.
        viewModel.parseBillFile(
          billSource!!.sourceNameShort,
          fileName!!,
          inputStream!!
        )
      } else {
        ToastUtils.show(this, "文件识别失败，请重新选择文件哦喵~")
        finish()
      }
    }
    // Every emission hides loading and then finishes the activity, whether parsing failed,
    // returned nothing or succeeded.
    viewModel.getParsedBills().observe(this) {
      hideLoading()
      if (it.code != 200) {
        ToastUtils.show(this, it.msg)
      } else {
        val data = it.data
        if (data == null || !data.isNotEmpty()) {
          ToastUtils.show(this, "没有解析出数据哦喵~")
        } else {
          // Posted as sticky, so a subscriber that registers after this post still receives the
          // data.
          ImportBillDetailActivity.start(this, billSource?.sourceName ?: "未知")
          org.greenrobot.eventbus.EventBus.getDefault().postSticky(data)
        }
      }
      finish()
    }
  }

  override fun initBinding() {
    binding = ActivityImportBillBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun onDestroy() {
    super.onDestroy()
    try {
      // Errors on close are only printed.
      inputStream?.close()
    } catch (e: Exception) {
      e.printStackTrace()
    }
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    // An intent without a Uri leaves the current file untouched.
    val uri = intent?.getParcelableExtra("ENTITY") as Uri?
    if (uri != null) {
      try {
        inputStream?.close()
      } catch (e: Exception) {
        e.printStackTrace()
      } finally {
        // These fields are cleared in finally, so old values are gone even if close throws.
        fileName = null
        inputStream = null
        fileSize = 0
      }
      // billSource is not reset, so the chosen platform carries over to the new file.
      loadFileInfo(uri)
      binding.tvFileName.text = fileName
      binding.tvFileSize.text = FileUtil.formatFileSize(fileSize)
    }
  }

  override fun onResume() {
    super.onResume()
    // Logs a page view each time the activity resumes, including after the picker dialog closes.
    this.logEventWithUser(
      "mm_billimport_upload_page",
      mutableMapOf("action" to "view", "target" to "页面")
    )
  }
}
