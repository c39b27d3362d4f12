/*
 * Lists the user's cats and shows two one-time guides on top of the list. Each onResume asks the
 * view model to reload, and the userCats observer refills the adapter. On an empty list it shows
 * an empty item that opens bill editing; otherwise it shows the title and, after 500 ms, the list
 * guide on the first row. Expanding a cat scrolls to it and, after 500 ms, starts a two-step theme
 * guide; picking a new theme saves it through the view model and posts an EventBus event.
 * UserSession flags make sure each guide is shown once.
 */
package com.dranorix.kittykeeping.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.UserSession
import app.ui.guide.bubble.GuideTextBubbleAlt
import app.ui.adapter.CatListAdapter
import app.ui.guide.highlight.GuideHighlightCircle
import app.util.DensityUtils
import com.bx.adsdk.EmptyViewHolder
import org.greenrobot.eventbus.EventBus
import app.ui.binding.FragmentCatListBinding
import app.ui.guide.builder.GuideBuilder
import app.ui.guide.highlight.GuideHighlightRect
import app.util.ScreenUtils
import com.evretec.library.recyclerview.decoration.LinearItemDecoration
import app.ui.guide.bubble.GuideTextBubble
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.EmptyRlvData
import com.dranorix.kittykeeping.data.model.cat.CatListEntity
import com.dranorix.kittykeeping.data.model.cat.MoveCatEntity
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.dranorix.kittykeeping.viewmodel.activity.CatAndIllustratedViewModel
import dagger.hilt.android.AndroidEntryPoint
import app.bus.BusEvent

@AndroidEntryPoint
class CatListFragment : Hilt_CatListFragment() {
  /**
   * Assigned in setView; the other methods read it, so they must not run before setView.
   */
  private lateinit var binding:FragmentCatListBinding
  val viewModel: CatAndIllustratedViewModel by viewModels()
  /**
   * One adapter for the fragment's whole life; the observer replaces its data, not the adapter.
   */
  private val adapter=CatListAdapter()

  /**
   * 展示猫咪主题引导
   * @param position 当前引导猫咪的列表位置
   * @param step 第几步(0-第一步 1-第二步)
   */
  private fun showThemeGuide(position: Int, step: Int = 0) {
    //猫咪主题引导是否已展示过
    if (UserSession.isExpandGuideShown()) {
      // The flag is set only on step 1, so the guide can run again until its second step has
      // started.
      return
    }
    // If the row isn't laid out or is off screen, nothing is shown and no flag is set, so the next
    // expand tries again.
    val catItemView = binding.rlvCat?.layoutManager?.findViewByPosition(position) ?: return
    val location = IntArray(2)
    // location[1] is the row's top on screen. Example: screen height 2000 px, top 1200, height 600
    // leaves 200 px below; at density 2, 156 dp is 312 px, so the alternate bubble is used.
    catItemView.getLocationOnScreen(location)
    //猫咪下方剩余空间是否足够显示引导文字
    val isCatBottomPart = ScreenUtils.getScreenHeight(requireContext()) - (location[1] + catItemView.height) > DensityUtils.dp2px(requireContext(), 156)

    // If the row has no theme list, the method does nothing.
    val viewThemes = catItemView.findViewById<RecyclerView>(R.id.rlv_cat_theme)
    if (viewThemes != null) {
      //是否有两个以上的主题
      val showedTwoMore = (viewThemes.layoutManager?.itemCount ?: 0) > 2
      //取两个主题列表中第一个（或第二个）样式引导
      val view = (if (step == 0)
          viewThemes.layoutManager?.findViewByPosition(0)
        else
          viewThemes.layoutManager?.findViewByPosition(1) ?: viewThemes.layoutManager?.findViewByPosition(0)) ?: return
      // Step 1 targets the second theme and falls back to the first when there is only one. The
      // tip text depends on whether there are more than two themes.
      val viewSample = view.findViewById<ImageView>(R.id.iv_theme) ?: return

      // If step 1 returns early before this line (for example because the row scrolled away), the
      // flag stays false and the guide starts over from step 0 next time.
      if (step == 1) {
        //标识展示完毕
        UserSession.setExpandGuideShown(true)
      }

      val tips: String = if (step == 0) {
        resources.getString(R.string.guide_cat_expand_first)
      } else {
        if (showedTwoMore) {
          resources.getString(R.string.guide_cat_expand_second_true)
        } else {
          resources.getString(R.string.guide_cat_expand_second_false)
        }
      }

      val builder = GuideBuilder().setTargetView(viewSample).setHighlight(GuideHighlightCircle()).setPadding(2).setAlpha(191)
        .setOnGuideListener(object : GuideBuilder.OnGuideListener {
          // Dismissing step 0 calls this method again with step 1 for the same position;
          // dismissing step 1 ends the chain.
          override fun onDismiss() {
            if (step == 0) {
              showThemeGuide(position, 1)
            }
          }

          override fun onShown() {}
        }).setOffset(DensityUtils.dp2px(requireContext(), 11)).addComponent(if (isCatBottomPart) GuideTextBubble(tips) else GuideTextBubbleAlt(tips))
      builder.build().show(activity)
    }
  }

