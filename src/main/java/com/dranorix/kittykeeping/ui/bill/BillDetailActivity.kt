/*
 * Shows one bill's details, looked up by the local id passed in the launch intent, and lets the
 * user delete or edit it. The activity observes the view model's bill LiveData and then asks it to
 * load the bill, so every loaded or reloaded entity refills the labels, the remark and the image
 * grid. Tapping an image builds preview entries from the adapter's data and the grid's on-screen
 * views. A bus event with code 22 carrying a String id reloads a different bill into the same
 * screen.
 */
package com.dranorix.kittykeeping.ui.bill

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.bus.BusEvent
import app.ui.adapter.BillImageAdapter
import app.ui.binding.BillSearchDetailBinding
import app.ui.dialog.CommonDialog
import app.ui.dialog.DialogModel
import app.util.ClickUtils
import app.util.DateUtils
import app.util.MoneyUtils
import app.util.RemoteConfig
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.bill.BillDetailEntity
import com.dranorix.kittykeeping.data.model.bill.BillImg
import com.dranorix.kittykeeping.data.model.bill.BillImgViewInfo
import com.evretec.library.recyclerview.decoration.GridItemDecoration
import dagger.hilt.android.AndroidEntryPoint
import com.evretec.library.imagepreview.PreviewBuilder
import com.dranorix.kittykeeping.ui.fragment.ImagePreviewFragment
import lib.adapter.listener.ItemClickListener
import java.io.File
import java.util.Date

/**
 * 账单详情
 * <p>
 * 父类该BaseActivity
 */
@AndroidEntryPoint
class BillDetailActivity : Hilt_BillDetailActivity() {
    /**
     * Declared lateinit, so initBinding must assign it before initViews or any listener touches a
     * view.
     */
    private lateinit var binding: BillSearchDetailBinding
    val viewModel: BillViewModel by viewModels()
    /**
     * Read from the "ID" extra in initViews and replaced when a bus event supplies a new id.
     */
    private var billId: String? = null
    private var adapter = BillImageAdapter()

    /**
     * Writes the id under the "ID" key, the same key initViews reads back.
     */
    companion object Starter {
        fun start(context: Context, billLocalId: String) {
            val intent = Intent(context, BillDetailActivity::class.java)
            intent.putExtra("ID", billLocalId)
            context.startActivity(intent)
        }
    }

