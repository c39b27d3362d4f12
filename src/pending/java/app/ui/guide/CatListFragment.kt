/*
 * Shows the user's cats in an expandable list fed by the view model's cat list. It also adds an
 * optional header switch for the fortune cat and first-run guide overlays. bindView wires the
 * adapter, header and callbacks, then observes catList. Each emission either installs an empty
 * placeholder or schedules the list guide. onResume calls refresh, so the observer runs again on
 * every return, and both guides read flags in UserSession and set them only once a guide is
 * actually built.
 */
package app.ui.guide

import com.dranorix.kittykeeping.KittyFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dranorix.kittykeeping.data.model.EmptyRlvData
import com.dranorix.kittykeeping.data.model.cat.MoveCatEntity
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.dranorix.kittykeeping.ui.user.VipActivity
import com.dranorix.kittykeeping.viewmodel.activity.CatAndIllustratedViewModel
import com.umeng.analytics.MobclickAgent
import com.youqi.miaomiao.R
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.EventBus
import app.util.DensityUtils
import app.util.ScreenUtils
import app.util.UserSession
import app.sign.ui.recycler.BottomSpacingDecoration
import app.ui.adapter.CatListAdapter
import app.ui.adapter.model.CatListData
import app.ui.adapter.model.CatThemeType
import com.bx.adsdk.EmptyViewHolder
import app.ui.binding.FragmentCatListBinding
import app.ui.binding.ItemHeaderCatListBinding
import app.bus.BusEvent
import app.ui.guide.builder.GuideBuilder
import app.ui.guide.highlight.GuideHighlightCircle
import app.ui.guide.highlight.GuideHighlightRect
import app.ui.guide.bubble.GuideTextBubble
import app.ui.guide.bubble.GuideTextBubbleAlt

@AndroidEntryPoint
class CatListFragment : KittyFragment() {

    private val catAdapter = CatListAdapter()
    val viewModel: CatAndIllustratedViewModel by viewModels()
    private lateinit var binding: FragmentCatListBinding

