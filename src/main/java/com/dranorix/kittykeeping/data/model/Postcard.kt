/*
 * Parcelable postcard record whose fields all have defaults, so it can be built empty; it carries
 * linked cat entities and renders its short description highlighted.
 */
package com.dranorix.kittykeeping.data.model

import android.graphics.Color
import android.os.Parcelable
import android.text.SpannableStringBuilder
import app.util.highlight
import com.dranorix.kittykeeping.data.model.cat.CatDaoEntity
import kotlinx.parcelize.Parcelize

/**
 * 明信片 数据类。
 */
@Parcelize
data class Postcard(
	var id: Int = 0,
	var name: String? = null, // 名字
	var level: Int = 0,
	var miniImg: String? = null,
	var img: String? = null,
	var desc: String? = null,
	var shortDesc: String? = null,
	var cats: String? = null,
	var getWay: String? = null,
	var catInfo: List<CatDaoEntity>? = null,
	var createDate: String? = null
) : Parcelable {

	/**
	 * Passes the possibly null shortDesc to highlight with one fixed parsed color; the result may
	 * be null.
	 */
	fun showShortDesc(): SpannableStringBuilder? {
		return shortDesc.highlight(Color.parseColor("#F6657D"))
	}
}