    override fun initViews() {
        super.initViews()
        binding.back.setOnClickListener(ClickUtils.clickListener { finish() })

        // Deletion only runs after the dialog's confirm button; it uses whatever entity the
        // LiveData currently holds, so nothing happens while it is still null, and the activity
        // closes once the view model reports completion.
        binding.tvDelete.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                CommonDialog.newInstance(DialogModel("提示", "确认删除吗?", "确认", null, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        viewModel.billDetailLiveData.value?.let { entity ->
                            viewModel.deleteBill(entity) { finish() }
                        }
                    }
                })).showAllowingStateLoss(supportFragmentManager)
            }
        })
        binding.tvModify.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Opens the editor for the same id this screen loaded.
                BillEditActivity.start(this@BillDetailActivity, billId!!)
            }

        })

        // Three-column grid with 13 dp spacing between thumbnails.
        binding.rlvImg.layoutManager = GridLayoutManager(this, 3)
        binding.rlvImg.addItemDecoration(GridItemDecoration(this).setGridSpacingDp(13f))
        binding.rlvImg.adapter = adapter
        adapter.setOnItemClickListener(object : ItemClickListener<BillImg> {
            // Child views are looked up by adapter position, so an entry's bounds stay empty when
            // its item is not laid out in the grid; the list is rebuilt on every tap to pick
            // up current positions.
            override fun onItemClick(view: View, item: BillImg, position: Int) {
                val images = collectImageInfos()
                if (images.isNotEmpty()) {
                    PreviewBuilder.from(this@BillDetailActivity)
                        .setData(images)
                        .setCurrentIndex(position)
                        .setUserFragment(ImagePreviewFragment::class.java)
                        .setType(PreviewBuilder.IndicatorType.Dot)
                        .start()
                }
            }
        })

        // Registered before loadBillDetail is called, so the first loaded value and any later
        // reloads are all rendered here.
        viewModel.billDetailLiveData.observe(this, object : Observer<BillDetailEntity?> {
            override fun onChanged(t: BillDetailEntity?) {
                if (t != null) {
                    binding.tvBillBook.text = t.billBookName
                    binding.ivCate.setImageResource(t.getIcon0Resource())
                    binding.tvCate.text = t.cateTitle
                    binding.tvAccount.text = t.billRemark
                    // Only a strictly positive amount counts as income; zero or a negative amount
                    // is shown as an expense, e.g. 0 shows 支出.
                    if (t.money > 0) {
                        binding.tvType.text = "收入"
                    } else {
                        binding.tvType.text = "支出"
                    }
                    binding.tvMoney.text = MoneyUtils.formatRoundedAmountWithSymbol(t.money, t.currencySymbol)
                    binding.tvTime.text = DateUtils.format(t.day)

                    // Posted so it runs after layout, when tvRemark has a measured width to
                    // compare the text against.
                    binding.tvRemark.post(object : Runnable {
                        override fun run() {
                            // Replaces a null or empty description with 无 on the entity itself, so
                            // later reads of desc see the placeholder.
                            t.desc = if (t.desc.isNullOrEmpty()) {
                                "无"
                            } else {
                                t.desc
                            }
                            val paint = binding.tvRemark.paint
                            paint.textSize = binding.tvRemark.textSize
                            val desWidth = paint.measureText(t.desc)
                            // If the text is wider than the single-line view, for example 300 px
                            // of text against a 200 px view, it moves to tvRemarkLong and the
                            // divider line is hidden; otherwise the short view and divider are
                            // shown.
                            if (desWidth > binding.tvRemark.measuredWidth){
                                binding.tvRemark.visibility = View.INVISIBLE
                                binding.tvRemarkLong.visibility = View.VISIBLE
                                binding.lineRemark.visibility = View.GONE
                                binding.tvRemarkLong.text = t.desc
                            }else{
                                binding.tvRemark.text = t.desc
                                binding.tvRemark.visibility = View.VISIBLE
                                binding.tvRemarkLong.visibility = View.GONE
                                binding.lineRemark.visibility = View.VISIBLE
                            }
                        }

                    })
                    if (t.images.isNullOrEmpty()) {
                        binding.rlvImg.visibility = View.GONE
                        // The banner hint is only set up when the bill has no images to show.
                        setupHint()

                    } else {
                        binding.rlvImg.visibility = View.VISIBLE
                    }
                    // Runs for empty lists too, so the adapter drops images left over from an
                    // earlier bill.
                    adapter.setList(t.images)
                }
            }

        })

        billId = intent.getStringExtra("ID")
        if (billId.isNullOrEmpty()) {
            finish()
            return
        }
        viewModel.loadBillDetail(billId)
    }

    /**
     * Returns one preview entry per image that has either an existing local file or a non-empty
     * URL, in adapter order.
     */
    private fun collectImageInfos(): List<BillImgViewInfo> {
        val images = mutableListOf<BillImgViewInfo>()
        for (i in 0 until adapter.itemCount) {
            // Looks up the laid-out view for this adapter position; a missing or non-ImageView
            // child leaves the rect empty.
            val v = binding.rlvImg.layoutManager?.findViewByPosition(i)
            val rect = Rect()
            if (v is ImageView) {
                v.getGlobalVisibleRect(rect)
            }
            val info = BillImgViewInfo()
            info.bounds = rect
            val item = adapter.data[i]
            // local 文件存在则预览本地
            try {
                val local = item.local
                if (!local.isNullOrEmpty() && File(local).exists()) {
                    // The local file is shown, while the remote URL is still kept as the download
                    // address.
                    info.path = local
                    info.downloadUrl = item.url
                    images.add(info)
                    continue
                }
            } catch (e: Exception) {
                // A failure while checking the local file falls through to the remote-URL branch
                // below.
                e.printStackTrace()
            }
            // local 为空或文件不存在，用远端 URL
            val url = item.url
            if (!url.isNullOrEmpty()) {
                info.path = url
                info.downloadUrl = url
                images.add(info)
            }
        }
        return images
    }

    private fun setupHint() {
        // Skips the banner only when the remote flag is off and the user is a VIP; every other
        // combination shows it.
        if (!RemoteConfig.isBillDetailPvAdVipShow() && UserSession.isVip())return
        binding.bannerLayout.setHint(RemoteConfig.getBillDetailHints())
        // The banner loads only once the view model signals it is ready.
        viewModel.onReady {
            binding.bannerLayout.loadBanner("ZDXQ","DB",15)
        }
    }

    override fun onBusEvent(event: BusEvent) {
        super.onBusEvent(event)
        // Only code 22 with a String payload is handled; the payload becomes the new billId and
        // the bill is reloaded into the observer above.
        if (event.code == 22) {
            val data = event.data
            if (data is String) {
                billId = data
                viewModel.loadBillDetail(billId)
            }
        }
    }

    override fun initBinding() {
        // Inflates the layout and sets it as content; must happen before initViews reads binding.
        binding = BillSearchDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
