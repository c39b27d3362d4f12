/*
 * Shows a full-screen, bottom-anchored dialog for choosing a shopping list, backed by
 * ShoppingListViewModel. The isWant flag given to newInstance decides what is shown. When it is
 * true, only unpurchased lists are shown, replaced on each emission. When it is false, purchased
 * and unpurchased lists build up in one adapter, which onResume clears before loadLists runs.
 * Tapping a list other than the one whose clientId was passed in reports it to the callback and
 * closes the dialog. The add button opens CreateShoppingListActivity, and the next onResume
 * reloads the lists.
 */
package app.shopping.editgoods

import app.ui.dialog.BaseDialogFragment
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.listener.ShoppingListCallback
import app.ui.adapter.ShoppingListAdapter
import app.ui.binding.DialogChooseShoppingListBinding
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListEntity
import com.dranorix.kittykeeping.ui.activity.shopping.CreateShoppingListActivity
import com.dranorix.kittykeeping.viewmodel.activity.ShoppingListViewModel
import dagger.hilt.android.AndroidEntryPoint
import lib.adapter.listener.ItemClickListener

@AndroidEntryPoint
class ShoppingListDialog : Hilt_ShoppingListDialog() {
    private val viewModel: ShoppingListViewModel by viewModels()
    /**
     * The currently selected list: the adapter gets it for marking, and a tap on the entity with
     * the same clientId is ignored, e.g. clientId 5 tapped while 5 is selected does nothing.
     */
    private var clientId = 0L
    private var isWant = true

    private lateinit var binding: DialogChooseShoppingListBinding
    private var listListener: ShoppingListCallback? = null
    private val adapter = ShoppingListAdapter()
    override fun getGravity() = Gravity.BOTTOM

    override fun getWidth(): Int {

        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun getHeight(): Int {

        return  WindowManager.LayoutParams.MATCH_PARENT
    }

    companion object {

        /**
         * 构造dialog
         *
         * @param onListClickListener 商品表回调
         */
        fun newInstance(isWant:Boolean=true,clientId:Long = 0L,onListClickListener: ShoppingListCallback): ShoppingListDialog {
            return ShoppingListDialog().apply {
                this.listListener = onListClickListener
                this.isWant = isWant
                this.clientId = clientId
            }
        }
    }

    override fun bindView(view: View?) {
        binding.rlvShoppingList.layoutManager = LinearLayoutManager(context)
        binding.rlvShoppingList.adapter=adapter
        adapter.setSelectedClientId(clientId)
        adapter.setOnItemClickListener(object : ItemClickListener<ShoppingListEntity> {

            override fun onItemClick(view: View, t: ShoppingListEntity, pos: Int) {
                if(t.clientId == clientId){
                    return
                }
                listListener?.onListClick(t)
                dismissAllowingStateLoss()
            }
        })
        binding.tvAdd.setOnClickListener {
            CreateShoppingListActivity.start(context)
        }
        // Both observers use the fragment itself as lifecycle owner, so they are registered once
        // per bindView and fire again after each loadLists.
        viewModel.unpurchasedList().observe(this){
            // In want mode each unpurchased-list emission replaces the data; otherwise it is appended
            // after the purchased lists.
            if(isWant){
                adapter.setList(it)
            }else{
                // Appending relies on onResume clearing the adapter before each reload.
                adapter.addData(it)
            }
            adapter.notifyDataSetChanged()

        }
        viewModel.purchasedList().observe(this){
            // The purchased lists only feed the adapter when isWant is false, but the refresh runs either
            // way.
            if(!isWant){
                adapter.addData(it)
            }
            adapter.notifyDataSetChanged()
        }
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogChooseShoppingListBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Touch handling is decided by the base class's isTouchView against rlContainer.
     */
    override fun onTouch(event: MotionEvent): Boolean {
        return isTouchView(binding.rlContainer,event)
    }

    override fun onResume() {
        super.onResume()
        if(!isWant){
            // In want mode no clearing is needed because the unpurchased observer replaces the
            // list with setList.
            adapter.setList(emptyList<ShoppingListEntity>())
        }
        // Loading happens only here, after the clear. Without that clear, addData would duplicate
        // every list on each resume, for example after returning from CreateShoppingListActivity.
        viewModel.loadLists()
    }
}
