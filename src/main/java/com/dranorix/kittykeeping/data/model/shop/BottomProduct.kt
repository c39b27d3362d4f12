/*
 * Extends Product with a mutable isFavorite flag and overrides copy so that a duplicate keeps the
 * flag along with the Product fields.
 */
package com.dranorix.kittykeeping.data.model.shop

/**
 * 仓库底部展示的物品
 * 继承于【Product】只是多了一个是否关注
 */
class BottomProduct (var isFavorite: Boolean): Product(){
    
    /**
     * Builds a new instance and assigns each listed property directly. Any Product property not
     * set here keeps the default from BottomProduct's constructor.
     */
    override fun copy(): BottomProduct {
        // isFavorite is a constructor parameter, so it goes through the constructor rather than an
        // assignment below.
        var product = BottomProduct(isFavorite)
        product.id = id
        product.name = name
        product.cate = cate
        product.cornerMark = cornerMark
        product.count = count
        product.fragmentCount = fragmentCount
        product.gold = gold
        product.img = img
        product.isNew = isNew
        product.orderNum = orderNum
        product.saleType = saleType
        product.startDate = startDate
        product.endDate = endDate
        product.avatar = avatar
        product.inThemeImage = inThemeImage
        product.intro = intro
        product.fitCats = fitCats
        product.unusableImage = unusableImage
        product.usableImage = usableImage
        product.isVip = isVip
        product.isHot = isHot
        return product
    }
}
