/*
 * Backs the user's "mine" screen. Each public action launches a coroutine on the IO dispatcher,
 * calls a repository or UserSession, and posts the outcome into a private MutableLiveData. The
 * screen reads these through read-only getters. Rename, logout and bind/avatar outcomes are
 * UpdateResult values that carry a progress flag and an optional error or success Event. Bind and
 * refresh share userLiveData: the bind methods change the User it already holds, so they only
 * update it after refreshUser has posted one. The function list and the user both get a local
 * value posted first, which the server result then overwrites.
 */
package com.dranorix.kittykeeping.ui.user

import app.util.getUserType
import app.util.logEventWithUser
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.common.core.viewmodel.BaseViewModel
import app.data.repository.AccountRepository
import app.bill.repository.BillRepository
import app.data.repository.GameRepository
import app.data.repository.BillBookRepository
import app.dispatcher.DispatcherProvider
import app.share.dialog.MineBillModel
import app.share.dialog.UpdateResult
import app.util.BitmapUtil
import app.util.Event
import app.util.UserSession
import app.util.exhaustive
import com.dranorix.kittykeeping.KittyApplication
import com.dranorix.kittykeeping.data.model.FunctionIcon
import com.dranorix.kittykeeping.data.model.MineFunction
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.data.model.UserCenterModel
import com.dranorix.kittykeeping.ui.activity.password.PasswordActivity
import com.dranorix.kittykeeping.ui.activity.book.BillBookListActivity
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File
import app.util.DateUtils
import app.util.TimeProvider

/**
 * dispatcherProvider is a plain constructor parameter, so the dispatcherProvider used inside the
 * methods is the member inherited from BaseViewModel, which also receives userRepository.
 */
