/*
 * Declares the app's HTTP API as a Retrofit interface: each suspend method maps to one server
 * endpoint, and Retrofit builds the request from its annotations and decodes the reply into the
 * declared model type. Calls that take arguments mostly send form fields; recycle-bin, batch and
 * inventory calls instead post a body serialized by the configured converter, and uploads use
 * multipart parts. The interface holds no state. Values such as clientId, groupId and billsBookId
 * recur across calls and are what link related requests, so callers must pass them consistently.
 */
package app.api

import com.dranorix.kittykeeping.data.model.ActWrap
import com.dranorix.kittykeeping.data.model.AdCoinEntity
import com.dranorix.kittykeeping.data.model.cate.AllCate
import com.dranorix.kittykeeping.data.model.AssetEntity
import com.dranorix.kittykeeping.data.model.BillCateWrap
import com.dranorix.kittykeeping.data.model.BudgetList
import com.dranorix.kittykeeping.data.model.CoinNum
import com.dranorix.kittykeeping.data.model.CollectionWrapper
import com.dranorix.kittykeeping.data.model.Comsume
import com.dranorix.kittykeeping.data.model.ContinuitySign
import com.dranorix.kittykeeping.data.model.CreateBudgetResult
import com.dranorix.kittykeeping.data.model.CreateOrderResult
import com.dranorix.kittykeeping.data.model.CustomMap
import com.dranorix.kittykeeping.data.model.DefaultBillBook
import com.dranorix.kittykeeping.data.model.DialogWrap
import com.dranorix.kittykeeping.data.model.Exchange
import com.dranorix.kittykeeping.data.model.FundAccountCreateResultEntity
import com.dranorix.kittykeeping.data.model.FundAccountTypeEntity
import com.dranorix.kittykeeping.data.model.ListTimedBills
import com.dranorix.kittykeeping.data.model.LoginWay
import com.dranorix.kittykeeping.data.model.MainHint
import com.dranorix.kittykeeping.data.model.MedalList
import com.dranorix.kittykeeping.data.model.MineFunction
import com.dranorix.kittykeeping.data.model.Model
import com.dranorix.kittykeeping.data.model.OrderResult
import com.dranorix.kittykeeping.data.model.PostResponse
import com.dranorix.kittykeeping.data.model.PostcardList
import com.dranorix.kittykeeping.data.model.RechargeDataWrapper
import com.dranorix.kittykeeping.data.model.RecycleResp
import com.dranorix.kittykeeping.data.model.RemoteResultBillBook
import com.dranorix.kittykeeping.data.model.RequestIds
import com.dranorix.kittykeeping.data.model.SignResult
import com.dranorix.kittykeeping.data.model.TakenResult
import com.dranorix.kittykeeping.data.model.TodayCollect
import com.dranorix.kittykeeping.data.model.TypeIcons
import com.dranorix.kittykeeping.data.model.UpdateEntity
import com.dranorix.kittykeeping.data.model.UploadResp
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.data.model.VipCheck
import com.dranorix.kittykeeping.data.model.VipDiscount
import com.dranorix.kittykeeping.data.model.WeekSign
import com.dranorix.kittykeeping.data.model.WindCollect
import com.dranorix.kittykeeping.data.model.bill.BillOpResp
import com.dranorix.kittykeeping.data.model.bill.BillRespList
import com.dranorix.kittykeeping.data.model.bill.UploadBillResp
import com.dranorix.kittykeeping.data.model.cat.AddPropModel
import com.dranorix.kittykeeping.data.model.cat.CatBaseEntity
import com.dranorix.kittykeeping.data.model.cat.CatEntity
import com.dranorix.kittykeeping.data.model.cat.RequestBatch
import com.dranorix.kittykeeping.data.model.cat.RequestCat
import com.dranorix.kittykeeping.data.model.cat.RequestRecycleProp
import com.dranorix.kittykeeping.data.model.cat.RequestUpdateProp
import com.dranorix.kittykeeping.data.model.page.PageDataWrapper
import com.dranorix.kittykeeping.data.model.remind.RemindEntity
import com.dranorix.kittykeeping.data.model.save.PlanItemEntity
import com.dranorix.kittykeeping.data.model.save.SavePlanServerEntity
import com.dranorix.kittykeeping.data.model.shop.Product
import com.dranorix.kittykeeping.data.model.shop.ProductCateEntity
import com.dranorix.kittykeeping.data.model.shopping.GoodsServerEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListServerEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingMainEntity
import com.dranorix.kittykeeping.data.model.theme.ThemeCat
import com.dranorix.kittykeeping.data.model.theme.ThemeEntity
import com.dranorix.kittykeeping.data.model.theme.ThemeInfoEntity

import app.util.UserSession

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Response

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * Suppresses the static-analysis rule that flags interfaces with many members; the size comes from
 * having one method per endpoint. Retrofit creates the implementation at runtime and resolves each
 * relative path against the base URL of the Retrofit instance that builds it. Because every method
 * is suspend and returns Response, a non-2xx status comes back as a Response with isSuccessful
 * false, while network failures are thrown. Most return types are nullable, so callers check for
 * null as well as isSuccessful; methods declared with a plain Response need only the latter.
 */
@Suppress("ComplexInterface")
interface ApiService {
    @POST("Account/LoginByDevice")
    suspend fun loginByDevice(): Response<User>?

