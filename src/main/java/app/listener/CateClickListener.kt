package app.listener

import com.dranorix.kittykeeping.data.model.Cate

/** A category picked in the shopping item's category dialog. */
interface CateClickListener {
    fun onCateClick(cate: Cate)
}
