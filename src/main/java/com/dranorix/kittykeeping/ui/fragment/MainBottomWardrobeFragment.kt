/*
 * Shows one cat's wardrobe in a horizontal list and lets the user swap skins, keeping the worn
 * skin in two places: the adapter's selectedId, moved as soon as a skin is tapped, and the local
 * wornId, the last skin the view model confirmed. A tap on a held, unworn skin moves the selection
 * and asks the view model to change it. The result observer then either keeps the selection and
 * posts a bus event, or puts the selection back and shows a toast. Both outcomes reload the list,
 * and both observers end with the fragment's view.
 */
package com.dranorix.kittykeeping.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.bus.BusEvent
import app.ui.adapter.WardrobeAdapter
import app.ui.binding.RecyclerViewLayoutBinding
import app.ui.dialog.CatSkinDialog
import app.util.ToastUtils
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.viewmodel.dialog.CatSkinDropViewModel
import dagger.hilt.android.AndroidEntryPoint
import lib.adapter.listener.ItemClickListener
import org.greenrobot.eventbus.EventBus

/**
 * The home panel's wardrobe page for one cat ("ENTITY", a CatProp): its skins, the one worn
 * marked. A skin the user holds is put on (the home redraws the cat on "change_skin"); one not
 * held opens CatSkinDialog, which tells how to get it.
 */
@AndroidEntryPoint
class MainBottomWardrobeFragment : Hilt_MainBottomWardrobeFragment() {
    private lateinit var binding: RecyclerViewLayoutBinding
    val viewModel: CatSkinDropViewModel by viewModels()
    private val adapter = WardrobeAdapter()

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RecyclerViewLayoutBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)
        // Without a cat argument bindView stops here, so the list stays empty and no observers are
        // registered.
        val cat = arguments?.getParcelable<CatProp>("ENTITY") ?: return
        binding.recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        binding.recyclerView.adapter = adapter
        // wornId is captured by the result observer, so a failed change can restore the last
        // confirmed selection.
        var wornId = cat.wardrobeId
        adapter.selectedId = wornId
        adapter.setOnItemClickListener(ItemClickListener { _, item, _ ->
            val worn = item.id == adapter.selectedId || (item.level == 0 && adapter.selectedId == 0)
            // A skin counts as worn when its id is the selection, or when it has level 0 and the
            // selection is 0; a cat with wardrobeId 0 therefore treats its level-0 skin as worn.
            // Tapping a worn, owned skin matches neither branch and does nothing.
            when {
                !item.isOwned -> CatSkinDialog.newInstance(item).showAllowingStateLoss(childFragmentManager)
                !worn -> {
                    // The selection moves before the result arrives, so the list marks the new
                    // skin at once; the observer below undoes this on failure.
                    adapter.selectedId = item.id
                    viewModel.changeSkin(item)
                }
            }
        })
        viewModel.wardrobes().observe(viewLifecycleOwner) { adapter.setList(it) }
        viewModel.changeSkinResult().observe(viewLifecycleOwner) { changed ->
            changed ?: return@observe
            if (changed) {
                // wornId is updated first, so a later failure rolls back to this skin and not to
                // the one the cat started with.
                wornId = adapter.selectedId
                EventBus.getDefault().post(BusEvent(2, "change_skin"))
            } else {
                adapter.selectedId = wornId
                ToastUtils.show(requireContext(), "换装失败，请稍后重试喵~")
            }
            // The list is reloaded in both outcomes, so the owned and worn marks come from fresh
            // data.
            viewModel.loadWardrobes(cat.relationId.toInt())
        }
        viewModel.loadWardrobes(cat.relationId.toInt())
    }
}