    @POST("Account/OldUserLogin")
    suspend fun oldUserLogin(): Response<Any>?

    @FormUrlEncoded
    @POST("Account/LoginByWechat")
    suspend fun loginByWechat(
        @Field("openid") openid: String,
        @Field("unionId") unionId: String,
        @Field("avatar") avatar: String?,
        @Field("nickname") nickname: String?,
        @Field("gender") gender: String
    ): Response<User>?

    @FormUrlEncoded
    @POST("Account/LoginByQQ")
    suspend fun loginByQq(
        @Field("qqId") qqId: String,
        @Field("avatar") avatar: String?,
        @Field("nickname") nickname: String?,
        @Field("gender") gender: String
    ): Response<User>?

    @FormUrlEncoded
    @POST("Account/LoginByPhoneNew")
    suspend fun loginByPhoneNew(
        @Field("phone") phone: String,
        @Field("code") code: String,
        @Field("zone") zone: String = "86"
    ): Response<User>?

    @FormUrlEncoded
    @POST("Account/LoginByToken")
    suspend fun loginByToken(
        @Field("memberId") memberId: String,
        @Field("token") token: String
    ): Response<User>?

    @FormUrlEncoded
    @POST("Account/BindingByWechat")
    suspend fun bindByWechat(
        @Field("openid") openid: String,
        @Field("nickname") nickname: String?,
        @Field("avatar") avatar: String?,
        @Field("gender") gender: String,
        @Field("unionId") unionId: String
    ): Response<ArrayList<LoginWay>>?

    @FormUrlEncoded
    @POST("Account/BindingByPhone")
    suspend fun bindByPhone(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): Response<ArrayList<LoginWay>>?

    @FormUrlEncoded
    @POST("Account/BindingByQQ")
    suspend fun bindByQq(
        @Field("qQId") qQId: String,
        @Field("unionId") unionId: String?,
        @Field("nickname") nickname: String?,
        @Field("avatar") avatar: String?,
        @Field("gender") gender: String
    ): Response<ArrayList<LoginWay>>?

    @FormUrlEncoded
    @POST("Account/ChangeBindingByPhone")
    suspend fun changeBindingByPhone(
        @Field("phone") phone: String,
        @Field("oldPhone") oldPhone: String,
        @Field("code") code: String
    ): Response<ArrayList<LoginWay>>?

    @POST("Account/Activate")
    suspend fun activateAccount(): Response<Any>?

    @FormUrlEncoded
    @POST("Account/SendCode")
    suspend fun sendCode(@Field("phone") phone: String): Response<Any>?

    @POST("Config/ExchangeRate")
    suspend fun fetchExchangeRate(): Response<Exchange>?

    @POST("Config/Hint")
    suspend fun fetchHint(): Response<MainHint>?

    @POST("Operation/GetDialog")
    suspend fun fetchDialog(): Response<DialogWrap>?

    @FormUrlEncoded
    @POST("SaveMoneyPlan/GetPlanItems")
    suspend fun fetchPlanItems(@Field("planClientId") planClientId: Long): Response<List<PlanItemEntity>>?

    @FormUrlEncoded
    @POST("SaveMoneyPlan/UpdatePlan")
    suspend fun updatePlan(
        @Field("name") name: String,
        @Field("planIcon") planIcon: String,
        @Field("planCycle") planCycle: Int,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String,
        @Field("planType") planType: Int,
        @Field("planMoney") planMoney: Double,
        @Field("cycleMoney") cycleMoney: Double,
        @Field("savedMoney") savedMoney: Double,
        @Field("planCurrency") planCurrency: String,
        @Field("clientId") clientId: Long
    ): Response<Any>?

    @FormUrlEncoded
    @POST("SaveMoneyPlan/UpdatePlanStatus")
    suspend fun updatePlanStatus(
        @Field("clientId") clientId: Long,
        @Field("status") status: Int
    ): Response<Any>?

    @FormUrlEncoded
    @POST("SaveMoneyPlan/UpdatePlanItems")
    suspend fun updatePlanItems(
        @Field("clientId") clientId: Long,
        @Field("planClientId") planClientId: Long,
        @Field("desc") desc: String
    ): Response<Any>?

    @FormUrlEncoded
    @POST("SaveMoneyPlan/DeletePlanItems")
    suspend fun deletePlanItems(
        @Field("clientId") clientId: Long,
        @Field("planClientId") planClientId: Long
    ): Response<Any>?

    @FormUrlEncoded
    @POST("SaveMoneyPlan/CreatePlan")
    suspend fun createSavePlan(
        @Field("name") name: String,
        @Field("planIcon") planIcon: String,
        @Field("planCycle") planCycle: Int,
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String,
        @Field("planType") planType: Int,
        @Field("planMoney") planMoney: Double,
        @Field("cycleMoney") cycleMoney: Double,
        @Field("planCurrency") planCurrency: String,
        @Field("clientId") clientId: Long
    ): Response<Any>?

    @FormUrlEncoded
    @POST("SaveMoneyPlan/AddPlanItems")
    suspend fun addPlanItems(
        @Field("planId") planId: Long,
        @Field("saveDate") saveDate: String,
        @Field("saveMoney") saveMoney: Double,
        @Field("desc") desc: String,
        @Field("groupId") groupId: Long,
        @Field("createDate") createDate: String,
        @Field("status") status: Int,
        @Field("clientId") clientId: Long,
        @Field("planClientId") planClientId: Long,
        @Field("tranDesc") tranDesc: String,
        @Field("lastUpdateDate") lastUpdateDate: String,
        @Field("num") num: Int
    ): Response<Any>?

