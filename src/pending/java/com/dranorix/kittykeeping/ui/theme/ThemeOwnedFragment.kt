/*
 * Lists the user's owned themes and lets them apply or preview one. bindView sets click handlers
 * on the adapter rows, then observes the view model's theme list and switch result. onResume asks
 * the view model to refresh, so the list reloads each time the fragment resumes. Applying a theme
 * shows a loading dialog that the switchResult observer dismisses: code 200 finishes the host
 * activity, and any other code shows a snackbar.
 */
package com.dranorix.kittykeeping.ui.theme

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.bx.adsdk.AppConfig
import app.widget.recycler.base.holder.ItemViewHolder
import app.util.DensityUtils
import app.ui.binding.FragmentShopThemeBinding
import recycler.adapter.listener.ItemBindListener
import com.bx.adsdk.SnackbarUtils
import app.sign.ui.recycler.BottomSpacingDecoration
import app.ui.adapter.ThemeAdapter
import com.bx.adsdk.UserThemeList
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.viewmodel.activity.ThemeViewModel
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ThemeOwnedFragment : BasicFragment() {

    private lateinit var binding: FragmentShopThemeBinding

    val viewModel by viewModels<ThemeViewModel>()

    /**
     * Set in bindView and cleared by the next onResume, so the display event is logged once per
     * view creation, not on every resume.
     */
    private var resumeEventPending = false

    private val themeAdapter = ThemeAdapter()

    override fun bindView(v: View) {
        super.bindView(v)
        resumeEventPending = true
        binding.themesList.layoutManager = LinearLayoutManager(activity)
        binding.themesList.addItemDecoration(BottomSpacingDecoration(DensityUtils.dp2px(requireContext(), 6)))
        themeAdapter.register(object : ItemBindListener<UserTheme> {
            override fun onBind(holder: ItemViewHolder, item: UserTheme, position: Int) {
                holder.setOnClick(R.id.rl_price) {
                    item.run {
                        // The price area branches three ways: default themes do nothing, VIP
                        // themes open the VIP page for non-VIP users, and every other case starts
                        // a switch.
                        if (isDefault) {
                            // 默认主题
                        } else if (isVip && !AppConfig.isVipUser()) {
                            MobclickAgent.onEvent(activity, "mm_scene_use", "续费VIP")
                            VipActivity.start(activity, "场景")
                        } else {
                            MobclickAgent.onEvent(activity, "mm_scene_use", "使用点击")
                            showLoadingDialog()
                            // The loading dialog stays up until switchResult emits.
                            viewModel.switchTheme(themeId)
                        }
                    }
                }.setOnClick(R.id.iv_theme) {
                    MobclickAgent.onEvent(activity, "mm_scene_use", "预览点击")
                    item.run {
                        // Preview passes the row position, a fixed 0 and true into Theme, and a
                        // null name becomes an empty string.
                        ThemeActivity.start(
                            activity,
                            Theme(
                                themeId, themeName ?: "", 0, img,
                                avatar, position, true, isDefault, isVip, payType
                            )
                        )
                    }
                }
            }
        })

        // This full-width, 54dp view is set as the empty view only when the submitted list has no
        // items.
        val footer = View(context)
        val lp = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            DensityUtils.dp2px(requireContext(), 54)
        )
        footer.layoutParams = lp
        binding.themesList.adapter = themeAdapter

        viewModel.userThemes.observe(viewLifecycleOwner, { list ->
            themeAdapter.submit(UserThemeList(list))
            if (themeAdapter.getDataCount() <= 0) {
                themeAdapter.setEmptyView(footer)
            }
        })

        viewModel.switchResult.observe(viewLifecycleOwner, { data ->
            dismissLoadingDialog()
            // A null result only dismisses the dialog and shows no message.
            data?.run {
                if (code != 200) {
                    SnackbarUtils.showSnackbar(binding.root, "切换场景失败，请稍后再试！", -1)
                } else {
                    activity?.finish()
                }
            }
        })
    }


    override fun onResume() {
        super.onResume()
        if (resumeEventPending) {
            resumeEventPending = false
            MobclickAgent.onEvent(context, "mm_scene_use", "我的场景展示")
        }

        // 刷新已拥有的场景信息
        viewModel.refresh()
    }


    override fun setView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // bindView reads binding, so this must run first, because reading a lateinit property
        // before it is assigned throws.
        binding = FragmentShopThemeBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

}
