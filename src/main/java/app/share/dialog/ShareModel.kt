/*
 * Holds share card text as strings; showSaveGallery defaults to true unless a caller passes false.
 */
package app.share.dialog

data class ShareModel(
    val avatar: String,
    val name: String,
    val days: String,
    val counts: String,
    val showSaveGallery: Boolean = true
)
