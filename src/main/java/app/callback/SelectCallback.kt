package app.callback

/** Told which item of a list the user picked, and at which position. */
interface SelectCallback<T> {
    fun onSelected(item: T, position: Int)
}
