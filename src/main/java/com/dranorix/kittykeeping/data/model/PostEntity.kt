/*
 * Holds one post and turns its read and expand flags into View visibility values, plus a formatted
 * creation time.
 */
package com.dranorix.kittykeeping.data.model

import android.view.View
import com.bx.adsdk.DateTimeUtils

class PostEntity(
	val id: Int,  // 文章id
	val title: String,  // 标题
	val content: String,  // 文章内容
	val image: String,
	val author: String,
	val type: Int,
	val isTop: Boolean,
	var haveRead: Boolean,  // 是否已读
	val draw: Boolean,
	val headPhoto: String,
	val createDate: String
) {

	/**
	 * Not in the constructor, so each instance starts collapsed (false).
	 */
	var isExpand: Boolean = false

	fun showDetail(): Int {
		return if (isExpand) View.VISIBLE else View.GONE
	}

	/**
	 * Always the inverse of showDetail for the same isExpand.
	 */
	fun showExpand(): Int {
		return if (isExpand) View.GONE else View.VISIBLE
	}

	fun showNew(): Int {
		return if (haveRead) View.GONE else View.VISIBLE
	}

	fun showTime(): String {
		val data = DateTimeUtils.formatDateString(createDate);
		return data
	}

}
