package kitty.app.core.ui.state

import app.util.Event
import com.dranorix.kittykeeping.data.model.Cate

/**
 * What the bill editor shows while it creates a category: progress, the error message, or the
 * created category.
 */
data class BillUiState(
    val showProgress: Boolean,
    val showError: Event<String>?,
    val showSuccess: Event<Cate>?,
    val enableLoginButton: Boolean
)
