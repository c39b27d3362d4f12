/*
 * Gives the rest of the app one suspend method per server endpoint, each a thin wrapper that hands
 * its Retrofit call to call. call and errorOf decide the outcome: a 2xx reply with a body becomes
 * Result.Success, and anything else becomes Result.Error, using the server's JSON error body when
 * it parses and the HTTP status otherwise. The wrappers flatten model objects into the endpoint's
 * positional arguments, sometimes in a different order than their own parameters, and turn
 * millisecond dates into day text with formatDay where the model holds them as Long. Id lists and
 * batches are wrapped in RequestIds or RequestBatch before going out.
 */
package app.api

import com.dranorix.kittykeeping.data.model.BorrowEntity
import com.dranorix.kittykeeping.data.model.BusinessException
import com.dranorix.kittykeeping.data.model.FundAccountCreateEntity
import com.dranorix.kittykeeping.data.model.Model
import com.dranorix.kittykeeping.data.model.RequestIds
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.TimedBill
import com.dranorix.kittykeeping.data.model.TransferAccountEntity
import com.dranorix.kittykeeping.data.model.bill.Bill
import com.dranorix.kittykeeping.data.model.cat.RequestBatch
import com.dranorix.kittykeeping.data.model.cat.RequestCat
import com.dranorix.kittykeeping.data.model.cat.RequestRecycleProp
import com.dranorix.kittykeeping.data.model.cat.RequestUpdateProp
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanEntity
import com.dranorix.kittykeeping.data.model.save.SaveMoneyPlanItemEntity
import com.dranorix.kittykeeping.data.model.shopping.GoodsServerEntity
import com.dranorix.kittykeeping.data.model.shopping.ShoppingListServerEntity
import com.dranorix.kittykeeping.data.model.bill.BillReq
import com.dranorix.kittykeeping.data.model.remind.RemindEntity
import app.util.DateUtils
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Response
import java.io.File
import java.math.BigDecimal
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The remote data source: each call goes to ApiService and comes back as a Result. A call that
 * fails (no answer, an HTTP error, no connection) is a Result.Error; the server's error code and
 * message arrive as a BusinessException.
 */
@Singleton
class AppContext @Inject constructor() {

    /**
     * A getter, not a stored field: each access asks ApiClient, which returns its cached service
     * while the base-URL setting is unchanged and builds a new one when it changes, so the next
     * call here follows the new server.
     */
    private val api: ApiService get() = ApiClient.apiService

    /**
     * Runs one endpoint call and sorts the outcome into three cases. The block may return null,
     * which is read as no answer at all. An Exception thrown inside, such as a network or JSON
     * conversion failure, is caught below and returned as Result.Error carrying that exception, so
     * it arrives as a value rather than being thrown.
     */
    private suspend fun <T : Any> call(block: suspend () -> Response<T>?): Result<T> = try {
        val response = block()
        // Retrofit gives a null body for an error status, and also for a successful reply that has
        // no content.
        val body = response?.body()
        when {
            // A null response gets code -1 and a fixed message, which keeps it apart from any HTTP
            // status code.
            response == null -> Result.Error(BusinessException(-1, "无响应"))
            // Only a 2xx reply with a parsed body counts as success. A 2xx reply with an empty
            // body falls through to errorOf, which has no error body to parse and so reports the
            // HTTP status, e.g. code 204 with its reason text.
            response.isSuccessful && body != null -> Result.Success(body)
            else -> Result.Error(errorOf(response))
        }
    } catch (e: Exception) {
        Result.Error(e)
    }

    /**
     * Reads the body the server sent with a failed reply, expecting a JSON object with an integer
     * code and an optional message. If the body is missing, is not a JSON object or has no code,
     * parsing throws and the catch falls back to the HTTP status and reason, e.g. 500 with its
     * status text.
     */
    private fun errorOf(response: Response<*>): BusinessException {
        // string() consumes the error body, so it can be read only once per response.
        val text = response.errorBody()?.string()
        return try {
            val json = JsonParser.parseString(text).asJsonObject
            // A missing message key gives a null message while keeping the server's code.
            BusinessException(json.get("code").asInt, json.get("message")?.asString)
        } catch (e: Exception) {
            BusinessException(response.code(), response.message())
        }
    }

    /** The server's date text, as bills and plans send their days. */
    fun formatDay(millis: Long): String = DateUtils.formatDate(millis)

