package app.util

import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.BillBook
import com.dranorix.kittykeeping.data.model.MineFunction
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.data.model.VipOrderInfo
import com.dranorix.kittykeeping.data.model.shopping.ShoppingIcon
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import java.util.Calendar

/**
 * The signed-in user and the per-user settings, kept in MMKV so they survive a restart. The user is
 * the one MMKVStartup and the sign-in calls store under "user"; nobody signed in reads as an empty
 * User with id 0.
 */
object UserSession {
    private const val KEY_USER = "user"
    private const val KEY_BILL_BOOK = "bill_book"

    private val kv: MMKV
        get() = MMKV.defaultMMKV() ?: run {
            MMKV.initialize(KittyApplication.instance)
            MMKV.defaultMMKV()!!
        }

    @JvmStatic
    fun currentUser(): User = kv.decodeParcelable(KEY_USER, User::class.java) ?: User()

    @JvmStatic
    fun saveUser(user: User?) {
        kv.encode(KEY_USER, user)
    }

    /** Signs the user out on this device: the stored user and current bill book are dropped. */
    @JvmStatic
    fun clearUser() {
        kv.removeValueForKey(KEY_USER)
        kv.removeValueForKey(KEY_BILL_BOOK)
    }

    @JvmStatic
    fun currentUserId(): Int = currentUser().id

    /** The id the member calls of the backend send; the member is the signed-in user. */
    @JvmStatic
    fun getMemberId(): Int = currentUserId()

    @JvmStatic
    fun isLoggedIn(): Boolean = currentUserId() > 0

    /**
     * VIP only while the backend's answer for the user says the ad-free (VIP) term is valid.
     */
    @JvmStatic
    fun isVip(): Boolean = currentUser().adFree?.isValid == true

    /** The bill book new bills go to; an empty book (id 0) until one is chosen. */
    @JvmStatic
    fun currentBillBook(): BillBook = kv.decodeParcelable(KEY_BILL_BOOK, BillBook::class.java) ?: BillBook()

    @JvmStatic
    fun currentBillsBookId(): Long = currentBillBook().id

    /** Makes [book] the current bill book (switching books in the book list). */
    @JvmStatic
    fun saveBillBook(book: BillBook) {
        kv.encode(KEY_BILL_BOOK, book)
    }

    /** First day of the week for week statistics and budgets (a Calendar day constant). */
    @JvmStatic
    fun startDay(): Int = kv.decodeInt("start_day", Calendar.MONDAY)

    var postboxHint: Boolean
        get() = kv.decodeBool("postbox_hint", false)
        set(value) {
            kv.encode("postbox_hint", value)
        }

    var isPasswordEnabled: Boolean
        get() = kv.decodeBool("password_enabled", false)
        set(value) {
            kv.encode("password_enabled", value)
        }

    /** When the password is asked for: 1 on every return to the app, 2 after two minutes away. */
    var passwordType: Int
        get() = kv.decodeInt("password_type", 0)
        set(value) {
            kv.encode("password_type", value)
        }

    /** "1" for a VIP member, "0" otherwise, as web pages take it. */
    @JvmStatic
    fun vipStatus(): String = if (isVip()) "1" else "0"

    /** This install's id: made once, at first use, and kept. */
    @JvmStatic
    fun deviceId(): String = kv.decodeString("device_id", null) ?: java.util.UUID.randomUUID().toString().also {
        kv.encode("device_id", it)
    }

    /**
     * The advertising ids (iOS idfa, Android oaid) and the imei, as an id SDK stores them; this build
     * carries none, so they read empty.
     */
    @JvmStatic
    fun idfa(): String = kv.decodeString("idfa", null) ?: ""

    @JvmStatic
    fun oaid(): String = kv.decodeString("oaid", null) ?: ""

    @JvmStatic
    fun imei(): String = kv.decodeString("imei", null) ?: ""

    /** The lock code the password screen checks; null until the user sets one. */
    var password: String?
        get() = kv.decodeString("password", null)
        set(value) {
            if (value == null) kv.removeValueForKey("password") else kv.encode("password", value)
        }

