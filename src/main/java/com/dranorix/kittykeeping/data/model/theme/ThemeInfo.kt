package com.dranorix.kittykeeping.data.model.theme

import com.dranorix.kittykeeping.data.model.cat.CatProp

/**
 * 可操作主题数据实体类
 * */
data class ThemeInfo(
    val theme: UserTheme?,
    val catProps: List<CatProp>
)
