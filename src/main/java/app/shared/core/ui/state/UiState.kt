package app.shared.core.ui.state

import app.util.Event

/**
 * What a screen waiting on one request shows: loading while it runs, then an error message or the
 * result, each to be acted on once.
 */
data class UiState(
    val isLoading: Boolean = false,
    val error: Event<String>? = null,
    val data: Event<Any>? = null
)