    private fun flag(key: String) = kv.decodeBool(key, false)
    private fun setFlag(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    @JvmStatic fun isFirstRunMarked() = flag("first_run_marked")
    @JvmStatic fun setFirstRunMarked(value: Boolean) = setFlag("first_run_marked", value)
    @JvmStatic fun isBookGuideShown() = flag("book_guide_shown")
    @JvmStatic fun setBookGuideShown(value: Boolean) = setFlag("book_guide_shown", value)
    @JvmStatic fun isCalendarGuideShown() = flag("calendar_guide_shown")
    @JvmStatic fun setCalendarGuideShown(value: Boolean) = setFlag("calendar_guide_shown", value)
    @JvmStatic fun isCalendarViewClicked() = flag("calendar_view_clicked")
    @JvmStatic fun setCalendarViewClicked(value: Boolean) = setFlag("calendar_view_clicked", value)
    @JvmStatic fun isListGuideShown() = flag("list_guide_shown")
    @JvmStatic fun setListGuideShown(value: Boolean) = setFlag("list_guide_shown", value)
    @JvmStatic fun isExpandGuideShown() = flag("expand_guide_shown")
    @JvmStatic fun setExpandGuideShown(value: Boolean) = setFlag("expand_guide_shown", value)
    @JvmStatic fun isMoveGuideShown() = flag("move_guide_shown")
    @JvmStatic fun setMoveGuideShown(value: Boolean) = setFlag("move_guide_shown", value)
    @JvmStatic fun isExpireGuideShown() = flag("expire_guide_shown")
    @JvmStatic fun setExpireGuideShown(value: Boolean) = setFlag("expire_guide_shown", value)
    @JvmStatic fun isMainCatGuideShown() = flag("main_cat_guide_shown")
    @JvmStatic fun setMainCatGuideShown(value: Boolean) = setFlag("main_cat_guide_shown", value)
    @JvmStatic fun hasVisitedOut() = flag("visited_out")
    @JvmStatic fun setVisitedOut(value: Boolean) = setFlag("visited_out", value)
    @JvmStatic fun hasVisitedShop() = flag("visited_shop")
    @JvmStatic fun setVisitedShop(value: Boolean) = setFlag("visited_shop", value)
    @JvmStatic fun isFortuneCatEnabled() = flag("fortune_cat_enabled")
    @JvmStatic fun setFortuneCatEnabled(value: Boolean) = setFlag("fortune_cat_enabled", value)
    @JvmStatic fun isRechargeFailDialogShown() = flag("recharge_fail_dialog_shown")
    @JvmStatic fun setRechargeFailDialogShown(value: Boolean) = setFlag("recharge_fail_dialog_shown", value)
    @JvmStatic fun isPrivacyAgreed() = flag("privacy_agreed")
    @JvmStatic fun setPrivacyAgreed(value: Boolean) = setFlag("privacy_agreed", value)
    @JvmStatic fun isRetentionReported() = flag("retention_reported")
    @JvmStatic fun setRetentionReported(value: Boolean) = setFlag("retention_reported", value)
    @JvmStatic fun setLoggedOut(value: Boolean) = setFlag("logged_out", value)

    @JvmStatic
    fun getGoodsSort(): Int = kv.decodeInt("goods_sort", 0)

    @JvmStatic
    fun setGoodsSort(sort: Int) {
        kv.encode("goods_sort", sort)
    }

    /** The shopping-list icons the server offers, kept as JSON. */
    @JvmStatic
    fun setInventoryIcons(icons: List<ShoppingIcon>) {
        kv.encode("inventory_icons", Gson().toJson(icons))
    }

    /** The shopping-list icons the server offered last; empty before any. */
    @JvmStatic
    fun getInventoryIcons(): List<ShoppingIcon> {
        val json = kv.decodeString("inventory_icons", null) ?: return emptyList()
        return Gson().fromJson(json, Array<ShoppingIcon>::class.java)?.toList() ?: emptyList()
    }

    /** The personal centre's function groups the server sent last, behind the local first group, kept as JSON; empty before any. */
    @JvmStatic
    fun getCachedFunctions(): List<MineFunction> {
        val json = kv.decodeString("mine_functions", null) ?: return emptyList()
        return Gson().fromJson(json, Array<MineFunction>::class.java)?.toList() ?: emptyList()
    }

    @JvmStatic
    fun saveFunctions(functions: List<MineFunction>) {
        kv.encode("mine_functions", Gson().toJson(functions))
    }

    /** The last paid permanent VIP order (its number and when it was paid). */
    @JvmStatic
    fun getVipOrderInfo(): VipOrderInfo = kv.decodeParcelable("vip_order_info", VipOrderInfo::class.java) ?: VipOrderInfo()

    @JvmStatic
    fun saveVipOrderInfo(info: VipOrderInfo) {
        kv.encode("vip_order_info", info)
    }

    /** The special (permanent) VIP price was already bought on this device. */
    @JvmStatic
    fun isDiscountUsed(): Boolean = !getVipOrderInfo().orderNum.isNullOrEmpty()

    /** The ad-cat draw settings of the current theme, kept as JSON. */
    @JvmStatic
    fun setAdCatDrawConfig(config: List<Int>) {
        kv.encode("ad_cat_draw_config", Gson().toJson(config))
    }

    /** The order the user gave the fund accounts (their ids), kept as JSON. */
    @JvmStatic
    fun saveSortedAccounts(ids: List<Long>) {
        kv.encode("sorted_accounts", Gson().toJson(ids))
    }

    @JvmStatic
    fun sortedAccounts(): List<Long> =
        Gson().fromJson(kv.decodeString("sorted_accounts", "[]"), Array<Long>::class.java).toList()
}
