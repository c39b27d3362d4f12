package app.listener

/**
 * What a choosing popup reports: the item picked, or null for its "none" row.
 */
interface PopupCallbackListener<T> {
    fun onCallBack(item: T?)
}