    @FormUrlEncoded
    @POST("SaveMoneyPlan/DeletePlan")
    suspend fun deletePlan(@Field("clientId") clientId: Long): Response<Any>?

    @POST("SaveMoneyPlan/GetPlans")
    suspend fun fetchPlans(): Response<List<SavePlanServerEntity>>?

    @POST("BillsBook/GetBillsBookNew")
    suspend fun fetchDefaultBillsBook(): Response<DefaultBillBook>?

    @FormUrlEncoded
    @POST("Member/BindPhoneNew")
    suspend fun bindPhone(
        @Field("phone") phone: String,
        @Field("code") code: String
    ): Response<User>?

    @FormUrlEncoded
    @POST("Member/BindWechat")
    suspend fun bindWechat(
        @Field("openid") openid: String,
        @Field("unionId") unionId: String,
        @Field("avatar") avatar: String?,
        @Field("nickname") nickname: String?,
        @Field("gender") gender: String
    ): Response<User>?

    @FormUrlEncoded
    @POST("Member/BindQQ")
    suspend fun bindQq(
        @Field("qQId") qqId: String,
        @Field("avatar") avatar: String?,
        @Field("nickname") nickname: String?,
        @Field("gender") gender: String
    ): Response<User>?

    @POST("Member/GetInfo")
    suspend fun fetchMemberInfo(): Response<User>?

    @POST("Member/ListWeekSign")
    suspend fun listWeekSigns(): Response<CollectionWrapper<WeekSign>>?

    @POST("Member/OwnMedals")
    suspend fun fetchOwnMedals(): Response<MedalList>?

    @POST("Member/GetGold")
    suspend fun fetchGold(): Response<CoinNum>?

    @POST("Member/SignCount")
    suspend fun fetchSignCount(): Response<ContinuitySign>?

    @FormUrlEncoded
    @POST("Member/UpdateSetting")
    suspend fun updateSetting(
        @Field("key") key: String,
        @Field("value") value: String
    ): Response<Any>?

    @FormUrlEncoded
    @POST("Member/SignNewest")
    suspend fun signNewest(
        @Field("watchVideo") watchVideo: Int,
        @Field("themeId") themeId: Int
    ): Response<SignResult>?

    @FormUrlEncoded
    @POST("Member/UpdateNickname")
    suspend fun updateNickname(@Field("nickname") name: String): Response<Any>?

    @POST("Member/Sign")
    suspend fun signIn(): Response<SignResult>?

    @Multipart
    @POST("Member/UpdateAvatar")
    suspend fun updateAvatar(@Part body: MultipartBody.Part): Response<Any>?

    @FormUrlEncoded
    @POST("Member/BindInvite")
    suspend fun bindInvite(
        @Field("inviteId") inviteId: String,
        @Field("source") source: String
    ): Response<Any>?

    @POST("Member/TakeNewbieWelfare")
    suspend fun takeNewbieWelfare(): Response<Any>?

    @POST("Member/HasTakenNewbieWelfare")
    suspend fun hasTakenNewbieWelfare(): Response<TakenResult>?

    @POST("Member/Unbind")
    suspend fun unbindMember(): Response<Any>?

    @FormUrlEncoded
    @POST("Member/TakeMedal")
    suspend fun takeMedal(@Field("cate") cate: String): Response<Any>?

    @FormUrlEncoded
    @POST("Member/SupplementSign")
    suspend fun supplementSign(
        @Field("day") day: String,
        @Field("themeId") themeId: Int
    ): Response<SignResult>?

    @POST("Member/SyncBaseInfo")
    suspend fun syncBaseInfo(): Response<Any>?

    @FormUrlEncoded
    @POST("Member/ListSetting")
    suspend fun listSettings(@Field("id") userId: Int): Response<List<CustomMap>>?

    @FormUrlEncoded
    @POST("BillsBook/RecycleBillsBook")
    suspend fun recycleBillsBook(@Field("id") id: Long): Response<Any>?

    @POST("BillsBook/DeleteRecycleBillsBooks")
    suspend fun deleteRecycleBillsBooks(@Body body: RequestIds): Response<Any>?

    @POST("BillsBook/ReplyRecycleBillsBooks")
    suspend fun restoreRecycleBillsBooks(@Body body: RequestIds): Response<Any>?

    @FormUrlEncoded
    @POST("BillsBook/Create")
    suspend fun createBillsBook(
        @Field("name") name: String,
        @Field("cover") cover: String,
        @Field("currency") currency: String,
        @Field("beginDayOfMonth") beginDayOfMonth: Int
    ): Response<RemoteResultBillBook>?

    @FormUrlEncoded
    @POST("BillsBook/Update")
    suspend fun updateBillsBook(
        @Field("id") id: Long,
        @Field("name") name: String,
        @Field("cover") cover: String,
        @Field("currency") currency: String,
        @Field("beginDayOfMonth") beginDayOfMonth: Int
    ): Response<RemoteResultBillBook>?

    @POST("Bill/ListFixedBills")
    suspend fun listFixedBills(): Response<ListTimedBills>?

