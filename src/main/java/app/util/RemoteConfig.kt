/*
 * Reads feature switches, timings, texts and JSON settings from UMRemoteConfig by string key and
 * turns each into a typed value. Each getter wraps its read in try/catch and returns a hard-coded
 * fallback when parsing or the lookup throws. JSON-valued keys go through GsonUtil: fromJson for
 * single objects, and fromJsonByType with a TypeToken for generic lists. Nothing is cached, so
 * every call reads the current remote value again. Because many getters parse with
 * String.toBoolean or toInt, the fallback that actually applies depends on the parse method, as
 * noted below.
 */
package app.util

import com.google.gson.reflect.TypeToken
import com.dranorix.kittykeeping.data.model.CatSkinProbability
import com.dranorix.kittykeeping.data.model.DropCount
import com.dranorix.kittykeeping.data.model.NewFunction
import com.dranorix.kittykeeping.data.model.PartyInfo
import com.dranorix.kittykeeping.data.model.remind.RemindEntity
import com.dranorix.kittykeeping.data.model.save.PlanTypeEntity
import com.dranorix.kittykeeping.util.GsonUtil
import com.umeng.cconfig.UMRemoteConfig

object RemoteConfig {

    private const val MM_RECHARGE_FAIL_DIALOG_SHOW = "mm_recharge_fail_dialog_show"
    private const val MM_MAIN_MENU_SHOP_SHOW = "mm_main_menu_shop_show"
    private const val MM_HOT_SPLASH_ENABLE = "mm_hot_splash_enable"
    private const val MM_SPLASH_AD_INTERVAL = "mm_splash_ad_interval"
    private const val MM_SPLASH_DOWNLOAD_DIALOG_SHOW = "mm_splash_download_dialog_show"
    private const val MM_SPLASH_HOT_ZONE_SHOW = "mm_splash_hot_zone_show"
    private const val MM_SPLASH_HOT_ZONE_ENABLE = "mm_splash_hot_zone_enable"
    private const val MM_CAT_SKIN_COUNT = "mm_cat_skin_count"
    private const val MM_CAT_SKIN_DROP_COUNT = "mm_cat_skin_drop_count"
    private const val MM_PAY_STATE_QUERY_DELAYED_TIME = "mm_pay_state_query_delayed_time"
    private const val MM_SPLASH_REQUEST_INTERVAL = "mm_splash_request_interval"
    private const val MM_QQ_NUMBER = "mm_qq_number"
    private const val MM_EVALUATE_DAY = "mm_evaluate_day"
    private const val MM_BILL_TABLE_HINT = "mm_bill_table_hint"
    private const val MM_BILL_DETAIL_HINT = "mm_bill_detail_hint"

    // 存钱计划类型
    private const val MM_SAVE_PLAN_TYPE = "mm_save_plan_type"

    private const val MM_PROBABILITY_CHANGE_SKIN = "mm_probability_change_skin"

    // 首页新功能引导栏参数
    private const val MM_HOME_NEW_FUNCTION_PARAM = "mm_home_new_function_param"

    // 账单页广告 VIP 展示开关
    private const val MM_BILL_PV_AD_VIP_SHOW = "mm_bill_pv_ad_vip_show"

    // 账单详情页广告 VIP 展示开关
    private const val MM_BILL_DETAIL_PV_AD_VIP_SHOW = "mm_bill_detail_pv_ad_vip_show"

    // 我的页面广告 VIP 展示开关
    private const val MM_MINE_PV_AD_VIP_SHOW = "mm_mine_pv_ad_vip_show"

    // 是否需要自定义提醒
    private const val MM_REMINDER_CUSTOM = "mm_reminder_custom"

    // 默认提醒
    private const val MM_REMINDER_DEFAULT = "mm_reminder_default"

    // 抓娃娃活动配置
    private const val MM_PRIZE_CLAW_INFO = "mm_prize_claw_info"

    // 场景底部弹窗按钮配置
    private const val MM_SCENE_BOTTOM_ALERT_BTN_LIST = "mm_scene_bottomAlert_btnList"

    /**
     * Calls getInstance on every access instead of holding a reference.
     */
    private val umRemoteConfig: UMRemoteConfig
        get() = UMRemoteConfig.getInstance()