    override fun setView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCatListBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun bindView(view: View) {
        super.bindView(view)

        binding.rlvCat.run {
            layoutManager = LinearLayoutManager(this@CatListFragment.context)
        }

        // Turns on expandable rows and registers CatThemeType as an item type before any data
        // arrives.
        catAdapter.setExpandable(true)
            .addItemType(CatThemeType::class.java)

        val itemHeaderCatListBinding =
            ItemHeaderCatListBinding.inflate(layoutInflater, binding.rlvCat, false)

        val swVip = itemHeaderCatListBinding.switchCat
        // The switch shows the negation of isFortuneCatEnabled, and the click handler keeps that
        // same inversion after each toggle.
        swVip.isChecked = !UserSession.isFortuneCatEnabled()
        // Only VIP users can toggle the flag; others are logged and sent to VipActivity while the
        // flag stays unchanged.
        itemHeaderCatListBinding.viewCat.setOnClickListener {
            if (UserSession.isVip()) {
                UserSession.setFortuneCatEnabled(!UserSession.isFortuneCatEnabled())
                swVip.isChecked = !UserSession.isFortuneCatEnabled()

                MobclickAgent.onEvent(
                    context,
                    "mm_fortunecat_stat",
                        if (UserSession.isFortuneCatEnabled()) "开启" else "关闭_VIP"
                )
            } else {
                MobclickAgent.onEvent(context, "mm_fortunecat_stat", "关闭_非VIP")
                VipActivity.start(context, "招财猫开关")
            }
        }
        // The header is added only when hasCatSection is true, which shifts every cat row down by
        // one; both guide methods account for that shift when looking up row views.
        if (UserSession.hasCatSection())
            catAdapter.addHeader(itemHeaderCatListBinding.root)

        binding.rlvCat.adapter = catAdapter

        binding.rlvCat.addItemDecoration(
            BottomSpacingDecoration(0, DensityUtils.dp2px(this, 20))
        )

        catAdapter.registerCallback(object : CatListAdapter.CatItemCallback {
            // Scrolls the expanded row into view, then waits 500 ms so the theme list inside it is
            // laid out before showExpandGuide searches for its views.
            override fun onCatExpanded(position: Int) {
                binding.rlvCat.scrollToPosition(position)
                binding.rlvCat.postDelayed({ showExpandGuide(position) }, 500)
            }

            override fun onCatThemeChanged(
                catId: Long,
                oldTheme: Int,
                newTheme: Int,
                userCatId: Long
            ) {
                // Saves the new theme through the view model, then posts a BusEvent with code 19
                // and tag "move_cat" carrying the cat id with the old and new theme.
                viewModel.changeTheme(userCatId, newTheme)
                EventBus.getDefault().post(
                    BusEvent(
                        19,
                        "move_cat",
                        MoveCatEntity(catId, oldTheme, newTheme)
                    )
                )
            }
        })

        viewModel.catList.observe(viewLifecycleOwner) {
            // A true result from updateData is handled as an empty list: the title is hidden, a
            // placeholder whose button opens BillEditActivity is installed, and the whole list is
            // redrawn.
            if (catAdapter.updateData(CatListData(it), true)) {
                binding.tvTitle.visibility = View.INVISIBLE
                //无数据
                catAdapter.setEmptyItem(
                    EmptyViewHolder::class.java,
                    EmptyRlvData(
                        description = "抱歉这里还没有猫咪～\n多多记账，才会有猫咪光顾哦喵！\n",
                        action = "去记账！"
                    ),
                    View.OnClickListener {
                        BillEditActivity.start(
                            activity,
                            source = "猫咪" //猫咪tab
                        )
                    }
                )
                catAdapter.notifyDataSetChanged()
            } else {
                // With data present, the list guide is posted with a 500 ms delay so the first cat
                // row is laid out when it is looked up.
                binding.tvTitle.visibility = View.VISIBLE
                //有数据

                //猫咪引导显示
                binding.rlvCat.postDelayed({ showListGuide() }, 500)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloads the cat list on every resume; the resulting emission re-enters the observer,
        // which is why the guides depend on their shown flags.
        viewModel.refresh()
    }

    private fun showListGuide() {
        if (UserSession.isListGuideShown())
            return

        // Position 1 skips the header when it exists, so the highlight lands on the first cat row;
        // if that row is not laid out yet, nothing is shown and the flag stays false, so a later
        // call tries again.
        binding.rlvCat.layoutManager?.findViewByPosition(if (UserSession.hasCatSection()) 1 else 0)?.let {
            UserSession.setListGuideShown(true)

            GuideBuilder()
                .setTargetView(it)
                .setHighlight(GuideHighlightRect())
                .setPadding(2)
                .setAlpha(0xBF)
                .setOffset(DensityUtils.dp2px(this, 11))
                .addComponent(
                    GuideTextBubble(
                        resources.getString(
                            R.string.guide_cat_list
                        )
                    )
                )
                .build()
                .show(activity)
        }
    }

    /**
     * Two-step guide: index 0 highlights the first theme icon, and its dismissal calls this method
     * again with index 1, which highlights the second icon or falls back to the first. The flag is
     * set only in step 1, so if that step finds no view, step 0 repeats on the next expansion.
     */
    private fun showExpandGuide(pos: Int, index: Int = 0) {
        if (UserSession.isExpandGuideShown())
            return

        //获取cat item并判断其下方可用高度
        //获取其主题列表，判断显示0或1
        val catPos = catAdapter.headerCount + pos
        (binding.rlvCat.layoutManager?.findViewByPosition(catPos))?.let { catView ->
            val location = IntArray(2)
            // Free space below the row picks the bubble style; e.g. a 2000 px screen with the row
            // ending at 1500 px leaves 500 px, above 156dp at density 3 (468 px), so
            // GuideTextBubble is used, otherwise GuideTextBubbleAlt.
            catView.getLocationOnScreen(location)
            val bottom = location[1] + catView.height
            val offsetBottom = ScreenUtils.getScreenHeight(context) - bottom
            val haveOffset = offsetBottom > DensityUtils.dp2px(this, 156)

            catView.findViewById<RecyclerView>(R.id.rlv_cat_theme)?.let { rlvTheme ->
                val showMore = rlvTheme.layoutManager?.run {
                    itemCount > 2
                } ?: false

                val targetView = if (index == 0)
                    rlvTheme.layoutManager?.findViewByPosition(0)
                else
                    rlvTheme.layoutManager?.findViewByPosition(1) ?: rlvTheme.layoutManager?.findViewByPosition(0)

                targetView?.findViewById<ImageView>(R.id.iv_theme)?.let {
                    if (index == 1)
                        UserSession.setExpandGuideShown(true)

                    val tip = if (index == 0)
                        resources.getString(R.string.guide_cat_expand_first)
                    else {
                        if (showMore)
                            resources.getString(R.string.guide_cat_expand_second_true)
                        else
                            resources.getString(R.string.guide_cat_expand_second_false)
                    }

                    GuideBuilder()
                        .setTargetView(it)
                        .setHighlight(GuideHighlightCircle())
                        .setPadding(2)
                        .setAlpha(0xBF)
                        .setOnGuideListener(object : GuideBuilder.OnGuideListener {
                            override fun onShown() {
                            }

                            override fun onDismiss() {
                                if (index == 0)
                                    showExpandGuide(pos, 1)
                            }
                        })
                        .setOffset(DensityUtils.dp2px(this, 11))
                        .addComponent(
                            if (haveOffset)
                                GuideTextBubble(tip)
                            else
                                GuideTextBubbleAlt(tip)
                        )
                        .build()
                        .show(activity)
                }
            }
        }
    }

}
