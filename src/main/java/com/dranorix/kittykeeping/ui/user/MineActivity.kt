/*
 * Shows the user's profile screen: name, avatar, days since sign-up, bill count, a VIP card with
 * an optional discount countdown, a function list and a banner ad. Three LiveData streams from
 * MineViewModel drive the view: the user-center model goes through show and then renderVipStatus,
 * the bill stats update the count text, and the function list fills the adapter. initViews wires
 * clicks, observers and the banner, and renders the session user at once. onResume asks the view
 * model to reload the user center and stats. daysCount and billCount keep the last shown values so
 * the share dialog can reuse them.
 */
package com.dranorix.kittykeeping.ui.user

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.activity.viewModels
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.bus.BusEvent
import app.share.dialog.Hilt_MineActivity
import app.share.dialog.MineBillModel
import app.share.dialog.ShareDialogFragment
import app.share.dialog.ShareModel
import app.ui.adapter.MineFunctionAdapter
import app.ui.adapter.loadImageUrl
import app.ui.binding.MineBinding
import app.util.UserSession
import app.util.ClickUtils
import app.util.DateUtils
import app.util.DateUtils2
import app.util.RemoteConfig
import app.util.TimeProvider
import app.util.ViewCapture
import com.gyf.immersionbar.BarHide
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.R
import com.dranorix.kittykeeping.data.model.MineFunction
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.data.model.UserCenterModel
import com.dranorix.kittykeeping.data.model.VipDiscount
import com.dranorix.kittykeeping.util.TextTool
import com.library.zt.ad.BannerAd
import com.library.zt.ad.PlacementParams
import com.library.zt.ad.listener.BannerAdListener
import com.library.zt.ad.listener.ConfigAdListener
import com.umeng.analytics.MobclickAgent
import dagger.hilt.android.AndroidEntryPoint
import coil.transform.CircleCropTransformation
import java.text.DecimalFormat
import kotlin.math.ceil
import app.util.ScreenUtils

@AndroidEntryPoint
public class MineActivity : Hilt_MineActivity() {

  /**
   * Assigned only in initBinding; as a lateinit field, any read before that throws.
   */
  private lateinit var binding: MineBinding

  val viewModel: MineViewModel by viewModels()

  private val functionalAdapter = MineFunctionAdapter()

  private var bannerAd: BannerAd? = null

  /**
   * Days since account creation, raised to at least 1 by show; stays 0 until a user with a
   * non-empty createDate is shown, and showShareDialog turns 0 into "--".
   */
  private var daysCount: Int = 0

  /**
   * Last bill count from the stats stream; 0 until the first stats value arrives, and shared as-is
   * by showShareDialog.
   */
  private var billCount: Int = 0

  /**
   * Drops trailing zeros in the discount label: 8.5 prints as "8.5", 8.0 as "8".
   */
  private val discountFormat = DecimalFormat("0.##")

  /**
   * Pads countdown parts to two digits: 5 prints as "05", while 123 hours print in full as "123".
   */
  val countFormat = DecimalFormat("00")

  /**
   * Holds the countdown that renderVipStatus schedules on surplusTimeTv; show removes it before
   * each re-render so the previous one stops ticking.
   */
  private var countdownRunnable: Runnable? = null

  override fun initBinding() {
    binding = MineBinding.inflate(layoutInflater)
    setContentView(binding.root)
  }

