package com.dranorix.kittykeeping.ui.home

import com.dranorix.kittykeeping.ui.sign.SignDialog
import app.medal.ui.MedalDialogModel
import app.medal.ui.MedalDialogFragment
import com.dranorix.kittykeeping.ui.shop.ShopActivity
import com.dranorix.kittykeeping.ui.user.MineActivity
import com.dranorix.kittykeeping.ui.home.dialog.ActDialog
import com.dranorix.kittykeeping.ui.home.dialog.MainBottomDialog
import app.ui.dialog.OperationDialog
import com.dranorix.kittykeeping.ui.dialog.MoveCatDialog
import app.bus.BusEvent
import app.listener.MainMenuListener
import app.ui.dialog.BaseDialog
import app.ui.dialog.MainGuideViewHolder
import app.ui.dialog.MainMenuView
import app.util.RemoteConfig
import app.util.ToastUtils
import app.util.UserSession
import app.util.ViewCapture
import com.dranorix.kittykeeping.ui.album.AlbumActivity
import com.dranorix.kittykeeping.ui.postcard.CollectingWindActivity
import com.dranorix.kittykeeping.viewmodel.dialog.DialogViewModel
import h.p.a.dialog.enterthree.DialogCallback
import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.ViewGroup
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import app.ui.binding.MainActivityBinding
import app.util.ActivityUtils
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.cat.UserCat
import com.dranorix.kittykeeping.data.model.cat.CatProp
import com.dranorix.kittykeeping.data.model.shop.Prop
import app.ui.adapter.loadImageUrl
import app.ui.adapter.loadImageUrlForView
import android.graphics.drawable.Drawable
import androidx.lifecycle.Transformations
import coil.target.Target
import com.dranorix.kittykeeping.data.model.theme.UserTheme
import androidx.core.view.children
import com.dranorix.kittykeeping.ui.activity.save.SaveMoneyActivity
import com.dranorix.kittykeeping.ui.bill.BillActivity
import com.dranorix.kittykeeping.ui.bill.BillEditActivity
import com.dranorix.kittykeeping.view.AbsoluteFrameLayout
import dagger.hilt.android.AndroidEntryPoint
import java.text.DecimalFormat

