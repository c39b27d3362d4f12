package com.dranorix.kittykeeping.data.model.theme

// 主题资源数据
data class ThemeEntity(
    val themes: List<ThemeData>?
)