    // --- Account and member ---

    suspend fun loginByDevice() = call { api.loginByDevice() }

    /**
     * Passes the member id and token to the token login endpoint, in that order.
     */
    suspend fun loginByMember(memberId: String, token: String) = call { api.loginByToken(memberId, token) }

    /**
     * zone defaults to "86" when the caller leaves it out; phone and code go through unchanged.
     */
    suspend fun loginByPhone(phone: String, code: String, zone: String = "86") =
        call { api.loginByPhoneNew(phone, code, zone) }

    suspend fun loginWithQq(qqId: String, avatar: String?, nickname: String?, gender: String) =
        call { api.loginByQq(qqId, avatar, nickname, gender) }

    suspend fun loginWithWeChat(openid: String, unionId: String, avatar: String?, nickname: String?, gender: String) =
        call { api.loginByWechat(openid, unionId, avatar, nickname, gender) }

    /**
     * Goes to the QQ bind endpoint with nickname before avatar, the reverse of loginWithQq's
     * avatar-then-nickname order, so the positions here must be kept as they are.
     */
    suspend fun loginWithQqUnion(qQId: String, unionId: String?, nickname: String?, avatar: String?, gender: String) =
        call { api.bindByQq(qQId, unionId, nickname, avatar, gender) }

    /**
     * Goes to the WeChat bind endpoint with nickname before avatar and unionId moved to the last
     * position, unlike the order loginWithWeChat uses.
     */
    suspend fun loginWithOpenId(openid: String, nickname: String?, avatar: String?, gender: String, unionId: String) =
        call { api.bindByWechat(openid, nickname, avatar, gender, unionId) }

    suspend fun bindPhone(phone: String, code: String) = call { api.bindByPhone(phone, code) }

    suspend fun bindQq(qqId: String, avatar: String?, nickname: String?, gender: String) =
        call { api.bindQq(qqId, avatar, nickname, gender) }

    suspend fun bindWeChat(openid: String, unionId: String, avatar: String?, nickname: String?, gender: String) =
        call { api.bindWechat(openid, unionId, avatar, nickname, gender) }

    /**
     * The new phone comes first, then the old phone, then the verification code.
     */
    suspend fun changePhone(phone: String, oldPhone: String, code: String) =
        call { api.changeBindingByPhone(phone, oldPhone, code) }

    suspend fun sendVerificationCode(phone: String) = call { api.sendCode(phone) }

    /**
     * Goes to the activateAccount endpoint.
     */
    suspend fun refreshAccount() = call { api.activateAccount() }

    /**
     * Goes to the syncBaseInfo endpoint.
     */
    suspend fun getSyncState() = call { api.syncBaseInfo() }

    /**
     * Goes to the unbindMember endpoint; nothing local is cleared here.
     */
    suspend fun logout() = call { api.unbindMember() }

    suspend fun getUser() = call { api.fetchMemberInfo() }

    suspend fun updateNickname(nickname: String) = call { api.updateNickname(nickname) }

    /**
     * The caller builds the multipart part; it is handed on as it is.
     */
    suspend fun uploadAvatar(body: MultipartBody.Part) = call { api.updateAvatar(body) }

    /**
     * Goes to the fetchGold endpoint.
     */
    suspend fun getCoinNum() = call { api.fetchGold() }

    suspend fun checkNewbieTaken() = call { api.hasTakenNewbieWelfare() }

    suspend fun claimNewbieWelfare() = call { api.takeNewbieWelfare() }

    /**
     * Goes to the fetchPersonIcons endpoint.
     */
    suspend fun getMineFunctions() = call { api.fetchPersonIcons() }

    suspend fun getMainHint() = call { api.fetchHint() }

    suspend fun getDialog() = call { api.fetchDialog() }

    suspend fun getActivity() = call { api.getActivity() }

    suspend fun postKeyValue(key: String, value: String) = call { api.updateSetting(key, value) }

    /** Sends the files as the "file" parts of one upload. */
    suspend fun uploadFiles(params: List<File>) = call {
        api.uploadImages(params.map {
            MultipartBody.Part.createFormData("file", it.name, it.asRequestBody("image/*".toMediaTypeOrNull()))
        })
    }

    suspend fun downloadFile(url: String) = call { api.downloadFile(url) }

    // --- VIP, prices and orders ---

