package app.main.core.common.state

/**
 * Outcome of a save (create, update, transfer) with the text the screen shows for it.
 */
class OperationMessage(val isSuccess: Boolean, val message: String)