    @FormUrlEncoded
    @POST("Bill/CreateFixedBill")
    suspend fun createFixedBill(
        @Field("type") type: Int,
        @Field("cate") cate: String?,
        @Field("money") money: Double,
        @Field("desc") desc: String?,
        @Field("day") day: Int,
        @Field("currency") currency: String?,
        @Field("fundAccountId") fundAccountId: Long,
        @Field("toFundAccountId") toFundAccountId: Long,
        @Field("baseMoney") baseMoney: Double,
        @Field("rMB") rMB: Double,
        @Field("billsBookId") billsBookId: Long,
        @Field("billsBookMoney") billsBookMoney: Double,
        @Field("endDate") endDate: String?
    ): Response<BillOpResp>?

    @FormUrlEncoded
    @POST("Bill/DeleteFixedBill")
    suspend fun deleteFixedBill(@Field("id") id: Long): Response<Any>?

    @FormUrlEncoded
    @POST("Bill/UpdateFixedBill")
    suspend fun updateFixedBill(
        @Field("id") id: Long,
        @Field("type") type: Int,
        @Field("cate") cate: String?,
        @Field("money") money: Double,
        @Field("desc") desc: String?,
        @Field("day") day: Int,
        @Field("currency") currency: String?,
        @Field("fundAccountId") fundAccountId: Long,
        @Field("toFundAccountId") toFundAccountId: Long,
        @Field("baseMoney") baseMoney: Double,
        @Field("rMB") rMB: Double,
        @Field("billsBookId") billsBookId: Long,
        @Field("billsBookMoney") billsBookMoney: Double,
        @Field("endDate") endDate: String?
    ): Response<Any>

    @FormUrlEncoded
    @POST("Bill/List")
    suspend fun listBills(
        @Field("startDate") startDate: String,
        @Field("endDate") endDate: String
    ): Response<BillRespList>?

    @FormUrlEncoded
    @POST("Bill/SyncList")
    suspend fun syncBills(@Field("updateDate") updateDate: String): Response<BillRespList>?

    /** A bill file exported from another app ([billsPlatform] names which), read into bills. */
    @Multipart
    @POST("Bill/ParseBills")
    suspend fun parseBills(
        @Part("billsPlatform") billsPlatform: RequestBody,
        @Part file: MultipartBody.Part
    ): Response<List<UploadBillResp>>?

    @POST("Bill/DeleteRecycleBills")
    suspend fun deleteRecycleBills(@Body body: RequestIds): Response<Any>?

    @POST("Bill/ReplyRecycleBills")
    suspend fun restoreRecycleBills(@Body body: RequestIds): Response<Any>?

    @FormUrlEncoded
    @POST("Bill/RecycleBill")
    suspend fun recycleBill(
        @Field("id") id: Long,
        @Field("groupId") groupId: Long
    ): Response<Any>

    @POST("Bill/GetRecycle")
    suspend fun fetchRecycledBills(): Response<RecycleResp>?

    @FormUrlEncoded
    @POST("Bill/UpdateImages")
    suspend fun updateBillImages(
        @Field("id") id: Long,
        @Field("groupId") groupId: Long,
        @Field("images") images: String?
    ): Response<Any>

    @FormUrlEncoded
    @POST("Bill/Update")
    suspend fun updateBill(
        @Field("id") id: Long,
        @Field("cate") cate: String,
        @Field("money") money: Double,
        @Field("day") day: String,
        @Field("desc") desc: String?,
        @Field("currency") currency: String?,
        @Field("fundAccountId") fundAccountId: Long?,
        @Field("baseMoney") baseMoney: Double?,
        @Field("rMB") rmb: Double?,
        @Field("billsBookId") billsBookId: Long?,
        @Field("billsBookMoney") billsBookMoney: Double?,
        @Field("clientId") clientId: Long
    ): Response<Any>

    /**
     * Creates a bill and returns BillOpResp. The return type is not nullable, unlike most methods
     * here, so callers check only isSuccessful and the body. Several keys here are capitalised
     * (FundAccountId, GroupId, BaseMoney, RMB) and are sent exactly as written, so they differ on
     * the wire from the lower-case keys in updateBill. groupId is nullable, so a bill created
     * without a group sends no GroupId field at all.
     */
    @FormUrlEncoded
    @POST("Bill/Create")
    suspend fun createBill(
        @Field("cate") cate: String,
        @Field("money") money: Double,
        @Field("day") day: String,
        @Field("desc") desc: String?,
        @Field("currency") currency: String?,
        @Field("FundAccountId") fundAccountId: Long?,
        @Field("GroupId") groupId: Long?,
        @Field("BaseMoney") baseMoney: Double?,
        @Field("RMB") rmb: Double?,
        @Field("billsBookId") billsBookId: Long?,
        @Field("billsBookMoney") billsBookMoney: Double?,
        @Field("clientId") clientId: Long
    ): Response<BillOpResp>

    /**
     * Category endpoints. fetchCates returns the category data as one AllCate. createCate sends a
     * title, an Int type and two icon strings, and returns the result wrapped in BillCateWrap.
     * deleteCate takes its id as a String rather than a number. updateCateExtend sends sort order
     * and hidden state as two opaque strings; their encoding is left entirely to the caller.
     */
    @POST("Cate/GetCate")
    suspend fun fetchCates(): Response<AllCate>?