    suspend fun checkVip() = call { api.checkVip() }

    /**
     * Goes to the fetchRechargeDiscountConfig endpoint.
     */
    suspend fun getVipDiscount() = call { api.fetchRechargeDiscountConfig() }

    /**
     * Goes to the fetchOrderConfig endpoint.
     */
    suspend fun getRechargeData() = call { api.fetchOrderConfig() }

    /**
     * All five values go through unchanged and in the same order; orderSource may be null.
     */
    suspend fun createOrder(money: Double, method: Int, type: Int, orderSource: String?, productId: Int) =
        call { api.createOrder(money, method, type, orderSource, productId) }

    /**
     * Looks the order up by its id through the checkOrderStatus endpoint.
     */
    suspend fun queryOrder(orderId: String) = call { api.checkOrderStatus(orderId) }

    // --- Rates ---

    suspend fun fetchExchange() = call { api.fetchExchangeRate() }

    // --- Bills and bill books ---

    suspend fun createBill(bill: Bill) = call {
        // Bill.day, held as millis, goes through formatDay into the server's day text; the other
        // eleven fields go as they are, in the endpoint's order.
        api.createBill(
            bill.cate, bill.money, formatDay(bill.day), bill.desc, bill.currency, bill.fundAccountId,
            bill.groupId, bill.baseMoney, bill.rmb, bill.billsBookId, bill.billsBookMoney, bill.clientId
        )
    }

    /**
     * Same endpoint as the Bill overload, but BillReq's day is sent as it stands, without
     * formatDay.
     */
    suspend fun createBill(bill: BillReq) = call {
        api.createBill(
            bill.cate, bill.money, bill.day, bill.desc, bill.currency, bill.fundAccountId,
            bill.groupId, bill.baseMoney, bill.rmb, bill.billsBookId, bill.billsBookMoney, bill.clientId
        )
    }

    suspend fun updateBill(bill: Bill) = call {
        // Unlike createBill, the update sends bill.id first and leaves groupId out; day again goes
        // through formatDay.
        api.updateBill(
            bill.id, bill.cate, bill.money, formatDay(bill.day), bill.desc, bill.currency,
            bill.fundAccountId, bill.baseMoney, bill.rmb, bill.billsBookId, bill.billsBookMoney, bill.clientId
        )
    }

    /**
     * Both the bill id and its groupId are sent.
     */
    suspend fun recycleBill(id: Long, groupId: Long) = call { api.recycleBill(id, groupId) }

    /** The pictures (JSON, as the images column holds them) of bill [id], or of every bill of [groupId]. */
    suspend fun updateBillImages(id: Long, groupId: Long, images: String?) = call { api.updateBillImages(id, groupId, images) }

    suspend fun listBills(startDate: String, endDate: String) = call { api.listBills(startDate, endDate) }

    suspend fun syncBills(updateDate: String) = call { api.syncBills(updateDate) }

    /** Sends a bill file of [billsPlatform] to be read; the bills the server found in it. */
    suspend fun parseBill(billsPlatform: String, fileName: String, bytes: ByteArray) = call {
        // Two parts: the platform name as a text/plain body, and the raw bytes as an octet-stream
        // part under the form name "file" with fileName. The bytes are held in memory rather than
        // streamed from disk.
        api.parseBills(
            billsPlatform.toRequestBody("text/plain".toMediaTypeOrNull()),
            MultipartBody.Part.createFormData("file", fileName, bytes.toRequestBody("application/octet-stream".toMediaTypeOrNull()))
        )
    }

    suspend fun fetchRecycledBills() = call { api.fetchRecycledBills() }

    /**
     * The id list is wrapped in a RequestIds object; the restore and delete calls for bill books
     * and fund accounts below wrap theirs the same way.
     */
    suspend fun restoreBills(ids: List<Long>) = call { api.restoreRecycleBills(RequestIds(ids)) }

    suspend fun deleteRecycledBills(ids: List<Long>) = call { api.deleteRecycleBills(RequestIds(ids)) }

    suspend fun fetchDefaultBillsBook() = call { api.fetchDefaultBillsBook() }

    /**
     * Goes to the recycleBillsBook endpoint with the book id.
     */
    suspend fun recycleBillBook(id: Long) = call { api.recycleBillsBook(id) }

