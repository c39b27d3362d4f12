/*
 * Holds login screen state: a progress flag, optional error and success events carrying a message
 * and a User, and whether login is enabled.
 */
package app.share.dialog

import app.util.Event
import com.dranorix.kittykeeping.data.model.User

data class LoginUiModel(
    val showProgress: Boolean,
    val showError: Event<String>?,
    val showSuccess: Event<User>?,
    val enableLoginButton: Boolean
)
