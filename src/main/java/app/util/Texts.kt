package app.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan

/** Ids written as "1,2,3" (spaces allowed); anything that is not a number is skipped. */
fun String?.toIdList(): List<Int> = this?.split(',')?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()

/** The text in [color]; null for no text. */
fun String?.highlight(color: Int): SpannableStringBuilder? {
    if (this == null) return null
    return SpannableStringBuilder(this).apply {
        setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