    suspend fun restoreBillBooks(ids: List<Long>) = call { api.restoreRecycleBillsBooks(RequestIds(ids)) }

    suspend fun deleteRecycledBillBooks(ids: List<Long>) = call { api.deleteRecycleBillsBooks(RequestIds(ids)) }

    /**
     * beginDayOfMonth goes as an Int alongside name, cover and currency.
     */
    suspend fun createBillsBook(name: String, cover: String, currency: String, beginDayOfMonth: Int) =
        call { api.createBillsBook(name, cover, currency, beginDayOfMonth) }

    suspend fun updateBillsBook(id: Long, name: String, cover: String, currency: String, beginDayOfMonth: Int) =
        call { api.updateBillsBook(id, name, cover, currency, beginDayOfMonth) }

    // --- Fund accounts ---

    suspend fun createFundAccount(a: FundAccountCreateEntity) = call {
        // Nine fields go in the endpoint's order with no id; updateFundAccount sends the same nine
        // after a.id.
        api.createFundAccount(a.fundAccountTypeId, a.balance, a.rmb, a.currency, a.name, a.desc, a.adjustMoney, a.clientId, a.iconId)
    }

    suspend fun updateFundAccount(a: FundAccountCreateEntity) = call {
        api.updateFundAccount(a.id, a.fundAccountTypeId, a.balance, a.rmb, a.currency, a.name, a.desc, a.adjustMoney, a.clientId, a.iconId)
    }

    suspend fun recycleFundAccount(id: Long) = call { api.recycleFundAccount(id) }

    suspend fun restoreFundAccounts(ids: List<Long>) = call { api.restoreRecycleFundAccounts(RequestIds(ids)) }

    suspend fun deleteRecycledFundAccounts(ids: List<Long>) = call { api.deleteRecycleFundAccounts(RequestIds(ids)) }

    suspend fun fetchAsset() = call { api.fetchAsset() }

    suspend fun fetchFundAccountTypes() = call { api.fetchFundAccountTypes() }

    suspend fun fetchFundAccountTypeIcons(typeId: Int) = call { api.fetchFundAccountTypeIcons(typeId) }

    suspend fun transferFunds(t: TransferAccountEntity) = call {
        // Fourteen values go as they are; unlike borrow, day is not run through formatDay, so
        // TransferAccountEntity's day is sent in whatever form it holds.
        api.transferFunds(
            t.fromFundAccountId, t.toFundAccountId, t.money, t.baseMoney, t.toBaseMoney, t.rMB, t.serviceCharge,
            t.serviceChargeBaseMoney, t.serviceChargeRMB, t.currency, t.desc, t.groupId, t.day, t.clientId
        )
    }

    /**
     * A transfer is removed by its groupId, not by a record id.
     */
    suspend fun deleteTransfer(groupId: Long) = call { api.deleteTransfer(groupId) }

    /** A borrow or lend record; the server keeps its group's bills under its groupId and client ids. */
    suspend fun borrow(b: BorrowEntity) = call {
        // day is turned into day text by formatDay; updateBorrow sends the same fifteen values in
        // the same order to the update endpoint.
        api.borrow(
            b.fromFundAccountId, b.toFundAccountId, b.money, b.baseMoney, b.rMB, b.toFundAccountBaseMoney, b.toFundAccountRMB,
            b.cate, b.currency, b.desc, b.groupId, formatDay(b.day), b.billsBookId, b.billsBookMoney, b.clientId
        )
    }

    /** A changed borrow or lend record: the server's record of its groupId takes the new values. */
    suspend fun updateBorrow(b: BorrowEntity) = call {
        api.updateBorrow(
            b.fromFundAccountId, b.toFundAccountId, b.money, b.baseMoney, b.rMB, b.toFundAccountBaseMoney, b.toFundAccountRMB,
            b.cate, b.currency, b.desc, b.groupId, formatDay(b.day), b.billsBookId, b.billsBookMoney, b.clientId
        )
    }

    /**
     * Deletion is by groupId, as with transfers.
     */
    suspend fun deleteBorrow(groupId: Long) = call { api.deleteBorrow(groupId) }

    // --- Categories ---

    suspend fun fetchCates() = call { api.fetchCates() }

    suspend fun createCate(title: String, type: Int, icon0: String, icon: String) =
        call { api.createCate(title, type, icon0, icon) }

    suspend fun deleteCate(id: String) = call { api.deleteCate(id) }

