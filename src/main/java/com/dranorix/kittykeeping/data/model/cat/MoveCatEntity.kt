package com.dranorix.kittykeeping.data.model.cat

//宠物移动到新主题
data class MoveCatEntity(val catId:Long,var oldThemeId:Int,var newThemeId:Int)