class MineViewModel @ViewModelInject constructor(
        val userRepository: AccountRepository,
        val billRepository: BillRepository,
        val billBookRepository: BillBookRepository,
        val gameRepository: GameRepository,
        dispatcherProvider: DispatcherProvider) :
        BaseViewModel(userRepository, dispatcherProvider) {

    /**
     * Written only by refreshUser and the two bind methods; the bind methods change loginWay on
     * the held object itself and post that same instance again.
     */
    private val userLiveData = MutableLiveData<User>()
    private val userCenterLiveData = MutableLiveData<UserCenterModel>()
    private val statsLiveData = MutableLiveData<MineBillModel>()
    private val renameState = MutableLiveData<UpdateResult>()
    private val logoutState = MutableLiveData<UpdateResult>()
    private val bindState = MutableLiveData<UpdateResult>()
    private val functionsLiveData = MutableLiveData<List<MineFunction>>()
    private val toastLiveData = MutableLiveData<String>()

    /**
     * Each call replaces the whole state, so calling with no arguments clears progress, error and
     * success together; the three helpers differ only in which stream they write.
     */
    private fun postBindState(showProgress: Boolean = false, showError: Event<Exception>? = null, showSuccess: Event<String>? = null) {
        bindState.postValue(UpdateResult(showProgress, showError, showSuccess))
    }

    private fun postLogoutState(showProgress: Boolean = false, showError: Event<Exception>? = null, showSuccess: Event<String>? = null) {
        logoutState.postValue(UpdateResult(showProgress, showError, showSuccess))
    }

    private fun postRenameState(showProgress: Boolean = false, showError: Event<Exception>? = null, showSuccess: Event<String>? = null) {
        renameState.postValue(UpdateResult(showProgress, showError, showSuccess))
    }


    /**
     * bindType 0 selects the first-bind wording for the toast and the analytics event; any other
     * value selects the rebind wording. On success, result.data becomes the user's loginWay.
     */
    fun bindQq(openId: String?, unionId: String?, avatarUrl: String?, nickname: String?, gender: String?, bindType: Int = 0) {
        // A missing open id or gender drops the call silently, with no toast.
        if (openId.isNullOrEmpty() || gender.isNullOrEmpty()) return
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val result = userRepository.loginWithQqUnion(openId, unionId, nickname, avatarUrl, gender)) {
                is Result.Success -> {
                    // Both the success toast and the bind event are inside this let, so a
                    // successful QQ bind with no user loaded yet updates nothing and shows
                    // nothing.
                    userLiveData.value?.let {
                        it.loginWay = result.data
                        userLiveData.postValue(it)
                        toastLiveData.postValue(if (bindType == 0) "QQ绑定成功" else "QQ换绑成功")
                        KittyApplication.instance.logEventWithUser("mm_account_bind", mutableMapOf("user_type" to getUserType(), "bind_type" to (if (bindType == 0) "绑定" else "换绑"), "third_account" to "QQ"))
                    }
                }
                is Result.Error -> {
                    // The exception's own message wins; the fixed failure text is used only when
                    // that message is null.
                    toastLiveData.postValue(result.exception.message
                            ?: if (bindType == 0) "QQ绑定失败" else "QQ换绑失败")
                }
            }
        }
    }

    /**
     * Unlike bindQq, a union id is required here. The success toast and event are sent even when
     * no user is loaded, because only the loginWay update sits inside the let.
     */
    fun bindWeChat(openId: String?, unionId: String?, avatarUrl: String?, nickname: String?, gender: String?, bindType: Int = 0) {
        // A missing open id, union id or gender drops the call silently, with no toast.
        if (openId.isNullOrEmpty() || unionId.isNullOrEmpty() || gender.isNullOrEmpty()) return
        viewModelScope.launch(dispatcherProvider.io()) {
            when (val result = userRepository.loginWithOpenId(openId, nickname, avatarUrl, gender, unionId)) {
                is Result.Success -> {
                    userLiveData.value?.let {
                        it.loginWay = result.data
                        userLiveData.postValue(it)
                    }
                    toastLiveData.postValue(if (bindType == 0) "微信绑定成功" else "微信换绑成功")
                    KittyApplication.instance.logEventWithUser("mm_account_bind", mutableMapOf("user_type" to getUserType(), "bind_type" to (if (bindType == 0) "绑定" else "换绑"), "third_account" to "微信"))
                }
                is Result.Error -> {
                    toastLiveData.postValue(result.exception.message
                            ?: if (bindType == 0) "微信绑定失败" else "微信换绑失败")
                }
            }
        }
    }


    fun getStatsLive(): LiveData<MineBillModel> = statsLiveData

    fun getToastLive(): LiveData<String> = toastLiveData

    fun getFunctionsLive(): LiveData<List<MineFunction>> = functionsLiveData

    /**
     * Publishes the function grid in two steps: the cached or built-in list at once, then the
     * server list if it qualifies. The server list also replaces the cache.
     */
    fun loadMineFunctions() {
        viewModelScope.launch(dispatcherProvider.io()) {
            var initFunctions = UserSession.getCachedFunctions()
            if (initFunctions.isEmpty()) {
                // Built-in fallback of one group of eight icons. Its fourth argument names the
                // target activity class, given either as a class reference or as a literal string.
                // The invite entry also carries a JSON argument.
                initFunctions = mutableListOf<MineFunction>().apply {
                    add(MineFunction("常用功能", mutableListOf<FunctionIcon>().apply {
                        add(FunctionIcon("账本", "bill_book", "VIP", BillBookListActivity::class.java.name))
                        add(FunctionIcon("定时记账", "timed_bill", "VIP", "com.dranorix.kittykeeping.ui.activity.timedbill.TimedBillActivity"))
                        add(FunctionIcon("账单导出", "export_bill", "VIP", "com.dranorix.kittykeeping.ui.activity.exportbill.ExportBillActivity"))
                        add(FunctionIcon("密码锁", "password", "VIP", PasswordActivity::class.java.name))
                        add(FunctionIcon("汇率转换", "rate_converter", null, "com.dranorix.kittykeeping.ui.rate.ConverterActivity"))
                        add(FunctionIcon("购物清单", "bookkeeping_reminder", null, "com.dranorix.kittykeeping.ui.activity.shopping.ShoppingListActivity"))
                        add(FunctionIcon("邀请好友", "invite_user", "有奖", WebViewActivity::class.java.name, "{\"URL\":\"https://app.example/miao_share?type=share\", \"TYPE\": 1}"))
                        add(FunctionIcon("关于我们", "about", null, AboutActivity::class.java.name))
                    }))
                }
            }

            // Posted before the network call so the grid appears even when the request fails or
            // takes a long time.
            functionsLiveData.postValue(initFunctions)

            val result = userRepository.getMineFunctions()
            if (result is Result.Success) {
                val functions = result.data.toMutableList()
                // keep the local first group, the rest comes from the server
                if (functions.size > 1) {
                    // The list is saved to the cache after its first group is swapped for the local
                    // one, so the cache keeps the local first group. A server reply of zero or one
                    // groups is neither cached nor shown.
                    functions[0] = initFunctions[0]
                    // Example: server groups [A, B, C] with local first group L are cached and
                    // shown as [L, B, C]. Because initFunctions may come from that cache, L is
                    // whatever first group was cached last.
                    UserSession.saveFunctions(functions)
                    functionsLiveData.postValue(functions)
                }
            }
        }
    }


    fun getRenameLive(): LiveData<UpdateResult> = renameState

    fun getBindLive(): LiveData<UpdateResult> = bindState

    fun getLogoutLive(): LiveData<UpdateResult> = logoutState

    fun getUserLive(): LiveData<User> = userLiveData

    fun getUserCenterLive(): LiveData<UserCenterModel> = userCenterLiveData

    /**
     * Builds the user-center model from the freshly fetched user plus a VIP discount offer. A
     * failed discount request still posts the model, just without a discount.
     */
    fun loadUserCenter() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The two requests run concurrently and both are awaited before anything is posted, so
            // one model is posted per call.
            val userResult = async {
                userRepository.fetchAndSaveUser()
            }
            val vipDiscountResult = async {
                userRepository.getVipDiscount()
            }
            var user = userResult.await()
            val vipDiscount = vipDiscountResult.await()

            // A null fetch falls back to the session's current user, so the model is built even
            // when offline.
            if (user == null) {
                user = UserSession.currentUser()
            }

            if (vipDiscount is Result.Success) {
                val vipDiscountData = vipDiscount.data
                // The offer is dropped when it has no person-center description, when its end time
                // is not after now, or when the session marks the discount as used. For example,
                // an end time one minute in the past gives a null discount.
                val discount = if (vipDiscountData.personCenterDesc.isNullOrEmpty()
                        || DateUtils.parseDate(vipDiscountData.endTime) <= TimeProvider.now()
                        || UserSession.isDiscountUsed()) null else vipDiscount.data
                userCenterLiveData.postValue(UserCenterModel(user, discount))
            } else {
                userCenterLiveData.postValue(UserCenterModel(user))
            }
        }
    }

    /**
     * Posts the session user immediately, then the fetched one. A null fetch leaves the session
     * user in place. Because postValue keeps only the latest pending value, observers may see just
     * the fetched user if both posts land before the main thread runs.
     */
    fun refreshUser() {
        viewModelScope.launch(dispatcherProvider.io()) {
            userLiveData.postValue(UserSession.currentUser())
            val user = userRepository.fetchAndSaveUser()
            if (user != null) {
                userLiveData.postValue(user)
            }
        }
    }

    fun loadStats() {
        viewModelScope.launch(dispatcherProvider.io()) {
            // Only the bill count is loaded; the second MineBillModel field is always posted as 0.
            val billCount = billRepository.countBills()
            statsLiveData.postValue(
                    MineBillModel(billCount, 0))
        }
    }

    fun logout() {
        viewModelScope.launch(dispatcherProvider.io()) {
            postLogoutState(true)
            // Local data is cleared only when the sync-state call succeeds. The local user, the
            // session user and then the logged-out flag are reset, in that order, before success
            // is reported. On error nothing is cleared.
            when(val result = userRepository.getSyncState()) {
                is Result.Success -> {
                    userRepository.clearLocalUser()
                    UserSession.clearUser()
                    UserSession.setLoggedOut(true)
                    postLogoutState(false, showSuccess = Event("注销成功~喵"))
                }
                is Result.Error -> {
                    postLogoutState(false, Event(result.exception))
                }
            }.exhaustive
        }
    }

    /**
     * Reports through the bind stream rather than a separate avatar stream. Unlike logout and
     * rename, it posts no progress state before starting.
     */
    fun uploadAvatar(filePath: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            // The image check runs before the existence check. Each failure posts an error Event
            // and ends the coroutine without contacting the server.
            if (!BitmapUtil.isValidImage(filePath)) {
                postBindState(false, Event(Exception("保存失败~喵")))
                return@launch
            }
            val file = File(filePath)
            if (!file.exists()) {
                postBindState(false, Event(NoSuchFileException(file)))
                return@launch
            }

            val requestFile = file.asRequestBody("image/*".toMediaTypeOrNull())
            val avatar = MultipartBody.Part.createFormData("avatar", file.name, requestFile)

            when (val result = userRepository.uploadAvatar(avatar)) {
                is Result.Error -> postBindState(false, Event(result.exception))
                is Result.Success -> postBindState(false, showSuccess = Event("头像修改成功！"))
            }.exhaustive
        }
    }

    /**
     * Progress is set before the request and cleared in the same post that carries the success or
     * error Event.
     */
    fun rename(name: String) {
        viewModelScope.launch(dispatcherProvider.io()) {
            postRenameState(true)
            when (val result = userRepository.updateNickname(name)) {
                is Result.Success -> {
                    postRenameState(false, showSuccess = Event("改名成功！"))
                }
                is Result.Error -> {
                    postRenameState(false, Event(result.exception))
                }
            }.exhaustive
        }
    }
}