    // --- Savings plans ---

    suspend fun fetchSaveMoneyPlans() = call { api.fetchPlans() }

    /** A new plan: created on the server. */
    suspend fun syncPlan(p: SaveMoneyPlanEntity) = call {
        // Start and end dates, held as millis, are both formatted; savedMoney is not sent on
        // creation, only by uploadPlan.
        api.createSavePlan(
            p.name, p.planIcon, p.planCycle, formatDay(p.startDate), formatDay(p.endDate), p.planType,
            p.planMoney, p.cycleMoney, p.planCurrency, p.clientId
        )
    }

    /** A changed plan: updated on the server. */
    suspend fun uploadPlan(p: SaveMoneyPlanEntity) = call {
        // Same fields as syncPlan plus savedMoney after cycleMoney; no server id is passed, only
        // clientId among the fields.
        api.updatePlan(
            p.name, p.planIcon, p.planCycle, formatDay(p.startDate), formatDay(p.endDate), p.planType,
            p.planMoney, p.cycleMoney, p.savedMoney, p.planCurrency, p.clientId
        )
    }

    /**
     * Plans and their deposits are addressed by client ids here, never by a server id.
     */
    suspend fun updatePlanStatus(clientId: Long, status: Int) = call { api.updatePlanStatus(clientId, status) }

    suspend fun deletePlanRemote(clientId: Long) = call { api.deletePlan(clientId) }

    suspend fun fetchPlanItems(planClientId: Long) = call { api.fetchPlanItems(planClientId) }

    /** A new deposit: added to its plan on the server. */
    suspend fun pushPlanItemRemote(i: SaveMoneyPlanItemEntity) = call {
        // saveDate, createDate and updateTime all go through formatDay; the first argument is
        // always 0 from here.
        api.addPlanItems(
            0, formatDay(i.saveDate), i.saveMoney, i.desc, i.groupId, formatDay(i.createDate), i.status,
            i.clientId, i.planClientId, i.tranDesc, formatDay(i.updateTime), i.serial
        )
    }

    /** A changed deposit: its description updated on the server. */
    suspend fun uploadPlanItem(i: SaveMoneyPlanItemEntity) = call { api.updatePlanItems(i.clientId, i.planClientId, i.desc) }

    /**
     * A deposit is named by its own clientId together with its plan's clientId.
     */
    suspend fun deleteRemotePlanItem(clientId: Long, planClientId: Long) = call { api.deletePlanItems(clientId, planClientId) }

    // --- Shopping lists ---

    suspend fun fetchShoppingMain() = call { api.fetchInventory() }

    /**
     * toMutableList copies the list into a new MutableList for RequestBatch, so later changes to
     * the caller's list do not reach the batch; the three calls below copy theirs the same way.
     */
    suspend fun uploadShoppingLists(lists: List<ShoppingListServerEntity>) = call { api.createInventory(RequestBatch(lists.toMutableList())) }

    suspend fun updateRemoteShoppingLists(lists: List<ShoppingListServerEntity>) = call { api.updateInventory(RequestBatch(lists.toMutableList())) }

    suspend fun uploadGoods(goods: List<GoodsServerEntity>) = call { api.addInventoryItems(RequestBatch(goods.toMutableList())) }

    suspend fun updateGoods(goods: List<GoodsServerEntity>) = call { api.updateInventoryItems(RequestBatch(goods.toMutableList())) }

    // --- Budgets ---

    suspend fun postBudget(money: Double, type: Int, year: Int, num: Int, currency: String, cateId: Long, bookId: Long) =
        call { api.createBudget(bookId, cateId, BigDecimal.valueOf(money), type, year, num, currency) }

    /**
     * Arguments are reordered for the endpoint: id, bookId and cateId first, then money as
     * BigDecimal. BigDecimal.valueOf goes through Double.toString, so 12.3 is sent as exactly 12.3
     * rather than the long binary expansion that new BigDecimal(12.3) would give; postBudget
     * converts money the same way.
     */
    suspend fun update(id: Long, money: Double, type: Int, year: Int, num: Int, currency: String, cateId: Long, bookId: Long) =
        call { api.updateBudget(id, bookId, cateId, BigDecimal.valueOf(money), type, year, num, currency) }

    /**
     * Removes one budget by its id.
     */
    suspend fun delete(id: Long) = call { api.deleteBudget(id) }