    /**
     * 付款结果查询延迟时长
     */
    fun getPayStateQueryDelay(): Long = try {
        val value = umRemoteConfig.getConfigValue(MM_PAY_STATE_QUERY_DELAYED_TIME)
        // A missing value (null) or a non-numeric one makes toLong throw, so both cases give 1500.
        value.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        1500L
    }

    /**
     * 充值失败弹框是否开启
     */
    fun isRechargeFailDialogShow(): Boolean = try {
        val value: String? = umRemoteConfig.getConfigValue(MM_RECHARGE_FAIL_DIALOG_SHOW)
        // The nullable String.toBoolean returns true only for "true" in any letter case and never
        // throws. A missing key or "1" both give false without reaching the catch.
        value.toBoolean()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * 热启动展示闪屏广告开屏是否开启
     */
    fun isHotSplashEnabled(): Boolean = try {
        val value = umRemoteConfig.getConfigValue(MM_HOT_SPLASH_ENABLE)
        // Only "1" counts as enabled. A missing key or a value like "true" makes toInt throw, so
        // those give true, unlike "0".
        value.toInt() == 1
    } catch (e: Exception) {
        e.printStackTrace()
        true
    }

    /**
     * 闪屏广告请求间隔时长
     */
    fun getSplashRequestInterval(): Int = try {
        val value = umRemoteConfig.getConfigValue(MM_SPLASH_REQUEST_INTERVAL)
        // The catch branch with 3 also covers a missing key, because toInt throws on null.
        value.toInt()
    } catch (e: Exception) {
        e.printStackTrace()
        3
    }

    /**
     * 闪屏广告间隔时长
     */
    fun getSplashAdInterval(): Long = try {
        val value = umRemoteConfig.getConfigValue(MM_SPLASH_AD_INTERVAL)
        value.toLong()
    } catch (e: Exception) {
        e.printStackTrace()
        2L
    }

    /**
     * 闪屏下载弹窗是否开启
     */
    fun isSplashDownloadDialogShow(): Boolean = try {
        val value: String? = umRemoteConfig.getConfigValue(MM_SPLASH_DOWNLOAD_DIALOG_SHOW)
        // A missing key gives false, because toBoolean does not throw; the true below applies only
        // if getConfigValue itself throws.
        value.toBoolean()
    } catch (e: Exception) {
        e.printStackTrace()
        true
    }

    /**
     * 热区广告开关
     */
    fun isSplashHotZoneEnabled(): Boolean = try {
        val value: String? = umRemoteConfig.getConfigValue(MM_SPLASH_HOT_ZONE_ENABLE)
        value.toBoolean()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * 热区广告是否展示
     */
    fun isSplashHotZoneShow(): Boolean = try {
        val value: String? = umRemoteConfig.getConfigValue(MM_SPLASH_HOT_ZONE_SHOW)
        // As with the download dialog switch, a missing key yields false here, not the catch
        // branch's true.
        value.toBoolean()
    } catch (e: Exception) {
        e.printStackTrace()
        true
    }

    /**
     * 主页面商城入口展示配置
     */
    fun getMainMenuShopShow(): Int = try {
        val value = umRemoteConfig.getConfigValue(MM_MAIN_MENU_SHOP_SHOW)
        value.toInt()
    } catch (e: Exception) {
        e.printStackTrace()
        1
    }

    /**
     * QQ号
     */
    fun getQqNumber(): String = try {
        // A null value and any exception both return the same fixed default string.
        umRemoteConfig.getConfigValue(MM_QQ_NUMBER) ?: "123456789"
    } catch (e: Exception) {
        e.printStackTrace()
        "123456789"
    }

    /**
     * 评价提示天数
     */
    fun getEvaluateDay(): Int = try {
        val value = umRemoteConfig.getConfigValue(MM_EVALUATE_DAY)
        value.toInt()
    } catch (e: Exception) {
        e.printStackTrace()
        3
    }

    /**
     * 账单表格提示数据
     */
    fun getBillTableHints(): MutableList<String> = try {
        val value = umRemoteConfig.getConfigValue(MM_BILL_TABLE_HINT)
        // The anonymous TypeToken keeps the generic element type for Gson. A null parse result or
        // a thrown exception both yield a new empty list.
        val result: MutableList<String>? =
            GsonUtil.fromJsonByType(value, object : TypeToken<MutableList<String>>() {}.type)
        result ?: mutableListOf()
    } catch (e: Exception) {
        e.printStackTrace()
        mutableListOf()
    }

    /**
     * 账单详情提示数据
     */
    fun getBillDetailHints(): MutableList<String> = try {
        val value = umRemoteConfig.getConfigValue(MM_BILL_DETAIL_HINT)
        val result: MutableList<String>? =
            GsonUtil.fromJsonByType(value, object : TypeToken<MutableList<String>>() {}.type)
        result ?: mutableListOf()
    } catch (e: Exception) {
        e.printStackTrace()
        mutableListOf()
    }

    /**
     * 猫咪装扮数量
     */
    fun getCatSkinCount(): Int = try {
        val value = umRemoteConfig.getConfigValue(MM_CAT_SKIN_COUNT)
        value.toInt()
    } catch (e: Exception) {
        e.printStackTrace()
        0
    }

    /**
     * 猫咪装扮掉落数量
     */
    fun getCatSkinDropCount(): DropCount = try {
        val value = umRemoteConfig.getConfigValue(MM_CAT_SKIN_DROP_COUNT)
        // An unparsable or null result falls back to DropCount(0, 0).
        GsonUtil.fromJson(value, DropCount::class.java) ?: DropCount(0, 0)
    } catch (e: Exception) {
        e.printStackTrace()
        DropCount(0, 0)
    }

    /**
     * 换装概率，特定分类优先
     */
    fun getSkinProbability(cateId: Int): Int {
        return try {
            val value = umRemoteConfig.getConfigValue(MM_PROBABILITY_CHANGE_SKIN)
            val probability = GsonUtil.fromJson(value, CatSkinProbability::class.java)
            // A category-specific entry takes priority over the general probability. For example,
            // with specialMap {3: 80} and probability 10, cateId 3 gives 80, cateId 5 gives 10,
            // and a null config object gives 0.
            val result = probability?.specialMap?.get(cateId) ?: probability?.probability
            result ?: 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    /**
     * 提醒文案配置
     */
    fun getReminderDefault(): RemindEntity? {
        // The built-in reminder JSON is used when the key is missing, when the remote JSON parses
        // to null, or when the read throws.
        val defaultReminder = "{\"title\": \"喵~\", \"contents\": \"记账时间到，快来抱一抱\"," +
                "\"reminderTime\": \"19:00\",\"status\": 0,\"isDefault\": 1}"

        return try {
            val value = umRemoteConfig.getConfigValue(MM_REMINDER_DEFAULT) ?: defaultReminder
            GsonUtil.fromJson(value, RemindEntity::class.java)
                ?: GsonUtil.fromJson(defaultReminder, RemindEntity::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            GsonUtil.fromJson(defaultReminder, RemindEntity::class.java)
        }
    }

    /**
     * 是否需要自定义提醒
     */
    fun isReminderCustom(): Boolean = try {
        val value: String? = umRemoteConfig.getConfigValue(MM_REMINDER_CUSTOM)
        value.toBoolean()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * 抓娃娃活动数据
     */
    fun getPrizeClawInfo(): PartyInfo {
        val defaultValue = "https://jwwm.loovee.com/live"
        val defaultParam =
            "{\"appid\": 0, \"headimgurl\":\"avatar\", \"nickname\":\"nickname\", \"time\":\"time\", " +
                    "\"user_id\":\"userId\", \"key\": {\"isUrlParam\":  false, \"value\":\"YOUR_SECRET_KEY\"}, " +
                    "\"sign\":\"sign\", \"downfrom\":\"h5@0\", \"source\":2}"
        return try {
            val value = umRemoteConfig.getConfigValue(MM_PRIZE_CLAW_INFO)
            // An empty or null value skips parsing. A parsed result is kept only if its path is
            // non-empty; otherwise the object is built from the fixed default path and parameter
            // strings.
            val partyInfo = if (value.isNullOrEmpty()) null else GsonUtil.fromJson(value, PartyInfo::class.java)
            if (partyInfo == null || partyInfo.path.isNullOrEmpty()) {
                PartyInfo(1, defaultValue, defaultParam)
            } else {
                partyInfo
            }
        } catch (e: Exception) {
            e.printStackTrace()
            PartyInfo(1, defaultValue, defaultParam)
        }
    }

    /**
     * 首页新功能引导栏参数
     */
    fun getNewFunctionParam(): NewFunction? = try {
        val value = umRemoteConfig.getConfigValue(MM_HOME_NEW_FUNCTION_PARAM)
        // No built-in fallback exists here; a parse failure returns null, and callers must handle
        // it.
        GsonUtil.fromJson(value, NewFunction::class.java)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    /**
     * 存钱计划类型配置
     */
    fun getSavePlanTypes(): MutableList<PlanTypeEntity>? {
        return try {
            val value = umRemoteConfig.getConfigValue(MM_SAVE_PLAN_TYPE)
            // Any non-null value goes straight to the parser. Only a null value or a thrown
            // exception uses the built-in list of five plan types, ordered 0 to 4.
            if (value != null) {
                GsonUtil.fromJsonByType(value, object : TypeToken<MutableList<PlanTypeEntity>>() {}.type)
            } else {
                val result =
                    "[{\"icon\":\"ic_save_year\",\"isHot\":true,\"order\":0,\"title\":\"365天存钱\",\"type\":0}," +
                            "{\"icon\":\"ic_save_week\",\"isHot\":false,\"order\":1,\"title\":\"52周存钱\",\"type\":1}," +
                            "{\"icon\":\"ic_save_month\",\"isHot\":false,\"order\":2,\"title\":\"12月存钱\",\"type\":2}," +
                            "{\"icon\":\"ic_save_quantity\",\"isHot\":false,\"order\":3,\"title\":\"定额存钱\",\"type\":3}," +
                            "{\"icon\":\"ic_save_free\",\"isHot\":true,\"order\":4,\"title\":\"自由存钱\",\"type\":4}]"
                GsonUtil.fromJsonByType(result, object : TypeToken<MutableList<PlanTypeEntity>>() {}.type)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            val result =
                "[{\"icon\":\"ic_save_year\",\"isHot\":true,\"order\":0,\"title\":\"365天存钱\",\"type\":0}," +
                        "{\"icon\":\"ic_save_week\",\"isHot\":false,\"order\":1,\"title\":\"52周存钱\",\"type\":1}," +
                        "{\"icon\":\"ic_save_month\",\"isHot\":false,\"order\":2,\"title\":\"12月存钱\",\"type\":2}," +
                        "{\"icon\":\"ic_save_quantity\",\"isHot\":false,\"order\":3,\"title\":\"定额存钱\",\"type\":3}," +
                        "{\"icon\":\"ic_save_free\",\"isHot\":true,\"order\":4,\"title\":\"自由存钱\",\"type\":4}]"
            GsonUtil.fromJsonByType(result, object : TypeToken<MutableList<PlanTypeEntity>>() {}.type)
        }
    }

    /**
     * 账单页广告 VIP 展示开关
     */
    fun isBillPvAdVipShow(): Boolean = try {
        val value: String? = umRemoteConfig.getConfigValue(MM_BILL_PV_AD_VIP_SHOW)
        // A missing key, or any text other than "true", turns this switch off.
        value.toBoolean()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * 账单详情页广告 VIP 展示开关
     */
    fun isBillDetailPvAdVipShow(): Boolean = try {
        val value: String? = umRemoteConfig.getConfigValue(MM_BILL_DETAIL_PV_AD_VIP_SHOW)
        value.toBoolean()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * 我的页面广告 VIP 展示开关
     */
    fun isMinePvAdVipShow(): Boolean = try {
        val value: String? = umRemoteConfig.getConfigValue(MM_MINE_PV_AD_VIP_SHOW)
        value.toBoolean()
    } catch (e: Exception) {
        e.printStackTrace()
        false
    }

    /**
     * 场景底部弹窗按钮配置
     */
    fun getSceneBottomAlertButtons(): List<Int> = try {
        val value = umRemoteConfig.getConfigValue(MM_SCENE_BOTTOM_ALERT_BTN_LIST)
        // A null or empty list, or an exception, falls back to the order 2, 0, 1.
        val result = GsonUtil.fromJsonByType(value, object : TypeToken<List<Int>>() {}.type) as List<Int>?
        if (result.isNullOrEmpty()) {
            arrayOf(2, 0, 1).toList()
        } else {
            result
        }
    } catch (e: Exception) {
        e.printStackTrace()
        arrayOf(2, 0, 1).toList()
    }
}
