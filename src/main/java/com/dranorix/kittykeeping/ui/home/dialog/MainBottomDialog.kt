package com.dranorix.kittykeeping.ui.home.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bus.BusEvent
import app.ui.binding.PopupMainBottomToolBinding
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import com.dranorix.kittykeeping.ui.dialog.BaseDialog
import com.dranorix.kittykeeping.ui.fragment.MainBottomFoodFragment
import com.dranorix.kittykeeping.ui.fragment.MainBottomPropFragment
import com.dranorix.kittykeeping.ui.fragment.MainBottomWardrobeFragment
import com.google.android.material.tabs.TabLayoutMediator
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The home's bottom tool panel for one cat (popup_main_bottom_tool): its foods on the first tab,
 * the props of the scene in use on the second, its skins on the third. It closes when a panel
 * posts "close_dialog" (on the way to the shop) or a prop is taken out to place ("add_prop").
 */
class MainBottomDialog : BaseDialog() {

    private var cat: CatProp? = null

    private var theme: UserTheme? = null

    private lateinit var binding: PopupMainBottomToolBinding

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PopupMainBottomToolBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun bindView(v: View?) {
        val cat = cat ?: return dismissAllowingStateLoss()
        val pages = listOf<Pair<String, () -> Fragment>>(
            "喂食" to { MainBottomFoodFragment().apply { arguments = Bundle().apply { putParcelable("ENTITY", cat) } } },
            "道具" to { MainBottomPropFragment().apply { arguments = Bundle().apply { putParcelable("ENTITY", theme) } } },
            "衣柜" to { MainBottomWardrobeFragment().apply { arguments = Bundle().apply { putParcelable("ENTITY", cat) } } }
        )
        binding.pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size

            override fun createFragment(position: Int) = pages[position].second()
        }
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position -> tab.text = pages[position].first }.attach()
    }

    override fun onStart() {
        super.onStart()
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
    }

    override fun onStop() {
        EventBus.getDefault().unregister(this)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBusEvent(event: BusEvent) {
        if (event.text == "close_dialog" || event.text == "add_prop") dismissAllowingStateLoss()
    }

    override fun getWidth() = ViewGroup.LayoutParams.MATCH_PARENT

    override fun getGravity() = Gravity.BOTTOM

    companion object {
        /** The panel of [cat] in the scene [theme] (the props tab stays empty without one). */
        fun newInstance(cat: CatProp, theme: UserTheme?): MainBottomDialog =
            MainBottomDialog().also {
                it.cat = cat
                it.theme = theme
            }
    }
}