    /**
     * Parameters arrive as year, num, type, but the endpoint takes type, year, num, bookId, so the
     * order here must not be copied straight across.
     */
    suspend fun fetchBudgets(year: Int, num: Int, type: Int, bookId: Long) =
        call { api.listBudgets(type, year, num, bookId) }

    // --- Timed bills ---

    suspend fun fetchTimedBills() = call { api.listFixedBills() }

    /**
     * day and endDate are sent as they stand, with no formatDay; putTimedBill adds bill.id in
     * front of the same thirteen values.
     */
    suspend fun postTimedBill(bill: TimedBill) = call {
        api.createFixedBill(
            bill.type, bill.cate, bill.money, bill.desc, bill.day, bill.currency, bill.fundAccountId,
            bill.toFundAccountId, bill.baseMoney, bill.rmb, bill.billsBookId, bill.billsBookMoney, bill.endDate
        )
    }

    suspend fun putTimedBill(bill: TimedBill) = call {
        api.updateFixedBill(
            bill.id, bill.type, bill.cate, bill.money, bill.desc, bill.day, bill.currency, bill.fundAccountId,
            bill.toFundAccountId, bill.baseMoney, bill.rmb, bill.billsBookId, bill.billsBookMoney, bill.endDate
        )
    }

    /**
     * Stopping a timed bill goes to the deleteFixedBill endpoint.
     */
    suspend fun stopTimedBill(id: Long) = call { api.deleteFixedBill(id) }

    // --- Cats and props in themes ---

    suspend fun fetchCats() = call { api.fetchCats() }

    suspend fun fetchUserCats() = call { api.fetchMemberCats() }

    /** Tells the server this member has run the cat game (Account/OldUserLogin). */
    suspend fun fetchFirstRun() = call { api.oldUserLogin() }

    /** Feeds a cat with a food for [time] minutes. */
    suspend fun consumeCatProp(catId: Int, productId: Int, time: Int) = call { api.feedCat(catId, productId, time) }

    /** Takes the gold the cats' finished meals left (Product/TakeConsumeGoldList): the member's coins then. */
    suspend fun takeConsumeGold(model: Model) = call { api.fetchConsumeGoldList(model) }

    /** Claims a dropped skin (MemberCats/DrawWardrobe). */
    suspend fun drawWardrobe(wardrobeId: Int) = call { api.drawWardrobe(wardrobeId) }

    /** Dresses the cat in the skin (MemberCats/ChangeWardrobe), where it stands in the scene. */
    suspend fun changeWardrobe(
        catId: Int, wardrobeId: Int, x: Float, y: Float, width: Float, height: Float, canvasX: Float, canvasY: Float,
        pxWidth: Float, pxHeight: Float
    ) = call { api.changeWardrobe(catId, wardrobeId, x, y, width, height, canvasX, canvasY, pxWidth, pxHeight) }

    /**
     * updateTime, held as millis, is the only value turned into day text; the other thirteen go as
     * they are.
     */
    suspend fun addCat(
        themeId: Int, catId: Int, x: Float, y: Float, width: Float, height: Float, canvasX: Float, canvasY: Float,
        pxWidth: Float, pxHeight: Float, isFlipped: Boolean, sort: Long, isChange: Int, updateTime: Long
    ) = call {
        api.addCatToTheme(themeId, catId, x, y, width, height, canvasX, canvasY, pxWidth, pxHeight, isFlipped, sort, isChange, formatDay(updateTime))
    }

    /**
     * Sends exactly the same fourteen values as addCat, but to the update endpoint.
     */
    suspend fun updateCat(
        themeId: Int, catId: Int, x: Float, y: Float, width: Float, height: Float, canvasX: Float, canvasY: Float,
        pxWidth: Float, pxHeight: Float, isFlipped: Boolean, sort: Long, isChange: Int, updateTime: Long
    ) = call {
        api.updateThemeCat(themeId, catId, x, y, width, height, canvasX, canvasY, pxWidth, pxHeight, isFlipped, sort, isChange, formatDay(updateTime))
    }

