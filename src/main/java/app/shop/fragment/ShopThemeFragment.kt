/*
 * Shows the user's owned themes. Tapping a row's price area switches to that theme, and tapping
 * its image opens a preview. bindView wires the adapter, a blank footer and two observers, while
 * onResume starts the load, so every resume reloads the list. A switch result always dismisses the
 * loading dialog; code 200 closes the host activity, and any other code shows a toast.
 */
package app.shop.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.adapter.ThemeAdapter
import app.util.DensityUtils
import app.util.ToastUtils
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import com.dranorix.kittykeeping.ui.theme.Theme
import com.dranorix.kittykeeping.ui.theme.ThemeActivity
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.viewmodel.activity.ThemeViewModel
import com.umeng.analytics.MobclickAgent
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.FragmentShopThemeBinding
import recycler.adapter.listener.ItemBindListener
import app.widget.recycler.base.holder.ItemViewHolder
import app.sign.ui.recycler.BottomSpacingDecoration

@AndroidEntryPoint
class ShopThemeFragment : Hilt_ShopThemeFragment() {
    private lateinit var binding: FragmentShopThemeBinding
    /**
     * Set in each bindView so the display event fires only on the first onResume after it.
     */
    private var pendingResumeEvent = false

    val viewModel by viewModels<ThemeViewModel>()

    private val themeAdapter: ThemeAdapter = ThemeAdapter()

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShopThemeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(v: View) {
        super.bindView(v)

        pendingResumeEvent = true

        binding.themesList.layoutManager = LinearLayoutManager(activity)
        binding.themesList.addItemDecoration(BottomSpacingDecoration(DensityUtils.dp2px(requireContext(),6)))

        themeAdapter.setOnItemBindListener(object : ItemBindListener<UserTheme> {
            override fun onBind(holder: ItemViewHolder, data: UserTheme?, position: Int) {
                val item = data ?: return
                holder.setOnClickListener(R.id.rl_price) {
                    // 默认不可点击
                    if (item.isDefault) return@setOnClickListener
                    // VIP场景需开通VIP才能使用
                    if (item.isVip && !UserSession.isVip()) {
                        MobclickAgent.onEvent(activity, "mm_scene_use", "续费VIP")
                        VipActivity.start(activity, "场景")
                        return@setOnClickListener
                    }
                    // Only reached for non-default themes the user may use; the loading dialog
                    // stays up until the result observer runs.
                    MobclickAgent.onEvent(activity, "mm_scene_use", "使用点击")
                    showLoadingDialog()
                    viewModel.switchTheme(item.themeId)
                }.setOnClickListener(R.id.iv_theme) {
                    MobclickAgent.onEvent(activity, "mm_scene_use", "预览点击")
                    // Gold is fixed at 0 and a null themeName becomes an empty string; the preview
                    // is started without asking for a result.
                    val theme = Theme(
                            item.themeId,
                            item.themeName ?: "",
                            0,
                            item.img,
                            item.avatar,
                            position,
                            true,
                            item.isDefault,
                            item.isVip,
                            item.payType,
                    )
                    ThemeActivity.start(activity, theme)
                }
            }
        })

        // A blank view 54dp high, created once per bindView and used as the list footer.
        val footer = View(context)
        footer.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(requireContext(),54))

        binding.themesList.adapter = themeAdapter

        // subscribe themes
        viewModel.themes.observe(viewLifecycleOwner) {
            themeAdapter.setList(it)
            // The footerCount check keeps later emissions from adding the footer again.
            if (themeAdapter.footerCount <= 0) themeAdapter.addFooterView(footer)
        }

        // subscribe result
        viewModel.result.observe(viewLifecycleOwner, Observer {
            // Any answer takes the loading dialog down; null results are then ignored, and only
            // code 200 counts as a successful switch.
            dismissLoadingDialog()
            it ?: return@Observer
            if (it.code != 200) {
                activity?.let { t: FragmentActivity -> ToastUtils.show(t, "切换场景失败，请稍后再试！") }
                return@Observer
            }

            // A successful switch closes the host activity rather than updating this list.
            activity?.let { t: Activity -> t.finish() }
        })
    }

    /**
     * loadThemes runs on every resume, so coming back from the preview or VIP screen refreshes the
     * list.
     */
    override fun onResume() {
        super.onResume()

        if (pendingResumeEvent) {
            pendingResumeEvent = false
            MobclickAgent.onEvent(context, "mm_scene_use", "我的场景展示")
        }

        // load data
        viewModel.loadThemes()
    }
}