  override fun initViews() {
    binding.close.setOnClickListener(ClickUtils.clickListener {
      finish()
      trackClick("关闭")
    })
    binding.settingIv.setOnClickListener(ClickUtils.clickListener {
      SettingActivity.start(this)
      trackClick("设置")
    })
    // VIP状态 / 限时折扣
    binding.vipStatusLayout.setOnClickListener(ClickUtils.clickListener {
      // Repeats renderVipStatus's discount check (non-empty description, end time still ahead) so
      // the activity click event is logged only when the discount card is showing. VipActivity
      // opens either way, and the block is skipped while no model has arrived.
      viewModel.getUserCenterLive().value?.run {
        val discount = vipDiscount
        val text = discount?.personCenterDesc
        val endTimeLabel = discount?.endTime
        val vipEndTimeInMillis: Long = DateUtils.parseDate(endTimeLabel)
        val currentTimeLabel = TimeProvider.now()
        if (discount != null && !text.isNullOrEmpty() && vipEndTimeInMillis > currentTimeLabel) {
          // 点击立即升级（VIP活动banner）
          MobclickAgent.onEvent(this@MineActivity, "mm_activity_profile_vip_click", discount.discountType)
        }
      }
      VipActivity.start(this, "个人中心")
      trackClick("免广告")
    })
    // 名字 / 头像 / 绑定账号
    binding.name.setOnClickListener(ClickUtils.clickListener {
      UserInfoAct.start(this)
      trackClick("我的名字")
    })
    binding.avatar.setOnClickListener(ClickUtils.clickListener {
      trackClick("个人信息")
      UserInfoAct.start(this)
    })
    // 记账成就生成分享图
    binding.counterLayout.setOnClickListener(ClickUtils.clickListener {
      showShareDialog()
      trackClick("记账数")
    })
    binding.llBind.setOnClickListener(ClickUtils.clickListener {
      UserInfoAct.start(this)
      trackClick("绑定账号")
    })
    binding.llBindHint.setOnClickListener(ClickUtils.clickListener {
      UserInfoAct.start(this)
      trackClick("绑定账号")
    })
    binding.scrollView.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
      override fun onScrollChange(
        v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
      ) {
        val headerHeight = binding.header.height
        val closeHeight = binding.close.height
        val bottomSize = headerHeight - closeHeight
        // Hides close and settings once scrolling passes the header height minus the close button,
        // minus half the VIP card and 22dp. Example: header 300px, close 40px, card 100px, density
        // 2 gives 260 − 50 − 44 = 166, so scrollY 166 and up hides both.
        if (scrollY >= (bottomSize - (binding.vipStatusLayout.height / 2) - dpToPx(22f))) {
          binding.close.visibility = View.INVISIBLE
          binding.settingIv.visibility = View.INVISIBLE
        } else {
          binding.close.visibility = View.VISIBLE
          binding.settingIv.visibility = View.VISIBLE
        }
      }
    })
    binding.functionalModuleRv.layoutManager = LinearLayoutManager(this)
    binding.functionalModuleRv.adapter = functionalAdapter
    viewModel.getUserCenterLive().observe(this, object : Observer<UserCenterModel> {
      override fun onChanged(t: UserCenterModel?) {
        t?.run {
          show(t)
        }
      }
    })
    viewModel.getStatsLive().observe(this, object : Observer<MineBillModel> {
      override fun onChanged(t: MineBillModel?) {
        t?.let {
          billCount = it.billCount
          TextTool.getBuilder(getString(R.string.mine_bill_counts)).append(" $billCount").textGravity(Gravity.CENTER).into(binding.counts)
        }
      }
    })
    viewModel.getFunctionsLive().observe(this, object : Observer<List<MineFunction>> {
      override fun onChanged(t: List<MineFunction>?) {
        t?.run {
          // Both branches set the list; only when the adapter already held items is position 1
          // also refreshed with the "refresh" payload.
          if (functionalAdapter.data.size <= 0) {
            functionalAdapter.setList(t)
          } else {
            functionalAdapter.setList(t)
            // 已有数据时强制刷新第2项
            functionalAdapter.refreshItem(1, "refresh")
          }
        }
      }
    })
    // Functions load once here, while the user center and stats reload on every onResume.
    viewModel.loadMineFunctions()
    loadBannerAd()
    // Renders the session user straight away; the user-center observer re-renders whenever that
    // stream emits.
    show(UserCenterModel(UserSession.currentUser()))
  }

  override fun onBusEvent(event: BusEvent) {
    // Finishes on event code 6 and ignores every other code.
    if (event.code == 6) {
      finish()
    }
  }

  override fun getTitleBarFlag(): BarHide {
    return BarHide.FLAG_HIDE_NAVIGATION_BAR
  }

  override fun onDestroy() {
    // Releases the banner before the base teardown; bannerAd stays null when loadBannerAd returned
    // early.
    bannerAd?.destroy()
    super.onDestroy()
  }

  override fun onResume() {
    super.onResume()
    viewModel.loadUserCenter()
    viewModel.loadStats()
    // Hides the banner for VIP users on every resume, even when RemoteConfig let loadBannerAd
    // build one for them.
    if (UserSession.isVip()) {
      //隐藏banner广告
      if (binding.bannerLayout.visibility == View.VISIBLE) {
        binding.bannerLayout.visibility = View.GONE
      }
    }
  }

  private fun show(model: UserCenterModel) {
    // Stops any countdown from the previous render before the VIP card is rebuilt.
    binding.surplusTimeTv.removeCallbacks(countdownRunnable)
    val user = model.user

    val nickname = user.nickname
    // A null or blank nickname falls back to a name built from the user id, e.g. id 42 gives
    // "喵喵42".
    val userName = if (nickname.isNullOrBlank()) "喵喵${user.id}" else nickname!!

    if (user.isTourist) {
      binding.llBindHint.visibility = View.VISIBLE
      binding.llBind.visibility = View.VISIBLE
    } else {
      binding.llBindHint.visibility = View.GONE
      binding.llBind.visibility = View.GONE
    }
    binding.name.text = userName

    var daysString = "--"
    val userCreateDate = user.createDate
    if (!userCreateDate.isNullOrEmpty()) {
      // A create date from today gives less than 1 day, which is raised to 1 so the counter shows
      // at least 1 once a date exists.
      daysCount = DateUtils2.daysSince(user.createDate)
      if (daysCount < 1) {
        daysCount = 1
      }
      daysString = "$daysCount"
    }
    TextTool.getBuilder(getString(R.string.mine_bill_days)).append(" $daysString")
      .textGravity(Gravity.CENTER).into(binding.days)

    // 头像展示
    binding.avatar.loadImageUrl(
      user.avatar,
      placeHolder = R.drawable.ic_default_avatar,
      error = R.drawable.ic_default_avatar,
      transformations = listOf(CircleCropTransformation())
    )

    // VIP状态
    val vipDiscount = model.vipDiscount
    renderVipStatus(user, vipDiscount)
  }

  /**
   * Chooses the VIP card layout from the user's adFree record and the optional discount. A running
   * discount countdown calls back into this method with the same arguments when it ends.
   */
  private fun renderVipStatus(user: User, vipDiscount: VipDiscount?) {
    // 显示VIP状态
    val vipInfo = user.adFree
    // The user counts as VIP only when adFree exists and reports isValid.
    if (vipInfo != null && vipInfo.isValid) {
      binding.vipStatusTv.text = "续费VIP"
      binding.surplusTimeTv.visibility = View.GONE

      val vipExpireDate = vipInfo.expireDate
      val vipEndTimeInMillis: Long = DateUtils.parseDate(vipExpireDate)
      val currentTimeLabel = TimeProvider.now()
      // Time left on the membership, checked against the permanent threshold here and the 3-day
      // warning further down.
      val surplusTimeInMillis: Long = vipEndTimeInMillis - currentTimeLabel
      if (surplusTimeInMillis >= 1576800000000L) {
        // 剩余时间超过50年视为永久VIP
        binding.vipStatusTv.text = "永久VIP"
        binding.vipMoreTv.visibility = View.VISIBLE
        binding.vipMoreTv.text = "咨询详情"
        binding.vipMoreTv.setTextColor(Color.BLACK)
        binding.vipMoreTv.setBackgroundResource(R.mipmap.bg_btn_vip_forever)
        binding.timeTv.visibility = View.GONE
      } else {
        val discount = vipDiscount
        val text = discount?.personCenterDesc
        val endTimeLabel = discount?.endTime
        // Shadows the outer end time: from here it is the discount's end, which the countdown
        // counts toward, while the 3-day check below still uses the membership remainder.
        val vipEndTimeInMillis: Long = DateUtils.parseDate(endTimeLabel)
        val currentTimeLabel = TimeProvider.now()
        if (discount != null && !text.isNullOrEmpty() && vipEndTimeInMillis > currentTimeLabel) {
          binding.vipMoreTv.visibility = View.VISIBLE
          binding.vipMoreTv.setTextColor(Color.WHITE)
          binding.timeTv.visibility = View.GONE
          if (discount.showTime) {
            countdownRunnable = object : Runnable {
              override fun run() {
                // Removing itself first keeps at most one copy queued before it reposts.
                binding.surplusTimeTv.removeCallbacks(this)
                val surplusTimeInMillis: Long = vipEndTimeInMillis - TimeProvider.now()
                if (surplusTimeInMillis <= 0L) {
                  // When the discount ends, re-renders with the same inputs; the end-time check
                  // then fails and the card switches to the expiry-date layout.
                  renderVipStatus(user, vipDiscount)
                } else {
                  // Example: 3,725,400 ms gives hour 1, minute 2 and second ceil(5.4) = 6, shown
                  // as "仅剩01:02:06".
                  var hour = (surplusTimeInMillis / 3600000).toInt()
                  var minute = (surplusTimeInMillis % 3600000 / 60000).toInt()
                  var second = ceil((surplusTimeInMillis % 60000) / 1000.0).toInt()
                  if (second >= 60) {
                    // 秒数向上取整为60时进位到分钟
                    minute++
                    second = 0
                  }
                  // A seconds carry can push minutes to 60: 3,599,500 ms gives 0h 59m ceil(59.5) =
                  // 60s, then 60m, then 01:00:00.
                  if (minute >= 60) {
                    hour++
                    minute = 0
                  }
                  val content = "仅剩" + countFormat.format(hour) + ":" + countFormat.format(minute) + ":" + countFormat.format(second)
                  binding.surplusTimeTv.text = content
                  // Reschedules itself every second until the remainder reaches 0.
                  binding.surplusTimeTv.postDelayed(this, 1000)
                }
              }
            }
            // post instead of postDelayed runs the first tick without the one-second wait, so the
            // label fills at once.
            binding.surplusTimeTv.post(countdownRunnable)
            binding.surplusTimeTv.visibility = View.VISIBLE
          } else {
            binding.surplusTimeTv.visibility = View.GONE
          }
          binding.vipStatusTv.text = text
          binding.vipMoreTv.text = "立即升级"
          binding.vipMoreTv.setBackgroundResource(R.mipmap.bg_btn_to_understand)
          // The page-view event is logged on every render that shows the discount.
          MobclickAgent.onEvent(this, "mm_activity_profile_vip_pv", discount.discountType)
        } else {
          binding.vipMoreTv.visibility = View.GONE
          binding.timeTv.visibility = View.VISIBLE
          binding.timeTv.text = "有效期至：" + DateUtils.format(DateUtils.parseDate(vipInfo.expireDate))
          if (surplusTimeInMillis <= 259200000L) {
            // 到期时间少于3天，红色字体
            binding.timeTv.setTextColor(Color.parseColor("#F6657D"))
          } else {
            binding.timeTv.setTextColor(Color.parseColor("#6C6C6C"))
          }
        }
      }
    } else {
      // 非VIP用户
      binding.vipMoreTv.visibility = View.VISIBLE
      binding.vipMoreTv.setTextColor(Color.WHITE)
      binding.timeTv.visibility = View.GONE
      val discount = vipDiscount
      val text = discount?.personCenterDesc
      val endTimeLabel = discount?.endTime
      val vipEndTimeInMillis: Long = DateUtils.parseDate(endTimeLabel)
      val currentTimeLabel = TimeProvider.now()
      if (discount != null && !text.isNullOrEmpty() && vipEndTimeInMillis > currentTimeLabel) {
        if (discount.showTime) {
          // Same countdown as the VIP branch; on expiry the re-render lands in the plain upgrade
          // prompt below.
          countdownRunnable = object : Runnable {
            override fun run() {
              binding.surplusTimeTv.removeCallbacks(this)
              val surplusTimeInMillis: Long = vipEndTimeInMillis - TimeProvider.now()
              if (surplusTimeInMillis <= 0L) {
                renderVipStatus(user, vipDiscount)
              } else {
                var hour = (surplusTimeInMillis / 3600000).toInt()
                var minute = (surplusTimeInMillis % 3600000 / 60000).toInt()
                var second = ceil((surplusTimeInMillis % 60000) / 1000.0).toInt()
                if (second >= 60) {
                  // 秒数向上取整为60时进位到分钟
                  minute++
                  second = 0
                }
                if (minute >= 60) {
                  hour++
                  minute = 0
                }
                val content = "仅剩" + countFormat.format(hour) + ":" + countFormat.format(minute) + ":" + countFormat.format(second)
                binding.surplusTimeTv.text = content
                binding.surplusTimeTv.postDelayed(this, 1000)
              }
            }
          }
          binding.surplusTimeTv.post(countdownRunnable)
          binding.surplusTimeTv.visibility = View.VISIBLE
        } else {
          binding.surplusTimeTv.visibility = View.GONE
        }
        binding.vipStatusTv.text = text
        binding.vipMoreTv.text = "立即升级"
        binding.vipMoreTv.setBackgroundResource(R.mipmap.bg_btn_to_understand)
        MobclickAgent.onEvent(this, "mm_activity_profile_vip_pv", discount.discountType)
      } else {
        binding.surplusTimeTv.visibility = View.GONE
        binding.vipStatusTv.text = "升级为VIP用户"
        // Only a user discount strictly between 0 and 10 earns the time-limited label, e.g. 8.5
        // gives "限时8.5折"; 0, 10 or more fall back to "去了解".
        if (user.vipDiscount > 0 && user.vipDiscount < 10) {
          binding.vipMoreTv.text = "限时${discountFormat.format(user.vipDiscount)}折"
          binding.vipMoreTv.setBackgroundResource(R.mipmap.bg_btn_vip_time_limit)
        } else {
          binding.vipMoreTv.text = "去了解"
          binding.vipMoreTv.setBackgroundResource(R.mipmap.bg_btn_to_understand)
        }
      }
    }
  }

  private fun showShareDialog() {
    // Uses the cached counters rather than reloading, so the dialog shows what the screen last
    // showed.
    val days = if (daysCount > 0) daysCount.toString() else "--"
    val counts = billCount.toString()
    // A null avatar is passed as an empty string.
    val avatar = UserSession.currentUser().avatar ?: ""
    // Takes the displayed name, so the nickname fallback from show carries over.
    val name = binding.name.text.toString()
    val shareModel = ShareModel(avatar, name, days, counts)
    ShareDialogFragment.newInstance(shareModel)
      .setShareType("记账成就")
      .showAllowingStateLoss(supportFragmentManager)
  }

  private fun loadBannerAd() {
    // VIP用户默认不展示banner，除非配置允许
    if (!RemoteConfig.isMinePvAdVipShow()) {
      if (UserSession.isVip()) {
        return
      }
    }
    run {
      // Banner keeps a 4:1 ratio at 20dp narrower than the screen: on a 1080px screen at density
      // 3, width is 1080 − 60 = 1020px and height 255px; the accepted size applies the same rule
      // in dp.
      val params = PlacementParams()
        .setPage("GRZX")
        .setLocation("TB")
        .setContainer(binding.bannerContainer)
        .setCloseEnable(false)
        .setViewAcceptedSize((KittyApplication.dpWidth() - 20).toFloat(), (KittyApplication.dpWidth() - 20).toFloat() / 4)
        .setViewSize((ScreenUtils.getScreenWidth(this) - dpToPx(20f).toInt()), (ScreenUtils.getScreenWidth(this) - dpToPx(20f).toInt()) / 4)
        .setTimeout(5000)
      bannerAd = BannerAd(params)
      bannerAd?.setAdListener(object : BannerAdListener {

        override fun onAdShow() {
          MobclickAgent.onEvent(this@MineActivity, "mm_profile_banner_stat", "展示")
          // The banner layout becomes visible only once an ad actually shows, so a failed load
          // leaves its visibility unchanged.
          binding.bannerLayout.visibility = View.VISIBLE
        }

        override fun onAdExposure() {}

        override fun onAdClicked() {
          MobclickAgent.onEvent(this@MineActivity, "mm_profile_banner_stat", "点击")
        }

        override fun onAdClose() {
          // Skips touching views while the activity is finishing.
          if (isFinishing) return
          binding.bannerLayout.visibility = View.GONE
        }

        override fun onRenderFail() {}
      })
      // loadAd is chained on the value setConfigListener returns, and nothing loads when bannerAd
      // is null.
      bannerAd?.setConfigListener<BannerAd>(object : ConfigAdListener {
        override fun onClick(url: String, title: String?) {
          // Empty URLs are ignored; the title may be null.
          if (url.isNotEmpty()) {
            WebViewActivity.start(this@MineActivity, url, title)
          }
        }
      })?.loadAd(this)
    }
  }

  /**
   * Converts dp to pixels with the current display density, e.g. 22dp at density 2.75 is 60.5px.
   */
  fun dpToPx(dp: Float): Float {
    return TypedValue.applyDimension(
      TypedValue.COMPLEX_UNIT_DIP,
      dp,
      resources.displayMetrics
    )
  }

  /**
   * Every profile click goes under one event id, told apart by the target label.
   */
  private fun trackClick(target: String) {
    MobclickAgent.onEvent(this, "mm_profile_click", target)
  }

  companion object ActivityLauncher {

    /**
     * Starts the screen with no extras; everything it shows comes from UserSession and the view
     * model.
     */
    public fun start(context: Context) {
      context.startActivity(Intent(context, MineActivity::class.java))
    }
  }
}
