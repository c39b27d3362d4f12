package app.bus

/**
 * The event posted on the app's EventBus: code tells the receivers what happened (for example 6
 * closes the mine page, 11 starts the background music, 22 carries a changed bill's id), text names
 * it, data carries an optional payload.
 */
data class BusEvent @JvmOverloads constructor(
    val code: Int,
    val text: String = "",
    val data: Any? = null
)