    @FormUrlEncoded
    @POST("Cate/Create")
    suspend fun createCate(
        @Field("title") title: String,
        @Field("type") type: Int,
        @Field("icon0") icon0: String,
        @Field("icon") icon: String
    ): Response<BillCateWrap>?

    @FormUrlEncoded
    @POST("Cate/Delete")
    suspend fun deleteCate(@Field("id") id: String): Response<Any>?

    @FormUrlEncoded
    @POST("Cate/UpdateExtend")
    suspend fun updateCateExtend(
        @Field("sort") sort: String,
        @Field("hidden") hidden: String
    ): Response<Any>?

    @POST("MemberCats/GetMemberCats")
    suspend fun fetchMemberCats(): Response<CatEntity<ThemeCat>>?

    @FormUrlEncoded
    @POST("MemberCats/FeedCat")
    suspend fun feedCat(
        @Field("catId") catId: Int,
        @Field("productId") productId: Int,
        @Field("feedingTime") time: Int
    ): Response<Comsume>?

    @POST("MemberCats/GetCats")
    suspend fun fetchCats(): Response<CatEntity<CatBaseEntity>>?

    @FormUrlEncoded
    @POST("MemberCats/ChangeWardrobe")
    suspend fun changeWardrobe(
        @Field("catId") catId: Int,
        @Field("catWardrobeId") wardrobeId: Int,
        @Field("absoluteX") absoluteX: Float,
        @Field("absoluteY") absoluteY: Float,
        @Field("width") width: Float,
        @Field("height") height: Float,
        @Field("canvasX") canvasX: Float,
        @Field("canvasY") canvasY: Float,
        @Field("pxWidth") pxWidth: Float,
        @Field("pxHeight") pxHeight: Float
    ): Response<Any>?

    @FormUrlEncoded
    @POST("MemberCats/DrawWardrobe")
    suspend fun drawWardrobe(@Field("catWardrobeId") wardrobeId: Int): Response<Any>?

    @FormUrlEncoded
    @POST("MemberTheme/GetThemeInfo")
    suspend fun fetchThemeInfo(@Field("id") themeId: Int): Response<ThemeInfoEntity>?

    @FormUrlEncoded
    @POST("MemberTheme/AddCatToTheme")
    suspend fun addCatToTheme(
        @Field("themeId") themeId: Int,
        @Field("catId") catId: Int,
        @Field("absoluteX") absoluteX: Float,
        @Field("absoluteY") absoluteY: Float,
        @Field("width") width: Float,
        @Field("height") height: Float,
        @Field("canvasX") canvasX: Float,
        @Field("canvasY") canvasY: Float,
        @Field("pxWidth") pxWidth: Float,
        @Field("pxHeight") pxHeight: Float,
        @Field("isFlipped") isFlipped: Boolean,
        @Field("sort") sort: Long,
        @Field("isChange") isChange: Int,
        @Field("updateTime") updateTime: String
    ): Response<Any>?

    @FormUrlEncoded
    @POST("MemberTheme/AddPropToTheme")
    suspend fun addPropToTheme(
        @Field("themeId") themeId: Int,
        @Field("propId") propId: Int,
        @Field("absoluteX") absoluteX: Float,
        @Field("absoluteY") absoluteY: Float,
        @Field("width") width: Float,
        @Field("height") height: Float,
        @Field("canvasX") canvasX: Float,
        @Field("canvasY") canvasY: Float,
        @Field("pxWidth") pxWidth: Float,
        @Field("pxHeight") pxHeight: Float,
        @Field("isFlipped") isFlipped: Boolean,
        @Field("sort") sort: Long,
        @Field("isChange") isChange: Int,
        @Field("updateTime") updateTime: String
    ): Response<AddPropModel>?

    @POST("MemberTheme/BatchAddCatToTheme")
    suspend fun batchAddCatToTheme(
        @Body requestBatch: RequestBatch<RequestCat>
    ): Response<Any>?

    @FormUrlEncoded
    @POST("MemberTheme/UpdateThemeProp")
    suspend fun updateThemeProp(
        @Field("themeId") themeId: Int,
        @Field("id") id: Long,
        @Field("propId") propId: Int,
        @Field("absoluteX") absoluteX: Float,
        @Field("absoluteY") absoluteY: Float,
        @Field("width") width: Float,
        @Field("height") height: Float,
        @Field("canvasX") canvasX: Float,
        @Field("canvasY") canvasY: Float,
        @Field("pxWidth") pxWidth: Float,
        @Field("pxHeight") pxHeight: Float,
        @Field("isFlipped") isFlipped: Boolean,
        @Field("sort") sort: Long,
        @Field("isChange") isChange: Int,
        @Field("updateTime") updateTime: String,
        @Field("memberId") memberId: Int = UserSession.getMemberId()
    ): Response<Any>

    /**
     * Removes one theme prop by its Long id. This is the same kind of value updateThemeProp above
     * sends as id, and is distinct from the Int propId. updateThemeProp also fills memberId from
     * UserSession.getMemberId(), evaluated afresh on each call unless a value is passed, so it
     * reflects whichever session is current at that moment. Like that method, this one declares a
     * non-nullable Response.
     */
    @FormUrlEncoded
    @POST("MemberTheme/RecycleThemeProp")
    suspend fun recycleThemeProp(@Field("id") id: Long): Response<Any>

