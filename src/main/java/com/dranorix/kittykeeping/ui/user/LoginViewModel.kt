package com.dranorix.kittykeeping.ui.user

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AccountRepository
import app.dispatcher.DispatcherProvider
import app.share.dialog.LoginUiModel
import app.util.Event
import app.util.UserSession
import com.dranorix.kittykeeping.data.model.Result
import com.dranorix.kittykeeping.data.model.User
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Sign-in for LoginActivity and PhoneLoginActivity: each way of signing in goes through
 * AccountRepository, and a signed-in user is kept in UserSession before the screen hears of it.
 */
class LoginViewModel @ViewModelInject constructor(
    private val repository: AccountRepository,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    private val _uiState = MutableLiveData<LoginUiModel>()
    val uiState: LiveData<LoginUiModel> = _uiState

    /** Set once a verification code was sent; an error event otherwise. */
    private val _codeSent = MutableLiveData<Event<String?>>()
    val codeSent: LiveData<Event<String?>> = _codeSent

    fun sendCode(phone: String) {
        viewModelScope.launch {
            val result = withContext(dispatchers.io()) { repository.sendVerificationCode(phone) }
            _codeSent.value = Event(if (result is Result.Error) result.exception.message ?: "" else null)
        }
    }

    /** Set once the bound phone was changed; an error event otherwise. */
    private val _phoneChanged = MutableLiveData<Event<String?>>()
    val phoneChanged: LiveData<Event<String?>> = _phoneChanged

    /** Moves the account from oldPhone to phone, proven by the code sent to phone. */
    fun changePhone(phone: String, oldPhone: String, code: String) = updatePhone { repository.changePhone(phone, oldPhone, code) }

    /** Binds phone to the signed-in member, who has none, proven by the code sent to it. */
    fun bindPhone(phone: String, code: String) = updatePhone { repository.bindPhone(phone, code) }

    private fun updatePhone(request: suspend () -> Result<*>) {
        viewModelScope.launch {
            val result = withContext(dispatchers.io()) { request() }
            _phoneChanged.value = Event(if (result is Result.Error) result.exception.message ?: "" else null)
        }
    }

    fun loginByPhone(phone: String, code: String) = login { repository.loginByVerifyCode(phone, code) }

    fun loginWithWeChat(openid: String, unionId: String, avatar: String?, nickname: String?, gender: String) =
        login { repository.loginWithWeChat(openid, unionId, avatar, nickname, gender) }

    fun loginWithQq(qqId: String, avatar: String?, nickname: String?, gender: String) =
        login { repository.loginWithQq(qqId, avatar, nickname, gender) }

    private fun login(request: suspend () -> Result<User>) {
        _uiState.value = LoginUiModel(showProgress = true, showError = null, showSuccess = null, enableLoginButton = false)
        viewModelScope.launch {
            val result = withContext(dispatchers.io()) { request() }
            _uiState.value = when (result) {
                is Result.Success -> {
                    UserSession.saveUser(result.data)
                    LoginUiModel(showProgress = false, showError = null, showSuccess = Event(result.data), enableLoginButton = true)
                }
                is Result.Error ->
                    LoginUiModel(showProgress = false, showError = Event(result.exception.message ?: ""), showSuccess = null, enableLoginButton = true)
            }
        }
    }
}
