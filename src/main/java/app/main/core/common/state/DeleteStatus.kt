package app.main.core.common.state

/**
 * Outcome of a delete: whether it went through, and the item it was about (a bill) when there is one.
 */
class DeleteStatus(val isSuccess: Boolean, val data: Any? = null)