    /**
     * The batch forms of prop recycle and prop update each post one RequestBatch body, so a whole
     * list of props goes in a single request instead of one call per prop. Both declare a nullable
     * Response, unlike the single-item calls around them.
     */
    @POST("MemberTheme/BatchRecycleThemeProp")
    suspend fun batchRecycleThemeProp(@Body requestBatch: RequestBatch<RequestRecycleProp>): Response<Any>?

    @POST("MemberTheme/BatchUpdateThemeProp")
    suspend fun batchUpdateThemeProp(@Body requestBatch: RequestBatch<RequestUpdateProp>): Response<Any>?

    @FormUrlEncoded
    @POST("MemberTheme/UpdateThemeCat")
    suspend fun updateThemeCat(
        @Field("themeId") themeId: Int,
        @Field("catId") catId: Int,
        @Field("absoluteX") absoluteX: Float,
        @Field("absoluteY") absoluteY: Float,
        @Field("width") width: Float,
        @Field("height") height: Float,
        @Field("canvasX") canvasX: Float,
        @Field("canvasY") canvasY: Float,
        @Field("pxWidth") pxWidth: Float,
        @Field("pxHeight") pxHeight: Float,
        @Field("isFlipped") isFlipped: Boolean,
        @Field("sort") sort: Long,
        @Field("isChange") isChange: Int,
        @Field("updateTime") updateTime: String
    ): Response<Any>

    /**
     * Posts many cat placements in one request. It uses the same RequestBatch<RequestCat> body
     * type as batchAddCatToTheme, so one item model serves both the add and update batches. Unlike
     * that call, its Response is not nullable.
     */
    @POST("MemberTheme/BatchUpdateThemeCat")
    suspend fun batchUpdateThemeCat(@Body requestBatch: RequestBatch<RequestCat>): Response<Any>

    /**
     * Sends only the themeId. It returns a non-nullable Response whose body is typed Any, so
     * callers act on the status rather than on a decoded model.
     */
    @FormUrlEncoded
    @POST("MemberTheme/SetDefaultTheme")
    suspend fun setDefaultTheme(@Field("themeId") themeId: Int): Response<Any>

    @POST("MemberTheme/GetMemberThemes")
    suspend fun fetchMemberThemes(): Response<ThemeEntity>?

    @POST("MemberTheme/CheckVip")
    suspend fun checkVip(): Response<VipCheck>?

    @GET
    @Streaming
    suspend fun downloadFile(@Url fileUrl: String): Response<ResponseBody>?

    @FormUrlEncoded
    @POST("Postcard/Shard")
    suspend fun sharePostcard(@Field("postcardId") postcardId: Int): Response<Any>

    /**
     * Postcard collection calls. fetchTodayCollectCount returns a TodayCollect. collectPostcard
     * sends watchVideo as an Int rather than a Boolean and returns WindCollect. fetchPostcards
     * takes an order number from the caller, and fetchUnattainedPostcards takes none, yet both
     * return PostcardList. The inventory calls that follow post RequestBatch bodies, and the
     * create and update calls for the same kind of record share one body type each.
     */
    @POST("Postcard/GetTodayCollectCount")
    suspend fun fetchTodayCollectCount(): Response<TodayCollect>?

    @FormUrlEncoded
    @POST("Postcard/CollectNew")
    suspend fun collectPostcard(@Field("watchVideo") watchVideo: Int): Response<WindCollect>?

    @FormUrlEncoded
    @POST("Postcard/GetPostcards")
    suspend fun fetchPostcards(@Field("order") order: Int): Response<PostcardList>?

    @POST("Postcard/GetUnattainedPostcards")
    suspend fun fetchUnattainedPostcards(): Response<PostcardList>?

    @POST("Inventory/GetInventory")
    suspend fun fetchInventory(): Response<ShoppingMainEntity>?

    @POST("Inventory/CreateInventory")
    suspend fun createInventory(@Body requestBatch: RequestBatch<ShoppingListServerEntity>): Response<Any>?

    @POST("Inventory/UpdateInventory")
    suspend fun updateInventory(@Body requestBatch: RequestBatch<ShoppingListServerEntity>): Response<Any>?

    @POST("Inventory/AddInventoryItems")
    suspend fun addInventoryItems(@Body requestBatch: RequestBatch<GoodsServerEntity>): Response<Any>?

    @POST("Inventory/UpdateInventoryItems")
    suspend fun updateInventoryItems(@Body requestBatch: RequestBatch<GoodsServerEntity>): Response<Any>?

    @FormUrlEncoded
    @POST("FundAccount/Transfer")
    suspend fun transferFunds(
        @Field("fromFundAccountId") fromFundAccountId: Long,
        @Field("toFundAccountId") toFundAccountId: Long,
        @Field("money") money: Double,
        @Field("baseMoney") baseMoney: Double,
        @Field("toBaseMoney") toBaseMoney: Double,
        @Field("rMB") rMB: Double,
        @Field("serviceCharge") serviceCharge: Double,
        @Field("serviceChargeBaseMoney") serviceChargeBaseMoney: Double,
        @Field("serviceChargeRMB") serviceChargeRMB: Double,
        @Field("currency") currency: String,
        @Field("desc") desc: String?,
        @Field("groupId") groupId: Long,
        @Field("day") day: String,
        @Field("clientId") clientId: Long
    ): Response<Any>