/**
 * The home: the user's cats in their scene and this month's expense and income. It is where
 * sign-in and the splash lead; a page named by the launch (CLAZZ/JSON) opens on top of it.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: MainActivityBinding
    val homeViewModel: HomeViewModel by viewModels()
    private val dialogViewModel: DialogViewModel by viewModels()
    private val moneyFormat = DecimalFormat("0.00")

    /** The sign button was tapped: the week read next opens the sign-in dialog. */
    private var signRequested = false

    override fun initBinding() {
        binding = MainActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /** The home's ways on: each button opens its screen. */
    override fun initViews() {
        binding.newBill.setOnClickListener { BillEditActivity.start(this) }
        binding.tvBill.setOnClickListener { BillActivity.start(this) }
        binding.billDetail.setOnClickListener { BillActivity.start(this) }
        binding.smallTicketLayout.setOnClickListener { TodayBillDialog.newInstance(null).showAllowingStateLoss(supportFragmentManager) }
        binding.tvSaveMoney.setOnClickListener { SaveMoneyActivity.start(this) }
        binding.ivShop.setOnClickListener { ShopActivity.start(this, 0) }
        binding.mine.setOnClickListener { MineActivity.start(this) }
        binding.menu.setOnClickListener { showMenu() }
        binding.operationRotationBtn.setOnClickListener {
            editing?.let { (view, prop) ->
                prop.rotationY = !prop.rotationY
                (view.layoutParams as AbsoluteFrameLayout.Companion.LayoutParams).isRotate = prop.rotationY
                view.requestLayout()
            }
        }
        binding.operationOkBtn.setOnClickListener {
            editing?.let { (view, prop) ->
                val params = view.layoutParams as AbsoluteFrameLayout.Companion.LayoutParams
                prop.absoluteX = params.left.toFloat()
                prop.absoluteY = params.top.toFloat()
                homeViewModel.saveProp(prop)
            }
            endPropEdit()
        }
        binding.operationDelBtn.setOnClickListener {
            editing?.let { (view, prop) ->
                binding.themeLayout.removeView(view)
                homeViewModel.removeProp(prop)
            }
            endPropEdit()
        }
        binding.sign.setOnClickListener {
            signRequested = true
            homeViewModel.loadSignList()
        }
    }

    override fun initData() {
        homeViewModel.signList.observe(this) { week ->
            if (signRequested) {
                signRequested = false
                SignDialog.newInstance().setData(week).showAllowingStateLoss(supportFragmentManager)
            }
        }
        homeViewModel.newMedal.observe(this) { event ->
            event.getContentIfNotHandled()?.let { medal ->
                MedalDialogFragment.newInstance(MedalDialogModel(KittyApplication.instance.getResId(medal.medalImage), medal = medal))
                    .showAllowingStateLoss(supportFragmentManager)
            }
        }
        homeViewModel.welfare.observe(this) { event ->
            event.getContentIfNotHandled()?.let { welfare ->
                welfare.act?.let { ActDialog.create(it).showAllowingStateLoss(supportFragmentManager) }
                welfare.operation?.let { OperationDialog.newInstance(it).showAllowingStateLoss(supportFragmentManager) }
            }
        }
        homeViewModel.newCat.observe(this) { event ->
            event.getContentIfNotHandled()?.let { cat ->
                CatCreatedDialog.newInstance(supportFragmentManager)
                    .bindData(CreateCatModel(cat.createInfo, cat.name, cat.welcome, KittyApplication.instance.getResId(cat.baseImg)))
                    .showAllowingStateLoss()
            }
        }
        homeViewModel.moveCats.observe(this) { event ->
            event.getContentIfNotHandled()?.let { themeId ->
                MoveCatDialog.create(object : MoveCatDialog.OnConfirmListener {
                    override fun onConfirm() = homeViewModel.moveCatsHere(themeId)
                }).showAllowingStateLoss(supportFragmentManager)
            }
        }
        homeViewModel.catPanel.observe(this) { event ->
            event.getContentIfNotHandled()?.let { cat ->
                MainBottomDialog.newInstance(cat, homeViewModel.sceneTheme.value).showAllowingStateLoss(supportFragmentManager)
            }
        }
        Transformations.distinctUntilChanged(homeViewModel.sceneTheme).observe(this) { showScene(it) }
        homeViewModel.userCats.observe(this) { showCats(it) }
        homeViewModel.sceneProps.observe(this) { showProps(it) }
        homeViewModel.coins.observe(this) { binding.coins.text = it.toString() }
        homeViewModel.monthSummary.observe(this) { summary ->
            if (summary != null) {
                binding.billDetail.text = "本月支出：${moneyFormat.format(summary.expense)}  本月收入：${moneyFormat.format(summary.income)}"
            }
        }
        dialogViewModel.saveResult().observe(this) { saved ->
            ToastUtils.show(this, if (saved) "截图已保存到相册" else "截图保存失败")
        }
        handleLaunch(intent)
        homeViewModel.loadWelfare()
    }

    /**
     * The home menu over the scene; once it has slid in, its first-use guide points at the cat entry.
     * The remote setting of the menu's shop entry picks the menu with the shop (and the screenshot)
     * or the older one without it (MainGuideViewHolder, its photo entry taking the screenshot).
     */
    private fun showMenu() {
        val (menu, showGuide) = if (RemoteConfig.getMainMenuShopShow() == 1) {
            MainMenuView.create(binding.root, menuListener).let { it to it::showGuide }
        } else {
            MainGuideViewHolder.create(binding.root, menuListener).let { it to it::showGuide }
        }
        menu.withShowListener(object : DialogCallback() {
            override fun onCreate(dialog: BaseDialog) = Unit

            override fun onShow(dialog: BaseDialog) {
                showGuide()
            }
        })
        menu.show()
    }

    /**
     * The menu's pages. Themes, the warehouse, the cats and the achievements open by the class
     * names the app's graph gives them, once those screens are in the manifest.
     */
    private val menuListener = object : MainMenuListener {
        override fun onThemeClick() = ActivityUtils.handleAction(this@MainActivity, "com.dranorix.kittykeeping.ui.theme.ThemeAllActivity")
        override fun onWarehouseClick() = ActivityUtils.handleAction(this@MainActivity, "com.dranorix.kittykeeping.ui.shop.WarehouseActivity")
        override fun onCatClick() = ActivityUtils.handleAction(this@MainActivity, "com.dranorix.kittykeeping.ui.activity.CatAndIllustratedActivity")
        override fun onAlbumClick() = AlbumActivity.start(this@MainActivity)
        override fun onOutClick() {
            UserSession.setVisitedOut(true)
            CollectingWindActivity.start(this@MainActivity)
        }
        override fun onAchievementClick() = ActivityUtils.handleAction(this@MainActivity, "com.dranorix.kittykeeping.ui.home.AchievementActivity")
        override fun onShopClick() {
            UserSession.setVisitedShop(true)
            ShopActivity.start(this@MainActivity, 0)
        }
        override fun onScreenshotClick() = dialogViewModel.saveImage(this@MainActivity, ViewCapture.captureView(binding.root))
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let { handleLaunch(it) }
    }

    /** A launch's ACTION goes to ActivityUtils as SplashAct hands it on; a CLAZZ page opens over the home. */
    private fun handleLaunch(intent: Intent) {
        intent.getStringExtra(EXTRA_ACTION)?.let {
            intent.removeExtra(EXTRA_ACTION)
            ActivityUtils.handleAction(this, it)
        }
        openLaunchPage(intent)
    }

    /** A cat fed from its panel: the scene is read again; a prop to place ("add_prop") goes in the scene. */
    override fun onBusEvent(event: BusEvent) {
        if (event.text == "feed_cat" || event.text == "change_skin") homeViewModel.refreshData()
        if (event.text == "add_prop") (event.data as? Prop)?.let { homeViewModel.placeProp(it) }
    }

    override fun onResume() {
        super.onResume()
        homeViewModel.refreshData()
        homeViewModel.checkMedals()
    }

    /** The scene in use is the picture behind its cats and props, loaded from its address as the scene preview loads it. */
    private fun showScene(theme: UserTheme?) {
        if (theme?.img.isNullOrEmpty()) return
        binding.themeLayout.loadImageUrlForView(theme?.img, target = object : Target {
            override fun onSuccess(result: Drawable) {
                binding.themeLayout.background = result
            }
        })
    }

    /**
     * Each cat of the scene is its picture at the place the user left it (absoluteX/Y), flipped
     * when rotationY is set; a cat whose picture the app doesn't hold is left out.
     */
    private fun showCats(cats: List<UserCat>) {
        binding.themeLayout.children.filter { it.tag is UserCat && (it.tag as UserCat).type == 0 }.toList()
            .forEach { binding.themeLayout.removeView(it) }
        for (cat in cats) {
            val resId = cat.baseImg?.let { KittyApplication.instance.getResId(it) } ?: 0
            if (resId == 0) continue
            val imageView = ImageView(this)
            imageView.setImageResource(resId)
            imageView.tag = cat
            imageView.setOnClickListener { homeViewModel.openCatPanel(cat.id) }
            val params = AbsoluteFrameLayout.Companion.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY)
            params.left = cat.absoluteX.toInt()
            params.top = cat.absoluteY.toInt()
            params.isRotate = cat.rotationY
            binding.themeLayout.addView(imageView, params)
        }
    }

    /** The placed prop being moved, turned or taken out; operationContainer shows while there is one. */
    private var editing: Pair<View, CatProp>? = null

    private fun editProp(view: View, prop: CatProp) {
        editing = view to prop
        binding.operationContainer.visibility = View.VISIBLE
    }

    private fun endPropEdit() {
        editing = null
        binding.operationContainer.visibility = View.GONE
    }

    /** While its prop is being edited, the picture follows the finger. */
    private val dragProp = object : View.OnTouchListener {
        private var lastX = 0f
        private var lastY = 0f

        override fun onTouch(view: View, event: MotionEvent): Boolean {
            if (editing?.first != view) return false
            if (event.actionMasked == MotionEvent.ACTION_MOVE) {
                val params = view.layoutParams as AbsoluteFrameLayout.Companion.LayoutParams
                params.left += (event.rawX - lastX).toInt()
                params.top += (event.rawY - lastY).toInt()
                view.requestLayout()
            }
            lastX = event.rawX
            lastY = event.rawY
            return true
        }
    }

    /**
     * The props of the scene, each its picture (loaded from its address) where it was placed; a tap
     * on one lets it be moved, turned or taken out.
     */
    private fun showProps(props: List<CatProp>) {
        endPropEdit()
        binding.themeLayout.children.filter { it.tag is CatProp && (it.tag as CatProp).type == 1 }.toList()
            .forEach { binding.themeLayout.removeView(it) }
        for (prop in props) {
            val imageView = ImageView(this)
            imageView.loadImageUrl(prop.baseImg)
            imageView.tag = prop
            imageView.setOnClickListener { editProp(imageView, prop) }
            imageView.setOnTouchListener(dragProp)
            val params = AbsoluteFrameLayout.Companion.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.NO_GRAVITY)
            params.left = prop.absoluteX.toInt()
            params.top = prop.absoluteY.toInt()
            params.isRotate = prop.rotationY
            binding.themeLayout.addView(imageView, params)
        }
    }

    /** The page a launch names (SplashAct's CLAZZ and JSON extras), started over the home. */
    private fun openLaunchPage(intent: Intent) {
        val clazz = intent.getStringExtra(EXTRA_CLAZZ) ?: return
        intent.removeExtra(EXTRA_CLAZZ)
        val target = try {
            Class.forName(clazz)
        } catch (e: ClassNotFoundException) {
            return
        }
        startActivity(Intent(this, target).putExtra(EXTRA_JSON, intent.getStringExtra(EXTRA_JSON)))
    }

    companion object {
        private const val EXTRA_ACTION = "ACTION"
        private const val EXTRA_CLAZZ = "CLAZZ"
        private const val EXTRA_JSON = "JSON"

        fun start(context: Context, action: String? = null) {
            val intent = Intent(context, MainActivity::class.java)
            if (!action.isNullOrEmpty()) {
                intent.putExtra(EXTRA_ACTION, action)
            }
            context.startActivity(intent)
        }

        fun startWithClazz(context: Context, clazz: String?, json: String?) {
            context.startActivity(Intent(context, MainActivity::class.java)
                .putExtra(EXTRA_CLAZZ, clazz)
                .putExtra(EXTRA_JSON, json))
        }
    }
}
