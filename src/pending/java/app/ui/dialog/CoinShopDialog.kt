package app.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import app.ui.adapter.loadImageUrl
import app.ui.binding.CoinShopDialogBinding
import com.dranorix.kittykeeping.data.model.CoinShopEntity

/**
 * 金币商城弹窗
 * */
class CoinShopDialog:BaseDialogFragment() {
    private lateinit var binding: CoinShopDialogBinding
    private lateinit var entity : CoinShopEntity
    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CoinShopDialogBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun bindView(v: View?) {
        // The entity is set only by create(), never saved to the arguments bundle, so a dialog
        // rebuilt by the system arrives without it and closes itself.
        if (!::entity.isInitialized){
            dismissAllowingStateLoss()
            return
        }
        val layoutParams: ViewGroup.LayoutParams = binding.ivContent.layoutParams
        if (entity.width != 0){
            // Scales the image height to the entity's aspect ratio at the current width: width
            // 600, entity 300x150 gives height 300. A zero width is skipped to avoid dividing by
            // zero.
            layoutParams.height = layoutParams.width*entity.height/entity.width
        }
        binding.ivContent.layoutParams = layoutParams
        binding.ivContent.loadImageUrl(entity.url)
    }

    override fun onTouch(event: MotionEvent): Boolean {
        return false
    }

    companion object Factory{
        fun create(entity: CoinShopEntity): CoinShopDialog{
            val dialog = CoinShopDialog()
            dialog.entity = entity
            return dialog
        }
    }
}