    /**
     * Records a borrow between two fund accounts. Three money values are sent for the source side
     * (money, baseMoney, rMB) and two for the destination (toFundAccountBaseMoney,
     * toFundAccountRMB). The caller computes all five; this method only posts them. The groupId
     * sent here is the value deleteBorrow later takes, and clientId is sent as given.
     * transferFunds above follows the same pattern, adding three service-charge values.
     */
    @FormUrlEncoded
    @POST("FundAccount/Borrow")
    suspend fun borrow(
        @Field("fromFundAccountId") fromFundAccountId: Long,
        @Field("toFundAccountId") toFundAccountId: Long,
        @Field("money") money: Double,
        @Field("baseMoney") baseMoney: Double,
        @Field("rMB") rMB: Double,
        @Field("toFundAccountBaseMoney") toFundAccountBaseMoney: Double,
        @Field("toFundAccountRMB") toFundAccountRMB: Double,
        @Field("cate") cate: String?,
        @Field("currency") currency: String,
        @Field("desc") desc: String?,
        @Field("groupId") groupId: Long,
        @Field("day") day: String,
        @Field("billsBookId") billsBookId: Long,
        @Field("billsBookMoney") billsBookMoney: Double,
        @Field("clientId") clientId: Long
    ): Response<Any>

    /**
     * Deletes a borrow using only the groupId that borrow and updateBorrow also send. No account
     * ids or amounts are needed.
     */
    @FormUrlEncoded
    @POST("FundAccount/BorrowDelete")
    suspend fun deleteBorrow(@Field("groupId") groupId: Long): Response<Any>

    /**
     * Deletes a transfer by the groupId sent with transferFunds. This call and deleteBorrow differ
     * only in path, so calling the wrong one would post the groupId against the other kind of
     * record.
     */
    @FormUrlEncoded
    @POST("FundAccount/TransferDelete")
    suspend fun deleteTransfer(@Field("groupId") groupId: Long): Response<Any>

    /**
     * Uses the same field list as borrow, including groupId and clientId. Only cate and desc are
     * optional, dropped from the form when null, so callers must resend every amount and account
     * id, not just the changed ones.
     */
    @FormUrlEncoded
    @POST("FundAccount/BorrowUpdate")
    suspend fun updateBorrow(
        @Field("fromFundAccountId") fromFundAccountId: Long,
        @Field("toFundAccountId") toFundAccountId: Long,
        @Field("money") money: Double,
        @Field("baseMoney") baseMoney: Double,
        @Field("rMB") rMB: Double,
        @Field("toFundAccountBaseMoney") toFundAccountBaseMoney: Double,
        @Field("toFundAccountRMB") toFundAccountRMB: Double,
        @Field("cate") cate: String?,
        @Field("currency") currency: String,
        @Field("desc") desc: String?,
        @Field("groupId") groupId: Long,
        @Field("day") day: String,
        @Field("billsBookId") billsBookId: Long,
        @Field("billsBookMoney") billsBookMoney: Double,
        @Field("clientId") clientId: Long
    ): Response<Any>

    /**
     * Fund-account setup: fetchFundAccountTypes lists the types, and fetchFundAccountTypeIcons
     * takes one typeId and returns its icons. createFundAccount and updateFundAccount then send
     * the chosen type and iconId. fundAccountTypeId, currency, name and desc are nullable and
     * omitted when null. balance, rMB and adjustMoney are always posted, so an adjustMoney of 0.0
     * still goes out as a field. updateFundAccount differs from create only by its leading id and
     * returns the same result type.
     */
    @POST("FundAccount/GetFundAccountTypes")
    suspend fun fetchFundAccountTypes(): Response<FundAccountTypeEntity>?

    @FormUrlEncoded
    @POST("FundAccount/GetFundAccountTypeIcons")
    suspend fun fetchFundAccountTypeIcons(@Field("typeId") typeId: Int): Response<TypeIcons>?

    @FormUrlEncoded
    @POST("FundAccount/Create")
    suspend fun createFundAccount(
        @Field("fundAccountTypeId") fundAccountTypeId: Int?,
        @Field("balance") balance: Double,
        @Field("rMB") rMB: Double,
        @Field("currency") currency: String?,
        @Field("name") name: String?,
        @Field("desc") desc: String?,
        @Field("adjustMoney") adjustMoney: Double,
        @Field("clientId") clientId: Long,
        @Field("iconId") iconId: Int
    ): Response<FundAccountCreateResultEntity>?

    @FormUrlEncoded
    @POST("FundAccount/Update")
    suspend fun updateFundAccount(
        @Field("id") id: Long,
        @Field("fundAccountTypeId") fundAccountTypeId: Int?,
        @Field("balance") balance: Double,
        @Field("rMB") rMB: Double,
        @Field("currency") currency: String?,
        @Field("name") name: String?,
        @Field("desc") desc: String?,
        @Field("adjustMoney") adjustMoney: Double,
        @Field("clientId") clientId: Long,
        @Field("iconId") iconId: Int
    ): Response<FundAccountCreateResultEntity>?

    @FormUrlEncoded
    @POST("FundAccount/RecycleFundAccount")
    suspend fun recycleFundAccount(@Field("id") id: Long): Response<Any>

