package com.dranorix.kittykeeping.viewmodel.activity

import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.repository.AccountRepository
import app.dispatcher.DispatcherProvider
import app.util.UserSession
import app.util.getRegistrationDays
import com.dranorix.kittykeeping.data.model.Result
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The splash screen's work besides the ad: the one-time retention report of a user registered
 * more than a day ago.
 */
class SplashViewModel @ViewModelInject constructor(
    private val repository: AccountRepository,
    private val dispatchers: DispatcherProvider
) : ViewModel() {

    /**
     * Posts the days since registration once; only a report the server took marks it done, so a
     * failed one is tried again on the next launch.
     */
    fun reportRetention() {
        viewModelScope.launch {
            val result = withContext(dispatchers.io()) {
                repository.postKeyValue("retention", getRegistrationDays())
            }
            if (result is Result.Success) {
                UserSession.setRetentionReported(true)
            }
        }
    }
}
