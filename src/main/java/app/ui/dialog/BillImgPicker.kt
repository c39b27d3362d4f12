/*
 * Lets a user attach up to three images to a bill inside a dialog. The images sit in a
 * three-column grid, where a trailing empty BillImg acts as the add button while fewer than three
 * images exist. Tapping that entry starts PermissionActivity for a result under cameraRequestCode,
 * and onActivityResult then opens the gallery. The gallery's compressed picks go through
 * insertImages into the adapter, and deleting and previewing work on that same adapter list. The
 * listener receives adapter.getValidImages() when the dialog detaches.
 */
package app.ui.dialog

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import app.ui.adapter.BillImageAdapter
import app.ui.binding.BillRemarkEditBinding
import app.util.ToastUtils
import app.util.UserSession
import app.util.image.PictureImageEngine
import app.widget.recycler.base.holder.ItemViewHolder
import com.dranorix.kittykeeping.data.model.bill.BillImg
import com.dranorix.kittykeeping.data.model.bill.BillImgViewInfo
import com.dranorix.kittykeeping.ui.fragment.ImagePreviewFragment
import com.dranorix.kittykeeping.ui.activity.PermissionActivity
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.util.TextTool
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.umeng.analytics.MobclickAgent
import com.evretec.library.imagepreview.PreviewBuilder
import com.youqi.miaomiao.R
import recycler.adapter.listener.ItemBindListener
import java.io.File

class BillImgPicker(viewGroup: ViewGroup) : BaseDialog(viewGroup) {

    private lateinit var binding: BillRemarkEditBinding


    /**
     * Holds the real images plus, when present, the empty placeholder at the end; every size used
     * below counts that placeholder.
     */
    private val adapter = BillImageAdapter()
    private var images: List<BillImg>? = null
    private var listener: BillImagesCallback? = null

    /**
     * Shared by requestCameraPermission and onActivityResult, so the permission answer can be told
     * apart from other activity results.
     */
    private val cameraRequestCode = 7

    fun setListener(listener: BillImagesCallback?): BillImgPicker {
        this.listener = listener
        return this
    }

    override fun createView(inflater: LayoutInflater, viewGroup: ViewGroup): View {
        binding = BillRemarkEditBinding.inflate(inflater, viewGroup, false)
        return binding.root
    }

    override fun bindViewHolder(viewHolder: BaseDialog.ViewHolder) {
        // Non-VIP users see the three-bill limit hint and the link to VIP benefits, and an
        // analytics event records that they were shown.
        if (!UserSession.isVip()) {
            TextTool.getBuilder("• ").setForegroundColor(Color.BLACK)
                .append("非VIP至多可为三笔账单添加图片").into(binding.hint)
            binding.hint.visibility = View.VISIBLE
            binding.vipText.visibility = View.VISIBLE
            MobclickAgent.onEvent(context, "mm_photobill_stat", "了解VIP权益展示")

        }
        binding.confirmIcon.setOnClickListener {
            dismiss()
        }
        binding.vipText.setOnClickListener {
            MobclickAgent.onEvent(context, "mm_photobill_stat", "了解VIP权益点击")
            VipActivity.start(context, "备注")
        }
        binding.imageList.layoutManager = GridLayoutManager(context, 3)

        adapter.setList(images)
        // With two images an empty BillImg is appended, and at 3 none is. The empty entry has
        // neither local nor url.
        if (adapter.data.size < 3) {
            adapter.addData(listOf(BillImg())) //尾部增加空Item,用作按钮
        }
        adapter.setOnItemBindListener(object : ItemBindListener<BillImg> {
            override fun onBind(holder: ItemViewHolder, data: BillImg?, position: Int) {
                data ?: return
                // An entry with a local path or url is a real image and gets delete and preview
                // handlers; the empty placeholder gets the add handler instead.
                if (!TextUtils.isEmpty(data.local) || !TextUtils.isEmpty(data.url)) {
                    holder.setOnClickListener(R.id.iv_del) {
                        adapter.data.removeAt(position)
                        adapter.notifyItemRemoved(position)
                        val start = adapter.data.size
                        // position was captured at bind time, so the rows after the removed one
                        // are rebound to keep their captured positions current.
                        adapter.notifyItemRangeChanged(position, start - position)
                        // A real image in last place means the list was full with no placeholder,
                        // so one is appended. Example: deleting one of three images leaves two
                        // real images, and the add entry is appended after them.
                        val last = adapter.getItemOrNull(start - 1)
                        if (!TextUtils.isEmpty(last?.local) || !TextUtils.isEmpty(last?.url)) {
                            adapter.addData(listOf(BillImg()))
                        }
                    }.setOnClickListener(R.id.iv_img) {
                        val images: List<BillImgViewInfo> = getImageInfos()
                        if (images.isNotEmpty()) {
                            PreviewBuilder.from(context as Activity).setData(images).setCurrentIndex(position)
                                .setUserFragment(ImagePreviewFragment::class.java).setType(PreviewBuilder.IndicatorType.Dot).start()
                        }
                    }
                } else
                    holder.setOnClickListener(R.id.iv_img) {
                        MobclickAgent.onEvent(context, "mm_photobill_stat", "添加点击")
                        requestCameraPermission()
                    }
            }
        })
        binding.imageList.adapter = adapter
    }


