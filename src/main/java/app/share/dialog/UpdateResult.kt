/*
 * Holds update state: a progress flag plus optional error and success events.
 */
package app.share.dialog

import app.util.Event

data class UpdateResult(
    val showProgress: Boolean,
    val showError: Event<Exception>?,
    val showSuccess: Event<String>?
)
