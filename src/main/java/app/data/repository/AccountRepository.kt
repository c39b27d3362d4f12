/*
 * Gives one suspend entry point per server call for login, account binding, profile edits, phone
 * change, hints, pop-ups and the newbie welfare. Most methods hand their arguments to
 * dataApiDataSource and return its Result unchanged. Two methods add logic of their own.
 * refreshPostboxHint writes its outcome into the shared UserSession.postboxHint flag instead of
 * returning it. takeNewbieWelfare chains a check call and a claim call into one Result. Apart from
 * the injected billBookDataSource, the class holds no state, so calls may come in any order.
 */
package app.data.repository

import com.dranorix.kittykeeping.data.model.ActWrap
import com.dranorix.kittykeeping.data.model.DialogWrap
import com.dranorix.kittykeeping.data.model.LoginWay
import com.dranorix.kittykeeping.data.model.MineFunction
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.User
import com.dranorix.kittykeeping.data.model.VipDiscount

import javax.inject.Inject

import okhttp3.MultipartBody

import app.repository.BaseRepository
import app.bill.repository.BillBookDataSource
import app.util.UserSession

class AccountRepository @Inject constructor(
) : BaseRepository() {
    /**
     * Set by field injection after the constructor runs; being lateinit, reading it before
     * injection throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var billBookDataSource: BillBookDataSource

    suspend fun changePhone(
        phone: String,
        oldPhone: String,
        code: String
    ): Result<ArrayList<LoginWay>> {
        // Sends both the new and the old number with the code; the result is the list of LoginWay
        // entries the server returns, not a User.
        return dataApiDataSource.changePhone(phone, oldPhone, code)
    }

    suspend fun getMineFunctions(): Result<List<MineFunction>> {
        return dataApiDataSource.getMineFunctions()
    }

    suspend fun refreshPostboxHint() {
        // Cleared before the request so a failed or non-Success call leaves the flag false rather
        // than a stale true from an earlier refresh.
        UserSession.postboxHint = false
        when (val result = dataApiDataSource.getMainHint()) {
            is Result.Success -> {
                // True only when the hint list holds the exact element "postbox"; a list with only
                // other hints leaves it false.
                UserSession.postboxHint = result.data.list.contains("postbox")
            }
            else -> {
            }
        }
    }

    suspend fun getVipDiscount(): Result<VipDiscount> {
        return dataApiDataSource.getVipDiscount()
    }

    /** The operators' pop-up running now (OperationDialog), if any. */
    suspend fun getDialog(): Result<DialogWrap> {
        return dataApiDataSource.getDialog()
    }

    /** The activity running now (ActDialog), if any. */
    suspend fun getActivity(): Result<ActWrap> {
        return dataApiDataSource.getActivity()
    }

    suspend fun loginByMember(memberId: String, token: String): Result<User> {
        return dataApiDataSource.loginByMember(memberId, token)
    }

    suspend fun getCurrentUser(): Result<User> {
        return dataApiDataSource.getUser()
    }

    suspend fun loginByPhone(phone: String, code: String, zone: String): Result<User> {
        return dataApiDataSource.loginByPhone(phone, code)
    }

    suspend fun loginWithQq(
        qqId: String,
        avatar: String?,
        nickname: String?,
        gender: String
    ): Result<User> {
        return dataApiDataSource.loginWithQq(qqId, avatar, nickname, gender)
    }

    suspend fun loginWithWeChat(
        openid: String,
        unionId: String,
        avatar: String?,
        nickname: String?,
        gender: String
    ): Result<User> {
        return dataApiDataSource.loginWithWeChat(openid, unionId, avatar, nickname, gender)
    }

    suspend fun sendVerificationCode(phone: String): Result<Any> {
        return dataApiDataSource.sendVerificationCode(phone)
    }

    suspend fun refreshAccount(): Result<Any> {
        return dataApiDataSource.refreshAccount()
    }

    suspend fun takeNewbieWelfare(): Result<Int> {
        // Checks first and claims only when hasTaken is false. An already taken welfare gives
        // Success(0) and a successful claim gives Success(200). A failed check and a failed claim
        // give the same Error message, so the caller cannot tell which step failed.
        return when (val checkResult = dataApiDataSource.checkNewbieTaken()) {
            is Result.Success -> {
                if (checkResult.data.hasTaken) {
                    // 已领取
                    return Result.Success(0)
                } else {
                    // 未领取
                    return when (val takenResult = dataApiDataSource.claimNewbieWelfare()) {
                        is Result.Success -> {
                            // The claim's own payload is not read; only whether it succeeded
                            // matters.
                            Result.Success(200)
                        }
                        else -> {
                            Result.Error(Exception("takeNewbieWelfare failed"))
                        }
                    }
                }
            }
            else -> {
                Result.Error(Exception("takeNewbieWelfare failed"))
            }
        }
    }

    suspend fun getSyncState(): Result<Any> {
        return dataApiDataSource.getSyncState()
    }

    suspend fun uploadAvatar(body: MultipartBody.Part): Result<Any> {
        return dataApiDataSource.uploadAvatar(body)
    }

    suspend fun updateNickname(nickname: String): Result<Any> {
        return dataApiDataSource.updateNickname(nickname)
    }

    suspend fun logout(): Result<Any> {
        return dataApiDataSource.logout()
    }

    /**
     * Makes the same dataApiDataSource.loginByPhone call as loginByPhone, with the same phone and
     * code.
     */
    suspend fun loginByVerifyCode(phone: String, code: String): Result<User> {
        return dataApiDataSource.loginByPhone(phone, code)
    }

    suspend fun bindQq(
        qqId: String,
        avatar: String?,
        nickname: String?,
        gender: String
    ): Result<User> {
        return dataApiDataSource.bindQq(qqId, avatar, nickname, gender)
    }

    suspend fun bindWeChat(
        openid: String, unionId: String, avatar: String?, nickname: String?, gender: String
    ): Result<User> {
        return dataApiDataSource.bindWeChat(openid, unionId, avatar, nickname, gender)
    }

    suspend fun bindPhone(phone: String, code: String): Result<ArrayList<LoginWay>> {
        return dataApiDataSource.bindPhone(phone, code)
    }

    suspend fun loginWithQqUnion(
        qQId: String,
        unionId: String?,
        nickname: String?,
        avatar: String?,
        gender: String
    ): Result<ArrayList<LoginWay>> {
        // Unlike loginWithQq, this returns the LoginWay list rather than a User.
        return dataApiDataSource.loginWithQqUnion(qQId, unionId, nickname, avatar, gender)
    }

    suspend fun loginWithOpenId(
        openid: String,
        nickname: String?,
        avatar: String?,
        gender: String,
        unionId: String
    ): Result<ArrayList<LoginWay>> {
        // unionId is passed last here but second in loginWithWeChat, so callers must match each
        // method's own argument positions.
        return dataApiDataSource.loginWithOpenId(openid, nickname, avatar, gender, unionId)
    }
}