    /**
     * Does nothing when the context is not an Activity. On success the answer arrives in
     * onActivityResult, which opens the gallery.
     */
    fun requestCameraPermission(){
        (context as? Activity)?.apply {
            val permissions = arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
            startActivityForResult(PermissionActivity.createIntent(this, permissions), cameraRequestCode)

        }
    }

    private fun openGallery2() {
        MobclickAgent.onEvent(context, "mm_photobill_stat", "启动相册")

        // With two entries, maxSelectNum is 2. At 1 it is 3.
        val maxSize = 4 - adapter.data.size
        PictureSelector.create(context as Activity)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(PictureImageEngine.getInstance())
            .isWeChatStyle(true)
            .selectionMode(2)
            .isCamera(true)
            .maxSelectNum(maxSize)
            .isPreviewEggs(true).isPreviewImage(true).isEnableCrop(false).isCompress(true)
            .isGif(false).forResult(object: OnResultCallbackListener<LocalMedia>{
                override fun onResult(result: List<LocalMedia>?) {
                    val selectImages = ArrayList<BillImg>()
                    result?.forEach {
                        // Only the compressed path is kept, and picks without one are dropped, so
                        // fewer images than were selected may be inserted.
                        val path = it.getCompressPath()
                        if (!TextUtils.isEmpty(path)) {
                            selectImages.add(BillImg(path))
                        }
                    }
                    insertImages(selectImages)
                }

                override fun onCancel() {
                }

            })

    }

    /**
     * Places new images before the placeholder, or over it when they fill the grid. Example: size
     * 2 (one image plus placeholder) with two new images gives 4, so the placeholder at index 1 is
     * removed, the images are appended, index 1 is reported changed and one item is inserted at 2.
     * With size 1 and one new image, 2 is under 4, so the image goes in at index 0, ahead of the
     * placeholder.
     */
    private fun insertImages(images: List<BillImg>) {
        val size = adapter.data.size
        val insert = images.size
        if (insert + size >= 4) {
            adapter.data.removeAt(size - 1)
            adapter.data.addAll(images)
            adapter.notifyItemChanged(size - 1)
            // With size 3, the single new image took the placeholder's slot, so the change notice
            // alone covers it.
            if (size < 3) {
                adapter.notifyItemRangeInserted(size, insert - 1)
            }
        } else
            {
            adapter.data.addAll(size - 1, images)
            adapter.notifyItemRangeInserted(size - 1, insert)
        }
    }

    /**
     * Builds the preview list in adapter order and skips entries with neither a usable local file
     * nor a url, such as the placeholder.
     */
    fun getImageInfos():List<BillImgViewInfo>{
        val infos=ArrayList<BillImgViewInfo>()
        adapter.itemCount.apply {
            for (position in 0 until this){
                val data=BillImgViewInfo()
                val img = adapter.data[position]
                var isSet=false
                // A local path is used only if the file still exists; if the check throws, the
                // error is printed and the url is tried instead.
                try {
                    if (img.local?.isNotEmpty()==true &&
                        File(img.local!!).exists()){
                        data.path=img.local!!
                        data.downloadUrl=img.url
                        infos.add(data)
                        isSet=true
                    }
                }catch (e:Exception){
                    e.printStackTrace()
                }
                if (!isSet&&img.url?.isNotEmpty()==true){
                    data.path=img.url!!
                    data.downloadUrl=img.url
                    infos.add(data)
                }
            }
        }
        return infos.toList()
    }

    /**
     * The confirm icon only dismisses, so detaching is where the picked images are handed to the
     * listener.
     */
    override fun onDetach() {
        super.onDetach()
        listener?.onImagesPicked(adapter.getValidImages())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data:Intent?){
        // A cancelled permission request shows a toast only while the dialog is visible; other
        // result or request codes are ignored.
        if (resultCode == Activity.RESULT_CANCELED && requestCode==cameraRequestCode){
            if (!isDialogVisible()){
                return
            }
            context?.apply {
                ToastUtils.show(this,"拒绝权限，选择图片失败")
            }
        } else if (resultCode == Activity.RESULT_OK && requestCode==cameraRequestCode){
            openGallery2()
        }
    }
    companion object Factory {
        /**
         * images is only stored here; bindViewHolder loads it into the adapter later, so it must
         * be set before the view is bound.
         */
        fun create(viewGroup: ViewGroup, images: List<BillImg>?): BillImgPicker {
            val picker = BillImgPicker(viewGroup)
            picker.images = images
            return picker
        }
    }
}