    /**
     * These recycle-bin calls mirror those for bills and bills books. recycleFundAccount above
     * takes one form id, while these two post a RequestIds body to delete or restore many accounts
     * in one request; the server path says Reply where the Kotlin name says restore. fetchAsset
     * and the Budget calls follow. createBudget and updateBudget send money as a BigDecimal,
     * turned into form text when the request is built, and updateBudget differs only by a leading
     * id.
     */
    @POST("FundAccount/DeleteRecycleFundAccounts")
    suspend fun deleteRecycleFundAccounts(@Body body: RequestIds): Response<Any>?

    @POST("FundAccount/ReplyRecycleFundAccounts")
    suspend fun restoreRecycleFundAccounts(@Body body: RequestIds): Response<Any>?

    @POST("FundAccount/GetAsset")
    suspend fun fetchAsset(): Response<AssetEntity>?

    @FormUrlEncoded
    @POST("Budget/Create")
    suspend fun createBudget(
        @Field("billsBookId") billsBookId: Long,
        @Field("cateId") cateId: Long,
        @Field("money") money: java.math.BigDecimal,
        @Field("type") type: Int,
        @Field("year") year: Int,
        @Field("num") num: Int,
        @Field("currency") currency: String
    ): Response<CreateBudgetResult>?

    @FormUrlEncoded
    @POST("Budget/Update")
    suspend fun updateBudget(
        @Field("id") id: Long,
        @Field("billsBookId") billsBookId: Long,
        @Field("cateId") cateId: Long,
        @Field("money") money: java.math.BigDecimal,
        @Field("type") type: Int,
        @Field("year") year: Int,
        @Field("num") num: Int,
        @Field("currency") currency: String
    ): Response<CreateBudgetResult>?

    @FormUrlEncoded
    @POST("Budget/List")
    suspend fun listBudgets(
        @Field("type") type: Int,
        @Field("year") year: Int,
        @Field("num") num: Int,
        @Field("billsBookId") billsBookId: Long
    ): Response<BudgetList>?

    @FormUrlEncoded
    @POST("Budget/Delete")
    suspend fun deleteBudget(@Field("id") id: Long): Response<Any>

    /**
     * Reads the member's reminder as one RemindEntity. updateReminder sends every field on each
     * call, with reminderTime as a string and status and isDefault as Ints. In the order calls
     * after it, createOrder returns CreateOrderResult and omits OrderSource, a capitalised key,
     * when that value is null. checkOrderStatus takes an orderId String and returns OrderResult.
     */
    @POST("MemberReminder/GetMemberReminder")
    suspend fun fetchReminder(): Response<RemindEntity>?

    @FormUrlEncoded
    @POST("MemberReminder/UpdateMemberReminder")
    suspend fun updateReminder(
        @Field("title") title: String,
        @Field("contents") contents: String,
        @Field("reminderTime") reminderTime: String,
        @Field("status") status: Int,
        @Field("isDefault") isDefault: Int
    ): Response<Any>?

    @POST("Order/GetRechargeDiscountConfig")
    suspend fun fetchRechargeDiscountConfig(): Response<VipDiscount>?

    @POST("Order/ConfigList")
    suspend fun fetchOrderConfig(): Response<RechargeDataWrapper>?

    @FormUrlEncoded
    @POST("Order/CheckStatus")
    suspend fun checkOrderStatus(@Field("orderId") orderId: String): Response<OrderResult>?

    @FormUrlEncoded
    @POST("Order/CreateOrder")
    suspend fun createOrder(
        @Field("money") money: Double,
        @Field("method") method: Int,
        @Field("type") type: Int,
        @Field("OrderSource") orderSource: String?,
        @Field("productId") productId: Int
    ): Response<CreateOrderResult>?

    @POST("PersonCenter/GetIcon")
    suspend fun fetchPersonIcons(): Response<List<MineFunction>>?

    @POST("Product/GetProductCate")
    suspend fun fetchProductCategories(): Response<List<ProductCateEntity>>?

    @FormUrlEncoded
    @POST("Product/PageList")
    suspend fun listProductPage(
        @Field("cate") cate: Int,
        @Field("page") page: Int,
        @Field("category") category: Int,
        @Field("pageSize") pageSize: Int
    ): Response<PageDataWrapper<Product>>?

    @POST("Product/OwnList")
    suspend fun fetchOwnProducts(): Response<CollectionWrapper<Product>>?

    @POST("Product/TakeConsumeGoldList")
    suspend fun fetchConsumeGoldList(@Body model: Model): Response<CoinNum>?

    @FormUrlEncoded
    @POST("Product/Buy")
    suspend fun buyProduct(
        @Field("productId") productId: Int,
        @Field("count") count: Int
    ): Response<Any>?

    @FormUrlEncoded
    @POST("Ad/AdCatCoinDraw")
    suspend fun drawAdCatCoin(@Field("click") click: Boolean): Response<AdCoinEntity>?

    @POST("Activity/GetActivity")
    suspend fun getActivity(): Response<ActWrap>?

    @FormUrlEncoded
    @POST("Post/GetPosts")
    suspend fun fetchPosts(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int
    ): Response<PostResponse>?

    @FormUrlEncoded
    @POST("Post/Read")
    suspend fun markPostRead(@Field("postId") postId: Int): Response<Any>

    @Multipart
    @POST("Upload/UploadImg")
    suspend fun uploadImages(@Part params: List<MultipartBody.Part>): Response<UploadResp>?

    @POST("Operation/GetUpdateRemind")
    suspend fun fetchUpdateRemind(): Response<UpdateEntity>?

}
