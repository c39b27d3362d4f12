package com.dranorix.kittykeeping.data.model

/**
 * An operation activity shown as a dialog: its picture, and where a tap goes (jumpType 0 an
 * in-app jump code, else actUrl in the web view, shared with the share fields).
 */
data class ActivityModel(
    val dialogImg: String? = null,
    val jumpType: Int = 0,
    val jumpParam: String? = null,
    val jumpPageParams: String? = null,
    val actUrl: String? = null,
    val shareTitle: String? = null,
    val shareDesc: String? = null,
    val shareImg: String? = null
)

/** The Activity/GetActivity answer: the activity running now, if any. */
data class ActWrap(val act: ActivityModel? = null)