  /**
   * 展示列表引导
   */
  private fun showListGuide() {
    //列表引导是否已展示过
    if (UserSession.isListGuideShown()) {
      return
    }
    val view = binding.rlvCat?.layoutManager?.findViewByPosition(0) ?: return
    // The flag is set before showing, but only after the first row was found.
    UserSession.setListGuideShown(true)
    val builder = GuideBuilder().setTargetView(view).setHighlight(GuideHighlightRect()).setPadding(2).setAlpha(191)
      .setOffset(DensityUtils.dp2px(requireContext(), 11))
      .addComponent(GuideTextBubble(resources.getString(R.string.guide_cat_list)))
    builder.build().show(activity)
  }

  override fun bindView(v: View)  {
    super.bindView(v);
    binding.rlvCat.layoutManager=LinearLayoutManager(context)
    binding.rlvCat.adapter=adapter
    // A zero-width divider with 20 dp left and right borders.
    binding.rlvCat.addItemDecoration(LinearItemDecoration(context).setDividerWidth(0).setLeftRightBorder(DensityUtils.dp2px(requireContext(), 20), DensityUtils.dp2px(requireContext(), 20)))

    adapter.registerCallback(object : CatListAdapter.CatItemCallback {
      override fun onCatExpanded(position: Int) {
        binding.rlvCat.scrollToPosition(position)
        // Scroll first, then wait 500 ms so the row is laid out at its new position before
        // findViewByPosition runs.
        binding.rlvCat.postDelayed({ showThemeGuide(position) }, 500)
      }

      override fun onCatThemeChanged(catId: Long, oldThemeId: Int, newThemeId: Int, userCatId: Long) {
        // The theme change is saved through the view model; the EventBus event passes the cat id
        // with the old and new theme to other subscribers.
        viewModel.changeCatTheme(userCatId,newThemeId)//修改猫咪主题

        EventBus.getDefault().post(BusEvent(19, "move_cat",
          MoveCatEntity(catId, oldThemeId, newThemeId)));
      }

    })
    viewModel.userCats.observe(viewLifecycleOwner, object : Observer<List<CatListEntity>>{
      override fun onChanged(value: List<CatListEntity>) {
        // The list is set before the empty check, so an empty list clears old rows too.
        adapter.setList(value)
        if (value.isEmpty()) { //mData中没数据 显示空页面
          binding.tvTitle.visibility = View.INVISIBLE //隐藏标题
          // The empty item is registered again each time an empty list arrives.
          adapter.setUseEmpty(true).setEmptyItem(EmptyViewHolder::class.java, EmptyRlvData(
               "抱歉这里还没有猫咪～\n多多记账，才会有猫咪光顾哦喵！\n",
               "去记账！"), object : View.OnClickListener {
            override fun onClick(view: View) {//去记账
              BillEditActivity.start(
                activity, source = "猫咪")
            }
          })
        } else {
          binding.tvTitle.visibility = View.VISIBLE
          //这里加载完毕再显示引导
          binding.rlvCat.postDelayed({ showListGuide() }, 500)
        }
      }

    })
  }

  override fun onResume() {
    super.onResume()
    // Reloads on every resume, so the observer above fires each time the fragment returns to the
    // foreground.
    viewModel.loadCatList()
  }

  override fun setView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    // Inflated without attaching; the fragment attaches the returned root itself.
    binding=FragmentCatListBinding.inflate(layoutInflater,container,false)
    return binding.getRoot()
  }
}
