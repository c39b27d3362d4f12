package com.dranorix.kittykeeping.data.model.cat

/**展示宠物衣柜类*/
data class CatWardrobe(
        var id : Int,
        var name : String?,//衣柜名称
        var categoryName : String?,//衣柜所属分类名称
        var medalImg : String?//勋章图片
)