    /**
     * Same shape as addCat, with propId in the cat's place.
     */
    suspend fun addPropCat(
        themeId: Int, propId: Int, x: Float, y: Float, width: Float, height: Float, canvasX: Float, canvasY: Float,
        pxWidth: Float, pxHeight: Float, isFlipped: Boolean, sort: Long, isChange: Int, updateTime: Long
    ) = call {
        api.addPropToTheme(themeId, propId, x, y, width, height, canvasX, canvasY, pxWidth, pxHeight, isFlipped, sort, isChange, formatDay(updateTime))
    }

    /**
     * Differs from addPropCat by an extra id sent right after themeId.
     */
    suspend fun updatePropCat(
        themeId: Int, id: Long, propId: Int, x: Float, y: Float, width: Float, height: Float, canvasX: Float, canvasY: Float,
        pxWidth: Float, pxHeight: Float, isFlipped: Boolean, sort: Long, isChange: Int, updateTime: Long
    ) = call {
        api.updateThemeProp(themeId, id, propId, x, y, width, height, canvasX, canvasY, pxWidth, pxHeight, isFlipped, sort, isChange, formatDay(updateTime))
    }

    /** Takes a placed prop out of its theme on the server. */
    suspend fun deleteCatOnServer(id: Long) = call { api.recycleThemeProp(id) }

    /**
     * uploadNewCats and uploadUpdatedCats take the same RequestCat type but go to different batch
     * endpoints.
     */
    suspend fun uploadNewCats(cats: List<RequestCat>) = call { api.batchAddCatToTheme(RequestBatch(cats.toMutableList())) }

    suspend fun uploadUpdatedCats(cats: List<RequestCat>) = call { api.batchUpdateThemeCat(RequestBatch(cats.toMutableList())) }

    suspend fun uploadUpdatedProps(props: List<RequestUpdateProp>) = call { api.batchUpdateThemeProp(RequestBatch(props.toMutableList())) }

    suspend fun recycleCatProps(props: List<RequestRecycleProp>) = call { api.batchRecycleThemeProp(RequestBatch(props.toMutableList())) }

    // --- Reminder, postcards, themes ---

    suspend fun fetchRemind() = call { api.fetchReminder() }

    suspend fun saveRemind(entity: RemindEntity) = call {
        // A null title, contents or reminder time is sent as empty text instead of null; status
        // and isDefault go unchanged.
        api.updateReminder(entity.title ?: "", entity.contents ?: "", entity.reminderTime ?: "", entity.status, entity.isDefault)
    }

    suspend fun getProductCategories() = call { api.fetchProductCategories() }

    /**
     * The endpoint takes a fourth value between page and pageSize, passed as 0 from here.
     */
    suspend fun getProductPage(cate: Int, page: Int, pageSize: Int) = call { api.listProductPage(cate, page, 0, pageSize) }

    suspend fun getOwnProducts() = call { api.fetchOwnProducts() }

    suspend fun buyProduct(productId: Int, count: Int) = call { api.buyProduct(productId, count) }

    suspend fun getOwnMedals() = call { api.fetchOwnMedals() }

    suspend fun takeMedal(cate: String) = call { api.takeMedal(cate) }

    suspend fun getWeekSigns() = call { api.listWeekSigns() }

    suspend fun signNewest(watchVideo: Int, themeId: Int) = call { api.signNewest(watchVideo, themeId) }

    suspend fun supplementSign(day: String, themeId: Int) = call { api.supplementSign(day, themeId) }

    suspend fun getPosts(page: Int, pageSize: Int) = call { api.fetchPosts(page, pageSize) }

    suspend fun readPost(postId: Int) = call { api.markPostRead(postId) }

    /**
     * Goes to the collectPostcard endpoint with the watchVideo flag.
     */
    suspend fun getWindCollect(watchVideo: Int) = call { api.collectPostcard(watchVideo) }

    suspend fun sharePostcard(postcardId: Int) = call { api.sharePostcard(postcardId) }

    suspend fun getTodayCollect() = call { api.fetchTodayCollectCount() }

    suspend fun getPostcardList(order: Int) = call { api.fetchPostcards(order) }

    /**
     * Goes to the fetchUnattainedPostcards endpoint.
     */
    suspend fun getAllPostcardList() = call { api.fetchUnattainedPostcards() }

    suspend fun fetchTheme() = call { api.fetchMemberThemes() }

    suspend fun switchSceneRemote(themeId: Int) = call { api.setDefaultTheme(themeId) }

    suspend fun fetchThemeInfo(themeId: Int) = call { api.fetchThemeInfo(themeId) }
}
